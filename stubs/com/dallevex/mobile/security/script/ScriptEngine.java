/*
 * Stand-in for the maker's mobile-security engine com.dallevex.mobile.security.script.ScriptEngine
 * (a native SDK no registry serves). Root state is read from the device the way root checks do;
 * the signature check needs the maker's reference certificate, which this build doesn't have, so
 * the signature is never confirmed as valid.
 */
package com.dallevex.mobile.security.script;

import android.os.Build;

import java.io.File;

public final class ScriptEngine {
    private static final ScriptEngine INSTANCE = new ScriptEngine();
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/su", "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

    private ScriptEngine() {
    }

    public static ScriptEngine getInstance() {
        return INSTANCE;
    }

    /** True when the app's signature matches the reference one; no reference is present here. */
    public boolean getSignState() {
        return false;
    }

    /** True when the build is signed with test keys or an su binary is on the device. */
    public boolean getRootState() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
