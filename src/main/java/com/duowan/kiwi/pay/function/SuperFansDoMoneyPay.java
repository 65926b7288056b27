/*
 * Sends the super-fans doPayMoney call to the HuyaPayOrder service through BaseDoMoneyPay. The
 * fillParams override casts the parameter object to SuperFansDoMoneyPayParam and forwards it to
 * fillSuperFansParams. The untyped onResponse casts its argument to DoMoneyPayRsp and routes it to
 * handleResponse, which keeps the base handling and then logs the response.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.pay.entity.BaseDoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.SuperFansDoMoneyPayParam;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class SuperFansDoMoneyPay extends BaseDoMoneyPay {
    public SuperFansDoMoneyPay(SuperFansDoMoneyPayParam doMoneyPayParam, DoMoneyPayResponseDelegate<SuperFansDoMoneyPayParam> payResultDelegate) {
        super("HuyaPayOrder", "doPayMoney", doMoneyPayParam, payResultDelegate);
    }

    @Override
    protected void fillParams(Map params, BaseDoMoneyPayParam baseDoMoneyPayParam) {
        // The cast throws ClassCastException if any other BaseDoMoneyPayParam subtype arrives.
        fillSuperFansParams(params, (SuperFansDoMoneyPayParam) baseDoMoneyPayParam);
    }

    @Override
    public void onResponse(Object o, boolean b) {
        // o must be a DoMoneyPayRsp or null, or the cast fails.
        handleResponse((DoMoneyPayRsp) o, b);
    }

    @Override
    public void handleResponse(DoMoneyPayRsp o, boolean b) {
        // The base handling runs first, so the log line always follows it.
        super.handleResponse(o, b);
        KLog.info(TAG, "rsp = %s", o);
    }

    private static final String TAG = "SuperFansDoMoneyPay";
    protected void fillSuperFansParams(Map<String, String> params, SuperFansDoMoneyPayParam doMoneyPayParam) {
        MapEx.put(params, "appId", "YOUR_APP_ID");
        MapEx.put(params, "payType", doMoneyPayParam.getPayType());
        MapEx.put(params, "payTotal", doMoneyPayParam.getPayType());
        MapEx.put(params, "buyWay", doMoneyPayParam.getBuyWay());
        MapEx.put(params, "paySource", doMoneyPayParam.getPaySource());
        MapEx.put(params, "profileUid", doMoneyPayParam.getProfileUid());
        MapEx.put(params, "opType", doMoneyPayParam.getOpType());
        MapEx.put(params, "orderId", doMoneyPayParam.getOrderId());
        // The uid comes from the current login, not from the parameter object.
        MapEx.put(params, "uid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
        MapEx.put(params, "cacode", doMoneyPayParam.getCaCode());
        MapEx.put(params, "sessionid", doMoneyPayParam.getSessionId());
    }
}
