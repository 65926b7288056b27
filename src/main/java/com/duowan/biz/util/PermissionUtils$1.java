package com.duowan.biz.util;

import android.media.AudioRecord;

import com.duowan.ark.util.KLog;

/**
 * Probes microphone access by actually starting a recording. A null callback skips the probe.
 * Otherwise any exception is reported as false.
 */
public final class PermissionUtils$1 implements Runnable {
    public PermissionUtils.VoicePermissionCallback callback;

    @Override
    public final void run() {
        if (callback == null) {
            KLog.debug("PermissionUtils", "[isVoicePermission]voice callback not allow null");
            return;
        }
        AudioRecord recorder = null;
        try {
            // Mic source, 22050 Hz, mono, 16-bit PCM. A negative minimum buffer size makes the
            // constructor throw, which ends in the catch as denied.
            recorder = new AudioRecord(1, 22050, 2, 2, AudioRecord.getMinBufferSize(22050, 2, 2));
            recorder.startRecording();
            KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission");
            // Still stopped (state 1) after startRecording() means the microphone could not be
            // opened.
            if (recorder.getRecordingState() == 1) {
                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission denied ");
                callback.onCallback(false);
            }
            else {
                recorder.stop();
                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission enabled ");
                callback.onCallback(true);
            }
        }
        catch (Exception e) {
            KLog.debug("PermissionUtils", "[isVoicePermission]get voice permission return error:", e);
            callback.onCallback(false);
        }
        finally {
            // Runs on every path. A release failure is only logged and does not change the
            // reported result.
            if (recorder != null) {
                try {
                    KLog.debug("PermissionUtils", "[isVoicePermission]release recorder");
                    recorder.release();
                }
                catch (Exception e2) {
                    KLog.debug("PermissionUtils", "[isVoicePermission]release recorder failed:", e2);
                }
            }
        }
    }
}
