/*
 * Groups calls on servant cloudgameui and offers getDeviceInfo, a static helper that packs IMEI,
 * MAC, Android id, model and last known position into an AdvertMonitorInfo. GetCloudGameSplash is
 * the only call here. Unlike raw-typed siblings elsewhere, it fixes its request and reply types
 * through generics, so getRspProxy returns GetCloudGameSplashRsp directly.
 */
package com.duowan.biz.wup.mobileui;

import android.os.Build;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.GetCloudGameSplashReq;
import com.duowan.HUYA.GetCloudGameSplashRsp;
import com.duowan.HUYA.LocationPos;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public abstract class FigMobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

    public FigMobileUiWupFunction(Req req) {
        super(req);
    }

    public static AdvertMonitorInfo getDeviceInfo() {
        AdvertMonitorInfo deviceInfo = new AdvertMonitorInfo();
        deviceInfo.sIMEI =  DeviceUtils.getImei(BaseApp.gContext);
        deviceInfo.sMAC = DeviceUtils.getMacAddress(BaseApp.gContext);
        deviceInfo.sMid = DeviceUtils.getAndroidId(BaseApp.gContext);
        deviceInfo.sMachine = Build.MODEL;
        // getLastLocation must return a non-null result here, because its latitude and longitude
        // are read with no check.
        AppLocationResult location = ServiceCenter.getService(ILocationModule.class).getLastLocation();
        LocationPos locationPos = new LocationPos(location.latitude, location.longitude);
        deviceInfo.tLatitude = locationPos;
        return deviceInfo;
    }

    @Override
    public String getServantName() {
        return "cloudgameui";
    }

    public static class GetCloudGameSplash extends FigMobileUiWupFunction<GetCloudGameSplashReq,GetCloudGameSplashRsp> {

        /**
         * The request passes straight to the base class, so callers build and fill the
         * GetCloudGameSplashReq themselves.
         */
        public GetCloudGameSplash(GetCloudGameSplashReq req) {
            super(req);
        }

        @Override
        public GetCloudGameSplashRsp getRspProxy() {
            return new GetCloudGameSplashRsp();
        }

        @Override
        public String getFuncName() {
            return "getCloudGameSplash";
        }
    }
}
