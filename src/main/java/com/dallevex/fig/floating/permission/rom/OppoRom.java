/*
 * Granted below API 23, otherwise BaseRom's canDrawOverlays check; requests open BaseRom's
 * overlay-settings screen.
 */
package com.dallevex.fig.floating.permission.rom;

import android.content.Context;
import android.os.Build;

public class OppoRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        // 6.0以前默认都有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return super.checkPermission(context);
    }
}
