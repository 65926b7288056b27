/*
 * Starts the app with FigApplicationProxy.minRomSpace as its storage figure, then checks that the
 * first activity started is FigAppErrorActivity and that FigConfigUtil reports the app disabled.
 * The error screen's latest dialog must show exactly the title, description and ok strings, in
 * that order. A click on its positive button must end the process with status 0, as captured by
 * StartDriver.exitStatusOf.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.dallevex.fig.util.FigConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * With too little free storage the app disables itself and shows FigAppErrorActivity, whose 确定
 * ends the app with status 0.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "start.lowstorage")
public class LowStorageStartTest {

    @Test
    public void tooLittleStorageShowsTheErrorScreenWhoseOkEndsTheApp() {
        Application app = StartDriver.startApp(FigApplicationProxy.minRomSpace);

        Intent error = StartDriver.waitForStartedActivity(app);
        assertEquals(FigAppErrorActivity.class.getName(), error.getComponent().getClassName());
        assertFalse(FigConfigUtil.isEnabled());

        Robolectric.buildActivity(FigAppErrorActivity.class, error).setup();
        Dialog alert = ShadowDialog.getLatestDialog();
        // assertEquals compares the lists in order, so an extra, missing or reordered text fails
        // the check.
        assertEquals(StartDriver.shownTexts(alert.getWindow().getDecorView()),
                java.util.Arrays.asList(app.getString(R.string.romspace_title), app.getString(R.string.romspace_desc),
                        app.getString(R.string.kw_ok)));

        // The cast reaches the dialog's positive button field. The click runs inside exitStatusOf,
        // which returns the status the click ended the app with.
        com.dallevex.fig.gamingroom.alert.FigKiwiAlert dialog = (com.dallevex.fig.gamingroom.alert.FigKiwiAlert) alert;
        assertEquals(Integer.valueOf(0), StartDriver.exitStatusOf(dialog.mButtonPositive1::performClick));
    }
}
