package com.dallevex.mtp.utils.gl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

/**
 * OpenGL facts about the device, for reports.
 */
public final class GlUtils {
    private GlUtils() {
    }

    /** The OpenGL ES version the device supports ("3.2"), or "" when it can't be read. */
    public static String getOpenGLVersion(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager == null ? null : manager.getDeviceConfigurationInfo();
        return info == null ? "" : info.getGlEsVersion();
    }
}
