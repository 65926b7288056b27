package com.duowan.kiwi.base.location.api;

/**
 * Last known location: status 1 when a fix was found, 0 otherwise; -1 for latitude and longitude
 * means no location. Kept as JSON in the location cache.
 */
public class AppLocationResult {
    public int status;
    public String province;
    public String city;
    public String district;
    public double latitude;
    public double longitude;
    public double accuracy;

    public AppLocationResult(int status, String province, String city, String district, double latitude, double longitude, double accuracy) {
        this.status = status;
        this.province = province;
        this.city = city;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
