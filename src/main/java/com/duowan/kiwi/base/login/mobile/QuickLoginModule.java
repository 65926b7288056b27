/*
 * Wraps the AuthnHelper operator login SDK as a service. onStart reads the app id and key from
 * resources, creates the helper and sets its timeout from dynamic config; onStop drops the helper,
 * so every other method must run between the two. getPhoneInfo and prefetch fetch the phone number
 * and cache a success in mPrefetchPhoneNumber, while quickLogin and quickLoginForRN pass a token
 * and the operator type to LoginProxy.loginMobileQuick. The ForRN methods forward the SDK's raw
 * JSON to React Native listeners, whereas the native methods reduce it to success or failure. SDK
 * replies from the fetch and auth calls are reported to LoginProxy tagged GET_PHONE or
 * LOGIN_PHONE.
 */
package com.duowan.kiwi.base.login.mobile;

import android.text.TextUtils;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.dallevex.hybrid.react.utils.ReactJsonHelper;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.number.NumberEx;
import com.hysdkproxy.LoginProxy;

import org.json.JSONObject;

public class QuickLoginModule extends AbsXService implements IQuickLoginModule {

    public static final String TAG = "QuickLoginModule";
    /**
     * Dynamic-config key for the SDK timeout in milliseconds; DEFAULT_TIMEOUT (3000) applies when
     * it is unset.
     */
    public static final String QUICK_LOGIN_FETCH_TIMEOUT = "quicklogin_fetch_timeout";
    public static final long PREFETCH_TIMEOUT = 8 * 1000L;

    public static final long DEFAULT_TIMEOUT = 3 * 1000L;
    public static final int GET_PHONE = 0;
    public static final int LOGIN_PHONE = 1;
    public String mAppId;
    public String mAppKey;
    public AuthnHelper mQuickLoginHelper = null;
    /**
     * Empty until a fetch succeeds. Once set, getPhoneInfo returns it without calling the SDK, and
     * nothing in this class clears it.
     */
    public String mPrefetchPhoneNumber = "";
    /**
     * A reply counts as success only with this resultCode together with a non-empty phone or
     * token.
     */
    public static final String SUCCESS_CODE = "103000";

    public QuickLoginModule() {
    }

