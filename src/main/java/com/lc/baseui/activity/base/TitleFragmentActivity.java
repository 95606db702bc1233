/*
 * Builds each page from a shared layout that has a title bar. It inflates the subclass's layout
 * into the main container, then passes that view to initMainContent.
 */
package com.lc.baseui.activity.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lc.baseui.R;

/**
 * 拥有头部标题栏的 Activity：base_activity 布局，子类的内容布局放在 rel_base_main 中
 */
public abstract class TitleFragmentActivity extends BaseIntentCallActivity {

    protected RelativeLayout relHeadRoot;
    protected RelativeLayout rel_base_main;

    @Override
    protected void initContentView() {
        setContentView(R.layout.base_activity);
        relHeadRoot = (RelativeLayout) findViewById(R.id.rel__base_head_root);
        rel_base_main = (RelativeLayout) findViewById(R.id.rel_base_main);
        // Inflated with the container as parent but not attached, so the addView on the next line
        // attaches it once, with full-size params.
        View viewMain = LayoutInflater.from(this).inflate(getContentLayout(), rel_base_main, false);
        rel_base_main.addView(viewMain, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        initMainContent(viewMain);
    }

    /*设置标题栏是否可见*/
    protected void setTitleRootVisible(int visible) {
        // relHeadRoot is set only in initContentView, so calling this earlier throws
        // NullPointerException.
        relHeadRoot.setVisibility(visible);
    }

    /**
     * 获取实际的内容部分
     */
    public abstract int getContentLayout();

    /**
     * 初始化具体的内容部分
     */
    public abstract void initMainContent(View mContent);
}
