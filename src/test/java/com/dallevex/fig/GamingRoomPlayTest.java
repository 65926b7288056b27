package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.gamedesc.FigGamingDescConfig;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import backend.BackendData;
import backend.BackendServer;
import backend.CloudMachine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game with no queue started from its detail page: the backend stand-in connects a room on its
 * cloud-machine stand-in, the room measures the line, logs in and asks for the stream, the player
 * starts, and the gaming room, sideways, reaches play; its first guide ends by touch and the menu
 * opens on 画面, where a non-member's 蓝光 brings the members' offer over the menu (开通会员 opens the
 * offer, 放弃 closes it), and a picture-quality change reaches the machine and is confirmed in a
 * toast; 挂机 opens its page and 退出游戏 quits the game. The tips' two buttons each do their job. A
 * finger drives the menu.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "room.play")
public class GamingRoomPlayTest {

    @Test
    public void aGameWithNoQueueReachesPlayAndTakesAPictureQualityChange() {
        Application app = StartDriver.startApp(1L << 30);
        // dave (uid 2) plays as a non-member: his members' term has ended
        BackendData data = BackendServer.running().data();
        JsonObject payUsers = data.object("payUsers");
        payUsers.getAsJsonObject("2").addProperty("vipExpireTimestamp", 1600000000L);
        data.put("payUsers", payUsers);
        StartDriver.signedInHome(app, "dave");
        StartDriver.startGameFromDetailPage(app, "com.figstub.drift", "Drift Kings");
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        FigGamingRoomActivity room = StartDriver.openGamingRoom(app).get();
        String roomId = GameConnectManager.INSTANCE.getRoomId();
        CloudMachine machine = BackendServer.running().machine();
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
        assertTrue(machine.isOpen(roomId));
        int bitrate = machine.bitrate(roomId);
        assertTrue(bitrate > 0);

        // the first room's guide shows its three pages and ends at a touch on each 我知道了
        View screen = room.getWindow().getDecorView();
        assertEquals(3, StartDriver.endRoomGuide(screen));
        // the tips: 不再提示 drops the first tip for good and the next one follows; 知道了 hides it
        StartDriver.tapText(screen, "不再提示");
        StartDriver.waitFor(() -> StartDriver.shownView(screen, "挂机时游戏在云端继续运行"));
        StartDriver.tapText(screen, "知道了");
        assertFalse(StartDriver.shownTexts(screen).contains("挂机时游戏在云端继续运行"));
        assertFalse(FigGamingDescConfig.INSTANCE.isNeedShowGamingDesc("可在菜单中切换画质"));
        assertTrue(FigGamingDescConfig.INSTANCE.isNeedShowGamingDesc("挂机时游戏在云端继续运行"));
        StartDriver.settle();
        StartDriver.tap(room.findViewById(R.id.floating_outer_view));
        StartDriver.settle();
        View menu = room.findViewById(R.id.fig_setting_panel);
        assertEquals(View.VISIBLE, menu.getVisibility());
        StartDriver.tapText(room.findViewById(R.id.fig_setting_panel_tag_rv), "画面");
        ViewGroup qualities = StartDriver.waitFor(() -> (ViewGroup) room.findViewById(R.id.fig_picture_quality_config_ll));

        // a non-member's 蓝光 brings the members' offer over the menu: 开通会员 opens the offer
        StartDriver.tapText(qualities, "蓝光");
        StartDriver.tapText(screen, "开通会员");
        KiwiAlert offer = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof KiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (KiwiAlert) ShadowDialog.getLatestDialog() : null);
        View offerScreen = offer.getWindow().getDecorView();
        assertTrue(StartDriver.shownTexts(offerScreen).contains("充值已关闭"));
        StartDriver.tapText(offerScreen, "我知道了");
        // and 放弃 closes it, the menu left open
        StartDriver.tapText(qualities, "蓝光");
        StartDriver.tapText(screen, "放弃");
        StartDriver.settle();
        assertEquals(null, StartDriver.shownView(screen, "放弃"));
        assertTrue(menu.isShown());
        View other = null;
        String label = null;
        for (int i = 0; i < qualities.getChildCount() && other == null; i++) {
            View item = qualities.getChildAt(i);
            label = ((TextView) item.findViewById(R.id.fig_pic_bitrate_item_tv)).getText().toString();
            // the members' tier opens the membership offer instead
            other = item.isSelected() || label.equals("蓝光") ? null : item;
        }
        StartDriver.tap(other);
        StartDriver.waitFor(() -> machine.bitrate(roomId) != bitrate ? true : null);
        assertNotEquals(bitrate, machine.bitrate(roomId));
        assertTrue(StartDriver.toastShown(app, "已切换为" + label));

        // 挂机 opens its page at a tap, and 退出游戏, confirmed, quits the game
        StartDriver.tapText(room.findViewById(R.id.fig_setting_panel_tag_rv), "挂机");
        StartDriver.waitFor(() -> StartDriver.shownView(menu, "开始挂机"));
        StartDriver.tapText(menu, "退出游戏");
        StartDriver.tapText(StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null), "退出");
        StartDriver.waitFor(() -> room.isFinishing() ? true : null);
    }
}
