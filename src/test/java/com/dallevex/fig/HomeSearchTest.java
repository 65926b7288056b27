/*
 * Drives the search flow from the recommend fragment. A tap on its search entrance must start the
 * search activity. Typed text followed by an Enter key press runs a search, and the result rows
 * are read by scrolling through the content's lists. A tap on one result must start the game
 * detail activity whose game_id extra names that game.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The recommend tab's search entrance opens the search page; a word typed and entered lists the
 * games it names, and a tap on a found game's name opens its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.search")
public class HomeSearchTest {

    @Test
    public void aSearchListsTheGamesItNamesAndATapOnOneOpensItsDetail() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        StartDriver.settle();
        // Clears earlier started activities so that HomePages.open takes the intent from the
        // search entrance tap.
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(HomePages.fragment(home, FigRecommendFragmentExp.class).requireView().findViewById(R.id.fig_search_entrance));
        Activity search = HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigSearchActivity"));
        StartDriver.settle();

        EditText edit = search.findViewById(R.id.fig_search_edit);
        edit.setText("race");
        // Enter is sent as a full key press, down then up, both dispatched straight to the edit
        // field.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        List<String> found = HomePages.rows(search.findViewById(android.R.id.content), "Road Racer", "Drift Kings");
        // rows returns only once both wanted names show; the absent "Chess Club" then shows that
        // the results were narrowed to the typed word.
        assertTrue(found.toString(), !found.contains("Chess Club"));

        StartDriver.settle();
        HomePages.tap(search.findViewById(android.R.id.content), "Drift Kings");
        // The match needs both the class-name suffix and the game_id extra, so opening the right
        // screen for another game still fails.
        HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigGameDetailActivity")
                && "com.figstub.drift".equals(i.getStringExtra("game_id")));
    }
}
