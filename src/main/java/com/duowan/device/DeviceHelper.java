/*
 * Reads two device facts: the SSID of the current Wi-Fi connection, which falls back to an empty
 * string whenever it cannot be read, and whether the device runs Android 7.x, with the SDK level
 * logged.
 */
package com.duowan.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.util.SystemInfoUtils;

public final class DeviceHelper {

    /**
     * Returns "" when the Wi-Fi service is missing, when the connection info is null or when any
     * call throws; otherwise it returns getSSID() unchanged.
     */
    public static String getWifiSsid() {
        WifiManager wifimanage = (WifiManager) BaseApp.gContext.getSystemService(Context.WIFI_SERVICE);
        if (null == wifimanage) {
            KLog.info("DeviceHelper", "wifi manager is null");
            return "";
        }
        try {
            WifiInfo wifiinfo = SystemInfoUtils.getConnectionInfo(wifimanage);
            if (null == wifiinfo) {
                KLog.info("DeviceHelper", "wifi info is null");
                return "";
            }

            String ssid = wifiinfo.getSSID();
            KLog.debug("DeviceHelper", "ssid:%s", ssid);
            return ssid;
        } catch (Exception e) {
            KLog.error("DeviceHelper", e);
            return "";
        }
    }

    public  static  boolean  isAndroid7x(){
        // The exclusive bounds M (23) and O (26) leave only SDK 24 and 25, so 24 gives true while
        // 23 and 26 give false.
        boolean  is7xAndroidVersion = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O;
        KLog.info("is7xAndroidVersion", "%s,%s",is7xAndroidVersion,android.os.Build.VERSION.SDK_INT);

        return  is7xAndroidVersion;
    }


}
