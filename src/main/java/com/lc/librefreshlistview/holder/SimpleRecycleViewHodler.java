/*
 * Row holder that keeps its inflated item view so the adapter can look up child views through
 * getView.
 */
package com.lc.librefreshlistview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView
 */

public class SimpleRecycleViewHodler extends RecyclerView.ViewHolder {
    private  View view;


    public SimpleRecycleViewHodler(View itemView) {
        super(itemView);
        view=itemView;
    }

    public View getView() {
        return view;
    }
}
