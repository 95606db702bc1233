package com.lc.baseui.webview.bean;

/**
 * js 传给 android 的参数基类：callbackMethod 为结果回调的 js 方法名
 */
public class BaseReqJsTransAndroidObjectParam {
    /**
     * This is shared by every js request type. Subclasses add only their own fields.
     */
    private String callbackMethod;

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public void setCallbackMethod(final String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }
}
