/*
 * An activity base that can check the floating-window (overlay) permission on a background thread
 * during creation. When an activity result with request code 9903 comes back, it checks the
 * permission again and shows a failure toast if it is still missing. On API 26 and 27 it first
 * tests whether it can really add an overlay view before deciding.
 */
package com.duowan.kiwi.ui.widget.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.floats.permission.RomManager;

/**
 * Checks the floating window permission and reports when it could not be opened.
 */
public class FloatingPermissionActivity extends AbsLifeCycleViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This class returns false here, so the background check is skipped unless an override
        // returns true.
        if (needsFloatingPermission()) {
            KHandlerThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    RomManager.getInstance().hasFloatPermission(BaseApp.gContext);
                }
            });
        }
        // Called after the async check is posted; the check does not block creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the floating permission request
        if (requestCode == 9903) {
            checkFloatingPermission();
        }
    }

    /**
     * Rechecks the floating window permission; if it is still missing, shows a failure toast.
     */
    private void checkFloatingPermission() {
        if (RomManager.getInstance().hasFloatPermission(BaseApp.gContext) == false) {
            // On these API levels, a missing permission may still turn out usable. The toast is
            // shown only if adding the view throws, or if no WindowManager is available.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                // On API 26/27, probe by adding and removing an overlay view
                try {
                    WindowManager manager = (WindowManager) BaseApp.gContext.getSystemService(Context.WINDOW_SERVICE);
                    if (manager == null) {
                        ToastUtil.showToast(BaseApp.gContext.getString(R.string.floating_fail_opening_permission));
                        return;
                    }
                    final View toastView = new View(BaseApp.gContext);
                    // A zero-sized overlay that cannot be focused or touched. Adding it and
                    // removing it at once leaves nothing visible when the permission works.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(0, 0,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            PixelFormat.TRANSPARENT);
                    toastView.setLayoutParams(lp);
                    manager.addView(toastView, lp);
                    manager.removeView(toastView);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(BaseApp.gContext.getString(R.string.floating_fail_opening_permission));
                }
            } else {
                ToastUtil.showToast(BaseApp.gContext.getString(R.string.floating_fail_opening_permission));
            }
        }
    }

    /**
     * Hook that decides whether onCreate starts the background permission check.
     */
    protected boolean needsFloatingPermission() {
        return false;
    }

}
