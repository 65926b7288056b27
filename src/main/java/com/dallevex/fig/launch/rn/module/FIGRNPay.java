/*
 * Exposes payment to React Native as "FIGRNPay". Every call resolves the promise with a {status,
 * msg, code} map and never rejects it. pay refuses with status 3 when the top activity is an
 * RNCustomActivity that has not agreed to pay. Otherwise it logs a click event, maps the JS
 * channel to the payment module's channel and starts IPaymentModule.startPay on the top activity.
 * The promise is resolved only when the payment result has status 2 or 3; any other status leaves
 * it pending. gotoPayList opens the order-record RN page.
 */
package com.dallevex.fig.launch.rn.module;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.facebook.common.internal.ImmutableMap;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.fig.IPaymentModule;
import com.dallevex.fig.PaymentStatus;
import com.dallevex.fig.R;
import com.dallevex.fig.launch.rn.ui.RNCustomActivity;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FIGRNPay extends ReactContextBaseJavaModule {
    public static final String TAG = "FIGRNPay";

    public FIGRNPay(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 支付功能接口定义
     * @param payChannel 支付渠道
     * @param payName 支付名字
     * @param payStatus 支付状态
     * @param orderId 订单ID
     * @param payUrl 支付地址
     * @param promise RN的异步接口
     */
    @ReactMethod
    public void pay(final int payChannel, final String payName, final int payStatus, final String orderId, final String payUrl, final Promise promise) {

        // The lock only serialises the checks and the start of the payment; the result callback
        // runs later, outside it.
        synchronized (this) {
            Context context = BaseApp.gStack.getTopActivity();
            if (context instanceof RNCustomActivity && !((RNCustomActivity) context).isAgreePay()) {
                String msg = context.getResources().getString(R.string.use_pay_toast);
                promise.resolve(getInvokeMap(new PaymentStatus(3, msg, -1)));
                return;
            }

            KLog.debug(TAG, "payChannel:%s,payName:%s,payStatus:%s,orderId:%s,payUrl:%s", payChannel, payName, payStatus, orderId, payUrl);
            // The uid comes from the WUP user id, and status is sent as a string.
            ServiceCenter.getService(IReportModule.class)
                    .eventWithProps("usr/click/to_pay/buying_center", ImmutableMap.of("uid", "" + WupHelper.getUserId().lUid, "item_name", payName, "status", "" + payStatus));

            if (context instanceof Activity) {
                ServiceCenter.getService(IPaymentModule.class).startPay((Activity) context,
                        getRealChannel(payChannel), payName, payUrl, paymentStatus -> {
                    KLog.debug(TAG, "result:" + paymentStatus);
                    switch (paymentStatus.getMStatus()) {
                        // Only statuses 2 and 3 settle the promise; intermediate results are
                        // logged and ignored.
                        case 2:
                        case 3:
                            promise.resolve(getInvokeMap(paymentStatus));
                        default:
                    }
                    });
            } else {
                KLog.debug(TAG, "error:top activity:" + context);
                // Also covers a null top activity, in which case msg reads "top activity:null".
                promise.resolve(getInvokeMap(new PaymentStatus(3, "top activity:" + context, -1)));
            }
        }



    }

    @ReactMethod
    public void gotoPayList(){
        // Opens the OrderRecord RN module and entry; the title is given percent-encoded in the
        // URI.
        Uri uri = Uri.parse("?hyaction=newrn&rnmodule=OrderRecord&rnentry=OrderRecord&rntitle=%E8%AE%A2%E5%8D%95%E8%AE%B0%E5%BD%95");
        HYReactRouter.openUri(BaseApp.gStack.getTopActivity(),uri);
    }

    // 将RN层的支付渠道转换为支付模块的渠道
    private int getRealChannel(int payChannel) {
        // For example, 2 becomes 10 and 3 becomes 20; every other value, including 1, becomes 1.
        switch (payChannel) {
            case 2:
                return 10;
            case 3:
                return 20;
            default:
                return 1;
        }
    }

    private WritableMap getInvokeMap(PaymentStatus paymentStatus) {
        WritableMap map = Arguments.createMap();
        // A null status is reported in the same shape as other failures: status 3, code -1.
        if (null == paymentStatus) {
            map.putInt("status", 3);
            map.putString("msg", "PaymentStatus == null");
            map.putInt("code", -1);
        } else {
            //支付状态
            map.putInt("status", paymentStatus.getMStatus());
            //提示消息
            map.putString("msg", paymentStatus.getMMsg());
            //错误代码
            map.putInt("code", paymentStatus.getMCode());
        }
        return map;
    }
}