    public void getPhoneInfoForRN(final GetPhoneInfoForRNListener listener) {
        JSONObject json = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatortype = ReactJsonHelper.getString(json, "operatortype", null);
        // The operator type comes from the SDK's network info; a missing or empty value leaves -1.
        int ct = -1;
        if (!TextUtils.isEmpty(operatortype)) {
            ct = NumberEx.parseInt(operatortype, -1);
        }
        // Here type 2 is rejected on any network, whereas getPhoneInfo rejects types 2 and 3 only
        // off 4G and wifi. The rejection is a locally built JSON with resultCode -1.
        if (ct == 2) {
            JSONObject result = new JSONObject();
            try {
                result.put("resultCode", -1);
                result.put("desc", "不支持手机登录");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            listener.onPhoneInfoResult(result);
            return;
        }
        mQuickLoginHelper.getPhoneInfo(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                // The raw reply is reported and passed on as is, on the thread the SDK calls back
                // on.
                LoginProxy.getInstance().reportCarrierInterfaceStatus(GET_PHONE, jsonObject);
                listener.onPhoneInfoResult(jsonObject);
            }
        });
    }

    @Override
    public int getOperatorType() {
        JSONObject json = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatortype = ReactJsonHelper.getString(json, "operatortype", null);
        // Same parse as the other methods: the result is -1 when the SDK gives no operator type.
        int ct = -1;
        try {
            if (!TextUtils.isEmpty(operatortype)) {
                ct = NumberEx.parseInt(operatortype, -1);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return ct;
    }

    /**
     * 获取手机号码
     */
    @Override
    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        KLog.info(TAG, "getPhoneInfo");
        JSONObject json = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatortype = ReactJsonHelper.getString(json, "operatortype", null);
        int operatorType = -1;
        if (!TextUtils.isEmpty(operatortype)) {
            operatorType = NumberEx.parseInt(operatortype, -1);
        }
        // Types 2 and 3 pass only when NetworkUtils reports "4G" or "wifi", and type 1 passes on
        // any network. Every other value fails, including the -1 from a missing type.
        if (operatorType == 2 || operatorType == 3) {//联通/电信只支持4g/wifi
            String networkType = NetworkUtils.getNetWorkType();
            if (networkType == null || !("4G".equals(networkType) || "wifi".equals(networkType))) {
                KLog.info(TAG, "getPhoneInfo unicom/telecom not 4g/wifi");
                JSONObject result = new JSONObject();
                try {
                    result.put("resultCode", -1);
                    result.put("desc", "不支持手机登录");
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
                // On these early exits onFail runs synchronously on the caller's thread, unlike
                // the SDK path below, which posts to the main thread.
                listener.onFail();
                return;
            }
        }else if (operatorType != 1) {
            KLog.info(TAG, "getPhoneInfo get not sim info");
            JSONObject result = new JSONObject();
            try {
                result.put("resultCode", -1);
                result.put("desc", "没有手机卡");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            listener.onFail();
            return;
        }

        // A cached number skips the SDK call and is delivered synchronously, but the operator and
        // network checks above still run first.
        if (!FP.empty(mPrefetchPhoneNumber)) {
            listener.onSuccess(mPrefetchPhoneNumber);
            KLog.debug(TAG, "getPhoneInfo prefetch number:" + mPrefetchPhoneNumber);
            return;
        }
        mQuickLoginHelper.getPhoneInfo(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(final JSONObject jsonObject) {
                try {
                    LoginProxy.getInstance().reportCarrierInterfaceStatus(GET_PHONE, jsonObject);
                    KLog.debug(TAG, jsonObject.toString());
                    // getString throws JSONException for a missing key, so a reply without
                    // securityphone goes to the catch and ends in onFail even when resultCode
                    // matched.
                    final String resultCode = jsonObject.getString("resultCode");
                    final String securityPhone = jsonObject.getString("securityphone");
                    if (SUCCESS_CODE.equals(resultCode) && !FP.empty(securityPhone)) {
                        // Cached before the main-thread post, so a getPhoneInfo call made in
                        // between already sees it.
                        mPrefetchPhoneNumber = securityPhone;
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.debug(TAG, "getPhoneInfo success phone:" + securityPhone);
                                listener.onSuccess(securityPhone);
                            }
                        });
                    } else {
                        KHandlerThread.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                KLog.debug(TAG, "getPhoneInfo fail because operator result:" + resultCode);
                                listener.onFail();
                            }
                        });
                    }
                } catch (Exception e) {
                    KLog.warn(TAG, e);
                    KHandlerThread.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail();
                        }
                    });

                }
            }
        });
    }

    /**
     * 快速登录（一键登录）
     */
    @Override
    public void quickLogin(final GetPhoneDirectResultListener listener) {
        // Unlike getPhoneInfo, results here go to the listener on the SDK's callback thread with
        // no main-thread post.
        mQuickLoginHelper.loginAuth(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                try {
                    LoginProxy.getInstance().reportCarrierInterfaceStatus(LOGIN_PHONE, jsonObject);
                    if (ArkValue.debuggable()) {
                        KLog.info(TAG, jsonObject.toString());
                    }
                    String resultCode = jsonObject.getString("resultCode");

                    // A non-numeric code becomes 0, which matches neither toast code below.
                    int code = NumberEx.parseInt(resultCode, 0);
                    // Codes 200023 and 102103 only add the login-timeout or open-network toast.
                    // Without SUCCESS_CODE the call still ends in onFail.
                    if (code == 200023) {
                        ToastUtil.showShortToast(BaseApp.gContext.getResources().getString(R.string.login_timeout));
                    }else if (code == 102103) {
                        ToastUtil.showShortToast(BaseApp.gContext.getResources().getString(R.string.please_open_network));
                    } 
                    // A reply without a token key throws and is handled as a failure in the catch.
                    String token = jsonObject.getString("token");
                    if (SUCCESS_CODE.equals(resultCode) && !FP.empty(token)) {
                        // The operator type is read again at login time and sent with the token,
                        // as -1 when it is unavailable.
                        JSONObject json = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
                        String operatortype = ReactJsonHelper.getString(json, "operatortype", null);
                        int ct = -1;
                        if (!TextUtils.isEmpty(operatortype)) {
                            ct = NumberEx.parseInt(operatortype, -1);
                        }
                        LoginProxy.getInstance().loginMobileQuick(ct, token, false);
                        // onSuccess is reported right after the token is handed to
                        // loginMobileQuick, not after a login result.
                        listener.onSuccess();
                    } else {
                        listener.onFail();
                    }
                } catch (Exception e) {
                    KLog.warn(TAG, e);
                    listener.onFail();
                }
            }
        });
    }


    public void doAuthForRN(final AuthForRNListener listener) {
        // Hands React Native the raw auth reply. A token taken from it can go to quickLoginForRN,
        // which makes the same LoginProxy call as quickLogin's success path.
        mQuickLoginHelper.loginAuth(mAppId, mAppKey, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jsonObject) {
                LoginProxy.getInstance().reportCarrierInterfaceStatus(LOGIN_PHONE, jsonObject);
                listener.onAuthResult(jsonObject);
            }
        });
    }

    /**
     * The token is not checked here; it goes straight to loginMobileQuick with the current
     * operator type, or -1 when that is unknown.
     */
    public void quickLoginForRN(String token) {
        JSONObject json = mQuickLoginHelper.getNetworkType(BaseApp.gContext);
        String operatortype = ReactJsonHelper.getString(json, "operatortype", null);
        int ct = -1;
        if (!TextUtils.isEmpty(operatortype)) {
            ct = NumberEx.parseInt(operatortype, -1);
        }
        LoginProxy.getInstance().loginMobileQuick(ct, token, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The app id and key are looked up by resource name rather than by a generated R id.
        mAppId = ResourceUtils.getStringByName(BaseApp.gContext, "mobile_app_id");
        mAppKey = ResourceUtils.getStringByName(BaseApp.gContext, "mobile_app_key");
        mQuickLoginHelper = AuthnHelper.getInstance(BaseApp.gContext);
        // The configured timeout is applied once at start. prefetch raises it for a while and then
        // restores a freshly read config value.
        long timeout = ServiceCenter.getService(IDynamicConfigModule.class).getLong(QUICK_LOGIN_FETCH_TIMEOUT, DEFAULT_TIMEOUT);
        mQuickLoginHelper.setOverTime(timeout);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, every method that uses mQuickLoginHelper needs onStart to run again first.
        mQuickLoginHelper = null;
    }

    @Override
    public void prefetch() {
        KLog.info(TAG, "prefetch timeout:" + PREFETCH_TIMEOUT);
        // Prefetch allows 8000 ms. Both outcomes then restore the dynamic-config timeout, with
        // DEFAULT_TIMEOUT (3000 ms) as its default.
        final long configTimeout = ServiceCenter.getService(IDynamicConfigModule.class).getLong(QUICK_LOGIN_FETCH_TIMEOUT, DEFAULT_TIMEOUT);
        // The 8000 ms limit lives in the shared helper, so any other SDK call made before the
        // prefetch callback also runs with it.
        mQuickLoginHelper.setOverTime(PREFETCH_TIMEOUT);
        // If a number is already cached, or the operator or network check fails, the callback runs
        // synchronously and the timeout is restored before getPhoneInfo returns.
        getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void onFail() {
                KLog.info(TAG, "prefetch onFail");
                mQuickLoginHelper.setOverTime(configTimeout);
            }

            @Override
            public void onSuccess(String phone) {
                mPrefetchPhoneNumber = phone;
                KLog.info(TAG, "prefetch onSuccess");
                mQuickLoginHelper.setOverTime(configTimeout);
            }
        });
    }

}
