/*
 * Starts the service center with FigServiceRegister under Robolectric and drives the sign-task
 * component three ways: the whole chain, the route to the task page, and two panels asked for one
 * after the other. TaskChain.INSTANCE is a shared singleton, so its task list and resume activity
 * carry over between tests; the panel test resets it first. Each test idles the main looper so
 * queued main-thread work runs before its checks.
 */
package com.dallevex.fig.signtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.fig.signtask.abstask.TaskChain;
import com.dallevex.fig.signtask.api.ISignTaskComponent;
import com.dallevex.fig.signtask.impl.SignTaskModule;
import com.dallevex.fig.signtask.ui.FigPresentationFragment;
import com.dallevex.fig.signtask.ui.FigQueueSpeedFragment;
import com.dallevex.fig.signtask.ui.FigSignTaskActivity;
import androidx.fragment.app.FragmentActivity;
import com.dallevex.fig.router.RouterGlobalErrorCallback;
import com.dallevex.fig.launch.WebConfigInitAction;
import com.draviria.krouter.KRouter;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The sign-task chain the home screen starts: the service resolves to the real module, and for a
 * logged-out user the daily-login, newcomer and buffer tasks each end at once and the day's
 * sign-in ends when its request fails, so the chain finishes and can be started again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignTaskChainTest {

    /**
     * Initialises ServiceCenter with the shared config and provider and a quiet IEnv: not a
     * snapshot, and logs dropped. It then registers FigServiceRegister so getService can resolve
     * ISignTaskComponent. All three tests call it first, and the two that need the application use
     * its return value.
     */
    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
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
        return app;
    }

    @Test
    public void aLoggedOutChainRunsToItsEndAndCanStartAgain() {
        start();
        ISignTaskComponent component = ServiceCenter.getService(ISignTaskComponent.class);
        assertTrue(component.getModule() instanceof SignTaskModule);

        // The chain's tasks finish later on the main looper, which the loop below keeps idling.
        component.getModule().executeTaskChain(false, new ArrayList<>());
        // the day's sign-in asks the server; the chain ends when that request fails
        long end = System.currentTimeMillis() + 20_000;
        // Each pass idles once, and do-while makes sure at least one idle runs. The loop stops
        // when getMTasks is empty or 20 seconds of wall time have passed, so a stuck chain fails
        // the assertion below instead of hanging.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!TaskChain.INSTANCE.getMTasks().isEmpty() && System.currentTimeMillis() < end);

        assertTrue(TaskChain.INSTANCE.getMTasks().isEmpty());
        // Read only after the task list is empty; false here means no run is still marked as
        // active.
        assertFalse(TaskChain.INSTANCE.isRunningAndSwap());
    }

    @Test
    public void theTaskCenterOpensTheTaskPageInItsWebFragment() {
        Application app = start();
        KRouter.getInstance().setGlobalErrorCallback(new RouterGlobalErrorCallback()).init(app);
        // The web setup the app runs at launch is run by hand here, before the task activity
        // builds its web fragment.
        new WebConfigInitAction().run();

        KRouter.build("figsign/signtask").navigate(app);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FigSignTaskActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a Robolectric build of FigSignTaskActivity, so the
        // activity sees the router's extras; setup() takes it through create, start and resume.
        FigSignTaskActivity activity = Robolectric.buildActivity(FigSignTaskActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's url is FigSignTaskActivity.URL followed by "&ua=" and more, so a prefix
        // check is used rather than equality.
        assertTrue(activity.mWebFragment.getUrl().startsWith(FigSignTaskActivity.URL + "&ua="));
    }

    @Test
    public void aSecondPanelWaitsUntilTheFirstIsHidden() {
        start();
        // reset clears whatever the singleton chain still holds, since other tests in this class
        // use the same instance.
        TaskChain.INSTANCE.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The app's lifecycle callbacks fill these; the test's plain application has none.
        TaskChain.INSTANCE.setMResumeActivity(activity);
        BaseApp.gStack.add(activity);
        ISignTaskComponent component = ServiceCenter.getService(ISignTaskComponent.class);

        // Both panels are asked for before the looper runs; only the presentation panel may be
        // added then, and the queue-speed panel must wait.
        component.getUi().showPresentationPanel();
        component.getUi().showQueueSpeedPanel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FigPresentationFragment.TAG) != null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FigQueueSpeedFragment.TAG));

        // Hiding the first panel is what lets the waiting queue-speed panel be added on the next
        // idle.
        component.getUi().hidePresentationPanel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FigPresentationFragment.TAG));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(FigQueueSpeedFragment.TAG) != null);
        // gStack is a static field and outlives this test, so the activity is taken off again.
        BaseApp.gStack.remove(activity);
    }
}
