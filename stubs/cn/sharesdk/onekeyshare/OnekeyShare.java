/*
 * Stand-in for ShareSDK's one-key share UI (not served by any registry): collects the content and
 * hands it to Android's own share sheet through Platform.share, reporting to the callback.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = new Platform(context, "OnekeyShare");
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
