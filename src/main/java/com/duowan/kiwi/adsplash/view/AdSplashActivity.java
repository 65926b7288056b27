/*
 * Routed activity that hosts the splash ad screen and reports its lifecycle to the report tool's
 * display-time helper. On creation it flags the launch as having an ad, and brackets
 * super.onCreate and hideSystemUI with start and end reports. Window focus changes and pauses post
 * events on the ArkUtils bus.
 */
package com.duowan.kiwi.adsplash.view;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.dallevex.fig.activity.SingleFragmentActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "adsplash/adSplash")
public class AdSplashActivity extends SingleFragmentActivity {

    public static final String TAG = "AdSplashActivity";
    /**
     * Static, so the timed shown event fires once per process: the first focus change sets it, and
     * the shown code never clears it.
     */
    public static boolean sAdSplashShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KLog.info("DisplayTimeHelper", "有闪屏广告，这次启动不上报");
        //有广告闪屏这次不上报
        ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().setHasAd(true);
        // The start report comes before super.onCreate so that the measured span covers
        // super.onCreate and the hiding of the system UI.
        ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().reportDisplayTimes("onCreate","start",AdSplashActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        hideSystemUI();
        ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().reportDisplayTimes("onCreate","end",AdSplashActivity.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceCenter.getService(IReportToolModule.class).getDisplayTimeHelper().reportAdSplashFinish();
        ArkUtils.send(new AdSplashShown1time());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!sAdSplashShown) {
            sAdSplashShown = true;
            ArkUtils.send(new AdSplashSHown(System.currentTimeMillis()));
        }
        // Sent on every focus change, gained or lost, unlike the one-time event above.
        ArkUtils.send(new AdSplashShown1time());
    }

    public static class AdSplashSHown {

        public AdSplashSHown(long time) {

        }
    }

    public static class AdSplashShown1time {

    }

}
