/*
 * Stand-in for ViewPagerIndicator's IconPagerAdapter (the served build lacks getIconBitmap and uses
 * the support library): a pager adapter that gives each page an icon.
 */
package com.viewpagerindicator;

import android.graphics.Bitmap;

public interface IconPagerAdapter {

    int getIconResId(int position);

    Bitmap getIconBitmap(int position);
}
