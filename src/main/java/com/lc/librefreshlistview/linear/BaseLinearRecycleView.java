/*
 * Base frame for a vertical list with pull-to-refresh and load-more. The constructor lets the
 * subclass build its views in initView, then adds getView() at full size. Subclasses assign
 * xRefreshView and recyclerView before calling setRefreshView and setRecyclerView. The owner calls
 * completeRefresh when the data has arrived.
 */
package com.lc.librefreshlistview.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.lc.librefreshlistview.listener.RefreshEventListener;

/**
 * 可下拉刷新、上拉加载更多的线性列表基类；刷新与加载更多通知给 RefreshEventListener
 */
public abstract class BaseLinearRecycleView<T> extends FrameLayout {

    protected Context context;
    protected XRefreshView xRefreshView;
    protected RecyclerView recyclerView;
    private RefreshEventListener refreshEventListener;

    public BaseLinearRecycleView(Context context) {
        this(context, null);
    }

    public BaseLinearRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs inside this constructor, before the subclass's own field initializers, so initView
        // must not rely on subclass fields set by initializers.
        initView();
        addView(getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract void initView();

    protected abstract View getView();

    protected abstract int getLayout();

    /**
     * 下拉刷新、上拉加载更多都打开，并通知给 RefreshEventListener
     */
    protected void setRefreshView() {
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The listener may be set after the view is built; until then the gesture is
                // simply ignored.
                if (refreshEventListener != null) {
                    refreshEventListener.onTopDownRefresh(true);
                }
            }

            @Override
            public void onLoadMore() {
                if (refreshEventListener != null) {
                    refreshEventListener.onBottomLoadMore(true);
                }
            }
        });
    }

    protected void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshEventListener(RefreshEventListener refreshEventListener) {
        this.refreshEventListener = refreshEventListener;
    }

    /**
     * 数据加载完成后调用：结束下拉刷新与加载更多
     */
    public void completeRefresh() {
        // Ends both the pull refresh and the load-more state, whichever was active, before telling
        // the listener.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
        if (refreshEventListener != null) {
            refreshEventListener.onCompleteRefresh();
        }
    }
}
