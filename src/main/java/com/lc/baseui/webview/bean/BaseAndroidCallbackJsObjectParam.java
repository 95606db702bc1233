/*
 * Result object sent from android to js, built only through its two factories. createSuccess sets
 * code 0 and msg "success" along with the data. createError sets the caller's code and msg, with
 * null data.
 */
package com.lc.baseui.webview.bean;

/**
 * android 回调 js 的统一数据：code 为 0 表示成功，msg 为说明，data 为返回数据
 */
public class BaseAndroidCallbackJsObjectParam {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String msg;
    private Object data;

    private BaseAndroidCallbackJsObjectParam(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static BaseAndroidCallbackJsObjectParam createSuccess(Object data) {
        return new BaseAndroidCallbackJsObjectParam(CODE_SUCCESS, "success", data);
    }

    public static BaseAndroidCallbackJsObjectParam createError(int code, String msg) {
        return new BaseAndroidCallbackJsObjectParam(code, msg, null);
    }
}
