package com.dallevex.mtp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.dallevex.mtp.api.MTPApi;

/**
 * The device's last known position, from the network provider or else GPS; null without a
 * context, without location permission or when none is known.
 */
public class LocationUtil {

    public static Location getLocation() {
        Context context = MTPApi.CONTEXT.getContext();
        if (context == null
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            MTPApi.LOGGER.error("LocationUtil", "getLocation", e);
            return null;
        }
    }
}
