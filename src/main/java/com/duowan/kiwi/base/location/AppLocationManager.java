/*
 * Process-wide source of the device location and the province list. A location is resolved from
 * the last known fixes of the enabled providers and stored in a JSON preference, which is served
 * while it returns a value; debug builds can substitute a mock position. Provinces are parsed from
 * a bundled city.json asset into a copy-on-write list, so other threads can take copies while the
 * load appends. Once loading succeeds, an event carries a snapshot of the list.
 */
package com.duowan.kiwi.base.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.DebugConfig;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLocationManager {

    /**
     * Empty until loadCitiesFromAssets() succeeds; each successful load appends, so loading twice
     * duplicates entries.
     */
    public List<LocationData.Province> provinces = new CopyOnWriteArrayList<>();
    /**
     * The default value matches what resolveLocation() stores when no fix is found.
     */
    public final JsonPreference<AppLocationResult> locationCache = new JsonPreference<AppLocationResult>(
            new AppLocationResult(0, "", "", "", -1F, -1F, -1F), "cache_last_location") {

    };

    private AppLocationManager() {

    }

    /**
     * The holder delays creating the singleton until getInstance() first touches it, and the JVM
     * initialises it once even under concurrent calls.
     */
    public static class InstanceHolder {
        public static final AppLocationManager INSTANCE = new AppLocationManager();
    }

    public static AppLocationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @NonNull
    public AppLocationResult getLocation() {
        if (ArkValue.debuggable() && DebugConfig.isUseMockLocation()) {
            Pair<Float, Float> mockLocation = DebugConfig.getMockLocation();
            // A mock is used only when both values are above -1, so -1 turns it off and the real
            // lookup runs.
            if (mockLocation.first > -1 && mockLocation.second > -1) {
                return new AppLocationResult(0, "", "", "", mockLocation.first, mockLocation.second, -1D);
            }
        }
        return resolveLocation();
    }

    @NonNull
    public final AppLocationResult resolveLocation() {
        // Only a null cache triggers a lookup; any stored result, including the no-fix fallback,
        // is returned as is.
        AppLocationResult location = locationCache.get();
        if (location == null) {
            LocationManager locationManager = (LocationManager) BaseApp.gContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location bestLocation = null;
                for (String provider : locationManager.getProviders(true)) {
                    Location l = SystemInfoUtils.getLastKnownLocation(locationManager, provider);
                    if (l != null) {
                        // Keeps the fix with the smallest accuracy value, i.e. the tightest
                        // radius: a fix at 20 m beats one at 100 m whatever their age.
                        if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                            bestLocation = l;
                        }
                    }
                }
                if (bestLocation != null) {
                    location = new AppLocationResult(1, "", "", "", bestLocation.getLatitude(), bestLocation.getLongitude(), (double) 50);
                    locationCache.set(location);
                } else {
                    location = new AppLocationResult(0, "", "", "", -1F, -1F, -1F);
                    locationCache.set(location);
                }
            } else {
                location = new AppLocationResult(0, "", "", "", -1F, -1F, -1F);
                locationCache.set(location);
            }
        }
        return location;
    }

    public List<LocationData.Province> getProvinces() {
        return new ArrayList<>(provinces);
    }

    public void loadCitiesFromAssets() {
        try {
            InputStream is = BaseApp.gContext.getResources().getAssets().open("city.json");
            // The buffer is sized by available() and filled by one read() call.
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            LocationData locationData = JsonUtils.parseJson(new String(data, "utf-8"), LocationData.class);
            // When parsing yields null or no provinces, nothing is added and no event is sent.
            if (locationData != null && !FP.empty(locationData.mProvinces)) {
                this.provinces.addAll(locationData.mProvinces);
                LocationEvent.OnLoadCityFromFileSuccess event = new LocationEvent.OnLoadCityFromFileSuccess(new ArrayList<>(this.provinces));
                ArkUtils.send(event);
            }
        } catch (IndexOutOfBoundsException | IOException e) {
            KLog.error("AppLocationManager", "[loadCitiesFromConfig] err:%s", e);
        }
    }
}
