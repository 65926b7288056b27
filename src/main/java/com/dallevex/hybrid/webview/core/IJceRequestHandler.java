package com.dallevex.hybrid.webview.core;

import java.util.Map;

/**
 * Jce 接口
 */
public interface IJceRequestHandler {
    /**
     *
     * @param reqMap 请求参数
     * @param methodID cgi id
     * @param jceCallback 回调
     */
    void handleRequest(Map<String, Object> reqMap, int methodID, JceCallback jceCallback);

    /**
     * There are two error paths: a raw code with payload bytes, or a JceError object.
     */
    interface JceCallback {
        default void onResponse(byte[] data) {}
        default void onError(int code, byte[] data) {}
        void onError(JceError error);
    }

}
