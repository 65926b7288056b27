/*
 * Starts the app to its home page, then waits for the splash-ad answer the app stores in Config
 * and checks that it holds no ad. It also checks that the ad module service is an initialised
 * HyAdModule whose query parameters carry device info. storedSplashAnswer is polled through
 * waitFor because the answer is stored only after the backend replies.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.GetCloudGameSplashRsp;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.impl.HyAdModule;
import com.duowan.kiwi.adsplash.controller.JcePreference;
import com.duowan.kiwi.adsplash.controller.SplashConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start brings up the ad module, and the splash-ad query, sent with the module's device
 * info, is answered with no ad and stored, while the start goes on to the home page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "start.splashad")
public class SplashAdStartTest {

    /** The splash answer the app stored, or null while none is stored. */
    private static GetCloudGameSplashRsp storedSplashAnswer(Application app) {
        Config config = Config.getInstance(app);
        // The keys are tried in this order, so a value stored under CONFIG_MSPLASH wins over
        // CONFIG_MSPLASH_DEBUG.
        for (String key : new String[]{SplashConfigHelper.CONFIG_MSPLASH, SplashConfigHelper.CONFIG_MSPLASH_DEBUG}) {
            // A missing key reads as the given default, so a key that is unset or empty counts as
            // not stored.
            if (!config.getString(key, "").isEmpty()) {
                return new JcePreference<>(new GetCloudGameSplashRsp(), key)
                        .getConfigValue(config, key, new GetCloudGameSplashRsp());
            }
        }
        // Null keeps waitFor polling until one of the keys holds an answer.
        return null;
    }

    @Test
    public void theStartInitialisesTheAdModuleAndItsSplashAdQueryAnswersNoAd() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);

        Intent home = StartDriver.waitForStartedActivity(app);
        assertEquals("com.dallevex.fig.home.FigHomePageActivity", home.getComponent().getClassName());

        GetCloudGameSplashRsp answer = StartDriver.waitFor(() -> storedSplashAnswer(app));
        // An empty vInfo list is the answer with no ad.
        assertTrue(answer.vInfo.isEmpty());
        IHyAdModule module = ServiceCenter.getService(IHyAdModule.class);
        assertTrue(module instanceof HyAdModule);
        assertTrue(((HyAdModule) module).mIsSdkInited.get());
        assertTrue(module.getAdQueryParams(2).contains("\"device\""));
    }
}
