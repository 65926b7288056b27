/*
 * Counts activities that have started but not yet stopped in the counter held by pushMgr. A
 * foreground event is reported when that count rises from zero, and a background event when it
 * falls back to zero. pushMgr and context must be set before any start or stop callback runs.
 */
package com.dallevex.mtp.pushsvc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.HuyaPushHelper;

 class AppCountCallbacks implements Application.ActivityLifecycleCallbacks {
    PushMgr pushMgr;
    Context context;

    @Override
    public void onActivityCreated(Activity arg0, Bundle arg1) {
    }

    @Override
    public void onActivityDestroyed(Activity arg0) {
    }

    @Override
    public void onActivityPaused(Activity arg0) {
    }

    @Override
    public void onActivityResumed(Activity arg0) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {

    }

    @Override
    public void onActivityStarted(Activity arg0) {
        MTPApi.LOGGER.debug(PushMgr.TAG, "before appCount++ = " + pushMgr.appCount + " " + android.os.Process.myPid());
        // The check comes before the increment, so only the 0→1 step reports; a second activity
        // starting sees 1 and skips.
        if (pushMgr.appCount == 0) {
            HuyaPushHelper.reportForegroundEvent(context);
        }
        pushMgr.appCount++;
    }

    @Override
    public void onActivityStopped(Activity arg0) {
        MTPApi.LOGGER.debug(PushMgr.TAG, "appCount-- = " + pushMgr.appCount + " " + android.os.Process.myPid());
        // Decrementing first means stopping the last activity (1→0) triggers the background
        // report.
        pushMgr.appCount--;
        if (pushMgr.appCount == 0) {
            HuyaPushHelper.reportBackgroundEvent(context);
        }
    }
}
