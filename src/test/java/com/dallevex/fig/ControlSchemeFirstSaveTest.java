package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.FigControlConfigManager;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.interactive.board.FigKeyBoardView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A user's first key scheme in a PC game that has no preset of its own (Knight Quest): the room's
 * menu → 添加 opens the editor on the game's keyboard scheme, one key from the editor's keyboard and
 * the name "Dash", typed in the editor's name field, are saved by a touch on 保存; the scheme is
 * listed and selected, and still is when the menu is opened again. A finger drives the menu and
 * the editor. The room runs on a landscape phone screen, as a phone is held to play (the
 * editor's keyboard finds no key under a finger on a narrow portrait one).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.scheme")
public class ControlSchemeFirstSaveTest {

    @Test
    public void aFirstSchemeWithOneKeyIsSavedSelectedAndKept() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "hal");
        StartDriver.startGameFromDetailPage(app, "com.figstub.knight", "Knight Quest");
        RuntimeEnvironment.setQualifiers("w731dp-h411dp-land");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();

        // the first room's guide ends at a touch on each of its 我知道了
        View screen = room.getWindow().getDecorView();
        StartDriver.endRoomGuide(screen);
        View add = openOperationPage(room).findViewById(R.id.fig_setting_panel_add_tv);
        assertEquals("添加", ((TextView) add).getText().toString());
        StartDriver.tap(add);
        StartDriver.settle();
        StartDriver.tap(room.findViewById(R.id.add_control));
        StartDriver.settle();
        FigKeyBoardView keys = StartDriver.waitFor(() -> {
            StartDriver.settle();
            FigKeyBoardView view = room.findViewById(R.id.key_board_view);
            return view.isShown() && view.getKeyboard() != null ? view : null;
        });
        tapKey(keys, "Q");
        StartDriver.settle();
        EditText name = room.findViewById(R.id.config_name);
        StartDriver.tap(name);
        name.setText("Dash");
        StartDriver.tap(room.findViewById(R.id.control_config_save));

        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return FigControlConfigManager.INSTANCE.getUserSelectedConfigId() > 0 ? true : null;
        });
        assertSelected(room, "Dash");

        // the menu closed and opened again still lists and selects it
        StartDriver.tap(room.findViewById(R.id.fig_setting_panel_close));
        StartDriver.settle();
        assertSelected(room, "Dash");
        assertEquals(1, FigControlConfigManager.INSTANCE.getSelectedControlConfig(
                FigControlConfigManager.INSTANCE.getUserSelectedConfigId()).vControl.size());
    }

    /** Opens the room's menu on its first page (操作) and returns that page. */
    private static View openOperationPage(FigGamingRoomActivity room) {
        StartDriver.settle();
        StartDriver.tap(room.findViewById(R.id.floating_outer_view));
        return StartDriver.waitFor(() -> {
            StartDriver.settle();
            View page = room.findViewById(R.id.fig_setting_panel_add_tv);
            return page != null && page.isShown() ? page.getRootView() : null;
        });
    }

    /** Waits until the menu's scheme list shows the named scheme as the selected one. */
    private static void assertSelected(FigGamingRoomActivity room, String scheme) {
        openOperationPage(room);
        View row = StartDriver.waitFor(() -> {
            StartDriver.settle();
            ViewGroup list = room.findViewById(R.id.fig_setting_panel_control_rv);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartDriver.shownTexts(list.getChildAt(i)).contains(scheme)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        assertTrue(row.isSelected());
    }

    /** Touches the editor keyboard's key with this label where it is drawn. */
    private static void tapKey(FigKeyBoardView keys, String label) {
        for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                float x = keys.getPaddingLeft() + key.x + key.width / 2f;
                float y = keys.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keys.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
