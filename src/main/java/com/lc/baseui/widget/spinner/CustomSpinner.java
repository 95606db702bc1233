/*
 * Spinner that fills its items from a string array, using the platform's simple item and dropdown
 * layouts.
 */
package com.lc.baseui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * 以字符串数组为选项的下拉框
 */
public class CustomSpinner extends Spinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initializeStringValues(String[] values) {
        // values must not be null; position n of the spinner shows values[n], which
        // SpinnerSelectItemCallback relies on when it is given the same array.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
