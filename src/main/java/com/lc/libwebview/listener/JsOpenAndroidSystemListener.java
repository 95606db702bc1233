package com.lc.libwebview.listener;

/**
 * 打开 Android 提供的一些能力
 */

public interface JsOpenAndroidSystemListener {

}
