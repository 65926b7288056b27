/*
 * Helpers for the current process and app: the process name, debug and foreground state, and
 * whether a service runs, all read through the Context and ActivityManager. dwAssert logs through
 * MTPApi.LOGGER and throws only when MTPApi.ENVIRONMENT reports a debuggable build. Text helpers
 * read raw resources and hash strings; hex renders MD5 and SHA-1 digests as lower-case hex.
 * readAll drains a stream for both the resource reader and the process-name fallback.
 */
package com.dallevex.mtp.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Process, app-state and small text helpers.
 */
public final class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    /** The name of the current process, such as "com.dallevex.fig" or "com.dallevex.fig:push". */
    public static String getProcessName(Context context) {
        // Tries three sources in order: the framework call on API 28 and up, then the
        // running-process entry whose pid is ours, then /proc/self/cmdline. The package name is
        // the last resort when that file can't be read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // cmdline ends in NUL bytes; trim removes them along with any other characters up to
            // space, leaving the bare name.
            return new String(readAll(in), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return context.getPackageName();
        }
    }

    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether a process of this app is in the foreground. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String pkg = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName != null && info.processName.startsWith(pkg)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // Only the class name is compared, so a service with that class name in any
                // package listed by getRunningServices matches.
                if (info.service != null && className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A failed assertion stops a debug build and is logged in a release build. */
    public static void dwAssert(boolean condition) {
        if (!condition) {
            AssertionError error = new AssertionError("dwAssert failed");
            MTPApi.LOGGER.error(TAG, error);
            // The error is logged in every build; only a debuggable environment also throws it.
            if (MTPApi.ENVIRONMENT.isDebuggable()) {
                throw error;
            }
        }
    }

    /** The raw resource as UTF-8 text, or "" when it can't be read. */
    public static String readRawRes(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            MTPApi.LOGGER.error(TAG, "readRawRes %d: %s", resId, e);
            return "";
        }
    }

    public static String md5(String text) {
        return hex("MD5", text);
    }

    /** A password that isn't already a SHA-1 hex digest is replaced by its digest. */
    public static String getHashIfPassIsPlainText(String password) {
        // A null, or exactly 40 hex digits in either case, is returned unchanged. Anything else,
        // such as "abc", becomes its 40-digit lower-case SHA-1.
        if (password == null || password.matches("[0-9a-fA-F]{40}")) {
            return password;
        }
        return hex("SHA-1", password);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking renders each byte as two lower-case digits from 00 to ff, so an MD5
                // digest yields 32 characters and SHA-1 yields 40.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5 and SHA-1, so a missing algorithm is reported as an
            // unchecked state error.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // The loop stops when read returns -1 at end of stream, and also on a read of 0.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
