/*
 * Receives the WeChat SDK's payment result. onCreate reads the app id from manifest meta-data,
 * builds the IWXAPI and passes the intent to it, and the SDK then calls onReq or onResp on this
 * object. onResp turns the pay result code into a PayCallback event posted through ArkUtils.send,
 * plus reporter calls, and then closes the activity. onNewIntent uses the api built in onCreate.
 */
package com.duowan.kiwi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.pay.base.impl.R;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.pay.function.RechargeReporter;
import com.dallevex.mtp.utils.ResourceUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wxAppId = ResourceUtils.getMetaValue(this, "WX_APP_ID", "");
        KLog.info(TAG, "onCreate, wxAppId=%s", wxAppId);
        // With an empty id, api is never created; crashIfDebug flags the missing configuration
        // before the activity closes.
        if (TextUtils.isEmpty(wxAppId)) {
            ArkUtils.crashIfDebug("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", wxAppId);
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, wxAppId);
        api.handleIntent(getIntent(), this);
        KLog.info(TAG, "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so that getIntent returns the latest delivery; this path relies on api having
        // been set in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
        KLog.info(TAG, "onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
        KLog.info(TAG, "onReq, transaction=%s, openId=%s", req.transaction, req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only payment responses produce recharge events; other types go straight to the summary
        // log and finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes map as follows: 0 means success; -1 posts fail code -4, reports 1007 and logs
            // the signature; -2 (user cancel) posts -5 and reportPayResult(2, 1001). Any other
            // code, for example -3, posts -4 and logs the signature but calls no reporter.
            if (resp.errCode == 0) {//充值成功
                KLog.error(TAG, "[WXPayEntryActivity] errCode=0");
                ArkUtils.send(new PayCallback.OnRechargeSuccess());
                RechargeReporter.getInstance().reportPaySuccess();
            } else if (resp.errCode == -1) {//充值错误
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=-1");
                ArkUtils.send(new PayCallback.OnRechargeFail(-4, getString(R.string.recharge_fail)));
                RechargeReporter.getInstance().reportPayFail(1007);
                recordSignature();
            } else if (resp.errCode == -2) {//用户点击取消并返回
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=-2");
                ArkUtils.send(new PayCallback.OnRechargeFail(-5, getString(R.string.recharge_user_cancel)));
                RechargeReporter.getInstance().reportPayResult(2, 1001);
            } else {//微信返回的其他错误
                KLog.error(TAG, "[WXPayEntryActivity] RECHARGE_FAIL errCode=%d", resp.errCode);
                ArkUtils.send(new PayCallback.OnRechargeFail(-4, getString(R.string.recharge_fail)));
                recordSignature();
            }
        }
        KLog.info(TAG, "[onResp] errCode=%d, errStr=%s, transaction=%s, openId=%s", resp.errCode, resp.errStr, resp.transaction, resp.openId);
        // Each response of any type closes the activity after the summary log.
        finish();
    }



    /**
     * Logs the package signature SHA-1 from AppUtils on failure paths; if the package name is not
     * found, only a warning is logged.
     */
    private void recordSignature() {

        try {
            KLog.info(TAG, "recordSignature: %s", AppUtils.getPackageSignatureSha1(BaseApp.gContext, BaseApp.gContext.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            KLog.warn(TAG, "get app signature fail");
            e.printStackTrace();
        }
    }

}
