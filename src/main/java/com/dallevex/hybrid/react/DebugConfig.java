/*
 * Two global debug switches, test mode and V8 engine use, both off by default.
 */
package com.dallevex.hybrid.react;

public class DebugConfig {

    public static boolean isTest = false;
    public static boolean useV8engine = false;
}
