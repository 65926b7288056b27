/*
 * Checks the ArkUtils event bus and crashIfDebug. Receiver records each String posted on the bus.
 * Registering it twice and unregistering it once must give one delivery before the unregister and
 * none after. An object with no @Subscribe methods can be registered without error, and
 * crashIfDebug only logs when the build is not debuggable.
 */
package com.duowan.ark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkUtilsTest {

    public static class Receiver {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onText(String text) {
            received.add(text);
        }
    }

    @Test
    public void sendReachesRegisteredSubscribersOnly() {
        Receiver receiver = new Receiver();
        ArkUtils.register(receiver);
        // The second register must not add a second subscription, or "hello" would be recorded
        // twice.
        ArkUtils.register(receiver);
        ArkUtils.send("hello");
        ArkUtils.unregister(receiver);
        // This is sent after unregister, so it must not be recorded.
        ArkUtils.send("gone");
        assertEquals(1, receiver.received.size());
        assertEquals("hello", receiver.received.get(0));
    }

    @Test
    public void registeringAnObjectWithoutSubscribersIsHarmless() {
        ArkUtils.register(new Object());
        ArkUtils.send("nobody listens");
    }

    @Test
    public void crashIfDebugOnlyLogsInAReleaseBuild() {
        try {
            ArkUtils.crashIfDebug("bad state %s", "x");
            ArkUtils.crashIfDebug(new IllegalStateException("e"), "bad state");
        } catch (RuntimeException e) {
            fail("a non-debuggable build must not crash: " + e);
        }
        // Confirms the run is a non-debuggable build, which is what gives the no-crash check its
        // meaning.
        assertTrue(!ArkValue.debuggable());
    }
}
