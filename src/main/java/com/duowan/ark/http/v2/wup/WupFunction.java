/*
 * Specialises UniPacketFunction for JCE request and response structs carried in WUP packets,
 * reading the result code and the response struct under keys the subclass gives. A response
 * prototype from getRspProxy, taken once in the constructor, fixes both the decode target and the
 * reported response type. When the request and response keys are exactly "tReq" and "tRsp",
 * execute and cancel skip the parent and run an NS call on KiwiServant, with settings copied from
 * this function. Its callbacks are then mapped back onto onResponse, onCancelled and onError; with
 * any other keys the parent's HTTP path is used.
 */
package com.duowan.ark.http.v2.wup;

import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.hyns.wup.WupError;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以wup作为wupFunction的请求方式
 */
public abstract class WupFunction<Req extends JceStruct, Rsp extends JceStruct> extends UniPacketFunction<Req, Rsp> {

    public static final String TAG = "WupFunction";

    /**
     * Shared by every instance, so request ids rise across all packets built in the process; it
     * starts at 0, so the first packet gets id 1.
     */
    public static AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    public Rsp mRspProxy;

    public WupFunction(Req jceReq) {
        super(jceReq);
        // Runs inside the constructor, before subclass fields are initialised, so getRspProxy must
        // not rely on them.
        mRspProxy = getRspProxy();
    }

    @Override
    public String getCacheKey() {
        // Servant "user" and function "getInfo" give the key "user#getInfo", so two servants with
        // the same function name do not share a cache entry.
        return String.format("%s#%s", getServantName(), getFuncName());
    }

    @Override
    public abstract String getServantName();

    @Override
    public abstract String getFuncName();

    @Override
    @Deprecated
    public final UniPacket parseRequestToUniPacket(Req jceReq) {
        UniPacket uniPacket = WupUtil.createPacket(getServantName(), getFuncName(), getRequestKey(), jceReq, getOtherParams());
        // Taken on every call, so encodeBody and getUniPacketBody each yield a packet with a
        // different id.
        uniPacket.setRequestId(sRequestIdProducer.incrementAndGet());
        return uniPacket;
    }

    public Map<String, Object> getOtherParams() {
        // Null means only the request struct is sent; createPacket then makes its own map.
        return null;
    }

    @Override
    @Deprecated
    public final Rsp readResponseFromUniPacket(UniPacket uniPacket) throws DataException {
        if (uniPacket == null) {
            throw new WupError("response is null from server when executing function" + getFuncName());
        }

        int code = WupUtil.getResultCode(uniPacket, getCodeKey());
        // The body is decoded before the code is checked so that a WupError for a nonzero code can
        // still carry the decoded response.
        Rsp rsp = decodePacket(uniPacket);

        if (code != 0) {
            String err = "server return code:" + code + " when executing function:" + getFuncName();
            throw new WupError(err, null, code, getFuncName(), rsp, needPrintEntity());
        }
        return rsp;
    }

    public abstract String getResponseKey();

    public abstract String getRequestKey();

    public abstract String getCodeKey();

    @Override
    @Deprecated
    public final void validateResponse(JceStruct response) throws ValidationException {
        // Only a null response for a function that declares a prototype is rejected; when
        // getRspProxy returns null, a null response passes.
        if (response == null && getRspProxy() != null) {
            throw new NullResponseException();
        }
    }

    @Override
    @Deprecated
    public Class<? extends Rsp> getResponseType() {
        // Without a prototype the response type is unknown, so null is returned.
        if (mRspProxy == null) {
            return null;
        }
        return (Class<? extends Rsp>) mRspProxy.getClass();
    }

    public NSCall mNScall;
    public boolean isReplaceNSApi() {
        // Both keys must match exactly; a null key fails the check, which keeps the parent's path.
        return "tRsp".equals(getResponseKey()) && "tReq".equals(getRequestKey());
    }

