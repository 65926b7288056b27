/*
 * Wraps a Toast's internal handler so that exceptions raised while it handles messages are
 * swallowed. hookToast installs the wrapper by reflection, and handleMessage forwards each message
 * to the original handler inside a try block.
 */
package com.duowan.biz.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

/**
 * Toast Hook
 */
public class ToastHandler extends Handler {

    /**
     * The toast's original handler; every message is passed to it.
     */
    public Handler wrappedHandler;

    public ToastHandler(Handler handler) {
        this.wrappedHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            wrappedHandler.handleMessage(msg);
        } catch (Exception e) {
        }
    }

    public static void hookToast(Toast toast) {
        // Together the two checks limit the hook to the single release above N and below O, which
        // is API level 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                Field sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                Object tn = sField_TN.get(toast);
                Field sField_TN_Handler = tn.getClass().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
                Handler preHandler = (Handler) sField_TN_Handler.get(tn);
                sField_TN_Handler.set(tn, new ToastHandler(preHandler));
            } catch (Exception e) {
                // If a field is missing or inaccessible, the toast keeps its original handler and
                // the error is only logged.
                KLog.error("ToastHandler", e);
            }
        }
    }
}
