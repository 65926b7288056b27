/*
 * Wraps Android calls that read device, network, telephony, clipboard, location, package and
 * process information in static methods that check the user's privacy-policy consent and return
 * cached values. Cached values are refreshed only after a time interval, or only once per process.
 * Most public methods take an unused leading Object in place of the system object the platform
 * call would run on, and delegate to an inner method that makes the real call. Identifier values
 * (Android ID, device ID, hardware address) are read directly in the main process; other processes
 * fetch them from a service that the static initializer registers through HSM, and read locally
 * when that service is unavailable. Caches are plain static fields, gated by timestamps in
 * AtomicLong fields or by once-only flags in AtomicBoolean fields, and the consent flag
 * mIsPrivacyAgree is read at class load and updated through setIsPrivacyAgree or
 * getAndroidIdInner.
 */
package com.dallevex.fig.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ISystemInfoUtilsInterface;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.sm.HSM;
import com.raldavex.collections.ListEx;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@Keep
public class SystemInfoUtils {
    public static final String TAG = "SystemInfoUtils";

    /**
     * Minimum gap between real clipboard reads in getPrimaryClip and hasPrimaryClip, 4000 ms, used
     * whenever no IDynamicConfigProvider has been installed.
     */
    public static int ACCESS_CLIPBOARD_TIME_INTERVAL = 4 * 1000;
    /**
     * Default refresh period for the installed application and package lists, 300000 ms (five
     * minutes); a provider's getInstallPackageInterval replaces it on each call.
     */
    public static int DEFAULT_INSTALL_PACKAGE_INTERVAL = 5 * 60 * 1000;
    /**
     * Remote interface to the main process's service, looked up lazily by getSystemInfoUtilsAIDL;
     * once non-null it is reused by every later lookup in this process.
     */
    public volatile static ISystemInfoUtilsInterface iSystemInfoUtilsAIDL = null;

    /**
     * Device ID cache; getDeviceId returns it as soon as it is non-null, so even an empty string
     * stays for the life of the process.
     */
    public static volatile String sImei = null;
    public static final Object sImeiLock = new Object();

    /**
     * Android ID cache; unlike sImei, an empty value counts as missing and getAndroidId tries
     * again.
     */
    public static volatile String sAndroidId = null;
    public static final Object sAndroidIdLock = new Object();

    public static volatile String sModel = null;
    public static final Object sModelLock = new Object();

    public static volatile String sBrand = null;
    public static final Object sBrandLock = new Object();

    /**
     * Hardware address cache; once non-null it is returned by getHardwareAddress without further
     * lookups.
     */
    public static volatile byte[] sHardwareAddress = null;

    /**
     * Holds the wall-clock time of the last hardware address lookup attempt, 0 meaning none yet;
     * it throttles retries only while sHardwareAddress is still null.
     */
    public static final AtomicLong sHardwareAddressLock = new AtomicLong(0);

    /**
     * MAC address from WifiInfo, replaced every DEFAULT_TIME_INTERVAL by getMacAddress whether or
     * not the previous value was empty.
     */
    public static volatile String sMacAddress = null;

    public static final AtomicLong sMacAddressLock = new AtomicLong(0);

    /**
     * Each flag marks that the matching SIM value has been fetched; while a flag is true, the
     * getter returns its cache without asking TelephonyManager.
     */
    public static final AtomicBoolean sLockOfSimOperatorName = new AtomicBoolean(false);

    public static final AtomicBoolean sLockOfSimOperator = new AtomicBoolean(false);

    public static final AtomicBoolean sLockOfSimCountryIso = new AtomicBoolean(false);

    public static final AtomicBoolean sLockOfSubscriberId = new AtomicBoolean(false);

    public static volatile String sCacheOfSimOperatorName = null;

    public static volatile String sCacheOfSimOperator = null;

    public static volatile String sCacheOfSimCountryIso = null;

    public static volatile String sCacheOfSubscriberId = null;

    /**
     * Refresh period of 1200000 ms (twenty minutes) shared by the hardware address, network
     * interface, MAC address, last known location, running task and running process caches.
     */
    public static int DEFAULT_TIME_INTERVAL = 20 * 60 * 1000;

    /**
     * Starts as an empty list, so getRunningTasks can return a non-null list before any fetch has
     * happened.
     */
    public static List<ActivityManager.RunningTaskInfo> mAppTaskInfoList = new ArrayList<>();

    /**
     * Starts as an empty list for the same reason; getRunningAppProcesses hands it out when no
     * refresh happens.
     */
    public static List<ActivityManager.RunningAppProcessInfo> mAppProcess = new ArrayList<>();

    /**
     * Time of the last running-process fetch; it only advances when a fetch actually happened in
     * the foreground.
     */
    public static final AtomicLong mAppProcessLock = new AtomicLong(0);

    public static final AtomicLong mAppTaskLock = new AtomicLong(0);

    /**
     * WiFi info cache for getWifiInfo; the broadcast receiver clears it on network or WiFi state
     * changes so that the next call refetches.
     */
    public static volatile WifiInfo sWifiInfo = null;
    public static final Object sWifiInfoLock = new Object();

    /**
     * Optional source of the clipboard and package-list settings; its methods are called on every
     * access, so a changed answer takes effect on the next call.
     */
    public static IDynamicConfigProvider sIDynamicConfigProvider = null;


    /**
     * With the strict > test in getConnectionInfo, 9999 ms here means a refresh once at least
     * 10000 ms have passed in the main process, while sub processes wait until more than 30000 ms.
     */
    public static int GET_CONNECTION_INFO_TIME_INTERVAL = 10 * 1000 - 1;
    public static int GET_CONNECTION_INFO_TIME_INTERVAL_FOR_SUB_PROC = 30 * 1000;

