/*
 * Tells a subclass when the UI manager first dispatches view updates for this root view.
 * runApplication registers the view as a UIManagerModule listener after the superclass starts the
 * app, and unmountReactApplication removes it before the superclass unmounts.
 * willDispatchViewUpdates calls onContentAppeared on the first dispatch and then sets a flag so
 * later dispatches return early.
 */
package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIManagerModuleListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 监听首次视图更新, 只回调一次 onContentAppeared
 */
public abstract class MockReactRootContentView extends ReactRootView implements UIManagerModuleListener {

    public MockReactRootContentView(Context context) {
        super(context);
    }

    public MockReactRootContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MockReactRootContentView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * The flag is never reset, so running the application again on the same view does not call
     * onContentAppeared a second time.
     */
    private final AtomicBoolean mIsContentAppeared = new AtomicBoolean(false);

    @Override
    public void runApplication() {
        super.runApplication();
        // Registration is skipped when no ReactApplicationContext exists yet, and in that case
        // onContentAppeared is never called for this run.
        UIManagerModule uiManager = getUIManager();
        if (uiManager != null) {
            uiManager.addUIManagerListener(this);
        }
    }

    @Override
    public void unmountReactApplication() {
        // The listener is removed before the superclass unmounts, so no update callback reaches a
        // view that is being unmounted.
        UIManagerModule uiManager = getUIManager();
        if (uiManager != null) {
            uiManager.removeUIManagerListener(this);
        }
        super.unmountReactApplication();
    }

    @Nullable
    private UIManagerModule getUIManager() {
        // Returns null when there is no instance manager or when its current context is absent or
        // not a ReactApplicationContext.
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        if (reactInstanceManager == null) {
            return null;
        }
        ReactContext context = reactInstanceManager.getCurrentReactContext();

        if (context instanceof ReactApplicationContext) {
            return ((ReactApplicationContext) context).getNativeModule(UIManagerModule.class);
        }

        return null;
    }


    @Override
    public void willDispatchViewUpdates(final UIManagerModule uiManager) {
        if (mIsContentAppeared.get()) {
            return;
        }

        // The flag is set before the subclass hook runs, so a dispatch triggered from inside
        // onContentAppeared returns early.
        mIsContentAppeared.set(true);
        onContentAppeared(uiManager);
    }

    public abstract void onContentAppeared(UIManagerModule uiManager);
}
