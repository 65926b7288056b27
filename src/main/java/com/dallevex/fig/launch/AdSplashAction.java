/*
 * Launch step that initialises the ad splash launcher singleton, then refreshes its splash
 * configuration.
 */
package com.dallevex.fig.launch;

import com.duowan.kiwi.adsplash.controller.AdSplashLauncher;

public class AdSplashAction extends IAction {
    @Override
    public void run() {
        // 广告闪屏
        AdSplashLauncher.INSTANCE.init();
        AdSplashLauncher.INSTANCE.updateSplashConfig();
    }
}
