/*
 * Sets up the plugin manager at startup. Nothing happens when the IS_WHITEBOX_TEST meta value is
 * present, and PluginMgr.init runs only in snapshot builds.
 */
package com.dallevex.fig.util;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.ResourceUtils;

import ctrip.android.bundle.export.PluginMgr;

/**
 * 插件初始化管理器
 */
public class PluginIniter {
    public static void init(Application application,int index,String flavorName){
        // The meta value defaults to "none" when absent, and any other value makes init return
        // early.
        String channelName = ResourceUtils.getMetaValue(application, "IS_WHITEBOX_TEST", "none");
        if(!channelName.equals("none")) {
            return;
        }
        if(ArkValue.isSnapshot()){
            PluginMgr.init();
            return;
        }

    }
}
