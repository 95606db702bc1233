/*
 * Receives URL-loading and page-finished events that X5WebViewManager forwards when a listener is
 * given.
 */
package com.lc.libwebview.listener;

import com.tencent.smtt.sdk.WebView;

/**
 * 该监听用于处理 X5WebView 系统调用的 一些事件
 */

public interface CustomerWebViewClientListener {

    public boolean shouldOverrideUrlLoading(WebView webView, String url);

    public void onPageFinished(WebView webView, String url);


}
