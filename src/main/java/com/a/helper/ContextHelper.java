/*
 * Declares one static native method that takes a Context and returns a Context.
 */
package com.a.helper;

import android.content.Context;

public class ContextHelper {
    public native static Context resolveContext(Context context);
}
