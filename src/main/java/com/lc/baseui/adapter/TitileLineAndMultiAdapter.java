/*
 * Makes ordinary rows show their right-hand content on a white background, and header rows hide
 * that content on a grey background. Both methods set a value in each branch, so a recycled holder
 * never keeps the look of its earlier row.
 */
package com.lc.baseui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lc.baseui.R;
import com.lc.baseui.constants.UIStyleConstants;
import com.lc.librefreshlistview.holder.SimpleRecycleViewHodler;

/**
 * Rows whose parsed entry has the HIDDEN style as its third part are treated as header lines.
 */
public class TitileLineAndMultiAdapter<T> extends TitleAndMultiAdapter<T> {

    public TitileLineAndMultiAdapter(Context context, int filedId) {
        super(context, filedId);
    }

    @Override
    public void onBindViewHolder(SimpleRecycleViewHodler holder, int position) {
        // The base binding runs first, so the visibility set here is the last one applied to the
        // right-hand content.
        super.onBindViewHolder(holder, position);
        RelativeLayout rel_right = getWidget(holder, R.id.rel_right_content);
        setRelativeRight(rel_right, position);
    }

    private void setRelativeRight(RelativeLayout rel_right, int position) {
        // parseMaohao splits the row's field entry, and part 2 decides between a header and an
        // ordinary row.
        String[] data = parseMaohao(fields[position]);
        if (UIStyleConstants.HIDDEN.equals(data[2])) {
            rel_right.setVisibility(View.GONE);
        } else {
            rel_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void settingLinearLayout(LinearLayout ll, int position) {
        // Both branches set a background, so a reused row does not keep a header's grey.
        String[] data = parseMaohao(fields[position]);
        if (UIStyleConstants.HIDDEN.equals(data[2])) {
            ll.setBackgroundResource(R.color.bg_main_grey);
        } else {
            ll.setBackgroundResource(R.color.bg_main_white);
        }
    }
}
