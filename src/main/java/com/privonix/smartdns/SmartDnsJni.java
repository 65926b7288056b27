/*
 * Forwards DNS settings, cache clearing and lookups to SmartDnsCore through static methods, and
 * loads the smartdns native library once via init. resolveHost flattens each lookup into a text
 * result returned as bytes.
 */
package com.privonix.smartdns;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import ryxq.SmartDnsCore;

public class SmartDnsJni {

    /**
     * init loads the native library under a lock and sets this flag only after the load succeeds,
     * so concurrent callers wait for it and a failed load is tried again.
     */
    public static AtomicReference<Boolean> initialized = new AtomicReference<Boolean>(false);

    public static void setServers(String servers, String backupServers) {
        // Splitting keeps empty middle entries and drops trailing ones, so "a,,b," gives a, an
        // empty entry and b.
        String[] pServers = servers.split(",");
        if (null != pServers && pServers.length > 0) {
            ArrayList<String> servertList = new ArrayList<String>();
            for (String pServer : pServers) {
                servertList.add(pServer);
            }
            // Backup servers pass through as one unsplit string.
            SmartDnsCore.setServers(servertList, backupServers);
        }
    }

    public static void setEnabled(boolean enabled) {
        SmartDnsCore.setEnabled(enabled);
    }

    public static byte[] resolveHost(String hostname, long options, int hostListType) {

        SmartDnsCore.LookupResult lookupResult = SmartDnsCore.resolve(hostname, options, hostListType);

        // For addresses a and b the result is "success|a,b," with a trailing comma; a failure
        // gives "fail|" plus the error.
        String result = new String();
        if (lookupResult.success) {
            result += "success|";
            for (String item : lookupResult.addresses ) {
                result += item + ",";
            }
        } else {
            result += "fail|" + lookupResult.error;
        }
        Log.i("smartdns", "getHostByname ret =" + result);

        // Encoded with the platform default charset.
        return result.getBytes();
    }

    public static void init() {
        Log.i("smartdns", "SmartDnsJni::init");
        synchronized (SmartDnsJni.class) {
            if(!initialized.get()) {
                System.loadLibrary("smartdns");
                initialized.set(true);
            }
        }
    }

    public static void setTimeout(long timeout) {
        SmartDnsCore.setTimeout(timeout);
    }

    public static void clearCache() {
        SmartDnsCore.clearCache();
    }

    public static native void InitSmartDNS();

}
