package com.duowan.biz.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;

import de.greenrobot.event.Subscribe;

public class PermissionUtils {

    /**
     * Checks the fixed package "com.duowan.kiwi", not the package of the given context; the
     * context only supplies the PackageManager.
     */
    public static boolean isAppPermissionGranted(Context context, String permissionStr) {
        PackageManager packageManager = context.getPackageManager();
        // 缺乏权限时，返回-1
        int write = packageManager.checkPermission(permissionStr, "com.duowan.kiwi");
        return write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 23 (M) permissions are granted at install, so this returns true without checking.
     * Otherwise both phone-state and storage must be granted.
     */
    public static boolean hasBasicPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED;
    }

    public static boolean hasSelfPermission(Context context, String name) {
        return PermissionChecker.checkSelfPermission(context, name) == PermissionChecker.PERMISSION_GRANTED;
    }

    public interface VoicePermissionCallback {
        void onCallback(boolean isEnabled);
    }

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

    /**
     * One-shot listener: it unregisters itself after the first result for request code 200 that
     * carries at least one grant. An empty result leaves it registered. Only the first grant entry
     * is read. callback must be set before the event arrives because it is called without a null
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class GetAudioPermission {
        public VoicePermissionCallback callback;

        @Subscribe
        public void onPermissionResult(PermissionEvent event) {
            if (event.requestCode == 200) {
                if (event.grantResults.length > 0) {
                    boolean isVoiceGranted = ArrayEx.getInt(event.grantResults, 0, 0) == PackageManager.PERMISSION_GRANTED;
                    callback.onCallback(isVoiceGranted);
                    KLog.debug("PermissionUtils", "[isVoicePermission] voice permission request result:" + isVoiceGranted);
                    ArkUtils.unregister(this);
                }
            }
        }
    }
}
