/*
 * Builds a list screen around one entity: initView creates the adapter and entity, attaches the
 * adapter to the list, hands the bottom frame to the subclass and then asks for data. The HTTP
 * callbacks switch to the UI thread and hide the progress dialog. On success the returned entity
 * is stored and the adapter refreshed; on error the message is shown as a toast.
 */
package com.lc.baseui.fragment.impl;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.baseui.R;
import com.lc.baseui.fragment.base.TitleViewPagerFragment;
import com.lc.baseui.listener.http.HttpClientImplListener;
import com.lc.librefreshlistview.adapter.BaseRecycleAdapter;

import java.util.ArrayList;

/**
 * Base fragment that shows one entity of type T in a RecyclerView; subclasses supply the adapter,
 * the entity and the data request. A reply that arrives after the fragment has left its screen is
 * dropped.
 */
public abstract class AbstractcTitleAndMultiFragment<T> extends TitleViewPagerFragment<T> implements BaseRecycleAdapter.OnItemClick, HttpClientImplListener<T> {

    /**
     * Frame with id fl_add, which is handed to the subclass through init(View) for its own
     * content.
     */
    private FrameLayout frameLayout;
    /**
     * Entity the adapter renders; it is passed to the adapter through setT and taken from
     * getEntityT only while it is still null.
     */
    protected T t;
    @Override
    protected int getLayout() {
        return R.layout.layout_scrollview_listview_bottom_fl;
    }

    private BaseRecycleAdapter<T> adapter;

    protected RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        // Runs before setAdapter, so the list is given the adapter the subclass supplies.
        init();
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setAdapter(adapter);
        frameLayout = view.findViewById(R.id.fl_add);
        init(frameLayout);
        // Requested last, once the list and adapter are wired, so a reply can update the adapter.
        doGetData();
    }

    /**
     * Lazy: repeated calls keep the existing adapter and entity and only pass t and this click
     * listener to the adapter again.
     */
    private void init() {
        if (adapter == null) {
            adapter = getAdapter();
        }
        if (t == null) {
            t = getEntityT();
        }
        if (adapter != null) {
            adapter.setT(t);
            adapter.setOnItemClick(this);
        }
    }

    /**
     * A null argument is ignored, so a null reply keeps the previous entity on screen.
     */
    public void setT(T t) {
        if(t != null) {
            this.t = t;
        }
    }

    /**
     * Passes the current entity to the adapter and redraws the whole list.
     */
    public void setLayoutChangeAdapter() {
        if (adapter == null) {
            init();
        }
        adapter.setT(t);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ArrayList<T> data) {
        // The cast assumes the fragment's context is an Activity.
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        // The list overload only hides the progress dialog; the list passed in is not stored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenProgressDialog();
            }
        });
    }

    @Override
    public void onSuccess(T data) {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenProgressDialog();
                operateOnSuccess(data);
            }
        });
    }

    @Override
    public void onError(String msg) {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hiddenProgressDialog();
                operateOnError(msg);
            }
        });
    }

    /**
     * Overridable; by default it replaces the entity and refreshes the list.
     */
    public void operateOnSuccess(T data) {
        setT(data);
        setLayoutChangeAdapter();
    }

    public void operateOnError(String msg) {
        toast(msg);
    }

    public abstract BaseRecycleAdapter getAdapter();
    public abstract T getEntityT();
    public abstract void doGetData();
    public abstract void init(View view);

    public abstract String getTitleContent();

}
