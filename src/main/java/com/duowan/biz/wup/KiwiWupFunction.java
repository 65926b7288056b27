/*
 * Base class for WUP requests carrying JCE structures, adding transport selection, common
 * parameters and monitoring around WupFunction. execute picks the transporter for the
 * servant#function key through IFunctionTranspotModule and stamps mBeginTime. The success and
 * error callbacks then measure cost and suspend time from that stamp and report them through
 * ApiStatHelper. Errors take the old-API or the NS-API path depending on isReplaceNSApi, and a
 * return code of 929 posts a throttled navigation to the login auth page. The static msHolder must
 * be set, through init, initDefaultTransporter or ensureTransporterHolder, before execute will
 * send anything.
 */
package com.duowan.biz.wup;

import android.os.Handler;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.monitor.Stat;
import com.duowan.ark.http.v2.wup.WupFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;
import com.hysdkproxy.LoginProxy;
import com.draviria.krouter.KRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;

public abstract class KiwiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends WupFunction<Req, Rsp> {

    /**
     * Static, so it is shared by every instance. init assigns it.
     */
    public static TransporterHolder msHolder;
    /**
     * Dynamic config key that getHeaders checks before sending the default headers.
     */
    public final String KEY_ENABLE_GZIP = "hyadr_enable_http_gzip";

    /**
     * 是否需要上报stat
     */
    public boolean needStat() {
        // Subclasses return true to record producer steps and report them in onProducerEvent.
        return false;
    }

    /**
     * Cached result of isReplaceNSApi. It is only valid once isInitNSConfig is true.
     */
    public boolean isOpenNSApiConfig;
    /**
     * Minimum gap in milliseconds between two navigations to the auth page.
     */
    public static final int COMMON_VERIFY_DELAY_TIME = 1000;
    public static final String KEY_UID = "uid";
    public static final String KEY_YY_UID = "yyuid";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_VERSION = "version";
    public static final String KEY_CHANNEL = "channel";
    /**
     * Return code that triggers the human verification flow in processCommonVerifyError.
     */
    public static final int EC_NEED_VERIFY_CODE_V2 = 929;
    /**
     * Static time of the last auth page navigation, shared by all instances for throttling.
     */
    public static long sCommonPreUpdateTime;
    /**
     * Created lazily on the first 929 error and then reused by every instance.
     */
    public static Handler mCommonVerifyHandler;
    public final String CONFIG_KEY_COMMON_VERIFY_ENABLE = "config_key_common_verify_enable";

    public KiwiWupFunction(Req req) {
        super(req);
        // Runs IHal init with the application context each time an instance is built.
        ServiceCenter.getService(IHal.class).init(BaseApp.gContext);
    }

    /**
     * Holds the URL once getUrl resolves it. markUrlStatus also reports it.
     */
    public String mUrl;
    public long mBeginTime;

    @Override
    public String getRequestKey() {
        return "tReq";
    }

    @Override
    public String getResponseKey() {
        return "tRsp";
    }

    @Override
    public String getCodeKey() {
        return "";
    }

    @Override
    public void execute(CacheType cacheType) {
        // If msHolder was never set, the request is dropped here. ensureTransporterHolder below is
        // not reached in that case.
        if (msHolder == null) {
            ArkUtils.crashIfDebug("msHolder is null");
            return;
        }

        // The transporter is chosen per request from the transport type of its servant#function
        // key.
        setFunctionExecutor(ensureTransporterHolder().getTransporter(getTransportType()));

        // The begin time and step 100 are recorded before sending. The callbacks measure cost from
        // mBeginTime, and reportProducerEvent measures step offsets from step 100.
        mBeginTime = System.currentTimeMillis();
        onProducerEvent(100);
        super.execute(cacheType);
    }

    @Override
    public void onResponse(Rsp rsp, boolean isCache) {

    }

