package com.duowan.kiwi.freeflow.impl;

import android.content.DialogInterface;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.livefloatingvideo.services.FloatingPermissionServices;

class FreeFlowDialogHelper$FloatingMobileNetDialogManager$2 implements DialogInterface.OnDismissListener {
    FreeFlowDialogHelper.FloatingMobileNetDialogManager manager;




    @Override
    public void onDismiss(DialogInterface dialog) {
        // Playback stops only when the user has not agreed, Wi-Fi is inactive, and alerted is
        // false.
        if (!manager.agreed && !NetworkUtils.isWifiActive()) {
            if (!manager.alerted) {
                FloatingPermissionServices.sFloatPermissionVideo.stop(true);
            }
        }
    }
}
