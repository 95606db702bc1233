/*
 * Writes the string at the selected position of values into a shared map under field, so several
 * spinners can fill one map.
 */
package com.lc.baseui.listener.adapterUI;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Puts the chosen value into the map under one key.
 */
public class SpinnerSelectItemCallback implements AdapterView.OnItemSelectedListener {

    private String[] values;
    private HashMap<String, String> map;
    private String field;

    public SpinnerSelectItemCallback(String[] values, HashMap<String, String> map, String field) {
        this.values = values;
        this.map = map;
        this.field = field;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // values must line up with the spinner's items, as when the same array is passed to
        // CustomSpinner.initializeStringValues; each new selection overwrites the last one under
        // field.
        map.put(field, values[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
