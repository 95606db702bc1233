package com.lc.baseui.adapter;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.lc.baseui.module.ui.BaseUIModuleManager;
import com.lc.baseui.module.ui.BaseUiRegisterListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A caller's form definitions: string arrays that a host app would ship, served by id through
 * this context's resources and by name through the registered BaseUiRegisterListener (other
 * names fall through to the app's own resources).
 */
public class FormContext extends ContextWrapper implements BaseUiRegisterListener {

    private final Map<Integer, String[]> arrays = new HashMap<>();
    private final Map<String, Integer> names = new HashMap<>();
    private final Resources resources;

    @SuppressWarnings("deprecation")
    public FormContext(Activity base) {
        super(base);
        Resources real = base.getResources();
        // The deprecated constructor copies the real assets, metrics and configuration. Only
        // getStringArray is overridden: ids made by array() return the caller's rows, and every
        // other id goes to the real resources.
        resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                return arrays.containsKey(id) ? arrays.get(id) : super.getStringArray(id);
            }
        };
        // Registers this context as the module's listener, so name lookups from the library reach
        // the two methods below.
        BaseUIModuleManager.getInstance().initModule(this);
    }

    public int array(String name, String... rows) {
        // Ids count up from 0x7f7f0000: the first array gets 0x7f7f0000 and the second 0x7f7f0001.
        // Reusing a name maps it to the newer id, and the old id stays served.
        int id = 0x7f7f0000 + arrays.size();
        arrays.put(id, rows);
        names.put(name, id);
        return id;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public int getResourceStringField(String name) {
        return resources.getIdentifier(name, "string", getPackageName());
    }

    @Override
    public int getResourceArrayField(String name) {
        // Names registered through array() win over the app's own array resources.
        return names.containsKey(name) ? names.get(name) : resources.getIdentifier(name, "array", getPackageName());
    }
}
