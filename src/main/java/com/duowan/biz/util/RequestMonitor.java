/*
 * Measures how long image-pipeline requests and their producers take, and reports network request
 * timings to an optional callback. Every listener callback posts a runnable to one background
 * handler, so both start-time maps are read and written only inside runnables that run one after
 * another in posting order. Producer start times are keyed by request id and producer name, and
 * request start times by request id. A finish callback removes the matching start time and
 * computes the gap with elapsedMillis, which gives -1 when no start was recorded. A producer
 * reporting a cache hit removes the request's start time, so that request's later success or
 * failure has no timing and is not reported.
 */
package com.duowan.biz.util;

import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.GuardedBy;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.util.callback.ICallBack;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class RequestMonitor implements RequestListener {

    private static final String Tag = "RequestMonitor";

    /**
     * Null unless a non-null callback is passed to the constructor; the request callbacks check it
     * before use.
     */
    public ICallBack.ImgMonitorCallBack callBack;

    /**
     * Start times of producers still running. Any of the three finish callbacks or
     * onUltimateProducerReached removes an entry; onProducerEvent only reads it.
     */
    @GuardedBy("this")
    public final Map<Pair<String, String>, Long> producerStartTimes = new HashMap<>();

    /**
     * Start time of each request still in flight, removed when the request ends or when a producer
     * reports a cached value.
     */
    @GuardedBy("this")
    public final Map<String, Long> requestStartTimes = new HashMap<>();

    public Handler handler;

    public boolean debugEnabled;

    public RequestMonitor(ICallBack.ImgMonitorCallBack imgMonitorCallBack) {
        if (imgMonitorCallBack != null) {
            callBack = imgMonitorCallBack;
        }
        // All timing work runs on this background-priority handler instead of on the thread that
        // called the listener.
        handler = KHandlerThread.newThreadHandler(Tag, Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public boolean requiresExtraMap(String requestId) {
        // Extra maps are requested only in debuggable builds. When they are not supplied, the
        // finish callbacks see a null map, so no cache hit is detected and the request keeps its
        // start time.
        return ArkValue.debuggable();
    }

    /**
     * Only gates the debug log lines; timing and callback reporting happen either way.
     */
    public void setDebugEnabled(boolean isOpen) {
        debugEnabled = isOpen;
    }

    @Override
    public void onProducerStart(final String requestId, final String producerName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                // The time is read inside the runnable, so it reflects when the handler runs the
                // task, not when the pipeline called back.
                final long currentTime = now();
                producerStartTimes.put(pair, currentTime); //logger for producer time
            }
        });
    }

    @Override
    public void onProducerEvent(final String requestId, final String producerName, final String eventName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long producerEndTime = now();
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                // Reads without removing, because the producer is still running and a finish
                // callback will remove the entry later.
                long elapsedTime = elapsedMillis(producerStartTimes.get(pair), producerEndTime); //logger for producer time
                if (debugEnabled) {
                    KLog.debug(Tag, "onProducerEvent elapsedTime:%d ms,requestId:%s,producename:%s", elapsedTime, requestId, producerName);
                }
            }
        });
    }

    @Override
    public void onProducerFinishWithSuccess(final String requestId, final String producerName, @Nullable final Map<String, String> extraMap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long producerEndTime = now();
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                long elapsedTime = elapsedMillis(producerStartTimes.remove(pair), producerEndTime); //logger for producer time
                if (debugEnabled) {
                    KLog.debug(Tag, "onProducerFinishWithSuccess elapsedTime:%d ms,requestId:%s,producename:%s,extraMap:%s", elapsedTime, requestId, producerName, extraMap);
                }
                // Only a cached_value_found entry containing "true" counts as a cache hit; a null
                // map, a missing entry or any other value takes the logging branch.
                if (extraMap == null || MapEx.getOrDefault(extraMap, "cached_value_found", null) == null || !MapEx.getOrDefault(extraMap, "cached_value_found", null).contains("true")) {
                    if (debugEnabled) {
                        KLog.debug(Tag, "onProducerFinishWithSuccess requestId:%s hit cache");
                    }
                }
                else {
                    // Dropping the request start time here makes onRequestSuccess compute -1 and
                    // skip the callback, so cache hits are left out of the reported timings.
                    MapEx.remove(requestStartTimes, requestId);
                }
            }
        });
    }

    @Override
    public void onProducerFinishWithFailure(final String requestId, final String producerName, Throwable t, @Nullable final Map<String, String> map) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long producerEndTime = now();
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                long elapsedTime = elapsedMillis(producerStartTimes.remove(pair), producerEndTime);
                if (debugEnabled) {
                    KLog.debug(Tag, "onProducerFinishWithFailure elapsedTime:%d ms,requestId:%s,producename:%s,extraMap:%s", elapsedTime, requestId, producerName, map);
                }
                // Applies the same cache-hit rule as the success case to a failed producer.
                if (map == null || MapEx.getOrDefault(map, "cached_value_found", null) == null || !MapEx.getOrDefault(map, "cached_value_found", null).contains("true")) {
                    if (debugEnabled) {
                        KLog.debug(Tag, "onProducerFinishWithSuccess requestId:%s hit cache");
                    }
                }
                else {
                    MapEx.remove(requestStartTimes, requestId);
                }
            }
        });
    }

    @Override
    public void onProducerFinishWithCancellation(final String requestId, final String producerName, @Nullable final Map<String, String> map) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long producerEndTime = now();
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                long elapsedTime = elapsedMillis(producerStartTimes.remove(pair), producerEndTime);
                if (debugEnabled) {
                    KLog.debug(Tag, "onProducerFinishWithCancellation elapsedTime:%d ms,requestId:%s,producename:%s,extraMap:%s", elapsedTime, requestId, producerName, map);
                }
                // A cancelled producer that reports a cache hit also drops the request start time.
                if (map == null || MapEx.getOrDefault(map, "cached_value_found", null) == null || !MapEx.getOrDefault(map, "cached_value_found", null).contains("true")) {
                    if (debugEnabled) {
                        KLog.debug(Tag, "onProducerFinishWithSuccess requestId:%s hit cache");
                    }
                }
                else {
                    MapEx.remove(requestStartTimes, requestId);
                }
            }
        });
    }

    @Override
    public void onUltimateProducerReached(final String requestId, final String producerName, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long producerEndTime = now();
                final Pair<String, String> pair = Pair.create(requestId, producerName);
                // Removes the producer start time, so a later finish callback for the same pair
                // finds nothing and computes -1.
                long elapsedTime = elapsedMillis(producerStartTimes.remove(pair), producerEndTime);
                if (debugEnabled) {
                    KLog.debug(Tag, "onUltimateProducerReached elapsedTime:%d ms,requestId:%s,producename:%s,success:%s", elapsedTime, requestId, producerName, success);
                }
            }
        });
    }

    @Override
    public void onRequestStart(ImageRequest imageRequest, Object callerContext, final String requestId, boolean isPrefetch) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Recorded on the handler thread, so it is stored before any end callback for this
                // request that was posted after it runs.
                MapEx.put(requestStartTimes, requestId, now());
            }
        });
    }

    @Override
    public void onRequestSuccess(final ImageRequest imageRequest, final String requestId, boolean isPrefetch) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long requestEndTime = now();
                final long elapsedTime = elapsedMillis(MapEx.remove(requestStartTimes, requestId), requestEndTime);
                // Reports only when a callback exists, a start time was found (elapsed time is not
                // -1) and the source URI is a network URI. For example, a start at 1000 ms and an
                // end at 1250 ms reports 250.
                if (callBack != null && imageRequest != null && elapsedTime >= 0 && UriUtil.isNetworkUri(imageRequest.getSourceUri())) {
                    callBack.onReqSuccess(elapsedTime, imageRequest.getSourceUri() == null ? "" : imageRequest.getSourceUri().toString());
                }
                if (debugEnabled) {
                    KLog.debug(Tag, "onRequestSuccess elapsedTime:%d ms,requestId:%s,url:%s", elapsedTime, requestId, imageRequest != null ? imageRequest.getSourceUri() : "");
                }
            }
        });
    }

    @Override
    public void onRequestFailure(final ImageRequest imageRequest, final String requestId, Throwable t, boolean isPrefetch) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long requestEndTime = now();
                final long elapsedTime = elapsedMillis(MapEx.remove(requestStartTimes, requestId), requestEndTime);
                if (callBack != null && elapsedTime >= 0 && imageRequest != null && UriUtil.isNetworkUri(imageRequest.getSourceUri())) {
                    // Failure reports use the same filters and always pass -1 as the final
                    // argument.
                    callBack.onReqFail(elapsedTime, imageRequest.getSourceUri() == null ? "" : imageRequest.getSourceUri().toString(), -1);
                }
                if (debugEnabled) {
                    KLog.debug(Tag, "onRequestFailure elapsedTime:%d ms,requestId:%s,url:%s", elapsedTime, requestId, imageRequest != null ? imageRequest.getSourceUri() : "");
                }
            }
        });
    }

    @Override
    public void onRequestCancellation(final String requestId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final long requestEndTime = now();
                // Cancellation only clears the start time and logs; nothing is sent to the
                // callback.
                final long elapsedTime = elapsedMillis(MapEx.remove(requestStartTimes, requestId), requestEndTime);
                if (debugEnabled) {
                    KLog.debug(Tag, "onRequestCancellation elapsedTime:%d ms,requestId:%s", elapsedTime, requestId);
                }
            }
        });
    }

    public static long computeElapsed(@Nullable Long reqStartTime, long reqEndTime) {
        // Returns end minus start, or -1 when start is null; a start of 1000 and an end of 1250
        // give 250.
        return reqStartTime != null ? reqEndTime - reqStartTime : -1;
    }

    public static long elapsedMillis(Long reqStartTime, long reqEndTime) {
        // Wrapper with the same result; the runnables call this name.
        return computeElapsed(reqStartTime, reqEndTime);
    }

    public static long now() {
        // Uptime milliseconds are monotonic, so the difference between two readings stays correct
        // when the wall clock is changed.
        return SystemClock.uptimeMillis();
    }
}
