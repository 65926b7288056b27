/*
 * Treats the permission as granted below API 23 and otherwise reads Settings.canDrawOverlays, with
 * requests using BaseRom's settings screen.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class VivoRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

}
