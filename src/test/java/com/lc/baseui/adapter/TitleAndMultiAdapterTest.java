/*
 * Exercises TitleAndMultiAdapter and TitileLineAndMultiAdapter under Robolectric. Each test
 * declares a form as a string array registered on a FormContext and hands the returned id to the
 * adapter. It then calls setT with a Person, inflates and binds rows through onCreateViewHolder
 * and onBindViewHolder, and checks which value widget each style shows. Edits made in the rows are
 * read back through getStringValue, which returns the very bean passed to setT, updated in place.
 * onlyVisibleValue is the shared check that a row shows at most one value widget.
 */
package com.lc.baseui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.bean.var.ItemBean;
import com.lc.baseui.widget.cb.MultiCheckBox;
import com.lc.librefreshlistview.holder.SimpleRecycleViewHodler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Form list: one row per entry of a string array, "label:field:style[:hint or array[:click]]".
 */
@RunWith(RobolectricTestRunner.class)
public class TitleAndMultiAdapterTest {

    /**
     * Rebuilt in setUp for every test. The context wraps the activity, so the adapter's
     * getStringArray and resource-name lookups see the arrays registered on it.
     */
    private Activity activity;
    private FormContext context;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new FormContext(activity);
        // Only used as the parent argument for onCreateViewHolder.
        parent = new FrameLayout(activity);
        // Registered before any form so that a form row can name sexes as its spinner entries, as
        // the style-3 sex row does.
        context.array("sexes", "男", "女");
    }

    /**
     * Creates a new holder on every call and binds a single position, so the returned row reflects
     * that one binding only. This differs from the shared holder in
     * aRecycledRowWritesAndTicksOnlyForItsNewField.
     */
    private static View bind(TitleAndMultiAdapter<Person> adapter, FrameLayout parent, int position) {
        SimpleRecycleViewHodler holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.getView();
    }

    /**
     * Checks the five value widget ids in a fixed order and fails if more than one is VISIBLE.
     * Returns the one shown, or null when none is.
     */
    private static View onlyVisibleValue(View row) {
        View shown = null;
        for (int id : new int[]{R.id.ed_value_right, R.id.tv_value_right, R.id.sp_value_right, R.id.ed_to_ed, R.id.multi_cb}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                assertNull("more than one value widget shown", shown);
                shown = row.findViewById(id);
            }
        }
        return shown;
    }

    @Test
    public void rowsBindFromTheBeanAndTypedValuesComeBack() {
        // Style 2 gives an EditText (its fourth part names the hint string), 1 a read-only
        // TextView, and 3 a Spinner filled from the named array. Style 6 gives a start/end pair
        // bound to the two fields split on '/', and 7 gives a MultiCheckBox.
        int form = context.array("person_form", "姓名:name:2:app_name", "备注:remark:1", "性别:sex:3:sexes",
                "期间:start/end:6", "保险:insure:7");
        TitleAndMultiAdapter<Person> adapter = new TitleAndMultiAdapter<>(context, form);
        // The insure value 1,0,1 ticks boxes 0 and 2 and leaves box 1 clear, as asserted below.
        // end starts empty and is filled in through the period row.
        Person person = new Person("Ann", "note", "女", "2020", "", "1,0,1");
        adapter.setT(person);
        // One row per array entry: five entries give five rows.
        assertEquals(5, adapter.getItemCount());

        View nameRow = bind(adapter, parent, 0);
        assertEquals("姓名", ((TextView) nameRow.findViewById(R.id.tv_title)).getText().toString());
        EditText name = (EditText) onlyVisibleValue(nameRow);
        assertEquals("Ann", name.getText().toString());
        // Typing into the EditText must reach person.name by the time getStringValue runs, without
        // any rebind.
        name.setText("Bob");

        TextView remark = (TextView) onlyVisibleValue(bind(adapter, parent, 1));
        assertEquals("note", remark.getText().toString());

        View sexRow = bind(adapter, parent, 2);
        Spinner sex = (Spinner) onlyVisibleValue(sexRow);
        assertEquals(2, sex.getAdapter().getCount());
        // The spinner settles its selection only after layout, so the row becomes the content view
        // and the main looper is drained before the selection is read.
        activity.setContentView(sexRow);
        ShadowLooper.idleMainLooper();
        assertEquals("女", sex.getSelectedItem());
        assertEquals("laid out, the spinner keeps the bean's value", "女", adapter.getStringValue().sex);
        // Calling the listener directly with position 0 stands for a user picking the first entry
        // of sexes, which the final result expects in sex.
        sex.getOnItemSelectedListener().onItemSelected(sex, null, 0, 0);

        View period = onlyVisibleValue(bind(adapter, parent, 3));
        assertEquals("2020", ((EditText) period.findViewById(R.id.ed_start)).getText().toString());
        ((EditText) period.findViewById(R.id.ed_end)).setText("2021");

        MultiCheckBox insure = (MultiCheckBox) onlyVisibleValue(bind(adapter, parent, 4));
        CheckBox first = (CheckBox) insure.getChildAt(0);
        assertTrue(first.isChecked());
        assertFalse(((CheckBox) insure.getChildAt(1)).isChecked());
        assertTrue(((CheckBox) insure.getChildAt(2)).isChecked());
        assertEquals(View.GONE, insure.getChildAt(5).getVisibility());
        // The box labels come from the library's own wuxian_title array. It is reached through the
        // wrapped resources, which fall through to the real ones for ids FormContext did not
        // register.
        assertEquals(context.getResources().getStringArray(R.array.wuxian_title)[0], first.getText().toString());

        // The same instance comes back: name from the edit, sex from the listener's pick, end from
        // the period row. remark, shown read-only, keeps its bound value.
        Person result = adapter.getStringValue();
        assertSame(person, result);
        assertEquals("Bob", result.name);
        assertEquals("男", result.sex);
        assertEquals("2021", result.end);
        assertEquals("note", result.remark);
    }

    @Test
    public void aRecycledRowWritesAndTicksOnlyForItsNewField() {
        // Pairs of rows share a widget kind but not a field: name and remark are both edits,
        // start/end and sex/head are both periods, insure and head are both check boxes.
        int form = context.array("recycle_form", "姓名:name:2", "备注:remark:2", "期间:start/end:6",
                "性别:sex/head:6", "保险:insure:7", "头像:head:7");
        TitleAndMultiAdapter<Person> adapter = new TitleAndMultiAdapter<>(context, form);
        adapter.setT(new Person("Ann", "note", "女", "2020", "2021", "1,0,1"));
        SimpleRecycleViewHodler holder = adapter.onCreateViewHolder(parent, 0);
        // Every position is bound into the one holder in turn. The assertions below check that
        // values bound for later fields never leak back into name, start or end.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.onBindViewHolder(holder, position);
        }
        MultiCheckBox boxes = holder.getView().findViewById(R.id.multi_cb);
        // After the last bind, for head, whose value is null, the boxes must not still carry
        // insure's ticks at 0 and 2.
        assertFalse(((CheckBox) boxes.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) boxes.getChildAt(2)).isChecked());

        Person result = adapter.getStringValue();
        assertEquals("Ann", result.name);
        assertEquals("2020", result.start);
        assertEquals("2021", result.end);
    }

    @Test
    public void editRowWithoutValueShowsHintFromStringName() {
        int form = context.array("hint_form", "姓名:name:2:app_name");
        TitleAndMultiAdapter<Person> adapter = new TitleAndMultiAdapter<>(context, form);
        // With an all-null bean, the edit shows empty text and the hint comes from the string
        // named in the fourth part.
        adapter.setT(new Person(null, null, null, null, null, null));
        EditText name = (EditText) onlyVisibleValue(bind(adapter, parent, 0));
        assertEquals("", name.getText().toString());
        assertEquals(context.getString(R.string.app_name), name.getHint().toString());
    }

    @Test
    public void clickModesReachTheirCallbacks() {
        // The fifth part is the click mode. Mode 1 and a missing fifth part go to the customer
        // callback with the row's ItemBean, mode 2 goes to onItemClick with the position, and mode
        // 0 reaches neither, as the counts below show.
        int form = context.array("click_form", "甲:a:1::1", "乙:b:1::2", "丙:c:1::0", "丁:d:1");
        TitleAndMultiAdapter<Person> adapter = new TitleAndMultiAdapter<>(context, form);
        List<ItemBean> custom = new ArrayList<>();
        List<Integer> plain = new ArrayList<>();
        adapter.setOnItemClick((position, t) -> plain.add(position));
        adapter.setCustomerItemCallback((position, itemBean, entry) -> custom.add(itemBean));

        for (int position = 0; position < 4; position++) {
            // Clicks land on each row's lin_mian view for positions 0 to 3.
            bind(adapter, parent, position).findViewById(R.id.lin_mian).performClick();
        }
        assertEquals(2, custom.size());
        assertEquals("甲", custom.get(0).getTitle());
        assertEquals("a", custom.get(0).getName());
        // The style keeps its raw text from the array entry.
        assertEquals("1", custom.get(0).getStyle());
        assertEquals("丁", custom.get(1).getTitle());
        assertEquals(List.of(1), plain);

        // Once the customer callback is cleared, onClickEvent for position 3, the row with no
        // click mode, reaches onItemClick instead.
        adapter.setCustomerItemCallback(null);
        adapter.onClickEvent(3);
        assertEquals(List.of(1, 3), plain);
    }

    @Test
    public void headerRowsAreGreyWithoutValue() {
        // Style 100 marks a header row. The line adapter hides its right-hand value area and
        // paints lin_mian grey, while an ordinary row keeps its value area visible on white.
        int form = context.array("line_form", "基本信息:head:100", "备注:remark:1");
        TitileLineAndMultiAdapter<Person> adapter = new TitileLineAndMultiAdapter<>(context, form);
        adapter.setT(new Person("Ann", "note", null, null, null, null));

        View header = bind(adapter, parent, 0);
        assertEquals(View.GONE, header.findViewById(R.id.rel_right_content).getVisibility());
        assertEquals(context.getColor(R.color.bg_main_grey), ((ColorDrawable) header.findViewById(R.id.lin_mian).getBackground()).getColor());

        View row = bind(adapter, parent, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel_right_content).getVisibility());
        assertEquals(context.getColor(R.color.bg_main_white), ((ColorDrawable) row.findViewById(R.id.lin_mian).getBackground()).getColor());
    }
}
