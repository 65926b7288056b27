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
    void recordStart(NSFunction<?> func);

    /**
     * 重试
     *
     * @param attempts 重试的次数
     */
    void recordRetry(NSFunction<?> func, int attempts);

    /**
     * 请求失败
     *
     * @param err 请求失败错误
     */
    void recordError(NSFunction<?> func, DataException err, Transporter<?, ?> transport);

    /**
     * 请求结束
     *
     * @param resp 请求返回结果
     */
    <T> void recordResponse(NSFunction<T> func, NSResponse<T> resp, Transporter<?, ?> transport);
}
