/*
 * Hosts a single web view in a title pager fragment. Once the content layout is inflated, its
 * three frames are looked up and the web view is placed in the web-view frame, filling it. The web
 * view is built lazily from getInitUrl() with the fragment's context and then reused.
 */
package com.lc.baseui.fragment.impl;

import android.view.View;
import android.widget.FrameLayout;

import com.lc.baseui.R;
import com.lc.baseui.fragment.base.TitleViewPagerFragment;
import com.lc.libwebview.customer.X5WebView;
import com.lc.libwebview.manager.X5WebViewManager;

public abstract class WebViewPagerFragment<T> extends TitleViewPagerFragment {

    public FrameLayout getFragWebView() {
        return fragWebView;
    }

    private FrameLayout fragWebView;

    public FrameLayout getFragHelp() {
        return fragHelp;
    }

    private FrameLayout fragHelp;
    private FrameLayout frameLayoutRoot;

    private X5WebView x5WebView;

    /**
     * Built on the first call only, so getInitUrl() is read once and later calls return the same
     * view.
     */
    protected X5WebView getX5WebView() {
        if (x5WebView == null) {
            x5WebView = X5WebViewManager.createX5WebView(getContext(), getInitUrl());
        }
        return x5WebView;
    }

    @Override
    public int getContentLayout() {
        return R.layout.layout_frag_webview;
    }

    @Override
    public void initMainContent(View view) {
        frameLayoutRoot = view.findViewById(R.id.frag_root);
        fragHelp = view.findViewById(R.id.frag_help);
        fragWebView = view.findViewById(R.id.frag_webview);
        initWebView();
    }


    protected void initWebView() {
        addRefreshToFrameView(getFragWebView(), getX5WebView());
    }

    /**
     * Clears the frame first so that repeated calls leave one child, which fills the frame in both
     * directions.
     */
    protected void addRefreshToFrameView(FrameLayout frameLayout, View view) {
        frameLayout.removeAllViews();
        frameLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public abstract String getInitUrl();

}
