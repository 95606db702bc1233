package com.alveren.eagle.h5.constants;

/**
 * 主Activity 回调给 js 的错误码（0 表示成功，故没有为 0 的错误码）
 */
public interface MainJsResponseCode {

    /**
     * 图片保存到手机相册
     */
    enum SaveImgPhone {
        FAIL(2001, "图片保存失败"),
        DOWN_ERROR(2002, "图片下载失败"),
        FILE_ERROR(2003, "无法创建图片文件");

        private final int code;
        private final String msg;

        SaveImgPhone(int code, String msg) {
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
     * 下载文件保存到本地
     */
    enum SaveToLocal {
        FAIL(2101, "文件保存失败"),
        DOWN_ERROR(2102, "文件下载失败"),
        FILE_ERROR(2103, "无法创建本地文件");

        private final int code;
        private final String msg;

        SaveToLocal(int code, String msg) {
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
