/*
 * Declares the location service: the last known location result, which is never null, and the
 * province and city list.
 */
package com.duowan.kiwi.base.location.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ILocationModule {

    @NonNull
    AppLocationResult getLastLocation();

    /**
     * 省市列表
     */
    List<LocationData.Province> getProvinces();
}
