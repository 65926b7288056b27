package com.dallevex.fig.web;

import android.util.Base64;

import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.fig.launch.ReactConfigInitAction;
import com.dallevex.fig.launch.rn.func.HybridJceCallback;
import com.dallevex.fig.launch.rn.func.HybridJceError;
import com.dallevex.fig.launch.rn.func.HybridWupFunction;
import com.dallevex.hybrid.webview.core.IJceRequestHandler;
import com.dallevex.hybrid.webview.core.JceError;
import com.raldavex.collections.MapEx;

import java.util.Map;

/**
 * Sends a web page's HYDataCenter request through the app's WUP layer, as the RN pages' requests
 * go: the page hands a Base64 "unitPacket" that names the servant, the function and the request
 * struct, and gets back the reply packet (a non-zero reply code comes back with its packet as an
 * error). The page's strategy picks the cache type.
 */
public class WebJceRequestHandler implements IJceRequestHandler {
    private static final String TAG = "WebJceRequestHandler";

    @Override
    public void handleRequest(Map<String, Object> reqMap, int strategy, JceCallback jceCallback) {
        UniPacket uniPacket = new UniPacket();
        String unitPacketStr = (String) MapEx.getOrDefault(reqMap, "unitPacket", null);
        uniPacket.decode(Base64.decode(unitPacketStr.getBytes(), Base64.DEFAULT));
        uniPacket.setRequestId(ReactConfigInitAction.getRequestIdCounter().incrementAndGet());
        HybridWupFunction.create(uniPacket, new HybridJceCallback() {
            @Override
            public void onError(HybridJceError error) {
                KLog.debug(TAG, "onError: " + error);
                jceCallback.onError(new JceError(error.getCode(), error.getMessage(), error.getCause()));
            }

            @Override
            public void onResponse(byte[] data) {
                UniPacket wup = new UniPacket();
                wup.decode(data);
                int rspCode = ReactConfigInitAction.getResponseCode(wup);
                KLog.debug(TAG, "onResponse rspCode: " + rspCode);
                if (rspCode != 0) {
                    jceCallback.onError(rspCode, data);
                } else {
                    jceCallback.onResponse(data);
                }
            }
        }).execute(ReactConfigInitAction.resolveCacheType(strategy));
    }
}
