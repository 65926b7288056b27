package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.interactive.board.FigKeyBoardView;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.duowan.HUYA.CGClientGameControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's first key scheme in a PC game that has no preset of its own (Knight Quest): the room's
 * menu → 添加 opens the editor on the game's keyboard scheme, whose bar the strip below it folds up
 * and down, two keys from the editor's keyboard
 * (W of the top letter row, then D), which show on the room, and the name "Dash", typed in the
 * editor's name field, are saved by a touch on 保存; the add board's 鼠标 tab shows the mouse board
 * alone. The scheme is listed and selected, and still is when the menu is opened again; its row's
 * edit button opens the editor on it again, where D goes out and E comes in, saved, and then 更多 →
 * 删除方案 deletes it. A finger drives the menu and the editor. The room runs on a phone held
 * sideways (780×360 dp), as a phone is held to play.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.scheme")
public class ControlSchemeFirstSaveTest {

    @Test
    public void aFirstSchemeIsSavedSelectedEditedAndDeletedByTouch() {
        Application app = StartDriver.startApp(1L << 30);
        FigGamingRoomActivity room = StartDriver.openSchemeEditor(app);
        View screen = room.getWindow().getDecorView();
        // the strip below the editor's bar folds the bar up, the strip left on screen, and back down
        View bar = room.findViewById(R.id.config_custom_view);
        View strip = room.findViewById(R.id.toggle_switcher);
        StartDriver.tap(strip);
        StartDriver.settle();
        assertEquals(strip.getHeight() - bar.getHeight(), bar.getTranslationY(), 0);
        assertTrue(strip.getHeight() > 0 && strip.getGlobalVisibleRect(new android.graphics.Rect()));
        StartDriver.tap(strip);
        StartDriver.settle();
        assertEquals(0, bar.getTranslationY(), 0);
        FigKeyBoardView keys = StartDriver.openAddBoard(room);
        StartDriver.tapKey(keys, "W");
        StartDriver.tapKey(keys, "D");
        assertTrue(StartDriver.shownTexts(screen).containsAll(List.of("W", "D")));
        // the 鼠标 tab shows the mouse board alone; 键盘 brings the keys back
        StartDriver.tapText(screen, "鼠标");
        int[] boards = {R.id.key_board_view, R.id.mouse_board_view, R.id.joystick_board_view, R.id.moba_board_view, R.id.general_board_view};
        for (int board : boards) {
            assertEquals(board == R.id.mouse_board_view, room.findViewById(board).isShown());
        }
        StartDriver.tapText(screen, "键盘");
        EditText name = room.findViewById(R.id.config_name);
        StartDriver.tap(name);
        name.setText("Dash");
        StartDriver.tap(room.findViewById(R.id.control_config_save));

        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return FigControlConfigManager.INSTANCE.getUserSelectedConfigId() > 0 ? true : null;
        });
        assertSelected(room, "Dash");
        assertEquals(List.of("W", "D"), savedKeys());

        // the menu closed and opened again still lists and selects it
        StartDriver.tap(room.findViewById(R.id.fig_setting_panel_close));
        StartDriver.settle();
        View row = assertSelected(room, "Dash");

        // its row's edit button opens the editor on it: D out, E in, saved
        StartDriver.tap(row.findViewById(R.id.fig_setting_ib));
        StartDriver.settle();
        assertEquals("Dash", name.getText().toString());
        StartDriver.tapText(screen, "D");
        StartDriver.tapText(screen, "删除按键");
        StartDriver.tapKey(StartDriver.openAddBoard(room), "E");
        StartDriver.tap(room.findViewById(R.id.control_config_save));
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return savedKeys().equals(List.of("W", "E")) ? true : null;
        });

        // and deleted there: 更多 → 删除方案 → 确定
        long scheme = FigControlConfigManager.INSTANCE.getUserSelectedConfigId();
        StartDriver.tap(assertSelected(room, "Dash").findViewById(R.id.fig_setting_ib));
        StartDriver.settle();
        StartDriver.tap(room.findViewById(R.id.control_config_more));
        View more = StartDriver.waitFor(() -> ((ShadowWindowManagerImpl) Shadow.extract(room.getWindowManager())).getViews().stream()
                .filter(v -> v.findViewById(R.id.popup_edit_delete_layout) != null && v.isShown()).findFirst().orElse(null));
        StartDriver.tapText(more, "删除方案");
        StartDriver.tapText(StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null), "确定");
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return FigControlConfigManager.INSTANCE.getSelectedControlConfig(scheme).lConfigId != scheme ? true : null;
        });
        openOperationPage(room);
        StartDriver.settle();
        assertFalse(StartDriver.shownTexts(room.findViewById(R.id.fig_setting_panel_control_rv)).contains("Dash"));
    }

    /** The names of the keys the selected scheme keeps. */
    private static List<String> savedKeys() {
        List<String> keys = new ArrayList<>();
        for (CGClientGameControl control : FigControlConfigManager.INSTANCE.getSelectedControlConfig(
                FigControlConfigManager.INSTANCE.getUserSelectedConfigId()).vControl) {
            keys.add(control.sDefaultText);
        }
        return keys;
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

    /** Waits until the menu's scheme list shows the named scheme as the selected one; its row. */
    private static View assertSelected(FigGamingRoomActivity room, String scheme) {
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
        return row;
    }
}
