/*
 * Relays a view's attach-to-window and detach-from-window callbacks to the container field's
 * onViewAttached and onViewDetached.
 */
package com.duowan.kiwi.ui.moblieliving.base;

import android.view.View;

class BaseContainerAttachListener implements View.OnAttachStateChangeListener {
    BaseContainer container;
    @Override
    public void onViewAttachedToWindow(View v) {
        container.onViewAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        container.onViewDetached();
    }
}
