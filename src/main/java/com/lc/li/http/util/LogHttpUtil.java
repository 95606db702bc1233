/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.lc.li.http.util;

import android.util.Log;

public class LogHttpUtil {
    private static final String TAG = "lib-http";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
