/*
 * Feeds a new LoginConfigModule a dynamic config holding only the UDB Mars key set to "false", and
 * expects the module then to report Mars as off.
 */
package com.duowan.kiwi.base.login.config;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginConfigModuleTest {

    @Test
    public void remoteConfigCanTurnUdbMarsOff() {
        // The global context is set before the module is built.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        LoginConfigModule module = new LoginConfigModule();

        module.onDynamicConfig(new DynamicConfigResult(
                Collections.singletonMap(LoginConfigModule.KEY_UDB_USE_MARS, "false")));

        assertFalse(module.isUdbUseMars());
    }
}
