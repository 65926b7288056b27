/*
 * Logging front end for the encoder package. Each call adds the process id, thread id, a caller
 * tag and the source file and line of the logging call, then passes the text to the ILog set
 * through setLogger. With no logger set, errors and exceptions go to android.util.Log and info and
 * warn messages are dropped. The error, info, warn and exception methods catch any Exception
 * raised while logging and do not rethrow it. The static initializer loads the hyencoder native
 * library, which backs the native setters for the native log path, file size and file count.
 */
package com.dallevex.hyencoder;

import android.os.Process;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HYCLog {
    public static class LogLevel {
    }

    /**
     * While null, error output goes to android.util.Log and info and warn output is discarded.
     */
    public static ILog logger = null;

    static {
        System.loadLibrary("hyencoder");
        AtomicReference<String> m_rAppName = new AtomicReference<>("com.example.mobile");
    }

    public static void error(Object caller, String message) {
        try {
            int line = HYCLog.getCallerLineNumber();
            String file = HYCLog.getCallerFileName();
            message = buildMessage(caller, file, line, message);
            if (logger != null) {
                logger.error(getTag(), message);
            } else {
                Log.e(getTag(), message);
            }
        } catch (Exception e) {
        }
    }

    public static void errorFormat(Object callerName, String format, Object... args) {
        try {
            // Formatting comes first, so a bad format string is caught below and printed instead
            // of logged.
            String message =  String.format(format, args);
            int line = HYCLog.getCallerLineNumber();
            String file = HYCLog.getCallerFileName();
            message = buildMessage(callerName, file, line, message);
            if (logger != null) {
                logger.error(getTag(), message);
            } else {
                Log.e(getTag(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void exception(Object instance, Throwable e) {
        try {
            final int line     = getCallerLineNumber();
            final String file  = getCallerFileName();
            final String clazz = getCallerMethodName();
            String message     = buildExceptionMessage(instance, clazz, file, line);
            if (logger != null) {
                logger.error(getTag(), message, e);
            } else {
                Log.e(getTag(), message, e);
            }
        } catch (Exception exception) {
        }
    }

    public static String buildExceptionMessage(Object caller, String method, String file, int line) {
        StringBuilder builder = new StringBuilder();
        if (caller instanceof String) {
            builder.append((String) caller);
        } else {
            // A null caller throws NullPointerException here; the calling log method catches it,
            // so the entry is lost.
            builder.append(caller.getClass().getSimpleName());
        }
        builder.append(" Exception occurs at ").append("(P:").append(Process.myPid()).append(")").append("(T:")
                .append(Thread.currentThread().getId()).append(") at ").append(method).append(" (").append(file)
                .append(":" + line).append(")");
        return builder.toString();
    }

    public static String getCallerFileName() {
        int index = 4;
        // Index 4 is a fixed depth in the current stack. It points at the code being logged only
        // when a public log method calls this helper directly, so an extra wrapper layer shifts
        // the reported frame.
        return Thread.currentThread().getStackTrace()[index].getFileName();
    }

    public static int getCallerLineNumber() {
        int index = 4;
        return Thread.currentThread().getStackTrace()[index].getLineNumber();
    }

    public static String getCallerMethodName() {
        int index = 4;
        return Thread.currentThread().getStackTrace()[index].getMethodName();
    }

    public static void info(Object caller, String message) {
        try {
            int lineNumber = HYCLog.getCallerLineNumber();
            String fileName = HYCLog.getCallerFileName();
            message = buildMessage(caller, fileName,
                    lineNumber, message);
            if (logger != null) {
                logger.info(getTag(), message);
            }
        } catch (Exception e) {
        }
    }

    public static void infoFormat(Object caller, String format, Object... args) {
        try {
            String message =  String.format(format, args);
            int line = HYCLog.getCallerLineNumber();
            String file = HYCLog.getCallerFileName();
            message = buildMessage(caller, file, line, message);
            if (logger != null) {
                logger.info(getTag(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String buildMessage(Object callerName, String fileName, int lineNumber, String message) {
        String callerTag = getObjectName(callerName);
        message += "(P:" + Process.myPid() + ")"
                + "(T:" + Thread.currentThread().getId() + ")"
                + "(C:" + callerTag + ")"
                + "at (" + fileName + ":" + lineNumber + ")";
        return message;
    }

    public static String getObjectName(Object caller) {
        if (caller instanceof String) {
            return (String) caller;
        }
        // A non-String caller is logged by its simple class name, so passing this tags the entry
        // with the caller's class.
        return caller.getClass().getSimpleName();
    }

    public static void setLogger(ILog logger) {
        HYCLog.logger = logger;
    }

    public static native void setNativeLogPath(String path);

    public static native void setNativeMaxFileSize(int size);

    public static native void setNativeMaxFileNumber(int number);

    public static String stackTraceToString(Throwable e) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
        // Closing a StringWriter does not discard its content, so the text can still be read after
        // the finally block.
        return sw.toString();
    }

    public static void warn(Object caller, String message) {
        try {
            int lineNumber = HYCLog.getCallerLineNumber();
            String fileName = HYCLog.getCallerFileName();
            message = buildMessage(caller, fileName,
                    lineNumber, message);
            if (logger != null) {
                logger.warn(getTag(), message);
            }
        } catch (Exception e) {
        }
    }

    public static String getTag() {
        return "[HYCodec]";
    }
}
