package com.duowan.kiwi.push.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.launch.HysignalInitAction;
import com.dallevex.fig.launch.InitPushAction;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start-up's push action builds the push SDK, which, with no phone maker's push on this
 * device, falls back to its own push service once the maker's token has not come in time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushHelperTest {

    @Test
    public void thePushActionStartsAndBindsThePushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        // The service center as FigApplicationProxy sets it up.
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());

        // The start queues the push action until the privacy policy is agreed, so it runs after
        // the signal init that sets up the long link.
        new HysignalInitAction(app).run();
        new InitPushAction(app).run();

        Intent started = null;
        long end = System.currentTimeMillis() + 15000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
            Thread.sleep(50);
        }
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
