package com.facebook.react;



/**
 * Stand-in for React Native's ReactInstanceManagerPackage, which no registry here serves: only the members this project
 * calls. A package told the instance manager it is added to (a fork-only type).
 */
public abstract class ReactInstanceManagerPackage implements ReactPackage {
    private ReactInstanceManager mReactInstanceManager;

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    void setReactInstanceManager(ReactInstanceManager manager) {
        mReactInstanceManager = manager;
    }
}
