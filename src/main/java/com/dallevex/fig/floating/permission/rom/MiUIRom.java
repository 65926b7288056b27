/*
 * Handles the overlay permission on one vendor's ROM: the check is the app-ops entry from API 19
 * on, and the request depends on the ROM's major version string. applyPermission sends "5" to the
 * platform app-details screen and "6", "7" and "8" to the vendor security-center permission
 * editor; those three differ only in the target activity. Null and any other value are only
 * logged. Each opener returns early on a null activity and checks isIntentAvailable before
 * launching. It shows the manual-settings toast only when the launch itself throws, so a screen
 * that cannot be resolved is logged without any toast.
 */
package com.dallevex.fig.floating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dallevex.fig.floating.FloatingWindowManager;

public class MiUIRom extends BaseRom {


    //=================检测权限代码=========================//
    public MiUIRom() {

    }

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return isOpAllowed(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        } else {
            return true;
        }
    }

    @Override
    public void applyPermission(Activity activity, String version, int sdk) {
        // version is compared as an exact string, so a value like "8.0" or "V8" reaches the final
        // branch and opens nothing; only the bare numbers 5 to 8 open a screen.
        if (version == null) {
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "no version code");
            return;
        }
        if ("5".equals(version)) {
            openAppDetailsSettings(activity, sdk);
        } else if ("6".equals(version)) {
            openPermissionEditorV6(activity, sdk);
        } else if ("7".equals(version)) {
            openPermissionEditorV7(activity, sdk);
        } else if ("8".equals(version)) {
            openPermissionEditorV8(activity, sdk);
        } else {
            // Versions outside 5 to 8 are only logged: no screen is opened and no toast is shown.
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "this is a special MIUI rom version, its version code " + version);
        }
    }

    //==================启动意图==========================//

    /**
     * 打开应用详情设置页面
     */
    public final void openAppDetailsSettings(Activity activity, int sdk) {
        if (activity == null) {
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "context is null");
            return;
        }
        String packageName = activity.getPackageName();
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts("package", name, null) yields a package: URI naming this app, which
        // targets the app-details screen at it.
        localIntent.setData(Uri.fromParts("package", packageName, null));

        // An intent that does not resolve is only logged; unlike a failed launch, it shows no
        // toast.
        if (isIntentAvailable(localIntent, activity)) {
            try {
                startPermissionIntent(activity,localIntent, sdk);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "", e);
                showManualSettingsToast(activity);
            }
        } else {
            FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "intent is not available!");
        }
    }

    public final void openPermissionEditorV6(Activity activity, int sdk) {
        if (activity == null) {
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "context is null");
            return;
        }
        // Explicit component in the security-center package, with the app named by the
        // extra_pkgname extra rather than a data URI.
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        localIntent.putExtra("extra_pkgname", activity.getPackageName());

        if (isIntentAvailable(localIntent, activity)) {
            try {
                startPermissionIntent(activity,localIntent, sdk);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "", e);
                showManualSettingsToast(activity);
            }
        } else {
            FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "Intent is not available!");
        }

    }

    public final void openPermissionEditorV7(Activity activity, int sdk) {
        if (activity == null) {
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "context is null");
            return;
        }

        // Builds the same intent as openPermissionEditorV6, so changing one method does not change
        // the other.
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        localIntent.putExtra("extra_pkgname", activity.getPackageName());

        if (isIntentAvailable(localIntent, activity)) {
            try {
                startPermissionIntent(activity,localIntent, sdk);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "", e);
                showManualSettingsToast(activity);
            }
        } else {
            FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "Intent is not available!");
        }
    }

    public final void openPermissionEditorV8(Activity activity, int sdk) {
        if (activity == null) {
            FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "context is null");
            return;
        }

        // miui 8.x
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // Version 8 targets PermissionsEditorActivity instead of the AppPermissionsEditorActivity
        // used for versions 6 and 7.
        localIntent.setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        localIntent.putExtra("extra_pkgname", activity.getPackageName());

        if (isIntentAvailable(localIntent, activity)) {
            try {
                startPermissionIntent(activity,localIntent, sdk);
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "", e);
                showManualSettingsToast(activity);
            }
        } else {
            // If that activity cannot be resolved, the fallback drops the class name and only
            // limits the action to the security-center package, so the system picks whichever
            // activity there handles it.
            localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setPackage("com.miui.securitycenter");
            localIntent.putExtra("extra_pkgname", activity.getPackageName());

            if (isIntentAvailable(localIntent, activity)) {
                try {
                    startPermissionIntent(activity,localIntent, sdk);
                } catch (Exception e) {
                    FloatingWindowManager.getInstance().getLogApi().error("XiaoMiRomFactory", "", e);
                    showManualSettingsToast(activity);
                }
            } else {
                // When neither intent resolves, the request ends with a debug log and no toast.
                FloatingWindowManager.getInstance().getLogApi().debug("XiaoMiRomFactory", "Intent is not available!");
            }
        }
    }
}
