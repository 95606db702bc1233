/*
 * Drives DialogEventImpl's input dialog and SimpleDatePickerDialog through their buttons under
 * Robolectric, collecting whatever each hands to its callback in answers. The input tests check
 * that the right button passes the text on each click, and that a required dialog closes only once
 * the text is non-empty. The date tests check the default and a custom output format, and that
 * cancel reports nothing.
 */
package com.lc.baseui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.lc.baseui.R;
import com.lc.baseui.event.DialogEventImpl;
import com.lc.baseui.listener.adapterUI.CustomerEventNextCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The input dialog and the date picker dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit builds a new test instance per test, so the activity and answers start fresh each
     * time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each entry and returns it unchanged.
     */
    private final CustomerEventNextCallback<String> record = entry -> {
        answers.add(entry);
        return entry;
    };

    @Test
    public void inputDialogKeepsRequiredEmptyInputOpenAndHandsOnText() {
        // The second argument true requires input before the dialog may close.
        new DialogEventImpl(record, activity).show("备注", true);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("备注", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The plain content text is hidden while the dialog asks for input.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_content).getVisibility());
        View ok = dialog.findViewById(R.id.btn_dialog_right);

        // Empty required input still reaches the callback, but the dialog stays open.
        ok.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(List.of(""), answers);

        ((EditText) dialog.findViewById(R.id.ed_dialog_content)).setText("late delivery");
        ok.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("", "late delivery"), answers);
    }

    @Test
    public void optionalInputDialogClosesOnEmptyInput() {
        // With false, empty input is passed on as an empty string and the dialog closes.
        new DialogEventImpl(record, activity).show("备注", false);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(""), answers);
    }

    @Test
    public void datePickerHandsOnPickedDateInItsFormat() {
        SimpleDatePickerDialog dialog = new SimpleDatePickerDialog(activity);
        dialog.setOnSelectcDate(answers::add);
        // Without any wheel change or format, confirming gives today's date as yyyy-MM-dd in the
        // default locale.
        dialog.show();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), answers.get(0));

        dialog = new SimpleDatePickerDialog(activity);
        dialog.setOnSelectcDate(answers::add);
        dialog.setFormat("yyyy/MM/dd");
        dialog.show();
        WheelDatePicker picker = dialog.findViewById(R.id.wheelpicker);
        // The picker's first three children serve as the year, month and day NumberPickers. Their
        // listeners are called by hand because NumberPicker.setValue does not notify them.
        NumberPicker[] wheels = {(NumberPicker) picker.getChildAt(0), (NumberPicker) picker.getChildAt(1), (NumberPicker) picker.getChildAt(2)};
        // Year, month and day in wheel order. With the custom format the month is padded to two
        // digits, giving 2020/02/29.
        int[] picked = {2020, 2, 29};
        for (int i = 0; i < 3; i++) {
            int old = wheels[i].getValue();
            wheels[i].setValue(picked[i]);
            shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, picked[i]);
        }
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("2020/02/29", answers.get(1));

        dialog = new SimpleDatePickerDialog(activity);
        dialog.setOnSelectcDate(answers::add);
        dialog.show();
        // Cancel closes the dialog without a callback, so answers keeps its two earlier entries.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, answers.size());
    }
}
