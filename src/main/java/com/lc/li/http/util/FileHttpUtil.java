/*
 * Joins a directory and a file name into one absolute path, then makes sure the parent folders
 * exist and creates the file, or deletes and recreates it when asked. Empty input or an exception
 * during creation gives null.
 */
package com.lc.li.http.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件操作工具
 *
 */
public class FileHttpUtil {
    /**
     * 创建文件
     */
    public static File createFile(String mkdir, String filePath, boolean isDelete) {
        // An empty directory or name makes the join return null, and createFile then returns null
        // because of its empty check.
        String absoluteFile = createFileAbsoulte(mkdir, filePath);
        File file = createFile(absoluteFile, isDelete);
        return file;
    }

    /**
     * 创建文件
     *
     * @param absoluteFile 文件全路径
     * @param isDelete     当文件存在时，该文件是否进行删除后，进行重建
     */
    public static File createFile(String absoluteFile, boolean isDelete) {
        if (TextUtils.isEmpty(absoluteFile)) {
            return null;
        }
        File file = new File(absoluteFile);
        File mkdir = file.getParentFile();
        if (!mkdir.exists()) {
            //文件夹不存在进行创建
            mkdir.mkdirs();
        }
        try {
            // If the file exists and isDelete is false, it is kept as is, with its contents.
            if (file.exists()) {
                //文件存在时
                if (isDelete) {
                    //文件进行删除，重新创建文件
                    file.delete();
                    file.createNewFile();
                }
            } else {
                //文件不存在时，文件进行创建
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while creating is printed and null is returned, so callers must check
            // for null.
            file = null;
        }
        return file;
    }


    public static File createMkdir(String mkdir) {
        File file = new File(mkdir);
        // The directory and any missing parents are created only when absent; the File is returned
        // either way.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 组合文件名称，生成文件全路径
     */
    public static String createFileAbsoulte(String mkdir, String filePath) {
        if (TextUtils.isEmpty(mkdir)) {
            LogHttpUtil.log("error---createFileAbsoulte--TextUtils.isEmpty(mkdir)=true");
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            LogHttpUtil.log("error---createFileAbsoulte--TextUtils.isEmpty(filePath)=true");
            return null;
        }
        // A trailing separator is dropped unless the directory is just the root, so "/data/" with
        // "a.txt" gives "/data/a.txt".
        if (mkdir.endsWith(File.separator) && mkdir.length() != 1) {
            mkdir = mkdir.substring(0, mkdir.length() - 1);
        }
        // A leading separator on the name is dropped, so "/a.txt" becomes "a.txt"; a lone "/"
        // becomes empty and the result ends in a separator.
        if (filePath.startsWith(File.separator)) {
            if (filePath.length() == 1) {
                filePath = "";
            } else {
                filePath = filePath.substring(1);
            }
        }
        return mkdir + File.separator + filePath;
    }
}
