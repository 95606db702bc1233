/*
 * Hosts an X5 web view in a titled activity whose title bar is hidden; subclasses supply the start
 * URL and the JavaScript bridge. initMainContent finds the layout's frames and, one second later,
 * places the lazily built web view in the web view frame. The bridge and the web view are each
 * built once, on first request. The client listener keeps currentUrl equal to the last page that
 * finished loading.
 */
package com.lc.baseui.activity.impl;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.lc.baseui.R;
import com.lc.baseui.activity.base.TitleFragmentActivity;
import com.lc.baseui.webview.BaseJsInterfaceAndroidService;
import com.lc.libwebview.customer.X5WebView;
import com.lc.libwebview.listener.CustomerWebViewClientListener;
import com.lc.libwebview.manager.X5WebViewManager;
import com.tencent.smtt.sdk.WebView;

public abstract class WebViewFragmentActivity extends TitleFragmentActivity {
    private FrameLayout fragWebView;
    private FrameLayout fragHelp;
    private FrameLayout frameLayoutRoot;

    /**
     * Starts as getInitUrl(); the client listener then replaces it with each finished page's URL.
     */
    private String currentUrl = getInitUrl();
    protected BaseJsInterfaceAndroidService jsOpenAndroidSystem;
    private X5WebView x5WebView;

    public FrameLayout getFragWebView() {
        return fragWebView;
    }

    public FrameLayout getFragHelp() {
        return fragHelp;
    }

    public abstract String getInitUrl();

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    /**
     * Builds the view on the first call from the initial URL, the client listener below and the
     * bridge from getJsOpenAndroidSystem, so the bridge is created first if needed; later calls
     * return the same view.
     */
    protected X5WebView getX5WebView() {
        if (x5WebView == null) {
            synchronized (this) {
                if (x5WebView == null) {
                    x5WebView = X5WebViewManager.createX5WebView(this, getInitUrl(), customerWebViewClientListener, getJsOpenAndroidSystem());
                }
            }
        }
        return x5WebView;
    }

    /***
     * 获取js与android交互的类
     */
    public abstract BaseJsInterfaceAndroidService initJsInterfaceAndroidService();

    /**
     * Creates the bridge once through the subclass hook and returns that same instance on later
     * calls.
     */
    protected BaseJsInterfaceAndroidService getJsOpenAndroidSystem() {
        if (jsOpenAndroidSystem == null) {
            synchronized (this) {
                if (jsOpenAndroidSystem == null) {
                    jsOpenAndroidSystem = initJsInterfaceAndroidService();
                }
            }
        }
        return jsOpenAndroidSystem;
    }

    @Override
    public int getContentLayout() {
        return R.layout.layout_frag_webview;
    }

    @Override
    public void initMainContent(View contentView) {
        setTitleRootVisible(View.GONE);
        frameLayoutRoot = contentView.findViewById(R.id.frag_root);
        fragHelp = contentView.findViewById(R.id.frag_help);
        fragWebView = contentView.findViewById(R.id.frag_webview);
        initWebView();
    }

    protected void initWebView() {
        // The Handler posts to the current thread's looper, so the web view is built and attached
        // one second after setup; until then the web view frame stays empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addRefreshToFrameView(getFragWebView(), getX5WebView());
            }
        }, 1000);
    }

    /**
     * webview和错误页面切换显示
     */
    protected void setVisibleFragHelp(int visiColor) {
        fragHelp.setVisibility(visiColor);
    }

    protected void setVisibleFragWebView(int visiColor) {
        fragWebView.setVisibility(visiColor);
    }

    protected void addRefreshToFrameView(FrameLayout frameLayout, View childView) {
        // Clearing the frame first leaves it holding only the given child, so repeated calls do
        // not stack views.
        frameLayout.removeAllViews();
        frameLayout.addView(childView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void operateWebGoBack() {
        // Creates the web view if none exists yet, then steps back in its history.
        X5WebView x5WebView = getX5WebView();
        x5WebView.goBack();
    }

    protected CustomerWebViewClientListener customerWebViewClientListener = new CustomerWebViewClientListener() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the web view load the URL itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            setCurrentUrl(url);
        }
    };

}
