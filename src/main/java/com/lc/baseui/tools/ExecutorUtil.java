/*
 * Lazily creates one shared instance and, on first request, one fixed pool of three threads that
 * every later caller reuses.
 */
package com.lc.baseui.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单例
 * 创建固定大小的线程池
 */
public class ExecutorUtil {

    private static ExecutorUtil instance;
    private ExecutorService fixedThreadPool;

    /**
     * 按照单例模式获取实例对象
     *
     * @return
     */
    public static ExecutorUtil getInstance() {
        if (null == instance) {
            instance = new ExecutorUtil();
        }
        return instance;
    }

    /**
     * 获取固定大小（3个线程）的线程池
     *
     * @return
     */
    public ExecutorService getExecutor() {
        if (null == fixedThreadPool) {
            // Tasks submitted while all three threads are busy wait in the pool's queue.
            fixedThreadPool = Executors.newFixedThreadPool(3);
        }
        return fixedThreadPool;
    }
}
