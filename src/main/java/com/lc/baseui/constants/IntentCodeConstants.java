package com.lc.baseui.constants;

/**
 * intent 跳转中所用到的requestCode的封装定义
 */
public interface IntentCodeConstants {
    /*requestCode : 打开系统相机 requestCode*/
    int INTENT_REQUEST_CODE_OPEN_CAMERA = 1010;
    /*requestCode: 打开设备的相册*/
    int INTENT_REQUEST_CODE_OPEN_PHOTO_ALBUM = 1015;
}
