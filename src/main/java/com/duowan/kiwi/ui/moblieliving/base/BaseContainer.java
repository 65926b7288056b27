/*
 * Holds a presenter and forwards view attach and detach calls to it; both calls do nothing while
 * the presenter is null.
 */
package com.duowan.kiwi.ui.moblieliving.base;

public abstract class BaseContainer<T extends BasePresenter> implements ILifeCycle {
    protected T presenter;

    protected void onViewAttached() {
        if (presenter != null) {
            presenter.onViewAttached();
        }
    }

    protected void onViewDetached() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }
}
