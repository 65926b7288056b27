/*
 * Static helpers that move a view into a container on the main thread. attachToContainer first
 * removes the view from any current parent and runs the detach callback. It then adds the view to
 * the container, filling it in both directions, and runs the attach callback. WidgetManager passes
 * its widget lifecycle steps in as these callbacks.
 */
package com.dallevex.android.support.widget.util;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHelper {
    public static void attachToContainer(@NonNull View contentView, @NonNull View container, @Nullable Callback detachCallback, @Nullable Callback attachCallback) {
        checkMainThread();
        // The view is removed first because a ViewGroup refuses to add a view that still has a
        // parent.
        detachFromParent(contentView, detachCallback);

        // A container that is not a ViewGroup receives nothing, and the attach callback never
        // runs.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (attachCallback != null) {
                attachCallback.run();
            }
        }
    }

    public static void checkMainThread() {
        // A thread with no looper gets null from myLooper, which also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalThreadStateException("can not operate view not on main thread!");
    }

    public static void detachFromParent(@NonNull View contentView, @Nullable Callback detachCallback) {
        checkMainThread();

        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
            // The callback runs only when a removal happened, so a view with no parent yields no
            // detach call.
            if (detachCallback != null) {
                detachCallback.run();
            }
        }
    }

    public static interface Callback {
        void run();
    }
}
