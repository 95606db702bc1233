package com.lc.baseui.listener.http;

/**
 * This extends the raw type, so the data passed to onSuccess is untyped Object.
 */
public interface HttpClientRefreshListener extends HttpClientImplListener {

	/**
	 * 第n次请求
	 * @param curren
	 */
	public void onCurrenPage(String curren);

	/**
	 * 请求的总的页码数
	 * @param totalPage
	 */
	public void onTotalPage(String totalPage);
	
}
