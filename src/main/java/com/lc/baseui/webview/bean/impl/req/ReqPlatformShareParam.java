/*
 * js request to share to another platform. create copies its five strings into a MobShareParam in
 * the order that constructor expects, and needs a non-null param.
 */
package com.lc.baseui.webview.bean.impl.req;

import com.lc.baseui.webview.bean.BaseReqJsTransAndroidObjectParam;
import com.lc.libshare.mob.bean.MobShareParam;

/**
 * 接受js 传入的数据，有关分享到第三方平台
 */
public class ReqPlatformShareParam extends BaseReqJsTransAndroidObjectParam {
  private String title;
  private String titleUrl;
  private String text;
  private String imgUrl;
  private String url;

  public static MobShareParam create(ReqPlatformShareParam param) {
    return new MobShareParam(param.title, param.titleUrl, param.text, param.imgUrl, param.url);
  }
}
