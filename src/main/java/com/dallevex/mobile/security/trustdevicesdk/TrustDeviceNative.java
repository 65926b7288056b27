/*
 * Static bridge to a native library. The library is loaded once when the class initialises, and
 * each native call is guarded on whether that load worked. Callbacks for uid lookup, warnings and
 * init-finished are routed to one registered SecurityEventHandler. It also offers a VPN check
 * based on network interface names.
 */
package com.dallevex.mobile.security.trustdevicesdk;

import android.util.Log;

import com.dallevex.fig.util.SystemInfoUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class TrustDeviceNative {
    public static final String TAG = "TrustDevice_Sdk";
    /**
     * Set by the static block. While false, the wrappers return 0 or null or do nothing instead of
     * calling a native method, which would throw UnsatisfiedLinkError.
     */
    public static boolean sLoaded = false;

    static {
        try {
            System.loadLibrary("trustdevice");
            sLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, e.toString());
            sLoaded = false;
        }
    }

    /**
     * Only one handler is kept: a later set replaces the earlier one, and null turns the callbacks
     * off, so getUid then returns 0.
     */
    public static SecurityEventHandler handler = null;

    public static void setSecurityEventCallback(SecurityEventHandler h)
    {
        handler = h;
    }

    public static long getUid()
    {
        if (handler != null)
        {
            return handler.getUid();
        }

        return 0;
    }

    public static void onWarrning()
    {
        if (handler != null)
        {
            handler.onWarning();
        }
    }

    public static void onInitFinish()
    {
        if (handler != null)
        {
            handler.onInitFinish();
        }
    }

    public static String getVersionName() {
        return "0.1.3";
    }

    public static int getVersion()
    {
        if (sLoaded) {
            return getVersionNative();
        } else {
            return 0;
        }
    }

    public static void init()
    {
        if (sLoaded) {
            initNative();
        }
    }

    public static byte[] verify(byte[] src)
    {
        if (sLoaded) {
            return verifyNative(src);
        } else {
            return null;
        }
    }

    public static byte[] verify1(byte[] src)
    {
        if (sLoaded) {
            return verifyNative1(src);
        } else {
            return null;
        }
    }

    public static void setSmidAndSdid(String smid, String sdid)
    {
        if (sLoaded) {
            setSmidAndSdidNative(smid, sdid);
        }
    }

    public native static int getVersionNative();

    public native static void initNative();

    public native static byte[] verifyNative(byte[] src);

    public native static byte[] verifyNative1(byte[] src);

    public native static void setSmidAndSdidNative(String smid, String sdid);

    /**
     * Returns true when any interface named tun0 or ppp0 is up and has at least one address. A
     * null enumeration, or any Throwable while scanning, yields false.
     */
    public static boolean isVpn(){
        try {
            Enumeration<NetworkInterface> niList = SystemInfoUtils.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0 && ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName()))) {
                        return true;
                    }
                }
            }
        }catch (Throwable e){

        }

        return false;
    }
}
