/*
 * Base request wrapper for the "cloudgameui" servant, with one nested subclass that sends
 * GetCloudGameSplashReq under the function name "getCloudGameSplash" and expects
 * GetCloudGameSplashRsp. A static helper builds a device descriptor holding the Android ID, the
 * model and the latest location's latitude and longitude, which callers can attach to such
 * requests.
 */
package com.duowan.kiwi.adsplash.controller;

import com.duowan.HUYA.AdvertMonitorInfo;
import com.duowan.HUYA.GetCloudGameSplashReq;
import com.duowan.HUYA.GetCloudGameSplashRsp;
import com.duowan.HUYA.LocationPos;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public abstract class FigMobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {

    public FigMobileUiWupFunction(Req request) {
        super(request);
    }

    /**
     * Reads the location module's getLastLocation result on every call, and puts its latitude and
     * longitude together into one LocationPos.
     */
    public static AdvertMonitorInfo getDeviceInfo() {
        AdvertMonitorInfo info = new AdvertMonitorInfo();
        info.sMid = DeviceUtils.getAndroidId(BaseApp.gContext);
        info.sMachine = SystemInfoUtils.getModel();
        AppLocationResult appLocationResult = ServiceCenter.getService(ILocationModule.class).getLastLocation();
        info.tLatitude = new LocationPos(appLocationResult.latitude, appLocationResult.longitude);
        return info;
    }

    @Override
    public String getServantName() {
        return "cloudgameui";
    }

    /**
     * Concrete request for the splash config. A subclass supplies only the response type and the
     * function name; the servant comes from the base.
     */
    public static class GetCloudGameSplash extends FigMobileUiWupFunction<GetCloudGameSplashReq, GetCloudGameSplashRsp> {
        public GetCloudGameSplash(GetCloudGameSplashReq request) {
            super(request);
        }

        @Override
        public GetCloudGameSplashRsp getRspProxy() {
            // Each call returns a new empty response instance.
            return new GetCloudGameSplashRsp();
        }

        @Override
        public String getFuncName() {
            return "getCloudGameSplash";
        }
    }
}
