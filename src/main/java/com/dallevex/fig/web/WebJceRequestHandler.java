package com.dallevex.fig.web;

import com.dallevex.fig.launch.ReactConfigInitAction;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.webview.core.IJceRequestHandler;
import com.dallevex.hybrid.webview.core.JceError;

import java.util.Map;

/**
 * Sends a web page's HYDataCenter request through the app's WUP layer, the way the RN pages'
 * requests go (ReactConfigInitAction's request handler): the page hands a Base64 "unitPacket" that
 * names the servant, the function and the request struct, and gets back the reply packet (a
 * non-zero reply code comes back with its packet as an error). The page's strategy picks the
 * cache type.
 */
public class WebJceRequestHandler implements IJceRequestHandler {
    private final IReactRequestHandler mRequestHandler = new ReactConfigInitAction().requestHandler;

    @Override
    public void handleRequest(Map<String, Object> reqMap, int strategy, JceCallback jceCallback) {
        mRequestHandler.jceRequest(reqMap, strategy, new IReactRequestHandler.JceCallback() {
            @Override
            public void onResponse(byte[] data) {
                jceCallback.onResponse(data);
            }

            @Override
            public void onError(int code, byte[] data) {
                jceCallback.onError(code, data);
            }

            @Override
            public void onError(com.dallevex.hybrid.react.core.JceError error) {
                jceCallback.onError(new JceError(error.getCode(), error.getMessage(), error.getCause()));
            }
        });
    }
}