    /**
     * Logs the transport in snapshot builds, then reports success with codes 0 and a null message
     * for HTTP transporters only.
     */
    @Override
    public void onResponse(Rsp rsp, final Transporter<?, ?> transporter) {
        super.onResponse(rsp, transporter);
        if (ArkValue.isSnapshot() && transporter instanceof HttpTransporter) {
            if (!isReplaceNSApi()) {
                KLog.info("Test-NetService", "普通请求成功:%s, TransportType:%d ", getFuncName(), ApiStatHelper.getTransportSchemeType((HttpTransporter) transporter));
            } else {
                KLog.info("Test-NetService", "NS请求成功:%s, TransportType:%d", getFuncName(), ApiStatHelper.getTransportSchemeType((HttpTransporter) transporter));
            }
        }
        /* 通用业务统计 */
        if (transporter instanceof HttpTransporter) {
            long endTime = System.currentTimeMillis();
            long suspendDuration = ApiStatHelper.getSuspendDuration2(mBeginTime,endTime);
            // The cost is end minus begin, cast to int, so a request taking 1500 ms reports 1500.
            ApiStatHelper.reportApiStat(getBodyLength(), getUrl(), getServantName(), getFuncName(), ApiStatHelper.getTransportSchemeType((HttpTransporter) transporter)
                    , 0, 0, 0, null, (int) (endTime - mBeginTime), true,suspendDuration);

            markUrlStatus(true, transporter);
        }
    }

    @Override
    public void onError(final DataException dataException, final Transporter<?, ?> transporter) {
        super.onError(dataException, transporter);
        // Picks the error path once per instance, because isReplaceNSApi caches its answer.
        if (!isReplaceNSApi()) {
            optForOldApi(dataException, transporter);
        } else {
            optForNSApi(dataException, transporter);
        }
    }


    @Override
    public String getCacheKey() {
        if (!ArkValue.isTestEnv()) {
            return super.getCacheKey();
        } else {
            // In the test environment a key k becomes debug_k.
            return String.format("%s%s", "debug_", super.getCacheKey());
        }
    }

    /**
     * 是否在公共参数中带上用户信息
     */
    public boolean needUserInfo() {
        return false;
    }

    @Override
    @Deprecated
    public boolean testDataEnabled() {
        return ArkValue.debuggable() && Config.getInstance(BaseApp.gContext).getBoolean("key_test_enabled", false);
    }

    @Override
    public Map<String, Object> getOtherParams() {
        HashMap<String, Object> params = new HashMap<>();
        boolean needUserInfo = needUserInfo();
        String uid = "";
        try {
            // Any failure while reading the login uid is ignored and uid stays the empty string.
            uid = String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid());
        } catch (Throwable t) {
        }
        putCommonHeaders(params, needUserInfo, uid);

