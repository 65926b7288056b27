package com.dallevex.fig;

import com.duowan.ark.util.KLog;

class SplashActivity$9 implements SplashActivity.NegativeCallback {
    SplashActivity activity;
	@Override
	public void onCancel() {
        KLog.info("SplashActivity", "user do not granted important permission, and exit app!");
        activity.finish();
	}
}
