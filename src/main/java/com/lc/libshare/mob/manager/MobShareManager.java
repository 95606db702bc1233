/*
 * Entry point for sharing. Each method silently ignores a null parameter; otherwise it hands it to
 * either the one-key share picker or the direct share path.
 */
package com.lc.libshare.mob.manager;

import com.lc.libshare.mob.bean.MobShareParam;
import com.lc.libshare.mob.service.ShareSDKOnekeyService;
import com.lc.libshare.mob.service.ShareSdkCallbackOnekeyService;

public class MobShareManager {

    public static void shareToPlatform(MobShareParam param){
        if(param == null){
            return;
        }

        // Passing the null check here is what lets the service read the getters without checking
        // again.
        ShareSDKOnekeyService.oneKeyShare(param);

    }

    public static void shareToPlatformCallback(MobShareParam param){
        if(param == null){
            return;
        }

        ShareSdkCallbackOnekeyService.shareWithCallback(param);
    }


}
