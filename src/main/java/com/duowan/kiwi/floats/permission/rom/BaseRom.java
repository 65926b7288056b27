/*
 * Shared base for ROM-specific floating-window permission handling: it decides overlay permission
 * from the platform API, opens the overlay settings screen, checks app ops and records dialog
 * answers. The nested listener classes call notifyConfirmResult, which first hands the user's
 * choice to the callback and then stores the matching PermissionApplyState value.
 */
package com.duowan.kiwi.floats.permission.rom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.floats.permission.floating.state.PermissionApplyState;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;
import com.duowan.kiwi.floats.permission.dialog.FloatingPermissionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>
 * 做基本功能的实现
 * <p/>
 */
public abstract class BaseRom implements IRom {

    static final Object TAG = "AbsRomFactory";

    @Override
    public boolean hasOverlayPermission(Context context) {
        // Before API 23 overlay permission is granted at install time, so it is reported as held
        // without asking the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    protected void openOverlaySettings(Activity activity, int request) {
        PermissionUtils.requestOverlayPermission(activity, request);
    }

    /**
     * 比较intent是否可以被当前app用普通方式拉取到界面
     *
     * @param intent 意图
     * @param ctx    Context
     * @return 是否有可以处理该intent的界面
     */
    protected boolean isIntentAvailable(Intent intent, Context ctx) {
        // A null intent counts as unavailable, and any exception from the package manager is
        // logged and also yields false.
        if (intent == null) return false;
        boolean result = false;
        try {
            // MATCH_DEFAULT_ONLY limits the query to activities that accept the DEFAULT category,
            // which an implicit startActivity call needs.
            result = ctx.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return result;
    }

    /**
     * 回调用户的选择结果，并保存弹窗状态
     *
     * @param result
     * @param state
     */
    final void notifyConfirmResult(OnConfirmResult result, boolean agree, int state) {
        result.onResult(agree);
        // The state is saved only after the callback returns, so a callback that throws leaves the
        // previous state in place.
        PermissionApplyState.setDialogState(state);
    }

    /**
     * 通过反射调用 AppOpsManager.checkOp 判断操作是否被允许
     *
     * @param ctx
     * @param op
     * @return
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean isOpAllowed(Context ctx, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOp is invoked by reflection with the op code, the calling uid and this
                // package name; the Integer result is then compared with MODE_ALLOWED.
                Reflect callResult = Reflect.on(manager)
                        .call("checkOp", op, Binder.getCallingUid(), ctx.getPackageName());
                return callResult.<Integer>get() == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        } else {
            KLog.debug(TAG, "Below API 19 cannot invoke!");
        }
        // Reached below API 19 or when the reflective call fails, so any error reads as not
        // allowed.
        return false;
    }

    /**
     * Receives true when the user agrees to open the settings and false when they decline.
     */
    interface OnConfirmResult {
        void onResult(boolean confirmResult);
    }

    /*
     * Confirmation callback that opens the overlay settings with the captured activity and request
     * code when the user agrees, and only logs the refusal otherwise.
     */
    static class OpenSettingsConfirmResult implements BaseRom.OnConfirmResult {
        Activity activity;
        int requestCode;
        BaseRom rom;

        @Override
        public void onResult(boolean confirmResult) {
            if (confirmResult) {
                rom.openOverlaySettings(activity, requestCode);
            } else {
                KLog.debug(BaseRom.TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
            }
        }
    }

    /*
     * Click handler for the dialog's decline button. It records a refusal with state 0
     * (STATE_CANCEL_PERMISSION) through the rom, then dismisses the dialog and reports the click to
     * the analytics tracker.
     */
    static class DeclineClickListener implements View.OnClickListener {
        BaseRom.OnConfirmResult result;
        FloatingPermissionDialog dialog;
        BaseRom rom;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            rom.notifyConfirmResult(result, false, 0);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /*
     * Click handler for the dialog's agree button. It records consent with state 1
     * (STATE_OPEN_PERMISSION) through the rom, then dismisses the dialog and reports the click to the
     * analytics tracker.
     */
    static class AgreeClickListener implements View.OnClickListener {
        BaseRom.OnConfirmResult result;
        FloatingPermissionDialog dialog;
        BaseRom rom;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            rom.notifyConfirmResult(result, true, 1);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /*
     * Adapts the exit-live-room permission tip to the confirmation flow. Ignore records a refusal
     * (state 0) and then forwards the click to an optional outer listener.
     */
    static class PermissionTipListener implements ExitLiveRoomPermissionTip.OnPermissionTipListener {
        BaseRom.OnConfirmResult result;
        ExitLiveRoomPermissionTip.OnPermissionTipListener listener;
        BaseRom rom;

        @Override
        public void onIgnoreClick(View v) {
            rom.notifyConfirmResult(result, false, 0);
            if (listener != null) {
                listener.onIgnoreClick(v);
            }
        }

        @Override
        public void onAgreeClick(View v) {
            // Agree records consent (state 1) and then forwards the click to the outer listener.
            rom.notifyConfirmResult(result, true, 1);
            if (listener != null) {
                listener.onAgreeClick(v);
            }
        }
    }
}
