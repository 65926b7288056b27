package com.dallevex.fig.discovery.lan.nsd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.nsd.NsdManager;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Looking for other devices' services on the LAN through the system's NSD. */
@RunWith(RobolectricTestRunner.class)
public class FigNsdDiscoveryTest {

    @Test
    public void aRefusedStartLeavesDiscoveryFreeToStartAgain() {
        // what the start-up's FigGamingRoomComponent.init does
        FigLifecycleManager.INSTANCE.init(RuntimeEnvironment.getApplication(), false, false);
        NsdManager.DiscoveryListener listener = FigNsdServiceInfoDiscovery.INSTANCE.getDiscoveryListener();

        // the system refuses the start (too many requests) and drops the listener before it says so
        listener.onStartDiscoveryFailed(FigNsdManager.SERVICE_TYPE, NsdManager.FAILURE_MAX_LIMIT);

        FigNsdServiceInfoDiscovery.INSTANCE.discoverServices();
        assertEquals(List.of(listener), shadowOf(FigNsdManager.INSTANCE.getNsdManager()).getDiscoveryListeners(FigNsdManager.SERVICE_TYPE));
    }
}
