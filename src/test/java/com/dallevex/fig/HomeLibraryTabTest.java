package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.libraryclassification.FigClassificationContentFragment;
import com.duowan.HUYA.UserSetupShareCloudGameReq;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * A signed-in user's library tab opens on 我的游戏 with its share button shown; share mode hides
 * the games' 启动 buttons and 取消 brings them back. Its 游戏库 page
 * shows the games of the heaviest category first; a tap on another category in
 * the rail shows that category's games instead, and a tap on a game's name opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.library")
public class HomeLibraryTabTest {

    @Test
    public void theLibraryTabShowsEachCategorysGames() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, true);
        // a game the user added to 我的游戏 on another phone
        UniPacket request = new UniPacket(true);
        request.setServantName("cloudgameui");
        request.setFuncName("setupShareCloudGame");
        request.put(BackendServer.REQ_KEY, new UserSetupShareCloudGameReq(WupHelper.getUserId(), new ArrayList<>(List.of("com.figstub.knight")), ""));
        BackendServer.running().answer(request.encode());
        HomePages.openTab(home, 1);
        View page = home.findViewById(R.id.cloud_game_viewpager);
        // the tab strip shows its three pages
        StartDriver.waitFor(() -> StartDriver.shownTexts(home.findViewById(R.id.cloud_game_sliding_tab_strip))
                .containsAll(List.of("我的游戏", "游戏库", "远程游戏")) ? true : null);
        // 我的游戏, the first page, shows its header with the share button
        StartDriver.waitFor(() -> home.findViewById(R.id.iv_no_isbn_share) != null
                && home.findViewById(R.id.iv_no_isbn_share).isShown() ? true : null);
        // a finger pulls its list down: the game comes with its 启动, which hides in share mode and
        // shows again once 取消 leaves it
        View list = ((View) home.findViewById(R.id.ll_top_header).getParent()).findViewById(R.id.content_view);
        StartDriver.waitFor(() -> {
            StartDriver.swipe(list, 300);
            return StartDriver.shownView(page, "启动");
        });
        StartDriver.tap(home.findViewById(R.id.iv_no_isbn_share));
        StartDriver.waitFor(() -> StartDriver.shownView(page, "启动") == null ? true : null);
        StartDriver.tapText(page, "取消");
        StartDriver.waitFor(() -> StartDriver.shownView(page, "启动"));
        StartDriver.tapText(home.findViewById(R.id.cloud_game_sliding_tab_strip), "游戏库");
        View content = HomePages.fragment(home, FigClassificationContentFragment.class).requireView();
        List<String> rpg = HomePages.rows(content, "Knight Quest", "Dragon Isles");
        assertTrue(rpg.toString(), !rpg.contains("Road Racer"));
        RecyclerView rail = home.findViewById(R.id.rv_classify);
        HomePages.tap(rail, "Racing");
        List<String> racing = HomePages.rows(content, "Road Racer", "Drift Kings", "Kart Party");
        assertTrue(racing.toString(), !racing.contains("Knight Quest"));
        // a tap on a game's name opens its detail page
        StartDriver.settle();
        HomePages.tap(page, "Drift Kings");
        HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigGameDetailActivity")
                && "com.figstub.drift".equals(i.getStringExtra("game_id")));
    }
}
