package com.facebook.react.bridge;

import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;

/**
 * Stand-in for React Native's CatalystInstance, which no registry here serves: only the members this project
 * calls. The running instance of a context; here it only knows whether it was destroyed.
 */
public class CatalystInstance {
    private volatile boolean mDestroyed;

    public boolean isDestroyed() {
        return mDestroyed;
    }

    void destroy() {
        mDestroyed = true;
    }

    public CallInvokerHolder getJSCallInvokerHolder() {
        return new CallInvokerHolder();
    }

    public CallInvokerHolder getNativeCallInvokerHolder() {
        return new CallInvokerHolder();
    }
}
