/*
 * Result callback: success data, or an error code and message.
 */
package com.lc.li.http.listener;

/**
 * 网络请求结果回调
 */
public interface HttpListener {

    void onSuccess(Object data);

    void onError(int code, String msg);
}
