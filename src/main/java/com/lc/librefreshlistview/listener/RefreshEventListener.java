package com.lc.librefreshlistview.listener;

/**
 * 刷新回调的接口
 */

public interface RefreshEventListener {

    /**
     * 滑动完成的方法
     */
    public void onCompleteRefresh();

    /**
     * 底部加载更多的接口回调
     *
     * @param isDo
     */
    public void onBottomLoadMore(boolean isDo);

    /**
     * 顶部下拉刷新的接口回调
     */
    public void onTopDownRefresh(boolean isDo);

}
