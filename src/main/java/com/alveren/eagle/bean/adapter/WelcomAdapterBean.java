/*
 * Holds the local image path for one welcome page; a null path means the default image is shown.
 */
package com.alveren.eagle.bean.adapter;

/**
 * 欢迎页一页的数据：本地图片路径，为空时显示默认图片。
 */
public class WelcomAdapterBean {

    private String imgUrl;

    public WelcomAdapterBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
