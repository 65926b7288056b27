/*
 * Boots the app, registers a LiveRoom listener with ArkUtils, then calls agree2G3GLiveRoom on the
 * free-flow module taken from ServiceCenter. The consent flag must go from false to true, and
 * exactly one Agree2G3GLiveRoomEvent must reach the listener.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.event.Agree2G3GLiveRoomEvent;
import com.duowan.kiwi.freeflow.impl.FreeFlowModule;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mobile-network dialog's "go on" asks the free-flow service to let the live room play on
 * 2G/3G: the service records the consent and announces it to the live room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.freeflow")
public class FreeFlowAgreeTest {

    /**
     * Collects each Agree2G3GLiveRoomEvent it is handed; the list is copy-on-write, so an event
     * added from another thread can be counted while the test reads the list.
     */
    public static class LiveRoom {
        final List<Agree2G3GLiveRoomEvent> heard = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onAgree(Agree2G3GLiveRoomEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void agreeingToPlayOnMobileDataIsRecordedAndAnnounced() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);
        LiveRoom liveRoom = new LiveRoom();
        // The listener is registered before agreeing: an event posted before registration would
        // not reach it, and the count would stay 0.
        ArkUtils.register(liveRoom);

        FreeFlowModule freeFlow = (FreeFlowModule) ServiceCenter.getService(IFreeFlowModule.class);
        // Checking false first shows that the flag was set by this call and was not already set.
        assertFalse(freeFlow.is2G3GAgreeLiveRoom());
        freeFlow.agree2G3GLiveRoom();

        assertTrue(freeFlow.is2G3GAgreeLiveRoom());
        assertEquals(1, liveRoom.heard.size());
    }
}
