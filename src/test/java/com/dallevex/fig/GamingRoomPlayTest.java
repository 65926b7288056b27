package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A game with no queue started from its detail page: the backend stand-in connects a room on its
 * cloud-machine stand-in, the room measures the line, logs in and asks for the stream, the player
 * starts, and the gaming room reaches play; 我知道了 ends the menu's first guide, the tips' two
 * buttons each do their job, the floating ball opens the menu at a touch, and a picture-quality
 * change in it reaches the machine and is confirmed in a toast.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.play")
public class GamingRoomPlayTest {

    @Test
    public void aGameWithNoQueueReachesPlayAndTakesAPictureQualityChange() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "dave");
        StartDriver.startGameFromDetailPage(app, "com.figstub.drift", "Drift Kings");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
        assertTrue(machine.isOpen(roomId));
        int bitrate = machine.bitrate(roomId);
        assertTrue(bitrate > 0);

        // a first room's menu guide ends at a tap on 我知道了 (its later pages end the same way)
        View window = room.getWindow().getDecorView();
        StartDriver.tapText(window, "我知道了");
        for (View more; (more = StartDriver.shownView(window, "我知道了")) != null; ) {
            StartDriver.tap(more);
        }
        // the tips: 不再提示 drops the first tip for good and the next one follows; 知道了 hides it
        StartDriver.tapText(window, "不再提示");
        StartDriver.waitFor(() -> StartDriver.shownView(window, "挂机时游戏在云端继续运行"));
        StartDriver.tapText(window, "知道了");
        assertFalse(StartDriver.shownTexts(window).contains("挂机时游戏在云端继续运行"));
        assertFalse(FigGamingDescConfig.INSTANCE.isNeedShowGamingDesc("可在菜单中切换画质"));
        assertTrue(FigGamingDescConfig.INSTANCE.isNeedShowGamingDesc("挂机时游戏在云端继续运行"));

        StartDriver.tap(room.findViewById(R.id.floating_outer_view));
        assertEquals(View.VISIBLE, room.findViewById(R.id.fig_setting_panel).getVisibility());
        ViewGroup qualities = StartDriver.waitFor(() -> (ViewGroup) room.findViewById(R.id.fig_picture_quality_config_ll));
        View other = null;
        String label = null;
        for (int i = 0; i < qualities.getChildCount() && other == null; i++) {
            View item = qualities.getChildAt(i);
            label = ((TextView) item.findViewById(R.id.fig_pic_bitrate_item_tv)).getText().toString();
            // the members' tier opens the membership offer instead
            other = item.isSelected() || label.equals("蓝光") ? null : item;
        }
        other.performClick();
        StartDriver.waitFor(() -> machine.bitrate(roomId) != bitrate ? true : null);
        assertNotEquals(bitrate, machine.bitrate(roomId));
        assertTrue(StartDriver.toastShown(app, "已切换为" + label));
    }
}
