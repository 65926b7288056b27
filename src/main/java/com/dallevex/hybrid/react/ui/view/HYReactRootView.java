/*
 * Hosts a React component in a root view bound to an HYRNBridge, and holds a reference on that
 * bridge through HYRNBridgeManager from start to unmount. startReactApplication stores the bridge
 * and callback, passes the bridge's manager to the parent view, and then adds a reference.
 * unmountReactApplication removes that reference, so start and unmount calls must pair up. When
 * content appears, the component callback runs on the calling thread, and the load listener is
 * then notified through the UI thread.
 */
package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.facebook.react.uimanager.UIManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.ui.ReactRootComponentCallback;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.Reflect;

public class HYReactRootView extends MockReactRootContentView {

    public static final String TAG = "HYReactRootView";

    /**
     * Stays null until startReactApplication runs. unmountReactApplication passes it to subRef as
     * it stands, so unmounting before any start passes null.
     */
    public HYRNBridge mBridge = null;
    public OnReactLoadListener mOnReactLoadListener;
    public ReactRootComponentCallback mReactRootComponentCallback;

    public HYReactRootView(Context context) {
        super(context);
    }

    public HYReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @UiThread
    private void notifyReactContentLoadFinished() {
        if (mOnReactLoadListener != null) {
            mOnReactLoadListener.onLoadFinished();
        }
    }

    @Override
    public void onContentAppeared(UIManagerModule uiManagerModule) {
        ReactLog.info(TAG, "onContentAppeared");
        if (mReactRootComponentCallback != null) {
            mReactRootComponentCallback.onContentAppeared();
        }
        // The load listener is routed through ThreadCenter to the UI thread, which matches the
        // @UiThread rule on notifyReactContentLoadFinished whatever thread calls
        // onContentAppeared.
        ThreadCenter.runOnUiThread(() -> notifyReactContentLoadFinished());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Calls the parent's removeOnGlobalLayoutListener by name through reflection. If the
            // method is missing or fails, the exception is only printed and detaching continues.
            Reflect.on(this).call("removeOnGlobalLayoutListener");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnReactLoadListener(OnReactLoadListener onLoadListener) {
        mOnReactLoadListener = onLoadListener;
    }

    public void startReactApplication(HYRNBridge bridge, String componentName,
                                      @Nullable Bundle param, ReactRootComponentCallback callback) {
        mBridge = bridge;
        mReactRootComponentCallback = callback;
        super.startReactApplication(bridge.manager, componentName, param);
        // The reference is taken only after the parent start returns, so a start that throws adds
        // no reference.
        HYRNBridgeManager.getInstance().addRef(bridge);
    }

    @Override
    public void unmountReactApplication() {
        super.unmountReactApplication();
        HYRNBridgeManager.getInstance().subRef(mBridge);
    }

}
