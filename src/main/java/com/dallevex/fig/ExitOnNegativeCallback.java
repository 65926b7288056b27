/*
 * Logs, then finishes the assigned splash activity when the negative callback fires.
 */
package com.dallevex.fig;

import com.duowan.ark.util.KLog;

public class ExitOnNegativeCallback implements SplashActivity.NegativeCallback {
        /**
         * Must be set before onNegative runs.
         */
        public SplashActivity activity;

        @Override
        public void onNegative() {
            KLog.info("SplashActivity", "user do not granted important permission, and exit app!");
            activity.finish();
        }
    }
