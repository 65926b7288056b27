/*
 * Thin facade over one host callback: each call forwards to the WidgetManager that the host
 * created for itself. Callers create it with a host and call attach once to bind the manager to
 * that host. They may then call restoreState, and then commitPending to re-add the restored
 * widgets. saveState hands back the manager's state for a later restore.
 */
package com.dallevex.android.support.widget;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 组件控制器
 * </p>
 * <p>
 * 用布管理组件
 * </p>
 */

public class WidgetController {
    @NonNull
    public WidgetHostCallback<?> hostCallback;


    public WidgetController(@NonNull WidgetHostCallback<?> callback) {
        this.hostCallback = callback;
    }

    public static WidgetController create(@NonNull WidgetHostCallback<?> hostCallback) {
        return new WidgetController(hostCallback);
    }

    /**
     * A second call throws IllegalStateException from the manager, even for the same host.
     */
    public void attach() {
        this.hostCallback.widgetManager.attach(hostCallback);
    }

    @Nullable
    public WidgetManager getWidgetManager() {
        return hostCallback.widgetManager;
    }

    public void commitPending() {
        hostCallback.widgetManager.commitPending();
    }

    public void restoreState(@Nullable Parcelable state) {
        hostCallback.widgetManager.restoreState(state);
    }

    @Nullable
    public Parcelable saveState() {
        return hostCallback.widgetManager.saveState();
    }
}
