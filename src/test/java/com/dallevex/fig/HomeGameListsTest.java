package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.draviria.krouter.KRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * Links open the top games (and 预约榜, the pre-release games ranked by votes), a tag's games and
 * a special subject, each listing its games from the data file; a game in a list opens its detail
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.gamelists")
public class HomeGameListsTest {

    @Test
    public void theTopTagAndSpecialSubjectListsShowTheirGames() {
        Application app = StartDriver.startApp(1L << 30);
        HomePages.openHomePage(app, false);
        shadowOf(app).clearNextStartedActivities();
        KRouter.build("http://m.host.example/?hyaction=topgames&module_id=13&module_title=Top&game_type=0").navigate(app);
        Activity top = HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigCommonGameListActivity"));
        // the list opens on the module's page; each rank page shows its games: all of them, then the PC games alone
        StartDriver.tapText(top.findViewById(android.R.id.content), "全部");
        List<String> all = HomePages.rows(top.findViewById(android.R.id.content), "Dragon Isles", "Knight Quest", "Mini Golf");
        assertTrue(all.toString(), all.indexOf("Dragon Isles") < all.indexOf("Mini Golf"));
        StartDriver.tapText(top.findViewById(android.R.id.content), "端游");
        List<String> pc = HomePages.rows(top.findViewById(android.R.id.content), "Dragon Isles", "Road Racer", "Knight Quest");
        assertTrue(pc.toString(), !pc.contains("Mini Golf"));
        // 预约榜 ranks the pre-release module's games by their votes, each with its vote button
        StartDriver.tapText(top.findViewById(android.R.id.content), "预约榜");
        HomePages.rows(top.findViewById(android.R.id.content), "Star Harbor", "128票", "Sky Farm", "Neon Run", "Deep Reef", "42票", "投票");

        KRouter.build("http://m.host.example/?hyaction=taggames&tag_id=6&tag_name=Casual").navigate(app);
        Activity tag = HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigCommonGameListActivity"));
        List<String> casual = HomePages.rows(tag.findViewById(android.R.id.content), "Kart Party", "Block Puzzle", "Chess Club", "Mini Golf");
        assertTrue(casual.toString(), !casual.contains("Road Racer"));
        // a game in the list opens its detail page
        StartDriver.settle();
        HomePages.tap(tag.findViewById(android.R.id.content), "Kart Party");
        HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigGameDetailActivity")
                && "com.figstub.kart".equals(i.getStringExtra("game_id")));

        KRouter.build("http://m.host.example/?hyaction=specialsubject&module_id=12&module_title=Weekend").navigate(app);
        Activity subject = HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigSpecialSubjectActivity"));
        HomePages.rows(subject.findViewById(android.R.id.content), "Sports and board games for a slow weekend.", "Soccer Star", "Chess Club");
        StartDriver.settle();
        HomePages.tap(subject.findViewById(android.R.id.content), "Chess Club");
        HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigGameDetailActivity")
                && "com.figstub.chess".equals(i.getStringExtra("game_id")));
    }
}
