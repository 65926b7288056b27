/*
 * OPPO permission check that grants permission below API 23 itself and otherwise defers to
 * BaseRom, whose check is Settings.canDrawOverlays.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.content.Context;
import android.os.Build;

/**
 * <p>
 * OPPO 手机的悬浮窗权限判断
 * <p/>
 */

public class OppoRom extends BaseRom {

    @Override
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return super.hasOverlayPermission(context);
    }
}
