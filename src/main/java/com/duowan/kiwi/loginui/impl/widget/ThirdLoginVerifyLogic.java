/*
 * Handles two event-bus events during third-party login. A login-verify event whose first strategy
 * is a JumpUrl has its Base64 payload decoded as a UTF-8 URL, tagged with isLoginVerify=true and
 * opened as a web page. A web-auth-quit event from the thirdLogin source has its string payload
 * forwarded to IUDBLoginProxy.thirdLoginAuth. Neither handler runs until register has been called,
 * and unregister undoes it.
 */
package com.duowan.kiwi.loginui.impl.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.IUDBLoginProxy;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.base.login.data.VerifyStrategy;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.charset.Charset;

public class ThirdLoginVerifyLogic {

    private static final String TAG = "ThirdLoginVerifyLogic";

    public final Context context;

    /**
     * The context must resolve to an Activity through AppUtils.getActivity, otherwise
     * handleJumpUrlVerify logs an error and opens nothing.
     */
    public ThirdLoginVerifyLogic(Context context) {
        this.context = context;
    }

    public void register() {
        ArkUtils.register(this);
        KLog.debug(TAG, "register");
    }

    public void unregister() {
        ArkUtils.unregister(this);
        KLog.debug(TAG, "unregister");
    }

    public final void handleJumpUrlVerify(VerifyStrategy.JumpUrl jumpUrl) {
        Activity activity = AppUtils.getActivity(context);

        // A finishing or destroyed activity also stops the flow here, before any decoding is done.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            KLog.error(TAG, "handleJumpUrlVerify not work because activity not right");
            return;
        }

        byte[] data = Base64.decodeString(jumpUrl.mData);
        String url = new String(data, Charset.forName("UTF-8"));
        KLog.debug(TAG, "jumpUrl=%s", url);
        // Only text beginning with "http" is opened, which covers http and https; any other
        // decoded value only reaches the error log.
        if (url.startsWith("http")) {
            try {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("isLoginVerify", "true");
                url = builder.build().toString();
            }catch (Exception e){
                KLog.error(TAG, e);
            }
            KLog.info(TAG, "handleJumpUrlVerify,show with webview");
            // The web route opens the page with share and refresh buttons hidden, on the top
            // activity of BaseApp.gStack. The other route navigates through KRouter from the
            // resolved activity.
            if (ServiceCenter.getService(ILoginComponent.class).figCloudGame()) {
                Bundle extras = new HYWebRouterParamBuilder()
                        .showShareButton(false)
                        .showRefreshButton(false)
                        .build();
                HYWebRouter.openUrl(BaseApp.gStack.getCurrentActivity(), url, extras);
            } else {
                KRouter.build(url).navigate(activity);
            }
            // The page-view report is sent for both routes.
            ServiceCenter.getService(IReportModule.class).event("PageView/Login/SecurityVerificationH5");
        } else {
            KLog.error(TAG, "handleJumpUrlVerify not work because url is " + url);
        }
    }


    /**
     * Static, so the 100 ms window is shared by every instance of this class.
     */
    public static long lastVerifyTime = 0;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginVerify(ILoginModel.LoginVerify event) {
        long now = System.currentTimeMillis();
        // A second event within 100 ms of the last accepted one is dropped. For example, events at
        // 1000 and 1050 ms open one page. The time is recorded before the strategy check, so an
        // event with no strategies still starts the window.
        if (now - lastVerifyTime < 100) {
            KLog.error(TAG, "onLoginVerify repeat");
            return;
        }

        lastVerifyTime = now;

        if (FP.empty(event.mStrategies)) {
            KLog.warn(TAG, "event.mStrategies is empty");
            return;
        }

        // Only the first strategy is examined; any other strategy type is ignored without a log.
        VerifyStrategy verifyStrategy = event.mStrategies.get(0);
        
        if (verifyStrategy instanceof VerifyStrategy.JumpUrl) {
            handleJumpUrlVerify((VerifyStrategy.JumpUrl) verifyStrategy);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWebQuit(EventLogin.OnWebAuthQuit event) {
        if(!"thirdLogin".equals(event.getSource()))    //非第三方登录走的通道
        {
            KLog.info(TAG, "onWebQuit, source: %s", event.getSource());
            return;
        }

        KLog.debug(TAG, "onWebQuit, data received");
        // A null payload is also rejected, since instanceof is false for null.
        if (!(event.getData() instanceof String)) { //protocol is error
            KLog.info(TAG, "onWebQuit, data: %s, invalid", event.getData());
            return;
        }

        String udbCode = (String) event.getData();

        ServiceCenter.getService(IUDBLoginProxy.class).thirdLoginAuth(udbCode);
        KLog.debug(TAG, "udbCode received");
    }
}
