/*
 * Gson-mapped model of the province and city list, with each JSON key named in its SerializedName.
 * Each province holds a name and its cities, and each city a name, latitude, longitude and integer
 * type. Only City implements Serializable.
 */
package com.duowan.kiwi.base.location.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocationData {

    @SerializedName("province")
    public List<Province> mProvinces;

    public static class Province{

        @SerializedName("name")
        public String mName;

        @SerializedName("city")
        public List<City> mCities;
    }

    public static class City implements Serializable{

        @SerializedName("name")
        public String mName;

        @SerializedName("lat")
        public double mLat;

        @SerializedName("lng")
        public double mLng;

        @SerializedName("type")
        public int mType;
    }
}
