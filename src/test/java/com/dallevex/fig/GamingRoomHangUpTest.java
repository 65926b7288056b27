package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Menu → 挂机 in a PC game: a chosen duration is started (the cloud machine answers the host
 * keep-alive, the backend keeps the hang-up), and on return to the room the tab shows the hang-up
 * running with its time left.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.hangup")
public class GamingRoomHangUpTest {

    @Test
    public void aStartedHangUpShowsItsTimeLeftOnReturn() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "hana");
        StartDriver.startGameFromDetailPage(app, "com.figstub.knight", "Knight Quest");
        ActivityController<FigGamingRoomActivity> controller = StartDriver.openGamingRoom(app);
        FigGamingRoomActivity room = controller.get();
        StartDriver.settle();
        room.findViewById(R.id.floating_outer_view).performClick();
        StartDriver.settle();
        View panel = room.findViewById(R.id.fig_setting_panel);
        tap(panel, app.getString(R.string.fig_setting_panel_handing_title));
        StartDriver.settle();
        // the backend gives an hour to hang up: half the slider is 35 minutes
        StartDriver.waitFor(() -> textOf(panel, app.getString(R.string.fig_hand_up_start)));
        ((SeekBar) panel.findViewById(R.id.control_time_seek_bar)).setProgress(50);
        assertEquals("35", ((TextView) panel.findViewById(R.id.tv_minute_set)).getText().toString());
        tap(panel, app.getString(R.string.fig_hand_up_start));
        assertTrue(StartDriver.toastShown(app, "设置挂机成功"));

        controller.pause().resume();
        StartDriver.waitFor(() -> textOf(panel, app.getString(R.string.fig_hand_up_stop)));
        assertTrue(StartDriver.shownTexts(panel).contains(app.getString(R.string.fig_handing_up_time_remain_title)));
        assertEquals("0", ((TextView) panel.findViewById(R.id.tv_hour_set)).getText().toString());
        int minutes = Integer.parseInt(((TextView) panel.findViewById(R.id.tv_minute_set)).getText().toString());
        assertTrue("minutes left " + minutes, minutes == 34 || minutes == 35);
    }

    /** The shown text view under root with this text, or null. */
    private static TextView textOf(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textOf(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger does: through its nearest clickable view. */
    private static void tap(View root, String text) {
        View view = StartDriver.waitFor(() -> textOf(root, text));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        StartDriver.settle();
    }
}
