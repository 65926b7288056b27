/*
 * Remote-call definitions for the "mobileui" servant, built on KiwiWupFunction. Each nested
 * function fills its whole request in its constructor, so login state, device details and cache
 * are read at construction time. getMobileUpdateInfo sends the user id, device info, a map of
 * device and app attributes with matching type codes, and the cache tag of any earlier response.
 * reportMobileUpdateResult sends the old and new version numbers with the same device info.
 */
package com.duowan.biz.upgrade.api;

import android.os.Build;

import com.duowan.HUYA.GetMobileUpdateInfoReq;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.HUYA.ReportMobileUpdateResultReq;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.utils.AbiUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

/**
 * MobileUi wup function.
 */
public abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

    public MobileUiWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Shared by every nested function, so both requests go to the same servant.
        return "mobileui";
    }

    public static class getMobileUpdateInfo extends MobileUiWupFunction<GetMobileUpdateInfoReq, GetMobileUpdateInfoRsp> {

        public getMobileUpdateInfo() {
            super(new GetMobileUpdateInfoReq());

            GetMobileUpdateInfoReq request = getRequest();
            UserId userId = WupHelper.getUserId();
            ILoginComponent component = ServiceCenter.getService(ILoginComponent.class);
            long lastUid = component.getLoginModule().getLastUid();
            // A last uid of 0 counts as none; only a non-zero one overrides the uid already in
            // WupHelper's user id.
            if (lastUid != 0) {
                userId.setLUid(lastUid);
            }
            request.setUserId(userId);
            // Device info is model, OS release and device id joined by '&', for example
            // "modelName&13&deviceId".
            request.setDeviceInfo(String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(BaseApp.gContext)));
            request.mpDynamicScript = buildDynamicScript();
            request.mpVariableType = buildVariableTypes();
            // The script map is logged only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.info("getMobileUpdateInfo", "mpDynamicScript:" + request.mpDynamicScript.toString());
            }

            // If a response is already cached, its cache tag goes with the request; with no cached
            // data, no tag is set.
            GetMobileUpdateInfoRsp cacheData = getCache().data;
            if (cacheData != null) {
                request.setCacheTag(cacheData.getCacheTag());
            }
        }

        /**
         * Each value is a string, and the key set must match buildVariableTypes key for key; both
         * maps hold the same 13 keys. The "" + concatenation turns a null version name or ABI type
         * into the text "null" instead of a null value.
         */
        public static Map<String, String> buildDynamicScript() {
            Map<String, String> dynamicScript = new HashMap<>();
            MapEx.put(dynamicScript, "platform", "adr");
            MapEx.put(dynamicScript, "android_version", Integer.toString(Build.VERSION.SDK_INT));
            MapEx.put(dynamicScript, "android_product", Build.PRODUCT);
            MapEx.put(dynamicScript, "android_brand", SystemInfoUtils.getBrand());
            MapEx.put(dynamicScript, "android_manu", Build.MANUFACTURER);
            MapEx.put(dynamicScript, "android_model", SystemInfoUtils.getModel());
            MapEx.put(dynamicScript, "android_release", Build.VERSION.RELEASE);
            MapEx.put(dynamicScript, "adr_dsp", Build.DISPLAY);

            MapEx.put(dynamicScript, "deviceId", DeviceUtils.getImei(BaseApp.gContext));
            MapEx.put(dynamicScript, "android_app_version_code", String.valueOf(ArkValue.versionCode()));
            MapEx.put(dynamicScript, "android_app_version_name", "" + ArkValue.versionName());
            MapEx.put(dynamicScript, "android_app_abi_type", "" + AbiUtils.getCurApkAbiType(BaseApp.gContext));
            MapEx.put(dynamicScript, "android_hotfix_ver", Integer.toString(ArkValue.hotfixVersion()));

            return dynamicScript;
        }

        /**
         * Gives an integer code to each key from buildDynamicScript; when a key is added or
         * renamed there, it has to change here too.
         */
        public static Map<String, Integer> buildVariableTypes() {
            Map<String, Integer> variableTypes = new HashMap<>();
            MapEx.put(variableTypes, "platform", 2);
            MapEx.put(variableTypes, "android_version", 0);
            MapEx.put(variableTypes, "android_product", 2);
            MapEx.put(variableTypes, "android_brand", 2);
            MapEx.put(variableTypes, "android_manu", 2);
            MapEx.put(variableTypes, "android_model", 2);
            MapEx.put(variableTypes, "android_release", 0);
            MapEx.put(variableTypes, "adr_dsp", 2);

            MapEx.put(variableTypes, "deviceId", 2);
            MapEx.put(variableTypes, "android_app_version_code", 0);
            MapEx.put(variableTypes, "android_app_version_name", 4);
            MapEx.put(variableTypes, "android_app_abi_type", 0);
            MapEx.put(variableTypes, "android_hotfix_ver", 0);

            return variableTypes;
        }

        @Override
        public String getFuncName() {
            return "getMobileUpdateInfo";
        }

        @Override
        public GetMobileUpdateInfoRsp getRspProxy() {
            return new GetMobileUpdateInfoRsp();
        }

        /**
         * Together with the Long.MAX_VALUE expiry below, a cached response never expires by age,
         * and its tag is reused by the constructor on every later request.
         */
        @Override
        public boolean shouldUseCustomCache() {
            return true;
        }

        @Override
        public long getCacheExpireTimeMillis() {
            return Long.MAX_VALUE;
        }

        @Override
        public boolean needPrintEntity() {
            return true;
        }
    }

    public static class reportMobileUpdateResult extends MobileUiWupFunction<ReportMobileUpdateResultReq, JceStruct> {
        /**
         * Unlike getMobileUpdateInfo, the user id is sent as WupHelper returns it, with no
         * last-uid override.
         */
        public reportMobileUpdateResult(int oldVersion, int newVersion) {
            super(new ReportMobileUpdateResultReq());
            ReportMobileUpdateResultReq request = getRequest();
            UserId userId = WupHelper.getUserId();
            request.setUserId(userId);
            request.setOldVersion(oldVersion);
            request.setNewVersion(newVersion);
            request.setDeviceInfo(String.format("%s&%s&%s", SystemInfoUtils.getModel(), Build.VERSION.RELEASE, DeviceUtils.getImei(BaseApp.gContext)));
        }

        @Override
        public String getFuncName() {
            return "reportMobileUpdateResult";
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
    }
}
