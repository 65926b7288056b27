/*
 * Clears view references that InputMethodManager keeps in private fields, through reflection, so a
 * context being destroyed is not held by them. fixInputMethodManagerLeak first clears
 * mLastSrvView, then checks three more view fields and clears only those whose view belongs to the
 * given context. Every reflection failure is printed and swallowed.
 */
package com.duowan.biz.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;

import java.lang.reflect.Field;

public class FixLeakUtil {
    /**
     * Once false, clearLastServedView returns at once for the rest of the process.
     */
    public static boolean canFixLeak = true;
    public static Field lastServedViewField;
    public static final Object TAG = "FixLeakUtil";

    public static void clearLastServedView(InputMethodManager imm) {
        if (!canFixLeak)
            return;

        try {
            // The Field is looked up once and reused on later calls.
            if (lastServedViewField == null) {
                lastServedViewField = imm.getClass().getDeclaredField("mLastSrvView");
            }
            if (lastServedViewField == null) {
                canFixLeak = false;
            }
            if (lastServedViewField != null) {
                lastServedViewField.setAccessible(true);
                // Cleared without checking which context the held view belongs to.
                lastServedViewField.set(imm, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    //fix android bug 关闭界面后 输入法引起的内存泄漏
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        // mCurRootView.mContext referred destContext
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        clearLastServedView(imm);

        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        // Each field is handled in its own try, so a field missing on this platform skips only
        // that one.
        for (int i = 0; i < arr.length; i++) {
            String param = ArrayEx.getString(arr, i, "mCurRootView");
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    // Identity comparison: only a view whose context is exactly destContext is
                    // released; any other view is left in place and logged.
                    if (v_get.getContext() == destContext) {
                        // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null);
                    } else {
                        KLog.info(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
