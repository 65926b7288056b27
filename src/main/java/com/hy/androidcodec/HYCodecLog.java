/*
 * Static logger for the codec layer that formats a message with the process id, thread id, a
 * source name and the calling file and line, then hands it to an installed ILog. debug runs only
 * when enabled and returns the original message. info and error ignore the flag, and only error
 * falls back to Android Log when no ILog is set. Each logging method swallows any exception raised
 * inside it.
 */
package com.hy.androidcodec;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public class HYCodecLog {
    public static boolean enabled = false;
    private static AtomicReference<String> tag = new AtomicReference<>("com.duowan.mobile");
    public static ILog logger = null;

    // Index 4 is the code that called the public logging method
    public static String getCallerFileName(){
        // The depth is fixed, so these helpers read the right frame only when called directly from
        // debug, info or error.
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static int getCallerLineNumber(){
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static void setEnabled(boolean value){
        enabled = value;
    }

    public static String getLogTag()
    {
        return "HYCodec";
    }

    public static String formatMessage(Object sender, String caller, int callerLine, String message){
        return message + "(P:" + android.os.Process.myPid() + ")(T:" + Thread.currentThread().getId() + ")" + "(C:" + describeSource(sender) + ")" + "at (" + caller + ":" + callerLine + ")";
    }

    public static String describeSource(Object source){
        if (source instanceof String)
            return (String)source;

        // A null source throws here, and the logging methods catch and discard that exception.
        return source.getClass().getSimpleName();
    }

    public static String debug(Object sender, String message){
        try
        {
            if (!isEnabled())
                return message;

            String caller = getCallerFileName();
            int callerLine = getCallerLineNumber();

            String formatted = formatMessage(sender, caller, callerLine, message);

            if (logger != null) {
                logger.debug(getLogTag(), formatted);
            } else {
                String tag = getLogTag();
            }
        }
        catch (Exception e)
        {
        }
        return message;
    }

    public static void info(Object sender, String message){
        try
        {
            String caller = getCallerFileName();
            int callerLine = getCallerLineNumber();
            message = formatMessage(sender, caller, callerLine, message);

            if (logger != null) {
                logger.info(getLogTag(), message);
            } else {
                String tag = getLogTag();
            }
        }
        catch (Exception e)
        {
        }
    }

    public static void error(Object sender, String message){
        try
        {
            String caller = getCallerFileName();
            int callerLine = getCallerLineNumber();
            message = formatMessage(sender, caller, callerLine, message);

            if (logger != null) {
                logger.error(getLogTag(), message);
            } else {
                Log.e(getLogTag(), message);
            }
        }
        catch (Exception e)
        {
        }
    }

    public static void setLogger(Object logger){
        // A non-ILog argument throws ClassCastException; null clears the logger, so error goes
        // back to Android Log.
        HYCodecLog.logger = (ILog)logger;
    }
}
