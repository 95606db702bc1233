/*
 * Callback pair that receives a request's result text or an error message.
 */
package com.lc.baseui.listener.http;

public interface HttpListener {

	public void onSuccess(String data);
	public void onError(String errMsg);
	
}
