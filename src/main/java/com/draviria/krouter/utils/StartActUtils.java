/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts, giving up after
 * ten steps.
 */
package com.draviria.krouter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class StartActUtils {

    public static Context getActivity(Context context) {
        int retry = 10;

        // Returns null when the chain ends in null or runs past ten levels. A context that is
        // neither an Activity nor a ContextWrapper is left unchanged until the retries run out, so
        // it also gives null.
        while (retry-- > 0 && context != null) {

            if (context instanceof Activity) {
                return context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
