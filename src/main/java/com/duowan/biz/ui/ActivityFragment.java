/*
 * Forwards activity-level calls (intent, calling package, window, result, orientation, finish)
 * from a fragment to the activity it is attached to. Each method first checks getActivity() for
 * null: getters then return null, setters do nothing, and isFinishing reports true.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

public class ActivityFragment extends ParentFragment {

    private static final String TAG = "ActivityFragment";

    public Intent getIntent() {
        Activity activity = getActivity();
        if (activity == null) {
            KLog.error(TAG, "activity is null, so cannot getIntent is null!!!");
            return null;
        }
        return activity.getIntent();
    }

    @Nullable
    public String getCallingPackage() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return activity.getCallingPackage();
    }

    final public void setVolumeControlStream(int streamType) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setVolumeControlStream(streamType);
        }
    }

    final public void setResult(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }
    /**
     * Reports true when no activity is attached, so a detached fragment counts as finishing.
     */
    public boolean isFinishing() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.isFinishing();
        }
        return true;
    }

    public Window getWindow() {
        Activity activity = getActivity();
        if (activity == null) {
           return null;
        }
        return activity.getWindow();
    }

    /**
     * Goes through getWindow, so the result is null when there is no activity or no window.
     */
    public View getDecorView() {
        Window window = getWindow();
        if (window != null) {
            return window.getDecorView();
        }
        return null;
    }

    final public void setRequestedOrientation(int requestedOrientation) {
        // The requested mode is logged before the null check, so the attempt appears in the log
        // even when no activity is attached.
        KLog.info(TAG, "setRequestedOrientation, mode:%s", requestedOrientation);
        Activity activity = getActivity();
        if (activity == null) {
            KLog.error(TAG, "setRequestedOrientation return, cause: getActivity error!");
            return;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }


    public void finish(){
        Activity activity =getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
