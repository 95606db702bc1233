/*
 * Sends debug-level messages to logcat under a single fixed tag.
 */
package com.lc.liblogs;

import android.util.Log;

public class LogsTagUtil {
    private static final String TAG = "tagtagtag";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
