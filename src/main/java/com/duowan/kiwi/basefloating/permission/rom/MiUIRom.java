/*
 * Checks the permission on MIUI through op 24 and opens a MIUI permission screen chosen by the ROM
 * version stored in RomPreference. Versions 5 to 8 each map to one helper, and a missing or other
 * version is only logged, so nothing opens. Each helper null-checks the activity, builds an intent
 * and starts it only when isIntentResolvable accepts it.
 * PermissionUtils.onOpenPermissionPageFailed is called only when the start throws; an intent that
 * does not resolve is just logged.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.common.RomPreference;

/**
 * 小米的要额外引导开通权限
 */
public class MiUIRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        // Before KITKAT no check is made and the permission counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        return checkOp(context, 24);
    }

    @Override
    protected void startPermissionPage(Activity activity, int requestCode) {
        // Miui 权限申请还是要分版本的
        String miuiVersion = RomPreference.getRomVersion();
        // Without a stored version no activity starts and no failure is reported.
        if (miuiVersion == null) {
            KLog.debug("XiaoMiRomFactory", "no version code");
            return;
        }
        // Matching is by exact string: "8" opens PermissionsEditorActivity, while "8.1" or "9"
        // falls to the last branch and opens nothing.
        if ("5".equals(miuiVersion)) {
            startMiuiDetailsSettings(activity, requestCode);
        } else if ("6".equals(miuiVersion)) {
            startMiuiPermEditor(activity, requestCode);
        } else if ("7".equals(miuiVersion)) {
            startMiuiPermEditorAlt(activity, requestCode);
        } else if ("8".equals(miuiVersion)) {
            startMiuiPermissionsEditor(activity, requestCode);
        } else {
            KLog.debug("XiaoMiRomFactory", "this is a special MIUI rom version, its version code " + miuiVersion);
        }
    }

    /**
     * Opens the standard app details screen for this app, addressed by a URI built from the
     * package scheme and the package name.
     */
    private void startMiuiDetailsSettings(Activity activity, int requestCode) {
        if (activity == null) {
            KLog.debug("XiaoMiRomFactory", "context is null");
            return;
        }
        String packageName = activity.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        if (isIntentResolvable(intent, activity)) { // intent if resolvable
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                KLog.error("XiaoMiRomFactory", e);
                PermissionUtils.onOpenPermissionPageFailed();
            }
        } else {
            KLog.error("XiaoMiRomFactory", "intent is not available!");
        }
    }

    /**
     * Targets AppPermissionsEditorActivity in the security center and passes the app's package as
     * extra_pkgname.
     */
    private void startMiuiPermEditor(Activity activity, int requestCode) {
        if (activity == null) {
            KLog.debug("XiaoMiRomFactory", "context is null");
            return;
        }

        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());

        if (isIntentResolvable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                KLog.error("XiaoMiRomFactory", e);
                PermissionUtils.onOpenPermissionPageFailed();
            }
        } else {
            KLog.error("XiaoMiRomFactory", "Intent is not available!");
        }
    }

    /**
     * Builds the same intent as startMiuiPermEditor, so versions 6 and 7 open the same screen.
     */
    private void startMiuiPermEditorAlt(Activity activity, int requestCode) {
        if (activity == null) {
            KLog.debug("XiaoMiRomFactory", "context is null");
            return;
        }

        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());

        if (isIntentResolvable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                KLog.error("XiaoMiRomFactory", e);
                PermissionUtils.onOpenPermissionPageFailed();
            }
        } else {
            KLog.error("XiaoMiRomFactory", "Intent is not available!");
        }
    }

    /**
     * Tries PermissionsEditorActivity first, then a package-only intent if that class does not
     * resolve.
     */
    private void startMiuiPermissionsEditor(Activity activity, int requestCode) {
        if (activity == null) {
            KLog.debug("XiaoMiRomFactory", "context is null");
            return;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        if (isIntentResolvable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                KLog.error("XiaoMiRomFactory", e);
                PermissionUtils.onOpenPermissionPageFailed();
            }
        } else {
            // The fallback keeps the action and extra but limits the intent to the security center
            // package only, letting the system pick any matching activity there.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setPackage("com.miui.securitycenter");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (isIntentResolvable(intent, activity)) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    KLog.error("XiaoMiRomFactory", e);
                    PermissionUtils.onOpenPermissionPageFailed();
                }
            } else {
                // When neither intent resolves, this logs at debug level and reports no failure.
                KLog.debug("XiaoMiRomFactory", "Intent is not available!");
            }
        }
    }
}
