/*
 * Checks what the application proxy sets up once the app has launched, using a plain activity as
 * the caller. The home route must open the same component as the launch did. The log level must
 * become 3, and every registered service must resolve to an instance of its implementation class.
 * The home kill event must start the task-clearing activity, finish the open activity and store
 * foreGround as false.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.fig.home.FigHomeEvent;
import com.dallevex.fig.util.ClearTasktivity;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceAutoRegisterHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRouter;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLogMgr;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * What FigApplicationProxy wires up at the start: the home page's route, the log level that the
 * config center's answer sets through the event bus (the backend stand-in gives 3), each
 * registered service resolving to its implementation, and the home page's "kill app" event.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.proxy")
public class ProxyEventsTest {

    @Test
    public void theProxyRoutesHomeSetsTheLogLevelResolvesServicesAndLeavesOnTheKillEvent() throws ClassNotFoundException {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        // A bare activity serves as the navigation context and as the screen the kill event has to
        // finish.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        KRouter.build("main/homepage").navigate(activity);
        assertEquals(home.getComponent(), StartDriver.waitForStartedActivity(app).getComponent());

        // Polls until the config answer has set the log level to 3; the value returned on success
        // is the 3 compared here.
        assertEquals(Integer.valueOf(3), StartDriver.waitFor(() -> KLogMgr.getLogLevel() == 3 ? 3 : null));

        // The auto map is copied before putAll so the helper's map is not written into. Declared
        // services with the same interface name replace the auto entries.
        Map<String, String> services = new HashMap<>(new ServiceAutoRegisterHelper().getAutoServicesMap());
        services.putAll(new FigServiceRegister().getDeclaredServices());
        for (Map.Entry<String, String> service : services.entrySet()) {
            // A name that does not load throws ClassNotFoundException and errors the test, which
            // is why the method declares it.
            Class<?> implementation = Class.forName(service.getValue());
            // Keys are interface class names; the key is the failure message, so a failing service
            // is named.
            assertTrue(service.getKey(), implementation.isInstance(ServiceCenter.getService(Class.forName(service.getKey()))));
        }

        ArkUtils.send(new FigHomeEvent.FigHomeKillApp());
        Intent clear = StartDriver.waitForStartedActivity(app);
        assertEquals(ClearTasktivity.class.getName(), clear.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default true means a missing foreGround entry also fails the check.
        assertFalse(Config.getInstance(app).getBoolean("foreGround", true));
    }
}
