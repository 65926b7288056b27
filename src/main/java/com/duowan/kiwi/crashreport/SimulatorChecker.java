/*
 * Decides whether the app is running on an emulator by matching the build fingerprint, model,
 * manufacturer, brand, device, product and hardware strings against values that emulators report;
 * a single match is enough.
 */
package com.duowan.kiwi.crashreport;

import android.os.Build;

/**
 * Tells an emulator from a phone by the build properties the emulators set.
 */
public class SimulatorChecker {

    public static boolean isSimulator() {
        // Brand and device must both start with "generic" to count; either one alone does not.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
