package com.alveren.eagle.h5.bean.resp;

import com.lc.baseui.webview.bean.impl.resp.RespJsCameraBean;

/**
 * 下载文件保存到本地后回传给 js 的数据：文件路径与文件的 Base64
 */
public class RepJsDownloadSaveToLocalBean extends RespJsCameraBean {
}
