/*
 * Checks MTPApi's static hooks. envVar holds the EnvVarApi the app registers, and ENVIRONMENT
 * answers from it. DEBUGGER.crashIfDebug throws only when that registration is debuggable.
 * MONITOR.report reaches a MonitorApi only once one is set. The hooks are static, so reset()
 * clears both after each test to keep one test's registration from reaching the next.
 */
package com.dallevex.mtp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dallevex.data.MonitorReqData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MTPApiTest {

    /**
     * Fixed answers (hot-fix code 7, a snapshot version name, test environment on) with only
     * isDebuggable varying, so each test picks the build type.
     */
    private static EnvVarApi env(final boolean debuggable) {
        return new EnvVarApi() {
            @Override
            public int getHotFixVersionCode() {
                return 7;
            }

            @Override
            public String getVersionName() {
                return "2.8.21-SNAPSHOT";
            }

            @Override
            public boolean isDebuggable() {
                return debuggable;
            }

            @Override
            public boolean isTestEnv() {
                return true;
            }
        };
    }

    @After
    public void reset() {
        MTPApi.envVar.register(null);
        MTPApi.setMonitorApi(null);
    }

    @Test
    public void envVarAnswersWhatTheAppRegistered() {
        EnvVarApi registered = env(false);
        MTPApi.envVar.register(registered);

        assertSame(registered, MTPApi.envVar.get());
        // ENVIRONMENT is read on its own, apart from envVar.get(), and must give back the
        // registered object's fixed values.
        assertEquals("2.8.21-SNAPSHOT", MTPApi.ENVIRONMENT.getVersionName());
        assertEquals(7, MTPApi.ENVIRONMENT.getHotFixVersionCode());
        assertTrue(MTPApi.ENVIRONMENT.isTestEnv());
    }

    @Test
    public void crashIfDebugStopsOnlyADebugBuild() {
        MTPApi.envVar.register(env(false));
        // With a non-debuggable registration the call returns normally; a throw here would fail
        // the test before the debuggable half runs.
        MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init");

        MTPApi.envVar.register(env(true));
        try {
            // Re-registering replaces the earlier EnvVarApi, and the message passed in becomes the
            // RuntimeException's message.
            MTPApi.DEBUGGER.crashIfDebug("FeedbackManager no init");
            fail("a debug build must stop");
        } catch (RuntimeException expected) {
            assertEquals("FeedbackManager no init", expected.getMessage());
        }
    }

    @Test
    public void metricsReachTheRegisteredMonitorOnly() {
        MonitorReqData data = new MonitorReqData();
        data.sMetricName = "mtp.feedback.upload.metric";
        // Reported while no MonitorApi is set: the count of one below shows this report was
        // neither kept nor delivered once the monitor arrived.
        MTPApi.MONITOR.report(data);

        final List<MonitorReqData> sent = new ArrayList<>();
        MTPApi.setMonitorApi(new MonitorApi() {
            @Override
            public void request(MonitorReqData d) {
                sent.add(d);
            }
        });
        MTPApi.MONITOR.report(data);
        assertEquals(1, sent.size());
        // assertSame shows the monitor receives the very object passed to report.
        assertSame(data, sent.get(0));
    }
}
