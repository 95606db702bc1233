/*
 * Callback pair that receives a delete request's result text or error message.
 */
package com.lc.baseui.listener.http;

public interface HttpClientDeleteListener {

	public void onHttpDeleteSuccess(String data);
	public void onHttpDeleteError(String errMsg);
	
}
