/*
 * Builds the absolute path for a new camera photo from the camera cache folder and a file name
 * made from the current time.
 */
package com.lc.baseui.constants;

import android.content.Context;

import com.lc.baseui.tools.data.CachePathUtil;
import com.lc.baseui.tools.date.SimpleDateUtil;

import java.io.File;

/**
 * 公用方法定义
 */

public class CommonMethodConstants implements FileConstants {

    public static String createImgFilePath(Context context) {
        String time = SimpleDateUtil.getStrFromLong(System.currentTimeMillis(), SimpleDateUtil.FORMART_THREE);
        File file = CachePathUtil.getCacheDirForFilePath(context, CACHE_CAMERA_DIR + File.separator + time + IMG_FORMART_JPG_DIAN);
        // The name is CACHE_CAMERA_DIR, a separator, the formatted time and ".jpg"; null is
        // returned when no cache file can be obtained, so callers must check it.
        if (file != null) {
            return file.getAbsolutePath();
        }
        return null;
    }

}
