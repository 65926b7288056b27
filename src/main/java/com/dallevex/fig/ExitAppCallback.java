/*
 * Logs that a required permission was refused, then finishes the stored splash activity to exit.
 */
package com.dallevex.fig;

import com.duowan.ark.util.KLog;

class ExitAppCallback implements SplashActivity.NegativeCallback {
    /**
     * Must be assigned before onNegative runs, since finish is called on it directly.
     */
    SplashActivity activity;
    @Override
    public void onNegative() {
        KLog.info("SplashActivity", "user do not granted important permission, and exit app!");
        activity.finish();
    }
}
