/*
 * Checks service lookup through ServiceCenter after it is set up as the class comment describes.
 * Before each test, initLikeTheProxy passes ServiceCenterUtils's config and provider, plus an IEnv
 * that records every log and error message, then registers FigServiceRegister. The tests cover
 * three cases. A generated implementation is created once and follows config sent over the
 * ArkUtils bus. A declared mock implementation resolves. An interface with no implementation still
 * returns an object that answers with defaults and logs once.
 */
package com.dallevex.oak.componentkit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.fig.FigServiceRegister;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult;
import com.duowan.biz.wup.FunctionTransportModule;
import com.duowan.biz.wup.IFunctionTranspotModule;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.livefloatingvideo.mock.FloatingPermissionMockVideo;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The service centre as FigApplicationProxy sets it up: the base framework's log and bus, and FigServiceRegister. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceCenterTest {
    /**
     * Collects the messages passed to IEnv.log and logError, so a test can count what the centre
     * logged; each test gets a new list.
     */
    private final List<String> envLog = new ArrayList<>();

    @Before
    public void initLikeTheProxy() {
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
                envLog.add(s);
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
                envLog.add(s);
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
    }

    @Test
    public void generatedMapServiceStartsOnceAndHearsTheBus() {
        IFunctionTranspotModule module = ServiceCenter.getService(IFunctionTranspotModule.class);

        assertTrue(module instanceof FunctionTransportModule);
        // A second lookup returns the same instance, so the service is created once.
        assertSame(module, ServiceCenter.getService(IFunctionTranspotModule.class));
        // Before any config arrives, "wup" maps to 4.
        assertEquals(4, module.getTransportType("wup"));
        // A DynamicConfigResult sent on the bus updates the module. The JSON maps "wup" to 7 and
        // sends any other name to the "default" of 2.
        ArkUtils.send(new DynamicConfigResult(Collections.singletonMap(
                "hyadr_function_transporters", "{\"default\":\"2\",\"wup\":\"7\"}")));
        assertEquals(7, module.getTransportType("wup"));
        assertEquals(2, module.getTransportType("other"));
    }

    @Test
    public void declaredMockServiceResolves() {
        assertTrue(ServiceCenter.getService(IFloatingPermissionVideo.class) instanceof FloatingPermissionMockVideo);
    }

    @Test
    public void interfaceWithoutImplementationGetsAnEmptyAnswer() {
        // getService returns a usable object here rather than null, even though the interface has
        // no implementation.
        ISPringBoardHelper helper = ServiceCenter.getService(ISPringBoardHelper.class);

        assertFalse(helper.isEnabled());
        // Since setup, the centre has logged exactly one message, for this lookup and call.
        assertEquals(1, envLog.size());
    }
}
