package com.dallevex.adbusiness;

/**
 * Last known position that the host hands to the ad module, in degrees, with its accuracy.
 */
public class HyAdLocationGpsInfo {

    private double latitude;
    private double longitude;
    private double accuracy;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }
}
