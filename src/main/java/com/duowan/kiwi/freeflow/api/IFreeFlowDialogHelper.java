/*
 * Declares the callbacks that dialog listeners forward button clicks to, for the floating
 * mobile-network dialog and the first free-card dialog.
 */
package com.duowan.kiwi.freeflow.api;

import android.content.DialogInterface;

public interface IFreeFlowDialogHelper {
    interface OnFloatingMobileNetDialogClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    interface OnFirstFreeCardDialogClickListener {

        void onClick(DialogInterface dialog, int which);
    }

}
