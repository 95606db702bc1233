/*
 * Shared error codes sent to js: 1001 for a cancelled photo and 1101 to 1102 for album picks, kept
 * apart from the 2xxx codes in MainJsResponseCode.
 */
package com.lc.baseui.webview.constants;

/**
 * android 回调给 js 的公共错误码（0 表示成功，故没有为 0 的错误码）
 */
public interface CommonJsResponseCode {

    /**
     * 相机
     */
    interface CameraCode {
        JsResponseCode Camera_TAKE_PHONE_CANCLE = new JsResponseCode(1001, "取消拍照");
    }

    /**
     * 相册
     */
    interface BrowserPhotoCode {
        JsResponseCode PHOTO_BROWSER_COPY_ERROR = new JsResponseCode(1101, "图片复制失败");
        JsResponseCode PHOTO_BROWSER_CANCLE = new JsResponseCode(1102, "取消选择图片");
    }
}
