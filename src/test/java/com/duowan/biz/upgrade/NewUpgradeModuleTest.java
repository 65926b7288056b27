/*
 * Prepares the global contexts, the MTP layer, the service center and the WUP functions, then
 * starts an upgrade check and pumps the main looper until its failure arrives. The service center
 * is set up only if no earlier test in this sandbox did so. The dialog flag is cleared beforehand,
 * so the first assert shows the call returned without an immediate error, and the second shows the
 * asynchronous failure path ran.
 */
package com.duowan.biz.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.wup.KiwiWupFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upgrade check the module runs at start: its getMobileUpdateInfo request goes to the app's own
 * address, which refuses here, and the check ends in onError with no update stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewUpgradeModuleTest {

    @Test
    public void aRefusedUpgradeCheckEndsWithTheDialogFlagSetAndNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // Both global contexts point at the Robolectric application before any service or request
        // is created.
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        DefaultMtpInitializer.init(app);
        // Another test in the same sandbox may already have set up the service center, and then it
        // is not initialised twice.
        if (ServiceCenter.getInstance().mgr == null) {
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
        }
        // Done on every run, outside the guard, so the WUP layer is ready even when the service
        // center came from another test.
        KiwiWupFunction.init();
        // Starts from a cleared flag so that a value left by an earlier test cannot pass either
        // assert.
        UpgradeProperties.showUpgradeDialog.reset();

        new NewUpgradeModule().checkUpgradeInfo(new UpgradeInterface.CheckUpgradeEvent(true));
        // Still false: the request was built and sent; an exception would have set it at once.
        assertFalse(UpgradeProperties.showUpgradeDialog.get());

        // The refusal comes back asynchronously; the main looper is drained repeatedly for up to
        // 10 seconds until the flag is set or time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (!UpgradeProperties.showUpgradeDialog.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UpgradeProperties.showUpgradeDialog.get());
        // A default update info means nothing from a reply was stored.
        assertTrue(UpgradeProperties.updateInfo.isDefault());
    }
}
