/*
 * Checks runtime permissions and probes whether audio recording actually works. The static helpers
 * ask the package manager or PermissionChecker for a grant. GetAudioPermission is an event-bus
 * subscriber that turns a PermissionEvent with request code 200 into one VoicePermissionCallback
 * call and then unregisters itself. The two Runnable tasks instead open an AudioRecord, and in the
 * second task also a MediaRecorder that writes a temporary file, then report the outcome through
 * the same callback and release the recorders in finally blocks. Their callback field must be set
 * before run; otherwise they only log and return.
 */
package com.duowan.biz.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.utils.FileUtils;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;

import de.greenrobot.event.Subscribe;
import java.io.File;

public class PermissionUtils {

    /**
     * Compares the package manager's answer against PERMISSION_GRANTED for the hard-coded package
     * name, not for the package of the given context. Any other result, such as the denied value
     * noted below, gives false.
     */
    public static boolean isAppPermissionGranted(Context context, String permissionStr) {
        PackageManager packageManager = context.getPackageManager();
        // 缺乏权限时，返回-1
        int write = packageManager.checkPermission(permissionStr, "com.duowan.kiwi");
        return write == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBasicPermissions(Context context) {
        // Before Android M, permissions are granted at install time, so this returns true without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        // Both the phone-state and the external-storage-write permissions must be granted; if
        // either is missing the result is false.
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED;
    }

    public static boolean hasSelfPermission(Context context, String name) {
        return PermissionChecker.checkSelfPermission(context, name) == PermissionChecker.PERMISSION_GRANTED;
    }

    public interface VoicePermissionCallback {
        void onCallback(boolean isEnabled);
    }

    /**
     * Carries a permission request result across the event bus; the constructor stores the given
     * arrays by reference.
     */
    public static class PermissionEvent {
        public int requestCode;
        @NonNull
        public String[] permissions;
        @NonNull
        public int[] grantResults;

        public PermissionEvent(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class GetAudioPermission {
        public VoicePermissionCallback callback;

        @Subscribe
        public void onPermissionResult(PermissionEvent event) {
            // Only request code 200 is handled; other results are ignored and the subscriber stays
            // registered.
            if (event.requestCode == 200) {
                // An empty grant array also leaves the subscriber registered, so a later result
                // with code 200 can still complete it.
                if (event.grantResults.length > 0) {
                    // Only the first grant result is read, so the voice permission is expected at
                    // index 0; callback must be set before the event arrives.
                    boolean isVoiceGranted = ArrayEx.getInt(event.grantResults, 0, 0) == PackageManager.PERMISSION_GRANTED;
                    callback.onCallback(isVoiceGranted);
                    KLog.debug("PermissionUtils", "[isVoicePermission] voice permission request result:" + isVoiceGranted);
                    // Unregistering after the first answer makes each instance report at most
                    // once.
                    ArkUtils.unregister(this);
                }
            }
        }
    }

    /**
     * Detects a denied microphone by trying to record rather than by asking for the permission
     * grant.
     */
    public static final class AudioRecordCheckTask implements Runnable {
        public PermissionUtils.VoicePermissionCallback callback;

        @Override
        public final void run() {
            if (callback == null) {
                KLog.debug("PermissionUtils", "[isVoicePermission]voice callback not allow null");
                return;
            }
            AudioRecord recorder = null;
            try {
                // The buffer size comes from getMinBufferSize called with the same rate and format
                // arguments, so the constructor gets the smallest buffer those parameters accept.
                recorder = new AudioRecord(1, 22050, 2, 2, AudioRecord.getMinBufferSize(22050, 2, 2));
                recorder.startRecording();
                KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission");
                // A recording state of 1 right after startRecording is taken as a refusal; any
                // other state counts as granted, and the recording is stopped before reporting.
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
                // Any exception while creating or starting the recorder reports false.
                KLog.debug("PermissionUtils", "[isVoicePermission]get voice permission return error:", e);
                callback.onCallback(false);
            }
            finally {
                // Release runs on every path that created a recorder, and a failure here is only
                // logged, so the callback result already sent is unaffected.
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

    /**
     * Adds a second probe: the AudioRecord check must pass before a MediaRecorder is tried, and
     * the callback is called once at the end with the combined result.
     */
    public static final class AudioAndMediaRecordCheckTask implements Runnable {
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
                // Unlike the first task, the recorder is not stopped here; the release in the
                // finally block ends it.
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
                try {
                    if (recorder != null) {
                        recorder.release();
                    }
                }
                catch (Exception e2) {
                    KLog.debug("PermissionUtils", "[isVoicePermission]release recorder failed:", e2);
                }
            }
            // The while with an unconditional break acts as an if: the MediaRecorder probe runs at
            // most once, and only when the AudioRecord probe succeeded.
            while (voicePermission) {
                MediaRecorder mediaRecorder = new MediaRecorder();
                // Starts empty so the cleanup below can still build a File if setup fails before
                // the path is assigned.
                String fileName = "";
                try {
                    KLog.debug("PermissionUtils", "[isVoicePermission]start check voice permission for media rocorder");
                    mediaRecorder.setAudioSource(1);
                    mediaRecorder.setOutputFormat(6);
                    mediaRecorder.setAudioSamplingRate(3000);
                    mediaRecorder.setAudioEncoder(3);
                    final String sdcard = FileUtils.getExternalStorageDirectoryAbsolutePath();
                    // The test file goes under the external storage path; it is deleted in the
                    // innermost finally whether or not recording started.
                    fileName = sdcard + "/kiwi/cache/" + "audioPermissionTest.aac";
                    mediaRecorder.setOutputFile(fileName);
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                }
                catch (Exception e) {
                    KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied ");
                    // Only a failure during setup, prepare or start clears the result; a failure
                    // in stop below is logged but leaves the result true.
                    voicePermission = false;
                }
                finally {
                    try {
                        mediaRecorder.stop();
                        mediaRecorder.release();
                        // Clearing the reference after a successful release keeps the next finally
                        // from resetting and releasing the recorder a second time.
                        mediaRecorder = null;
                        KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media enabled ");
                    }
                    catch (Exception e2) {
                        KLog.debug("PermissionUtils", "[isVoicePermission]voice permission for media denied " + e2);
                    }
                    finally {
                        // A live recorder reaches this point only when stop or release threw.
                        if (mediaRecorder != null) {
                            mediaRecorder.reset();
                            mediaRecorder.release();
                        }
                        final File file = new File(fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                break;
            }
            // Reports false when the AudioRecord probe failed; otherwise reports the MediaRecorder
            // result.
            callback.onCallback(voicePermission);
        }
    }
}
