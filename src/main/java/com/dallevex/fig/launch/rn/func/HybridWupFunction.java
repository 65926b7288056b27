/*
 * Sends a UniPacket request built by the caller through the WUP transport and hands the whole
 * encoded reply packet, or an error, to a HybridJceCallback. execute records the start time. The
 * transport-level onResponse and onError overloads then report API stats measured from that time.
 * The cache-aware overloads deliver to the callback and then null it, so only the first response
 * or error reaches the caller. The transporter is chosen per "servant#func" key through
 * IFunctionTranspotModule. On an HTTP error with server ret code 929, and when the dynamic config
 * flag allows it, a shared background handler opens the login verification URL, at most once per
 * 1000 ms.
 */
package com.dallevex.fig.launch.rn.func;

import android.os.Handler;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.wup.UniPacketFunction;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.ApiStatHelper;
import com.duowan.biz.wup.IFunctionTranspotModule;
import com.duowan.biz.wup.TransporterHolder;
import com.duowan.biz.wup.WupUrl;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.utils.ThreadUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.hysdkproxy.LoginProxy;
import com.draviria.krouter.KRouter;

import org.jetbrains.annotations.NotNull;

public class HybridWupFunction extends UniPacketFunction {

    /**
     * Shared by all instances; it is created lazily under the class lock in
     * processCommonVerifyError.
     */
    public static Handler verifyHandler;
    /**
     * Static, so the 1000 ms throttle in verifyRunnable applies across every instance, not per
     * request.
     */
    public static long lastVerifyTime = 0;
    public String verifyEnableKey = "config_key_common_verify_enable";
    /**
     * Set in execute and read when stats are reported, so cost is measured in milliseconds from
     * dispatch.
     */
    public long startTime;
    /**
     * Cleared after the first delivery, so a later cached or network reply or error is dropped.
     */
    public HybridJceCallback callback;
    /**
     * Resolved lazily from WupUrl on the first getUrl call and reused afterwards.
     */
    public String url = null;
    public TransporterHolder transporterHolder = null;

    public HybridWupFunction(UniPacket packet, HybridJceCallback callback) {
        super(packet);
        this.callback = callback;
    }

    public static HybridWupFunction create(UniPacket request, HybridJceCallback callback) {

        return new HybridWupFunction(request, callback);
    }

    /**
     * Hook for subclasses; parseRequestToUniPacket ignores the returned value, so any change must
     * be made to the passed packet itself.
     */
    public UniPacket prepareRequest(UniPacket request) {

        return request;
    }

    /**
     * Like prepareRequest, the return value is ignored by readResponseFromUniPacket, so changes
     * must be made in place.
     */
    public UniPacket prepareResponse(UniPacket response) {

        return response;
    }

    @Override
    public boolean shouldUseCustomCache() {

        return true;
    }

    /**
     * Reports a success stat only for HTTP transporters, with result, ret and extra codes all 0
     * and the cost as endTime minus startTime in milliseconds.
     */
    public void onResponse(UniPacket response, Transporter<?, ?> transporter) {
        super.onResponse(response, transporter);
        if (transporter instanceof HttpTransporter) {
            long endTime = System.currentTimeMillis();
            long responseQuality = ApiStatHelper.getSuspendDuration2(startTime, endTime);
            ApiStatHelper.reportApiStat(getBodyLength(), getUrl(),
                    getServantName(), getFuncName(), ApiStatHelper.getTransportSchemeType((HttpTransporter) transporter),
                    0, 0, 0, null,
                    (int) (endTime - startTime), true, responseQuality);
        }
    }

    @Override
    public void onResponse(Object response, Transporter transporter) {
        onResponse((UniPacket) response, transporter);
    }

    /**
     * Passes the whole reply packet encoded back to bytes; a null response is ignored and the
     * callback is kept.
     */
    public void onResponse(UniPacket response, boolean isCache) {
        if (callback != null && response != null) {
            callback.onResponse(response.encode());
            callback = null;
        }
    }

    @Override
    public void onResponse(Object response, boolean isCache) {
        onResponse((UniPacket) response, isCache);
    }

    @Override
    public void execute(CacheType cacheType) {
        // Must come before super.execute so that the stats cover the whole round trip.
        startTime = System.currentTimeMillis();
        super.execute(cacheType);
    }

    @Override
    public Class<? extends UniPacket> getResponseType() {
        return UniPacket.class;
    }

    @Override
    public String getFuncName() {

        return ((UniPacket) getRequest()).getFuncName();
    }

