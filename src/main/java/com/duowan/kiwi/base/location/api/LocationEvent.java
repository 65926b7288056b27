/*
 * Groups marker classes with no fields for locating success, failure and timeout and for loading
 * and parsing city data.
 */
package com.duowan.kiwi.base.location.api;

import java.util.List;

public class LocationEvent {

    /**
     * 定位成功事件
     */
    public static class LocateSuccess {}

    /**
     * 定位失败事件
     */
    public static class LocateFail{}

    public static class LocateTimeout{}

    public static class OnLoadCityFromFileSuccess{
        public OnLoadCityFromFileSuccess(List<LocationData.Province> provinces) {}
    }

    public static class OnParseCityPickerDataSuccess {

    }
}
