/*
 * Part of the stand-in for the maker's device-fingerprint SDK (see DeviceFingerprintSDK).
 */
package com.dallevex.security;

/**
 * Hears the server-side device id (sdid) once the SDK has it.
 */
public interface SdidHandler {
    void onSdid(String sdid);
}
