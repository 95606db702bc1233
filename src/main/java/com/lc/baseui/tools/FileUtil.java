/*
 * Copies one file to another path through streams and returns whether the copy finished.
 */
package com.lc.baseui.tools;

import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * desc 文件工具类
 */
public class FileUtil {

    /**
     * 复制文件
     *
     * @return true : 复制成功；任一路径为空、源文件不可读或写入失败时为 false
     */
    public static boolean copytoFile(String fromFile, String toFile) {
        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            return false;
        }
        // The target is created or truncated. Try-with-resources closes both streams on success or
        // failure, and any exception, such as a missing source, becomes false.
        try (InputStream in = new FileInputStream(fromFile);
             OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
