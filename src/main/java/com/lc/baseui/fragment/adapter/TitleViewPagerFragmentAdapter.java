/*
 * Backs a ViewPager with a caller-supplied list of BaseFragment pages through the activity's
 * support FragmentManager. Page count and items come straight from the list, and each title comes
 * from the fragment's ViewPagerFragmentInfo.
 */
package com.lc.baseui.fragment.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lc.baseui.fragment.base.BaseFragment;
import com.lc.baseui.fragment.base.BaseFragment.ViewPagerFragmentInfo;

import java.util.ArrayList;

/**
 * fragment adapter for ViewPager
 */
public class TitleViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private String TAG = TitleViewPagerFragmentAdapter.class.getSimpleName();

    /*fragment list*/
    protected ArrayList<BaseFragment> lists;

    public TitleViewPagerFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<BaseFragment> lists) {
        super(fragmentActivity.getSupportFragmentManager());
        // The list is kept by reference, so later changes to it alter getCount and getItem;
        // FragmentPagerAdapter expects notifyDataSetChanged after such changes.
        this.lists = lists;
    }

    private TitleViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return lists.get(position);
    }

    /**
     * 返回title
     * */
    @Override
    public CharSequence getPageTitle(int position) {
        BaseFragment baseFragment = lists.get(position);
        ViewPagerFragmentInfo viewPagerFragmentInfo = baseFragment.getViewPagerFragmentInfo();
        // A missing info object or an empty title falls back to the superclass title, which
        // PagerAdapter returns as null.
        if (viewPagerFragmentInfo != null && !TextUtils.isEmpty(viewPagerFragmentInfo.getTitle())) {
            return viewPagerFragmentInfo.getTitle();
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return lists.size();
    }
}
