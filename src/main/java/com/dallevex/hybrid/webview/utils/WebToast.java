package com.dallevex.hybrid.webview.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the web SDK; a null context shows nothing.
 */
public class WebToast {

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
