package com.dallevex.fig;

import com.duowan.ark.util.KLog;

public class SplashActivity$10 implements SplashActivity.NegativeCallback {
    public SplashActivity activity;

    @Override
    public void onNegative() {
        KLog.info(SplashActivity.TAG, "user do not granted important permission, and exit app!");
        activity.finish();
    }

}
