/*
 * Starts the app up to its first started activity and waits until NS serves NSNetUtilApi. It then
 * checks the request link's state and address, the cloud-game link's down state, the listener
 * bookkeeping and the synced clock. The request link's address is compared with BackendServer's
 * host and port, which ReturningUserApp stored as the signal proxy setting before the app started.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * After the start's signal init, the links' state and the synced clock are served through NS: the
 * request link runs to the signal proxy (the backend), the cloud-game link is down, and a state
 * listener is kept once per link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "start.signallink")
public class SignalLinkStateStartTest {
    @Test
    public void linkStateAndClockAreServedOnceTheSignalIsInitialised() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);
        BackendServer backend = BackendServer.running();
        // NS is set up on the app's own threads during the start, so the test polls for it instead
        // of reading it right away.
        NSNetUtilApi netUtil = StartDriver.waitFor(() -> NS.isInitialized(NSNetUtilApi.class) ? NS.get(NSNetUtilApi.class) : null);

        assertTrue(netUtil.isLongLinkConnected(LinkType.LinkTypeId.DEF_REQUEST_LONG_LINK));
        // A connected link reports status 1 here and a down link 0, as the two getLinkStatus
        // checks expect.
        assertEquals(1, netUtil.getLinkStatus(LinkType.LinkTypeId.DEF_REQUEST_LONG_LINK));
        NSNetUtilApi.SignalLinkInfo info = netUtil.getLinkInfo(LinkType.DEF_REQUEST_LONG_LINK);
        assertEquals(backend.host(), info.ip);
        assertEquals(backend.port(), info.port);
        assertFalse(netUtil.isLongLinkConnected(LinkType.CLOUD_GAME_LONG_LINK));
        assertEquals(0, netUtil.getLinkStatus(LinkType.LinkTypeId.CLOUD_GAME_LONG_LINK));
        assertNull(netUtil.getLinkInfo(LinkType.CLOUD_GAME_LONG_LINK));

        NSNetUtilApi.LinkStatusInfoListener listener = (type, connected, linkInfo) -> { };
        assertTrue(netUtil.addConnStateChangeListener(LinkType.CLOUD_GAME_LONG_LINK, listener));
        // Adding the same listener to the same link again returns false, and removing it from a
        // link it was never added to returns false as well.
        assertFalse(netUtil.addConnStateChangeListener(LinkType.CLOUD_GAME_LONG_LINK, listener));
        assertTrue(netUtil.removeConnStateChangeListener(LinkType.CLOUD_GAME_LONG_LINK, listener));
        assertFalse(netUtil.removeConnStateChangeListener(LinkType.DEF_PUSH_LONG_LINK, listener));

        long now = System.currentTimeMillis();
        // The synced epoch time must be within five seconds of the JVM's clock.
        assertTrue(Math.abs(NS.get(NSTimeSyncApi.class).getEpochTime() - now) < 5_000);
    }
}
