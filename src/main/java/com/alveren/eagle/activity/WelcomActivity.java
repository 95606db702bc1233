/*
 * Covers the web view with a welcome layer at startup and switches to the web view on a tap or
 * when a countdown ends. initWebView hides the web fragment, inflates the welcome layout into the
 * help fragment and starts the timer. viewLoadData fills the pager through WelcomImgService.
 * operateJumpWebView swaps the two visibilities back and logs when the x5 extension is missing.
 */
package com.alveren.eagle.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alveren.eagle.R;
import com.alveren.eagle.service.WelcomImgService;
import com.lc.baseui.activity.impl.WebViewFragmentActivity;
import com.lc.baseui.widget.button.TimeButton;
import com.lc.liblogs.LogsTagUtil;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class WelcomActivity extends WebViewFragmentActivity {

    private TimeButton timeButton;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    @Override
    protected void initWebView() {
        super.initWebView();
        // The web view stays hidden until operateJumpWebView reveals it.
        setVisibleFragWebView(View.GONE);
        setVisibleFragHelp(View.VISIBLE);
        View welcomeLoadView = LayoutInflater.from(this).inflate(R.layout.activity_welcom_start, null);
        addRefreshToFrameView(getFragHelp(), welcomeLoadView);
        viewPager = (ViewPager) welcomeLoadView.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) welcomeLoadView.findViewById(R.id.indicator);
        indicator.setVisibility(View.GONE);
        timeButton = (TimeButton) welcomeLoadView.findViewById(R.id.btn_time);
        // The button and the timer both lead to operateJumpWebView. If both fire, it runs twice,
        // which only reapplies the same visibilities and log.
        timeButton.setOnActionListener(new TimeButton.ActionListener() {
            @Override
            public void onAction() {
                operateJumpWebView();
            }
        });
        timeButton.startTime(3, new TimeButton.TimeCallback() {
            @Override
            public void onOverTime() {
                operateJumpWebView();
            }
        });
    }

    @Override
    public void viewLoadData() {
        new WelcomImgService(this, viewPager).exceuteForlogic();
    }

    private void operateJumpWebView() {
        setVisibleFragHelp(View.GONE);
        setVisibleFragWebView(View.VISIBLE);
        //判断x5内核是否加载成功。
        if (getX5WebView().getX5WebViewExtension() == null) {
            LogsTagUtil.log("\u6ca1\u6709\u52a0\u8f7dx5\u5185\u6838\u6210\u529f");
        }
    }
}
