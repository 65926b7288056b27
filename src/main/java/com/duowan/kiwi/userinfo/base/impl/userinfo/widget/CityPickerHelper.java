/*
 * Holds a process-wide parsed copy of the province and city data in the shape the options picker
 * needs: a province list plus a parallel list of city lists at matching positions. It is parsed
 * from ILocationModule when the instance is built. It is parsed again whenever
 * LocationEvent.OnLoadCityFromFileSuccess arrives, after which OnParseCityPickerDataSuccess is
 * sent. buildPickerData assembles one dialog's lists from this cache, optional caller-supplied
 * provinces and the oversea entry. indexOfProvince and indexOfCity map stored names back to picker
 * positions.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public final class CityPickerHelper {

    /**
     * Resolved from the application context once, when the class is initialised.
     */
    private static final String pickerTitle = BaseApp.gContext.getString(R.string.title_chose_city);

    /**
     * Parallel with cities: cities.get(i) holds the cities of provinces.get(i). Both stay null
     * until a non-empty province list has been parsed.
     */
    private ArrayList<ProvincePickerViewData> provinces;
    private ArrayList<ArrayList<CityPickViewData>> cities;
    /**
     * Set from the first province that has a city with mType 3 and used for the oversea entry.
     * Both stay null if no parse ever finds such a city.
     */
    private ProvincePickerViewData defaultProvince;
    private ArrayList<CityPickViewData> defaultCities;

    private CityPickerHelper() {
        loadProvinces(ServiceCenter.getService(ILocationModule.class).getProvinces());
    }

    public static CityPickerHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoadCityFromFileSuccess(LocationEvent.OnLoadCityFromFileSuccess event) {
        loadProvinces(event.provinces);
    }

    private synchronized void loadProvinces(List<LocationData.Province> mProvinces) {
        // A null or empty input leaves the previous cache untouched and sends no success event.
        if (FP.empty(mProvinces)) {
            KLog.debug("CityPickerHelper", "[showPicker] mProvinces is empty");
            return;
        }

        ParseResult parseResult = buildParseResult(mProvinces);
        this.provinces = parseResult.provinces;
        this.cities = parseResult.cities;

        // 查找包含 mType == 3 城市的省份
        int defaultIndex = -1;
        // The labelled break leaves both loops at the first match, so the earliest qualifying
        // province in list order is used.
        exitDoubleFor:
        for (ArrayList<CityPickViewData> cities : this.cities) {
            if (defaultIndex > -1) {
                break;
            }
            for (CityPickViewData city : cities) {
                if (city.city.mType == 3) {
                    defaultIndex = ListEx.indexOf(this.cities, cities);
                    break exitDoubleFor;
                }
            }
        }

        // When no province qualifies, values from an earlier parse are kept rather than cleared.
        if (defaultIndex > -1) {
            defaultProvince = ListEx.get(provinces, defaultIndex, null);
            defaultCities = ListEx.get(this.cities, defaultIndex, null);
        }

        ArkUtils.send(new LocationEvent.OnParseCityPickerDataSuccess());
    }

    /**
     * A province that is null or has no cities is skipped together with its city list, and null
     * cities are skipped inside. The two result lists are built in step, so positions stay paired.
     */
    private ParseResult buildParseResult(@NonNull List<LocationData.Province> mProvinces) {
        ArrayList<ProvincePickerViewData> provinces = new ArrayList<>();
        ArrayList<ArrayList<CityPickViewData>> cities = new ArrayList<>();

        for (LocationData.Province province : mProvinces) {
            if (province == null || FP.empty(province.mCities)) {
                continue;
            }
            ListEx.add(provinces, new ProvincePickerViewData(province));
            ArrayList<CityPickViewData> cityItems = new ArrayList<>(province.mCities.size());
            for (LocationData.City city : province.mCities) {
                if (city == null) {
                    continue;
                }
                ListEx.add(cityItems, new CityPickViewData(city));
            }
            ListEx.add(cities, cityItems);
        }


        return new ParseResult(provinces, cities);
    }

    @NonNull
    public synchronized Pair<ArrayList<ProvincePickerViewData>, ArrayList<ArrayList<CityPickViewData>>> buildPickerData(CityPickerParam cityPickerParam) {
        // A missing param or an unparsed cache yields two new empty lists, never null; the dialog
        // treats these as no data.
        if (cityPickerParam == null || FP.empty(provinces) || FP.empty(cities)) {
            return new Pair<>(new ArrayList<ProvincePickerViewData>(), new ArrayList<ArrayList<CityPickViewData>>());
        }

        // The result always uses new outer lists, so a caller changing them leaves this.provinces
        // and this.cities as they are.
        ArrayList<ProvincePickerViewData> provinces = new ArrayList<>();
        ArrayList<ArrayList<CityPickViewData>> cities = new ArrayList<>();

        if (FP.empty(cityPickerParam.provinces)) {
            ListEx.addAll(provinces, this.provinces, false);
            ListEx.addAll(cities, this.cities, false);
        } else {
            // Caller-supplied provinces go through the same filtering as the cache. The province
            // and city results are then handled in matching steps, so positions stay paired.
            ParseResult parseResult = buildParseResult(cityPickerParam.provinces);
            ListEx.addAll(parseResult.provinces, this.provinces, false);
            ListEx.addAll(parseResult.cities, this.cities, false);
            ListEx.addAll(provinces, parseResult.provinces, false);
            ListEx.addAll(cities, parseResult.cities, false);
        }

        // The oversea entry goes after everything else, and only when the default province and a
        // non-empty city list were found.
        if (cityPickerParam.overSea) {
            if (defaultProvince != null && !FP.empty(defaultCities)) {
                ListEx.add(provinces, defaultProvince);
                ListEx.add(cities, defaultCities);
            }
        }

        return new Pair<>(provinces, cities);
    }

    /**
     * Names match by substring in either direction, and the loop does not stop at a hit, so the
     * last matching province wins. An empty name or no match gives 0; -1 only means an empty list.
     */
    public int indexOfProvince(ArrayList<ProvincePickerViewData> provinces, String province) {
        if (FP.empty(provinces)) {
            return -1;
        }

        if (TextUtils.isEmpty(province)) {
            return 0;
        }

        int findIndex = 0;

        for (ProvincePickerViewData provinceItem : provinces) {
            if (provinceItem.province.mName.contains(province) ||
                    province.contains(provinceItem.province.mName)) {
                findIndex = ListEx.indexOf(provinces, provinceItem);
            }
        }
        return findIndex;
    }

    /**
     * Unlike indexOfProvince this returns the first substring match. An out-of-range province
     * index, an empty name or no match all give 0, and -1 only means an empty list.
     */
    public int indexOfCity(ArrayList<ArrayList<CityPickViewData>> cities, String city, int provinceIndex) {
        if (FP.empty(cities)) {
            return -1;
        }

        if (provinceIndex < 0 || provinceIndex >= cities.size()) {
            return 0;
        }

        if (TextUtils.isEmpty(city)) {
            return 0;
        }

        ArrayList<CityPickViewData> cityList = ListEx.get(cities, provinceIndex, null);
        if (cityList != null) {
            for (CityPickViewData cityViewData : cityList) {
                if (city.contains(cityViewData.city.mName) || cityViewData.city.mName.contains(city)) {
                    return ListEx.indexOf(cityList, cityViewData);
                }
            }
        }
        return 0;
    }

    /**
     * Copies every field from its Builder once. city and province default to empty strings and
     * overSea to false when not set.
     */
    public static class CityPickerParam {

        final Activity activity;
        final List<LocationData.Province> provinces;
        final String city;
        final String province;
        final boolean overSea;
        final PickerActionListener listener;

        CityPickerParam(Builder builder) {
            activity = builder.activity;
            provinces = builder.provinces;
            city = builder.city;
            province = builder.province;
            overSea = builder.overSea;
            listener = builder.listener;
        }

        public static class Builder {

            private Activity activity;
            private List<LocationData.Province> provinces;
            private String city = "";
            private String province = "";
            private boolean overSea = false;
            private PickerActionListener listener;

            public Builder setProvinces(List<LocationData.Province> provinces) {
                this.provinces = provinces;
                return this;
            }

            public Builder setCity(String city) {
                this.city = city;
                return this;
            }

            public Builder setProvince(String province) {
                this.province = province;
                return this;
            }

            public Builder setOverSea(boolean oversea) {
                this.overSea = oversea;
                return this;
            }

            public CityPickerParam build() {
                return new CityPickerParam(this);
            }
        }
    }

    /**
     * Adapts a City for the picker, which shows the text returned by getPickerViewText(): the city name.
     */
    public static class CityPickViewData implements IPickerViewData {

        final LocationData.City city;

        CityPickViewData(@NonNull LocationData.City city) {
            this.city = city;
        }

        @Override
        public String getPickerViewText() {
            return city.mName;
        }

        public LocationData.City getCity() {
            return city;
        }
    }

    public static class ProvincePickerViewData implements IPickerViewData {
        final LocationData.Province province;

        ProvincePickerViewData(@NonNull LocationData.Province province) {
            this.province = province;
        }

        @Override
        public String getPickerViewText() {
            return province.mName;
        }

        public LocationData.Province getProvince() {
            return province;
        }
    }

    /**
     * Carries the two parallel lists produced by buildParseResult.
     */
    static class ParseResult {
        final ArrayList<ProvincePickerViewData> provinces;
        final ArrayList<ArrayList<CityPickViewData>> cities;

        ParseResult(ArrayList<ProvincePickerViewData> provinces, ArrayList<ArrayList<CityPickViewData>> cities) {
            this.provinces = provinces;
            this.cities = cities;
        }
    }

    /**
     * The class initialiser runs on the first getInstance call. It builds the instance and
     * registers it for events exactly once, and JVM class-initialisation locking covers concurrent
     * first calls.
     */
    static class InstanceHolder {
        static final CityPickerHelper INSTANCE;

        static {
            INSTANCE = new CityPickerHelper();
            ArkUtils.register(INSTANCE);
        }

        private InstanceHolder() {}
    }

}
