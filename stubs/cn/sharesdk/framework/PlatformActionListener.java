/*
 * Stand-in for ShareSDK's PlatformActionListener (not served by any registry): told how a share
 * handed to Android's share sheet went.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
