/*
 * Wraps the handler inside a Toast's internal TN object, so exceptions thrown while that handler
 * processes a message are caught and dropped. hook installs the wrapper through reflection on API
 * level 25 only, the level above N and below O.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.lang.reflect.Field;

public class ToastHandler extends Handler {
    private Handler wrappedHandler;

    public ToastHandler(Handler originHandler) {
        this.wrappedHandler = originHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            wrappedHandler.handleMessage(msg);
        } catch (Exception ignored) {
        }
    }

    public static void hook(Toast toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                Field sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                Object sTN = sField_TN.get(toast);

                Field sField_TN_Handler = sTN.getClass().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
                Handler originHandler = (Handler) sField_TN_Handler.get(sTN);
                // The wrapper is built with Handler's no-argument constructor, so it is tied to
                // the Looper of the thread that calls hook. Any reflection failure is logged and
                // leaves the toast unchanged.
                sField_TN_Handler.set(sTN, new ToastHandler(originHandler));
            } catch (Exception e) {
                FigLogManager.INSTANCE.error("ToastHandler","hook error ",e);
            }
        }
    }
}
