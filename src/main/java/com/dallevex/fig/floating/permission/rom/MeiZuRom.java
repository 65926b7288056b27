/*
 * Checks the overlay permission through app-ops from API 19, treating older devices as granted. It
 * requests the permission by opening the vendor security app's per-app page and falls back to
 * BaseRom's overlay settings if that launch throws.
 */
package com.dallevex.fig.floating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class MeiZuRom extends BaseRom {

    //=================检测权限代码=========================//
    public MeiZuRom() {

    }

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return isOpAllowed(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        }
        return true;
    }

    @Override
    public void applyPermission(Activity activity, String version, int cancel) {
        // A null activity ends the request silently, with no toast and no fallback.
        if (activity == null) {
            return;
        }
        // Only an exception thrown while building or starting the vendor screen triggers the
        // fallback to the generic overlay settings.
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", activity.getPackageName());
            startPermissionIntent(activity,intent, cancel);
        } catch (Exception e) {
            super.applyPermission(activity,version,cancel);
        }
    }
}
