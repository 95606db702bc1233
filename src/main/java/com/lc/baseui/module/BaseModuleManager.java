/*
 * Holds one listener, which initModule stores for subclasses to use later.
 */
package com.lc.baseui.module;

public abstract class BaseModuleManager {

    protected BaseRegisterListener registerListener;

    public <T extends BaseRegisterListener> void initModule(T registerListener) {
        this.registerListener = registerListener;
    }


}
