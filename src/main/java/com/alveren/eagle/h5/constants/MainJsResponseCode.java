/*
 * Defines the error codes the main activity sends back to js. 2001 to 2003 are for saving an image
 * to the album, and 2101 to 2103 are for saving a download locally. They stay apart from the 1001
 * to 1102 codes in CommonJsResponseCode, so a code alone tells which action failed.
 */
package com.alveren.eagle.h5.constants;

import com.lc.baseui.webview.constants.JsResponseCode;

/**
 * 主Activity 回调给 js 的错误码（0 表示成功，故没有为 0 的错误码）
 */
public interface MainJsResponseCode {

    /**
     * 图片保存到手机相册
     */
    interface SaveImgPhone {
        JsResponseCode FAIL = new JsResponseCode(2001, "图片保存失败");
        JsResponseCode DOWN_ERROR = new JsResponseCode(2002, "图片下载失败");
        JsResponseCode FILE_ERROR = new JsResponseCode(2003, "无法创建图片文件");
    }

    /**
     * 下载文件保存到本地
     */
    interface SaveToLocal {
        JsResponseCode FAIL = new JsResponseCode(2101, "文件保存失败");
        JsResponseCode DOWN_ERROR = new JsResponseCode(2102, "文件下载失败");
        JsResponseCode FILE_ERROR = new JsResponseCode(2103, "无法创建本地文件");
    }
}
