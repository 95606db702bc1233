/*
 * Builds a two-level expandable form from string-array resources. Each parent entry is a group
 * title, and the matching entry of the second array names another array whose items describe that
 * group's rows. Each row item is split by parsePart into a title, a field name, a widget type and
 * an optional hint resource name. bindChidlrenValue shows only the widget for that type, and the
 * value is read by reflection from the group's single object in childrenLists. Text typed into
 * edit rows is kept in map under its field name and wins over the object's value when a row is
 * bound again, so input survives row recycling.
 */
package com.lc.baseui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.constants.UIStyleConstants;
import com.lc.baseui.module.ui.BaseUIModuleManager;
import com.lc.baseui.tools.data.RefieldtUtils;
import com.lc.baseui.widget.cb.MultiCheckBox;
import com.lc.baseui.widget.ed.EditToEdit;
import com.lc.baseui.widget.spinner.CustomSpinner;
import com.lc.liblogs.LogsTagUtil;
import com.lc.librefreshlistview.adapter.BaseExpandableListViewAdapter;

import java.util.HashMap;

public class ExpParentTvAndChildrenLvAdapter<T, E> extends BaseExpandableListViewAdapter<T, E> {
    private String TAG = ExpParentTvAndChildrenLvAdapter.class.getSimpleName();

    /**
     * Group titles, where index i is group i; childrenArray needs an entry at each such index
     * because the child lookups read childrenArray[groupPosition].
     */
    private String[] parentfiledArray;
    /**
     * Names of array resources, one per group, resolved to ids through BaseUIModuleManager.
     */
    private String[] childrenArray;

    /**
     * Maps a field name to its latest typed text and is shared by every WatchEditListener of this
     * adapter, so rows bound to the same field share one entry.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Background applied to each parent row when it is bound; a change affects only rows bound
     * afterwards.
     */
    private int parentBg = R.color.bg_main_blue;


    private int childrenLayout = R.layout.adapter_left_tv_right_multi;
    private int parentLayout = R.layout.adapter_left_tv_right_image;

    public ExpParentTvAndChildrenLvAdapter(Context context, int parentfiledArrayId, int childrenArrayId) {
        LogsTagUtil.log(TAG + "------构造函数-----ExpParentTvAndChildrenLvAdapter");
        this.context = context;
        parentfiledArray = context.getResources().getStringArray(parentfiledArrayId);
        childrenArray = context.getResources().getStringArray(childrenArrayId);
        isChildrenOveried = false;
    }


    @Override
    public int getGroupCount() {
        return parentfiledArray.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's array name is resolved and the array reloaded on every call; the count is
        // the number of row items in it.
        int childrenId = BaseUIModuleManager.getInstance().getResourceArrayField(childrenArray[groupPosition]);
        return context.getResources().getStringArray(childrenId).length;
    }

    public int getParentBg() {
        return parentBg;
    }

    public void setParentBg(int parentBg) {
        this.parentBg = parentBg;
    }

    @Override
    public int getParentLayout() {
        return parentLayout;
    }

    @Override
    public int getChildrenLayout() {
        return childrenLayout;
    }


    @Override
    public void bindParentView(View parentView, int groupPosition) {
        RelativeLayout rel_main = getWidget(parentView, R.id.rel_mian);
        rel_main.setBackgroundResource(getParentBg());

        TextView tv_title = getWidget(parentView, R.id.tv_left_title);
        ImageView iv_arrow = getWidget(parentView, R.id.iv_right);
        bindParentTitleValue(tv_title, groupPosition);
        bindParentImageView(iv_arrow, groupPosition);
    }


    @Override
    public void bindChildrenView(View convertView, int groupPosition, int childPosition) {
        TextView tv_title = getWidget(convertView, R.id.tv_title);
        EditText ed_value = getWidget(convertView, R.id.ed_value_right);
        TextView tv_value = getWidget(convertView, R.id.tv_value_right);
        CustomSpinner spinner = getWidget(convertView, R.id.sp_value_right);
        EditToEdit edit2Edit = getWidget(convertView, R.id.ed_to_ed);
        MultiCheckBox multiCheckBox = getWidget(convertView, R.id.multi_cb);
        bindChildrenTitleValue(tv_title, groupPosition, childPosition);
        bindChidlrenValue(tv_value, ed_value, spinner, edit2Edit, multiCheckBox, groupPosition, childPosition);
    }


