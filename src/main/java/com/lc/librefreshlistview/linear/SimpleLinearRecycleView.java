/*
 * A refreshable linear list view. initView inflates base_xrefresh_recycleview, takes the
 * XRefreshView and RecyclerView from it into the inherited fields, and hands the inflated root
 * back through getView.
 */
package com.lc.librefreshlistview.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.lc.librefreshlistview.R;

/**
 * linear+RecycleView 刷新
 */


public class SimpleLinearRecycleView<T> extends BaseLinearRecycleView<T> {

    public SimpleLinearRecycleView(Context context) {
        super(context);
    }

    public SimpleLinearRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLinearRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private View view;

    @Override
    protected void initView() {
        // Inflating with a null root means the layout params of the layout's root element are not
        // applied.
        view= LayoutInflater.from(context).inflate(getLayout(),null);
        xRefreshView= (XRefreshView) view.findViewById(R.id.xrefreshview);
        // Each field is assigned from the inflated view before its matching set call runs.
        setRefreshView();
        recyclerView=(RecyclerView)view.findViewById(R.id.rv_base);
        setRecyclerView();
    }


    @Override
    protected View getView() {
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.base_xrefresh_recycleview;
    }


}
