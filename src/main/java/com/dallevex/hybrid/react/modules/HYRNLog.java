/*
 * Offers debug, info and error logging to JavaScript under the name "KLog". Each message gets a
 * prefix naming the module, with HYEXT_ for extensions and HYRN_ otherwise. The result goes to the
 * debug console window's LogPrinter when one exists, and always to ReactLog.
 */
package com.dallevex.hybrid.react.modules;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.debug.windows.console.IConsoleWindow;
import com.dallevex.hybrid.react.debug.windows.console.LogPrinter;

public final class HYRNLog extends ReactBridgeBaseJavaModule {

    public HYRNLog(@NonNull ReactApplicationContext reactContext, @NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "KLog";
    }

    /**
     * For module "home" and message "ok", a non-extension gives "[HYRN_home_busi]ok". If building
     * the prefix throws, the exception is printed and swallowed, and the message is replaced by an
     * empty string rather than null.
     */
    private String getCommonLogMessage(String msg) {
        String temp = null;
        try {
            if (isExtension()) {
                temp = "[HYEXT_" + getModuleNameSafely() + "_busi]";
            } else {
                temp = "[HYRN_" + getModuleNameSafely() + "_busi]";
            }
            temp += msg;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp == null ? "" : temp;
    }

    /**
     * Returns null when RNFloatMenuManager has no console window, and println then prints nothing.
     */
    @Nullable
    public static LogPrinter getLogPrinter() {
        IConsoleWindow consoleWindow = RNFloatMenuManager.getInstance().getConsole();
        return consoleWindow == null ? null : consoleWindow.getLogPrinter();
    }

    public static void println(int priority, String tag, String msg) {
        LogPrinter printer = getLogPrinter();
        if (printer != null) {
            printer.println(priority, tag, msg);
        }
    }

    /**
     * The same prefixed message goes to the console window and to ReactLog at one priority; info
     * and error follow the same pattern.
     */
    @ReactMethod
    public void debug(String tag, String message) {
        message = getCommonLogMessage(message);
        println(Log.DEBUG, tag, message);
        ReactLog.print(Log.DEBUG, tag, message);
    }

    @ReactMethod
    public void error(String tag, String message) {
        message = getCommonLogMessage(message);
        println(Log.ERROR, tag, message);
        ReactLog.print(Log.ERROR, tag, message);
    }

    @ReactMethod
    public void info(String tag, String message) {
        message = getCommonLogMessage(message);
        println(Log.INFO, tag, message);
        ReactLog.print(Log.INFO, tag, message);
    }

}
