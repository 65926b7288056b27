/*
 * Stand-in for Huawei Mobile Services (HMS, not served; a phone maker's service, not rebuilt).
 * This is no Huawei device: the services always answer "missing" (1), never 0 (available).
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }
}
