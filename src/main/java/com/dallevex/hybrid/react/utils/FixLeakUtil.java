/*
 * Breaks references that the InputMethodManager holds to views of a context being destroyed, so
 * that context can be garbage-collected. The method first clears one field without any check. It
 * then reads three view fields by reflection and nulls each one only when the view's context is
 * the same object as the target. A failure on any field is logged and that field is skipped.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;

/**
 * @desc: 用于内存泄露的Hack类, 用于变相地修复
 */
public final class FixLeakUtil {

    private static final String TAG = "FixLeakUtil";

    /*
     清空 InputMethodManager 中仍持有目标 context 的 View 引用, 避免泄露
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        // A null context makes the call a no-op.
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // This field is cleared whatever view it holds, before the checked fields.
        fixHuaweiLeak(imm);

        // Names are looked up on the runtime class; when a field is absent there, getDeclaredField
        // throws and that name is only logged.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    // This is an identity comparison, so a view whose context merely wraps
                    // destContext is left in place.
                    View v_get = (View) obj_get;
                    // 被InputMethodManager持有引用的context还是想要目标销毁的
                    if (v_get.getContext() == destContext) {
                        // 置空，破坏掉path to gc节点
                        f.set(imm, null);
                    } else {
                        ReactLog.debug(TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + destContext);
                    }
                }
            } catch (Throwable t) {
                // The catch is inside the loop, so one failing field does not stop the remaining
                // names.
                ReactLog.error(TAG, "fixInputMethodManagerLeak break e=%s", t);
            }
        }
    }

    /**
     * Unlike the main loop, this clears the field without comparing contexts.
     */
    private static void fixHuaweiLeak(InputMethodManager imm) {
        Field field;
        try {
            field = imm.getClass().getDeclaredField("mLastSrvView");
            field.setAccessible(true);
            field.set(imm, null);
        } catch (Throwable t) {
            ReactLog.error(TAG, "fixHuaweiLeak break e=%s", t);
        }
    }
}
