/*
 * Collects static device, app and environment helpers for the statistics code: hashing and hex
 * encoding, identifiers, timestamps, network type and device properties. Several getters cache
 * their first result in static fields and return it on later calls. getPackageName and
 * getScreenSize leave the field null after a failure, so the next call tries again, and getModel
 * and getBrand query again while the cached value is empty. A static enabled flag is kept here for
 * callers to read and set.
 */
package com.dallevex.statistics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.deviceid.utils.DeviceUtils;
import com.dallevex.mtp.utils.Utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class Util {
    public static boolean enabled;
    public static String model;
    public static String brand;
    public static String screenSize;
    public static String osVersion;
    public static String language;
    public static String packageName;
    public static String cpuHardware;
    public static boolean cpuChecked;

    public static byte[] toUtf8Bytes(String x) throws UnsupportedEncodingException {
        return x.getBytes("UTF-8");
    }

    public static String bytesToHex(final byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; ++i) {
                // Adding 0x100 turns each byte into a three-digit hex number, so substring(1)
                // leaves exactly two zero-padded digits: byte 0x0a gives 266, then "10a", then
                // "0a". A null array yields an empty string.
                builder.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return builder.toString();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static String md5(final String value) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("md5");
        digest.update(toUtf8Bytes(value));

        // Returns the 16-byte digest as 32 lowercase hex characters.
        return bytesToHex(digest.digest());
    }

    public static String generateUuid() {
        try {
            // Hashing a random UUID string gives a 32-character hex id without dashes; null is
            // returned if hashing fails.
            return md5(UUID.randomUUID().toString());
        } catch (Exception e) {
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every caller gets the same private preferences file.
        return context.getSharedPreferences("statistics_huya", Context.MODE_PRIVATE);
    }

    public static String getCpuHardware() {
        if(cpuChecked){
            return cpuHardware;
        }
        // The flag is set before reading, so a failed read, or one that finds no Hardware line,
        // returns null on every later call without trying again.
        cpuChecked = true;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text;
            while ((text = br.readLine()) != null){
                if(text.contains("Hardware")){
                    // Keeps the text after the first colon, lowercased but not trimmed, and a
                    // later matching line overwrites an earlier one. A matching line without a
                    // colon throws, and the catch ends the read.
                    cpuHardware = text.split(":")[1].toLowerCase();
                }
            }
            br.close();
        } catch (Throwable ignored) {
        }
        return cpuHardware;
    }

    public static String getTimestamp() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        StringBuilder sb = new StringBuilder();
        // Builds yyyyMMddHHmmss in the default time zone, padding each field below 10 with a
        // leading zero, so month 3 and hour 7 become 03 and 07.
        sb.append(year);
        if (month < 10) {
            sb.append(0).append(month);
        } else {
            sb.append(month);
        }
        if (date < 10) {
            sb.append(0).append(date);
        } else {
            sb.append(date);
        }
        if (hour < 10) {
            sb.append(0).append(hour);
        } else {
            sb.append(hour);
        }
        if (minute < 10) {
            sb.append(0).append(minute);
        } else {
            sb.append(minute);
        }
        if (second < 10) {
            sb.append(0).append(second);
        } else {
            sb.append(second);
        }

        return sb.toString();
    }

    public static String getLocale() {
        if (language != null) {
            return language;
        } else {
            Locale locale = Locale.getDefault();
            // Computed once from the default locale, so later locale changes are not seen; a
            // locale without a country gives a value ending in a dash.
            language = locale.getLanguage() + "-" + locale.getCountry();
            return language;
        }
    }

    /**
     * 0: none; 1: 2G; 2: 3G; 3: wifi; 4: 4G; 5: 5G
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info;
        try{
            ConnectivityManager cmanager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cmanager.getActiveNetworkInfo();
            // No active network, or any failure such as a missing network-state permission,
            // reports 0.
            if (info == null) {
                return 0;
            }
        } catch (Exception e){
            return 0;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 3;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            Log.e("nettype: ", "" + subType);
            // The listed 3G subtypes are checked first and map to 2.
            if (subType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || subType == TelephonyManager.NETWORK_TYPE_UMTS
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_HSPA
                    || subType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                return 2;
            }
            if(subType == TelephonyManager.NETWORK_TYPE_NR) {
                return 5;
            }
            // The range from EVDO_B to HSPAP covers LTE as well as EHRPD and HSPA+, and all of
            // them report 4.
            if(subType >= TelephonyManager.NETWORK_TYPE_EVDO_B
                    && subType <= TelephonyManager.NETWORK_TYPE_HSPAP){
                return 4;
            }

            // Any other mobile subtype, including GPRS, EDGE and unknown ones, falls through to 1.
            return 1;

        }
        // Connected network types other than Wi-Fi and mobile, such as Ethernet, also give 0.
        return 0;
    }

    public static String getNetworkTypeName(Context context) {
        String name;
        switch (getNetworkType(context)) {
            // Values outside 0 to 5 share the UNKNOWN label with 0.
            default:
            case 0:
                name = "UNKNOWN";
                break;
            case 1:
                name = "2G";
                break;
            case 2:
                name = "3G";
                break;
            case 3:
                name = "WIFI";
                break;
            case 4:
                name = "4G";
                break;
            case 5:
                name = "5G";
                break;
        }
        Log.e("nettype: ", name);
        return name;
    }

    public static String getOsVersion() {
        if (osVersion != null) {
            return osVersion;
        } else {
            // No separator is put between the prefix and the release string.
            osVersion = "Android" + Build.VERSION.RELEASE;
            return osVersion;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static String getPackageName(Context context) {
        if (packageName == null) {
            try {
                PackageManager manager = context.getPackageManager();
                // Only a successful lookup is cached; after a failure the field stays null and the
                // next call tries again.
                packageName = manager.getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (Throwable ignored) {
            }
        }
        return packageName;
    }

    /**
     * 包括虚拟按键
     */
    public static String getScreenSize(Context context) {
        if (screenSize != null) {
            return screenSize;
        }

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null){
                // A missing window manager caches an empty string, while an exception below leaves
                // the field null so a later call tries again.
                screenSize = "";
                return screenSize;
            }

            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);

            // Width and height in pixels joined by a dot; for example, 1080 by 2340 gives
            // 1080.2340.
            screenSize = size.x + "." + size.y;
        } catch (Exception ignored) {
        }

        return screenSize;
    }


    public static String getModel() {
        if (TextUtils.isEmpty(model))
            model = SystemInfoUtils.getModel();
        return model;
    }


    public static String getBrand() {
        if (TextUtils.isEmpty(brand))
            brand = SystemInfoUtils.getBrand();
        return brand;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // -1 marks a failed lookup.
            return -1;
        }
    }

    public static boolean isForeground(Context context) {
        return Utils.isForeground(context);
    }

    public static boolean isMainProcess(Context context) {
        final String packageName = getPackageName(context);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            // The main process is the one whose process name equals the package name; the result
            // is false when the package name can't be found.
            return packageName.equals(Utils.getProcessName(context));
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Util.enabled = enabled;
    }

    public static byte[] uuidToBytes(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        // ByteBuffer is big-endian by default, so the 16 bytes hold the most significant half
        // first, in the same byte order as the UUID's hex text.
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
