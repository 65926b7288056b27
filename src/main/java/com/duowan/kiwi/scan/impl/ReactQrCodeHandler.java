/*
 * Wraps another interceptor. Decoded text first goes to the React interceptor singleton, and only
 * text it declines reaches the fallback.
 */
package com.duowan.kiwi.scan.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.dev.ReactQrCodeInterceptor;

public class ReactQrCodeHandler implements QRScanHelper.HandleDecodeInterceptor {

    private final QRScanHelper.HandleDecodeInterceptor fallback;

    public ReactQrCodeHandler(QRScanHelper.HandleDecodeInterceptor fallback) {
        this.fallback = fallback;
    }

    @Override
    public boolean handleDecode(@NonNull Activity activity, String text) {
        ReactQrCodeInterceptor interceptor = ReactQrCodeInterceptor.getInstance();
        if (interceptor.intercept(text)) {
            ReactLog.info(ReactQrCodeHandler.class.getName(), "ReactQrCodeInterceptor has intercept this %s", text);
            // A claimed code closes the scanning activity and reports the code as handled.
            activity.finish();
            return true;
        }
        // With a null fallback, unclaimed text is reported as not handled.
        return fallback != null && fallback.handleDecode(activity, text);
    }
}
