/*
 * Builds the launch options bundle for a React container. The bundle holds a start time in seconds
 * and the test-environment flag, then any options that the registered getter supplies for the
 * container type.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Bundle;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.api.MTPApi;

public final class ReactLaunchHelper {

    private static LaunchOptionsGetter optionsGetter;

    public static Bundle getLaunchOptions(int type) {
        ReactLog.info("ReactLaunchHelper", "getLaunchOptions,type=%d", type);
        Bundle options = new Bundle();
        options.putDouble("startTime", System.currentTimeMillis() / 1000.0);
        options.putBoolean("isTestEnv", MTPApi.ENVIRONMENT.isTestEnv());
        if (optionsGetter != null) {
            Bundle optionsFromSDK = optionsGetter.getOptions(type);
            if (optionsFromSDK != null) {
                // putAll runs last, so keys from the getter, such as startTime, replace the
                // defaults.
                options.putAll(optionsFromSDK);
            }
        }
        return options;
    }

    public interface LaunchOptionsGetter {

        Bundle getOptions(int containerType);

    }

}