    /**
     * Snapshot list behind getNetworkInterfaces; sNetInterfacesLock holds the time it was taken, 0
     * meaning never.
     */
    public static volatile List<NetworkInterface> sNetInterfaces = null;
    public static final AtomicLong sNetInterfacesLock = new AtomicLong(0);

    /**
     * Call counters: only the call that finds a counter at 0 reaches LocationManager.
     */
    public static AtomicInteger sCallCntOf_requestLocationUpdates = new AtomicInteger(0);
    public static AtomicInteger sCallCntOf_removeUpdates = new AtomicInteger(0);
    /**
     * Key of the stored consent flag read by isIsPrivacyAgree from Config.
     */
    public static String KEY_HAS_USER_AGREE_POLICY = "key_has_user_agree_Policy";

    /**
     * Set through initNewConfig; supplies whether clipboard reads are allowed, the clipboard
     * throttle interval and the package-list refresh interval.
     */
    public interface IDynamicConfigProvider {
        boolean isClipboardAccessAllowed();
        long getClipboardTimeInterval();
        long getInstallPackageInterval();
    }

    /**
     * Read once when the class loads, so it is true in every non-main process and in the main
     * process mirrors the stored consent at that moment; setIsPrivacyAgree and getAndroidIdInner
     * are the ways it changes later.
     */
    public static volatile boolean mIsPrivacyAgree = isIsPrivacyAgree();


