/*
 * Defines the folder tree under one root for stored files and the image extensions used to name
 * them; with a "/" separator, CACHE_DOWNLOAD_WELCOM_DIR resolves to "/guoren/dowload/welcom".
 */
package com.lc.baseui.constants;

import java.io.File;

/**
 * 文件存储路径
 */
public interface FileConstants {

    /*文件存储根目录*/
    String FILE_ROOT_PATH = "/guoren";

    /*相机拍下照片的存储路径*/
    String CACHE_CAMERA_DIR = FILE_ROOT_PATH + File.separator + "camera";

    /*建立图片下载的根目录*/
    String CACHE_DOWNLOAD_DIR = FILE_ROOT_PATH + File.separator + "dowload";
    /*描述图片文件*/
    String IMG_FORMART_JPG_NO_DIAN = "jpg";
    /**
     * The dotted forms are appended directly to file names, while the undotted forms hold only the
     * bare format name.
     */
    String IMG_FORMART_JPG_DIAN = ".jpg";
    String IMG_FORMART_PNG_NO_DIAN = "png";
    String IMG_FORMART_PNG_DIAN = ".png";

    /*欢迎页图片存储,下载完图片后，将下载的图片转储到此处*/
    String CACHE_DOWNLOAD_WELCOM_DIR = CACHE_DOWNLOAD_DIR + File.separator + "welcom";

    /*/是程序内部常用的图片存储，首页背景、logo*/
    String CACHE_DOWNLOAD_COMMON_DIR = CACHE_DOWNLOAD_DIR + File.separator + "common";

}
