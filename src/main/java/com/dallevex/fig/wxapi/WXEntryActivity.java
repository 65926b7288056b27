/*
 * Activity that receives WeChat callbacks. onCreate passes its intent to SocialSdkHelper with this
 * activity as the event handler. Responses go to both the login and share helpers, and a
 * show-message request is reported as a deep-link open and routed through KRouter to the link in
 * its extInfo. The activity finishes after each response, after showing a message, or when
 * creation throws. A static flag with a delayed reset stops repeated deep-link reports within
 * REPORT_DELAY.
 */
package com.dallevex.fig.wxapi;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.HYLoginHelper;
import com.brisaria.social.share.HYShareHelper;
import com.draviria.krouter.KRouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXEntryActivity";

    public static final String OPEN_FROM = "openfrom";
    public static final String FROM_APP = "fromapp";
    public static final String SHARE_ID = "shareid";
    public static final String APP_SHARE = "appshare";
    /**
     * 上报后在 REPORT_DELAY 内不重复上报 DeeplinkOpen 事件
     */
    public static boolean sDeepLinkOpened = false;
    /**
     * Delay passed to the main-thread task that clears sDeepLinkOpened; 3 * 1000 = 3000.
     */
    public static int REPORT_DELAY = 3 * 1000;

    /**
     * Returns the value just assigned.
     */
    public static boolean setDeepLinkOpened(boolean opened) {
        return sDeepLinkOpened = opened;
    }

    public static void reportDeepLinkOpen(Uri uri) {
        if (sDeepLinkOpened) {
            return;
        }

        // The fromapp value sent is the literal "appshare" whenever shareid is present. For
        // example, ?fromapp=x&shareid=7 reports fromapp=appshare and shareid=7, while ?fromapp=x
        // alone reports fromapp=x.
        String fromApp = uri.getQueryParameter(FROM_APP);
        String shareId = uri.getQueryParameter(SHARE_ID);
        ServiceCenter.getService(IReportModule.class)
                .eventDelegate("status/deeplinkopen")
                .addParam(FROM_APP, FP.empty(shareId) ? fromApp : APP_SHARE)
                .addParam(SHARE_ID, shareId)
                .send();
        KLog.debug(TAG, "report STATUS_DEEPLINK_OPEN, url=" + uri.toString()
                + ",fromApp=" + fromApp
                + ",shareId=" + shareId
        );

        // The flag is set only after sending, and the reset runs on the main thread once the delay
        // passes; any call in between returns at the check above.
        setDeepLinkOpened(true);
        KHandlerThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                setDeepLinkOpened(false);
                KLog.debug(TAG, "reset sDeepLinkOpened");
            }
        }, REPORT_DELAY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            SocialSdkHelper.handleWxIntent(getIntent(), this);
        } catch (Throwable throwable) {
            KLog.error(TAG, throwable);
            // Any failure during creation, including one from handling the WeChat intent, closes
            // the activity.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        KLog.info(TAG, "onReq");
        switch (req.getType()) {
            case 3: // 微信请求获取消息
                goToGetMsg();
                break;
            case 4: // 微信请求展示消息
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.info(TAG, "onResp");
        HYLoginHelper.onWxResp(resp);
        // Each response goes to both helpers, and the activity then finishes.
        HYShareHelper.onWxResp(resp);
        finish();
    }

    public final void goToGetMsg() {
        KLog.info(TAG,"goToGetMsg");
    }

    public final void goToShowMsg(ShowMessageFromWX.Req showReq) {
        KLog.info(TAG, "goToShowMsg, ShowMessageFromWX.Req=%s", JsonUtils.toJson(showReq));

        WXMediaMessage wxMsg = showReq.message;
        // The cast assumes the message carries a WXAppExtendObject, whose extInfo is both the
        // reported URI and the route target.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        Uri uri = Uri.parse(obj.extInfo);
        reportDeepLinkOpen(uri);
        KRouter.build(obj.extInfo).navigate(this);

        finish();
    }
}
