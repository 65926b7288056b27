/*
 * Granted below API 23, canDrawOverlays from 23 on; requests open BaseRom's overlay-settings
 * screen.
 */
package com.dallevex.fig.floating.permission.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class VivoRom extends BaseRom {
    public VivoRom() {

    }

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
