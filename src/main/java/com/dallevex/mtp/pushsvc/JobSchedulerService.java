/*
 * A job that, when the scheduler runs it, starts PushService and RemoteService in that order. It
 * logs through PushLog and catches any exception either startService call throws, so a failure to
 * start the first service skips the second.
 */
package com.dallevex.mtp.pushsvc;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.dallevex.mtp.pushsvc.util.PushLog;

@TargetApi(21)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            PushLog.getInstance().logError("JobSchedulerService.onStartJob, startService");
            startService(new Intent(this, PushService.class));
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            PushLog.getInstance().logError("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }
        // false tells the scheduler that the job's work finished within this call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false asks the scheduler not to reschedule the job if it is stopped early.
        return false;
    }

}
