package com.lc.baseui.constants;

/**
 * 基础常量定义类
 */
public class BaseConstants {

    /*标识请求成功*/
    public static final String HTTP_RESPONSE_SUCCESS = "1";
    /*标识请求失败*/
    public static final String HTTP_RESPONSE_ERROR = "0";

}
