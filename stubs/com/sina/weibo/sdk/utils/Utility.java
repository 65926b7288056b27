package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Helpers.
 */
public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
