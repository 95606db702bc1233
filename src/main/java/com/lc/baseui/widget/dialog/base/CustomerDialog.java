/*
 * Base dialog whose subclasses supply a layout resource and an init step: onCreate sets the layout
 * as content first and then calls init, so init can find the layout's views. A subclass that
 * registers this dialog as a click listener gets dismissal on click unless it overrides onClick.
 */
package com.lc.baseui.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lc.baseui.R;

public abstract class CustomerDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public CustomerDialog(Context context) {
        // Without a theme argument the library's common_dialog style is used.
        super(context, R.style.common_dialog);
        this.context = context;
    }

    public CustomerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CustomerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        init();
    }

    public abstract void init();

    public abstract int getLayout();

    @Override
    public void onClick(View v) {
        dismiss();
    }

}
