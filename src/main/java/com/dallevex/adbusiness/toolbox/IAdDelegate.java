package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdLocationGpsInfo;

import java.util.concurrent.ThreadFactory;

/**
 * Host and device values that the ad module's requests carry (AdDelegate joins the host's
 * IHyAdDelegate with the device lookups).
 */
public interface IAdDelegate {

    HyAdLocationGpsInfo getLocationGpsInfo();

    String getUserId();

    String getGuid();

    String getAppVersion();

    String getAppId();

    String getOaid();

    ThreadFactory getThreadFactory();

    String getChannel();

    String getAppName();

    String getManufacturer();

    String getLanguage();

    int getSdkInt();

    int getDensityDpi();

    String getMacAddress();

    String getIpAddress();

    String getCpuAbi();

    String getImei();

    String getAndroidId();

    String getBrand();

    String getModel();

    int getNetworkType();

    String getOsVersion();

    int getScreenWidth();

    int getScreenHeight();
}
