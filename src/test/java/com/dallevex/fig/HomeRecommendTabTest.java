package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The recommend tab shows the data file's home modules as cards: the banner's games first, then
 * the picked games, the special subject, the top games and a tag module.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.recommend")
public class HomeRecommendTabTest {

    @Test
    public void theRecommendTabShowsTheHomeModulesCards() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        View page = HomePages.fragment(home, FigRecommendFragmentExp.class).requireView();
        List<String> texts = HomePages.rows(page, "Picked for you", "Block Puzzle", "- Weekend picks -", "Top games", "Racing", "Drift Kings");
        assertTrue(texts.toString(), texts.indexOf("Dragon Isles") < texts.indexOf("Picked for you"));
        // back at the top, the banner turns to its other game
        StartDriver.waitFor(() -> {
            StartDriver.settle();
            return StartDriver.shownTexts(page).contains("Kart Party") ? true : null;
        });
    }
}
