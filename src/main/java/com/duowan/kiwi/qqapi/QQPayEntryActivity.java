/*
 * Receives the result of a QQ wallet payment. The incoming intent goes to the QQ OpenApi built for
 * the configured app id, with this activity as the listener, and the parsed response arrives in
 * onOpenResponse. That method turns the response into a PayCallback success or failure event
 * posted through ArkUtils, reports the outcome to RechargeReporter, and finishes the activity. The
 * activity shows nothing of its own and handles one response.
 */
package com.duowan.kiwi.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.base.impl.R;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.pay.function.RechargeReporter;
import com.duowan.kiwi.pay.util.PayUtils;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class QQPayEntryActivity extends Activity implements IOpenApiListener {

    private static final String TAG = "QQPayEntryActivity";
    private IOpenApi openApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.info(TAG, "onCreate");

        // 获取QQAppId，为空时说明meta-data中未正确配置
        String qqAppId = PayUtils.getQQAppId(this);
        if (TextUtils.isEmpty(qqAppId)) {
            ArkUtils.crashIfDebug("qqAppId=%s, is not valid, check and be sure that qq appId is configured in meta-data", qqAppId);
            finish();
            return;
        }
        // openApi is assigned only here. handleIntent parses the intent and passes any parsed
        // response to this activity as the IOpenApiListener.
        openApi = OpenApiFactory.getInstance(QQPayEntryActivity.this, qqAppId);
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.info(TAG, "onNewIntent");
        // setIntent keeps getIntent in step with the newest result when the existing activity is
        // reused instead of recreated.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }

    // QQ支付返回结果时，会回调到该方法
    @Override
    public void onOpenResponse(BaseResponse response) {
        if (null == response) {
            KLog.error(TAG, "response is null.");
            finish();
            return;
        }

        KLog.info(TAG, "[onOpenResponse], retCode=%d, retMsg=%s, apiName=%s", response.retCode,
                response.retMsg, response.apiName);

        // Only PayResponse results get the three-way split below. Any other response type is sent
        // as a plain failure event and no RechargeReporter call is made.
        if (response instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) response;

            String msg = " apiName:" + payResponse.apiName + " serialnumber:" + payResponse.serialNumber + " isSuccess:" + payResponse.isSuccess() + " retCode:" + payResponse.retCode + " retMsg:" + payResponse.retMsg;

            KLog.info(TAG, "msg=%s", msg);
            if (payResponse.isSuccess()) {
                // 支付成功
                ArkUtils.send(new PayCallback.OnRechargeSuccess());
                RechargeReporter.getInstance().reportSuccess();
            } else if (response.retCode == -1) {
                // 用户取消支付
                ArkUtils.send(new PayCallback.OnRechargeFail(-5,
                        getString(R.string.recharge_user_cancel)));
                RechargeReporter.getInstance().reportFail(2, 1001);
            } else {
                KLog.error(TAG, "RECHARGE_FAIL");
                ArkUtils.send(new PayCallback.OnRechargeFail(-4,
                        getString(R.string.recharge_fail)));
                // The cancel branch reports fixed values, but here the raw retCode is forwarded,
                // so the reporter sees the specific failure.
                RechargeReporter.getInstance().reportFailCode(response.retCode);
            }

        } else {
            KLog.error(TAG, "response is not PayResponse.");
            ArkUtils.send(new PayCallback.OnRechargeFail(-4,
                    getString(R.string.recharge_fail)));
        }
        // Every non-null response reaches this line, so the activity closes after handling one
        // result.
        finish();
    }
}
