/*
 * Shows a list of fragments in a ViewPager with a page indicator and hides the title bar. initData
 * fills the list through the subclass's addFragment and wraps it in the subclass's adapter;
 * initMainContent then sets that adapter on the pager, links the indicator, and last calls
 * activityInit. initData must run before initMainContent, or the pager receives a null adapter.
 */
package com.lc.baseui.activity.impl;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lc.baseui.R;
import com.lc.baseui.activity.base.TitleFragmentActivity;
import com.lc.baseui.fragment.base.BaseFragment;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;

public abstract class AbstractViewPagerActivity<T> extends TitleFragmentActivity {

    private PageIndicator indicator;
    protected ViewPager viewPage;
    protected ArrayList<BaseFragment> lists;
    protected FragmentPagerAdapter adapter;

    @Override
    public void initData() {
        lists = new ArrayList<BaseFragment>();
        addFragment(lists);
        adapter = getFramentPagerAdapter(lists);
    }

    @Override
    public int getContentLayout() {
        return R.layout.layout_viewpage_tab;
    }

    @Override
    public void initMainContent(View view) {
        setTitleRootVisible(View.GONE);
        viewPage = (ViewPager) view.findViewById(R.id.pager);
        // Ten pages are kept on each side of the current one, so with eleven or fewer fragments no
        // page is destroyed while swiping.
        viewPage.setOffscreenPageLimit(10);
        viewPage.setAdapter(adapter);
        indicator = (PageIndicator) view.findViewById(R.id.indicator);
        // Linked only after the pager has its adapter, since ViewPagerIndicator reads the pages
        // from it and rejects a pager without one.
        indicator.setViewPager(viewPage);
        activityInit(view);
    }

    public abstract void activityInit(View view);

    /**
     * Method desc:添加fragment
     */
    public abstract void addFragment(ArrayList<BaseFragment> lists);

    /**
     * Called once from initData with the list addFragment has just filled; the adapter returned
     * here is the one set on the pager.
     */
    public abstract FragmentPagerAdapter getFramentPagerAdapter(final ArrayList<BaseFragment> lists);
}
