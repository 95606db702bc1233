/*
 * Stand-in for ShareSDK's entry point (not served by any registry): hands out a Platform that
 * shares through Android's share sheet, with the context given to MobSDK.init.
 */
package cn.sharesdk.framework;

import com.mob.MobSDK;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(MobSDK.getContext(), name);
    }
}
