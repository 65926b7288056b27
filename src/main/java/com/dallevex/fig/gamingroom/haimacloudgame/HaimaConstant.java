/*
 * Holds the shared key string used to pass an extra ID.
 */
package com.dallevex.fig.gamingroom.haimacloudgame;

public class HaimaConstant {
    public static String extraIdKey = "extraIDFromAndroidDemo";//传递extraID时的键值
}
