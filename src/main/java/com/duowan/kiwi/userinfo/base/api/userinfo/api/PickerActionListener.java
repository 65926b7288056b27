/*
 * Declares the callbacks for a region picker: either cancellation, or the chosen province and
 * city. It extends Serializable, so every implementation must be serializable too.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import com.duowan.kiwi.base.location.api.LocationData;

import java.io.Serializable;

public interface PickerActionListener extends Serializable {
    //地区选择取消
    void onCancel();

    //地区选取完成后选中的用户地区信息
    void onCityPicked(LocationData.Province p, LocationData.City c);
}
