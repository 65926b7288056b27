package com.duowan.kiwi.freeflow.impl;

import android.content.DialogInterface;

import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.livefloatingvideo.services.FloatingPermissionServices;
import com.dallevex.oak.componentkit.service.ServiceCenter;

class FreeFlowDialogHelper$FloatingMobileNetDialogManager$1 implements DialogInterface.OnClickListener {
    IFreeFlowDialogHelper.OnFloatingMobileNetDialogClickListener listener;
    FreeFlowDialogHelper.FloatingMobileNetDialogManager manager;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // agreed is set before dismissing because the dismiss listener reads it to decide whether
        // to stop playback.
        if (which == DialogInterface.BUTTON_POSITIVE) { // 去看
            manager.agreed = true;
            ServiceCenter.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
            dialog.dismiss();
        } else {  // 取消
            manager.agreed = false;
            FloatingPermissionServices.sFloatPermissionVideo.stop(true);
            dialog.dismiss();
        }

        // The caller's listener runs after dismissal, for every button, and may be null.
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
