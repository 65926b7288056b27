/*
 * Shows a two-button tip that offers the floating-window permission on leaving a live room. One
 * static dialog and one static listener are shared. instance builds the dialog with the first
 * context it gets and replaces the listener on every call, so the last caller's listener receives
 * the click. Either button calls its listener method and then dismisses, which clears both statics
 * so the next instance call builds a fresh dialog.
 */
package com.duowan.kiwi.floats.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExitLiveRoomPermissionTip extends Dialog  {
    private static ExitLiveRoomPermissionTip sDialog;
    private static final String TAG = "ExitLiveRoomPermissionTip";
    private static OnPermissionTipListener mPermissionTipListener;

    public interface OnPermissionTipListener {
        void onIgnoreClick(View view);
        void onAgreeClick(View view);
    }
    /**
     * Does not show the dialog; the caller still has to call show. A context passed while a dialog
     * already exists is ignored.
     */
    public static ExitLiveRoomPermissionTip instance(Context context, OnPermissionTipListener permissionTipListener) {

        if (sDialog == null) {
            sDialog = new ExitLiveRoomPermissionTip(context);
        }
        mPermissionTipListener = permissionTipListener;
        return sDialog;
    }

    private ExitLiveRoomPermissionTip(@NonNull Context context) {
        super(context);
        setContentView(R.layout.exit_live_room_permission_tip);
        findViewById(R.id.floating_permission_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onIgnoreClick(v);
                }else {
                    KLog.info(TAG, "mPermissionTipListener is null");
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onAgreeClick(v);
                }else {
                    KLog.info(TAG, "mPermissionTipListener is null");
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the statics here covers the button clicks and any other way the dialog is
        // dismissed.
        sDialog = null;
        mPermissionTipListener = null;
    }
}