        return params;
    }

    @Override
    public final void onProducerEvent(int event) {
        super.onProducerEvent(event);
        if (needStat()) {
            mStat.recordStep(event);
            if (!FP.empty(mStat.getStepTimes()) && MapEx.containsKey(mStat.getStepTimes(), 112, false)) {
                reportProducerEvent();
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // 未开启 gzip 时不使用默认请求头
        if (!ServiceCenter.getService(IDynamicConfigModule.class).getBoolean(KEY_ENABLE_GZIP, false)) {
            return new HashMap<>();
        }
        // With gzip enabled, the headers from WupFunction are used unchanged.
        return super.getHeaders();
    }

    public int getTransportType() {
        // For servant S and function f the lookup key is S#f.
        return ServiceCenter.getService(IFunctionTranspotModule.class).getTransportType(getTransportKey());
    }

    /**
     * key是servantName#funcName
     */
    private String getTransportKey() {
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    @Override
    public String getUrl() {
        // The first non-empty URL from WupUrl is kept for the life of this instance.
        if (FP.empty(mUrl)) {
            mUrl = WupUrl.getInstance().getUrl();
        }
        return mUrl;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        // Resets msHolder to the shared TransporterHolder before taking its type 2 transporter.
        init();
        return msHolder.getTransporter(2);
    }

    public static void init() {
        msHolder = TransporterHolder.getInstance();
    }

    /**
     * Sets msHolder on first use. If it is still null afterwards, crashIfDebug is called and null
     * is returned.
     */
    public static TransporterHolder ensureTransporterHolder() {
        if (msHolder == null) {
            init();
        }
        if (msHolder == null) {
            ArkUtils.crashIfDebug("ensureTransporterHolder, msHolder is null after init");
        }
        return msHolder;
    }

    @Deprecated
    private void markUrlStatus(boolean success, final Transporter<?, ?> transporter) {
        if (transporter instanceof MtpVolleyTransporter) {
            if (!success && !NetworkUtils.isNetworkAvailable()) {
                return;
            }
            WupUrl.getInstance().setTestUrl(success, mUrl);
        }
    }


    /**
     * 普通接口，异常统计和监控处理
     */
    private void optForOldApi(final DataException dataException, final Transporter<?, ?> transporter) {
        if (transporter instanceof HttpTransporter) {
            // Only network errors other than "no available network" mark the URL as failed.
            if (dataException instanceof DataNetworkException && !(dataException instanceof NoAvailableNetworkException)) {
                markUrlStatus(false, transporter);
            }
            // Every error except "no available network" is reported and checked for the
            // verification code.
            if (!(dataException instanceof NoAvailableNetworkException)) {
                long endTime = System.currentTimeMillis();
                long suspendDuration = ApiStatHelper.getSuspendDuration2(mBeginTime,endTime);
                reportApiStat(ApiStatHelper.getTransportSchemeType((HttpTransporter) transporter), dataException, (int) (endTime - mBeginTime),suspendDuration);
                processCommonVerifyError(dataException);
            }
        }
    }

    /**
     * ns接口，异常统计和监控处理
     */
    private void optForNSApi(final DataException dataException, final Transporter<?, ?> transporter) {
        if (transporter instanceof HttpTransporter) {
            // 没有网的异常不做统计上报
            if (dataException.getCause() != null && !(dataException.getCause() instanceof NoAvailableNetworkException)) {
                // The check is on the cause rather than the exception itself, so an error with no
                // cause is neither reported nor checked. The scheme is reported as 3 here whatever
                // the transporter.
                long endTime = System.currentTimeMillis();
                long suspendDuration = ApiStatHelper.getSuspendDuration2(mBeginTime,endTime);
                reportApiStat(3, dataException, (int) (endTime - mBeginTime),suspendDuration);
                processCommonVerifyError(dataException);
            }
        }
    }

    /**
     * 公共错误处理
     */
    private void processCommonVerifyError(DataException dataException) {
        // The verification flow is on unless dynamic config turns it off.
        if (ServiceCenter.getService(IDynamicConfigModule.class).getBoolean(CONFIG_KEY_COMMON_VERIFY_ENABLE, true)) {
            Throwable throwable = ServiceCenter.getService(IApiStatManager.class).parseThrowable(dataException);
            int retCode = ServiceCenter.getService(IApiStatManager.class).parseRetCode(throwable);
            // 需要人机验证(EC_NEED_VERIFY_CODE)
            if (retCode == EC_NEED_VERIFY_CODE_V2) {
                if (mCommonVerifyHandler == null) {
                    mCommonVerifyHandler = KHandlerThread.newThreadHandler("EC_NEED_VERIFY_CODE_V2");
                }
                // The runnable runs on the handler thread, away from the callback thread.
                mCommonVerifyHandler.post(mCommonVerifyRunnable);
            }
        }
    }

    /**
     * Pulls the WUP and return codes out of the exception through IApiStatManager, logs them and
     * reports them with businessCode 0.
     */
    private void reportApiStat(final int schemeType, DataException dataException, int costTime,long suspendDuration) {
        IApiStatManager apiStatManager = ServiceCenter.getService(IApiStatManager.class);
        Throwable throwable = apiStatManager.parseThrowable(dataException);
        int wupCode = apiStatManager.parseSuccessCode(dataException, throwable);
        int retCode = apiStatManager.parseRetCode(throwable);

        KLog.error("KiwiWupOld-Api-NetService", "【旧-业务层接口异常】 ==> WupCode:%d, retcode:%d, functionName:%s."
                , wupCode, retCode, getFuncName());

        ApiStatHelper.reportApiStat(getBodyLength(), getUrl(), getServantName(), getFuncName(), schemeType
                , wupCode, retCode, 0, null, costTime, true,suspendDuration);
    }


    /**
     * 判断是否使用nsgateway的api
     */
    @Override
    public boolean isReplaceNSApi() {
        if (!isInitNSConfig) {
            // All three must hold: the dynamic config flag, the base class's own decision, and a
            // transport type of 4.
            isOpenNSApiConfig = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("ns.ns_kiwi_api_trans", false) && super.isReplaceNSApi() && getTransportType() == 4;
            isInitNSConfig = true;
        }
        return isOpenNSApiConfig;
    }

    public boolean isInitNSConfig = false;

    /**
     * Expects step 100 to be recorded, which execute does, because every offset is measured from
     * it.
     */
    private void reportProducerEvent() {
        if (getCacheKey().contains("getMobileHomePageData2_1")) {
            KLog.debug("onProducerEvent", " begin:%s,end:%s", mStat.getStepTimes().get(100), mStat.getStepTimes().get(112));
        }

        if (ArkValue.debuggable()) {
            StringBuffer sb = new StringBuffer(getCacheKey() + "\n");
            for (Integer i : mStat.getStepTimes().keySet()) {
                sb.append("stepKey:" + mStat.getStepName(i) + ",time:" + (mStat.getStepTimes().get(i) - mStat.getStepTimes().get(100)) + "\n");
            }
            sb.append("total cost :" + (mStat.getStepTimes().get(112) - mStat.getStepTimes().get(100)));
            KLog.debug("onProducerEvent", sb.toString());
        }

        // The TreeMap orders the steps by name. If step 100 is at 1000 ms and step 112 at 1250 ms,
        // step 112 maps to 250.
        Map<String, Integer> result = new TreeMap<>();
        for (Integer key : mStat.getStepTimes().keySet()) {
            result.put(mStat.getStepName(key), (int) (mStat.getStepTimes().get(key) - mStat.getStepTimes().get(100)));
        }
        // Clearing the steps stops a later event from reporting the same steps again.
        mStat.getStepTimes().clear();
        ServiceCenter.getService(IMonitorCenter.class).reportApiDetail(getFuncName(), getCacheType() != null ? getCacheType().toString() : "default", result);
    }

    public Stat mStat = new Stat();

    @NotNull
    public Runnable mCommonVerifyRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (System.currentTimeMillis() - sCommonPreUpdateTime > COMMON_VERIFY_DELAY_TIME) {
                    sCommonPreUpdateTime = System.currentTimeMillis();
                    KRouter.build(LoginProxy.getInstance().getAuthUrl()).navigate(null);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug("processCommonVerifyError", e);
            }
        }
    };

    /**
     * Platform, version and channel are always added. With needUserInfo, the uid is put under both
     * uid keys together with the IMEI.
     */
    private void putCommonHeaders(Map<String, Object> params, boolean needUserInfo, String uid) {
        MapEx.put(params, KEY_PLATFORM, "android");
        MapEx.put(params, KEY_VERSION, VersionUtil.getLocalName(ArkValue.gContext));
        MapEx.put(params, KEY_CHANNEL, ArkValue.channelName());
        if (needUserInfo) {
            MapEx.put(params, KEY_YY_UID, uid);
            MapEx.put(params, KEY_UID, uid);
            MapEx.put(params, KEY_IMEI, DeviceUtils.getImei(ArkValue.gContext));
        }
    }

}
