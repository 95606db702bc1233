/*
 * Copies an edit field's text into a shared map under one key while isChange is true.
 */
package com.lc.baseui.listener.adapterUI;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashMap;

public class WatchEditCallback implements TextWatcher {

    private String TAG = WatchEditCallback.class.getSimpleName();

    protected HashMap<String, String> map;
    protected String field;

    public WatchEditCallback(HashMap<String, String> map, String field){
        this.map = map;
        this.field = field;
    }

    protected boolean isChange = true;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stores the text from before the edit; afterTextChanged then overwrites it, so the map
        // ends up holding the new text.
        if (isChange) map.put(field, s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChange) map.put(field, s.toString());
    }

    /**
     * While set to false, edits leave the map untouched.
     */
    public void setChange(boolean change) {
        isChange = change;
    }
}
