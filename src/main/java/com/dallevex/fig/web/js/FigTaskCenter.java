/*
 * Registers the JS module "FIGTaskCenter", giving the page native actions: closing itself,
 * routing, opening login or game-library pages, running sign-task actions, saving an image,
 * sharing and paying. Most entries post to the main thread and act on BaseApp.gStack's top
 * activity, not on the web view directly. Parameters arrive as a Map, and reading errors are
 * caught and printed, so bad input usually just means defaults or no action. Only shareTo, pay and
 * taskAction with template 20 ever use the JS callback.
 */
package com.dallevex.fig.web.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.IPayResultCallback;
import com.dallevex.fig.IPaymentModule;
import com.dallevex.fig.PaymentStatus;
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent;
import com.dallevex.fig.share.FigShareManager;
import com.dallevex.fig.signtask.api.ISignTaskComponent;
import com.dallevex.fig.userinfo.IFigVipUserInfoComponent;
import com.dallevex.fig.web.utils.JsCallbackUtils;
import com.dallevex.fig.web.utils.SaveImageHelper;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import java.util.HashMap;
import java.util.Map;

public class FigTaskCenter extends BaseJsModule {


    public static final String TAG = "FigTaskCenter";

    @Override
    public String getName() {
        return "FIGTaskCenter";
    }


