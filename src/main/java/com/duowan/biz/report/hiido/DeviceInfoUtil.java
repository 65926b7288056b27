/*
 * Static helpers that read device, package and file facts for the statistics reports from Android
 * system services and settings. Most methods are a direct read. The identifier lookups catch
 * failures or null answers and return an empty string instead, so callers can put the result into
 * a report without checks. fileMd5 streams a file through an MD5 digest and returns it as hex.
 * format2 formats a millisecond time.
 */
package com.duowan.biz.report.hiido;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dallevex.mtp.utils.NetworkUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts for the statistics reports. Identifiers the system withholds come back as "".
 */
public class DeviceInfoUtil {
    /**
     * Package name to label of the installed apps of one kind: 0 every app, 1 system apps, 2 the
     * apps the user installed.
     */
    public static Map<String, String> getApps(Context context, int kind) {
        Map<String, String> apps = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> infos = pm.getInstalledApplications(0);
        for (ApplicationInfo info : infos) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // A kind of 0 takes every app. Otherwise the app is kept when (kind == 1) matches its
            // system flag. So kind 1 keeps system apps and any other kind keeps non-system apps:
            // for kind 2 and a user app, false == false keeps it.
            if (kind == 0 || (kind == 1) == system) {
                // Keyed by package name, so each app appears once. loadLabel gives a CharSequence,
                // which String.valueOf turns into text.
                apps.put(info.packageName, String.valueOf(info.loadLabel(pm)));
            }
        }
        return apps;
    }

    public static String getOS() {
        // No separator is added, so release "13" gives "Android13".
        return "Android" + Build.VERSION.RELEASE;
    }

    /** Width x height in pixels, e.g. "1080x2340". */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display metrics follow the current orientation, so a rotated phone reports "2340x1080".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getNetworkTypeName(Context context) {
        return NetworkUtils.getNetWorkType();
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service yields "". Any exception, such as one for a missing
            // phone-state permission, is caught below.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddr(Context context) {
        try {
            // WifiManager is taken from the application context so the service does not hold on to
            // an activity context.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The time formatted with the pattern, e.g. ("yyyyMMdd") gives "20240131". */
    public static String format2(long time, String pattern) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII, and the device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** The lower-case hex MD5 of the file's bytes, or "" when it can't be read. */
    public static String fileMd5(File file) {
        // try-with-resources closes the stream on every path. A missing or unreadable file raises
        // an exception that becomes "".
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop. Each chunk of n bytes is
            // added to the digest.
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // %02x pads each byte to two lowercase hex digits, so 0x0a gives "0a" and a
                // negative byte such as -1 gives "ff". The 16-byte digest becomes 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
