package com.dallevex.hybrid.react.core;

import java.util.Map;

public interface IReactRequestHandler {

    /**
     * JCE请求处理
     *
     * @param properties 参数
     * @param timeout    超时时间
     * @param callback   回调接口
     */
    void jceRequest(final Map<String, Object> properties, int timeout, final JceCallback callback);

    /**
     * Failure has two overloads: one takes a raw code and response bytes, the other a JceError
     * with code, message and cause.
     */
    interface JceCallback {

        /**
         * Jce回调成功处理
         *
         * @param identity jce resp的值
         */
        void onResponse(byte[] identity);

        /**
         * Jce回调失败处理
         *
         * @param code     错误码
         * @param identity jce resp的值
         */
        void onError(int code, byte[] identity);

        /**
         * Jce回调失败处理
         */
        void onError(JceError jceError);
    }
}
