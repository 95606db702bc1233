/*
 * Turns the outcome of native actions into a response object and sends it to a JavaScript function
 * in the web view. Those actions are camera capture, album picking, saving an image to the album
 * and downloading a file. Each callback first reads the callback function name that the JS
 * interface service stored when the page made its request, so that name must be recorded before a
 * result arrives. Success results carry a file path and that file's Base64 content, while failures
 * and cancellations carry a code and message from the response-code enums. The two save callbacks
 * post their work to the UI thread, so they may be called from any thread.
 */
package com.alveren.eagle.h5.service;

import android.app.Activity;
import android.content.Context;

import com.alveren.eagle.h5.bean.resp.RepJsDownloadSaveToLocalBean;
import com.alveren.eagle.h5.constants.MainJsResponseCode;
import com.lc.baseui.constants.CommonMethodConstants;
import com.lc.baseui.tools.Base64Convert;
import com.lc.baseui.tools.FileUtil;
import com.lc.baseui.tools.bitmap.CameraBitmapUtil;
import com.lc.baseui.webview.BaseAndroidCallbackJsService;
import com.lc.baseui.webview.BaseJsInterfaceAndroidService;
import com.lc.baseui.webview.bean.BaseAndroidCallbackJsObjectParam;
import com.lc.baseui.webview.bean.impl.resp.RespJsBrowserPhotoBean;
import com.lc.baseui.webview.bean.impl.resp.RespJsCameraBean;
import com.lc.baseui.webview.constants.CommonJsResponseCode;
import com.lc.libwebview.customer.X5WebView;

/**
 * 主Activity Js回调Android实现类
 */
public class MainActivityCallbackJsServiceImpl extends BaseAndroidCallbackJsService {

    /**
     * The JS interface service cast to its concrete type. It supplies the pending callback name
     * and the camera file path. When it is null, every callback method returns without notifying
     * the page.
     */
    private MainJsInterfaceAndroidServiceImpl mainJsInterfaceAndroidService;

    public MainActivityCallbackJsServiceImpl(Context context,
                                          X5WebView mWebView,
                                          BaseJsInterfaceAndroidService jsAndroidService) {
        super(mWebView);
        // The context field is inherited. It is later cast to Activity for runOnUiThread and used
        // to build image paths, so it must be an Activity.
        this.context = context;
        // The cast throws ClassCastException if another service implementation is passed, while a
        // null argument stays null and turns every callback into a no-op.
        mainJsInterfaceAndroidService = (MainJsInterfaceAndroidServiceImpl) jsAndroidService;
    }

