package com.dallevex.fig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.interactive.board.FigKeyBoardView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Two keys of a new key scheme merged into one group key (Knight Quest, a phone held sideways): the
 * menu → 添加 → 添加按键 adds Q and W from the editor's keyboard (W a little below and right of Q,
 * above it); 组合键 shows the group bar in place of the editor's bar, whose 合并 stays off until
 * both keys are touched, then merges them into one 组合键 control, and the editor's bar comes back.
 * A finger drives it all.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.scheme")
public class GroupControlMergeTest {

    @Test
    public void twoKeysAreMergedIntoOneGroupKey() {
        FigGamingRoomActivity room = StartDriver.openSchemeEditor(StartDriver.startApp(1L << 30));
        View screen = room.getWindow().getDecorView();
        FigKeyBoardView keys = StartDriver.openAddBoard(room);
        StartDriver.tapKey(keys, "Q");
        StartDriver.tapKey(keys, "W");
        View controls = room.findViewById(R.id.interaction_sub_view);

        StartDriver.tapText(screen, "组合键");
        View merge = StartDriver.waitFor(() -> {
            StartDriver.settle();
            return StartDriver.shownView(screen, "合并");
        });
        assertFalse(StartDriver.shownTexts(screen).contains("添加按键"));
        StartDriver.tapText(controls, "W");
        assertFalse(merge.isEnabled());
        StartDriver.tapText(controls, "Q");
        assertTrue(merge.isEnabled());
        StartDriver.tap(merge);

        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return StartDriver.shownView(screen, "添加按键");
        });
        assertNull(StartDriver.shownView(controls, "Q"));
        assertNull(StartDriver.shownView(controls, "W"));
        assertTrue(StartDriver.shownTexts(controls).contains("组合键"));
    }
}
