/*
 * Logging hooks whose three methods have empty bodies, so calls print nothing; verboseLoggable
 * reads the Volley tag's verbose setting once at class load.
 */
package com.duowan.ark.http;

import android.util.Log;

public class VolleyLog {
    public static boolean verboseLoggable = Log.isLoggable("Volley", Log.VERBOSE);

    public static void logVerbose(String text, Object... args) {
    }

    public static void logDebug(String text, Object... args) {
    }

    public static void logError(String text, Object... args) {
    }
}
