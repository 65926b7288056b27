/*
 * Supplies Android click and dismiss listeners for two prompts: one about playing floating video
 * on a mobile network, and a first-time free-card prompt. For the floating prompt, ClickListener
 * records the user's choice in a FloatingMobileNetDialogManager and DismissListener reads that
 * choice when the dialog closes. Both listeners must share one manager instance, and the click
 * must be handled before the dismiss for agreed to be seen. After its own handling, each click
 * listener forwards the click to an optional caller listener.
 */
package com.duowan.kiwi.freeflow.impl;

import android.content.DialogInterface;

import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.livefloatingvideo.services.FloatingPermissionServices;

public class FreeFlowDialogHelper implements IFreeFlowDialogHelper{

    /**
     * Holder-class idiom: the instance is built when the holder class first loads, on the first
     * getInstance call, without explicit locking.
     */
    public static FreeFlowDialogHelper getInstance() {
        return FreeFlowDialogHelperHolder.INSTANCE;
    }

    static class FreeFlowDialogHelperHolder {
        private static final FreeFlowDialogHelper INSTANCE = new FreeFlowDialogHelper();

        private FreeFlowDialogHelperHolder() {
        }
    }

    public static class FloatingMobileNetDialogManager {
        /**
         * Written by ClickListener and read by DismissListener; alerted is only read in this code,
         * never set.
         */
        boolean agreed = false;
        boolean alerted = false;

        private FloatingMobileNetDialogManager() {
        }

        static class ClickListener implements DialogInterface.OnClickListener {
            IFreeFlowDialogHelper.OnFloatingMobileNetDialogClickListener listener;
            /**
             * Must be set before the dialog is used, since onClick and onDismiss dereference it
             * without a null check.
             */
            FreeFlowDialogHelper.FloatingMobileNetDialogManager manager;


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button reports consent to the free flow module; any other button
                // stops the floating video before dismissing.
                if (which == DialogInterface.BUTTON_POSITIVE) { // 去看
                    manager.agreed = true;
                    ServiceCenter.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
                    dialog.dismiss();
                } else {  // 取消
                    manager.agreed = false;
                    FloatingPermissionServices.sFloatPermissionVideo.stop(true);
                    dialog.dismiss();
                }

                // Forwarded after the dialog has already been dismissed, so the caller sees the
                // result of the handling above.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        }

        static class DismissListener implements DialogInterface.OnDismissListener {
            FreeFlowDialogHelper.FloatingMobileNetDialogManager manager;




            @Override
            public void onDismiss(DialogInterface dialog) {
                // Covers dismissals that did not pass through the positive button: the floating
                // video stops only when there was no consent, Wi-Fi is not active and alerted is
                // false.
                if (!manager.agreed && !NetworkUtils.isWifiActive()) {
                    if (!manager.alerted) {
                        FloatingPermissionServices.sFloatPermissionVideo.stop(true);
                    }
                }
            }
        }
    }

    public static class FirstFreeCardDialogManager {

        private FirstFreeCardDialogManager() {
        }

        static class ClickListener implements DialogInterface.OnClickListener {
            IFreeFlowDialogHelper.OnFirstFreeCardDialogClickListener listener;


            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button dismisses here; other buttons leave the dialog to the
                // caller's listener.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                }

                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        }
    }
}
