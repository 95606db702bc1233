/*
 * Supplies the welcome ViewPager with one WelcomLoadImgFragment per bean in the list.
 */
package com.alveren.eagle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alveren.eagle.activity.WelcomLoadImgFragment;
import com.alveren.eagle.bean.adapter.WelcomAdapterBean;

import java.util.List;

public class WelcomLoadImgFragAdapter extends FragmentPagerAdapter {

    private List<WelcomAdapterBean> mList;

    /**
     * Leaves mList null, so only the public constructor yields a usable adapter.
     */
    private WelcomLoadImgFragAdapter(FragmentManager fm) {
        super(fm);
    }

    public WelcomLoadImgFragAdapter(FragmentManager fm, List<WelcomAdapterBean> welcomList) {
        super(fm);
        this.mList = welcomList;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is built from the image path of the bean at that position.
        return WelcomLoadImgFragment.newInstance(mList.get(position).getImgUrl());
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
