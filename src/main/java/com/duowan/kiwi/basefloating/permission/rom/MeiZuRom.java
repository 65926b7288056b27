/*
 * Checks the permission on Meizu ROMs through op 24, counting it as granted below KITKAT, and
 * opens Meizu's app security screen, falling back to BaseRom's page if that start throws.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 魅族系统跳转到应用权限管理界面
 */
public class MeiZuRom extends BaseRom {

    @Override
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || checkOp(context, 24);// 通过AppOps检测悬浮窗权限
    }

    @Override
    protected void startPermissionPage(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }

        // The screen is addressed by action only, and the packageName extra tells it which app to
        // show.
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            super.startPermissionPage(activity, requestCode);
        }
    }
}
