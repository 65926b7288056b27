/*
 * Holds process-wide push settings in mutable static fields (log tag, enable and debug flags,
 * current token) and builds the action and service names used for intents; a setter called
 * anywhere in the process changes what every later getter returns.
 */
package com.dallevex.mtp.pushsvc;

public class CommonHelper {

    public static String servicePrefix = "com.duowan.pushsrv.";
    public static String tag = "Yypush";
    public static boolean pushEnabled = true;
    public static boolean pushDebugEnabled = false;
    /**
     * Stays null until setToken is called.
     */
    public static String token;

    public static String getServiceName() {
        return "HuyaPushService";
    }

    public static String getAlarmAction() {
        return servicePrefix + "PUSH_ALARM";
    }

    /**
     * Appends the id to servicePrefix, so id 5 gives "com.duowan.pushsrv.5"; because servicePrefix
     * is a public non-final field, reassigning it changes this result and getAlarmAction's.
     */
    public static String getActionWithId(int id) {
        return servicePrefix + id;
    }

    public static String getTokenReceiverAction() {
        return "PushMgrTokenReceiverAction";
    }

    public static String getPushServiceAction(int id) {
        return "com.yy.pushsrv.services.PushService." + id;
    }

    public static String getTag() {
        return tag;
    }

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isDebugEnabled() {
        return pushDebugEnabled;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    public static void setPushEnabled(boolean enable) {
        pushEnabled = enable;
    }

    public static void setDebugEnabled(boolean enable) {
        pushDebugEnabled = enable;
    }

    public static void setToken(String aToken) {
        token = aToken;
    }
}
