package com.lc.baseui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.widget.cb.MultiCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Expandable form: groups from one array, each group's rows from an array named by resource name.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpParentTvAndChildrenLvAdapterTest {

    @Test
    public void groupsAndChildRowsBindFromTheBeans() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormContext context = new FormContext(activity);
        FrameLayout parent = new FrameLayout(activity);
        // Each entry is "title:field:kind". A slash joins two fields, as in start/end. As asserted
        // below, kind 2 binds an edit box, 1 a text, 6 a start and end pair, and 7 a row of check
        // boxes.
        context.array("child_base", "姓名:name:2", "备注:remark:1", "期间:start/end:6");
        context.array("child_insure", "保险:insure:7");
        int groups = context.array("groups", "基本信息", "保险信息");
        // Each entry names another array, which holds one group's rows in group order.
        int children = context.array("children", "child_base", "child_insure");

        ExpParentTvAndChildrenLvAdapter<Person, Object> adapter = new ExpParentTvAndChildrenLvAdapter<>(context, groups, children);
        // The beans go one per group, in group order. The second bean only fills the insure field.
        adapter.setChildrenLists(List.of(new Person("Ann", "note", null, "2020", "2021", null),
                new Person(null, null, null, null, null, "1,0,1")));
        assertEquals(2, adapter.getGroupCount());
        assertEquals(3, adapter.getChildrenCount(0));
        assertEquals(1, adapter.getChildrenCount(1));

        View group = adapter.getGroupView(1, false, null, parent);
        assertEquals("保险信息", ((TextView) group.findViewById(R.id.tv_left_title)).getText().toString());
        ImageView arrow = group.findViewById(R.id.iv_right);
        assertEquals(R.drawable.arrow_right, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        View nameRow = adapter.getChildView(0, 0, false, null, parent);
        assertEquals("姓名", ((TextView) nameRow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, nameRow.findViewById(R.id.ed_value_right).getVisibility());
        assertEquals(View.GONE, nameRow.findViewById(R.id.tv_value_right).getVisibility());
        assertEquals("Ann", ((EditText) nameRow.findViewById(R.id.ed_value_right)).getText().toString());

        // With the default setting, a passed-in row is not reused, and a new view comes back.
        View remarkRow = adapter.getChildView(0, 1, false, nameRow, parent);
        assertTrue("a new row per child", remarkRow != nameRow);
        assertEquals("note", ((TextView) remarkRow.findViewById(R.id.tv_value_right)).getText().toString());

        View periodRow = adapter.getChildView(0, 2, false, null, parent);
        assertEquals("2021", ((EditText) periodRow.findViewById(R.id.ed_end)).getText().toString());

        // "1,0,1" ticks boxes 0 and 2 and leaves box 1 clear. Box 5 stays hidden.
        MultiCheckBox insure = adapter.getChildView(1, 0, true, null, parent).findViewById(R.id.multi_cb);
        assertEquals(View.VISIBLE, insure.getVisibility());
        assertTrue(((CheckBox) insure.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) insure.getChildAt(1)).isChecked());
        assertTrue(((CheckBox) insure.getChildAt(2)).isChecked());
        assertEquals(View.GONE, insure.getChildAt(5).getVisibility());
    }

    @Test
    public void aReusedChildRowWritesAndTicksOnlyForItsNewField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormContext context = new FormContext(activity);
        FrameLayout parent = new FrameLayout(activity);
        context.array("child_reuse", "姓名:name:2", "性别:sex:2", "期间:start/end:6", "备注:remark/head:6",
                "保险:insure:7", "头像:head:7");
        int groups = context.array("reuse_groups", "基本信息");
        int children = context.array("reuse_children", "child_reuse");
        ExpParentTvAndChildrenLvAdapter<Person, Object> adapter = new ExpParentTvAndChildrenLvAdapter<Person, Object>(context, groups, children) {
            {
                // Set in the initializer, so reuse is on before the first getChildView call.
                isChildrenOveried = true;
            }
        };
        adapter.setChildrenLists(List.of(new Person("Ann", "note", "女", "2020", "2021", "1,0,1")));
        View row = null;
        // One row is passed through all six children. It ends on head, which has no value, so the
        // ticks that insure's "1,0,1" set must be cleared.
        for (int child = 0; child < adapter.getChildrenCount(0); child++) {
            row = adapter.getChildView(0, child, false, row, parent);
        }
        MultiCheckBox boxes = row.findViewById(R.id.multi_cb);
        assertFalse(((CheckBox) boxes.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) boxes.getChildAt(2)).isChecked());

        // Fresh rows afterwards still show the bean's values, so reusing a row never wrote an
        // earlier field's text into another field.
        View nameRow = adapter.getChildView(0, 0, false, null, parent);
        assertEquals("Ann", ((EditText) nameRow.findViewById(R.id.ed_value_right)).getText().toString());
        View periodRow = adapter.getChildView(0, 2, false, null, parent);
        assertEquals("2020", ((EditText) periodRow.findViewById(R.id.ed_start)).getText().toString());
        assertEquals("2021", ((EditText) periodRow.findViewById(R.id.ed_end)).getText().toString());
    }
}
