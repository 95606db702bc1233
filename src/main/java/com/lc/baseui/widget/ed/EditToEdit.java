/*
 * Compound view holding two text fields and a title from one inflated layout, which every
 * constructor builds through init before any setter can run. Values go in and out as two-element
 * arrays, first field at index 0, second at index 1. Text watchers are swapped through
 * replaceWatcher, which keeps each field's active watcher in that field's tag so that a later call
 * can remove it.
 */
package com.lc.baseui.widget.ed;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.adapter.ExpParentTvAndChildrenLvAdapter;
import com.lc.baseui.listener.adapterUI.WatchEditCallback;

public class EditToEdit extends RelativeLayout {

    private EditText ed_1;
    private EditText ed_2;
    private TextView tv;

    private Context context;

    public EditToEdit(Context context) {
        super(context);
        init(context);

    }

    public EditToEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditToEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;

        // Inflated without a parent, so the root's layout_ attributes are not applied and addView
        // gives it the RelativeLayout default params.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_layout_ed_to_ed, null);
        ed_1 = (EditText) view.findViewById(R.id.ed_start);
        ed_2 = (EditText) view.findViewById(R.id.ed_end);
        tv = (TextView) view.findViewById(R.id.tv_title);

        addView(view);
    }

    /**
     * textId is a string resource id, not a literal number to show.
     */
    public void setCenterText(int textId){
        tv.setText(textId);
    }

    public void setCenterText(String text){
        tv.setText(text);
    }

    /**
     * content needs at least two entries, and a shorter array throws
     * ArrayIndexOutOfBoundsException; entries past index 1 are ignored.
     */
    public void setContent(String[] content){
        ed_1.setText(content[0]);
        ed_2.setText(content[1]);
    }

    /**
     * A fresh array is built on each call, so fields holding "3" and "8" give {"3", "8"} and the
     * caller may keep or change it.
     */
    public String[] getContentValue(){
        String[] values = new String[2];
        values[0] = ed_1.getText().toString();
        values[1] = ed_2.getText().toString();
        return values;
    }

    /**
     * Each call replaces the watchers of the previous call, so a reused row writes only to the
     * fields it is bound to now.
     */
    public void setWacthListener(ExpParentTvAndChildrenLvAdapter.WatchEditListener watchEditListener_1, ExpParentTvAndChildrenLvAdapter.WatchEditListener watchEditListener_2){
        replaceWatcher(ed_1, watchEditListener_1);
        replaceWatcher(ed_2, watchEditListener_2);
    }

    /**
     * Both listener kinds share one tag per field, so a call to either method replaces the
     * watchers set by the other.
     */
    public void setWacth2Listener(WatchEditCallback watchEditCallback_1, WatchEditCallback watchEditCallback_2){
        replaceWatcher(ed_1, watchEditCallback_1);
        replaceWatcher(ed_2, watchEditCallback_2);
    }

    /**
     * Adds the watcher in place of the one that this call gave the field before; the field keeps
     * its current watcher in its tag.
     */
    public static void replaceWatcher(EditText ed, TextWatcher watcher){
        // The tag is null before the first call and otherwise holds the watcher added last time;
        // any non-TextWatcher object stored in the tag elsewhere makes this cast throw
        // ClassCastException.
        ed.removeTextChangedListener((TextWatcher) ed.getTag());
        // Stored before adding so the next call finds and removes exactly this watcher.
        ed.setTag(watcher);
        ed.addTextChangedListener(watcher);
    }

    /**
     * Each call replaces the previous focus listener of each field.
     */
    public void setFocusChangeListener(OnFocusChangeListener onFocusChangeListener1, OnFocusChangeListener onFocusChangeListener2){
        // A null argument clears that field's focus listener.
        ed_1.setOnFocusChangeListener(onFocusChangeListener1);
        ed_2.setOnFocusChangeListener(onFocusChangeListener2);
    }

}