    /**
     * 通过相机调用回调
     */
    public void callbackIntentCamera(int resultCode) {
        if (null == mainJsInterfaceAndroidService) {
            return ;
        }
        // This is the name most recently stored on the interface service, so a newer request made
        // meanwhile would have replaced it.
        String callbackJsMethod = mainJsInterfaceAndroidService.getmCallbackJsMethod();
        BaseAndroidCallbackJsObjectParam errObj = null;
        // Only RESULT_OK and RESULT_CANCELED produce a callback, and any other result code returns
        // without sending anything to the page.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String filePath = mainJsInterfaceAndroidService.getCameraFilePath();
                RespJsCameraBean cameraRespBean = new RespJsCameraBean();
                cameraRespBean.setFilePath(filePath);
                // The whole captured file is encoded to Base64 and sent together with its path.
                String base64 = Base64Convert.fileToBase64(filePath);
                cameraRespBean.setBase64Datas(base64);
                // Despite its name, errObj holds the success payload in this branch.
                errObj = createAndroidCallJsObjForSuccess(cameraRespBean);
                break;
            case Activity.RESULT_CANCELED:
                errObj = createAndroidCallJsObjForError(
                        CommonJsResponseCode.CameraCode.Camera_TAKE_PHONE_CANCLE.getCode(),
                        CommonJsResponseCode.CameraCode.Camera_TAKE_PHONE_CANCLE.getMsg());
                break;
            default:
                return ;
        }
        // The base class delivers the built object to the JS function named by callbackJsMethod.
        commonCallJsMethod(errObj, callbackJsMethod, null);
    }

    /**
     * 通过浏览器图片调用回调
     */
    public void callbackBrowserPhotoAlbum(int resultCode, String copyFilePath) {
        if (null == mainJsInterfaceAndroidService) {
            return ;
        }
        RespJsBrowserPhotoBean browserPhotoBean = null;
        BaseAndroidCallbackJsObjectParam errObj = null;
        String callbackJsMethod = mainJsInterfaceAndroidService.getmCallbackJsMethod();
        switch (resultCode) {
            case Activity.RESULT_OK:
                browserPhotoBean = new RespJsBrowserPhotoBean();
                // A new image path is generated from the context, and the picked file is copied
                // there so compression works on the copy rather than on the source file.
                String filePath = CommonMethodConstants.createImgFilePath(context);
                //复制到指定路径下
                boolean isCopySuccess = FileUtil.copytoFile(copyFilePath, filePath);
                //进行压缩
                CameraBitmapUtil.compressBitmap(filePath);
                // Compression has already run whatever the copy result was. Only a successful copy
                // yields the path and Base64 data, and otherwise the copy-error code and message
                // are sent.
                if (isCopySuccess) {
                    browserPhotoBean.setFilePath(filePath);
                    String base64 = Base64Convert.fileToBase64(filePath);
                    browserPhotoBean.setBase64Datas(base64);
                    errObj = createAndroidCallJsObjForSuccess(browserPhotoBean);
                } else {
                    errObj = createAndroidCallJsObjForError(
                            CommonJsResponseCode.BrowserPhotoCode.PHOTO_BROWSER_COPY_ERROR.getCode(),
                            CommonJsResponseCode.BrowserPhotoCode.PHOTO_BROWSER_COPY_ERROR.getMsg());
                }
                break;
            case Activity.RESULT_CANCELED:
                // Cancelling the picker is reported to the page as an error with the cancel code.
                errObj = createAndroidCallJsObjForError(
                        CommonJsResponseCode.BrowserPhotoCode.PHOTO_BROWSER_CANCLE.getCode(),
                        CommonJsResponseCode.BrowserPhotoCode.PHOTO_BROWSER_CANCLE.getMsg());
                break;
            default:
                return ;
        }
        commonCallJsMethod(errObj, callbackJsMethod, null);
    }

    /**
     * 图片保存到手机相册回调
     */
    public void callbackImgSaveToPhoneAlbum(final int errorCode) {
        // This is checked on the calling thread, before the work is posted to the UI thread.
        if (null == mainJsInterfaceAndroidService) {
            return ;
        }
        ((Activity)(context)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback name is read when the runnable executes on the UI thread, not when
                // this method is called.
                String callbackJsMethod = mainJsInterfaceAndroidService.getmCallbackJsMethod();
                BaseAndroidCallbackJsObjectParam errObj = null;
                // FAIL, DOWN_ERROR and FILE_ERROR each map to their own code and message. Any
                // other value, such as CODE_SUCCESS from the download listener, is treated as
                // success.
                if (errorCode == MainJsResponseCode.SaveImgPhone.FAIL.getCode()) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveImgPhone.FAIL.getCode(),
                            MainJsResponseCode.SaveImgPhone.FAIL.getMsg());
                } else if (errorCode == MainJsResponseCode.SaveImgPhone.DOWN_ERROR.getCode()) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveImgPhone.DOWN_ERROR.getCode(),
                            MainJsResponseCode.SaveImgPhone.DOWN_ERROR.getMsg());
                } else if (errorCode == MainJsResponseCode.SaveImgPhone.FILE_ERROR.getCode()) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveImgPhone.FILE_ERROR.getCode(),
                            MainJsResponseCode.SaveImgPhone.FILE_ERROR.getMsg());
                } else {
                    // Saving to the album returns no payload, so success carries a null data
                    // object.
                    errObj = createAndroidCallJsObjForSuccess(null);
                }
                commonCallJsMethod(errObj, callbackJsMethod, null);
            }
        });
    }

    /**
     * 下载文件保存到本地回调
     */
    public void callbackDownloadSaveToLocal(final int errorCode, final String filePath) {
        if (null == mainJsInterfaceAndroidService) {
            return ;
        }
        ((Activity)(context)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String callbackJsMethod = mainJsInterfaceAndroidService.getmCallbackJsMethod();
                BaseAndroidCallbackJsObjectParam errObj = null;
                // This uses the same mapping as the album callback but with the SaveToLocal codes,
                // and any unmatched code counts as success.
                if (MainJsResponseCode.SaveToLocal.FILE_ERROR.getCode() == errorCode) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveToLocal.FILE_ERROR.getCode(),
                            MainJsResponseCode.SaveToLocal.FILE_ERROR.getMsg());
                } else if (MainJsResponseCode.SaveToLocal.DOWN_ERROR.getCode() == errorCode) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveToLocal.DOWN_ERROR.getCode(),
                            MainJsResponseCode.SaveToLocal.DOWN_ERROR.getMsg());
                } else if (MainJsResponseCode.SaveToLocal.FAIL.getCode() == errorCode) {
                    errObj = createAndroidCallJsObjForError(MainJsResponseCode.SaveToLocal.FAIL.getCode(),
                            MainJsResponseCode.SaveToLocal.FAIL.getMsg());
                } else {
                    // On success the downloaded file at filePath is read back and Base64-encoded.
                    // In the shown callers, a null filePath is only ever passed with FILE_ERROR or
                    // DOWN_ERROR, which never reach this branch.
                    RepJsDownloadSaveToLocalBean respJsBean = new RepJsDownloadSaveToLocalBean();
                    respJsBean.setFilePath(filePath);
                    String base64 = Base64Convert.fileToBase64(filePath);
                    respJsBean.setBase64Datas(base64);
                    errObj = createAndroidCallJsObjForSuccess(respJsBean);
                }
                commonCallJsMethod(errObj, callbackJsMethod, null);
            }
        });
    }
}
