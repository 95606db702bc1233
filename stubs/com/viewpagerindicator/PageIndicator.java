/*
 * Stand-in for ViewPagerIndicator's PageIndicator (only a support-library build is served; this
 * code uses androidx): an indicator that follows a ViewPager.
 */
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator {

    void setViewPager(ViewPager viewPager);
}
