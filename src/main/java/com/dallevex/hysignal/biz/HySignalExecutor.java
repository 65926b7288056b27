/*
 * Sends transport requests through an IHal Call instead of plain HTTP. read derives a path from
 * the request's servant and function names and asks IHysignalDynamicParamsModule for that path's
 * channel, limits, retries, priority and timeout. It then builds a Request, records the Call in
 * pendingCalls under the request params so cancel can reach it, and enqueues it. The response
 * callback drops the pending entry and hands the listener work to a shared pool through
 * DispatcherThread, where the status picks cancelled, error or success. The listener also gets
 * producer events 101 to 104, in that order, as the request moves through these stages.
 */
package com.dallevex.hysignal.biz;

import android.util.Base64;

import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.feedback.http.CustRetryTimeRequestDelegate;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.NetworkResponse;
import com.duowan.ark.http.v2.wup.UniPacketFunction;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KRunnable;
import com.duowan.ark.util.thread.KThreadPoolExecutor;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicParamsModule;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

public final class HySignalExecutor extends HttpTransporter {
    /**
     * Concurrent because read, cancel and the response callback can run on different threads; an
     * entry is removed by cancel or on response, whichever comes first.
     */
    public Map<HttpParams, Call> pendingCalls = new ConcurrentHashMap<>();

    public static final class DispatcherThread {
        /**
         * A shared KThreadPoolExecutor instance that runs all listener callbacks.
         */
        public static ThreadPoolExecutor executor;

        static {
            new ThreadFactory() {
                public final AtomicInteger threadCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable paramRunnable) {
                    String name =
                            "HySignalDispatcherThread-" + this.threadCount.getAndIncrement();
                    return new Thread(paramRunnable, name);
                }
            };
            executor = KThreadPoolExecutor.getNormInstance();
        }

        /**
         * Throws so the class is used only through its static execute method.
         */
        public DispatcherThread() {
            throw new InstantiationError(
                    "Must not instantiate this class");
        }

        /**
         * A null task is dropped without error.
         */
        public static void execute(Runnable task) {
            if (task != null) {
                executor.execute(task);
            }
        }
    }

    /**
     * Unwraps one retry delegate so the path reflects the wrapped function; for servant "a" and
     * function "b" it returns "/a/b", and for any other request type it returns "/".
     */
    public final String buildRequestPath(HttpParams request) {
        if (request instanceof CustRetryTimeRequestDelegate) {
            request = ((CustRetryTimeRequestDelegate) request).getDelegate();
        }
        if (request instanceof UniPacketFunction) {
            UniPacketFunction r = (UniPacketFunction) request;
            return "/" + r.getServantName() + "/" + r.getFuncName();
        } else {
            return "/";
        }
    }

    @Override
    public boolean cancel(HttpParams request) {
        // Removing first means this path cancels a call at most once; an unknown or already
        // answered request is a no-op.
        final Call call = pendingCalls.remove(request);
        if (null != call) {
            call.cancel();
        }
        // Returns false whether or not a pending call was found.
        return false;
    }

    @Override
    public void read(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        IHysignalDynamicParamsModule dynamicParamsModule = ServiceCenter.getService(IHysignalDynamicParamsModule.class);
        String cgi = buildRequestPath(params);
        // Every setting is looked up by the request path, so each endpoint can be tuned
        // separately.
        int channel = dynamicParamsModule.getChannelSelect(cgi);
        boolean limitFlow = dynamicParamsModule.getLimitFlow(cgi);
        boolean limitFrequency = dynamicParamsModule.getLimitFrequency(cgi);
        boolean networkStatusSensitive = dynamicParamsModule.getNetworkStatusSensitive(cgi);
        // The request's own retry count and the ordinal of its priority are passed in as the
        // values to fall back on.
        int retryCount = dynamicParamsModule.getRetryCount(cgi, params.getMaxRetryTimes());
        int priority = dynamicParamsModule.getPriority(cgi,
                params.getPriority().ordinal());
        int totalTimeout = dynamicParamsModule.totalTimeout(cgi);

        Request.Builder builder = new Request.Builder();
        builder.setCmdId(3);
        builder.setCgi(buildRequestPath(params));
        builder.setRetryCount(retryCount);
        builder.setBody(params.getBody());
        builder.setChannel(channel);
        builder.setLimitFlow(limitFlow);
        builder.setLimitFrequency(limitFrequency);
        builder.setTotalTimeout(totalTimeout);
        builder.setPriority(priority);
        builder.setNetworkStatusSensitive(networkStatusSensitive);

        final Call call = ServiceCenter.getService(IHal.class).newCall(builder.build());

        // Stored before enqueue so cancel can find the call even if the response comes back at
        // once.
        MapEx.put(pendingCalls, params, call);

        listener.onProducerEvent(101);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(final byte[] data, final int status, final int detail) {
                listener.onProducerEvent(102);
                // Removed before the listener work is queued, so a later cancel on the same params
                // finds nothing and does nothing.
                HySignalExecutor.this.pendingCalls.remove(params);
                // Listener callbacks run on the shared pool, not on the thread that delivered the
                // response.
                DispatcherThread.execute(new KRunnable() {
                    @Override
                    public void run() {
                        listener.onProducerEvent(103);
                        // status 10: the call was cancelled
                        if (status == 10) {
                            listener.onCancelled();
                        } else if (status != 0) {
                            // Any other nonzero status becomes a DataNetworkException that wraps a
                            // HySignalException carrying both status and detail.
                            listener.onError(new DataNetworkException(new HySignalException(status, detail)), HySignalExecutor.this);
                        } else {
                            try {
                                listener.onProducerEvent(104);
                                listener.onResponse(new HttpResult(new NetworkResponse(data)), HySignalExecutor.this);
                            } catch (DataException e) {
                                listener.onError(e, HySignalExecutor.this);
                                if (e instanceof ParseException) {
                                    // On a parse failure the raw response bytes are logged as
                                    // Base64 so they can be inspected.
                                    KLog.error(TAG, "ParseException data = %s", new String(Base64.encode(data, Base64.DEFAULT)));
                                }
                            }
                        }
                    }

                    @Override
                    public boolean shouldCatchException() {
                        return true;
                    }

                    @Override
                    public void taskResult(boolean success, Throwable paramThrowable, long costTime, long waitTime) {
                        KLog.debug(TAG, "KThreadPoolExecutor taskResult:  success=%s, costTime=%s ms, waitTime=%s ms, throwable=%s", success, costTime,
                                waitTime, paramThrowable);
                    }
                });
            }
        });
    }

    private static final String TAG = "HySignalExecutor";
}
