/*
 * Sets up the X5 web engine and builds or configures X5WebView instances. init sets the download
 * and loader options, then starts the engine's own initialization, and it only logs the results.
 * Nothing in this class calls init. Both createX5WebView overloads build a view from code and pass
 * it to settingX5WebView. That method installs logging clients and forwards URL and page-finished
 * events to an optional listener. It also exposes an optional JavaScript bridge, sets storage
 * paths, loads the URL and finally syncs cookies.
 */
package com.lc.libwebview.manager;

import android.content.Context;
import android.view.View;

import com.lc.liblogs.LogsTagUtil;
import com.lc.libwebview.customer.X5WebView;
import com.lc.libwebview.listener.CustomerWebViewClientListener;
import com.lc.libwebview.listener.JsOpenAndroidSystemListener;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import java.util.HashMap;

/**
 * 腾讯 X5WebView 内核管理
 */

public class X5WebViewManager {

    /**
     * Tag used for the init log lines and for the TbsLog output below.
     */
    private static final String TAG = X5WebViewManager.class.getSimpleName();


    /**
     * 初始化 X5WebView
     * @param context 上下文
     */
    public static void init(Context context){

        /* 设置允许移动网络下进行内核下载 */
        QbSdk.setDownloadWithoutWifi(true);

        /* 内核初始化设置 */
        HashMap<String, Object> map = new HashMap<>(4);
        // Both options go into one map, which is applied by initTbsSettings before
        // initX5Environment runs.
        map.put("use_speedy_classloader",true);
        map.put("use_dexloader_service",true);
        QbSdk.initTbsSettings(map);

        /* 调用初始化接口 */
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isInit) {
                // The flag is only logged; a false value leads to no action here.
                LogsTagUtil.log(TAG + " onViewInitFinished is " + isInit);

            }

            @Override
            public void onCoreInitFinished() {
                LogsTagUtil.log(TAG +" onCoreInitFinished");
            }
        });
    }


    /**
     * 创建 x5webview
     * @param context 上下文
     * @param url
     */
    public static X5WebView createX5WebView(Context context, String url) {
        // A null attribute set is passed because the view is created in code, not inflated from a
        // layout.
        X5WebView x5WebView = new X5WebView(context,null);
        // Without a listener, URL handling falls back to the default client behavior, and no
        // JavaScript bridge is added.
        settingX5WebView(context, url, x5WebView,null,null);
        return x5WebView;
    }


    /**
     * 创建 x5webview
     * @param context 上下文
     * @param url
     */
    public static X5WebView createX5WebView(Context context, String url,CustomerWebViewClientListener listener,JsOpenAndroidSystemListener systemListener) {
        X5WebView x5WebView = new X5WebView(context,null);
        settingX5WebView(context, url, x5WebView, listener,systemListener);
        return x5WebView;
    }


    /**
     * 对X5WebView进行设置
     * @param context 上下文
     * @param x5WebView
     */
    public static void settingX5WebView(Context context, String url, X5WebView x5WebView,CustomerWebViewClientListener listener,JsOpenAndroidSystemListener systemListener) {

        // 此处可以监听页面加载完成等操作
        x5WebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every URL is logged before the decision, including those a listener later takes
                // over.
                LogsTagUtil.log("setWebViewClient---shouldOverrideUrlLoading---url:"+url);
                if(listener != null ){
                    // When a listener is present, its answer alone decides whether the WebView
                    // loads the URL, and the default handling is not consulted.
                    return listener.shouldOverrideUrlLoading(webView,url);
                }
                return super.shouldOverrideUrlLoading(webView,url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                LogsTagUtil.log("setWebViewClient---onPageFinished---url:" + url);
                // Default page-finished handling runs before the listener is told.
                super.onPageFinished(webView, url);
                if(listener != null){
                    listener.onPageFinished(webView,url);
                }
            }
        });
        x5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // A console message is formatted as level, text and then source and line, for
                // example "[LOG] hi(page.js:12)".
                LogsTagUtil.log("[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
                // Returning true marks the message as handled, so it goes only to LogsTagUtil.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);

            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }
        });
        x5WebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // A download request only writes its URL to the log; nothing is fetched.
                TbsLog.d(TAG, "url: " + url);
                return;
            }
        });


        WebSettings webSetting = x5WebView.getSettings();

        //添加供 js 调用的接口
        if(systemListener != null) {
            // Page scripts reach this object as window.jsOpenAndroidSystem.
            // JsOpenAndroidSystemListener declares no methods, so what scripts can call depends
            // entirely on the implementing class.
            x5WebView.addJavascriptInterface(systemListener, "jsOpenAndroidSystem");
        }
        //设置缓存
        webSetting.setAppCachePath(context.getDir("appcache",Context.MODE_PRIVATE).getPath());
        // Each getDir call creates its directory in private app storage if it is missing.
        webSetting.setDatabasePath(context.getDir("databases",Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(context.getDir("geolocation",Context.MODE_PRIVATE)
                .getPath());

        // The timing covers only the return of loadUrl. The page keeps loading asynchronously, so
        // the logged cost is not the page load time.
        long startTime = System.currentTimeMillis();
        x5WebView.loadUrl(url);
        long costTime = System.currentTimeMillis() - startTime;
        LogsTagUtil.log("初始化loadUrl cost time: "+ costTime);
        TbsLog.d("time-cost", "cost time: " + costTime);

        /**
         * 同步 cookie
         */
        CookieSyncManager.createInstance(context);
        // createInstance on the line above has to run before getInstance. The sync takes place
        // after loadUrl has started the load.
        CookieSyncManager.getInstance().sync();

    }







}
