/*
 * Splash module service whose single method tells whether a given object is a SplashKiwiWeb
 * instance; a null argument yields false.
 */
package com.duowan.kiwi.adsplash.impl;

import com.duowan.kiwi.adsplash.api.IAdSplash;
import com.duowan.kiwi.adsplash.view.widget.SplashKiwiWeb;
import com.dallevex.oak.componentkit.service.AbsXService;

public class AdSplashModule extends AbsXService implements IAdSplash {


    public boolean isSplashWebView(Object activity) {
        return activity instanceof SplashKiwiWeb;
    }
}
