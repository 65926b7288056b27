/*
 * Holds five static native methods. Four take a Context: three return strings and one returns
 * nothing. isReady returns a boolean.
 */
package com.a.helper;

import android.content.Context;

public class SdkHelper {
    public native static String loadId(Context context);

    public native static String loadToken(Context context);

    public native static String loadVersion(Context context);

    public native static void init(Context context);

    public native static boolean isReady();
}
