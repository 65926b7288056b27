/*
 * Bridges the account SDK's web pages to the app as the JS module named "HYUdb". It hands pages
 * common parameters and QUrl data taken from LoginProxy, and it acts on results pages send back
 * after registration, account upgrade, phone binding or password recovery. It closes the web
 * container by posting HYWebEvents.Close on the ArkUtils bus. HYUDBMSDKCallback dispatches on a
 * numeric type and updates the login module, reports events or refreshes user info, then always
 * acknowledges the page with status "ok".
 */
package com.dallevex.fig.web.js;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.userinfo.IFigUserInfoComponent;
import com.dallevex.fig.web.HYWebEvents;
import com.dallevex.fig.web.utils.JsCallbackUtils;
import com.dallevex.fig.web.utils.WrapUtils;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sydarel.account.SdkH5Ret;
import com.raldavex.collections.MapEx;
import com.hysdkproxy.LoginProxy;

import java.util.HashMap;
import java.util.Map;

public class HYWebUdb extends BaseJsModule {

    public static final String TAG = "HYWebUdb";
    public static final String ERROR_MSG_FORMAT = "data is empty, map : %s";

    @Override
    public String getName() {
        return "HYUdb";
    }

    /**
    * 通过回调返回通用参数
    */
    @JsApi(compatible = true)
    public void HYUDBMSDKCommon(JsCallback callback) {
        // A null callback returns before LoginProxy is queried.
        if (callback == null) {
            return;
        }

        KLog.info(TAG, "HYUdbSDKCommon called");
        String common = LoginProxy.getInstance().getH5InfoEx();

        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "common", common);
        MapEx.put(result, "status", "ok");
        JsCallbackUtils.callSuccess(callback, result);
    }

    /**
    * 通过回调返回 QUrl 通用参数
    */
    @JsApi(compatible = true)
    public void HYUDBMSDKQUrlCommon(JsCallback callback) {
        KLog.debug(TAG, "HYUDBMSDKQUrlCommon");
        if (callback == null) {
            return;
        }
        // Fetches QUrl data for the current uid, passing two empty extra arguments; the result is
        // wrapped with status "ok" through WrapUtils.
        String common = LoginProxy.getInstance().getQUrlData(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid(), "", "");

        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "common", common);
        JsCallbackUtils.callSuccess(callback, WrapUtils.wrapStatus(result, "ok"));
    }

    @JsApi(compatible = true)
    public void HYUDBMSDKCallback(Object param, JsCallback callback) {
        if (param instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) param;
            KLog.info(TAG, "HYUDBMSDKCallback ", map);

            // "type" is read as a String holding a number, such as "3"; a missing key uses "0".
            int type = Integer.parseInt((String) MapEx.getOrDefault(map, "type", "0"));
            // valueOf runs before the type-100 check, so it is evaluated even for type 100.
            SdkH5Ret sdkH5Ret = SdkH5Ret.valueOf(type);
            String data = (String) MapEx.getOrDefault(map, "data", null);

            // Type 100 is handled outside the enum switch: it only reports a click event with the
            // user id and sends no Close event.
            if (type == 100) {
                //取消注销 点击按钮回调 回调类型type为100
                Map properties = new HashMap<>();
                MapEx.put(properties, "uid", ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUserId());

                ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/cancel-succeed/people", properties);
            } else {
                // Every branch except H5Ret_BindMobile posts Close; binding a phone keeps the page
                // open and refreshes user info instead.
                switch (sdkH5Ret) {
                    case H5Ret_Reg:
                        //注册
                        if (!FP.empty(data)) {
                            // The register event is reported and h5Login is given the data only
                            // when data is non-empty; Close is sent either way.
                            ServiceCenter.getService(IReportModule.class).event("Status/PhoneRegister");
                            ServiceCenter.getService(ILoginComponent.class).getLoginModule().h5Login(data);
                        } else {
                            KLog.error(TAG, ERROR_MSG_FORMAT, map);
                        }
                        ArkUtils.send(new HYWebEvents.Close());
                        break;
                    case H5Ret_Upgrade:
                        //升迁huyaUserId
                        ServiceCenter.getService(ILoginComponent.class).getLoginModule().setHuyaUserIdState(2);
                        ArkUtils.send(new HYWebEvents.Close());
                        break;
                    case H5Ret_BindMobile:
                        //绑定手机反馈
                        if (!FP.empty(data)) {
                            ServiceCenter.getService(ILoginComponent.class).getLoginModule().setMobileMask(data);
                        } else {
                            KLog.error(TAG, ERROR_MSG_FORMAT, map);
                        }
                        // The user-info refresh runs whether or not data was empty.
                        ServiceCenter.getService(IFigUserInfoComponent.class).getModule().fetchUserInfo(false);
                        break;
                    case H5Ret_LgnThird_BindMobile:
                        //绑定手机反馈
                        if (!FP.empty(data)) {
                            KLog.info(TAG, "H5Ret_LgnThird_BindMobile,bind phone success");
                            // Data from a third-party account's phone binding goes straight to
                            // LoginProxy.loginH5Data, not to the login module.
                            LoginProxy.getInstance().loginH5Data(data);
                        } else {
                            KLog.error(TAG, ERROR_MSG_FORMAT, map);
                        }
                        ArkUtils.send(new HYWebEvents.Close());
                        break;
                    case H5Ret_FindPassword:
                        //找回密码修改成功
                        ToastUtil.showShortToast("密码修改成功");
                        ArkUtils.send(new HYWebEvents.Close());
                        break;
                    default:
                        ArkUtils.send(new HYWebEvents.Close());
                }
            }
        }
        // The acknowledgment is sent on every call, including a non-Map param and type 100.
        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "status", "ok");
        JsCallbackUtils.callSuccess(callback, result);
    }

    /**
    * 发送关闭事件
    */
    @JsApi(compatible = true)
    public void HYUDBMSDKClose(JsCallback callback) {
        KLog.info(TAG, "HYUDBMSDKClose called");
        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "status", "ok");
        // Close is posted before the page is acknowledged.
        ArkUtils.send(new HYWebEvents.Close());
        JsCallbackUtils.callSuccess(callback, result);
    }

    /**
    * 通过回调返回版本信息
    */
    @JsApi(compatible = true)
    public void HYUDBMSDKVersion(JsCallback callback) {
        if (callback == null) {
            return;
        }

        KLog.info(TAG, "HYUdbSDKVersion called");

        // A fixed version string; it is the same on every call.
        String version = "HYUDBMSDK-1.0";
        Map<String, Object> result = new HashMap<>();
        MapEx.put(result, "version", version);
        MapEx.put(result, "status", "ok");
        JsCallbackUtils.callSuccess(callback, result);
    }

}
