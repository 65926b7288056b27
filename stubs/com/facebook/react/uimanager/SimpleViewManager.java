package com.facebook.react.uimanager;

import android.view.View;

/**
 * Stand-in for React Native's SimpleViewManager, which no registry here serves: only the members this project
 * calls. A view manager without its own shadow node.
 */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {
}
