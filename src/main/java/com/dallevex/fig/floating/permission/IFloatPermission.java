/*
 * Contract for checking floating-window permission and requesting it with a message and request
 * code.
 */
package com.dallevex.fig.floating.permission;

import android.app.Activity;
import android.content.Context;

public interface IFloatPermission {
    void requestPermission(Activity activity, String message, int requestCode);

    boolean checkPermission(Context context);
}
