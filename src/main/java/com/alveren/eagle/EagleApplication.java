/*
 * Starts the app's libraries and answers the UI module's lookups of string and array resources by
 * name. onCreate initialises the UI module manager with this application, then the share SDK, then
 * the X5 web view manager.
 */
package com.alveren.eagle;

import android.app.Application;

import com.lc.baseui.module.ui.BaseUIModuleManager;
import com.lc.baseui.module.ui.BaseUiRegisterListener;
import com.lc.libwebview.manager.X5WebViewManager;
import com.mob.MobSDK;

/**
 * 应用入口：初始化 X5 内核、分享 SDK，并向 UI 模块注册资源查找。
 */
public class EagleApplication extends Application implements BaseUiRegisterListener {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseUIModuleManager.getInstance().initModule(this);
        MobSDK.init(this);
        X5WebViewManager.init(this);
    }

    @Override
    public int getResourceStringField(String contextName) {
        // getIdentifier returns 0 when no resource has that name, the same 0 that
        // BaseUIModuleManager gives when no listener is registered.
        return getResources().getIdentifier(contextName, "string", getPackageName());
    }

    @Override
    public int getResourceArrayField(String contextName) {
        return getResources().getIdentifier(contextName, "array", getPackageName());
    }
}
