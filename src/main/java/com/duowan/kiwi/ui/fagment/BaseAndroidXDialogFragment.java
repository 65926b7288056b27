/*
 * Provides a base AndroidX dialog fragment that registers itself with ArkUtils in onCreate and
 * unregisters in onDestroy. It also adjusts the activity density on create. When a subclass
 * returns true from useContextSystemVisibility, it copies the activity's system UI visibility onto
 * the dialog. show is gated by shouldExecuteFragmentActions, which refuses once the activity
 * reports its state as saved. After destroy, the fragment may hand itself to LeakCanary's ref
 * watcher by reflection, controlled by a config flag.
 */
package com.duowan.kiwi.ui.fagment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.DialogHelper;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.ResolutionCompatUtils;
import com.dallevex.mtp.utils.VersionUtil;

/**
 * a DialogFragment base with AndroidX, have some basic operations and capabilities.
 *
 */
public class BaseAndroidXDialogFragment extends DialogFragment {
    /**
     * flag for whether the version supports nested Fragment.
     * @return true supported
     */
    private boolean isSupportNestedFragment() {
        return VersionUtil.isSupportNestedFragment();
    }

    public static boolean shouldExecuteFragmentActions(Activity activity) {
        // Returns false for a null activity, and false when the activity implements
        // DialogFragmentSaveStateListener and reports hasStateSaved. Any other activity passes,
        // including one that does not implement the listener.
        return activity != null && !(activity instanceof DialogFragmentSaveStateListener && ((DialogFragmentSaveStateListener) activity).hasStateSaved());
    }

    @SuppressWarnings({"unused", "unchecked"})
    public <T extends View> T findViewById(int id) {
        // getView is null before onCreateView and after the view is destroyed, so the method
        // returns null then. The cast is unchecked, so a wrong T fails with ClassCastException at
        // the caller's assignment.
        if( getView() != null ){
            return (T) getView().findViewById(id);
        }else{
            return null;
        }
    }

    /**
     * use this to get the fragment manager for the Fragment
     */
    public FragmentManager getCompatFragmentManager() {
        // Uses the child manager when nested fragments are supported, so fragments added through
        // it are owned by this dialog. Otherwise it uses the manager that hosts this fragment.
        if (isSupportNestedFragment()){
            return getChildFragmentManager();
        }else{
            return getFragmentManager();
        }
    }

    public Resources getResourceSafely() {
        // Fragment.getResources needs an attached host and throws without one, so a detached
        // fragment falls back to application resources.
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr == null) {
            return;
        }
        IBinder windowToken = getActivity().getWindow().getDecorView().getWindowToken();
        KLog.debug(com.duowan.ark.ui.BaseDialogFragment.class.getSimpleName(), "hideSoftKeyboard,window token is null?" + (windowToken == null));
        inputMgr.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     *设置是否使用context的SystemVisibility. 默认不使用.
     */
    public boolean useContextSystemVisibility() {
        return false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate and is undone first in onDestroy, which
        // brackets the fragment's lifetime.
        ArkUtils.register(this);
        super.onCreate(savedInstanceState);
        ResolutionCompatUtils.updateActivityDensity(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if( useContextSystemVisibility() ){
            DialogHelper.applyContextSystemVisibility(dialog, getActivity());
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
         // The flag defaults to ArkValue.isLocalBuild() when it is not configured. Any exception
         // from the reflective calls is caught and logged, so onDestroy still completes when
         // LeakCanary is absent.
         if (Config.getInstance(BaseApp.gContext).getBoolean("leak_canary", ArkValue.isLocalBuild())) {
            try {
                Reflect.on("com.squareup.leakcanary.LeakCanary").call("installedRefWatcher").call("watch", this);
            } catch (Exception e) {
                KLog.error("leakcanary", "call LeakCanary.installRefWatcher().watch(this); failed");
            }
        }
    }

    public void show(Activity activity, @NonNull FragmentManager manager, @Nullable String tag) {
        // When the check fails, nothing is shown and the caller gets no signal.
        if (shouldExecuteFragmentActions(activity)) {
            super.show(manager, tag);
        }
    }
}
