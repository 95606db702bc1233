package com.lc.baseui.listener.http;

import java.util.ArrayList;

/**
 * 用于获取网络数据后，返回到请求方法的 接口
 * <p>
 * 第一步获取数据，第二部转换类型
 * <p>
 *
 */
public interface HttpClientImplListener<T> {
    /**
     * 返回数据
     *
     * @param data
     */
    public void onSuccess(T data);

    /**
     * 返回数据
     */
    public void onSuccess(ArrayList<T> dataList);

    /**
     * Called instead of either onSuccess overload when a request fails.
     */
    public void onError(String errMsg);
}
