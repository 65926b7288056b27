/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one at a time.
 */
package com.dallevex.hybrid.webview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class CommonUtils {

    /**
     * The Activity that context is or wraps, or null.
     */
    public static Activity getActivity(Context context) {
        // The loop ends at the first context that is not a ContextWrapper, so an Application
        // unwraps to its base and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