    /**
     * Returns the raw bytes of an InetAddress; without consent, or for any other object, it
     * returns a new all-zero array of length 10 rather than the 4 or 16 bytes of a real address.
     */
    public static byte[] getAddress(Object obj) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getAddress mIsPrivacyAgree false return: ");
            return new byte[10];
        }
        byte[] array;
        if (obj instanceof InetAddress) {
            array = ((InetAddress) obj).getAddress();
            KLog.info(TAG, "getAddress ip: " + array.length);
            return array;
        } else {
            KLog.info(TAG, "getAddress emptyIp: ");
            return new byte[10];
        }
    }
    /**
     * Returns the textual form of an InetAddress, or an empty string without consent or when obj
     * is not an InetAddress.
     */
    public static String getHostAddress(Object obj) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getHostAddress mIsPrivacyAgree false return: ");
            return "";
        }
        String hostAddress;
        if (obj instanceof InetAddress) {
            hostAddress = ((InetAddress) obj).getHostAddress();
            KLog.info(TAG, "getHostAddress ip: " + hostAddress);
            return hostAddress;
        } else {
            KLog.info(TAG, "getHostAddress emptyIp: ");
            return "";
        }
    }
    /**
     * Only accepts Inet4Address, so an IPv6 address also gets the 10-byte zero array.
     */
    public static byte[] get4Address(Object obj) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "get4Address mIsPrivacyAgree false return: ");
            return new byte[10];
        }
        byte[] array;
        if (obj instanceof Inet4Address) {
            array = ((Inet4Address) obj).getAddress();
            KLog.info(TAG, "get4Address ip: " + array.length);
            return array;
        } else {
            KLog.info(TAG, "get4Address emptyIp: ");
            return new byte[10];
        }
    }
    /**
     * IPv4-only form of getHostAddress; an IPv6 address or any other object yields an empty
     * string.
     */
    public static String getHost4Address(Object obj) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getHost4Address mIsPrivacyAgree false return: ");
            return "";
        }
        String hostAddress;
        if (obj instanceof Inet4Address) {
            hostAddress = ((Inet4Address) obj).getHostAddress();
            KLog.info(TAG, "getHost4Address ip: " + hostAddress);
            return hostAddress;
        } else {
            KLog.info(TAG, "getHost4Address emptyIp: ");
            return "";
        }
    }

    /**
     * Returns null without consent and leaves the cache alone. Otherwise it refreshes
     * sWifiInfoCache only when the stored time is far enough back; the first call finds 0, so now
     * minus 0 is far above the interval and it fetches. Calls inside the interval return the
     * cached WifiInfo, even a null one from a failed fetch.
     */
    public static WifiInfo getConnectionInfo(Object obj) {
        KLog.info(TAG, "getConnectionInfo: ");
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getConnectionInfo mIsPrivacyAgree false return: ");
            return null;
        }
        long nowTime = System.currentTimeMillis();
        long prevTime = sGetConnectionInfoTime.get();
        int timeInterVal = com.duowan.ark.app.Constant.isMainProcess() ? GET_CONNECTION_INFO_TIME_INTERVAL : GET_CONNECTION_INFO_TIME_INTERVAL_FOR_SUB_PROC;
        // Math.abs also triggers a refresh when the clock has moved backwards by more than the
        // interval.
        if (Math.abs(nowTime - prevTime) > timeInterVal) {
            synchronized (sGetConnectionInfoTime) {
                // The timestamp is stored before the fetch, so a fetch that yields null still
                // counts as the refresh for this interval.
                sGetConnectionInfoTime.set(nowTime);
                sWifiInfoCache = getConnectionInfoUncheck();
            }
        }
        return sWifiInfoCache;
    }
    /**
     * Result of the last throttled refresh in getConnectionInfo; null before the first one.
     */
    public static WifiInfo sWifiInfoCache;
    /**
     * Reads the current connection from WifiManager without throttling; any Throwable from the
     * lookup is logged and turns into a null result.
     */
    public static WifiInfo getConnectionInfoUncheck() {
        if (!mIsPrivacyAgree) {
            KLog.error(TAG, "mIsPrivacyAgree startupreport getConnectionInfoUncheck return null");
            return null;
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = ((WifiManager) BaseApp.gContext
                    .getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo();
        } catch (Throwable e) {
            KLog.info(TAG, "getConnectionInfoUncheck E: " + e, e);
        }
        return wifiInfo;
    }

    /**
     * Copies Build.MODEL and Build.BRAND into constants when this nested class is first
     * initialized, which happens on the first getModel or getBrand call made with consent.
     */
    public static class BuildCache {
        public static final String model = Build.MODEL;
        public static final String brand = Build.BRAND;
    }

    public static void initNewConfig(IDynamicConfigProvider configProvider) {
        sIDynamicConfigProvider = configProvider;
    }

    /**
     * Both Object overloads ignore their arguments, including slotIndex, and return the single
     * cached device ID.
     */
    public static String getDeviceId(Object obj) {
        return getDeviceId();
    }

    public static String getDeviceId(Object obj, int slotIndex) {
        return getDeviceId();
    }

    public static String getLine1Number(Object obj) {
        return getLine1Number();
    }



    /**
     * Fast path returns a non-empty cache without locking; inside the lock the emptiness is
     * checked again so only one thread fills it. The main process reads locally, while other
     * processes ask the main process's service and read locally if the service cannot be found. An
     * empty result (no consent) or an exception leaves the cache empty, so the next call tries
     * again.
     */
    public static String getAndroidId() {
        if (!TextUtils.isEmpty(sAndroidId))
            return sAndroidId;


        synchronized (sAndroidIdLock) {
            if (TextUtils.isEmpty(sAndroidId)) {
                if (getValueFromSelfProcess()) {
                    sAndroidId = getAndroidIdInner(BaseApp.gContext);
                    KLog.info(TAG, "mIsPrivacyAgree " + mIsPrivacyAgree + "startupreport main androidid ");
                } else {
                    try {
                        getSystemInfoUtilsAIDL();

                        if (iSystemInfoUtilsAIDL != null) {
                            sAndroidId = iSystemInfoUtilsAIDL.getSystemInfo();
                        } else {
                            sAndroidId = getAndroidIdInner(BaseApp.gContext);
                        }
                    } catch (Throwable e) {
                        KLog.error(TAG, "getSystemInfoUtilsAIDL getAndroidId fail!!! " + com.duowan.ark.app.Constant.getProcessName(), e);
                    }
                }
            }
        }
        KLog.info(TAG, "getAndroidId:" + sAndroidId);
        return sAndroidId;
    }

    /**
     * Re-reads the stored consent when the in-memory flag is false, so consent given after class
     * load is picked up here and also becomes visible to the other methods. Returns an empty
     * string while consent is still missing.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @SuppressLint("HardwareIds")
    public static String getAndroidIdInner(Context context) {
        if (!mIsPrivacyAgree) {
            mIsPrivacyAgree = SystemInfoUtils.isIsPrivacyAgree();
            KLog.error(TAG, "startupreport getAndroidIdInner mIsPrivacy " + mIsPrivacyAgree);
        }

        if (!mIsPrivacyAgree) {
            KLog.error(TAG, "mIsPrivacyAgree startupreport getAndroidIdInner return null mIsPrivacy false");
            return "";
        } else {
            KLog.info(TAG, "startupreport getAndroidIdInner mIsPrivacy true");
        }

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Routes ANDROID_ID lookups through the cached getAndroidId, ignoring the resolver, and passes
     * every other setting name straight to Settings.Secure.
     */
    public static String getString(ContentResolver resolver, String name) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            return getAndroidId();
        }
        return Settings.Secure.getString(resolver, name);
    }


    /**
     * No consent check here. A non-null cache is returned at once; while it is null, a lookup runs
     * at most once per DEFAULT_TIME_INTERVAL. For example, an attempt at time t that finds no
     * address makes every call before t plus 20 minutes return null without retrying. The time is
     * recorded even when the remote call threw.
     */
    public static byte[] getHardwareAddress(Object obj) {
        if (sHardwareAddress != null) {
            return sHardwareAddress;
        } else {
            long lastTime = sHardwareAddressLock.get();
            long nowTime = System.currentTimeMillis();

            if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {
                if (getValueFromSelfProcess()) {
                    sHardwareAddress = getHardwareAddressInner();
                } else {
                    try {
                        getSystemInfoUtilsAIDL();
                        if (iSystemInfoUtilsAIDL != null) {
                            sHardwareAddress = iSystemInfoUtilsAIDL.getSystemInfoBytes();
                        } else {
                            sHardwareAddress = getHardwareAddressInner();
                        }
                    } catch (Throwable e) {
                        KLog.error(TAG, "getSystemInfoUtilsAIDL getHardwareAddress fail!!! " + com.duowan.ark.app.Constant.getProcessName(), e);
                    }
                }
                sHardwareAddressLock.set(nowTime);
            }
        }
        // Concatenating a byte array logs its type and identity, not the address bytes.
        KLog.info(TAG, "getHardwareAddress:" + sHardwareAddress);
        return sHardwareAddress;
    }

    /**
     * Scans all interfaces for one named wlan0, ignoring case, and returns its hardware address.
     * It returns null when no such interface exists, when the interface has no address, or when
     * enumeration throws.
     */
    public static byte[] getHardwareAddressInner() {
        try {
            Iterator iterator = ListEx.iterator(Collections.list(NetworkInterface.getNetworkInterfaces()));
            while (iterator.hasNext()) {
                NetworkInterface intf = (NetworkInterface) iterator.next();
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        return null;
                    }
                    return mac;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Refreshes the interface list at most every twenty minutes; interfaces that appear in between
     * are not seen until then. Each call wraps the cached list in a new Enumeration, so callers
     * never share an iteration position.
     */
    public static Enumeration<NetworkInterface> getNetworkInterfaces() {
        long lastTime = sNetInterfacesLock.get();
        long nowTime = System.currentTimeMillis();
        KLog.info(TAG, "getNetworkInterfaces:%s", lastTime);
        if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {
            sNetInterfaces = getNetworkInterfacesInner();
            sNetInterfacesLock.set(nowTime);
        }
        return Collections.enumeration(sNetInterfaces);
    }

    /**
     * Any exception from the platform, or a null enumeration, becomes an empty list, so
     * getNetworkInterfaces never wraps null.
     */
    public static List<NetworkInterface> getNetworkInterfacesInner() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            KLog.info(TAG, "getNetworkInterfacesInner:%s", interfaces);
        } catch (Exception e) {
            KLog.info(TAG, "getNetworkInterfacesInner E:" + e, e);
        }
        if (interfaces != null) {
            return Collections.list(interfaces);
        }
        return Collections.emptyList();
    }

    /**
     * Refreshes on every call made once the interval has elapsed, even when the cached address is
     * non-empty, and returns the cache in between.
     */
    @Deprecated()
    public static String getMacAddress() {
        long lastTime = sMacAddressLock.get();
        long nowTime = System.currentTimeMillis();
        if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {
            sMacAddress = getMacAddressInner(BaseApp.gContext);
            sMacAddressLock.set(nowTime);
        }
        return sMacAddress;
    }

    /**
     * Returns an empty string for any argument and reads nothing from the device.
     */
    public static String getMacAddress(Object obj) {
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddressInner(Context context) {
        String address = "";
        try {
            WifiInfo w = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (w != null) {
                address = w.getMacAddress();
            }
        } catch (Throwable e) {
            KLog.info(TAG, "getMacAddress E: " + e, e);
        }
        return address;
    }

    public static String getSimSerialNumber(Object obj) {
        return getSimSerialNumber();
    }

    /**
     * The first call replaces a null or empty cache with an empty string and sets the flag; every
     * call returns the cache without querying TelephonyManager.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Object obj) {
        if (!sLockOfSubscriberId.get()) {

            if (TextUtils.isEmpty(sCacheOfSubscriberId)) {
                sCacheOfSubscriberId = "";
            }

            sLockOfSubscriberId.set(true);
        }
        return sCacheOfSubscriberId;
    }


    /**
     * One attempt per process: a failed or empty read is stored as an empty string and the flag is
     * still set, so the value is never read again.
     */
    public static String getSimCountryIso(Object obj) {
        if (!sLockOfSimCountryIso.get()) {
            try {
                TelephonyManager systemService = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (systemService != null)
                    sCacheOfSimCountryIso = systemService.getSimCountryIso();
            } catch (Exception e) {
                KLog.info(TAG, "getSimCountryIso E:" + e, e);
            }

            if (TextUtils.isEmpty(sCacheOfSimCountryIso)) {
                sCacheOfSimCountryIso = "";
            }

            sLockOfSimCountryIso.set(true);
        }
        return sCacheOfSimCountryIso;
    }

    /**
     * Returns an empty string rather than null when the operator cannot be read; once a non-empty
     * code arrives, the flag freezes it for later calls.
     */
    public static String getSimOperator(Object obj) {
        if (!sLockOfSimOperator.get()) {
            try {
                TelephonyManager systemService = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (systemService != null)
                    sCacheOfSimOperator = systemService.getSimOperator();
            } catch (Exception e) {
                KLog.info(TAG, "getSimOperator E:" + e, e);
            }

            // an empty result is not cached, so the next call asks again
            if (TextUtils.isEmpty(sCacheOfSimOperator)) {
                sCacheOfSimOperator = "";
                sLockOfSimOperator.set(false);
            } else {
                sLockOfSimOperator.set(true);
            }
        }
        KLog.debug(TAG, "getSimOperator result :" + sCacheOfSimOperator);
        return sCacheOfSimOperator;

    }


    /**
     * Same once-per-process rule as getSimCountryIso: an empty or failed read is cached as an
     * empty string and never retried.
     */
    public static String getSimOperatorName(Object obj) {
        if (!sLockOfSimOperatorName.get()) {
            try {
                TelephonyManager systemService = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (systemService != null)
                    sCacheOfSimOperatorName = systemService.getSimOperatorName();
            } catch (Exception e) {
                KLog.info(TAG, "getSimOperatorName E:" + e, e);
            }

            if (TextUtils.isEmpty(sCacheOfSimOperatorName)) {
                sCacheOfSimOperatorName = "";
            }

            sLockOfSimOperatorName.set(true);
        }
        return sCacheOfSimOperatorName;

    }


    static {
        // only the main process publishes the service for the other processes
        if (com.duowan.ark.app.Constant.getProcessType() == 1) {
            KLog.info(TAG, "main:ISystemInfoUtilsInterface start");
            // Registration runs on a background thread, so a sub process that asks before it
            // completes gets no service and its getters read locally instead.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    KLog.info(TAG, "main:init ISystemInfoUtilsInterface");
                    // Each remote method answers with this process's cached getter, so sub
                    // processes receive the same values the main process holds in its caches.
                    HSM.getInstance(BaseApp.gContext).registerService(ISystemInfoUtilsInterface.class.getCanonicalName(), new ISystemInfoUtilsInterface.Stub() {

                        @Override
                        public byte[] getSystemInfoBytes() throws RemoteException {
                            return getHardwareAddress(null);
                        }

                        @Override
                        public String getDeviceId() throws RemoteException {
                            return SystemInfoUtils.getDeviceId();
                        }

                        @Override
                        public String getSystemInfo() throws RemoteException {
                            return SystemInfoUtils.getAndroidId();
                        }
                    });
                }
            });
        }
    }

    /**
     * Synchronized on the class so lookups do not overlap; while the interface is null it asks HSM
     * up to twice per call. The result may still be null, which every caller checks before using
     * it.
     */
    public synchronized static ISystemInfoUtilsInterface getSystemInfoUtilsAIDL() {
        KLog.info(TAG, "sub:getSystemInfoUtilsAIDL. " + com.duowan.ark.app.Constant.getProcessName());
        if (iSystemInfoUtilsAIDL == null) {
            iSystemInfoUtilsAIDL = HSM.getInstance(BaseApp.gContext).getService(ISystemInfoUtilsInterface.class);
        }

        if (iSystemInfoUtilsAIDL == null) {
            KLog.info(TAG, "retry again to getSystemInfoUtilsAIDL. " + com.duowan.ark.app.Constant.getProcessName());
            iSystemInfoUtilsAIDL = HSM.getInstance(BaseApp.gContext).getService(ISystemInfoUtilsInterface.class);
        }

        return iSystemInfoUtilsAIDL;
    }

    /**
     * The main process reads identifiers itself; any other process goes through the service.
     */
    public static boolean getValueFromSelfProcess() {
        boolean isMainProcess = com.duowan.ark.app.Constant.isMainProcess();
        KLog.debug(TAG, "getValueFromSelfProcess: " + isMainProcess + ", getProcessName:" + com.duowan.ark.app.Constant.getProcessName());
        return isMainProcess;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdInner() {
        return "";
    }

    /**
     * Consent is re-read from Config on every call rather than taken from mIsPrivacyAgree. A
     * refusal returns an empty string without caching, so the real brand appears once consent is
     * stored.
     */
    public static String getBrand() {
        if (!isIsPrivacyAgree()) {
            return "";
        }
        if (sBrand != null) {
            return sBrand;
        }

        synchronized (sBrandLock) {
            if (sBrand == null) {
                sBrand = BuildCache.brand;
            }
        }

        return sBrand;
    }

    /**
     * Same pattern as getBrand: an empty string before consent, then the model from BuildCache,
     * cached under sModelLock.
     */
    public static String getModel() {
        if (!isIsPrivacyAgree()) {
            return "";
        }
        if (sModel != null) {
            return sModel;
        }

        synchronized (sModelLock) {
            if (sModel == null) {
                sModel = BuildCache.model;
            }
        }
        return sModel;
    }

    /**
     * Returns null for any package name and never asks PackageManager.
     */
    public static String getInstallerPackageName(Object obj, String packageName) {

        return null;
    }

    /**
     * Registers nothing and returns false for every callback.
     */
    public static boolean registerGnssStatusCallback(Object obj, GnssStatus.Callback callback) {
        KLog.info(TAG, "registerGnssStatusCallback, skipped cause superwatch");
        return false;
    }

    /**
     * Leaves the callback untouched; the call is only logged.
     */
    public static void unregisterGnssStatusCallback(Object obj, GnssStatus.Callback callback) {
        KLog.info(TAG, "unregisterGnssStatusCallback, skipped cause superwatch");
    }

    /**
     * Logs the caller's stack under the SystemInfoCallTag tag so each access can be traced, then
     * uses the cached inner lookup.
     */
    public static List<ApplicationInfo> getInstalledApplications(Object obj, int appFlag) {
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.info("SystemInfoCallTag", "getInstalledApplications stack: ", e);

        return getInstalledApplicationsInner(appFlag);
    }

    public static List<ApplicationInfo> mInstalledApplicationsCache;

    /**
     * Sub processes always get a new empty list and never touch the cache. Unlike
     * getInstalledPackagesInner, there is no consent check here.
     */
    public static List<ApplicationInfo> getInstalledApplicationsInner(int appFlag) {
        if (!com.duowan.ark.app.Constant.isMainProcess()) {
            return new ArrayList<>(0);
        }

        // mPmsLock is shared with getInstalledPackagesInner. A refresh of either list restarts the
        // interval for both, but a list that has not been loaded yet is still fetched at once.
        // appFlag only takes effect when the list is refreshed; a cached list
        // built with other flags is returned as it is.
        long lastTime = mPmsLock.get();
        long nowTime = System.currentTimeMillis();
        long paramInterval = DEFAULT_INSTALL_PACKAGE_INTERVAL;
        if (sIDynamicConfigProvider != null) {
            paramInterval = sIDynamicConfigProvider.getInstallPackageInterval();
        }
        // Example with the default 300000 ms: a fetch at time T sets mPmsLock to T, a call at T
        // plus 299999 returns the cache, and a call at T plus 300000 fetches again.
        if (lastTime <= 0 || mInstalledApplicationsCache == null || Math.abs(nowTime - lastTime) >= paramInterval) {

            mInstalledApplicationsCache = BaseApp.gContext.getPackageManager().getInstalledApplications(appFlag);

            mPmsLock.set(nowTime);
        } else {
            KLog.info(TAG, "getInstalledApplicationsCache: ");
        }
        KLog.info(TAG, "getInstalledApplicationsInner Result: " + paramInterval + " size : " + (mInstalledApplicationsCache == null ? 0 : mInstalledApplicationsCache.size()));

        if (mInstalledApplicationsCache == null) {
            ArkUtils.crashIfDebug("Error getInstalledApplicationsInner is null");
        }

        return mInstalledApplicationsCache;
    }

    /**
     * Time of the last fetch of either installed list; 0 means neither has been fetched, which
     * forces a fetch.
     */
    public static final AtomicLong mPmsLock = new AtomicLong(0);

    /**
     * Logs the caller's stack under SystemInfoCallTag, then returns the throttled package list.
     */
    public static List<PackageInfo> getInstalledPackages(Object obj, int type) {
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.info("SystemInfoCallTag", "getInstalledPackages stack: ", e);

        return getInstalledPackagesInner(type);
    }

    public static List<PackageInfo> mInstalledPackagesCache;

    /**
     * The type argument is not used: both fetch paths ask PackageManager with flags 0. Sub
     * processes and calls without consent get a new empty list.
     */
    public static List<PackageInfo> getInstalledPackagesInner(int type) {
        if (!com.duowan.ark.app.Constant.isMainProcess()) {
            return new ArrayList<>(0);
        }

        if (!mIsPrivacyAgree) {
            KLog.error(TAG, "mIsPrivacyAgree false startupreport getInstalledPackagesInner return null");
            return new ArrayList<>(0);
        }

        long lastTime = mPmsLock.get();
        long nowTime = System.currentTimeMillis();
        long paramInterval = DEFAULT_INSTALL_PACKAGE_INTERVAL;
        if (sIDynamicConfigProvider != null) {
            paramInterval = sIDynamicConfigProvider.getInstallPackageInterval();
        }
        if (lastTime <= 0 || mInstalledPackagesCache == null || Math.abs(nowTime - lastTime) >= paramInterval) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // On the main thread the fetch runs in the background. This call returns the
                // previous cache, which is an empty list on the very first call, and the timestamp below is
                // set at once, so no other fetch starts while that one runs.
                if (mInstalledPackagesCache == null) {
                    mInstalledPackagesCache = new ArrayList<>();
                }
                // The background result replaces the cache when it arrives; callers that already
                // hold the earlier list keep it.
                ThreadUtils.runAsync(() -> mInstalledPackagesCache = BaseApp.gContext.getPackageManager().getInstalledPackages(0));

            } else {
                mInstalledPackagesCache = BaseApp.gContext.getPackageManager().getInstalledPackages(0);
            }
            mPmsLock.set(nowTime);
        } else {
            KLog.info(TAG, "getInstalledPackagesCache: ");
        }

        KLog.info("PermissionLimit", "getInstalledPackagesInner Result: " + paramInterval + " size : " + (mInstalledPackagesCache == null ? 0 : mInstalledPackagesCache.size()));

        if (mInstalledPackagesCache == null) {
            ArkUtils.crashIfDebug("Error getInstalledPackagesInner is null");
        }

        return mInstalledPackagesCache;
    }

    /**
     * Never fetches: returns whatever the last fetch left, replacing a null cache with an empty
     * list after logging the caller's stack.
     */
    public static List<PackageInfo> getInstalledPackagesCache() {
        Throwable e = new Throwable();
        e.fillInStackTrace();
        KLog.info("SystemInfoTag", "getInstalledPackagesCache stack: ", e);
        if (mInstalledPackagesCache == null) {
            ArkUtils.crashIfDebug("SystemInfoUtils getInstalledPackagesCache is null");
            mInstalledPackagesCache = new ArrayList<>();
        }
        return mInstalledPackagesCache;
    }

    public static List<ResolveInfo> queryIntentActivities(Object obj, Intent intent, int flags) {
        KLog.info(TAG, "queryIntentActivities: ");


        return queryIntentActivities(intent, flags);
    }

    /**
     * Not cached or throttled; consent is re-read from Config on each call, and without it a new
     * empty list is returned.
     */
    public static List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        KLog.info(TAG, "queryIntentActivities: ");
        if (!isIsPrivacyAgree()) {
            return new ArrayList<>(0);
        }
        return BaseApp.gContext.getPackageManager().queryIntentActivities(intent, flags);
    }

    /**
     * Returns null when the provider forbids clipboard access. Example with a 4000 ms interval:
     * the first call at time T reads the clipboard and stores T plus 4000. Later calls skip the
     * real read while the distance from that stored time is at most 4000, so the next real read
     * comes after T plus 8000. After that, reads are spaced more than 4000 ms apart.
     */
    public static ClipData getPrimaryClip(Object obj) {
        long currentTime = System.currentTimeMillis();
        long lastTime = mPreRealGetClipDataTime.get();
        long paramInterVal = ACCESS_CLIPBOARD_TIME_INTERVAL;
        boolean isAllow = true;

        if (sIDynamicConfigProvider != null) {
            isAllow = sIDynamicConfigProvider.isClipboardAccessAllowed();
            paramInterVal = sIDynamicConfigProvider.getClipboardTimeInterval();
        }

        if (!isAllow) {
            return null;
        }

        if (Math.abs(currentTime - lastTime) > paramInterVal) {
            synchronized (mPreRealGetClipDataTime) {
                // the first read pushes the next real read one interval ahead
                if (0 == lastTime) {
                    // Math.max keeps the stored time at least at the current time when a provider
                    // returns a negative interval.
                    mPreRealGetClipDataTime.set(Math.max(paramInterVal + currentTime, currentTime));
                } else {
                    mPreRealGetClipDataTime.set(currentTime);
                }

                mCacheOfClipData = getClipDataUncheckInner();
            }
        }
        // Inside the interval, the last clip read is returned, which is null before any read or
        // after setPrimaryClip.
        return mCacheOfClipData;
    }

    /**
     * Last clip returned by a real read; setPrimaryClip clears it.
     */
    public static ClipData mCacheOfClipData;

    public static ClipData getClipDataUncheckInner() {
        return ((ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
    }

    /**
     * Clears the cached clip and sets both clipboard timestamps to 1, so the next getPrimaryClip
     * and hasPrimaryClip calls are far outside the interval and read again. Using 1 rather than 0
     * avoids the first-read path, which would push the following read one interval ahead.
     */
    public static void setPrimaryClip(Object obj, ClipData clipData) {
        mCacheOfClipData = null;
        mPreRealGetClipDataTime.set(1L);
        mPreRealCallHasPrimaryClipTime.set(1L);
        setPrimaryClipUncheckInner(clipData);
    }

    public static void setPrimaryClipUncheckInner(ClipData clipData) {
        ((ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
    }

    /**
     * Uses the same throttle as getPrimaryClip but with its own timestamp, and does not consult
     * isClipboardAccessAllowed. The cached answer is false before the first real read.
     */
    public static boolean hasPrimaryClip(Object obj) {
        long currentTime = System.currentTimeMillis();
        long lastTime = mPreRealCallHasPrimaryClipTime.get();
        long paramInterVal = ACCESS_CLIPBOARD_TIME_INTERVAL;
        if (sIDynamicConfigProvider != null) {
            paramInterVal = sIDynamicConfigProvider.getClipboardTimeInterval();
        }

        if (Math.abs(currentTime - lastTime) > paramInterVal) {
            KLog.info(TAG, "timeout, get new hasPrimaryClip value");
            synchronized (mPreRealCallHasPrimaryClipTime) {
                if (0 == lastTime) {
                    mPreRealCallHasPrimaryClipTime.set(Math.max(paramInterVal + currentTime, currentTime));
                } else {
                    mPreRealCallHasPrimaryClipTime.set(currentTime);
                }
                KLog.info(TAG, "before mCacheHasPrimaryClip=" + mCacheHasPrimaryClip);
                mCacheHasPrimaryClip = hasPrimaryClipUnCheckInner();
                KLog.info(TAG, "after mCacheHasPrimaryClip=" + mCacheHasPrimaryClip);
            }
        }

        return mCacheHasPrimaryClip;
    }

    public static boolean mCacheHasPrimaryClip;

    public static boolean hasPrimaryClipUnCheckInner() {
        return ((ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip();
    }

    /**
     * Double-checked under sWifiInfoLock: the first successful fetch is kept until a WiFi
     * broadcast clears it. A null fetch leaves the cache null, so the next call retries. The
     * receiver is registered only once because sWifiChangeReceiver is checked first.
     */
    public static WifiInfo getWifiInfo(Object obj) {

        if (sWifiInfo == null) {
            synchronized (sWifiInfoLock) {
                if (sWifiInfo == null) {
                    sWifiInfo = getWifiInfoInner(BaseApp.gContext);
                    KLog.info(TAG, "getWifiInfo Success");
                    if (sWifiChangeReceiver == null) {
                        sWifiChangeReceiver = new WifiChangeReceiver();
                        registerWifiChangeReceiver(sWifiChangeReceiver);
                    }
                }
            }
        }

        return sWifiInfo;
    }

    @SuppressLint("HardwareIds")
    public static WifiInfo getWifiInfoInner(Context context) {
        WifiInfo w = null;
        try {
            w = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        } catch (Throwable e) {
            KLog.info(TAG, "getWifiInfoInner E: " + e, e);
        }
        return w;
    }

    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only this class can create it. It reacts to network-state and WiFi-state changes by
     * scheduling sWifiChangedRunnable on the main thread.
     */
    public static class WifiChangeReceiver extends BroadcastReceiver {
        private WifiChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            KLog.debug(TAG, "wifi change onReceive,action:" + action);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    // Removing any pending run before posting collapses a burst of broadcasts into
                    // a single cache reset.
                    sMainHandler.removeCallbacks(sWifiChangedRunnable);
                    sMainHandler.post(sWifiChangedRunnable);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread and drops the cached WifiInfo so that the next getWifiInfo call
     * reads the connection again.
     */
    public static final Runnable sWifiChangedRunnable = new Runnable() {
        @Override
        public void run() {
            if (sWifiInfo != null) {
                sWifiInfo = null;
            }

        }
    };

    /**
     * Registers on the application context for both WiFi actions; the receiver stays registered,
     * since nothing in this class unregisters it.
     */
    public static void registerWifiChangeReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        BaseApp.gContext.registerReceiver(receiver, filter);
    }

    public static WifiChangeReceiver sWifiChangeReceiver;

    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(Object obj, String provider, long minTime, float minDistance, LocationListener listener) {
        KLog.info(TAG, "requestLocationUpdates, skipped cause superwatch");
        if (sCallCntOf_requestLocationUpdates.getAndIncrement() > 0) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);

            locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
        } catch (Throwable e) {
            KLog.info(TAG, "requestLocationUpdates, e:" + e, e);
        }
    }

    /**
     * Uses its own counter, so only the first listener passed in is ever removed from
     * LocationManager; later calls return at once.
     */
    public static void removeUpdates(Object obj, LocationListener listener) {
        KLog.info(TAG, "removeUpdates, skipped cause superwatch");
        if (sCallCntOf_removeUpdates.getAndIncrement() > 0) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);

            locationManager.removeUpdates(listener);
        } catch (Throwable e) {
            KLog.info(TAG, "removeUpdates, e:" + e, e);
        }
    }

    public static final AtomicLong sLastKnownLocationLock = new AtomicLong(0);
    /**
     * Starts as a non-null Location and is replaced by the first lookup, whose result may be null.
     */
    public static Location sLastKnownLocation = new Location("");

    public static Location getLastKnownLocation(Object obj, String provider) {
        return getLastKnownLocation(provider);
    }

    /**
     * The provider argument is ignored. A lookup runs at most every twenty minutes, and a null
     * result (no provider had a fix) is cached for that interval like any other.
     */
    public static Location getLastKnownLocation(String provider) {

        long lastTime = sLastKnownLocationLock.get();
        long nowTime = System.currentTimeMillis();
        if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {

            sLastKnownLocation = getLastKnownLocationInner(provider);
            sLastKnownLocationLock.set(nowTime);
        }
        return sLastKnownLocation;
    }

    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocationInner(String provider) {

        LocationManager locationManager = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providerList = locationManager.getProviders(true);
        Location lastKnownLocation = null;
        for (String locationProvider:
             providerList) {
            Location loc = null;
            try {
                loc = locationManager.getLastKnownLocation(locationProvider);
            } catch (Exception e) {
                KLog.error(TAG, "getLastKnownLocationInner error: ", e);
            }
            if (loc == null) continue;
            if (lastKnownLocation == null || loc.getAccuracy() < lastKnownLocation.getAccuracy()) {
                lastKnownLocation = loc;
            }
        }
        return lastKnownLocation;
    }

    /**
     * Returns null for any criteria, so no provider is suggested.
     */
    public static String getBestProvider(Object obj, Criteria criteria, boolean enabledOnly) {
        return null;
    }

    /**
     * Without consent it returns a new empty list. A refresh only happens while the app is in the
     * foreground, and only then is the timestamp moved, so the first foreground call after a
     * background stretch fetches again. maxNum only matters when a fetch happens.
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(Object obj, int maxNum) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getRunningTasks mIsPrivacyAgree false: ");
            return new ArrayList<>();
        }
        List<ActivityManager.RunningTaskInfo> runningTasks = null;

        long lastTime = mAppTaskLock.get();
        long nowTime = System.currentTimeMillis();

        if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {
            if (BaseApp.isForeGround()) {
                runningTasks = ((ActivityManager) BaseApp.gContext.
                        getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(maxNum);
                mAppTaskInfoList = runningTasks;
                mAppTaskLock.set(nowTime);
            }
        }
        KLog.info(TAG, "getRunningTasks Size : " + mAppTaskInfoList.size());
        return mAppTaskInfoList;
    }

    /**
     * Same throttle and foreground rule as getRunningTasks: background calls return the last
     * fetched list, or the initial empty one.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Object obj) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getRunningAppProcesses mIsPrivacyAgree false: ");
            return new ArrayList<>();
        } else {
            KLog.info(TAG, "getRunningAppProcesses mIsPrivacyAgree true: ");
        }
        List<ActivityManager.RunningAppProcessInfo> runningTasks = null;

        long lastTime = mAppProcessLock.get();
        long nowTime = System.currentTimeMillis();

        if (lastTime <= 0 || Math.abs(nowTime - lastTime) >= DEFAULT_TIME_INTERVAL) {
            if (BaseApp.isForeGround()) {
                runningTasks = ((ActivityManager) BaseApp.gContext.
                        getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                mAppProcess = runningTasks;
                mAppProcessLock.set(nowTime);
            }
        }
        return mAppProcess;
    }

    /**
     * Without consent it reports 0, the value of BluetoothProfile.STATE_DISCONNECTED; otherwise it
     * asks the default Bluetooth adapter on every call.
     */
    public static int getProfileConnectionState(Object obj, int profile) {
        if (!mIsPrivacyAgree) {
            KLog.info(TAG, "getProfileConnectionState mIsPrivacyAgree false: ");
            return 0;
        }

        int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(profile);
        KLog.info(TAG, "getProfileConnectionState state: " + state);
        return state;
    }

    /**
     * Non-main processes always count as consented; the main process reads the stored flag, which
     * defaults to false.
     */
    public static boolean isIsPrivacyAgree() {
        if (!com.duowan.ark.app.Constant.isMainProcess())
            return true;
        return Config.getInstance(BaseApp.gContext).getBoolean(KEY_HAS_USER_AGREE_POLICY, false);
    }

    /**
     * Only changes the in-memory flag; the stored Config value read by isIsPrivacyAgree is not
     * written here.
     */
    public static void setIsPrivacyAgree(boolean isPrivacyAgree) {
        mIsPrivacyAgree = isPrivacyAgree;
    }


    /**
     * Clipboard and connection-info timestamps; 0 marks that no real read has happened yet.
     */
    public static final AtomicLong mPreRealGetClipDataTime = new AtomicLong(0);
    public static final AtomicLong mPreRealCallHasPrimaryClipTime = new AtomicLong(0);
    public static final AtomicLong sGetConnectionInfoTime = new AtomicLong(0);
    /**
     * getAndSet lets only the first call in the process read TelephonyManager; every later call
     * returns the cache. The flag is set before the read, so if the first read throws, the cache
     * stays null for good.
     */
    @SuppressLint("MissingPermission")
    public static String getLine1Number() {
        if (mPhonyLock2.getAndSet(true)) {
            return mLine1NumberCache;
        }

        TelephonyManager tm = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
        mLine1NumberCache = tm.getLine1Number();
        return mLine1NumberCache;
    }
    public static String mLine1NumberCache;
    /**
     * The first call stores an empty string and later calls return the cache; TelephonyManager is
     * never read.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber() {
        if (mPhonyLock1.getAndSet(true)) {
            return mSimSerialNumberCache;
        }

        mSimSerialNumberCache = "";
        return mSimSerialNumberCache;
    }
    public static String mSimSerialNumberCache;
    public static final AtomicBoolean mPhonyLock1 = new AtomicBoolean(false);
    public static final AtomicBoolean mPhonyLock2 = new AtomicBoolean(false);
    /**
     * Same local-or-remote pattern as getAndroidId, but the cache is tested for null only, so the
     * empty string from getDeviceIdInner or from the service is kept permanently. If the remote
     * call throws, sImei stays null and the next call tries again.
     */
    public static String getDeviceId() {
        if (sImei != null) {
            return sImei;
        }

        synchronized (sImeiLock) {
            if (sImei == null) {
                if (getValueFromSelfProcess()) {
                    sImei = getDeviceIdInner();
                } else {
                    try {
                        getSystemInfoUtilsAIDL();
                        if (iSystemInfoUtilsAIDL != null) {
                            sImei = iSystemInfoUtilsAIDL.getDeviceId();
                        } else {
                            sImei = getDeviceIdInner();
                        }
                    } catch (Throwable e) {
                        KLog.error(TAG, "getSystemInfoUtilsAIDL getDeviceId fail!!!" + com.duowan.ark.app.Constant.getProcessName(), e);
                    }
                }
            }
        }
        KLog.info(TAG, "getDeviceId:" + sImei );
        return sImei;
    }

}
