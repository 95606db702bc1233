/*
 * Shows an input-style CommonDialog with a title and empty content, and hands the entered text to
 * a CustomerEventNextCallback when the right button is pressed. The callback and context from the
 * constructor are reused by each show call.
 */
package com.lc.baseui.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lc.baseui.constants.UIStyleConstants;
import com.lc.baseui.listener.adapterUI.CustomerEventNextCallback;
import com.lc.baseui.widget.dialog.CommonDialog;

/**
 * 公用dialog事件
 */
public class DialogEventImpl {
    private CustomerEventNextCallback callback;
    /*上下文*/
    private Context context;

    /**
     * 预设置一些数据,内容推送回调类
     * */
    public DialogEventImpl(CustomerEventNextCallback callback, Context context){
        this.callback = callback;
        this.context = context;
    }

    public void show(String title,final boolean isInput){
        final CommonDialog dialog = new CommonDialog(context, UIStyleConstants.EDITVIEW);
        dialog.show();
        dialog.setCommonTitle(title);
        dialog.setContent("");
        dialog.setRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = dialog.getContent();
                /*给某些输入框设置必输*/
                if(isInput && TextUtils.isEmpty(content)){
                    if(callback!=null){
                        callback.doSomething("");
                    }
                    return;
                }
                // Dismissal comes before the callback, so the callback runs with the dialog
                // already closed.
                dialog.dismiss();
                if(callback!=null){
                    callback.doSomething(content);
                }
            }
        });
    }

}
