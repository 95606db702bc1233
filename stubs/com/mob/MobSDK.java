/*
 * Stand-in for MobSDK (ShareSDK's core), which no package registry serves: it only keeps the
 * application context that the share code reads. No keys, no network.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
