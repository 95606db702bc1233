package com.alveren.eagle.constants;

/**
 * 存放服务器URL
 *
 */
public interface URLConstants {

    /**
     * 本地资源html页面
     */
    String ASSETS_TEST_URL = "file:///android_asset/my_js_call_share_wechat.html";

    /**
     * x5浏览器调试查看网页信息的地址。
     */
    String X5_DEBUG = "http://debugtbs.qq.com";


    /**
     * 首页操作的URL地址。
     */
    String HOME_URL = "http://10.78.106.162:8080/mit-h5/#/home" ;


}
