/*
 * Shows one button whose label counts down once per second and ends in one of two callbacks: a
 * click calls the ActionListener and stops the count, while reaching the end calls the
 * TimeCallback. The count is a chain of delayed messages on one Handler, each carrying the seconds
 * still shown. Whichever outcome comes first clears the other's listener.
 */
package com.lc.baseui.widget.button;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lc.baseui.R;

/**
 * 公共的带计时功能的点击按钮
 * 用法：
 * 布局中加入以下代码：
 * <com.lc.baseui.widget.button.TimeButton
 * android:id="@+id/btn"
 * style="@style/common_fill" />
 */
public class TimeButton extends RelativeLayout {
    /**
     * Label pattern; its %s receives the remaining seconds as a string through String.format.
     */
    private String MSG_TEMPLATE = "跳过%s秒";

    private View view;
    private Button button;
    private Context context;
    private ActionListener actionListener;
    private TimeCallback timeCallback; //记录用户是否结束

    public TimeButton(Context context) {
        super(context);
        initView(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.widget_layout_btn_one, null);
        button = (Button) view.findViewById(R.id.btn_one);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                operateBtnOnclikc();
            }
        });
        this.addView(view);
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The full count shows at once and the first tick comes one second later. With time 3, the
     * label shows 3, then 2 after one second and 1 after two, and operateOverTime runs after three
     * seconds.
     */
    public void startTime(int time, TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
        sendMsgAboutOverTime(time);
        setlayoutTimeUi(String.valueOf(time)); //直接调用一次
    }

    public interface TimeCallback {
        void onOverTime();
    }

    public interface ActionListener {
        void onAction();
    }

    /**
     * Only labels set after this call use the new pattern, so it must accept one string argument.
     */
    public void setMSG_TEMPLATE(String MSG_TEMPLATE) {
        this.MSG_TEMPLATE = MSG_TEMPLATE;
    }

    private void removeHandler() {
        // A null token removes every pending tick, which is how a click, detaching and the end of
        // the count all stop the chain.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The countdown ends with the screen that holds the button, so no tick fires after it is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeHandler();
    }

    private final int MSG_OVER_TIME = 10;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the view, so ticks
     * update the button on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_OVER_TIME) {
                int time = msg.arg1;
                // arg1 is the value currently shown, so a tick carrying 1 ends the count instead
                // of showing 0.
                if (time == 1) {
                    operateOverTime();
                } else {
                    time = time - 1;
                    setlayoutTimeUi(String.valueOf(time));
                    sendMsgAboutOverTime(time);
                }
            }
        }
    };

    private void sendMsgAboutOverTime(int time) {
        Message msg = mHandler.obtainMessage(MSG_OVER_TIME);
        msg.arg1 = time;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    private void operateBtnOnclikc() {
        // With no listener, a click is ignored and the countdown keeps running.
        if (actionListener == null) {
            return;
        }
        synchronized (this) {
            if (actionListener != null) {
                removeHandler();
                actionListener.onAction();
                // Drops the time callback so the expiry path has nothing left to notify after a
                // click.
                timeCallback = null;
            }
        }
    }

    /**
     * 倒计时结束时调用
     */
    private void operateOverTime() {
        removeHandler();
        // Removal comes first so no tick stays pending even when nothing is notified.
        if (timeCallback == null) return;
        synchronized (this) {
            if (timeCallback != null) {
                timeCallback.onOverTime();
                // Later clicks do nothing until setOnActionListener is called again.
                actionListener = null;
            }
        }
    }

    private void setlayoutTimeUi(String time) {
        button.setText(getTextTime(time));
    }

    private String getTextTime(String time) {
        return String.format(MSG_TEMPLATE, time);
    }

}
