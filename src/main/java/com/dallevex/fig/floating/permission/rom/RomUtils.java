/*
 * Detects which vendor ROM the device runs and reads its version string, for choosing a permission
 * handler and the version it needs. Some checks test Build.MANUFACTURER or Build.DISPLAY directly.
 * Others read a system property through getSystemProperty, which runs the getprop command and
 * returns the first line of its output. The display- and property-based checks cache their answer
 * in public static result and checked flags, so each is computed once per process unless those
 * fields are reset.
 */
package com.dallevex.fig.floating.permission.rom;

import android.os.Build;
import android.text.TextUtils;

import com.dallevex.fig.floating.FloatingWindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    /**
     * Each result field is meaningful only once its matching checked flag is true; all start
     * false.
     */
    public static boolean miuiResult;
    public static boolean miuiChecked;

    public static boolean flymeResult;
    public static boolean flymeChecked;

    public static boolean vivoResult;
    public static boolean vivoChecked;

    public static boolean isQiKu() {
        // Case-sensitive substring test, so the manufacturer string must contain this exact
        // casing.
        return Build.MANUFACTURER.contains("QiKU");
    }

    public static boolean isHuawei() {
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    public static boolean isFlyme() {
        if (flymeChecked) {
            return flymeResult;
        }
        flymeChecked = true;
        // A null or empty DISPLAY counts as no match; the lowercase test also matches mixed-case
        // values such as "Flyme".
        flymeResult = !TextUtils.isEmpty(Build.DISPLAY)
                && (Build.DISPLAY.contains("flyme") || Build.DISPLAY.toLowerCase().contains("flyme"));
        return flymeResult;
    }

    public static boolean isMiui() {
        if (miuiChecked) {
            return miuiResult;
        }
        String systemPropety = getSystemProperty("ro.miui.ui.version.name");
        // Any non-empty property value counts as a match; null from a failed read or an empty line
        // counts as absent.
        miuiResult = !TextUtils.isEmpty(systemPropety);
        miuiChecked = true;
        return miuiResult;
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER.contains("OPPO");
    }

    public static boolean isVivo() {
        if (vivoChecked) {
            return vivoResult;
        }
        String property = getSystemProperty("ro.vivo.os.version");
        vivoResult = !TextUtils.isEmpty(property);
        vivoChecked = true;
        return vivoResult;
    }

    public static String getEmuiVersion() {
        try {
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion)) {
                return null;
            }
            // Keeps the text after the first underscore, e.g. "abc_4.1" becomes "4.1"; without an
            // underscore indexOf gives -1, so the whole string is kept.
            return emuiVersion.substring(emuiVersion.indexOf("_") + 1);
        } catch (Exception e) {
            FloatingWindowManager.getInstance().getLogApi().error("RomUtils", "", e);
            // Any exception gives the fixed value "4.0" rather than null.
            return "4.0";
        }
    }

    public static int getMiuiVersionCode() {
        String miuiVersion = getSystemProperty("ro.miui.ui.version.name");
        if (miuiVersion != null) {
            try {
                // Drops the first character and parses the rest, e.g. "V8" gives 8; an empty value
                // or a non-numeric remainder is logged and yields -1, as does an unreadable
                // property.
                return Integer.parseInt(miuiVersion.substring(1));
            } catch (Exception e) {
                FloatingWindowManager.getInstance().getLogApi().error("RomUtils", "get miui version code error, version : " + miuiVersion + " e: " + e);
            }
        }

        return -1;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // getprop runs as a child process, and only the first line of its output is read.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            FloatingWindowManager.getInstance().getLogApi().error("RomUtils", "Unable to read sysprop " + propName, ex);
            return null;
        } catch (Exception e) {
            FloatingWindowManager.getInstance().getLogApi().error("RomUtils", "", e);
            return null;
        } finally {
            // The process is destroyed and the reader closed on every path, including the early
            // null returns from the catch blocks.
            if (p != null) {
                p.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    FloatingWindowManager.getInstance().getLogApi().error("RomUtils", "Exception while closing InputStream", e);
                }
            }
        }
        return line;
    }
}
