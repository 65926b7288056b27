package com.dallevex.mtp.api;

/**
 * What the MTP SDKs do on a misuse that must stop a debug build; registered with
 * {@link MTPApi#setDebugApi(DebugApi)}.
 */
public interface DebugApi {
    void crashIfDebug(String format, Object... args);
}
