/*
 * Immutable pair of an error code and its message, used as named constants in the js response code
 * interfaces.
 */
package com.lc.baseui.webview.constants;

/**
 * android 回调给 js 的一个错误码与其说明
 */
public final class JsResponseCode {

    private final int code;
    private final String msg;

    public JsResponseCode(int code, String msg) {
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
