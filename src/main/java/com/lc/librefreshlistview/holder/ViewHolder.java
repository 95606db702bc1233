/*
 * Caches a view's children in a SparseArray stored as that view's tag, so each id is found with
 * findViewById once and then read from the cache.
 */
package com.lc.librefreshlistview.holder;

import android.util.SparseArray;
import android.view.View;

/**
 * view 存储布局
 */
public class ViewHolder {
    public static <T> T get(View view, int id) {
        // The tag must be unset or already this cache, because any other tag object fails the
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
