/*
 * Base fragment that wraps subclass content in a shared layout with a header of two left buttons,
 * a centre title, and a right button and text. initView binds the header first, then inflates the
 * layout from getContentLayout into the main area, and only then passes that view to
 * initMainContent. The header starts hidden; subclasses show it with setTitleVisible and handle
 * taps by overriding onLeftClick or onRightClick.
 */
package com.lc.baseui.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.baseui.R;

/**
 * 拥有头部标题的fragment 可以设置左右图标、以及标题文本
 */
public abstract class TitleViewPagerFragment<T> extends BaseFragment {

    private final String TAG = TitleViewPagerFragment.class.getSimpleName();

    protected RelativeLayout relHeadRoot;
    protected FrameLayout fl_left_head;
    protected Button btn_left_one;
    protected Button btn_left_two;
    protected FrameLayout fl_center_head;
    protected TextView tv_title;
    protected FrameLayout fl_right_head;
    protected Button btn_right;
    protected TextView tv_right;

    /*主布局部分*/
    protected RelativeLayout rel_base_main;
    /*具体业务显示部分*/
    protected View viewMain;

    @Override
    protected int getLayout() {
        // Every subclass shares base_activity, which must contain the header and main-area ids
        // looked up below.
        return R.layout.base_activity;
    }

    @Override
    protected void initView(View view) {

        // Order matters: initMainContent receives viewMain, which initMiddleView creates, so
        // calling it earlier would pass null.
        initTitle(view);

        initMiddleView(view);

        initMainContent(viewMain);

    }

    private void initTitle(View view) {
        /*整个head部分，标题栏的显示隐藏*/
        relHeadRoot = (RelativeLayout) view.findViewById(R.id.rel__base_head_root);
        /*标题栏布局*/
        setTitleVisible(View.GONE);

        /*左边部分*/
        fl_left_head = (FrameLayout) view.findViewById(R.id.fl_left_head);
        btn_left_one = (Button) view.findViewById(R.id.btn_left_one);
        // Both left buttons share leftClick, so onLeftClick must check the view's id to tell them
        // apart.
        btn_left_one.setOnClickListener(leftClick);
        btn_left_two = (Button) view.findViewById(R.id.btn_left_two);
        btn_left_two.setOnClickListener(leftClick);

        /*中间部分*/
        fl_center_head = (FrameLayout) view.findViewById(R.id.fl_center_head);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        /*右边部分*/
        fl_right_head = (FrameLayout) view.findViewById(R.id.fl_right_head);
        btn_right = (Button) view.findViewById(R.id.btn_right);
        // The right button and right text share rightClick, so onRightClick must check the view's
        // id to tell them apart.
        btn_right.setOnClickListener(rightClick);
        tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(rightClick);
    }

    private void initMiddleView(View view) {
        /*布局*/
        rel_base_main = (RelativeLayout) view.findViewById(R.id.rel_base_main);
        /*有各个子类来完成*/
        viewMain = LayoutInflater.from(getContext()).inflate(getContentLayout(), null);
        // The view was inflated without a parent, so its XML root layout params are ignored; the
        // MATCH_PARENT params given here make it fill the main area.
        rel_base_main.addView(viewMain, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        /*为中间部分设置一个页面统一的背景色*/
        rel_base_main.setBackgroundColor(getResources().getColor(R.color.bg_main_white));
    }

    /*设置标题部分是否可见*/
    protected void setTitleVisible(int visible) {
        // relHeadRoot is bound in initTitle, so this works only once initView has run.
        relHeadRoot.setVisibility(visible);
    }

    /**
     * 获取实际的内容部分
     */
    public abstract int getContentLayout();

    /**
     * 初始化具体的内容部分
     *
     * @param mContent 内容部分的view
     */
    public abstract void initMainContent(View mContent);

    /*左边点击事件*/
    View.OnClickListener leftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards to the overridable hook; one listener instance serves every left view.
            onLeftClick(v);
        }
    };

    /*左边按键处理,子类需要重写*/
    protected void onLeftClick(View v) {
    }

    /*右边点击事件*/
    View.OnClickListener rightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Forwards to the overridable hook shared by both right views.
            onRightClick(v);
        }
    };

    /*右边按键处理,子类需要重写*/
    protected void onRightClick(View v) {
    }

}
