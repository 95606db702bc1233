/*
 * Routes activity results for the camera and photo-album request codes into two overridable hooks,
 * after the parent class has seen the result. The camera hook returns null by default, so a
 * subclass must supply the photo path itself; the album hook turns the picked Uri into a path
 * string. onActivityResult discards both return values, so subclasses get the path by overriding
 * the hooks and calling super where needed.
 */
package com.lc.baseui.activity.base;

import android.content.Intent;

import com.lc.baseui.constants.IntentCodeConstants;
import com.lc.baseui.tools.intent.UriAndroidUtil;
import com.lc.liblogs.LogsTagUtil;

/**
 * Class desc: 在onActivityResult中分发拍照与相册的回调
 */
public abstract class BaseIntentCallActivity extends BaseFragmentActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera and album request codes are handled; any other code only reaches super.
        switch (requestCode){
            // 拍照请求码
            case IntentCodeConstants.INTENT_REQUEST_CODE_OPEN_CAMERA:
                onActivityCallbackForIntentCameraCallback(resultCode);
                break;
            // 相册请求码
            case IntentCodeConstants.INTENT_REQUEST_CODE_OPEN_PHOTO_ALBUM:
                onActivityCallbackForIntentPhotoAlbum(resultCode,data);
                break;
        }
    }

    /**Class desc: 拍照成功后提供路径
     */
    protected String onActivityCallbackForIntentCameraCallback(int resultCode){
        return null;
    }

    /**
     * Returns null for any result other than RESULT_OK, such as a cancelled pick; on success data
     * must be non-null, since getData() is read without a check.
     */
    protected String onActivityCallbackForIntentPhotoAlbum(int resultCode,Intent data){
        LogsTagUtil.log("onActivityCallbackForIntentPhotoAlbum- resultCode:"+resultCode);
        if (resultCode != RESULT_OK)
            return null;
        LogsTagUtil.log("onActivityCallbackForIntentPhotoAlbum- data:"+data.getData());
        return UriAndroidUtil.getStringPathForIntentUri(this,data);
    }
}
