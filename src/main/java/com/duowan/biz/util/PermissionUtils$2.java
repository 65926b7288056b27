package com.duowan.biz.util;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FileUtils;

import java.io.File;

/**
 * Two-stage probe. First an AudioRecord start check runs. Only if that passes does a real
 * MediaRecorder session write a test file. The callback gets the combined result.
 */
public final class PermissionUtils$2 implements Runnable {
    public PermissionUtils.VoicePermissionCallback callback;

    @Override
    public final void run() {
        if (callback == null) {
            KLog.debug("PermissionUtils", "[isVoicePermission]voice callback not allow null");
            return;
        }
        AudioRecord recorder = null;
        boolean voicePermission = false;
        try {
            recorder = new AudioRecord(1, 22050, 2, 2, AudioRecord.getMinBufferSize(22050, 2, 2));
            recorder.startRecording();
            KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission");
            if (recorder.getRecordingState() == 1) {
                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission denied ");
                voicePermission = false;
            }
            else {
                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission enabled ");
                voicePermission = true;
            }
        }
        catch (Exception e) {
            KLog.debug("PermissionUtils", "[isVoicePermission]get voice permission return error:", e);
            voicePermission = false;
        }
        finally {
            // The recorder is released before the second stage, so the microphone is free for
            // MediaRecorder.
            try {
                if (recorder != null) {
                    recorder.release();
                }
            }
            catch (Exception e2) {
                KLog.debug("PermissionUtils", "[isVoicePermission]release recorder failed:", e2);
            }
        }
        // The body runs at most once because of the break. It works as an if that is skipped when
        // the first probe failed.
        while (voicePermission) {
            MediaRecorder mediaRecorder = new MediaRecorder();
            String fileName = "";
            try {
                KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission for media rocorder");
                // MediaRecorder requires this order: source, output format, encoder settings,
                // output file, prepare, start. Any failure here counts as denied.
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(6);
                mediaRecorder.setAudioSamplingRate(3000);
                mediaRecorder.setAudioEncoder(3);
                final String sdcard = FileUtils.getExternalStorageDirectoryAbsolutePath();
                fileName = sdcard + "/kiwi/cache/" + "audioPermissionTest.aac";
                mediaRecorder.setOutputFile(fileName);
                mediaRecorder.prepare();
                mediaRecorder.start();
            }
            catch (Exception e) {
                KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied ");
                voicePermission = false;
            }
            finally {
                try {
                    // stop() throws when recording never started. The reference then stays
                    // non-null, and the inner finally resets and releases it. A stop failure is
                    // only logged and does not alter voicePermission.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media enabled ");
                }
                catch (Exception e2) {
                    KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied " + e2);
                }
                finally {
                    if (mediaRecorder != null) {
                        mediaRecorder.reset();
                        mediaRecorder.release();
                    }
                    // The test file is removed whether or not the recording succeeded.
                    final File file = new File(fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            break;
        }
        callback.onCallback(voicePermission);
    }
}
