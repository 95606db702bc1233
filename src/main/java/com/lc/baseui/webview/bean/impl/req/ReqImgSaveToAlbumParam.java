/*
 * js request to save an image to the album; it adds the image address to the callback method name
 * it inherits.
 */
package com.lc.baseui.webview.bean.impl.req;

import com.lc.baseui.webview.bean.BaseReqJsTransAndroidObjectParam;

/**
 * 接受js 传入的数据，有关图片保存到相册
 */
public class ReqImgSaveToAlbumParam extends BaseReqJsTransAndroidObjectParam {
  private String imgUrl;

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(final String imgUrl) {
    this.imgUrl = imgUrl;
  }
}
