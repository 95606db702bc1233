/*
 * Builds unique paths for downloaded files under cache directories. Each path joins a directory
 * constant, a random UUID with its dashes removed, and an extension, then resolves the result
 * through ExternalPathUtil. Each method returns the absolute path, or null when the resolver gives
 * no file.
 */
package com.lc.module.file;

import com.lc.baseui.constants.FileConstants;
import com.lc.baseui.tools.data.ExternalPathUtil;

import java.io.File;
import java.util.UUID;

public class FileModuleManager {

    /**
     * url must be non-null. Only a ".jpg" ending yields ".jpg"; anything else, including ".jpeg"
     * or ".JPG", yields ".png".
     */
    public static String welcomImgFile(String url,int status){
        String type = ".png";
        if(url.endsWith(".jpg")){
            type = ".jpg";
        }
        StringBuffer stringBuffer = new StringBuffer();

        // Prefixes the status with "0": a status of 3 gives "03_<uuid>", 12 gives "012_<uuid>",
        // and -1 gives "0-1_<uuid>".
        String redName= "0"+ status+"_"+ UUID.randomUUID().toString().replaceAll("-", "");
        stringBuffer.append(FileConstants.CACHE_DOWNLOAD_WELCOM_DIR).append(File.separator);
        stringBuffer.append(redName);
        stringBuffer.append(type);

        File file = ExternalPathUtil.getExternalForFilePath(stringBuffer.toString(),true);

        if (file == null){
            return null;
        }else {
            return file.getAbsolutePath();
        }
    }


    public static String commonImgFile(String url){
        String type = ".png";
        if(url.endsWith(".jpg")){
            type = ".jpg";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // With the dashes removed, the name is 32 hex characters, so paths do not collide in
        // practice.
        String redName= UUID.randomUUID().toString().replaceAll("-", "");
        stringBuffer.append(FileConstants.CACHE_DOWNLOAD_COMMON_DIR).append(File.separator);
        stringBuffer.append(redName);
        stringBuffer.append(type);
        File file = ExternalPathUtil.getExternalForFilePath(stringBuffer.toString(),true);
        if (file == null){
            return null;
        }else {
            return file.getAbsolutePath();
        }
    }


    public static String commonSaveToFile(String taskTitle){
        StringBuffer stringBuffer = new StringBuffer();
        String redName= UUID.randomUUID().toString().replaceAll("-", "");
        stringBuffer.append(FileConstants.CACHE_DOWNLOAD_COMMON_DIR).append(File.separator);
        stringBuffer.append(redName);
        stringBuffer.append(".");
        // taskTitle becomes everything after the dot: "report.pdf" gives "<uuid>.report.pdf", and
        // a null title gives "<uuid>.null".
        stringBuffer.append(taskTitle);
        File file = ExternalPathUtil.getExternalForFilePath(stringBuffer.toString(),true);
        if (file == null){
            return null;
        }else {
            return file.getAbsolutePath();
        }
    }
}
