/*
 * Base for fragments whose view comes from a layout id. onCreateView inflates getLayout() and lets
 * initView find and set up the children before the view is returned. It also carries an optional
 * ViewPagerFragmentInfo with the title and icon a pager can show for this page.
 */
package com.lc.baseui.fragment.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * fragment 基类：onCreateView 中加载 getLayout()，再调用 initView()
 */
public abstract class BaseFragment extends Fragment {

    private ViewPagerFragmentInfo viewPagerFragmentInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    public void toast(String msg) {
        // getContext is null while the fragment is detached, so call this only while it is
        // attached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 这里不显示进度框，显示进度框的子类重写此方法将其隐藏
     */
    public void hiddenProgressDialog() {
    }

    /**
     * Null until setViewPagerFragmentInfo is called.
     */
    public ViewPagerFragmentInfo getViewPagerFragmentInfo() {
        return viewPagerFragmentInfo;
    }

    public void setViewPagerFragmentInfo(ViewPagerFragmentInfo viewPagerFragmentInfo) {
        this.viewPagerFragmentInfo = viewPagerFragmentInfo;
    }

    /**
     * ViewPager 中该页的标题与图标
     */
    public static class ViewPagerFragmentInfo {
        private String title;
        private int icons;
        private Bitmap iconBitmap;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIcons() {
            return icons;
        }

        public void setIcons(int icons) {
            this.icons = icons;
        }

        public Bitmap getIconBitmap() {
            return iconBitmap;
        }

        public void setIconBitmap(Bitmap iconBitmap) {
            this.iconBitmap = iconBitmap;
        }
    }
}
