/*
 * The share target is always the WeChat friends platform, and the share type is fixed to image
 * whatever the param holds. The outcome is only logged, so a caller of
 * MobShareManager.shareToPlatformCallback gets no success or failure signal back.
 */
package com.lc.libshare.mob.service;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lc.libshare.mob.bean.MobShareParam;

import java.util.HashMap;

/**
 * Shares the caller's content straight to one platform, without the one-key UI, and logs the
 * result.
 */
public class ShareSdkCallbackOnekeyService {

    /**
     * 对某一个平台分享 进行监听
     */
    public static void shareWithCallback(MobShareParam param){
        // param must be non-null, because its getters are called directly; MobShareManager checks
        // this first.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(param.getTitle());
        sp.setText(param.getText());
        // The image URL is passed through unchanged. Unlike the one-key service, there is no
        // default image and no handling of a local path.
        sp.setImageUrl(param.getImgUrl());
        sp.setUrl(param.getUrl());
        //纯图片
        sp.setShareType(Platform.SHARE_IMAGE);

        // Logs the whole parameter map before sending, to help trace what the platform received.
        Log.d("ShareSDK",sp.toMap().toString());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        // Every call installs a new listener on the platform object returned by ShareSDK.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK","onComplete ---->  分享成功:"+i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK","onError ---->  分享失败"+throwable.getStackTrace().toString());
                Log.d("ShareSDK","onError ---->  分享失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK","onCancel ---->  分享取消");
            }
        });

        // 执行分享
        wechat.share(sp);
    }
}
