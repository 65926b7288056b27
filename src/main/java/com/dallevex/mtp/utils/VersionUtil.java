package com.dallevex.mtp.utils;

import android.content.Context;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's version and the system's API level.
 */
public final class VersionUtil {

    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?");

    private VersionUtil() {
    }

    public static String getLocalName(Context context) {
        return DeviceUtils.getVersionName(context);
    }

    public static Ver getLocalVer(Context context) {
        Ver ver = getVerFromStr(getLocalName(context));
        return ver == null ? new Ver() : ver;
    }

    /** "2.8.21-SNAPSHOT" gives 2.8.21; text without a version gives null. */
    public static Ver getVerFromStr(String version) {
        if (version == null) {
            return null;
        }
        Matcher m = VERSION.matcher(version);
        if (!m.find()) {
            return null;
        }
        Ver ver = new Ver();
        ver.mMajor = Integer.parseInt(m.group(1));
        ver.mMinor = Integer.parseInt(m.group(2));
        ver.mBuild = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        return ver;
    }

    /** Whether the system is newer than the API level. */
    public static boolean after(int apiLevel) {
        return Build.VERSION.SDK_INT > apiLevel;
    }

    /** Child fragments came with API 17. */
    public static boolean isSupportNestedFragment() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
