package com.dallevex.hybrid.react.ui;

/**
 * Told when the root view's React content has appeared.
 */
public interface ReactRootComponentCallback {
    void onContentAppeared();
}
