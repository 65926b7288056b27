package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;

/**
 * Per-request statistics hooks: start, retries, then an error or a response, each tied to its
 * NSFunction.
 */
public interface NSStat {

    /**
     * 请求开始
     */
    default void onRequestStart(NSFunction<?> func) {
        onStart(func);
    }

    default void onStart(NSFunction<?> func) {
    }

    /**
     * A timing point of the request was reached.
     */
    default void onStatPoint(NSFunction<?> func, int point) {
    }

    /**
     * The network part of the request took this long.
     */
    default void onLatency(NSFunction<?> func, int networkLatencyMillis) {
    }

    /**
     * 重试
     *
     * @param attempts 重试的次数
     */
    default void recordRetry(NSFunction<?> func, int attempts) {
    }

    /**
     * 请求失败
     *
     * @param err 请求失败错误
     */
    void onError(NSFunction<?> func, DataException err, Transporter<?, ?> transport);

    /**
     * 请求结束
     *
     * @param resp 请求返回结果
     */
    <T> void onResponse(NSFunction<T> func, NSResponse<T> resp, Transporter<?, ?> transport);
}
