/*
 * Adapts the host app's IHyAdDelegate to the SDK's IAdDelegate. Identity, location, channel and
 * thread-factory queries go to the wrapped delegate, and hardware, network and screen queries go
 * to AdDeviceUtil, using HyAdManagerInner's application as the context where one is needed.
 * Nothing is cached, so each call reads the current value.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdLocationGpsInfo;
import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.util.AdDeviceUtil;

import java.util.concurrent.ThreadFactory;

public class AdDelegate implements IAdDelegate {

    /**
     * Not checked for null. A null delegate makes every forwarding method throw
     * NullPointerException, while the AdDeviceUtil-backed methods still work.
     */
    public IHyAdDelegate delegate;

    public AdDelegate(IHyAdDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public HyAdLocationGpsInfo getLocationGpsInfo() {
        // Maps to the delegate's getLocalGpsInfo method.
        return delegate.getLocalGpsInfo();
    }

    @Override
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    public String getGuid() {
        return delegate.getGuid();
    }

    @Override
    public String getAppVersion() {
        // Returns the host's version name.
        return delegate.getAppVersionName();
    }


    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public String getOaid() {
        return delegate.getOaid();
    }

    @Override
    public ThreadFactory getThreadFactory() {
        // The host supplies the thread factory, so the host controls how threads are created for
        // the SDK.
        return delegate.getThreadFactory();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public String getManufacturer() {
        return AdDeviceUtil.getManufacturer();
    }

    @Override
    public String getLanguage() {
        return AdDeviceUtil.getLanguage();
    }

    @Override
    public int getSdkInt() {
        return AdDeviceUtil.getSdkInt();
    }

    @Override
    public int getDensityDpi() {
        return AdDeviceUtil.getDensityDpi();
    }

    @Override
    public String getMacAddress() {
        // Device lookups that need a Context use HyAdManagerInner.getApplication(), so the
        // application must be available when they are called.
        return AdDeviceUtil.getMacAddress(HyAdManagerInner.getApplication());
    }

    @Override
    public String getIpAddress() {
        return AdDeviceUtil.getIpAddress();
    }

    @Override
    public String getCpuAbi() {
        return AdDeviceUtil.getCpuAbi();
    }

    @Override
    public String getImei() {
        return AdDeviceUtil.getImei(HyAdManagerInner.getApplication());
    }

    @Override
    public String getAndroidId() {
        return AdDeviceUtil.getAndroidId(HyAdManagerInner.getApplication());
    }

    @Override
    public String getBrand() {
        return AdDeviceUtil.getBrand();
    }

    @Override
    public String getModel() {
        return AdDeviceUtil.getModel();
    }

    @Override
    public int getNetworkType() {
        return AdDeviceUtil.getNetworkType(HyAdManagerInner.getApplication());
    }

    @Override
    public String getOsVersion() {
        return AdDeviceUtil.getOsVersion();
    }

    @Override
    public int getScreenWidth() {
        return AdDeviceUtil.getScreenWidth(HyAdManagerInner.getApplication());
    }

    @Override
    public int getScreenHeight() {
        return AdDeviceUtil.getScreenHeight(HyAdManagerInner.getApplication());
    }
}
