/*
 * Bridges the hosted web page to the camera and photo album and reports their results back to it.
 * initJsInterfaceAndroidService gives the page a MainJsInterfaceAndroidServiceImpl bound to this
 * activity. The result handlers reply through one MainActivityCallbackJsServiceImpl that is
 * created lazily and shared. For the camera, the path comes from getJsOpenAndroidSystem() and the
 * photo is compressed before the album is refreshed and the page is told. For the album, the
 * superclass resolves the chosen path first.
 */
package com.alveren.eagle.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alveren.eagle.h5.service.MainActivityCallbackJsServiceImpl;
import com.alveren.eagle.h5.service.MainJsInterfaceAndroidServiceImpl;
import com.lc.baseui.tools.bitmap.CameraBitmapUtil;
import com.lc.baseui.tools.intent.IntentCommonUtil;
import com.lc.baseui.webview.BaseJsInterfaceAndroidService;

public abstract class MainJsInterfaceActivity extends WelcomActivity {

    private MainActivityCallbackJsServiceImpl mAndroidCallbackJsService;

    @Override
    public BaseJsInterfaceAndroidService initJsInterfaceAndroidService() {
        return new MainJsInterfaceAndroidServiceImpl(this) {

        };
    }

    /**
     * Builds the callback service on first use, taking the web view and the system helper as they
     * are at that moment; every later call returns that same instance.
     */
    public MainActivityCallbackJsServiceImpl getmAndroidCallbackJsService() {
        if (mAndroidCallbackJsService == null) {
            mAndroidCallbackJsService = new MainActivityCallbackJsServiceImpl(this, getX5WebView(), getJsOpenAndroidSystem());
        }
        return mAndroidCallbackJsService;
    }

    @Override
    protected String onActivityCallbackForIntentCameraCallback(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                String path = getJsOpenAndroidSystem().getCameraFilePath();
                // A successful capture reaches the page only when compressBitmap returns true for
                // the path; if compression fails there is no album refresh and no JS callback.
                if (CameraBitmapUtil.compressBitmap(path)) {
                    //发送广播，刷新相册。
                    IntentCommonUtil.broadRefreshPhoneAlbum(MainJsInterfaceActivity.this, path);
                    //回调给js，与底层无关。
                    getmAndroidCallbackJsService().callbackIntentCamera(resultCode);
                }
                break;
            // A cancelled capture skips compression and the album refresh but still reports the
            // cancel code. Any other result code sends nothing.
            case Activity.RESULT_CANCELED:
                //回调给js，与底层无关。
                getmAndroidCallbackJsService().callbackIntentCamera(resultCode);
                break;
        }
        return null;
    }


    @Override
    protected String onActivityCallbackForIntentPhotoAlbum(int resultCode, Intent data) {
        // The path is resolved before the switch so that the OK branch can check it. On OK with an
        // empty or null path nothing is sent, and on cancel the page gets the code with a null
        // path.
        String path = super.onActivityCallbackForIntentPhotoAlbum(resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                //回调给js，与底层无关。
                if (!TextUtils.isEmpty(path)) {
                    getmAndroidCallbackJsService().callbackBrowserPhotoAlbum(resultCode, path);
                }
                break;
            case Activity.RESULT_CANCELED:
                //回调给js，与底层无关。
                getmAndroidCallbackJsService().callbackBrowserPhotoAlbum(resultCode, null);
                break;
        }
        return null;
    }

}
