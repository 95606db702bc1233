/*
 * Single shared manager that turns resource names into ids by asking the registered listener, and
 * returns 0 when none is registered.
 */
package com.lc.baseui.module.ui;

import com.lc.baseui.module.BaseModuleManager;

/**
 * desc UI 模块管理：通过宿主注册的 BaseUiRegisterListener 把资源名称转换为资源 id
 */
public class BaseUIModuleManager extends BaseModuleManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final BaseUIModuleManager instance = new BaseUIModuleManager();

    public static BaseUIModuleManager getInstance() {
        return instance;
    }

    /**
     * @return 字符串资源 id，没有注册或没有该资源时为 0
     */
    public int getResourceStringField(String contextName) {
        BaseUiRegisterListener listener = getListener();
        return listener == null ? 0 : listener.getResourceStringField(contextName);
    }

    /**
     * @return 数组资源 id，没有注册或没有该资源时为 0
     */
    public int getResourceArrayField(String contextName) {
        BaseUiRegisterListener listener = getListener();
        return listener == null ? 0 : listener.getResourceArrayField(contextName);
    }

    private BaseUiRegisterListener getListener() {
        // registerListener comes from BaseModuleManager; instanceof is false for null, so a
        // missing listener and a listener of another kind both yield null here.
        return registerListener instanceof BaseUiRegisterListener ? (BaseUiRegisterListener) registerListener : null;
    }
}
