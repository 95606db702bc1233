/*
 * Launches system activities for camera capture, image picking, dialing and SMS, and helps handle
 * their results. Camera and album requests use request codes from IntentCodeConstants, so the
 * calling activity's onActivityResult receives them. After a capture is saved to a path,
 * broadRefreshPhoneAlbum asks the media scanner to index the file. getCameraBitmap reads the small
 * bitmap extra the camera returns when no output path was set.
 */
package com.lc.baseui.tools.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lc.baseui.constants.IntentCodeConstants;
import com.lc.liblogs.LogsTagUtil;

import java.io.File;

/**
 * 一些系统操作类，如打电话，打开通讯，照相机，图库等其他系统操作
 */
public class IntentCommonUtil {

    /**
     * 打开照相机，回调通过onActivityResult（）接收并处理
     * @param activity 对象
     * @param absolutePath 跳转后，保存文件的绝对路径,如果路径为null或空，则不指定保存路径
     */
    public static void startActionCapture(Activity activity, String absolutePath) {
        if (activity == null) {
            LogsTagUtil.log("startActionCapture  activity=null");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to the file only when a path is given, using a URI from
        // UriAndroidUtil. Without a path, the result carries just a small bitmap.
        if (!TextUtils.isEmpty(absolutePath)) {
            Uri uri = UriAndroidUtil.getUriForFile(activity, new File(absolutePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // The request code lets onActivityResult tell a camera result apart from an album result.
        activity.startActivityForResult(intent, IntentCodeConstants.INTENT_REQUEST_CODE_OPEN_CAMERA);
    }

    /**
     * 打开相册选择按钮，结果回调通过onActivityResult（）接收并处理
     * @param activity 对象
     */
    public static void startActionPhotoAlbum(Activity activity) {
        if (activity == null) {
            LogsTagUtil.log("startActionPhotoAlbum  activity=null");
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                IntentCodeConstants.INTENT_REQUEST_CODE_OPEN_PHOTO_ALBUM);
    }

    public static void callPhone(Context context, String phoneNO){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed. phoneNO
        // goes into the URI unescaped.
        Uri data = Uri.parse("tel:" + phoneNO);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void sendMsg(Context context, String phoneNO, String context_info){
        Uri uri = Uri.parse("smsto:"+phoneNO);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // sms_body prefills the message text in the messaging app.
        intent.putExtra("sms_body", context_info);
        context.startActivity(intent);
    }

    /**
     * 配合 放置照相机使用，在pickListener接口下 执行拍完照后相册里有该相片的刷新
     * @param context 对象
     * @param absolutePath 需要刷新图片的绝对路径
     */
    public static void broadRefreshPhoneAlbum(Context context, String absolutePath) {
        if(TextUtils.isEmpty(absolutePath)){
            return;
        }
        if (context == null) {
            LogsTagUtil.log("broadRefreshPhoneAlbum  context=null");
            return;
        }
        // A plain file URI is used here because the broadcast only hands the path to the media
        // scanner.
        Uri uri = UriAndroidUtil.getUri(new File(absolutePath));
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static Bitmap getCameraBitmap(Intent data) {
        if (data == null) {
            return null;
        }
        Bundle extras = data.getExtras();
        if (extras == null) {
            return null;
        }
        // The value is null when the camera wrote to EXTRA_OUTPUT instead of returning a
        // thumbnail.
        return (Bitmap) extras.get("data");
    }

}
