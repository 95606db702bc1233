/*
 * Stand-in for huxq17's XRefreshView (not served by any registry): a container for a list that
 * starts a refresh when pulled down at the top and a load-more when pulled up at the bottom, tells
 * its listener, and stays busy until stopRefresh / stopLoadMore.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private XRefreshViewListener listener;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing moves while the finger drags: only the up event decides, against a fixed 48 dp, and
     * no header or footer is shown, whereas XRefreshView itself pulls a header or footer along
     * with the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = event.getY() - downY;
            float slop = 48 * getResources().getDisplayMetrics().density;
            View content = getChildAt(0);
            if (dy > slop && !content.canScrollVertically(-1)) {
                startRefresh();
            } else if (dy < -slop && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void startRefresh() {
        if (pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    public void startLoadMore() {
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
