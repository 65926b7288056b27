/*
 * Reads device, network and display values for ad requests and reports from Build constants,
 * system services, network interfaces and the application's resources. getNetworkType, getCarrier
 * and getAndroidId give NETWORK_NONE or "" for a null Context. The display and configuration
 * lookups fall back to the application from HyAdManagerInner, and give 0 or false when that is
 * null too. canRequestAd uses the same network classification as getNetworkType, and isIpv6 reuses
 * the address scan behind getIpAddress. Nothing is cached: each call queries the system again.
 */
package com.dallevex.adbusiness.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device values for ad requests and reports. Identifiers that the system no longer hands to apps
 * (IMEI, IMSI, MAC, build serial, Wi-Fi name) come back as empty strings.
 * Network types: 0 none, 1 Wi-Fi, 2 cellular, 3 other.
 */
public class AdDeviceUtil {

    /**
     * Codes returned by getNetworkType; canRequestAd treats only NETWORK_NONE as offline.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_CELLULAR = 2;
    public static final int NETWORK_OTHER = 3;

    /**
     * Common locations of an su binary; getRootState stops at the first one that exists.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    /**
     * Ads are requested only while a network is connected.
     */
    public static boolean canRequestAd() {
        return getNetworkType(HyAdManagerInner.getApplication()) != NETWORK_NONE;
    }

    /**
     * Classifies the active network by transport. With no Context, no ConnectivityManager or no
     * capabilities for the active network, the result is NETWORK_NONE.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return NETWORK_NONE;
        }
        // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
        // counts as Wi-Fi. A network with neither transport, such as Ethernet, falls through to
        // NETWORK_OTHER.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_CELLULAR;
        }
        return NETWORK_OTHER;
    }

    /**
     * Operator name of the registered network, or "" when the Context, the TelephonyManager or the
     * name is null.
     */
    public static String getCarrier(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        // Settings.Secure can give null for ANDROID_ID, which becomes "" in line with the other
        // lookups.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getSsid(Context context) {
        return "";
    }

    public static String getBuildSerial() {
        return "";
    }

    public static String getIpAddress() {
        return findAddress(false);
    }

    public static String getIpv6Address() {
        return findAddress(true);
    }

    /**
     * Walks every interface and its addresses in enumeration order, and returns the first address
     * of the asked family that passes the filters. Any exception on the way is logged and gives
     * "".
     */
    private static String findAddress(boolean ipv6) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (ipv6 ? address instanceof Inet6Address : address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            AdLogUtil.logInfo("AdDeviceUtil", "findAddress error " + e);
        }
        return "";
    }

    /**
     * True when the device holds an IPv6 address.
     */
    public static boolean isIpv6() {
        return !getIpv6Address().isEmpty();
    }

    /**
     * 1 when an su binary is present, else 0.
     */
    public static int getRootState() {
        // Only the file's existence is checked, not whether it can run; the loop ends at the first
        // hit.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getRom() {
        return Build.DISPLAY;
    }

    /**
     * SUPPORTED_ABIS lists the ABIs in order of preference, so the first one is the primary ABI;
     * an empty array gives "".
     */
    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getUserAgent() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /**
     * Display metrics of the given Context, or of the application when it is null. Gives null when
     * neither is available, which the size getters turn into 0.
     */
    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : HyAdManagerInner.getApplication();
        return c == null ? null : c.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm == null ? 0 : dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm == null ? 0 : dm.heightPixels;
    }

    public static int getDpi(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm == null ? 0 : dm.densityDpi;
    }

    public static int getDensityDpi() {
        return getDpi(null);
    }

    /**
     * Always reads the application's configuration, so orientation and size class follow the
     * application rather than any one activity.
     */
    private static Configuration configuration() {
        Context c = HyAdManagerInner.getApplication();
        return c == null ? null : c.getResources().getConfiguration();
    }

    public static boolean isLandscape() {
        Configuration conf = configuration();
        return conf != null && conf.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A device whose smallest side is at least 600dp counts as a pad.
     */
    public static boolean isPad() {
        // For example, a phone with smallestScreenWidthDp 411 is not a pad and a tablet with 800
        // is; with no application the answer is false.
        Configuration conf = configuration();
        return conf != null && conf.smallestScreenWidthDp >= 600;
    }
}
