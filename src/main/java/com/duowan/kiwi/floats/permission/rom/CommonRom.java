/*
 * Fallback permission check for devices without vendor handling. It repeats BaseRom's rule:
 * permission is granted below API 23, and otherwise Settings.canDrawOverlays decides.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * <p>
 * 没有特别的rom厂商的系统
 * <p/>
 */
public class CommonRom extends BaseRom {

    @Override
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