    public void bindParentTitleValue(TextView tv_title, int groupPosition) {
        String titleStr = parentfiledArray[groupPosition];
        tv_title.setText(titleStr);
    }

    public void bindParentImageView(ImageView iv, int groupPosition) {
        // groupPosition is not consulted, so every group shows the same right arrow.
        iv.setImageResource(R.drawable.arrow_right);
    }


    public void bindChildrenTitleValue(TextView tv_title, int groupPosition, int childPosition) {
        String str = parseChildrenValueString(groupPosition, childPosition)[0];
        tv_title.setText(str);
    }

    public void bindChidlrenValue(TextView tv_value, EditText et_value, CustomSpinner spinner, EditToEdit edit2Edit, MultiCheckBox multiBox, int groupPosition, int childPosition) {
        // Every value widget is hidden first so a recycled row never keeps a widget from its
        // previous type; a type code outside TEXTVIEW, EDITVIEW, EDIT2EDIT and MULTICHECKBOX
        // leaves all of them hidden.
        String[] data = parseChildrenValueString(groupPosition, childPosition);
        tv_value.setVisibility(View.GONE);
        et_value.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        edit2Edit.setVisibility(View.GONE);
        multiBox.setVisibility(View.GONE);
        // Part 2 of the parsed item chooses the widget, so each row item must parse into at least
        // three parts.
        switch (data[2]) {
            case UIStyleConstants.TEXTVIEW:
                tv_value.setVisibility(View.VISIBLE);
                bindChildrenTextValue(tv_value, groupPosition, childPosition);
                break;
            case UIStyleConstants.EDITVIEW:
                et_value.setVisibility(View.VISIBLE);
                bindChildrenEditValue(et_value, groupPosition, childPosition);
                break;
            case UIStyleConstants.EDIT2EDIT:
                edit2Edit.setVisibility(View.VISIBLE);
                bindChildrenEdit2EditValue(edit2Edit, groupPosition, childPosition);
                break;
            case UIStyleConstants.MULTICHECKBOX:
                multiBox.setVisibility(View.VISIBLE);
                bindChildrenMultiCheckBoxValue(multiBox, groupPosition, childPosition);
                break;
        }

    }


    public void bindChildrenTextValue(TextView tv_value, int groupPosition, int childPosition) {
        String[] data = parseChildrenValueString(groupPosition, childPosition);
        String str = data[1];
        String textValue = "";

        // If there is no object for the group yet, or the field is null or empty, the text is set
        // to empty, which clears what a recycled row showed.
        if (childrenLists.size() > groupPosition) {
            T t = childrenLists.get(groupPosition);
            // Reads the field named by part 1 by reflection; map is not consulted, so text rows
            // show only the object's value.
            textValue = (String) RefieldtUtils.getFieldValue(t, str);
            if (!TextUtils.isEmpty(textValue)) {
                tv_value.setText(textValue);
            } else {
                tv_value.setText("");
            }
        } else {
            tv_value.setText("");
        }
    }

    public void bindChildrenEditValue(EditText et_value, int groupPosition, int childPosition) {
        String[] data = parseChildrenValueString(groupPosition, childPosition);
        String str = data[1];
        // Reads childrenLists without the size check used by the text binder, so the group's
        // object is expected to be present here.
        T t = childrenLists.get(groupPosition);
        String text = (String) RefieldtUtils.getFieldValue(t, str);
        // A value recorded in map overrides the object's value: if the object holds "A" and "AB"
        // was typed earlier, the rebound row shows "AB".
        if (map.get(str) != null) {
            text = map.get(str);
        }
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // The hint is looked up only when the item has a fourth part and there is no text; a
        // lookup result of zero or less leaves the hint unchanged.
        if (data.length > 3 && TextUtils.isEmpty(text)) {
            BaseUIModuleManager manager = BaseUIModuleManager.getInstance();
            int hintResource = manager.getResourceStringField(data[3]);
            LogsTagUtil.log("----解析R字段---" + data[3] + "：" + hintResource);
            if (hintResource > 0) {
                et_value.setHint(context.getResources().getString(hintResource));
            }
        }
        // The listener of the row's earlier binding is taken off first, so a reused row writes
        // only to this field; the new one is added before setText, so setting the text also
        // records it in the map under this field.
        EditToEdit.replaceWatcher(et_value, new WatchEditListener<>(map, str, t));

        et_value.setText(text);

    }

