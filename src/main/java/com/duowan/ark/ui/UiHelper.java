package com.duowan.ark.ui;

import android.app.FragmentManager;

import com.duowan.ark.ui.annotation.IAHelper;

/**
 * Shared work of the screen helpers: the host they serve and the injection into it.
 */
public abstract class UiHelper<T> {
    protected final T host;

    public UiHelper(T host) {
        this.host = host;
    }

    public abstract FragmentManager getFragmentManager();

    public abstract Object getHost();

    public void inject(String baseClassName) {
        IAHelper.inject(host, host, baseClassName);
    }
}
