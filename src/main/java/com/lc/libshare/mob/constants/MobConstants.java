/*
 * Holds the default image link used when a share gives no image.
 */
package com.lc.libshare.mob.constants;

public interface MobConstants {

    /**
     * 分享默认图片
     */
    public static final String SHARE_IMG_URL = "https://img.example/app-api/9.png";

}
