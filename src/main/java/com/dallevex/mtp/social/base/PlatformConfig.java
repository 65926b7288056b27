/*
 * Process-wide static settings that code reads directly: each key starts as an empty string, the
 * mini-program type as 0 and debug mode off, until configuration writes them.
 */
package com.dallevex.mtp.social.base;

/**
 * Keys of the social platforms, set by SocialSdkHelper.configure before the strategies initialise.
 */
public class PlatformConfig {
    public static String qqAppId = "";
    public static String qqAppKey = "";
    public static String wxAppId = "";
    public static String wxSecret = "";
    public static String sinaAppId = "";
    public static String sinaSecret = "";
    public static String sinaUrl = "";
    public static String douyinClientKey = "";
    public static int wxMiniProgramType = 0;
    public static String shareFileAuthorities = "";
    public static boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }
}
