/*
 * Checks the permission on QiKu ROMs through op 24, counting anything below KITKAT as granted, and
 * opens Settings$OverlaySettingsActivity in the settings app by explicit class name.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;

public class QiKuRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || checkOp(context, 24);
    }

    @Override
    protected void startPermissionPage(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        // Unlike the MIUI helpers, an intent that does not resolve is also reported as a failed
        // page open, as is a start that throws.
        if (isIntentResolvable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                KLog.error("QiKuRomFactory", e);
                PermissionUtils.onOpenPermissionPageFailed();
            }
        } else {
            KLog.debug("QiKuRomFactory", "can't open permission page");
            PermissionUtils.onOpenPermissionPageFailed();
        }
    }

}
