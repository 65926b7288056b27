package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.libraryclassification.FigClassificationContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The library tab shows the games of the heaviest category first; a tap on another category in
 * the rail shows that category's games instead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.library")
public class HomeLibraryTabTest {

    @Test
    public void theLibraryTabShowsEachCategorysGames() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        home.getMTabLayout().getChildAt(1).performClick();
        View content = HomePages.fragment(home, FigClassificationContentFragment.class).requireView();
        List<String> rpg = HomePages.rows(content, "Knight Quest", "Dragon Isles");
        assertTrue(rpg.toString(), !rpg.contains("Road Racer"));
        RecyclerView rail = home.findViewById(R.id.rv_classify);
        HomePages.rows(rail, "Racing");
        for (int i = 0; i < rail.getChildCount(); i++) {
            if ("Racing".equals(((TextView) rail.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString())) {
                rail.getChildAt(i).findViewById(R.id.rl_root).performClick();
            }
        }
        List<String> racing = HomePages.rows(content, "Road Racer", "Drift Kings", "Kart Party");
        assertTrue(racing.toString(), !racing.contains("Knight Quest"));
    }
}