    @Override
    public HttpTransporter getFunctionExecutor() {
        // The singleton holder is fetched once per instance, and the transport type is looked up
        // again on every call.
        if (transporterHolder == null) {
            transporterHolder = TransporterHolder.getInstance();
        }
        return transporterHolder.getTransporter(getTransportType());
    }

    @Override
    public String getServantName() {

        return ((UniPacket) getRequest()).getServantName();
    }

    public final String getTransportKey() {

        // For example, servant "user" and function "getInfo" give the key "user#getInfo".
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    public final int getTransportType() {

        return ServiceCenter.getService(IFunctionTranspotModule.class).getTransportType(getTransportKey());
    }

    @Override
    public String getUrl() {
        // An empty string, not only null, triggers another lookup.
        if (TextUtils.isEmpty(url)) {
            url = WupUrl.getInstance().getUrl();
        }
        return url;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {

        return TransporterHolder.getInstance().getTransporter(2);
    }

    @Override
    public void onError(DataException error, boolean isCache) {
        if (callback != null && error != null) {
            // The code is always -1 here; the DataException is kept as the cause for callers that
            // need detail.
            callback.onError(new HybridJceError(-1, error.getMessage(), error));
            callback = null;
        }
    }

    @Override
    public void validateResponse(JceStruct response) {
        // The whole reply packet goes to the caller as bytes; there is no struct to check here.
    }

    @Override
    public UniPacket parseRequestToUniPacket(Object request) {
        UniPacket packet = (UniPacket) request;
        prepareRequest(packet);
        return packet;
    }

    @Override
    public Object readResponseFromUniPacket(UniPacket response) throws DataException {
        prepareResponse(response);
        return response;
    }

    public final void reportApiStat(int schemeType, DataException error, int cost, long responseQuality) {
        int resultCode = 0;
        int retCode = 0;

        IApiStatManager manager = ServiceCenter.getService(IApiStatManager.class);
        // The cause is parsed once and reused to derive both the success code and the server ret
        // code.
        Throwable cause = manager.parseThrowable(error);
        resultCode = manager.parseSuccessCode(error, cause);
        retCode = manager.parseRetCode(cause);
        ApiStatHelper.reportApiStat(getBodyLength(), getUrl(),
                getServantName(), getFuncName(), schemeType,
                resultCode, retCode, 0, null,
                cost, true, responseQuality);
    }

    @NotNull
    public Runnable verifyRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Skips navigation if the last one started less than 1000 ms ago, so a burst of
                // 929 errors opens the verification page only once.
                if ((System.currentTimeMillis() - lastVerifyTime) > 1000) {
                    lastVerifyTime = System.currentTimeMillis();
                    KRouter.build(LoginProxy.getInstance().getAuthUrl()).navigate(null);
                }
            } catch (Exception e) {
                // A failure to build or follow the auth URL is not propagated; it goes to
                // ArkUtils.crashIfDebug.
                ArkUtils.crashIfDebug("processCommonVerifyError", e);
            }
        }
    };

    public final void processCommonVerifyError(DataException error) {
        if (ServiceCenter.getService(IDynamicConfigModule.class)
                .getBoolean(verifyEnableKey, true)) {
            Throwable cause = ServiceCenter.getService(IApiStatManager.class).parseThrowable(error);
            int retCode = ServiceCenter.getService(IApiStatManager.class).parseRetCode(cause);
            // 929: the server asks the user to pass verification
            if (retCode == 929) {
                // The class lock keeps concurrent requests from creating two handler threads.
                synchronized (HybridWupFunction.class) {
                    if (verifyHandler == null) {
                        verifyHandler = ThreadUtils.newThreadHandler("EC_NEED_VERIFY_CODE_V2");
                    }
                    verifyHandler.post(verifyRunnable);
                }
            }
        }
    }


    @Override
    public void onError(DataException error, Transporter func) {
        super.onError(error, func);

        if (func instanceof HttpTransporter) {
            // Errors for no available network skip both the stat report and the verification
            // check.
            if (error instanceof NoAvailableNetworkException) {
                return;
            }
            long endTime = System.currentTimeMillis();
            long responseQuality = ApiStatHelper.getSuspendDuration2(startTime, endTime);
            reportApiStat(ApiStatHelper.getTransportSchemeType((HttpTransporter) func),
                    error, (int) (endTime - startTime), responseQuality);
            processCommonVerifyError(error);
        }
    }
}
