package com.duowan.kiwi.adsplash.api;

/**
 * Callback reporting a splash ad request's success, with a time, or its failure.
 */
public interface AdSplashLaunchListener {

    void onAdRequestDone(long time);

    void onAdRequestError();
}
