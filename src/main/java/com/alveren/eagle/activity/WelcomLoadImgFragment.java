/*
 * Renders one welcome pager page from a local image file path, falling back to the bundled
 * welcom_loading drawable. newInstance stores the path, and initMainContent loads it with Picasso
 * into the layout's ImageView.
 */
package com.alveren.eagle.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alveren.eagle.R;
import com.lc.baseui.fragment.base.TitleViewPagerFragment;
import com.squareup.picasso.Picasso;

import java.io.File;

public class WelcomLoadImgFragment extends TitleViewPagerFragment {

    public static WelcomLoadImgFragment newInstance(String imgUrl) {
        WelcomLoadImgFragment fragment = new WelcomLoadImgFragment();
        fragment.imgUrl = imgUrl;
        return fragment;
    }

    private String imgUrl;

    @Override
    public void initMainContent(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img_match);
        Drawable errorDrawable = getContext().getDrawable(R.drawable.welcom_loading);
        // An empty or null path shows the fallback directly. Otherwise the path is opened as a
        // File, and Picasso shows the same fallback if loading fails.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageDrawable(errorDrawable);
        } else {
            Picasso.with(getContext()).load(new File(imgUrl)).error(errorDrawable).into(imageView);
        }
    }

    /**
     * 实现填充内容流式布局的方法
     *
     * @return
     */
    @Override
    public int getContentLayout() {
        return R.layout.layout_rel_match_img;
    }

}
