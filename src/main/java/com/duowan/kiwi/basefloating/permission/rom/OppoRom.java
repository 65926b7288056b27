/*
 * Treats the permission as granted below API 23 and otherwise defers to BaseRom, which gives the
 * same result as BaseRom alone.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.content.Context;
import android.os.Build;

public class OppoRom extends BaseRom {
    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || super.checkPermission(context);
    }
}
