/*
 * Ties a BaseContainer to a view's window attachment, calling create() on attach and destroy() on
 * detach; container must be set before registering.
 */
package com.duowan.kiwi.common.base;

import android.view.View;

class BaseContainerAttachListener implements View.OnAttachStateChangeListener {

    BaseContainer container;

    @Override
    public void onViewAttachedToWindow(View v) {
        container.create();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        container.destroy();
    }
}
