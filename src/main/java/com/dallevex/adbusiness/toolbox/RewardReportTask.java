/*
 * Queues RewardAdReportManager.reportReward onto the shared ad thread pool, so run returns before
 * the report is made.
 */
package com.dallevex.adbusiness.toolbox;

final class RewardReportTask implements Runnable {
    String uniqueKey;

    @Override
    public void run() {
        // uniqueKey is read when the pool executes the inner task.
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RewardAdReportManager.reportReward(uniqueKey);
            }
        });
    }
}
