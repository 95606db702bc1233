/*
 * Callback for a custom item event, given the position, ItemBean and entry.
 */
package com.lc.baseui.listener.adapterUI;

import com.lc.baseui.bean.var.ItemBean;

public interface CustomerEventAdapterCallback<T> {
    void doCustomerEvent(int position, ItemBean itemBean, T entry);
}
