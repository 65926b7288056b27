/*
 * Builds an intent carrying a script error's line, source and message, and starts RedBoxActivity
 * with it from whatever Context it is handed.
 */
package com.dallevex.hybrid.webview.utils;

import android.content.Context;
import android.content.Intent;

import com.dallevex.hybrid.webview.activity.RedBoxActivity;

/**
 * Shows a page script error in RedBoxActivity.
 */
public class RedBoxUtils {

    public static void showRedBox(Context context, int lineNumber, String sourceId, String message) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedBoxActivity.class);
        intent.putExtra("lineNumber", lineNumber);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("message", message);
        // Starting an activity from a context with no Activity behind it, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (CommonUtils.getActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
