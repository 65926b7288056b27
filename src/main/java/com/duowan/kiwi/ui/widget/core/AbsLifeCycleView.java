package com.duowan.kiwi.ui.widget.core;

/**
 * A view that follows the lifecycle of the AbsLifeCycleViewActivity it lives in.
 */
public interface AbsLifeCycleView {

    /** The view's lifecycle handler, or null when it is not bound to such an activity. */
    LifeCycle getLifeCycle();
}
