/*
 * Base DialogFragment that logs its lifecycle callbacks through UILog and reports resume, hidden,
 * view-created and visibility-hint changes to the Sensors Data fragment tracker. onCreate updates
 * the hosting activity's density through ResolutionCompatUtils, and the framework calls it before
 * onCreateView. A subclass annotated with IAFragment has its layout inflated from the annotation
 * value and then passed to IAHelper.inject. Without the annotation onCreateView returns null, so
 * this class gives the dialog no content view.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.ark.ui.annotation.IAHelper;
import com.duowan.ark.ui.utils.UILog;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * <p>
 * 用于构造和管理一个对话框的基类
 * </p>
 */
public class ArkDialog extends DialogFragment {

    /**
     * Name of this base class, handed to IAHelper.inject in onCreateView along with the subclass
     * instance and its inflated view.
     */
    public static final String BASE_CLASS_NAME = ArkDialog.class.getName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UILog.logLifeCycle("onActivityCreated", this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        UILog.logLifeCycle("onAttach", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is attached by onCreate, so the density update targets the hosting activity
        // before any view of this dialog is inflated.
        ResolutionCompatUtils.updateActivityDensity(getActivity());
        UILog.logLifeCycle("onCreate", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UILog.logLifeCycle("onCreateView", this);
        View view = null;
        // The annotation is read from the runtime subclass, not from ArkDialog. attachToRoot is
        // false because DialogFragment places the returned view into the dialog itself.
        IAFragment iaFragment = getClass().getAnnotation(IAFragment.class);
        if (iaFragment != null) {
            view = inflater.inflate(iaFragment.value(), container, false);
            IAHelper.inject(this, view, BASE_CLASS_NAME);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UILog.logLifeCycle("onDestroy", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UILog.logLifeCycle("onDestroyView", this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UILog.logLifeCycle("onDetach", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UILog.logLifeCycle("onPause", this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        UILog.logLifeCycle("onResume", this);
        // Resume, hidden, view-created and visibility-hint overrides each call super first and
        // then forward the event to FragmentTrackHelper for the analytics SDK.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        UILog.logLifeCycle("onStart", this);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
