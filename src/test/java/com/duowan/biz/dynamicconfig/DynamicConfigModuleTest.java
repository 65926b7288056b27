/*
 * Runs the app's signal init and dynamic config init against a local BackendServer, then checks
 * the values the dynamic config module returns. First it points the signal socket at the server
 * through the proxy setting, sets the static contexts, and sets up ServiceCenter with
 * FigServiceRegister. Then it runs HysignalInitAction and DynamicConfigAction and pumps the main
 * looper until the module holds configs. It checks keys and a missing key's default. It also
 * checks that a debug build's local config replaces a value on query, and that queryImmediately
 * brings the server's value back.
 */
package com.duowan.biz.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.launch.DynamicConfigAction;
import com.dallevex.fig.launch.HysignalInitAction;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import backend.BackendServer;

/**
 * The start-up's signal init and dynamic config init, in the start's order, leave the service
 * registry's dynamic config module answering the keys that the backend stand-in's config center
 * gave for the "hycloudgame" app id.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class DynamicConfigModuleTest {

    @Test
    public void theModuleAnswersTheKeysTheConfigCenterGave() throws Exception {
        BackendServer.start();
        BackendServer server = BackendServer.running();
        // What HalConfigWrapper.setSocketConfig does with the debug "hysignal_proxy_*" settings.
        NSInnerConfig.getInstance().setSocketProxy(true, server.host(), server.port());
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

        new HysignalInitAction(app).run();
        new DynamicConfigAction().run();

        IDynamicConfigModule module = ServiceCenter.getService(IDynamicConfigModule.class);
        assertTrue(module instanceof DynamicConfigModule);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s and idles the main looper each round so posted callbacks run. It
        // stops as soon as a non-empty config arrives; if it times out, the assertions below fail.
        while ((module.getConfig() == null || module.getConfig().getAllConfigs().isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The app's own entry over the shared "*" entry.
        assertEquals("1", module.getString("hyadr_enable_http_gzip", null));
        // The value 2 is read as an int from the config's value.
        assertEquals(2, module.getInt("hyadr_volley_threadpoll_size", 0));
        // A key the config lacks returns the caller's default.
        assertEquals("none", module.getString("no_such_key", "none"));

        // A debug build with a local config takes it on a query; an immediate query then takes
        // the config center's answer again.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Method arkInit = ArkValue.class.getDeclaredMethod("init", Application.class, boolean.class);
        arkInit.setAccessible(true);
        arkInit.invoke(null, app, false);
        // The local config is JSON that sets the pool size key to 7.
        Config.getInstance(app).setString("local_dynamic_config", "{\"hyadr_volley_threadpoll_size\":\"7\"}");
        ((DynamicConfigModule) module).query();
        waitForInt(module, "hyadr_volley_threadpoll_size", 7);
        assertEquals(7, module.getInt("hyadr_volley_threadpoll_size", 0));
        module.queryImmediately();
        // An immediate query brings back the server's value of 2.
        waitForInt(module, "hyadr_volley_threadpoll_size", 2);
        assertEquals(2, module.getInt("hyadr_volley_threadpoll_size", 0));
    }

    /**
     * Same polling as above: for up to 10 s, idles the main looper every 20 ms until the key reads
     * the value. On timeout it returns without failing and leaves the check to the caller.
     */
    private static void waitForInt(IDynamicConfigModule module, String key, int value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (module.getInt(key, 0) != value && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
