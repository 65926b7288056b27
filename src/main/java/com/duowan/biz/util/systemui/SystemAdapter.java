/*
 * Picks the controller per activity: one exact device model, read once at class load, gets the
 * flag-only NoNavUIController, and all others get SystemUiController.
 */
package com.duowan.biz.util.systemui;

import android.app.Activity;
import android.text.TextUtils;

import com.dallevex.fig.util.SystemInfoUtils;

public class SystemAdapter {
    public static final boolean isLgD802Device = TextUtils.equals(SystemInfoUtils.getModel(), "LG-D802");

    public static ISystemUI createSystemUi(Activity activity) {
        if (isLgD802Device) {
            return new NoNavUIController(activity);
        } else {
            return new SystemUiController(activity);
        }
    }
}
