/*
 * Checks that Launcher holds Normal tasks until Important ones finish, then reports AllDone. The
 * Important task blocks on importantGate. The Normal task gets up to 300 ms to run early. Then the
 * gate opens, and the test waits for AllDone before it checks the order in which the two tasks
 * ran.
 */
package com.duowan.ark.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherTest {

    @Test
    public void heldNormalTasksWaitForImportantWorkAndThenAllDoneFires() throws Exception {
        Launcher launcher = Launcher.getInstance();
        launcher.init();
        // A copy-on-write list, so entries the task threads add are seen by the test thread.
        List<String> order = new CopyOnWriteArrayList<>();
        CountDownLatch importantGate = new CountDownLatch(1);
        CountDownLatch normalRan = new CountDownLatch(1);
        CountDownLatch allDone = new CountDownLatch(1);
        StateChangeListener listener = state -> {
            if (state == StateChangeListener.State.AllDone) {
                allDone.countDown();
            }
        };
        launcher.setStateChangeListener(listener);
        launcher.postRunnable(() -> {
            try {
                // The wait times out after 5 s, so a gate that never opens can't hang the test.
                importantGate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            order.add("important");
        }, LaunchType.Important);
        launcher.postRunnable(() -> {
            order.add("normal");
            normalRan.countDown();
        }, LaunchType.Normal);

        launcher.postFinish();
        // Gives the Normal task a chance to run early; if it ran while Important was still
        // blocked, order would begin with "normal".
        normalRan.await(300, TimeUnit.MILLISECONDS);
        importantGate.countDown();

        // AllDone must fire once both tasks finish after postFinish, within 5 s.
        assertTrue(allDone.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("important", "normal"), order);
    }
}
