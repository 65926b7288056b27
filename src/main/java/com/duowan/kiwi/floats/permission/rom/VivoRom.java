/*
 * vivo permission check. It grants permission below API 23 and otherwise asks
 * Settings.canDrawOverlays, which gives the same result as BaseRom's check.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * <p>
 * vivo 手机的悬浮窗权限判断
 * <p/>
 */
public class VivoRom extends BaseRom {

    @Override
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }
}
