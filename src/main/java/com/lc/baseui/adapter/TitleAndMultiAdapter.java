/*
 * Shows a form as a list with one row per entry of a string-array resource. Each entry is split by
 * parseMaohao into a title, a field name of the inherited object t, a style, an optional hint or
 * array resource name, and an optional click mode. On each bind the style picks which one of five
 * value widgets is shown and filled, and the field is read by reflection through RefieldtUtils.
 * Current values collect in a map keyed by field name, which edit rows read ahead of the bean, and
 * getStringValue writes every map entry back into t.
 */
package com.lc.baseui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.bean.var.ItemBean;
import com.lc.baseui.constants.UIStyleConstants;
import com.lc.baseui.listener.adapterUI.CustomerEventAdapterCallback;
import com.lc.baseui.listener.adapterUI.SpinnerSelectItemCallback;
import com.lc.baseui.listener.adapterUI.WatchEditCallback;
import com.lc.baseui.module.ui.BaseUIModuleManager;
import com.lc.baseui.tools.data.RefieldtUtils;
import com.lc.baseui.widget.cb.MultiCheckBox;
import com.lc.baseui.widget.ed.EditToEdit;
import com.lc.baseui.widget.spinner.CustomSpinner;
import com.lc.librefreshlistview.adapter.BaseRecycleAdapter;
import com.lc.librefreshlistview.holder.SimpleRecycleViewHodler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Public bind methods and the two empty hooks let a subclass change how single rows look, while
 * this class keeps the shared map and listener caches.
 */
public class TitleAndMultiAdapter<T> extends BaseRecycleAdapter<T> {
    private final String TAG = TitleAndMultiAdapter.class.getSimpleName();
    /**
     * Values of the fifth part of an entry, matched in onClickEvent: NO_CLICK drops the click,
     * AUTO_CLICK goes only to customerItemCallback, and DEFAUT_CLICK goes only to onItemClick.
     */
    public interface CheckConstants{
        String NO_CLICK="0";
        String AUTO_CLICK="1";
        String DEFAUT_CLICK="2";
    }
    /**
     * One entry per row, in row order; getItemCount returns its length, so the row count is fixed
     * by the resource given to the constructor.
     */
    protected String[] fields ;
    /**
     * View visibility constant applied to each row's arrow image on bind.
     */
    protected int arrowStatus = View.GONE;
    /**
     * Field name to current string value; two entries naming the same field share one slot here,
     * and so share a value.
     */
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Per-field watcher cache, so each field name gets one WatchEditCallback that is reused across
     * binds and holders.
     */
    private HashMap<String,WatchEditCallback> watchHashMap = new HashMap<>();
    /**
     * Per-field focus listener cache, built lazily next to the watchers.
     */
    private HashMap<String,View.OnFocusChangeListener> focusMap = new HashMap<>();
    private CustomerEventAdapterCallback customerItemCallback ;
    public TitleAndMultiAdapter(Context context,int stringArrayId){
        this.context = context;
        fields = context.getResources().getStringArray(stringArrayId);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_left_tv_right_multi;
    }

    @Override
    public int getItemCount() {
        return fields.length;
    }

