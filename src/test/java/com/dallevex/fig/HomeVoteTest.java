package com.dallevex.fig;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.home.FigCommonGameListActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * A signed-in user's vote on 预约榜 counts: the list opened again shows it; after the user's last
 * vote each button shows 已投票, while another account sees the votes and can vote.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "home.vote")
public class HomeVoteTest {

    /** 预约榜, opened from the recommend tab's pre-release card as a user does, over the home page. */
    private static ActivityController<FigCommonGameListActivity> openVotes(Application app, ActivityController<FigHomePageActivity> home) {
        HomePages.tap(HomePages.fragment(home.get(), FigRecommendFragmentExp.class).requireView(), "Coming soon");
        home.pause();
        ActivityController<FigCommonGameListActivity> votes =
                Robolectric.buildActivity(FigCommonGameListActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.tapText(votes.get().findViewById(android.R.id.content), "预约榜");
        return votes;
    }

    /** Back to the home page by the screen's back button; the list's screen ends. */
    private static void back(ActivityController<FigCommonGameListActivity> votes, ActivityController<FigHomePageActivity> home) {
        StartDriver.tap(votes.get().findViewById(R.id.back_btn));
        votes.pause();
        home.resume();
        votes.stop().destroy();
    }

    /**
     * The game's entry (its name, votes and vote button) once it shows these texts, its row
     * scrolled whole into the list.
     */
    private static View entry(ActivityController<FigCommonGameListActivity> votes, String game, String... shown) {
        return StartDriver.waitFor(() -> {
            View row = HomePages.row(votes.get().findViewById(android.R.id.content), game);
            HomePages.bringWhole((View) row.getParent(), row);
            StartDriver.settle();
            View view = StartDriver.shownView(row, game);
            while (StartDriver.shownView(view, "投票") == null && StartDriver.shownView(view, "已投票") == null) {
                view = (View) view.getParent();
            }
            return StartDriver.shownTexts(view).containsAll(List.of(shown)) ? view : null;
        });
    }

    /** A tap on the game's 投票 while it shows these votes: one vote more, and the button then shows. */
    private static void vote(ActivityController<FigCommonGameListActivity> votes, String game, int score, String button) {
        StartDriver.tapText(entry(votes, game, score + "票", "投票"), "投票");
        entry(votes, game, (score + 1) + "票", button);
    }

    @Test
    public void aVoteStaysCountedAndTheLastVoteEndsTheUsersVotingButNotAnothers() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        ActivityController<FigHomePageActivity> home =
                Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signInAndCloseNewcomerGift(app, home, "vic");
        ActivityController<FigCommonGameListActivity> votes = openVotes(app, home);
        vote(votes, "Star Harbor", 128, "投票");
        back(votes, home);

        votes = openVotes(app, home);
        entry(votes, "Star Harbor", "129票", "投票");
        vote(votes, "Sky Farm", 96, "投票");
        vote(votes, "Neon Run", 75, "已投票");
        back(votes, home);

        // the user's votes are used up: each button shows 已投票
        votes = openVotes(app, home);
        entry(votes, "Star Harbor", "129票", "已投票");
        entry(votes, "Sky Farm", "97票", "已投票");
        entry(votes, "Neon Run", "76票", "已投票");
        entry(votes, "Deep Reef", "42票", "已投票");
        back(votes, home);

        // another account sees the votes and can vote
        home.pause();
        StartDriver.signOut(app);
        StartDriver.signIn(app, "wes");
        home.resume();
        StartDriver.closeSignInPanels(home.get());
        votes = openVotes(app, home);
        vote(votes, "Star Harbor", 129, "投票");
    }
}
