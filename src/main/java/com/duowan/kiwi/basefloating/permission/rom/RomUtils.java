/*
 * Detects which vendor system build the device runs, using Build fields or system properties read
 * by running getprop, and extracts the MIUI and EMUI version values. MIUI, Flyme and Vivo results
 * are cached in static flags after the first test, while the other checks read Build again each
 * time. Failures are logged and reported as null, -1 or false instead of being thrown.
 */
package com.duowan.kiwi.basefloating.permission.rom;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.raldavex.number.NumberEx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * Each pair holds a result and a flag showing it has been computed; once the flag is set, the
     * stored result is returned without another getprop call.
     */
    private static boolean isMiui,miuiChecked;
    private static boolean isFlyme,flymeChecked;
    private static boolean isVivo,vivoChecked;
    private RomUtils(){

    }

    public static boolean isHuawei() {
        String manufacturer = android.os.Build.MANUFACTURER;
        // This is a case-sensitive substring match, so only an upper-case "HUAWEI" in the
        // manufacturer counts.
        return manufacturer.contains("HUAWEI");
    }

    public static boolean isMiui() {
        if (miuiChecked) return isMiui;
        isMiui = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
        miuiChecked = true;
        return isMiui;
    }

    public static boolean isFlyme(){
        if (flymeChecked) return isFlyme;
        flymeChecked = true;
        // The flag is set before the result is computed; the second test lowercases DISPLAY, so
        // "Flyme" matches in any case.
        isFlyme = !TextUtils.isEmpty(Build.DISPLAY)&& (Build.DISPLAY.contains("flyme") || Build.DISPLAY.toLowerCase().contains("flyme"));
        return isFlyme;
    }

    public static boolean isVivo(){
        if (vivoChecked) return isVivo;
        isVivo = !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
        vivoChecked = true;
        return isVivo;
    }

    public static boolean isQiku(){
        // This is a case-sensitive match on the exact spelling "QiKU".
        return android.os.Build.MANUFACTURER.contains("QiKU");

    }

    public static boolean isOppo(){
        return android.os.Build.MANUFACTURER.contains("OPPO");
    }

    public static int getMiuiVersionCode() {
        String versionName = getSystemProperty("ro.miui.ui.version.name");
        if (versionName != null) {
            try {
                // Drops the first character of the property value before converting it; a null
                // property or any exception gives -1.
                return NumberEx.parseInt(versionName.substring(1), -1);
            } catch (Exception e) {
                KLog.error("RomUtils", "get miui version code error, version : " + versionName + " e: " + e);
            }
        }
        return -1;
    }

    public static String getEmuiVersion(){
        try {
            String emui_version = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emui_version)) return null;
            // Keeps the text after the first underscore; with no underscore, indexOf gives -1 and
            // the whole value is kept. An empty or missing property gives null, and an exception
            // gives "4.0".
            return emui_version.substring(emui_version.indexOf("_")+1);
        } catch (Exception e) {
            KLog.error("RomUtils", e);
        }
        return "4.0";
    }

    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            // Runs getprop and keeps only the first line of its output; any failure returns null,
            // and the reader is also closed in finally.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            KLog.error("RomUtils", "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception ex) {
            KLog.error("RomUtils", ex);
            return null;
        }finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    KLog.error("RomUtils", "Exception while closing InputStream", e);
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }
}
