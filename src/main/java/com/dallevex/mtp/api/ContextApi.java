package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * Hands the app's Application to the MTP SDKs; registered with {@link MTPApi#setContextApi(ContextApi)}.
 */
public interface ContextApi {
    Application getApplication();

    Context getApplicationContext();

    default Context getContext() {
        return getApplicationContext();
    }
}
