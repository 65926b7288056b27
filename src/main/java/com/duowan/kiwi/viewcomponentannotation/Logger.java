/*
 * Console logging helpers: debug lines go to standard output tagged (debug), errors to standard
 * error.
 */
package com.duowan.kiwi.viewcomponentannotation;

public class Logger {
    public static void logDebug(final String tag, final String content) {
        System.out.println(tag + "(debug)" + '|' + content);
    }

    public static void logError(final String tag, final String error) {
        System.err.println(tag + '|' + error);
    }
}
