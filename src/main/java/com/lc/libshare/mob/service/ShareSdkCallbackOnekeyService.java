package com.lc.libshare.mob.service;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Shares fixed sample content straight to one platform, without the one-key UI, and logs the
 * result.
 */
public class ShareSdkCallbackOnekeyService {

    /**
     * 对某一个平台分享 进行监听
     */
    public static void shareWithCallback(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("标题");
        sp.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
        // 这里自己准备的有图片
        sp.setImageUrl("https://img.example/app-api/9.png");
        sp.setUrl("http://sharesdk.cn");
        //纯图片
        sp.setShareType(Platform.SHARE_IMAGE);

        Log.d("ShareSDK",sp.toMap().toString());

        // The variable is named weibo but holds the Wechat platform.
        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);

        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK","onComplete ---->  分享成功:"+i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // toString on the trace array prints only its reference.
                Log.d("ShareSDK","onError ---->  分享失败"+throwable.getStackTrace().toString());
                Log.d("ShareSDK","onError ---->  分享失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK","onCancel ---->  分享取消");
            }
        });

        // 执行分享
        weibo.share(sp);
    }
}
