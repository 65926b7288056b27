/*
 * Supplies the default overlay-permission behaviour that every ROM handler here inherits or
 * overrides. A check reads Settings.canDrawOverlays from API 23 (M) on and reports granted below
 * it. A request goes through applyPermission, which by default opens the system overlay-settings
 * screen for this package. Subclasses reuse isOpAllowed for app-ops checks, isIntentAvailable to
 * test a target screen before launching it, and startPermissionIntent, which hands each launch to
 * the floating listener of the FloatingWindowManager singleton. When a launch fails,
 * showManualSettingsToast asks the user to grant the permission by hand.
 */
package com.dallevex.fig.floating.permission.rom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.dallevex.fig.floating.FloatingWindowManager;
import com.dallevex.mtp.utils.Reflect;

import java.util.List;

public abstract class BaseRom implements IRom {

    public BaseRom() {

    }

    /**
     * Below API 23 there is no runtime overlay permission to query, so the window is treated as
     * allowed.
     */
    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Fixed entry point; the ROM-specific behaviour lives in applyPermission, which subclasses
     * override.
     */
    @Override
    public void requestPermission(Activity activity, String version, int sdk) {
        applyPermission(activity, version, sdk);
    }


    // 通过反射调用 AppOpsManager.checkOp 检查指定操作是否被允许
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isOpAllowed(Context context, int op) {
        // checkOp is called reflectively with Binder.getCallingUid(), which outside an incoming
        // binder call is the app's own uid. Only MODE_ALLOWED counts as granted, so ignored,
        // errored or default modes all give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                int result = (Integer) Reflect.on(manager).call("checkOp", op, Binder.getCallingUid(), context.getPackageName()).get();
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("AbsRomFactory", "", e);
            }
        } else {
            FloatingWindowManager.getInstance().getLogApi().debug("AbsRomFactory", "Below API 19 cannot invoke!");
        }
        // A reflection failure, or an API level below 19, also ends here, so both are reported as
        // not granted.
        return false;
    }

    /**
     * Returns true only when at least one activity matches under MATCH_DEFAULT_ONLY; a null intent
     * or a PackageManager exception gives false.
     */
    public boolean isIntentAvailable(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            List list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            FloatingWindowManager.getInstance().getLogApi().error("AbsRomFactory", "isIntentAvailable ", e);
            return false;
        }
        return false;
    }

    //===============申请权限核心代码================//

    public final void openOverlaySettings(Activity activity, int sdk) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                // Below API 23 the action string is read reflectively from Settings instead of
                // through the compile-time constant.
                String action = (String) Reflect.on(Settings.class).get("ACTION_MANAGE_OVERLAY_PERMISSION");
                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            startPermissionIntent(activity, intent, sdk);
        } catch (Exception e) {
            FloatingWindowManager.getInstance().getLogApi().error("AbsRomFactory", "", e);
            showManualSettingsToast(activity);
        }
    }

    /**
     * Default request that subclasses override and often fall back to: open the generic
     * overlay-settings screen.
     */
    public void applyPermission(Activity activity, String version, int sdk) {
        openOverlaySettings(activity, sdk);
    }

    //=================权限获取引导代码=====================//

    public void showManualSettingsToast(Activity activity) {
        Toast.makeText(activity, "进入设置页面失败，请手动设置", Toast.LENGTH_LONG).show();
    }


    /**
     * Passes the intent and the caller's sdk value unchanged to the listener's startForResult.
     */
    public void startPermissionIntent(Activity activity, Intent intent, int sdk) {
        FloatingWindowManager.getInstance().getFloatingListener().startForResult(activity, intent, sdk);
    }

}
