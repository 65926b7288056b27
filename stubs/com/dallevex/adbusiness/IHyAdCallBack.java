package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's click callback (ad services are not rebuilt): the SDK answers a
 * click on the ad config it was given with a HyAdCallbackParam.
 */
public interface IHyAdCallBack {
    void onCallback(String adConfig, HyAdCallbackParam param, Object extra);
}
