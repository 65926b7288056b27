/*
 * Fits WUP calls into the NS HTTP protocol. getMethod wraps each service call in a KiwiWupMethod;
 * when the call's first argument is a WupFunction, it supplies the servant, function, URL,
 * headers, keys and response proxy. buildRequest encodes a UniPacket that carries an increasing,
 * process-wide request id. deliverResponse decodes the reply packet, checks its result code and
 * reports to an optional OnRspListener held in WupProtocolConfig. getFunction wraps the NSFunction
 * so the WupFunction learns the body length, sees producer events and gets the decoded data
 * through a temporary interceptor.
 */
package com.duowan.ark.http.v2.wup;

import android.util.Log;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSResult;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupFuncApi;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public class KiwiWupProtocol extends NSHttpProtocol {

    public static final String TAG = "NetService-KiwiWupProtocol";

    public static final String CONTENT_TYPE = "application/multipart-formdata; charset=UTF-8";

    /**
     * This counter is shared by every instance, and incrementAndGet runs before use, so the first
     * packet gets id 1, the next 2, and so on.
     */
    public static AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    public static class WupProtocolConfig{
        public OnRspListener listener;

        public static OnRspListener getListener(WupProtocolConfig config){
            return config.listener;
        }

        /**
         * Returns the listener that was just assigned.
         */
        public static OnRspListener setListener(WupProtocolConfig config, OnRspListener listener){
            return config.listener = listener;
        }
    }

    public interface OnRspListener {
        void onSuccess(String servant, String func, Object result);

        void onError(String servant, String func, int errorCode);
    }

    /**
     * Each KiwiWupMethod copies the listener when getMethod builds it, so setOnRspListener only
     * reaches methods created after the call.
     */
    public WupProtocolConfig mWupProtocolConfig = new WupProtocolConfig();

    public void setOnRspListener(OnRspListener l) {
        WupProtocolConfig.setListener(mWupProtocolConfig, l);
    }

    @Override
    @NotNull
    public <T> NSFunction<T> getFunction(@NotNull NSMethod method, NSTransporter transporter) {
        final Object[] arguments = method.getArgs();
        // Only a first argument that is a WupFunction gets the extra hooks below; otherwise each
        // override just runs the base behaviour.
        final WupFunction wupFunction = arguments[0] instanceof WupFunction ? (WupFunction) arguments[0] : null;
        return new NSFunction<T>(method, transporter) {
            @Override
            public byte[] encodeBody() {
                // The body is encoded before setBodyLength, so getBodyLength reflects this
                // encoding.
                byte[] bytes = super.encodeBody();
                if (wupFunction != null){
                    wupFunction.setBodyLength(getBodyLength());
                }
                return bytes;
            }

            @Override
            public NSResponse<T> onReadResponse(NetworkResult result) throws DataException {
                NSResponse<T> response =  super.onReadResponse(result);
                // Assumes result.mRsp is a com.dallevex.mtp.http.NetworkResponse. The interceptor
                // gives the WupFunction the already-decoded data, and its five fields are copied
                // in order into an ark NetworkResponse.
                if (wupFunction != null && result.mRsp != null && response != null){
                    wupFunction.setmOnMethodIntercept(new WupFunction.OnMethodIntercept<T>() {
                        @Override
                        public T intercept() {
                            return response.getData();
                        }
                    });
                    wupFunction.onReadResponse(new NetworkResult(new com.dallevex.mtp.http.NetworkResponse(
                            ((com.dallevex.mtp.http.NetworkResponse) result.mRsp).statusCode,
                            ((com.dallevex.mtp.http.NetworkResponse) result.mRsp).data,
                            ((com.dallevex.mtp.http.NetworkResponse) result.mRsp).headers,
                            ((com.dallevex.mtp.http.NetworkResponse) result.mRsp).notModified,
                            ((com.dallevex.mtp.http.NetworkResponse) result.mRsp).networkTimeMs)));
                    // Clearing the interceptor afterwards stops later reads on this WupFunction
                    // from getting this response's data.
                    wupFunction.setmOnMethodIntercept(null);
                }
                return response;
            }

            @Override
            public void onProducerEvent(int eventId) {
                if (wupFunction != null){
                    // The WupFunction sees each event before the base class handles it.
                    wupFunction.onProducerEvent(eventId);
                }
                super.onProducerEvent(eventId);
            }
        };
    }

    @Override
    @NotNull
    public <T> NSMethod getMethod(Class<T> serviceInterface, Object proxy, Method method, Object[] args) {
        return new KiwiWupMethod(mWupProtocolConfig, serviceInterface, proxy, method, args);
    }

    @Override
    public boolean accept(Class<?> type) {
        // Accepts every service type.
        return true;
    }

    public static class KiwiWupMethod extends NSMethod implements WupFuncApi {

        public UniPacket packet;

        public String servantName = "";
        public String funcName = "";
        public WupFunction wupFunction;
        public NSRequest request;
        public OnRspListener listener;

        private KiwiWupMethod(WupProtocolConfig config, Class<?> serviceInterface, Object proxy, Method method, Object[] args) {
            super(serviceInterface, proxy, method, args);
            // When the first argument is a WupFunction, its names are copied here for the log
            // lines and listener callbacks in deliverResponse.
            if (args[0] instanceof WupFunction){
                wupFunction = (WupFunction) args[0];
                servantName = wupFunction.getServantName();
                funcName = wupFunction.getFuncName();
            }
            listener = WupProtocolConfig.getListener(config);
        }

        @Override
        public Object getCacheKey() {
            // Reads packet, which is set only by buildRequest, so getRequest() must run first.
            return String.format("%s#%s", packet.getServantName(), packet.getFuncName());
        }

        @Override
        public NSRequest getRequest() {
            // The request is built once; later calls return the same request, so the packet and
            // its request id are fixed by the first call.
            if (request == null) {
                buildRequest();
            }
            return request;
        }

        @Override
        public NSResponse<?> readResponse(NSResult result, DataListener dataListener) throws NSException {
            try {
                return deliverResponse(result.mRsp, dataListener);
            } catch (DataException e) {
                // Logs each throwable along the cause chain, then wraps the original in an
                // NSException.
                Throwable throwable = e;
                while (throwable != null) {
                    MTPApi.LOGGER.error(TAG, throwable);
                    throwable = throwable.getCause();
                }

                throw new NSException("read response failed", e);
            }
        }

        @Override
        public String getFuncName() {
            return wupFunction.getFuncName();
        }

        @Override
        public String getServantName() {
            return wupFunction.getServantName();
        }

        public final UniPacket decodePacket(com.dallevex.mtp.http.NetworkResponse response) {
            UniPacket p = new UniPacket();
            p.decode(response.data);
            return p;
        }

        public boolean isLogEnabled(){
            return MTPApi.LOGGER.isLogLevelEnabled(Log.DEBUG);
        }

        public final void buildRequest() {
            // Builds the packet from the WupFunction's names, request key, request struct and
            // other params, then takes the next id from the shared counter.
            final UniPacket p = WupUtil.createPacket(getServantName(), getFuncName(), wupFunction.getRequestKey(), (JceStruct) wupFunction.getRequest(), wupFunction.getOtherParams());
            p.setRequestId(sRequestIdProducer.incrementAndGet());

            if (isLogEnabled()){
                MTPApi.LOGGER.info(TAG, "WupReq - 【functionName:%s】, key:%s, req:%s", funcName, wupFunction.getRequestKey(), wupFunction.getRequest());
            }

            // The packet must be stored here, because the paramEncode callback reads it through
            // getPacket only when the body is encoded.
            packet = p;
            final String url = wupFunction.getUrl();

            NSRequest.Builder builder = NSRequest.newBuilder();
            builder.url(url);
            builder.headers(wupFunction.getHeaders());
            builder.paramEncode(new NSRequest.OnParamEncode() {
                @Override
                public byte[] encode() {
                    // Encoding happens when the body is asked for, not when the request is built.
                    return getPacket(KiwiWupMethod.this).encode();
                }
            });
            // Gives "/servant/func", e.g. servant "user" and function "getInfo" give
            // "/user/getInfo".
            builder.path("/" + p.getServantName() + "/" + p.getFuncName());
            builder.contentType(CONTENT_TYPE);

            builder.method(1);

            request =  builder.build();

        }

        public static UniPacket getPacket(KiwiWupMethod method) {
            return method.packet;
        }

        public final NSResponse<?> deliverResponse(com.dallevex.mtp.http.NetworkResponse wupResponse, DataListener dataListener) throws DataException {
            if (dataListener != null){
                // Producer events mark progress: one before decoding, one after it, and a third
                // only when the result code is zero.
                dataListener.onProducerEvent(106);
            }
            UniPacket packet = decodePacket(wupResponse);
            if (dataListener != null){
                dataListener.onProducerEvent(107);
            }

            // The data is decoded even on an error code, so an error payload can travel with the
            // WupError.
            final int wupCode = WupUtil.getResultCode(packet, wupFunction.getCodeKey());
            final Object data = WupUtil.decodeStruct(packet, wupFunction.getResponseKey(), wupFunction.getRspProxy());

            if (isLogEnabled()) {
                MTPApi.LOGGER.info(TAG, "WupRsp - deliverResponse【cgi:%s】, code:%d, class:%s, result:%s", servantName + "/" + funcName, wupCode, wupFunction.getRspProxy() != null ? wupFunction.getRspProxy().getClass() : "null", data);
            }

            // On a non-zero code, the listener hears onError first, then a WupError is thrown that
            // carries the struct payload if one was decoded.
            if (wupCode != 0) {
                String msg = "server return code:" + wupCode + " when executing function:" + packet.getFuncName();
                JceStruct jce = null;
                if (data instanceof JceStruct) {
                    jce = (JceStruct) data;
                }
                if (listener != null) {
                    listener.onError(servantName, funcName, wupCode);
                }
                throw new WupError(msg, null, wupCode, packet.getFuncName(), jce, false);
            }
            if (dataListener != null){
                dataListener.onProducerEvent(108);
            }
            if (listener != null) {
                listener.onSuccess(servantName, funcName, data);
            }
            // The code fills both code arguments of NSResponse.
            return new NSResponse<>(data, wupResponse, wupCode, wupCode);
        }
    }
}
