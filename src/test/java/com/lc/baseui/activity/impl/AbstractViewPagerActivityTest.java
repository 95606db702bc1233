package com.lc.baseui.activity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alveren.eagle.test.fragment.FragmentOne;
import com.lc.baseui.R;
import com.lc.baseui.fragment.adapter.IconViewPagerFragmentAdapter;
import com.lc.baseui.fragment.base.BaseFragment;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Tab pager: pages with titles and icons from their ViewPagerFragmentInfo, the indicator
 * following the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractViewPagerActivityTest {

    /**
     * One shared instance, so assertEquals matches the very bitmap the page was given.
     */
    static final Bitmap ICON = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    /**
     * Only the first page gets a title and icons. The second keeps its defaults, which are read
     * back as a null title and icon id 0.
     */
    public static class TabsActivity extends AbstractViewPagerActivity<Object> {
        @Override
        public void activityInit(View view) {
        }

        @Override
        public void addFragment(ArrayList<BaseFragment> lists) {
            FragmentOne first = FragmentOne.newInstance();
            first.getViewPagerFragmentInfo().setTitle("首页");
            first.getViewPagerFragmentInfo().setIcons(R.drawable.arrow_right);
            first.getViewPagerFragmentInfo().setIconBitmap(ICON);
            lists.add(first);
            lists.add(FragmentOne.newInstance());
        }

        @Override
        public FragmentPagerAdapter getFramentPagerAdapter(ArrayList<BaseFragment> lists) {
            return new IconViewPagerFragmentAdapter(this, lists);
        }
    }

    @Test
    public void pagesShowTitlesIconsAndTheIndicatorFollows() {
        TabsActivity activity = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // Lets the fragments attach, so their views exist before they are read.
        ShadowLooper.idleMainLooper();
        // The tab activity hides the base header.
        assertEquals(View.GONE, activity.findViewById(R.id.rel__base_head_root).getVisibility());
        IconViewPagerFragmentAdapter adapter = (IconViewPagerFragmentAdapter) activity.viewPage.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("首页", adapter.getPageTitle(0));
        assertNull(adapter.getPageTitle(1));
        assertEquals(R.drawable.arrow_right, adapter.getIconResId(0));
        assertEquals(ICON, adapter.getIconBitmap(0));
        assertEquals(0, adapter.getIconResId(1));

        ViewGroup firstPage = ((BaseFragment) adapter.getItem(0)).getView().findViewById(R.id.rel_base_main);
        assertEquals(activity.getString(R.string.app_name), ((TextView) firstPage.getChildAt(0)).getText().toString());
        assertTrue(firstPage.isShown());

        CirclePageIndicator indicator = activity.findViewById(R.id.indicator);
        assertEquals(2, indicator.getPageCount());
        // Changing the pager's page must move the indicator to the same page.
        activity.viewPage.setCurrentItem(1);
        assertEquals(1, indicator.getCurrentPage());
    }
}
