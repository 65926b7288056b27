/*
 * Submits a money payment and routes the server reply to a DoMoneyPayResponseDelegate. A request
 * can be built straight from a DoMoneyPayParam, or from pay info plus the time, sign and order id
 * of an earlier time-sign reply. Once the superclass has filled the parameters, the constructor
 * logs them with the ticket masked. Replies are sorted by status: 200 goes to onSuccess and 301
 * with a url goes to onRedirect. Any other status, a null reply or a transport error goes to the
 * failure callbacks, each with a RechargeReporter call that carries the server URL.
 */
package com.duowan.kiwi.pay.function;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.pay.entity.DoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.duowan.kiwi.pay.entity.GetTimeSignRsp;
import com.duowan.kiwi.pay.entity.PayInfoParam;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.util.Map;
import java.util.Set;

public class DoMoneyPayFunction extends DoMoneyPay {

    private static final String TAG = "DoMoneyPayFunction";

    private DoMoneyPayResponseDelegate<DoMoneyPayParam> mDelegate;
    /**
     * Kept so that a redirect can hand the original parameters back to the delegate.
     */
    private DoMoneyPayParam param;

    public DoMoneyPayFunction(PayInfoParam param, GetTimeSignRsp.GetTimeSignRspData getTimeSignRspData, DoMoneyPayResponseDelegate<DoMoneyPayParam> delegate) {
        this(buildParam(param, getTimeSignRspData), delegate);
    }

    @NonNull
    private static DoMoneyPayParam buildParam(PayInfoParam param, GetTimeSignRsp.GetTimeSignRspData getTimeSignRspData) {
        return new DoMoneyPayParam(param.getBeanNum(), param.getPayTotal(), param.getBeanType(), param.getBuyWay(),
                param.getPayType(), "", "", getTimeSignRspData.getTime(),
                getTimeSignRspData.getSign(), getTimeSignRspData.getOrderId());
    }


    public DoMoneyPayFunction(DoMoneyPayParam param, DoMoneyPayResponseDelegate<DoMoneyPayParam> mDelegate) {

        // super fills the params before the fields below are assigned, so the filling step cannot
        // use mDelegate or param.
        super(param);
        this.mDelegate = mDelegate;
        this.param = param;

        logParams();
    }

    /**
     * Logs every parameter as key:value pairs, each followed by a comma, for example
     * "beanNum:100,ticket:***,". It logs an error and returns early when the map is empty or
     * yields no entry set.
     */
    private void logParams() {
        Map<String, String> params = getParams();
        if (FP.empty(params)) {
            KLog.error(TAG, "[recordParamsLog] params is empty");
            return;
        }
        Set<Map.Entry<String, String>> entries = MapEx.entrySet(params);
        if (entries == null) {
            KLog.error(TAG, "[recordParamsLog] entries is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            // the login ticket is a credential and is kept out of the log
            String value = "ticket".equals(entry.getKey()) ? "***" : entry.getValue();
            sb.append(entry.getKey()).append(":").append(value).append(",");
        }
        KLog.info(TAG, "[recordParamsLog] params=%s", sb.toString());
    }

    @Override
    public void onResponse(DoMoneyPayRsp response, boolean isCache) {

        handleResponse(response, isCache);
    }

    /**
     * Public, so a reply can be passed in directly as well as through onResponse. The status picks
     * exactly one delegate callback, and the reply is logged after that callback returns.
     */
    public void handleResponse(DoMoneyPayRsp response, boolean isCache) {
        // A null reply goes to onNoResponse and is reported with code 1000.
        if (response == null) {
            KLog.error(TAG, "[onResponse] response is null");
            mDelegate.onNoResponse();
            RechargeReporter.getInstance().reportDoMoneyPaySuccess(1000, getServerUrl());
            return;
        }

        int status = response.getStatus();
        String msg = response.getMsg();
        DoMoneyPayRsp.DoMoneyPayRspData data = response.getData();

        switch (status) {
            case 200:
                RechargeReporter.getInstance().reportDoMoneyPayFailure(getServerUrl());
                mDelegate.onSuccess(data, isCache);
                break;
            // 301 counts as a redirect only when data carries a non-empty url. Otherwise it takes
            // the same failure path as any other status, with status 301.
            case 301:
                if (data == null || TextUtils.isEmpty(data.getUrl())) {
                    RechargeReporter.getInstance().reportDoMoneyPaySuccess(status, getServerUrl());
                    mDelegate.onFailure(status, msg);
                } else {
                    mDelegate.onRedirect(param, data.getUrl(), msg);
                }
                break;
            default:
                RechargeReporter.getInstance().reportDoMoneyPaySuccess(status, getServerUrl());
                mDelegate.onFailure(status, msg);
        }
        KLog.info(TAG, "onResponse-- status=%d, msg=%s, data=%s", status, msg, data);
    }

    @Override
    public void onError(DataException error) {
        KLog.error(TAG, "[onError] error=%s", error);
        WupError wupError = AppUtils.getWupError(error);
        // The reported code is the WupError code when one can be extracted from the exception, and
        // 1000 otherwise.
        RechargeReporter.getInstance().reportDoMoneyPaySuccess(wupError != null ? wupError.code : 1000, getServerUrl());
        mDelegate.onError(error);
    }
}
