/*
 * X5 WebView for H5 pages that call into the app. It turns on JavaScript, DOM storage, database,
 * app cache and file access. Only the layout constructor exists, so it is created from XML.
 */
package com.lc.libwebview.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 WebView：打开 H5 页面与 js 交互所需的设置
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
    }
}
