package com.alveren.eagle;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.smtt.sdk.TbsDownloader;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric starts this in place of EagleApplication (its Test-prefix rule): the app's own
 * start, then a wait for Tencent's SDK to finish the X5 core check that the start hands to its
 * own thread. Left running past the end of a test, that thread can be caught by Robolectric's
 * reset in a preferences write and keep a lock that the next test's app start needs.
 */
public class TestEagleApplication extends EagleApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // This getter only returns a thread once the app start has handed the X5 core check to it.
        // Without one there is nothing to wait for.
        HandlerThread tbsThread = TbsDownloader.getsTbsHandlerThread();
        if (tbsThread != null) {
            CountDownLatch done = new CountDownLatch(1);
            // Tasks on a looper run in order, so this countdown runs only after every task queued
            // before it, including the core check.
            new Handler(tbsThread.getLooper()).post(done::countDown);
            try {
                // The wait is capped at 30 seconds, so a stuck check slows the start instead of
                // hanging the suite.
                done.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
