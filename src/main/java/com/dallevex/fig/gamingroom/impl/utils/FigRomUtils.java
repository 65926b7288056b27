/*
 * Detects the device vendor's build. Huawei and Oppo are matched by a substring of the build
 * manufacturer string, and MIUI and vivo by whether a vendor system property is non-empty.
 * Property values come from running the getprop shell command, so static flags cache the MIUI and
 * vivo answers after their first lookup.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FigRomUtils {
    private FigRomUtils() {
    }

    /**
     * Returns the first line getprop prints, or null if the command fails or prints nothing. The
     * finally block closes the reader and destroys the child process on each path.
     */
    private static String getSystemProperty(String propName) {
        String line = null;
        BufferedReader input = null;
        java.lang.Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException e) {
            FigLogManager.INSTANCE.error("RomUtils", "Unable to read sysprop " + propName, e);
            return null;
        } catch (Exception e) {
            FigLogManager.INSTANCE.error("RomUtils", "getSystemProperty ", e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    FigLogManager.INSTANCE.error("RomUtils", "Exception while closing InputStream", e);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return line;
    }

    public static boolean isHuawei(){
        // String.contains is case-sensitive, so a manufacturer string of "Huawei" would not match.
        if(Build.MANUFACTURER.contains("HUAWEI")){
            return true;
        }
        return false;
    }

    private static boolean miuiChecked = false;
    private static boolean miuiCached = false;

    public static boolean isMiui() {
        if (miuiChecked) {
            return miuiCached;
        } else {
            // A missing property gives null or an empty line, and TextUtils.isEmpty treats both as
            // empty, so the result is false.
            miuiCached = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
            miuiChecked = true;
            return miuiCached;
        }
    }

    private static boolean vivoChecked = false;
    private static boolean vivoCached = false;

    public static boolean isVivo() {
        if (vivoChecked) {
            return vivoCached;
        } else {
            vivoCached = !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
            vivoChecked = true;
            return vivoCached;
        }
    }

    public static boolean isOppo(){
        if(Build.MANUFACTURER.contains("OPPO")){
            return true;
        }
        return false;
    }

}
