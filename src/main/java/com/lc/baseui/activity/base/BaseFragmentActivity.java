/*
 * Fixes the order of page setup in onCreate: initData, then initContentView, then viewLoadData.
 * Only initContentView must be implemented; the other two are optional hooks.
 */
package com.lc.baseui.activity.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Class desc: 页面模版：先 initData() 准备数据，再 initContentView() 搭建页面，最后 viewLoadData() 加载数据
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content view is set, so findViewById here still returns null.
        initData();
        initContentView();
        viewLoadData();
    }

    /**
     * 搭建页面内容（调用 setContentView）
     */
    protected abstract void initContentView();

    /**
     * 页面内容搭建之前调用
     */
    public void initData() {
    }

    /**
     * 页面内容搭建之后调用
     */
    public void viewLoadData() {
    }

    protected void toast(int res) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }
}
