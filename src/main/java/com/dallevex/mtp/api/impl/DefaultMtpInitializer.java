/*
 * Wires a given Application into MTPApi as its context source, through an anonymous ContextApi
 * that hands back that Application and its application context on every call.
 */
package com.dallevex.mtp.api.impl;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;

/**
 * Registers the given Application as the MTP SDKs' context.
 */
public final class DefaultMtpInitializer {

    private DefaultMtpInitializer() {
    }

    public static void init(final Application application) {
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public Context getApplicationContext() {
                // Asked of the captured Application on each call rather than stored when init
                // runs.
                return application.getApplicationContext();
            }
        });
    }
}
