/*
 * Lifecycle holder that is not a view: create() and destroy() forward to an optional presenter,
 * giving onCreate a fresh empty Bundle; with no presenter both calls do nothing.
 */
package com.duowan.kiwi.common.base;

import android.os.Bundle;

import com.duowan.kiwi.common.base.presenter.BasePresenter;
import com.duowan.kiwi.common.base.presenter.ILifeCycle;

public abstract class BaseContainer<T extends BasePresenter> implements ILifeCycle {

    protected T presenter;

    public void create() {
        if (presenter != null) {
            presenter.onCreate(new Bundle());
        }
    }

    public void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
