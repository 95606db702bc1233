package com.lc.baseui.tools.bitmap;

import android.text.TextUtils;

/**
 * desc 相机工具类
 */

public class CameraBitmapUtil {

    /**
     * desc 对相机原图进行压缩
     *
     * @param imgPath 图片路径
     * @return true : 表示压缩成功
     */
    public static boolean compressBitmap(String imgPath) {
        // An empty or null path is rejected before any file work begins.
        if (TextUtils.isEmpty(imgPath)) {
            return false;
        }
        // Compresses the image in place at 720x1080 with the quality parameter set to 20.
        return BitmapImgUtil.compressBitmapAndSave(imgPath, 720, 1080, 20);
    }
}
