/*
 * Gives web pages sharing through the JS module named "HYShare". setShareInfo forwards the page's
 * share data on the event bus. shareTo first checks the parameter and the host activity, then on
 * the main thread opens a share dialog limited to the requested platform or a default list. When
 * the user picks a platform it shares there and reports the result through the JsCallback. The
 * dialog and the share both look up the current top activity rather than the web view's own
 * activity.
 */
package com.dallevex.fig.web.js;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.dallevex.fig.web.event.SetShareInfoEvent;
import com.dallevex.fig.web.utils.JsCallbackUtils;
import com.dallevex.fig.web.utils.JsParamsHelper;
import com.dallevex.fig.web.utils.JsShareHelper;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYWebShare extends BaseJsModule {

    public static final String TAG = "HYWebShare";

    /**
     * Only Map parameters are forwarded; the event carries the raw param and the page gets no
     * reply.
     */
    @JsApi(compatible = true)
    public void setShareInfo(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        KLog.error(TAG,"setShareInfo");
        ArkUtils.send(new SetShareInfoEvent(param));
    }

    /**
     * A non-Map param or a missing web view, context or activity fails the callback with null
     * right away. Otherwise the work is posted to the main thread, because it opens a dialog.
     */
    @JsApi(compatible = true)
    public void shareTo(final Object param, final JsCallback callback) {
        if (!(param instanceof Map)) {
            KLog.info(TAG,"param is error");
            JsCallbackUtils.callFailure(callback, null);
            return;
        }

        IHYWebView webView = getWebView();
        if (webView == null || webView.getContext() == null || AppUtils.getActivity(webView.getContext()) == null) {
            KLog.info(TAG,"activity is null");
            JsCallbackUtils.callFailure(callback, null);
            return;
        }

        KHandlerThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog only appears when "needRequestShareUrl" parses false. When it is
                // true, this runnable does nothing and the callback is left uncalled on this path.
                if (!JsParamsHelper.parseBoolean(param, "needRequestShareUrl")) {
                    share4H5(param, callback);
                }
            }
        });
    }

    private void share4H5(Object param, final JsCallback callback) {
        if (!(param instanceof Map)) {
            return;
        }

        // The "platform" string is compared with each KiwiShareType value; no match, or a missing
        // key, leaves type null.
        String shareType = JsParamsHelper.parseString(param, "platform");
        KiwiShareType type = null;

        //匹配分享平台
        for (KiwiShareType kiwiShareType : KiwiShareType.values()) {
            if (kiwiShareType.value.equals(shareType)) {
                type = kiwiShareType;
                break;
            }
        }

        final KiwiShareParams shareParams = JsShareHelper.buildShareParams(param);

        // If the top of the activity stack is not an Activity it returns without calling the
        // callback.
        Context mContext = BaseApp.gStack.getTopActivity();
        if (!(mContext instanceof Activity)) {
            return;
        }
        // A null type offers six default platforms; a matched type gives a single-entry list, e.g.
        // only that one platform.
        List<KiwiShareType> platFormList = type == null ? Arrays.asList(KiwiShareType.WeiXin, KiwiShareType.Circle, KiwiShareType.QQ,
                KiwiShareType.SinaWeibo, KiwiShareType.QZone, KiwiShareType.Copy)
                : Arrays.asList(type);

        ShareConfig2.Builder builder = new ShareConfig2.Builder();
        builder.setPlatforms(platFormList);

        ShareConfig2 config = builder.build();
        ServiceCenter.getService(IKiwiShareUI.class).showShareDialog(((Activity) mContext).getFragmentManager(), config, new OnShareBoardListener2() {
            @Override
            public void onClick(KiwiShareType shareType) {
                // The chosen platform is written into the shared params object before sharing.
                // Dismissing the dialog without choosing calls nothing.
                shareParams.type = shareType;
                share(shareParams, callback);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Success returns an empty map. Failure and cancel both call failure with null, so the page
     * cannot tell them apart.
     */
    private void share(final KiwiShareParams params, final JsCallback callback) {
        Context mContext = BaseApp.gStack.getTopActivity();
        if (!(mContext instanceof Activity)) {
            return;
        }
        ServiceCenter.getService(IKiwiShareUI.class).shareToPlatform((Activity) mContext, params, new KiwiShareListener() {
            @Override
            public void onStart(KiwiShareParams params) {
            }

            @Override
            public void onSuccess(KiwiShareParams params) {
                JsCallbackUtils.callSuccess(callback, new HashMap<>(3));
            }

            @Override
            public void onFailed(KiwiShareParams params, OnShareListener.ShareErrorType errorType) {
                JsCallbackUtils.callFailure(callback, null);
            }

            @Override
            public void onCancel(KiwiShareParams params) {
                JsCallbackUtils.callFailure(callback, null);
            }
        });

    }

    @Override
    public String getName() {
        return "HYShare";
    }
}
