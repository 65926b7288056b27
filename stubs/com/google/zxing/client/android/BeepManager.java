package com.google.zxing.client.android;

import android.app.Activity;

/**
 * Plain stand-in for the barcode scanner library's beep and vibration feedback (sound and
 * vibration devices, not served and not rebuilt): the scan screen calls it, nothing sounds.
 */
public final class BeepManager {

    public BeepManager(Activity activity) {
    }

    public synchronized void updatePrefs() {
    }

    public synchronized void playBeepSoundAndVibrate() {
    }

    public synchronized void close() {
    }
}
