/*
 * A test page built on the titled view-pager fragment base; it only supplies a fixed layout and
 * leaves the content view untouched.
 */
package com.alveren.eagle.test.fragment;

import android.view.View;

import com.alveren.eagle.R;
import com.lc.baseui.fragment.base.BaseFragment;
import com.lc.baseui.fragment.base.TitleViewPagerFragment;

public class FragmentOne extends TitleViewPagerFragment {

    public static FragmentOne newInstance() {
        FragmentOne one = new FragmentOne();
        // The factory attaches a new default pager info, which construction with the bare
        // constructor would skip.
        one.setViewPagerFragmentInfo(new BaseFragment.ViewPagerFragmentInfo());
        return one;
    }

    @Override
    public int getContentLayout() {
        return R.layout.test_fragment_one;
    }

    @Override
    public void initMainContent(View view) {

    }
}
