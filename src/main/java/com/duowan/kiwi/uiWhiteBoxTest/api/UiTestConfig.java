/*
 * Holds a process-wide static flag, readable directly or through getEnabled; nothing here sets it.
 */
package com.duowan.kiwi.uiWhiteBoxTest.api;

public class UiTestConfig {

    public static boolean enabled;

    public static boolean getEnabled(){
        return enabled;
    }
}
