/*
 * Base framework DialogFragment that registers itself with ArkUtils for its created lifetime,
 * updates activity density on create, and forwards resume, hidden, view-created and
 * visibility-hint changes to the Sensors Data fragment tracker. Subclasses opt into DialogHelper
 * setup of the created dialog by overriding shouldCreateDialogHelper. Helper methods pick the
 * child or parent FragmentManager by version support and fall back to application resources when
 * detached. Another helper tells callers whether fragment actions may run, based on a
 * BaseActivity's saved-state flag. On destroy it may hand itself to LeakCanary through reflection.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class BaseDialogFragment extends DialogFragment {
    public final boolean isNestedFragmentSupported() {
        return VersionUtil.isSupportNestedFragment();
    }

    /**
     * 根据版本号判断获取getFragmentManager还是getChildFragmentManager
     */
    public FragmentManager getCompatFragmentManager() {
        // Child managers are used only when VersionUtil reports nested fragment support. Otherwise
        // transactions go to the manager that hosts this fragment.
        if (isNestedFragmentSupported()) {
            return getChildFragmentManager();
        } else {
            return getFragmentManager();
        }
    }

    public Resources getResourceSafely() {
        // Fragment.getResources needs an attached activity, so a detached fragment reads from the
        // application context held in BaseApp.gContext.
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    /**
     * A null activity gives false, and a BaseActivity gives true only until its
     * onSaveInstanceState. Any other activity gives true, because its saved state cannot be
     * checked here.
     */
    public static boolean shouldExecuteFragmentActions(Activity activity) {
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                return !((BaseActivity) activity).hasStateSaved();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered at the start of onDestroy.
        ArkUtils.register(this);
        super.onCreate(savedInstanceState);
        ResolutionCompatUtils.updateActivityDensity(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Off by default. A subclass that returns true has DialogHelper.setupDialog applied to the
        // dialog with its activity.
        if (shouldCreateDialogHelper()) {
            DialogHelper.setupDialog(dialog, getActivity());
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
        // The leak_canary config flag defaults to ArkValue.isLocalBuild(). When the flag is set,
        // the fragment goes to LeakCanary's watcher by reflection, so the library is not a
        // compile-time dependency, and a missing class or method is only logged.
        if (Config.getInstance(BaseApp.gContext).getBoolean("leak_canary", ArkValue.isLocalBuild())) {
            try {
                Reflect.on("com.squareup.leakcanary.LeakCanary").call("installedRefWatcher").call("watch", this);
            } catch (Exception e) {
                KLog.error("leakcanary", "call LeakCanary.installRefWatcher().watch(this); failed");
            }
        }
    }

    public boolean shouldCreateDialogHelper() {
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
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
