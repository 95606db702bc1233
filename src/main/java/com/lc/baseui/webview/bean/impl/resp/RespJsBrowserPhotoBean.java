package com.lc.baseui.webview.bean.impl.resp;

/**
 * 从相册选图后回传给 js 的数据：复制后的文件路径与文件的 Base64
 */
public class RespJsBrowserPhotoBean extends RespJsCameraBean {
}
