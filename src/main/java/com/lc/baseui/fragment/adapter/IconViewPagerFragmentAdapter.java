/*
 * Extends the title adapter so each ViewPager page also supplies an icon for indicators built on
 * IconPagerAdapter. Both icon getters read the ViewPagerFragmentInfo of the fragment at the given
 * position in the inherited list.
 */
package com.lc.baseui.fragment.adapter;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.lc.baseui.fragment.base.BaseFragment;
import com.lc.baseui.fragment.base.BaseFragment.ViewPagerFragmentInfo;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

/**
 * 有图片资源的适配器
 */
public class IconViewPagerFragmentAdapter extends TitleViewPagerFragmentAdapter implements IconPagerAdapter {

    public IconViewPagerFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<BaseFragment> lists) {
        super(fragmentActivity, lists);
    }

    @Override
    public int getIconResId(int position) {
        // position must lie within the list; ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        BaseFragment baseFragment = lists.get(position);
        ViewPagerFragmentInfo viewPagerFragmentInfo = baseFragment.getViewPagerFragmentInfo();
        if(viewPagerFragmentInfo!=null){
            return viewPagerFragmentInfo.getIcons();
        }
        // A fragment without page info gets resource id 0, which Android never assigns to a real
        // resource.
        return 0;
    }

    @Override
    public Bitmap getIconBitmap(int position) {
        BaseFragment baseFragment = lists.get(position);
        ViewPagerFragmentInfo viewPagerFragmentInfo = baseFragment.getViewPagerFragmentInfo();
        if(viewPagerFragmentInfo!=null){
            return viewPagerFragmentInfo.getIconBitmap();
        }
        // Null here means the page has no bitmap icon.
        return null ;
    }
}
