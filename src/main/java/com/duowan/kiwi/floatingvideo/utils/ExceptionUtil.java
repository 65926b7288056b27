package com.duowan.kiwi.floatingvideo.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of an exception with its stack trace and causes, as printStackTrace writes it.
 */
public class ExceptionUtil {

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
