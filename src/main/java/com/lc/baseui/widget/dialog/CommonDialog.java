/*
 * Dialog with a title, a content area and two buttons. The content is either plain text or an
 * input field, chosen once by the style string. init finds all views and shows only the matching
 * content view. The setters and getContent then work on those views, and contentView picks
 * whichever one is visible.
 */
package com.lc.baseui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.baseui.R;
import com.lc.baseui.constants.UIStyleConstants;
import com.lc.baseui.widget.dialog.base.CustomerDialog;

/**
 * 公用对话框：标题、内容（UIStyleConstants.EDITVIEW 样式时内容为输入框）、左右两个按钮。
 * 设置方法需在 show() 之后调用；两个按钮默认关闭对话框。
 */
public class CommonDialog extends CustomerDialog {

    /**
     * Compared only against UIStyleConstants.EDITVIEW, so null or any other value gives the plain
     * text layout.
     */
    private final String style;
    private View root;
    private TextView tvTitle;
    private TextView tvContent;
    private EditText edContent;
    private Button btnLeft;
    private Button btnRight;

    public CommonDialog(Context context) {
        this(context, UIStyleConstants.TEXTVIEW);
    }

    public CommonDialog(Context context, String style) {
        super(context);
        this.style = style;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_common;
    }

    @Override
    public void init() {
        root = findViewById(R.id.lin_dialog_root);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvContent = findViewById(R.id.tv_dialog_content);
        edContent = findViewById(R.id.ed_dialog_content);
        btnLeft = findViewById(R.id.btn_dialog_left);
        btnRight = findViewById(R.id.btn_dialog_right);
        boolean isInput = UIStyleConstants.EDITVIEW.equals(style);
        tvContent.setVisibility(isInput ? View.GONE : View.VISIBLE);
        edContent.setVisibility(isInput ? View.VISIBLE : View.GONE);
        // Both buttons start with the dialog's own click handler.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * Choosing by visibility keeps setContent and getContent on the same view the user sees.
     */
    private TextView contentView() {
        return edContent.getVisibility() == View.VISIBLE ? edContent : tvContent;
    }

    public void setContentBackGroudResource(int resId) {
        // Every setter uses views assigned in init, so calling one earlier throws
        // NullPointerException.
        root.setBackgroundResource(resId);
    }

    public void setCommonTitleVisible(int visible) {
        tvTitle.setVisibility(visible);
    }

    public void setCommonTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        contentView().setText(content);
    }

    public String getContent() {
        return contentView().getText().toString();
    }

    public void setLeftVisible(int visible) {
        btnLeft.setVisibility(visible);
    }

    public void setRightBtnText(String text) {
        btnRight.setText(text);
    }

    public void setRightBtnClick(View.OnClickListener listener) {
        // Replaces the handler set in init, so the right button then does only what the given
        // listener does.
        btnRight.setOnClickListener(listener);
    }
}
