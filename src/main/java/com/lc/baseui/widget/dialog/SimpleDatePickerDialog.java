/*
 * Date-picker dialog: a cyclic wheel picker keeps the latest chosen date, and confirming formats
 * it with the current pattern, hands the string to the registered listener and closes the dialog.
 * The layout and setup reach the base dialog through the getLayout and init overrides.
 */
package com.lc.baseui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.lc.baseui.R;
import com.lc.baseui.widget.dialog.base.CustomerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDatePickerDialog extends CustomerDialog {
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private onSelectcDate onSelectcDate;
    private Date selectDate;

    public SimpleDatePickerDialog(Context context) {
        super(context);
    }

    public SimpleDatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SimpleDatePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_simple_date_picker;
    }

    @Override
    public void init() {
        WheelDatePicker wheelpicker = findViewById(R.id.wheelpicker);
        wheelpicker.setCyclic(true);
        wheelpicker.setOnDateSelectedListener(new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                selectDate = date;
            }
        });
        // Seeded from the picker, so confirming without scrolling returns the date the wheel shows
        // at setup.
        selectDate = wheelpicker.getCurrentDate();
        // Cancel goes to the dialog's own click handling, while confirm goes to operateSure.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(v -> operateSure());
    }

    private void operateSure() {
        if (onSelectcDate != null) {
            onSelectcDate.onSelect(geDateString());
        }
        // Runs even when no listener is set, so confirm always closes the dialog.
        dismiss();
    }

    public String geDateString() {
        // Uses yyyy-MM-dd unless setFormat replaced it.
        return SDF.format(selectDate);
    }

    public void setFormat(String format) {
        // Affects only later formatting; an invalid pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        this.SDF = new SimpleDateFormat(format, Locale.getDefault());
    }

    public void setOnSelectcDate(onSelectcDate selectcDate) {
        onSelectcDate = selectcDate;
    }

    private void lg(String s) {
        Log.d("tagtagtag", s);
    }

    public interface onSelectcDate {
        void onSelect(String date);
    }
}
