/*
 * Provides the default overlay-permission behaviour that device-specific IRom classes inherit. A
 * check passes automatically below API 23 and otherwise asks Settings.canDrawOverlays. A request
 * goes through the overridable requestOverlayPermission hook, which by default opens the system
 * overlay-permission screen for this package and shows a toast if that fails. Subclasses also get
 * helpers that test whether an intent resolves to an activity and read an AppOps mode through
 * reflection.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Reflect;

import java.util.List;

public abstract class BaseRom implements IRom{
    private final static Object TAG = "AbsRomFactory";

    @Override
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    @Override
    public void requestPermission(final Activity activity, String romVersion ,int requestCode) {
        requestOverlayPermission(activity, romVersion,requestCode);
    }

    /**
     * Hook for subclasses; this default ignores romVersion.
     */
    protected void requestOverlayPermission(final Activity activity, String romVersion,int requestCode){
        openOverlaySettings(activity, requestCode);
    }

    /**
     * The user's return from settings reaches the activity's onActivityResult with requestCode.
     * Any exception, such as a failed lookup or no activity handling the intent, is logged and
     * answered with a toast telling the user to set the permission manually.
     */
    private void openOverlaySettings(Activity activity, int requestCode){
        Intent intent = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                //6.0以下
                Reflect reflect = Reflect.on(Settings.class);
                // Below API 23 the action constant is looked up by name at runtime instead of
                // being compiled in.
                String action = reflect.<String>get("ACTION_MANAGE_OVERLAY_PERMISSION");
                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }

            activity.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            KLog.error(TAG, e);

            showSettingsFailToast(activity);
        }
    }

    interface OnConfirmResult {
    }

    public void showSettingsFailToast(Activity activity) {
        Toast.makeText(activity, "进入设置页面失败，请手动设置", Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Returns true only when at least one activity matches with MATCH_DEFAULT_ONLY; a null intent
     * or any exception from the query gives false.
     */
    protected boolean isIntentResolvable(Intent intent, Context ctx) {
        if (intent == null) {
            return false;
        }
        boolean isResolvable = false;
        try {
            PackageManager pm = ctx.getPackageManager();
            List<ResolveInfo> resolveinfo = pm
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveinfo.size() > 0) {
                // 该手机支持此组件
                isResolvable = true;
            } else {
                // 该手机不支持此组件
                isResolvable = false;
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }

        return isResolvable;
    }

    //Below only on API_19

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean checkOp(Context context, int op){
        // Calls AppOpsManager.checkOp reflectively with the op code, the calling uid and this
        // package, and returns true only for MODE_ALLOWED. Outside a binder call,
        // Binder.getCallingUid is this process's own uid. Any failure, including a null result
        // that cannot be unboxed, gives false, as does an API level below 19.
        int version = Build.VERSION.SDK_INT;
        if(version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Reflect reflec = Reflect.on(manager);
                Integer state = reflec.call("checkOp",op, Binder.getCallingUid(),context.getPackageName()).<Integer>get();
                return  state == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            return false;
        }else{
            KLog.debug(TAG, "Below API 19 cannot invoke!");
            return false;
        }
    }

}
