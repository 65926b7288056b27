/*
 * Holds one process-wide interceptor for decoded QR text, read through getInterceptor and replaced
 * through setInterceptor. Until it is replaced, it is a default that handles nothing.
 */
package com.duowan.kiwi.scan.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

public class QRScanHelper {


    private static final HandleDecodeInterceptor DEFAULT_INTERCEPTOR = new HandleDecodeInterceptor() {
        @Override
        public boolean handleDecode(@NonNull Activity activity, String text) {
            // False lets the app's own handling go on for every code.
            return false;
        }
    };

    private static HandleDecodeInterceptor interceptor = DEFAULT_INTERCEPTOR;

    public static void setInterceptor(@NonNull HandleDecodeInterceptor interceptor) {
        QRScanHelper.interceptor = interceptor;
    }

    @NonNull
    public static HandleDecodeInterceptor getInterceptor() {
        return interceptor;
    }

    public interface HandleDecodeInterceptor {

        /**
         * 识别到二维码之后给外部处理的接口 返回值如果为 false 则继续 app 的逻辑 如果是 true 则不做操作
         */
        boolean handleDecode(@NonNull Activity activity, String text);
    }
}
