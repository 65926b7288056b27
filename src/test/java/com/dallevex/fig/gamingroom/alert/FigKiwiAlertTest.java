/*
 * Shows a FigKiwiAlert, built with a message and two buttons, over a bare Robolectric activity and
 * checks which layout blocks it picks. It also checks that each two-button choice hands its
 * DialogInterface code to the listener and dismisses the alert. Destroying the host activity,
 * whether finished first or not, dismisses the alert without reporting a click. Each test gets a
 * fresh resumed activity and an empty click list.
 */
package com.dallevex.fig.gamingroom.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The two-button alert as SplashActivity.navigateToAppSetting builds it over an activity. */
@RunWith(RobolectricTestRunner.class)
public class FigKiwiAlertTest {

    /**
     * The host activity's controller, already set up (created, started and resumed) before each
     * test.
     */
    private ActivityController<Activity> controller;
    /**
     * Collects the `which` code of each click in order; a new list is made for every test
     * instance.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The lifecycle manager's context is static and can outlive a single test, so init runs
        // only while it is still null.
        if (FigLifecycleManager.mContext == null) {
            // what the start-up's FigGamingRoomComponent.init does
            FigLifecycleManager.INSTANCE.init(app, false, false);
        }
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    private FigKiwiAlert showAlert() {
        FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(controller.get());
        builder.setMessage("需要权限");
        builder.setPositive("去设置");
        builder.setNegative("退出");
        // Every button reports through this one listener, which only records the code.
        builder.setClickListener((dialog, which) -> clicks.add(which));
        return builder.show();
    }

    @Test
    public void buttonsReportTheirChoiceAndCloseTheAlert() {
        FigKiwiAlert alert = showAlert();
        assertTrue(alert.isShowing());
        // a lone message goes to the single block, and two texts pick the two-button row
        assertEquals("需要权限", alert.mTitle1.getText().toString());
        // With two button texts, only the two-button row is visible and the one- and three-button
        // rows stay gone.
        assertEquals(View.VISIBLE, alert.mBtn2.getVisibility());
        assertEquals(View.GONE, alert.mBtn1.getVisibility());
        assertEquals(View.GONE, alert.mBtn3.getVisibility());

        // The negative button must both close the alert and report BUTTON_NEGATIVE.
        alert.mButtonNegative2.performClick();
        assertFalse(alert.isShowing());

        // A second alert over the same still-running activity, showing that the first one's
        // dismissal did not affect its host.
        FigKiwiAlert second = showAlert();
        second.mButtonPositive2.performClick();
        assertFalse(second.isShowing());
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void destroyingItsActivityClosesTheAlert() {
        FigKiwiAlert alert = showAlert();
        // No button was pressed, so the alert is closed by the destroy alone and the click list
        // stays empty.
        controller.pause().stop().destroy();
        assertFalse(alert.isShowing());
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void finishingItsActivityClosesTheAlert() {
        FigKiwiAlert alert = showAlert();
        // the screen is left with the alert still up
        controller.get().finish();
        controller.pause().stop().destroy();
        assertFalse(alert.isShowing());
    }
}
