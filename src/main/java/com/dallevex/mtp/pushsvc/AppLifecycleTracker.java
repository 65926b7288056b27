/*
 * Tracks whether the app has any started activity by keeping a count in the shared
 * PushMgr.mAppCount: each start adds one and each stop removes one. The move from zero to one
 * reports a foreground event, and the drop back to zero reports a background event. Both public
 * fields must be set before the tracker is registered, which PushMgr.init does.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;

/**
 * Monitor lifecycle change for app
 *
 */

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public PushMgr pushMgr;
    public Context appContext;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        MTPApi.LOGGER.debug(PushMgr.TAG, "before appCount++ = " + pushMgr.mAppCount + " " + android.os.Process.myPid());
        // The check comes before the increment, so only the first started activity of a run
        // reports the foreground event.
        if (pushMgr.mAppCount == 0) {
            HuyaPushHelper.reportForegroundEvent(appContext);
        }
        pushMgr.mAppCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        MTPApi.LOGGER.debug(PushMgr.TAG, "appCount-- = " + pushMgr.mAppCount + " " + android.os.Process.myPid());
        // The decrement comes first, so the background event fires when the last started activity
        // stops.
        pushMgr.mAppCount--;
        if (pushMgr.mAppCount == 0) {
            HuyaPushHelper.reportBackgroundEvent(appContext);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