    @Override
    public void onBindViewHolder(SimpleRecycleViewHodler holder, final int position) {
        LinearLayout linearLayout = getWidget(holder, R.id.lin_mian);
        // The listener keeps the position given at this bind.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickEvent(position);
            }
        });
        settingLinearLayout(linearLayout,position);
        ImageView imageView = getWidget(holder,R.id.iv_arrow);
        imageView.setVisibility(arrowStatus);
        bindImageView(position,imageView);
        TextView title = getWidget(holder,R.id.tv_title);
        bindTitle(position,title);
        bindValue(position,getWidget(holder,R.id.ed_value_right),getWidget(holder,R.id.tv_value_right),getWidget(holder,R.id.sp_value_right),getWidget(holder,R.id.ed_to_ed),getWidget(holder,R.id.multi_cb));
    }

    /**
     * Builds an ItemBean from the entry's title, field name and, when present, style, then routes
     * the click by part count. The entry needs at least two parts, since tmpArr[1] is read
     * unchecked.
     */
    public void onClickEvent(int postion){
        String[] tmpArr = parseMaohao(fields[postion]);
        ItemBean<T> itemBean = new ItemBean<>();
        itemBean.setTitle(tmpArr[0]);
        itemBean.setName(tmpArr[1]);
        if (tmpArr.length>2){ // 样式不为空
            itemBean.setStyle(tmpArr[2]);
        }
        // With five or more parts the fifth part alone decides. For example, an entry whose fifth
        // part is "2" calls only onItemClick, even when customerItemCallback is set, and any value
        // outside the three constants drops the click.
        if (tmpArr.length> 4){ // 扩展点击事件
            String extentClick = tmpArr[4];
            switch (extentClick){
                case CheckConstants.NO_CLICK:
                    break;
                case CheckConstants.AUTO_CLICK:
                    if (customerItemCallback!=null){
                        customerItemCallback.doCustomerEvent(postion,itemBean,t);
                    }
                    break;
                case CheckConstants.DEFAUT_CLICK:
                    if (onItemClick!=null){
                        onItemClick.onItemClick(postion,t);
                    }
                    break;
                default:
                    break;
            }
        }else{
            if (customerItemCallback!=null){
                customerItemCallback.doCustomerEvent(postion,itemBean,t);
            }else{
                if (onItemClick!=null){
                    onItemClick.onItemClick(postion,t);
                }
            }
        }

    }

    public void settingLinearLayout(LinearLayout linearLayout,int postion){

    }

    public void bindImageView(int postion,ImageView imageView){

    }

    /**
     * The title is the first part of the entry.
     */
    public void bindTitle(int postion, TextView title){
        title.setText(parseMaohao(fields[postion])[0]);
    }
    /**
     * Hides all five value widgets first because a recycled holder may still show the widget of
     * another style, then shows only the one the style picks; a style matched by no case leaves
     * all five hidden. The entry needs at least three parts, because tmpArr[2] is read without a
     * length check.
     */
    public synchronized void bindValue(int postion, final EditText editText , final TextView textView, CustomSpinner customSpinner, final EditToEdit editToEdit,final MultiCheckBox multiCheckBox){
        String[] tmpArr = parseMaohao(fields[postion]);
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        customSpinner.setVisibility(View.GONE);
        editToEdit.setVisibility(View.GONE);
        multiCheckBox.setVisibility(View.GONE);
        switch (tmpArr[2]){
            // All these styles share the read-only text display.
            case UIStyleConstants.TEXTVIEW: // 平淡textview
            case UIStyleConstants.DATE:
            case UIStyleConstants.SALARY_DIALOG:
            case UIStyleConstants.DEGREE_DIALOG:
            case UIStyleConstants.SEX_DIALOG:
            case UIStyleConstants.JOBSTYLE_DIALOG:
            case UIStyleConstants.ARRIVEDTIME_DIALOG:
            case UIStyleConstants.WORKPALCE_DIALOG:
            case UIStyleConstants.CURRENTSTATUS_DIALOG:
            case UIStyleConstants.WOEKTIME_DIALOG:
            case UIStyleConstants.POLICITALSTATUS_DIALOG:
            case UIStyleConstants.HOUSEHOLDREGISTERCATEGORY_DIALOG:
            case UIStyleConstants.STAFFCATEGORIES_DIALOG:
            case UIStyleConstants.MARITALSTATUS_DIALOG:
            case UIStyleConstants.NATIONALITYNATION_DIALOG:
            case UIStyleConstants.PROPERTY_DIALOG:
            case UIStyleConstants.INDUSTRYSTRUCTURE_DIALOG:
            case UIStyleConstants.WORKSHIFT:
            case UIStyleConstants.GRADE:
            case UIStyleConstants.WORKTYPE_DIALOG:
            case UIStyleConstants.PROFESSIONAL:
            case UIStyleConstants.NUMS:
                textView.setVisibility(View.VISIBLE);
                settingTvValue(textView,postion);
                break;
            case UIStyleConstants.EDITVIEW: // edittext
                editText.setVisibility(View.VISIBLE);
                settingEdValue(editText,postion);
                break;
            case UIStyleConstants.SPINNER: // spinner
                customSpinner.setVisibility(View.VISIBLE);
                settingSpinner(customSpinner,postion);
                break;
            case UIStyleConstants.EDIT2EDIT: // 两个edit
                editToEdit.setVisibility(View.VISIBLE);
                bindChildrenEdit2EditValue(editToEdit,postion);
                break;
            case UIStyleConstants.MULTICHECKBOX: // 多项选择
                multiCheckBox.setVisibility(View.VISIBLE);
                bindChildrenMultiCheckBoxValue(multiCheckBox,postion);
                break;
        }
    }

    /**
     * Always reads the bean, never the map, and then overwrites the map entry with that value, so
     * a text row's map value is whatever the bean held at its last bind.
     */
    public synchronized void settingTvValue(TextView textView, int postion){
        String[] tmpArr = parseMaohao(fields[postion]); // 名称：字段：样式
        String fieldNameInBean = tmpArr[1]; //   因为是textView 所以直接取值就好
        String fieldValue = (String) RefieldtUtils.getFieldValue(t,fieldNameInBean);
        if (TextUtils.isEmpty(fieldValue)){
            fieldValue = "";
        }
        // 设置hint文本
        if (tmpArr.length>3){
            String hintStr = tmpArr[3]; // 文子段名称
            if (!TextUtils.isEmpty(hintStr)){
                // The hint part is a string resource name looked up at run time; a result of zero
                // or less counts as not found and leaves the hint unchanged.
                int hintId = BaseUIModuleManager.getInstance().getResourceStringField(hintStr);
                if (hintId>0){
                    textView.setHint(context.getResources().getString(hintId));
                }
            }
        }

        textView.setText(fieldValue);

        map.put(fieldNameInBean,fieldValue); // 最开始的值放入
    }

    /**
     * Unlike text rows, a value already in the map wins over the bean, so rebinding a row shows
     * the map's value rather than the bean's. A null or empty result becomes "" before both
     * setText and the map put.
     */
    public synchronized  void settingEdValue(EditText editText, int postion){
        String[] tmpArr = parseMaohao(fields[postion]); // 名称：字段：样式
        final String fieldNameInBean = tmpArr[1];
        String fieldValue = "";
        if (map.get(fieldNameInBean)!=null){ // 只能通过自带的get方法
            fieldValue = map.get(fieldNameInBean);
        }else{
            fieldValue = (String) RefieldtUtils.getFieldValue(t,fieldNameInBean);
        }

        if (watchHashMap.get(fieldNameInBean)==null){
            watchHashMap.put(fieldNameInBean,new WatchEditCallback(map,fieldNameInBean));
        }
        // addTextChangedListener adds the listener rather than replacing it, so the watcher of the
        // row's earlier binding is taken off first. The watcher instance is shared per field, so
        // keying it by name stops a fresh object from being made on each bind.
        EditToEdit.replaceWatcher(editText, watchHashMap.get(fieldNameInBean));

        // Built once per field, the listener looks up the field's watcher when focus changes and
        // passes the focus state to setChange.
        if (focusMap.get(fieldNameInBean)==null){
            focusMap.put(fieldNameInBean,new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    watchHashMap.get(fieldNameInBean).setChange(b);
                }
            });
        }
        editText.setOnFocusChangeListener(focusMap.get(fieldNameInBean));
        if (TextUtils.isEmpty(fieldValue)){
            fieldValue = "";
        }

        // 设置hint文本
        if (tmpArr.length>3){
            String hintStr = tmpArr[3]; // 文子段名称
            if (!TextUtils.isEmpty(hintStr)){
                int hintId = BaseUIModuleManager.getInstance().getResourceStringField(hintStr);
                if (hintId>0){
                    editText.setHint(context.getResources().getString(hintId));
                }
            }
        }

        editText.setText(fieldValue);

        map.put(fieldNameInBean,fieldValue); // 最开始的值放入

    }
    /**
     * The entry needs at least four parts here, since the fourth names the string-array resource
     * that supplies the choices.
     */
    public synchronized  void settingSpinner(CustomSpinner customSpinner, int postion){
        String[] tmpArr = parseMaohao(fields[postion]); // 名称：字段：样式
        String fieldNameInBean = tmpArr[1];
        String fieldValue = (String) RefieldtUtils.getFieldValue(t,fieldNameInBean);

        String resourceName = tmpArr[3];
        int resourceId = BaseUIModuleManager.getInstance().getResourceArrayField(resourceName);
        // When the array is not found, the spinner gets no values and no selection listener, but
        // the map still receives the bean value below.
        if (resourceId>0){
            final String[] values = context.getResources().getStringArray(resourceId);
            customSpinner.initializeStringValues(values); // 设置值
            // Opens on the bean value, so the spinner's own report of its selection at layout
            // keeps that value instead of the first choice.
            customSpinner.setSelection(Math.max(0, Arrays.asList(values).indexOf(fieldValue)));
            customSpinner.setOnItemSelectedListener(new SpinnerSelectItemCallback(values,map,fieldNameInBean));
        }

        if (TextUtils.isEmpty(fieldValue)){
            fieldValue = "";
        }
        // The bean value is also shown as the prompt text.
        customSpinner.setPrompt(fieldValue);
        map.put(fieldNameInBean,fieldValue); // 最开始的值放入
    }

    /**
     * The second part holds two field names split by parseXiegang. The local array shadows the
     * class field fields, so in this method fields[0] and fields[1] are those two names, not row
     * entries.
     */
    public synchronized void bindChildrenEdit2EditValue(EditToEdit editToEdit,int postion){
        String[] tmpArr = parseMaohao(fields[postion]);
        String fContent = tmpArr[1];
        final String[] fields = parseXiegang(fContent);
        if (watchHashMap.get(fields[0]) == null)
            watchHashMap.put(fields[0], new WatchEditCallback(map, fields[0]));
        if (watchHashMap.get(fields[1]) == null)
            watchHashMap.put(fields[1], new WatchEditCallback(map, fields[1]));
        editToEdit.setWacth2Listener(watchHashMap.get(fields[0]), watchHashMap.get(fields[1]));
        if (focusMap.get(fields[0]) == null){
            focusMap.put(fields[0], new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    watchHashMap.get(fields[0]).setChange(hasFocus);
                }
            });
        }

        if (focusMap.get(fields[1]) == null){
            focusMap.put(fields[1], new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    watchHashMap.get(fields[1]).setChange(hasFocus);
                }
            });
        }
        editToEdit.setFocusChangeListener(focusMap.get(fields[0]),focusMap.get(fields[1]));

        // Each side prefers its map value over the bean and falls back to "" when empty. Unlike
        // the other edit paths, this method puts nothing into map itself.
        String[] fieldValue = new String[]{  "",  ""};
        if (map.get(fields[0])!=null){
            fieldValue[0] = map.get(fields[0]);
        }else{
            fieldValue[0] = (String) RefieldtUtils.getFieldValue(t,fields[0]);
        }

        if (TextUtils.isEmpty(fieldValue[0])){
            fieldValue[0] = "";
        }

        if (map.get(fields[1])!=null){
            fieldValue[1] = map.get(fields[1]);
        }else{
            fieldValue[1] = (String) RefieldtUtils.getFieldValue(t,fields[1]);
        }

        if (TextUtils.isEmpty(fieldValue[1])){
            fieldValue[1] = "";
        }
        // Fixed word shown between the two edits.
        editToEdit.setCenterText("到");
        editToEdit.setContent(fieldValue);

    }

    /**
     * The bean value is a list of flags split by parseDouHao, and the map is not touched here.
     */
    public synchronized void bindChildrenMultiCheckBoxValue(MultiCheckBox multiCheckBox,int postion){
        String[] tmpArr = parseMaohao(fields[postion]); // 名称：字段：样式
        String fieldNameInBean = tmpArr[1];
        String fieldValue = (String) RefieldtUtils.getFieldValue(t,fieldNameInBean);

        // Ticks of the row's earlier binding are cleared first.
        multiCheckBox.clearChecks();
        // Boxes are 1-based: flags "1","0","1" check boxes 1 and 3, and any flag other than "1"
        // leaves its box unchecked.
        if (!TextUtils.isEmpty(fieldValue)){
            String[] strValues = parseDouHao(fieldValue);
            if (strValues!=null){
                for (int i=0;i<strValues.length;i++){
                    if ("1".equals(strValues[i])){
                        multiCheckBox.setCheck(i+1,true);
                    }
                }
            }
        }

        // Box 6 is hidden on every bind, and labels always come from R.array.wuxian_title
        // regardless of the entry.
        multiCheckBox.setCbVisible(6,View.GONE); // 隐藏第6个
        multiCheckBox.setText(context.getResources().getStringArray(R.array.wuxian_title));

    }

    /**
     * Writes each map entry into t by reflection as a string and returns that same t. Fields
     * absent from the map keep their bean values, so the rows must have been bound before this
     * call for their values to be copied.
     */
    public T getStringValue(){
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String,String> entry = (Map.Entry<String, String>) iterator.next();
            String fieldName = entry.getKey();
            String fieldValue = entry.getValue();

            RefieldtUtils.setFieldValue(t,fieldName,fieldValue);

        }
        return t;
    }

    /**
     * Applied in onBindViewHolder, so rows already bound change only when they are bound again.
     */
    public void setArrowStatus(int arrowStatus) {
        this.arrowStatus = arrowStatus;
    }

    /**
     * When set, it receives every click on entries with four parts or fewer, plus clicks whose
     * mode is AUTO_CLICK.
     */
    public void setCustomerItemCallback(CustomerEventAdapterCallback customerItemCallback) {
        this.customerItemCallback = customerItemCallback;
    }

}