    /**
     * Finishes the top activity on the main thread; for page "vipcenter" with from_game_page other
     * than "0", it first broadcasts a game-view refresh action.
     */
    @JsApi(compatible = true)
    public void close(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                String page = "";
                String from_game_page = "";
                // instanceof is false for null, so with no top activity nothing happens.
                if (!(BaseApp.gStack.getTopActivity() instanceof Activity)) {
                    return;
                }
                Activity mActivity = BaseApp.gStack.getTopActivity();

                try {
                    // Any exception here keeps page "" and from_game_page "", which skips the
                    // broadcast and only finishes the activity.
                    if (params instanceof Map) {
                        Map prama = (Map) params;
                        page = MapEx.getOrDefault(prama, "page", "");
                        from_game_page = MapEx.getOrDefault(prama, "from_game_page", "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("vipcenter".equals(page)) {
                    //如果关闭的是vip接口
                    if (!"0".equals(from_game_page)) {//发个广播让游戏刷新
                        // Sent before finish so the broadcast goes out through the still-live
                        // activity.
                        Intent intent = new Intent();
                        intent.setAction("com.dallevex.fig.gamingroom.refreshgameview");
                        mActivity.sendBroadcast(intent);
                    }
                }
                mActivity.finish();


            }
        });
    }

    /**
     * Routes the url from the page through KRouter from the top activity; the callback is never
     * answered.
     */
    @JsApi(compatible = true)
    public void navigation(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                String url = "";
                try {
                    if (params instanceof Map) {
                        // A non-String "url" value throws ClassCastException, which is caught,
                        // leaving url "" and ending the call below.
                        url = (String) ((Map) params).get("url");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Context context = BaseApp.gStack.getTopActivity();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        return;
                    }

                    KRouter.build(url).navigate(context);
                }
            }
        });
    }

    /**
     * Opens the login route only when no user is logged in; otherwise the call does nothing.
     */
    @JsApi(compatible = true)
    public void jumpToLoginPage(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                KRouter.build("login/newLoginPage").navigate(BaseApp.gStack.getTopActivity());
            }
        });
    }

    /**
     * Opens the home page on its cloud-game library tab, with the index read from the string value
     * "tab".
     */
    @JsApi(compatible = true)
    public void jumpToGameLibraryPage(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            int tab = 0;
            try {
                if (params instanceof Map) {
                    String tabStr = "";
                    if (((Map) params).containsKey("tab")) {
                        tabStr = (String) ((Map) params).get("tab");
                    }
                    if (!TextUtils.isEmpty(tabStr)) {
                        // For example {"tab":"2"} gives index 2, while "abc" or a non-String value
                        // throws, is caught, and leaves tab 0.
                        tab = Integer.parseInt(tabStr);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("goto_cloud_game", true);
            bundle.putBoolean("recommend_library_tab", true);
            bundle.putInt("recommend_library_index", tab);
            KRBuilder kb = KRouter.build("main/homepage");
            kb.addExtras(bundle);
            kb.navigate(BaseApp.gStack.getTopActivity());
        });
    }

    /**
     * This and the sibling jump methods pass a fixed template id to the sign-task module's
     * taskAction, the same entry that taskAction below feeds from JS.
     */
    @JsApi(compatible = true)
    public void jumpToCloudGamePage(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(11);
        });
    }

    @JsApi(compatible = true)
    public void jumpToUserInfoSettingPage(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(17);
        });
    }

    @JsApi(compatible = true)
    public void jumpToBindPhone(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(18);
        });
    }

    /**
     * Runs on the calling thread, not the main thread, and hands the "imageBase64" string to
     * SaveImageHelper; a missing or empty value saves nothing.
     */
    @JsApi(compatible = true)
    public void saveImage(Object params, JsCallback callback) {
        String saveImageUrl = "";
        try {
            if (params instanceof Map) {
                saveImageUrl = (String) ((Map) params).get("imageBase64");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(saveImageUrl)) {
            SaveImageHelper.INSTANCE.saveImage(saveImageUrl);
        }
    }

    @JsApi(compatible = true)
    public void jumpToBindSteamAccountPage(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(13);
        });
    }

    /**
     * Starts a share from the top activity with title, content, shareUrl and imageUrl, each
     * defaulting to "". The callback receives only the share type chosen at onStart.
     */
    @JsApi(compatible = true)
    public void shareTo(Object params, JsCallback callback) {
        BaseApp.runOnMainThread(() -> {
            KLog.info(TAG, "shareTo : " + params);
            Context context = BaseApp.gStack.getTopActivity();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    if (params instanceof Map) {
                        Map kvs = (Map) params;
                        FigShareManager.INSTANCE.shareTask((Activity) context,
                                MapEx.getOrDefault(kvs, "title", ""),
                                MapEx.getOrDefault(kvs, "content", ""),
                                MapEx.getOrDefault(kvs, "shareUrl", ""),
                                MapEx.getOrDefault(kvs, "imageUrl", ""),
                                new FigShareManager.OnSuccessShareListener() {
                                    @Override
                                    public void onStart(@Nullable String shareType) {
                                        if (callback != null) {
                                            // A null or empty share type is reported as "unknown",
                                            // so the page always gets a non-empty string.
                                            shareType = shareType == null || shareType.isEmpty() ? "unknown" : shareType;
                                            callback.invoke(shareType);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String shareType) {
                                        KLog.info(TAG, "OnSuccessShare shareType:" + shareType);
                                        Map props = new HashMap();
                                        MapEx.put(props, "uid", WupHelper.getUserId().lUid);
                                        MapEx.put(props, "game_platform", "Mobile");
                                        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/task-share-out/people", props);
                                    }

                                    @Override
                                    public void onShareToQQ() {
                                        KLog.info(TAG, "onShareToQQ");
                                        Map props = new HashMap();
                                        MapEx.put(props, "uid", WupHelper.getUserId().lUid);
                                        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/share-QQ/people", props);
                                    }

                                    @Override
                                    public void onShareToWX() {
                                        KLog.info(TAG, "onShareToWX");
                                        Map props = new HashMap();
                                        MapEx.put(props, "uid", WupHelper.getUserId().lUid);
                                        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/share-wechat/people", props);
                                    }
                                });

                        // Reported for every share request that reaches here, separately from the
                        // success event in onSuccess.
                        Map props = new HashMap();
                        MapEx.put(props, "uid", WupHelper.getUserId().lUid);
                        MapEx.put(props, "game_platform", "Mobile");
                        ServiceCenter.getService(IReportModule.class).eventWithProps("usr/click/on-task-share/people", props);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the sign-task action whose id the page sends as the number "iTemplateId".
     */
    @JsApi(compatible = true)
    public void taskAction(Object params, JsCallback callback) {
        try {
            KLog.info(TAG, "taskAction param:" + params);
            if (params instanceof Map) {
                // JSON numbers arrive as Double, so 20.0 becomes 20; a missing or non-Double value
                // throws, is caught, and nothing is posted.
                int iTemplateId = ((Double) ((Map) params).get("iTemplateId")).intValue();

                BaseApp.runOnMainThread(() -> {
                    ServiceCenter.getService(ISignTaskComponent.class).getModule().taskAction(iTemplateId);
                    // Only template 20 hands the callback to the business module, so that module
                    // answers the page later.
                    if (iTemplateId == 20 && callback != null) {
                        ServiceCenter.getService(IFigBusinessComponent.class).getModule().setJsCallback(callback);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a payment from the top activity and reports the outcome to the page through the
     * callback.
     */
    @JsApi(compatible = true)
    public void pay(Object params, JsCallback callback) {
        KLog.info(TAG, "pay : " + params);
        final Context context = BaseApp.gStack.getTopActivity();
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                String payChannel = "1";
                String orderId = "";
                String payUrl = "";
                String from_game_page;
                try {
                    // If params is not a Map, the cast throws, leaving payChannel "1", orderId and
                    // payUrl "", and from_game_page "".
                    Map params1 = (Map) params;
                    payChannel = MapEx.getOrDefault(params1, "payChannel", "1");
                    orderId = MapEx.getOrDefault(params1, "orderId", "");
                    payUrl = MapEx.getOrDefault(params1, "payUrl", "");
                    from_game_page = MapEx.getOrDefault(params1, "from_game_page", "0");
                } catch (Exception e) {
                    e.printStackTrace();
                    from_game_page = "";
                }
                KLog.debug(TAG, "payChannel:%s,orderId:%s,payUrl:%s", payChannel, orderId, payUrl);

                // Effectively final copy for the listener. Note that "" from a failed read is not
                // "0", so it counts as coming from a game page.
                final String fromGamePage = from_game_page;
                IPayResultCallback payResultCallback = new IPayResultCallback() {
                    @Override
                    public void onResult(@NonNull PaymentStatus status) {
                        KLog.debug(TAG, "result:" + status);
                        // Only statuses 2 and 3 reach the page; every other status is ignored.
                        switch (status.getMStatus()) {
                            case 2:
                            case 3:
                                if (callback != null) {
                                    final Map map = getInvokeMap(status);

                                    JsCallbackUtils.callSuccess(callback, map);
                                }
                                // The VIP info is refetched only for status 2 when fromGamePage is
                                // not "0".
                                if (!"0".equals(fromGamePage)) {
                                    if (status.getMStatus() == 2) {
                                        ServiceCenter.getService(IFigVipUserInfoComponent.class).getModule().fetchVipUserInfo(true);
                                    }
                                }
                                break;

                            default:
                                break;
                        }

                    }
                };
                // Integer.parseInt throws NumberFormatException for a non-numeric payChannel, and
                // nothing here catches it.
                ServiceCenter.getService(IPaymentModule.class).startPay(activity, getRealChannel(Integer.parseInt(payChannel)), fromGamePage, payUrl, payResultCallback);
                // The return keeps a started payment from also taking the failure path below.
                return;
            }
        }
        // Reached with no usable activity; without a callback the page is told nothing.
        if (callback == null) {
            return;
        }

        // Failure is reported as status 3 with code -1, and the message names the top activity
        // (possibly null).
        Map map = getInvokeMap(new PaymentStatus(3, "top activity:" + context, -1));
        callback.invokeWithCode(-1, map);
    }

    /**
     * Maps the page's channel to the payment module's: 2 gives 10, 3 gives 20, and every other
     * value, including 1, gives 1.
     */
    private int getRealChannel(int payChannel) {
        switch (payChannel) {
            case 2:
                return 10;
            case 3:
                return 20;
        }
        return 1;
    }

    /**
     * Every value is stringified for JS; a null status yields status "3", code "-1" and a message
     * saying so.
     */
    private Map<String, String> getInvokeMap(@Nullable PaymentStatus paymentStatus) {
        HashMap<String, String> map = new HashMap<>();
        if (paymentStatus == null) {
            MapEx.put(map, "status", String.valueOf(3));
            MapEx.put(map, "msg", "PaymentStatus == null");
            MapEx.put(map, "code", "-1");
        } else {
            MapEx.put(map, "status", String.valueOf(paymentStatus.getMStatus()));
            MapEx.put(map, "msg", paymentStatus.getMMsg());
            MapEx.put(map, "code", String.valueOf(paymentStatus.getMCode()));
        }
        return map;
    }
}