    public void bindChildrenEdit2EditValue(EditToEdit edit2edit, int groupPosition, int childPosition) {
        String[] data = parseChildrenValueString(groupPosition, childPosition);
        String name = data[1];
        // parseKeyPart yields two field names, one for each edit box, and each follows the same
        // map-over-object rule as a single edit row.
        String[] strs = parseKeyPart(name);
        String names[] = new String[2];
        T t = childrenLists.get(groupPosition);
        names[0] = (String) RefieldtUtils.getFieldValue(t, strs[0]);
        if (map.get(strs[0]) != null) {
            names[0] = map.get(strs[0]);
        }
        if (TextUtils.isEmpty(names[0])) {
            names[0] = "";
        }
        names[1] = (String) RefieldtUtils.getFieldValue(t, strs[1]);
        if (map.get(strs[1]) != null) {
            names[1] = map.get(strs[1]);
        }
        if (TextUtils.isEmpty(names[1])) {
            names[1] = "";
        }

        // The watchers are set before the content, so the content of a reused row is not written
        // under the fields of its earlier binding.
        WatchEditListener<T> watchEditListener1 = new WatchEditListener<>(map, strs[0], t);
        WatchEditListener<T> watchEditListener2 = new WatchEditListener<>(map, strs[1], t);
        edit2edit.setWacthListener(watchEditListener1, watchEditListener2);
        edit2edit.setCenterText("到");
        edit2edit.setContent(names);

    }


    public void bindChildrenMultiCheckBoxValue(MultiCheckBox multiBox, int groupPosition, int childPosition) {
        String[] data = parseChildrenValueString(groupPosition, childPosition);
        String str = data[1];
        String content = "";
        // Ticks of the row's earlier binding are cleared first.
        multiBox.clearChecks();
        // Only the object's value is read; map is not used for checkbox rows.
        if (childrenLists.size() > groupPosition) {
            T t = childrenLists.get(groupPosition);
            content = (String) RefieldtUtils.getFieldValue(t, str);
            if (!TextUtils.isEmpty(content)) {
                id_content(str, multiBox, content);
            }
        }

        // The sixth box is always hidden, whatever the stored content.
        multiBox.setCbVisible(6, View.GONE);
        multiBox.setText(context.getResources().getStringArray(R.array.wuxian_title));
    }


    private void id_content(String str, MultiCheckBox multiCheckBox, String content) {
        // A part equal to "1" at index i ticks box i+1, so boxes count from 1: parts "0","1","1"
        // tick boxes 2 and 3. Any other value leaves its box cleared.
        String[] posStrs = parseDouyPart(content);
        if (posStrs != null && posStrs.length > 0) {
            for (int i = 0; i < posStrs.length; i++) {
                if ("1".equals(posStrs[i])) {
                    multiCheckBox.setCheck(i + 1, true);
                }
            }
        }
    }

    public String[] parseChildrenValueString(int groupPosition, int childPosition) {

        // Resolves the group's array name to an id, takes the item at childPosition and splits it;
        // each binder calls this again, so the array is reloaded every time.
        String arr = childrenArray[groupPosition];
        int pId = parseIntArray(arr);
        String[] strsP = context.getResources().getStringArray(pId);
        String str = strsP[childPosition];
        return parsePart(str);

    }

    public int parseIntArray(String childArray) {
        BaseUIModuleManager manager = BaseUIModuleManager.getInstance();
        return manager.getResourceArrayField(childArray);
    }


    /**
     * Writes an edit box's text to the shared map under one field name; t is kept, but these
     * methods touch only the map.
     */
    public static class WatchEditListener<T> implements TextWatcher {
        public HashMap<String, String> map;
        public String field;
        public T t;

        public WatchEditListener(HashMap<String, String> map, String field, T t) {
            this.map = map;
            this.field = field;
            this.t = t;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Stores the text as it was before the change; afterTextChanged then overwrites it, so
            // typing "b" after "a" leaves "ab" in the map.
            map.put(field, s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            map.put(field, s.toString());

        }
    }
}
