package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A combo in a new key scheme (Knight Quest, a phone held sideways): the room's menu → 添加 → 连招
 * opens the combo editor; its mouse buttons 左键 and 右键 fill the first two steps, a touch on the
 * first step's delay (20ms) opens the delay input, and its + and − change that delay by 10 ms a
 * touch, as the step then shows. A finger drives it all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.scheme")
public class ControlComboDelayStepTest {

    @Test
    public void plusAndMinusChangeTheDelayOfAComboStep() {
        FigGamingRoomActivity room = StartDriver.openSchemeEditor(StartDriver.startApp(1L << 30));
        View screen = room.getWindow().getDecorView();
        StartDriver.tapText(screen, "连招");
        View combo = room.findViewById(R.id.combo_edit_panel);
        StartDriver.tapText(combo, "左键");
        StartDriver.tapText(combo, "右键");
        StartDriver.tapText(combo, "20ms");

        EditText delay = room.findViewById(R.id.input_view);
        assertEquals("20", delay.getText().toString());
        StartDriver.tapText(combo, "+");
        assertEquals("30", delay.getText().toString());
        assertTrue(StartDriver.shownTexts(combo).contains("30ms"));
        StartDriver.tapText(combo, "−");
        StartDriver.tapText(combo, "−");
        assertEquals("10", delay.getText().toString());
        assertTrue(StartDriver.shownTexts(combo).contains("10ms"));
    }
}
