package com.lc.baseui.tools.data;

import android.os.Environment;

import com.lc.li.http.util.FileHttpUtil;
import com.lc.liblogs.LogsTagUtil;

import java.io.File;

/**
 * desc 外部存储设备 路径
 * <p>
 * sdcard/ & storage/ 在根目录下，需要先创建 一 级目录
 */

public class ExternalPathUtil {

    /**
     * sdcard 上获取文件
     *
     * @param fileName
     * @param shouldCreate
     * @return
     */
    public static File getExternalForFilePath(String fileName, boolean shouldCreate) {
        // Returns null when external storage is not mounted read/write.
        if (!isExternalMounted()) {
            return null;
        }
        String filePath = getExternalForRootPath();
        return FileHttpUtil.createFile(filePath, fileName, shouldCreate);
    }

    /**
     * 获取外部存储设备 - 根路径
     * （1）- 一般为 sdcard 卡
     * （2）- 部分设备为内存设备（在sdcard外部，供调试用）
     *
     * @return
     */
    public static String getExternalForRootPath() {
        if (!isExternalMounted()) {
            return null;
        }
        // Environment.getExternalStorageDirectory is a deprecated API on newer Android releases.
        File externalForRoot = Environment.getExternalStorageDirectory();
        if (null != externalForRoot) {
            return externalForRoot.getAbsolutePath();
        }
        LogsTagUtil.log("ExternalPathUtil----获取不到 sdcard文件");
        return null;
    }

    /**
     * 在外部存储设备 根目录 (sdcard)
     *
     * @param dirName
     * @return
     */
    public static File getExternalForMkdir(String dirName) {
        if (!isExternalMounted()) {
            return null;
        }
        // rootPath is non-null here only if the state stays mounted between the two checks.
        String rootPath = ExternalPathUtil.getExternalForRootPath();
        File externalDir = new File(rootPath, dirName);
        if (!externalDir.exists()) {
            // The mkdirs result is ignored, so the returned directory may not exist.
            externalDir.mkdirs();
        }
        return externalDir;
    }

    /**
     * 判断是否已安装外部存储设备(
     * <p>
     * 注意： SD卡的根目录是“/mnt/sdcard”，内部存储器的根目录是“/mnt/sdcard2”）
     *
     * @return true -- 已加载
     * false -- 未加载
     */
    public static boolean isExternalMounted() {
        String externalState = getExternalStorageState();
        /** MEDIA_MOUNTED 表示读/写 sd卡 */
        if (Environment.MEDIA_MOUNTED.equals(externalState)) {
            return true;
        }
        LogsTagUtil.log("ExternalPathUtil----sdk没有权限--isExternalMounted:" + externalState);
        return false;
    }

    /**
     * 获取外部存储设备(一般为sdcard卡)信息
     *
     * @return
     */
    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }
}
