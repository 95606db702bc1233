package com.lc.baseui.webview.constants;

/**
 * android 回调给 js 的公共错误码（0 表示成功，故没有为 0 的错误码）
 */
public interface CommonJsResponseCode {

    /**
     * 相机
     */
    enum CameraCode {
        Camera_TAKE_PHONE_CANCLE(1001, "取消拍照");

        private final int code;
        private final String msg;

        CameraCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * 相册
     */
    enum BrowserPhotoCode {
        PHOTO_BROWSER_COPY_ERROR(1101, "图片复制失败"),
        PHOTO_BROWSER_CANCLE(1102, "取消选择图片");

        private final int code;
        private final String msg;

        BrowserPhotoCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
