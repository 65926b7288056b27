/*
 * Forwards preview events (finish, resume, activity result) from static call sites to one
 * registered implementation. setInstance must run before the dispatch methods for them to have any
 * effect. While no instance is set, each dispatch quietly does nothing.
 */
package com.guoxiaoxing.phoenix.picker.ui;

import android.app.Activity;
import android.content.Intent;

public abstract class PreviewMomentCallBridge {

    /**
     * Volatile, so a bridge registered on one thread is seen by dispatches on another; each
     * setInstance replaces the previous bridge.
     */
    private static volatile PreviewMomentCallBridge instance;

    /**
     * Passing null unregisters the bridge, which turns later dispatches into no-ops.
     */
    public static void setInstance(PreviewMomentCallBridge bridge) {
        PreviewMomentCallBridge.instance = bridge;
    }

    public static void dispatchFinish() {
        if (PreviewMomentCallBridge.instance != null) {
            PreviewMomentCallBridge.instance.onFinish();
        }
    }

    public static void dispatchActivityResult(Activity ctx, int requestCode, int resultCode, Intent data){
        if (PreviewMomentCallBridge.instance != null) {
            PreviewMomentCallBridge.instance.onActivityResult(ctx, requestCode, resultCode, data);
        }
    }

    public static void onPreviewResume() {
        if (PreviewMomentCallBridge.instance != null) {
            PreviewMomentCallBridge.instance.onResume();
        }
    }

    public abstract void onFinish();

    public abstract void onResume();

    public abstract void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data);

}
