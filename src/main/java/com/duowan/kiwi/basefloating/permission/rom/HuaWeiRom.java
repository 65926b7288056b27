/*
 * Checks and requests the permission tested by op 24 on Huawei ROMs, splitting at Android M: from
 * M on, both the check and the settings page come from BaseRom, while older releases use checkOp
 * and Huawei's system manager screens. Opening a page tries a screen chosen by the ROM version
 * first, then one fallback screen picked by the exception type. Any attempt that starts nothing is
 * reported through PermissionUtils.onOpenPermissionPageFailed.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.common.RomPreference;

public class HuaWeiRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below KITKAT this returns true without checking; from KITKAT up to before M it asks
            // the inherited checkOp about op 24.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || checkOp(context, 24);
        } else {
            return super.checkPermission(context);
        }
    }

    @Override
    protected void startPermissionPage(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startHuaweiPermissionPage(activity, requestCode);
        } else {
            super.startPermissionPage(activity, requestCode);
        }
    }

    /**
     * Tracks success in startSuccess so that the finally block can report one failure after every
     * catch has had its chance to open a fallback screen.
     */
    private void startHuaweiPermissionPage(Activity activity, int requestCode) {
        boolean startSuccess = false;

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));

            String buildVersion = RomPreference.getRomVersion();
            // A missing stored version throws a plain Exception, which skips both fallbacks and
            // lands in the last catch, so the failure is logged and then reported.
            if (buildVersion == null) {
                throw new Exception("run applyPermission before romVersion is not null");
            }
            // Only the exact string "3.1" keeps AddViewMonitorActivity; any other value, such as
            // "3.0", swaps in NotificationManagmentActivity.
            if ("3.1".equals(buildVersion)) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                activity.startActivityForResult(intent, requestCode);
            }
            startSuccess = true;
        } catch (SecurityException e) { // 启动被拒绝时改用权限管理主界面
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                activity.startActivityForResult(intent, requestCode);

                KLog.error("HuaWeiRomFactory", e);
                startSuccess = true;
            } catch (Exception w) {
                KLog.error("HuaWeiRomFactory", w);
            }
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.permission.TabItem"));
                activity.startActivityForResult(intent, requestCode);

                e.printStackTrace();
                KLog.debug("HuaWeiRomFactory", Log.getStackTraceString(e));
                startSuccess = true;
            } catch (Exception w) {
                KLog.error("HuaWeiRomFactory", w);
            }
        } catch (Exception e) {
            KLog.error("HuaWeiRomFactory", e);
        } finally {
            // A null activity makes startActivityForResult throw, which the last catch logs, and
            // this check then skips the failure report.
            if (!startSuccess && activity != null) {
                PermissionUtils.onOpenPermissionPageFailed();
            }
        }
    }

}
