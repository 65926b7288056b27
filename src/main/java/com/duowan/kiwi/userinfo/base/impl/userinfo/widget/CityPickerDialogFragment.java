/*
 * Shows a bottom-aligned province/city options picker inside a dialog and reports the chosen pair
 * to a PickerActionListener. onCreate reads the title, the preselected province and city, the
 * oversea flag and optional extra provinces. Once the view exists, the picker is filled from
 * CityPickerHelper.buildPickerData and the preselection is applied. A selection is clamped into
 * range before lookup. The dialog closes on cancel, on pause, and after a selection when a
 * listener is set.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.ICityPickerDialogBuilder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.duowan.kiwi.userinfo.base.impl.R;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 城市选择器，多选项列表选择
 */
public class CityPickerDialogFragment extends BaseDialogFragment
        implements IndieOptionsPickerView.OnOptionsSelectListener {

    private static final String TAG = "CityPickerDialogFragment";

    private static final String KEY_TITLE = "title";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_OVERSEA = "overSea";
    private static final String KEY_EXTRA_PROVINCES = "extra_provinces";

    private IndieOptionsPickerView mPicker;
    private RelativeLayout mRootView;
    private PickerActionListener mListener;

    private String mTitle = "";
    private String mProvince;
    private String mCity;
    private boolean mOverSea;
    private ArrayList<LocationData.Province> mExtraProvince;

    private CityPickerHelper mHelper = CityPickerHelper.getInstance();

    private ArrayList<CityPickerHelper.ProvincePickerViewData> mProvinces = new ArrayList<>();
    private ArrayList<ArrayList<CityPickerHelper.CityPickViewData>> mCities = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Falls back to the saved state when no arguments were set. If both are null, the fields
        // keep their defaults: an empty mTitle and null or false for the rest.
        bundle = bundle != null ? bundle : savedInstanceState;
        if (bundle != null) {
            mTitle = bundle.getString(KEY_TITLE);
            mProvince = bundle.getString(KEY_PROVINCE);
            mCity = bundle.getString(KEY_CITY);
            mOverSea = bundle.getBoolean(KEY_OVERSEA);
            mExtraProvince = (ArrayList<LocationData.Province>) bundle.getSerializable(KEY_EXTRA_PROVINCES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRootView();
        initPicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // The dialog window exists by onResume, so its layout params are adjusted here to full
            // screen width and content height.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the dialog, so the picker does not outlive the fragment leaving the
        // foreground.
        dismiss();
    }

    private void initRootView() {
        mRootView = (RelativeLayout) findViewById(R.id.picker_container);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the container outside the picker closes the dialog;
                // dismissAllowingStateLoss tolerates a click that arrives after state has been
                // saved.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initPicker() {
        mPicker = new IndieOptionsPickerView<>(getActivity());
        mRootView.addView(mPicker);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mPicker.setLayoutParams(param);

        CityPickerHelper.CityPickerParam cityPickerParam = new CityPickerHelper.CityPickerParam.Builder()
                .setProvinces(mExtraProvince)
                .setCity(mCity)
                .setProvince(mProvince)
                .setOverSea(mOverSea)
                .build();
        Pair<ArrayList<CityPickerHelper.ProvincePickerViewData>, ArrayList<ArrayList<CityPickerHelper.CityPickViewData>>> provinceListArrayListPair =
                CityPickerHelper.getInstance().buildPickerData(cityPickerParam);

        mProvinces = provinceListArrayListPair.first;
        mCities = provinceListArrayListPair.second;

        // With no location data the picker stays empty and no selection listener is attached, so
        // no choice can be reported.
        if (FP.empty(mProvinces) || FP.empty(mCities)) {
            return;
        }
        mPicker.setPicker(mProvinces, mCities, true);
        mPicker.setCyclic(false);
        int provinceIndex = mHelper.indexOfProvince(mProvinces, mProvince);
        int cityIndex = mHelper.indexOfCity(mCities, mCity, provinceIndex);
        // indexOfProvince and indexOfCity only return -1 for empty lists, which the check above
        // already rules out. So normally the selection, title and listener are all applied.
        if (provinceIndex == -1 || cityIndex == -1) {
            return;
        }
        mPicker.setSelectOptions(provinceIndex, cityIndex);
        mPicker.setTitle(mTitle);
        mPicker.setOnoptionsSelectListener(this);
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        if (mListener != null) {
            // Example: options1 of 7 with 5 provinces becomes 4. options2 is then clamped against
            // that province's own city count, or against 0 when no city list is found.
            options1 = preventOutOfBounds(mProvinces.size(), options1);
            ArrayList<CityPickerHelper.CityPickViewData> cities = ListEx.get(mCities, options1, null);
            options2 = preventOutOfBounds(cities == null ? 0 : cities.size(), options2);
            CityPickerHelper.ProvincePickerViewData province = ListEx.get(mProvinces, options1, null);
            // When any lookup comes back null nothing is reported, but the dialog is still
            // dismissed below.
            if (province == null || cities == null || ListEx.get(cities, options2, null) == null) {
                //out of bounds
            } else {
                mListener.onCityPicked(province.getProvince(), ListEx.get(cities, options2, null).getCity());
            }
            dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    /**
     * Clamps index into 0 to size-1. Negatives become 0 and anything at or past size becomes
     * size-1, so a size of 0 yields -1.
     */
    public static int preventOutOfBounds(int size, int index) {
        if (index < 0) {
            index = 0;
        }
        return index >= size ? size - 1 : index;
    }

    /**
     * An empty nested type that only declares ICityPickerDialogBuilder and holds no fields or
     * settings.
     */
    public static class Builder implements ICityPickerDialogBuilder {

    }

}
