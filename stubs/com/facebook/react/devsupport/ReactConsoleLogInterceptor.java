package com.facebook.react.devsupport;



/**
 * Stand-in for React Native's ReactConsoleLogInterceptor, which no registry here serves: only the members this project
 * calls. Passes console output of JS to the log (a fork-only type).
 */
public class ReactConsoleLogInterceptor {
    private static volatile boolean sEnable;

    /**
     * Whether console output of JS is passed to the log.
     */
    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static boolean isEnable() {
        return sEnable;
    }
}
