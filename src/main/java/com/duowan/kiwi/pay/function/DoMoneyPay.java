/*
 * Builds the request that submits a money payment to the PayHuyaApp module. The constructor seeds
 * an empty parameter map. It then fills the map with the login ticket, the user id, the purchase
 * fields of a DoMoneyPayParam and a JSON device description. getServerUrl uses the configured pay
 * host when one is set and a fixed default otherwise, and always appends the m and do query
 * fields, so those two values never enter the parameter map. Subclasses supply the response
 * handling, and getCacheKey returns null.
 */
package com.duowan.kiwi.pay.function;

import android.content.pm.PackageManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.AppCommon;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.device.api.IDeviceInfoModule;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.huyacoin.HuyaCoinConstant;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.hy.HyDeviceProxy;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DoMoneyPay extends KiwiJsonFunction<DoMoneyPayRsp> {

    private static final String TAG = "DoMoneyPay";

    /**
     * The map must reach the superclass first, because getParams returns it and fillParams writes
     * into it. Every field is therefore present before any subclass constructor code runs.
     */
    public DoMoneyPay(DoMoneyPayParam param) {

        super(new HashMap<String, String>());
        Map<String, String> params = getParams();
        fillParams(params, param);
    }

    /**
     * Copies the credentials and purchase fields into the request map. ticket and ticketType come
     * from the login token for this app's id. Numeric fields pass through String.valueOf, so a
     * bean count of 100 is sent as "100".
     */
    private void fillParams(Map<String, String> params, DoMoneyPayParam param) {

        // With no map there is nowhere to write, so the request goes out without these fields.
        if (params == null) {
            return;
        }

        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId());
        MapEx.put(params, "ticket", udbToken.token);
        MapEx.put(params, "ticketType", String.valueOf(udbToken.tokenType));
        MapEx.put(params, "yyUid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));

        MapEx.put(params, "beanNum", String.valueOf(param.getBeanNum()));
        MapEx.put(params, "payTotal", String.valueOf(param.getPayTotal()));
        MapEx.put(params, "beanType", String.valueOf(param.getBeanType()));
        MapEx.put(params, "buyWay", String.valueOf(param.getBuyWay()));
        MapEx.put(params, "cacode", param.getCaCode());
        MapEx.put(params, "sessionid", param.getSessionId());
        MapEx.put(params, "payType", param.getPayType());
        MapEx.put(params, "time", String.valueOf(param.getTime()));
        MapEx.put(params, "sign", param.getSign());
        MapEx.put(params, "orderId", param.getOrderId());
        // category carries the JSON text built by getDeviceInfo, not a plain value.
        MapEx.put(params, "appChannel", ArkValue.channelName());
        MapEx.put(params, "category", getDeviceInfo());
    }

    @Override
    public String getFuncPath() {
        // The path is empty because the full address, query included, comes from getServerUrl.
        return "";
    }

    @Override
    public int getMethod() {
        return 1;
    }


    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getServerUrl() {
        String url = "https://pay.example/index.php?m=PayHuyaApp&do=doPayMoney";
        String payUrl = ServiceCenter.getService(IExchangeModule.class).getConfigPayUrl();
        if (!FP.empty(payUrl)) {
            url = payUrl + "?m=PayHuyaApp&do=doPayMoney";
        }
        KLog.info(TAG, "getServerUrl return %s", url);
        return url;
    }


    /**
     * Builds a JSON text with the app version, MAC, IMEI, fixed source and channel fields, and the
     * platform version. A failed version lookup or a null IMEI or MAC falls back to an empty
     * string, so those keys are always present. A JSONException keeps only the keys put before it.
     */
    public static String getDeviceInfo() {
        String versionName = "";
        try {
            // If the package lookup throws, versionName stays empty.
            versionName = BaseApp.gContext.getPackageManager().getPackageInfo(BaseApp.gContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error("ChargeReq", e);
        }
        String IMEI = HyDeviceProxy.getInstance().getImei();
        if (null == IMEI) {
            IMEI = "";
        }
        String macAddress = ServiceCenter.getService(IDeviceInfoModule.class).getMacAddr(BaseApp.gContext);
        if (null == macAddress) {
            macAddress = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", "3");
            jsonObject.put("appVersion", versionName);
            jsonObject.put("mac", macAddress);
            jsonObject.put("imei", IMEI);
            jsonObject.put("channelSource", "Android");
            jsonObject.put("userAgent", HuyaCoinConstant.platformVersion);
            jsonObject.put("remark", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String deviceInfo = jsonObject.toString();
        KLog.debug(TAG, "deviceInfo=%s", deviceInfo);
        return deviceInfo;
    }


}
