/*
 * Base for handlers of scanned debug links: intercept returns true when a subclass claims the
 * link, and showToast posts a long toast to the main handler so background callbacks can call it.
 */
package com.dallevex.hybrid.react.dev;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.ThreadCenter;

public abstract class AbsQrCodeInterceptor {

    Context getApplicationContext() {
        return HYReact.getApplication();
    }

    public abstract boolean intercept(@NonNull String url);

    static void showToast(@NonNull final Context context, @NonNull final String text) {
        ThreadCenter.mainHandler().post(() ->
                Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }
}
