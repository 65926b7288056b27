/*
 * Watches for this process being reported as not responding by polling the ActivityManager's list
 * of processes in error state on a Timer. start() runs detectAnr every 2 seconds after a 5-second
 * delay. Each hit that differs from the previous one goes to the listener, and polling is then
 * rebuilt with a 60-second first delay. The constructor also starts the shared CatonChecker stack
 * sampler, whose recent main-thread samples the report code reads later.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.mtp.crashreport.Log;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ANRDetector {

    public static interface ANRListener {
        void onAnrDetected(Context context, ActivityManager.ProcessErrorStateInfo anrInfo);
    }

    /**
     * Created on demand by startDetect and dropped by stopDetect; both methods hold this object's
     * lock while changing it.
     */
    public Timer timer;
    public TimerTask timerTask;
    public ActivityManager activityManager;
    public Context context;
    public ANRListener listener;
    /**
     * The last reported ANR. A later entry whose longMsg equals this one's is logged as a
     * duplicate and not reported again.
     */
    public ActivityManager.ProcessErrorStateInfo lastErrorState;

    public ANRDetector(Context context, ANRListener listener, long detectSampleInterval) {
        this.context = context;
        this.listener = listener;
        CatonChecker.getInstance().start(detectSampleInterval);
    }

    /**
     * Called by the timer task, so detection runs on the timer's own thread.
     */
    public static void checkFromTimer(ANRDetector detector) {
        detector.detectAnr();
    }

    public final synchronized void stopDetect() {
        Log.info("ANRDetector", "-stop detectANR");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void detectAnr() {
        try {
            if (activityManager == null) {
                // The service is looked up once and cached. If it can't be obtained, polling stops
                // until startDetect is called again.
                activityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (activityManager == null) {
                Log.error("ANRDetector", "WTF! can not get AMS!");
                stopDetect();
                return;
            }
            List<ActivityManager.ProcessErrorStateInfo> errorStates = activityManager
                    .getProcessesInErrorState();
            if (errorStates == null) {
                return;
            }
            // Only the first entry with this process's pid and the NOT_RESPONDING condition is
            // handled; the loop breaks after it, whether or not it is a duplicate.
            for (ActivityManager.ProcessErrorStateInfo info : errorStates) {
                if (info == null) {
                    continue;
                }
                if (info.pid == android.os.Process.myPid() &&
                        info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    String reason = info.shortMsg;
                    String processName = info.processName;
                    // A null longMsg becomes an empty string so the equals check below can run;
                    // two ANRs that both lack a message therefore count as duplicates.
                    if (info.longMsg == null) {
                        info.longMsg = "";
                    }
                    if (lastErrorState != null && info.longMsg.equals(lastErrorState.longMsg)) {
                        Log.info("ANRDetector", String.format("duplicate ANR in: %s, reason:%s",
                                processName, reason));
                    } else {
                        lastErrorState = info;
                        Log.error("ANRDetector",
                                String.format("Detected ANR! ANR in %s, reason:%s", processName,
                                        reason));
                        if (listener != null) {
                            listener.onAnrDetected(context, info);
                        }
                        // The timer is cancelled and replaced so that the next poll comes 60
                        // seconds later rather than 2 seconds later.
                        stopDetect();
                        startDetect(1000 * 60);
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.info("ANRDetector", "detect ANR Exception!");
        }
    }

    public final void createTimerTask() {
        // A fresh task is needed on each start, because a TimerTask that was already scheduled
        // cannot be scheduled again.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                checkFromTimer(ANRDetector.this);
            }
        };
    }

    public final synchronized void startDetect(int delayMillis) {
        if (timer == null) {
            timer = new Timer("Anr-detect");
        }
        createTimerTask();
        Log.info("ANRDetector", "+start detectANR, firstDelay:" + delayMillis);
        // This is fixed-delay scheduling: the first run comes after delayMillis, and each later
        // run is timed 2000 ms from when the previous one actually ran.
        timer.schedule(timerTask, delayMillis, 1000 * 2);
    }

    public void start() {
        startDetect(1000 * 5);
    }
}
