package com.lc.libshare.mob.manager;

import com.lc.libshare.mob.bean.MobShareParam;
import com.lc.libshare.mob.service.ShareSDKOnekeyService;
import com.lc.libshare.mob.service.ShareSdkCallbackOnekeyService;

/**
 * Entry point for sharing; a null parameter is ignored without error.
 */
public class MobShareManager {

    public static void shareToPlatform(MobShareParam param){
        if(param == null){
            return;
        }

        ShareSDKOnekeyService.oneKeyShare(param);

    }

    /**
     * Only the null check uses the parameter; the share itself takes none of its values.
     */
    public static void shareToPlatformCallback(MobShareParam param){
        if(param == null){
            return;
        }

        // The content shared here is fixed inside the service, not taken from the parameter.
        ShareSdkCallbackOnekeyService.shareWithCallback();
    }


}
