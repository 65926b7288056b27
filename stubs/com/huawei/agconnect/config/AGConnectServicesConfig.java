/*
 * Stand-in for Huawei AppGallery Connect's config reader (not served): the app ships no
 * agconnect-services file, so every key reads as null.
 */
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
