/*
 * Job service that keeps DauService running on API 21 and up. start launches DauService directly
 * and schedules one periodic job. Each run of that job starts DauService again and finishes at
 * once.
 */
package com.duowan.kiwi.services.dau;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.duowan.ark.util.KLog;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DauServiceApi21 extends JobService {

    private static final String TAG = DauServiceApi21.class.getSimpleName();
    public static final int JOB_ID = 1;

    public static void start(Context context) {
        KLog.debug(TAG, "DauServiceApi21 start");
        DauService.start(context);
        startSchedule(context);
    }

    private static void startSchedule(Context context) {
        JobInfo.Builder builder =
                new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), DauServiceApi21.class.getName()));

        // period in seconds
        int triggerContentMinNotification = 10 * 60;

        builder.setPeriodic(triggerContentMinNotification * 1000);
        // The job survives a device reboot and needs a network connection of any type.
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            KLog.error(TAG, "get JobScheduler Service is null");
            return;
        }

        // Cancels every job this app has with the scheduler, not only JOB_ID, before scheduling
        // anew.
        scheduler.cancelAll();

        try {
            scheduler.schedule(builder.build());
        } catch (Exception e) {
            KLog.error(TAG, "can not schedule the job", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        KLog.debug(TAG, "onStartJob=[" + params + "]");
        DauService.start(this);
        jobFinished(params, false);
        // The work is done before returning, so jobFinished is called, and false tells the
        // scheduler nothing is still running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        KLog.debug(TAG, "onStopJob=[" + params + "]");
        return false;
    }
}
