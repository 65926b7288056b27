/*
 * Checks the overlay permission the standard way: it is granted automatically below API 23 and
 * otherwise read from Settings.canDrawOverlays, with requests using BaseRom's settings screen.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.content.Context;
import android.provider.Settings;

/**
 * 普通rom
 * 公共悬浮窗权限
 */
public class CommonRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }


}
