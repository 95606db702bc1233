/*
 * Exposes methods that page JavaScript can call to open the camera, the image picker or
 * third-party sharing. Each entry point first passes a one-second throttle, then parses its JSON
 * argument with Gson. It records the JavaScript callback name, and for the camera a new image file
 * path, in fields the host reads back through the getters. Camera and album results arrive through
 * the activity's onActivityResult, not through these methods.
 */
package com.lc.baseui.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.lc.baseui.constants.CommonMethodConstants;
import com.lc.baseui.constants.FileConstants;
import com.lc.baseui.tools.intent.IntentCommonUtil;
import com.lc.baseui.webview.bean.BaseReqJsTransAndroidObjectParam;
import com.lc.baseui.webview.bean.impl.req.ReqPlatformShareParam;
import com.lc.liblogs.LogsTagUtil;
import com.lc.libshare.mob.manager.MobShareManager;
import com.lc.libwebview.listener.JsOpenAndroidSystemListener;

/**
 * web前端使用 android 开关文件规范（相机，图库，分享等）
 */
public class BaseJsInterfaceAndroidService implements FileConstants,
    JsOpenAndroidSystemListener {

  /**
   * Time in milliseconds of the last accepted call. All entry points share it, so a camera call
   * blocks a share call made within the same second.
   */
  private long currentClickTime = 0;

  private Activity activity;
  // 相机
  private String cameraFilePath;
  /**
   * JavaScript function name to call with the result of the current request; it is null when the
   * request named none.
   */
  private String mCallbackJsMethod;

  public BaseJsInterfaceAndroidService(Activity activity) {
    this.activity = activity;
  }

  public String getCameraFilePath() {
    return cameraFilePath;
  }

  public void setmCallbackJsMethod(String mCallbackJsMethod) {
    this.mCallbackJsMethod = mCallbackJsMethod;
  }

  public void setCameraFilePath(String cameraFilePath) {
    this.cameraFilePath = cameraFilePath;
  }

  public String getmCallbackJsMethod() {
    return mCallbackJsMethod;
  }

  /**
   * 模版面板点击拍照
   */
  @JavascriptInterface
  public void intentStartCamera(String data) {
    if (!isClickLimit()) {
      return;
    }
    LogsTagUtil.log("js call android intentStartCamera():" + data);
    BaseReqJsTransAndroidObjectParam object = parseJson(BaseReqJsTransAndroidObjectParam.class,
        data);
    // A fresh path is created on every camera call before launching, so the path read back later
    // belongs to the latest capture.
    setCameraFilePath(CommonMethodConstants.createImgFilePath(activity));
    if(object!=null){
      // A missing or empty JSON argument clears the callback name, so an older request's callback
      // is never reused.
      setmCallbackJsMethod(object.getCallbackMethod());
    }else {
      setmCallbackJsMethod(null);
    }
    IntentCommonUtil.startActionCapture(activity,cameraFilePath);
  }

  /**
   * 模版面板点击图库
   */
  @JavascriptInterface
  public void intentBrowserPhotoAlbum(String data) {
    if (!isClickLimit()) {
      return;
    }
    LogsTagUtil.log("js call android intentBrowserPhoto():" + data);
    BaseReqJsTransAndroidObjectParam object = parseJson(BaseReqJsTransAndroidObjectParam.class,
        data);
    if(object!=null){
      setmCallbackJsMethod(object.getCallbackMethod());
    }else {
      setmCallbackJsMethod(null);
    }
    IntentCommonUtil.startActionPhotoAlbum(activity);
  }

  /**
   * web 通过js调用此方法来进行分享操作
   * @param data 一些图片，文字链接等信息
   */
  @JavascriptInterface
  public void shareToThridPlatfrom(String data) {
    if (!isClickLimit()) {
      return;
    }
    LogsTagUtil.log("js call android shareToThridPlatfrom():" + data);
    ReqPlatformShareParam shareParamImpl = parseJson(ReqPlatformShareParam.class,
        data);
    // Sharing reports no result to JavaScript, so any earlier callback name is cleared.
    setmCallbackJsMethod(null);
    if (shareParamImpl != null) {
      // 进入分享
      MobShareManager.shareToPlatform(ReqPlatformShareParam.create(shareParamImpl));
    }else {
      LogsTagUtil.log("--shareToThridPlatfrom 分享调用error--");
    }
  }

  /**
   * Null or empty JSON returns null instead of an object, and callers treat that as having no
   * callback. Malformed JSON makes Gson throw.
   */
  protected  <T> T parseJson(Class<T> clazz, final String json){
    if(!TextUtils.isEmpty(json)){
      Gson gson = new Gson();
      return gson.fromJson(json, clazz);
    }
    return null;
  }


  /**
   * 限制点击 。
   *
   * @return false 表示在间隔1s内重复点击，true 表示允许本次点击
   */
  protected  boolean isClickLimit(){
    long nowDate = System.currentTimeMillis();
    // For example, if the last accepted call was at 5000 ms, a call at 5800 ms is rejected and one
    // at 6000 ms is accepted. A rejected call does not reset the timer.
    if (nowDate - currentClickTime < 1000) {
      return false;
    }
    currentClickTime = System.currentTimeMillis();
    return true;
  }


  protected Activity getActivity(){
    return activity;
  }

}
