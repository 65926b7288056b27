/*
 * The test swaps the statistics agent's API for a recorder before the app starts, so every map
 * reported from launch onward is kept in a list. It then scrolls the recommend page so the
 * top-games title sits at the top, taps a game name in the card row below it and checks that the
 * detail page for that game starts. Finally it polls the recorded maps until both the card's show
 * report and its click report are found.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp;
import com.duowan.biz.report.hiido.HuyaStatisAgent;
import com.duowan.biz.report.hiido.HuyaStatisApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tap on a top-games card's name on the recommend tab opens the game's detail page; the card's
 * show and its click, naming the game and the module, reach the statistics API.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.cardtap")
public class HomeCardTapTest {

    @Test
    public void aTappedCardOpensItsGameAndItsReportsReachTheStatistics() {
        // A copy-on-write list can be streamed by the polling checks below while reportMap keeps
        // appending to it, without a ConcurrentModificationException.
        List<Map<String, Object>> reports = new CopyOnWriteArrayList<>();
        // The recorder is installed before startApp so that reports made while the home page first
        // loads and lays out its cards are caught too.
        HuyaStatisAgent.getInstance().statisApi = new HuyaStatisApi() {
            @Override
            public void reportMap(Map<String, Object> map) {
                // A copy is kept so that later changes to the caller's map cannot alter what was
                // recorded.
                reports.add(new HashMap<>(map));
                // Passing the map on keeps the normal report path running, so the app behaves as
                // it would without the recorder.
                super.reportMap(map);
            }
        };
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        View page = HomePages.fragment(home, FigRecommendFragmentExp.class).requireView();
        // the top games' title line, moved to the top of the page, and its row of cards below it
        View title = HomePages.row(page, "Top games");
        ((View) title.getParent()).scrollBy(0, title.getTop());
        StartDriver.settle();
        ViewGroup list = (ViewGroup) title.getParent();
        // The card row is the title's next sibling in the same parent: a title at index 4 gives
        // its cards at index 5.
        View cards = list.getChildAt(list.indexOfChild(title) + 1);
        // Earlier starts are cleared so the detail page matched next can only come from the tap.
        shadowOf(app).clearNextStartedActivities();

        StartDriver.tapText(cards, "Dragon Isles");

        HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigGameDetailActivity")
                && "com.figstub.dragon".equals(i.getStringExtra("game_id")));
        // waitFor takes null as keep waiting, so each check returns true once a matching report
        // exists and null until then.
        StartDriver.waitFor(() -> reports.stream().anyMatch(r -> "show/content".equals(r.get("eid"))
                && String.valueOf(r.get("curlocation")).endsWith("横型卡片/index1")
                && String.valueOf(r.get("prop")).contains("Dragon Isles")) ? true : null);
        StartDriver.waitFor(() -> reports.stream().anyMatch(r -> "usr/click/game/recommend".equals(r.get("eid"))
                && String.valueOf(r.get("prop")).contains("\"module_name\":\"Top games\"")
                && String.valueOf(r.get("prop")).contains("\"game_name\":\"Dragon Isles\"")) ? true : null);
    }
}
