package com.duowan.kiwi.freeflow.impl;

import android.content.DialogInterface;

import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;

class FreeFlowDialogHelper$FirstFreeCardDialogManager$1 implements DialogInterface.OnClickListener {
    IFreeFlowDialogHelper.OnFirstFreeCardDialogClickListener listener;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button dismisses here. The caller's listener, if set, then runs for
        // every button.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }

        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}
