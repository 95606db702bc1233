/*
 * Callback through which an adapter gets the text for a row, given its position, results and field
 * names.
 */
package com.lc.baseui.listener.adapterUI;

import com.lc.librefreshlistview.adapter.BaseRecycleAdapter;

import java.util.ArrayList;

public interface CustomerAdapterBindValueCallback<T> {
    String bindValueOne(BaseRecycleAdapter   adapter, int position, ArrayList<T> resultList, String[] field);
}
