/*
 * Takes a request map and an int command, and answers through JceCallback with either raw response
 * bytes or a JceError.
 */
package com.dallevex.hybrid.flutter.core;

import java.util.Map;

/**
 * Flutter 的请求处理
 */
public interface IFlutterRequestHandler {

    /**
     * 最简请求
     */
    void jceRequest(Map<String, Object> request, int cmd, JceCallback callback);



    interface JceCallback {
        void onResponse(byte[] data);

        void onError(JceError error);
    }
}
