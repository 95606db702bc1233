/*
 * Data returned to js after taking a photo: the file path and the file's Base64 text, both null
 * until set.
 */
package com.lc.baseui.webview.bean.impl.resp;

/**
 * 拍照后回传给 js 的数据：文件路径与文件的 Base64
 */
public class RespJsCameraBean {
  private String filePath;
  private String base64Datas;

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(final String filePath) {
    this.filePath = filePath;
  }

  public String getBase64Datas() {
    return base64Datas;
  }

  public void setBase64Datas(final String base64Datas) {
    this.base64Datas = base64Datas;
  }
}
