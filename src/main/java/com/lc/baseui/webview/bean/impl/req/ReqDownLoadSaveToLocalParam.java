/*
 * Holds the download URL and file format that JavaScript sends when asking to save a file locally,
 * alongside the callback fields inherited from the base request type.
 */
package com.lc.baseui.webview.bean.impl.req;

import com.lc.baseui.webview.bean.BaseReqJsTransAndroidObjectParam;

/**
 * 接受js 传入的数据，有关下载保存到本地
 */
public class ReqDownLoadSaveToLocalParam extends BaseReqJsTransAndroidObjectParam {
  private String downUrl;

  private String format;

  public String getDownUrl() {
    return downUrl;
  }

  public void setDownUrl(final String downUrl) {
    this.downUrl = downUrl;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(final String format) {
    this.format = format;
  }
}
