/*
 * Handles the overlay permission on one vendor's ROM, splitting on API 23. Below 23 it checks the
 * app-ops entry through isOpAllowed, treating pre-19 devices as granted, and requests through the
 * vendor system-manager app. From 23 on it defers to BaseRom's standard check and settings screen.
 * openSecurityCenterPage picks the system-manager screen from the ROM version string. It falls
 * back to other screens on launch exceptions and shows the manual-settings toast only when a
 * fallback also fails or another error occurs.
 */
package com.dallevex.fig.floating.permission.rom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dallevex.fig.floating.FloatingWindowManager;

public class HuaWeiRom extends BaseRom {

    public HuaWeiRom() {
    }

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以前使用华为申请权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //4.4以下 默认为有权限
                return true;
            } else { //通过智能权限管理申请权限
                return isOpAllowed(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            }
        } else { //6.0及以上使用google 的申请权限
            return super.checkPermission(context);
        }
    }

    @Override
    public void applyPermission(Activity activity, String version, int sdk) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以前使用华为申请权限
            openSecurityCenterPage(activity,version, sdk);
        } else {
            super.applyPermission(activity,version,sdk);
        }
    }

    public final void openSecurityCenterPage(Activity activity, String version, int sdk) {
        // success stays true unless an error path gives up; the finally block reads it so the
        // toast is shown at most once, after whichever path ran.
        boolean success = true;
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            // The version must be known before this call; a null value is thrown as a plain
            // Exception, caught by the last catch, logged and followed by the toast.
            if (version == null) {
                throw new Exception("run applyPermission before romVersion is not null");
            }
            // Only the exact string "3.1" uses the add-view monitor screen; any other value, such
            // as "4.0", is retargeted to the notification-management activity before launch.
            if ("3.1".equals(version)) { //低权限的添加
                startPermissionIntent(activity,intent, sdk);
                return;
            } else {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                startPermissionIntent(activity,intent, sdk);
            }
        } catch (SecurityException e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                startPermissionIntent(activity,intent, sdk);
                FloatingWindowManager.getInstance().getLogApi().error("HuaWeiRomFactory", "", e);
            } catch (Exception e1) {
                success = false;
                FloatingWindowManager.getInstance().getLogApi().error("HuaWeiRomFactory", "", e1);
            }
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.permission.TabItem"));
                startPermissionIntent(activity,intent, sdk);
                e.printStackTrace();
                FloatingWindowManager.getInstance().getLogApi().debug("HuaWeiRomFactory", Log.getStackTraceString(e));
            } catch (Exception e1) {
                success = false;
                FloatingWindowManager.getInstance().getLogApi().error("HuaWeiRomFactory", "", e1);
            }
        } catch (Exception e) {
            success = false;
            FloatingWindowManager.getInstance().getLogApi().error("HuaWeiRomFactory", "", e);
        } finally {
            // The toast needs a context, so it is skipped when activity is null even if every
            // attempt failed.
            if (!success && activity != null) {
                showManualSettingsToast(activity);
            }
        }
    }
}
