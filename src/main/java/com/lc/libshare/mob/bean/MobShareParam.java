/*
 * Immutable share content: title, title link, text, image address and link. All five are strings,
 * so passing them in the wrong order still compiles; ReqPlatformShareParam.create lists them in
 * constructor order.
 */
package com.lc.libshare.mob.bean;

/**
 * 分享内容
 */
public class MobShareParam {
    private final String title;
    private final String titleUrl;
    private final String text;
    private final String imgUrl;
    private final String url;

    public MobShareParam(String title, String titleUrl, String text, String imgUrl, String url) {
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
