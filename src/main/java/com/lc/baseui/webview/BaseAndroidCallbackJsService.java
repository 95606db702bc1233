/*
 * Invokes JavaScript functions in an X5WebView and passes their return value back to Java. Both
 * commonCallJsMethod overloads end in loadUrl, where a raw string, or a param object serialized
 * with Gson, becomes the argument of a javascript: call. evaluateJavascript runs that call
 * asynchronously and hands the result to the optional listener. Subclasses build success or error
 * payloads with the two protected factory helpers.
 */
package com.lc.baseui.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lc.baseui.webview.bean.BaseAndroidCallbackJsObjectParam;
import com.lc.liblogs.LogsTagUtil;
import com.lc.libwebview.customer.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;

/**
 * 使用android调用js的规范
 */
public class BaseAndroidCallbackJsService {
  protected X5WebView webView;
  protected Context context;

  public BaseAndroidCallbackJsService(X5WebView webView) {
    this.webView = webView;
  }

  /**
   *
   * @param data 传给js方法的参数
   * @param callMethod 调用的是js哪个方法
   */
  public void commonCallJsMethod(String data, final String callMethod, final
  ResultJsReturnListener pickListener){
    baseCallback(data,callMethod,pickListener);
  }
  public void commonCallJsMethod(BaseAndroidCallbackJsObjectParam createObject, final String callMethod, final
  ResultJsReturnListener pickListener){
    // A null object calls the function with no arguments.
    if(createObject==null){
      baseCallback(null,callMethod,pickListener);
    }else {
      Gson gson = new Gson();
      String json = gson.toJson(createObject);
      baseCallback(json,callMethod,pickListener);
    }

  }

  protected BaseAndroidCallbackJsObjectParam createAndroidCallJsObjForSuccess(Object obj){
    return BaseAndroidCallbackJsObjectParam.createSuccess(obj);
  }
  protected BaseAndroidCallbackJsObjectParam createAndroidCallJsObjForError(int code, String msg){
    return BaseAndroidCallbackJsObjectParam.createError(code, msg);
  }


  private void baseCallback(String data, final String callMethod, final ResultJsReturnListener
      pickListener){
    loadUrl(data, callMethod, pickListener);

  }


  private void loadUrl(String data, final String callMethod, final ResultJsReturnListener pickListener) {
    // 这个使用方式，必须含有写好js
    if(TextUtils.isEmpty(callMethod)){
      LogsTagUtil.log("调用js里面的方法，没有告诉，需要回调的方法");
      return;
    }
    final String loadUrl;
    // An empty data string produces a call with no arguments, for example javascript:show().
    if(TextUtils.isEmpty(data)){
      loadUrl = "javascript:" + callMethod + "()";
    }else {
      // data is inserted verbatim as the argument expression, so it must already be valid
      // JavaScript, such as the JSON from the object overload. For example, data {"a":1} with
      // method show gives javascript:show({"a":1}).
      loadUrl = "javascript:" + callMethod + "(" + data + ")";
    }
    LogsTagUtil.log("调用js的参数："+loadUrl);

    // x5webview 采用此方法能回调，系统不能回调,因为这个方法是异步的返回数据，所有达到给回调的目的，但是低版本的可能没有这个方法
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Below KitKat nothing runs and the listener is never called. The function's result reaches
      // the listener only through this callback, never as a return value.
      webView.evaluateJavascript(loadUrl, new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String s) {
          LogsTagUtil.log("调用js里面的方法，返回的结果"+s);
          if(pickListener!=null){
            pickListener.onReceiveValue(s);
          }
        }
      });
    }
  }

  /**
   * 接收js方法返回结果的回调
   */
  public interface ResultJsReturnListener{
    /**接受回调方法中，传回的参数
     *
     * @param result instead of returnValue
     */
    public void onReceiveValue(String result);
  }

}
