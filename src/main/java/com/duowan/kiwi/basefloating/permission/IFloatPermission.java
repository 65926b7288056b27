/*
 * Declares a floating-window permission check and a request that also receives a ROM version
 * string.
 */
package com.duowan.kiwi.basefloating.permission;

import android.app.Activity;
import android.content.Context;

public interface IFloatPermission {
    boolean checkPermission(Context context);
    void requestPermission(Activity activity, String romVersion,int requestCode);
}
