/*
 * Checks the overlay permission through app-ops from API 19, treating older devices as granted. It
 * requests the permission by opening an overlay-settings activity inside the platform settings
 * package, and shows the manual-settings toast when that activity cannot be resolved or its launch
 * throws.
 */
package com.dallevex.fig.floating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.fig.floating.FloatingWindowManager;

public class QiKuRom extends BaseRom {
    public QiKuRom() {

    }

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return isOpAllowed(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        } else {
            return true;
        }
    }

    @Override
    public void applyPermission(Activity activity, String version, int sdk) {
        Intent intent = new Intent();
        // The $ names a nested class of Settings; if it cannot be resolved there is no fallback to
        // BaseRom's screen, only the toast.
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        if (isIntentAvailable(intent, activity)) {
            try {
                startPermissionIntent(activity,intent, sdk);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("QiKuRomFactory", "", e);
                showManualSettingsToast(activity);
            }
        } else {
            FloatingWindowManager.getInstance().getLogApi().debug("QiKuRomFactory", "can't open permission page");
            showManualSettingsToast(activity);
        }
    }
}
