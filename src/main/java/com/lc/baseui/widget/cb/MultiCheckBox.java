/*
 * Vertical group of six checkboxes, addressed by 1-based position.
 */
package com.lc.baseui.widget.cb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * 一组多选框，按位置（从 1 开始，1 是第一个）设置勾选、可见性与文字
 */
public class MultiCheckBox extends LinearLayout {

    /**
     * Fixed box count; positions 1 to 6 are valid, and any other position throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int BOX_COUNT = 6;

    private final CheckBox[] boxes = new CheckBox[BOX_COUNT];

    public MultiCheckBox(Context context) {
        this(context, null);
    }

    public MultiCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code after super reads the attributes, so it overrides any orientation given in
        // the layout.
        setOrientation(VERTICAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i] = new CheckBox(context);
            addView(boxes[i]);
        }
    }

    public void setCheck(int position, boolean isCheck) {
        boxes[position - 1].setChecked(isCheck);
    }

    /**
     * 清除全部勾选
     */
    public void clearChecks() {
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
    }

    public void setCbVisible(int position, int visible) {
        boxes[position - 1].setVisibility(visible);
    }

    /**
     * 依次设置每个多选框的文字
     */
    public void setText(String[] texts) {
        // Texts past the sixth are ignored, and with fewer texts the later boxes keep their old
        // text; for example, three texts set boxes 1 to 3 only.
        for (int i = 0; i < texts.length && i < BOX_COUNT; i++) {
            boxes[i].setText(texts[i]);
        }
    }
}
