/*
 * Chooses which RemoteEquipment subclass represents a discovered device, and creates it.
 * EquipmentManager tries each matcher in turn against the current equipments. The two vendor
 * matchers look only at the manufacturer, while the catch-all also checks the existing equipments
 * by host.
 */
package com.dallevex.cast.control.install;

import android.app.Application;
import android.text.TextUtils;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.DeviceUtil;

import java.util.Collection;

import okhttp3.OkHttpClient;

public interface EquipmentMatcher {

    boolean matches(Collection<RemoteEquipment> equipments, Device device);

    RemoteEquipment createEquipment(Application context, Device device, OkHttpClient httpClient);

    class XiaomiMatcher implements EquipmentMatcher {

        @Override
        public boolean matches(Collection<RemoteEquipment> equipments, Device device) {
            // Exact, case-sensitive match on the manufacturer; a null manufacturer gives false.
            return "Xiaomi".equals(device.getManufacturer());
        }

        @Override
        public XiaomiTv createEquipment(Application context, Device device, OkHttpClient httpClient) {
            return new XiaomiTv(context, device, httpClient);
        }
    }


    class WhaleyMatcher implements EquipmentMatcher {

        @Override
        public boolean matches(Collection<RemoteEquipment> equipments, Device device) {
            // Prefix match on the manufacturer, with null or empty excluded first.
            return !TextUtils.isEmpty(device.getManufacturer()) && device.getManufacturer().startsWith("微鲸");
        }

        @Override
        public RemoteEquipment createEquipment(Application context, Device device, OkHttpClient httpClient) {
            return new WhaleyTv(context, device, httpClient);
        }
    }

    class UnKnowMatcher implements EquipmentMatcher {

        @Override
        public boolean matches(Collection<RemoteEquipment> equipments, Device device) {
            String host = DeviceUtil.extractHost(device);
            for (RemoteEquipment equipment : equipments) {
                if (equipment.getHost().equals(host)) {
                    return equipment.getLocation().equals(device.getLocation());
                }
            }
            // With no equipment on this host yet, any device is accepted.
            return true;
        }

        @Override
        public RemoteEquipment createEquipment(Application context, Device device, OkHttpClient httpClient) {
            return new DefaultEquipment(context, device, httpClient);
        }
    }
}