    @Override
    public void cancel() {
        if (!isReplaceNSApi()) {
            super.cancel();
            return;
        }
        // mNScall is only set once execute has taken the NS path, so cancelling before that does
        // nothing.
        if (mNScall != null) {
            mNScall.cancel();
        }
    }

    @Override
    public void execute(CacheType cacheType) {
        if (!isReplaceNSApi()) {
            super.execute(cacheType);
            return;
        }
        // Stored before enqueueing so that cancel can reach the call while it is in flight.
        mNScall = NS.get(KiwiServant.class).request(this);
        NSSettings.Builder builder = NSSettings.newBuilder();
        builder.setUseCustomCache(shouldUseCustomCache());
        // Cache type and priority go to NS as enum ordinals, so reordering the constants of
        // CacheType or Request.Priority changes what NS receives.
        builder.setCacheType(cacheType.ordinal());
        builder.setCacheKey(getCacheKey());
        builder.setCacheDir(getCacheDir());
        builder.setCacheExpireTimeMillis(getCacheExpireTimeMillis());
        builder.setCacheRefreshTimeMillis(getCacheRefreshTimeMillis());
        builder.setPriority(getPriority().ordinal());
        builder.setMaxRetryTimes(getMaxRetryTimes());
        builder.setTimeout(getTimeout());
        builder.setMergeRequest(mergeRequest());
        builder.setTimeoutIncrement(getTimeoutIncrement());
        mNScall.enqueue(new NSCallback() {
            @Override
            public void onResponse(NSResponse nsResponse) {
                // The NS data is cast to Rsp without a check, so a wrong type only fails where the
                // response is used.
                WupFunction.this.onResponse((Rsp) nsResponse.getData(), getFunctionExecutor());
            }

            @Override
            public void onCancelled() {
                WupFunction.this.onCancelled();
            }

            @Override
            public void onError(NSException e) {
                // keep the first DataException in the cause chain and attach later ones as its cause
                Throwable cause = e.getCause();
                DataException exception = null;
                while (cause != null) {
                    if (!(cause instanceof NSException) && cause instanceof DataException) {
                        if (exception == null) {
                            exception = (DataException) cause;
                        } else {
                            try {
                                // Each later data error overwrites the same field, so for the
                                // chain D1, X, D2, D3 the reported D1 ends with D3 as its cause
                                // and loses X and D2; a reflection failure is only logged and the
                                // loop goes on.
                                Reflect.on(exception).set("cause", cause);
                            } catch (Reflect.ReflectException reflectException) {
                                KLog.error("excpetion-netservice", reflectException);
                            }
                        }
                    }
                    cause = cause.getCause();
                }
                // When the chain holds no DataException apart from NSException ones, onError
                // receives null.
                WupFunction.this.onError(exception, getFunctionExecutor());
            }
        }, builder.build());
    }

    /**
     * Read only by onReadResponse, and only on the NS path, to supply the response instead of
     * decoding one.
     */
    public OnMethodIntercept<Rsp> mOnMethodIntercept;
    public void setmOnMethodIntercept(OnMethodIntercept<Rsp> onMethodIntercept) {
        this.mOnMethodIntercept = onMethodIntercept;
    }

    @Override
    public void onProducerEvent(int event) {
        super.onProducerEvent(event);
    }


    @Override
    public Rsp onReadResponse(NetworkResult result) throws DataException {
        if (isReplaceNSApi() && mOnMethodIntercept != null) {
            // The network result is ignored here and no producer events fire, because the parent's
            // onReadResponse is skipped.
            return mOnMethodIntercept.intercept();
        }

        return super.onReadResponse(result);
    }


    @Deprecated
    private Rsp decodePacket(UniPacket uniPacket) throws ParseException {
        String responseKey = getResponseKey();
        Rsp rsp = null;
        // A null response key leaves the response null and skips decoding entirely.
        if (responseKey != null) {
            rsp = WupUtil.decodeStruct(uniPacket, responseKey, mRspProxy);
        }
        return rsp;
    }

    public abstract Rsp getRspProxy();

    public interface OnMethodIntercept<Rsp> {
        Rsp intercept();
    }
}
