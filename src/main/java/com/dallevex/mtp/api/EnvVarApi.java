package com.dallevex.mtp.api;

/**
 * The app's build and environment values; registered with {@code MTPApi.envVar.register(..)}.
 */
public interface EnvVarApi {
    int getHotFixVersionCode();

    String getVersionName();

    boolean isDebuggable();

    boolean isTestEnv();
}
