/*
 * Service facade that answers location and province queries from the AppLocationManager singleton.
 * When started, it schedules the province asset load on a worker thread.
 */
package com.duowan.kiwi.base.location;

import androidx.annotation.NonNull;

import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.location.api.LocationData;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.List;

public class LocationModule extends AbsXService implements ILocationModule{

    @Override
    @NonNull
    public AppLocationResult getLastLocation() {
        return AppLocationManager.getInstance().getLocation();
    }
    @Override
    public List<LocationData.Province> getProvinces() {
        return AppLocationManager.getInstance().getProvinces();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs off the calling thread, so getProvinces() returns an empty list until the load
        // finishes, and a success event announces when it has.
        ServiceCenter.postToWorker(new Runnable() {
            @Override
            public void run() {
                AppLocationManager.getInstance().loadCitiesFromAssets();
            }
        });
    }
}
