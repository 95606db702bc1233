/*
 * Exposes two JavaScript-callable native actions: saving an image from a URL into the phone album,
 * and downloading a file to local storage. Each call throttles repeated clicks, parses the JSON
 * request, stores the page's callback function name, picks a target file path, and then starts an
 * asynchronous download. The outcome is reported through the activity's callback service, which
 * reads the stored callback name at reply time. Because that name is shared state, a second
 * request made before the first finishes redirects the first request's result to the second
 * callback.
 */
package com.alveren.eagle.h5.service;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alveren.eagle.activity.MainJsInterfaceActivity;
import com.alveren.eagle.h5.constants.MainJsResponseCode;
import com.alveren.eagle.http.MainModuleHttpManager;
import com.lc.baseui.tools.intent.IntentCommonUtil;
import com.lc.baseui.webview.BaseJsInterfaceAndroidService;
import com.lc.baseui.webview.bean.BaseAndroidCallbackJsObjectParam;
import com.lc.baseui.webview.bean.impl.req.ReqDownLoadSaveToLocalParam;
import com.lc.baseui.webview.bean.impl.req.ReqImgSaveToAlbumParam;
import com.lc.li.http.listener.HttpListener;
import com.lc.liblogs.LogsTagUtil;
import com.lc.module.file.FileModuleManager;

/**
 * 主Activity JS接口实现类
 */
public class MainJsInterfaceAndroidServiceImpl extends BaseJsInterfaceAndroidService {

    /**
     * The hosting activity, used to reach its callback service when results arrive.
     */
    private MainJsInterfaceActivity mainJsInterfaceActivity;

    public MainJsInterfaceAndroidServiceImpl(Activity activity) {
        super(activity);
        // Throws ClassCastException for any Activity that is not a MainJsInterfaceActivity.
        mainJsInterfaceActivity = (MainJsInterfaceActivity) activity;
    }

    /****************native能力，主Activity独有实现*********************/
    /**
     * 图片保存到手机相册
     */
    @JavascriptInterface
    public void imgSaveToPhoneAlbum(String jsonStr) {
        // When isClickLimit returns false, the call is dropped and no JS callback is sent.
        if (!isClickLimit()) {
            return ;
        }
        LogsTagUtil.log("js call android imgSaveToPhoneAlbum():" + jsonStr);
        ReqImgSaveToAlbumParam reqParams = parseJson(ReqImgSaveToAlbumParam.class, jsonStr);
        // A null parse result clears the stored callback name and returns without replying, since
        // there is no function to call.
        if (null != reqParams) {
            setmCallbackJsMethod(reqParams.getCallbackMethod());
        } else {
            setmCallbackJsMethod(null);
            return ;
        }
        String imgUrl = reqParams.getImgUrl();
        // The target file path is derived from the image URL.
        final String filePath = FileModuleManager.commonImgFile(imgUrl);
        // An empty or null path ends the request with FILE_ERROR before any download starts.
        if (TextUtils.isEmpty(filePath)) {
            mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackImgSaveToPhoneAlbum(
                    MainJsResponseCode.SaveImgPhone.FILE_ERROR.getCode()
            );
            return ;
        }
        // On success the album is asked to rescan the new file before the page gets CODE_SUCCESS.
        // On error the listener's code and message are ignored and DOWN_ERROR is sent.
        MainModuleHttpManager.doDownLoadImg(imgUrl, filePath, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                //发送广播刷新相册
                IntentCommonUtil.broadRefreshPhoneAlbum(getActivity(), filePath);
                //请求成功，回调
                mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackImgSaveToPhoneAlbum(BaseAndroidCallbackJsObjectParam.CODE_SUCCESS);
            }

            @Override
            public void onError(int i, String s) {
                mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackImgSaveToPhoneAlbum(
                        MainJsResponseCode.SaveImgPhone.DOWN_ERROR.getCode()
                );
            }
        });
    }


    /**
     * 下载文件保存为本地文件
     */
    @JavascriptInterface
    public void downloadSaveToLocal(String jsonStr) {
        // The same click throttle applies here, and a dropped call sends no reply.
        if (!isClickLimit()) {
            return ;
        }
        LogsTagUtil.log("js call android downloadSaveToLocal():" + jsonStr);
        ReqDownLoadSaveToLocalParam reqParams = parseJson(ReqDownLoadSaveToLocalParam.class, jsonStr);
        if (null != reqParams) {
            setmCallbackJsMethod(reqParams.getCallbackMethod());
        } else {
            setmCallbackJsMethod(null);
            return ;
        }
        String downUrl = reqParams.getDownUrl();
        // The save path depends only on the requested format, not on the download URL.
        final String filePath = FileModuleManager.commonSaveToFile(reqParams.getFormat());
        if (TextUtils.isEmpty(filePath)) {
            // Null is passed as the path because no file exists yet, and the error branch in the
            // callback never reads it.
            mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackDownloadSaveToLocal(
                    MainJsResponseCode.SaveToLocal.FILE_ERROR.getCode(),
                    null
            );
            return ;
        }
        // The same filePath is handed back on success so the callback can return its path and
        // Base64 content.
        MainModuleHttpManager.doDownLoadCommon(downUrl, filePath, new HttpListener() {
            @Override
            public void onSuccess(Object o) {
                mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackDownloadSaveToLocal(
                        BaseAndroidCallbackJsObjectParam.CODE_SUCCESS,
                        filePath
                );
            }

            @Override
            public void onError(int i, String s) {
                // The listener's error code and message are replaced by DOWN_ERROR with no path.
                mainJsInterfaceActivity.getmAndroidCallbackJsService().callbackDownloadSaveToLocal(
                        MainJsResponseCode.SaveToLocal.DOWN_ERROR.getCode(),
                        null
                );
            }
        });
    }
}
