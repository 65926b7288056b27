/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground,
 * notifying HuyaPushHelper only on the 0→1 and 1→0 transitions of the counter held in
 * PushMgr.appCount.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;

public class PushMgr$9 implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the shared appCount; must be set before these callbacks run, since the start and stop
     * methods both dereference it.
     */
    public PushMgr pushMgr;
    public Context appContext;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        MTPApi.LOGGER.debug(PushMgr.getTag(), "before appCount++ = " + pushMgr.appCount + " " + android.os.Process.myPid());
        // Tested before incrementing, so the first started activity (count 0 → 1) triggers the
        // foreground notice.
        if (pushMgr.appCount == 0) {
            HuyaPushHelper.onAppForeground(appContext);
        }
        pushMgr.appCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        MTPApi.LOGGER.debug(PushMgr.getTag(), "appCount-- = " + pushMgr.appCount + " " + android.os.Process.myPid());
        // Decremented before testing, so the last stopped activity (count 1 → 0) triggers the
        // background notice.
        pushMgr.appCount--;
        if (pushMgr.appCount == 0) {
            HuyaPushHelper.onAppBackground(appContext);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
