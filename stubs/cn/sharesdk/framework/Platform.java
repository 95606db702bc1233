/*
 * Stand-in for ShareSDK's Platform (not served by any registry): a plain stand-in of a third-party
 * share service. share() hands the content to Android's own share sheet (an ACTION_SEND chooser)
 * and reports to the listener; it makes no network call.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    public Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The name and shareType never change what is sent, and onComplete runs as soon as the chooser
     * starts, not once the user has shared; ShareSDK's Platform shares through the platform it
     * names.
     */
    public void share(ShareParams params) {
        HashMap<String, Object> map = params.toMap();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, (String) map.get("title"));
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"text", "url", "titleUrl", "imageUrl", "imagePath"}) {
            if (map.get(key) != null) {
                text.append(text.length() == 0 ? "" : "\n").append(map.get(key));
            }
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, (String) map.get("title"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, map);
        }
    }

    /**
     * What to share; toMap() holds only what was set.
     */
    public static class ShareParams {
        private final HashMap<String, Object> map = new HashMap<>();

        public void setTitle(String title) {
            map.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            map.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            map.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            map.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            map.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            map.put("url", url);
        }

        public void setShareType(int shareType) {
            map.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(map);
        }
    }
}
