package com.duowan.kiwi.push;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;

/**
 * application must be set before either getter is called, because getApplicationContext
 * dereferences it.
 */
public final class MTPHelper$2 implements ContextApi {
    public Application application;

    @Override
    public Application getApplication() {
        return this.application;
    }

    @Override
    public Context getApplicationContext() {
        return this.application.getApplicationContext();
    }
}
