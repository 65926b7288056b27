/*
 * Reports a login start using the last known location's longitude and latitude and the current
 * Wi-Fi SSID. The values are read from the location module and device helper, then passed to the
 * login module's `reportLoginStart`.
 */
package com.duowan.kiwi.base.login.udb;

import com.duowan.device.DeviceHelper;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public final class UserActionReporter {

    public static void reportLoginStart2() {
        AppLocationResult lastLocation = ServiceCenter.getService(ILocationModule.class).getLastLocation();

        ILoginModule module = ServiceCenter.getService(ILoginModule.class);

        // Arguments go in the order longitude, latitude, SSID; swapping the two coordinates would
        // not be caught, since both are plain numbers.
        module.reportLoginStart(lastLocation.longitude, lastLocation.latitude, DeviceHelper.getWifiSsid());
    }
}
