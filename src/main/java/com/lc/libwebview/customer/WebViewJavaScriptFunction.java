/*
 * Single-method callback that receives a string tag.
 */
package com.lc.libwebview.customer;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
