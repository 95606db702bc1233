/*
 * Turns a MobShareParam into a ShareSDK one-key share and opens the platform picker with it. The
 * outcome of the share is only written to the debug log and never reaches the caller.
 */
package com.lc.libshare.mob.service;

import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.lc.libshare.mob.bean.MobShareParam;
import com.lc.libshare.mob.constants.MobConstants;
import com.mob.MobSDK;

import java.util.HashMap;

public class ShareSDKOnekeyService {


    /**
     * param must be non-null, because its getters are called directly; MobShareManager filters out
     * null before calling this.
     */
    public static void oneKeyShare(MobShareParam param) {
        baseOneKeyShare(param.getTitle(),param.getTitleUrl(),param.getText(),param.getImgUrl(),param.getUrl());
    }


    /**
     * 基础分享的定义
     * @param title
     * @param text
     */
    private static void baseOneKeyShare(String title, String titleUrl, String text, String imgUrl, String url) {
        // A fresh OnekeyShare is built on each call, so separate shares keep no settings in
        // common.
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // 没有图片时使用默认图片，http开头的是网络图片，否则是本地路径
        if(TextUtils.isEmpty(imgUrl)){
            oks.setImageUrl(MobConstants.SHARE_IMG_URL);
        }else{
            // The prefix test also matches "https". Any other non-empty value, such as
            // "/sdcard/a.png", is treated as a local file path.
            if(imgUrl.startsWith("http")){
                oks.setImageUrl(imgUrl);
            }else{
                oks.setImagePath(imgUrl);
            }
        }

        oks.setUrl(url);
        // 指定回调接口
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The result map is serialized with fastjson so that every returned field appears
                // in the single log line.
                Log.d("ShareLogin","onComplete ---->  分享成功 map:"+ JSON.toJSONString(hashMap));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareLogin","onError ---->  失败"+throwable.getStackTrace());
                Log.d("ShareLogin","onError ---->  失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareLogin","onCancel ---->  分享取消");
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }
}
