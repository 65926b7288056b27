package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.circle.feed.view.FigGameCirclePageFragment;
import com.dallevex.fig.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle tab lists the data file's moments, newest first, a page at a time: each by its author
 * with its text and game, the newest on the first screen; a pull-up adds the next page, a
 * pull-down starts again from the first.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.circle")
public class HomeCircleTabTest {

    private static final String LAST = "Hole 9 needs a bank shot.";

    @Test
    public void theCircleTabPagesThroughTheMoments() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, false);
        HomePages.openTab(home, 2);
        FigGameCirclePageFragment circle = HomePages.fragment(home, FigGameCirclePageFragment.class);
        View page = circle.requireView();
        // the first screen, before any swipe, shows the newest moment's author and text
        StartDriver.waitFor(() -> StartDriver.shownTexts(page).containsAll(List.of("drifter", "Smooth at 60 fps on a phone."))
                ? true : null);
        List<String> first = HomePages.rows(page, "drifter", "Smooth at 60 fps on a phone.", "来自《Road Racer》",
                "speedy", "The night track is the best one.", "Today's daily puzzle is a hard one.");
        assertTrue(first.toString(), !first.contains(LAST));

        // a finger pulls the list up past its end: the next page comes
        RecyclerView list = page.findViewById(R.id.content_view);
        int firstPage = list.getAdapter().getItemCount();
        List<Integer> inserted = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(itemCount);
            }
        });
        StartDriver.waitFor(() -> {
            StartDriver.swipe(list, -300);
            return StartDriver.shownTexts(list).contains(LAST) ? true : null;
        });
        // the next page's rows reach the list as rows inserted, as many as it gained
        assertEquals(list.getAdapter().getItemCount() - firstPage, inserted.stream().mapToInt(Integer::intValue).sum());
        HomePages.rows(page, "The night track is the best one.", LAST, "来自《Mini Golf》");

        // back at the top a finger pulls the list down: the first page comes again, without the second
        list.scrollToPosition(0);
        StartDriver.settle();
        StartDriver.swipe(list, 300);
        StartDriver.waitFor(() -> list.getAdapter().getItemCount() == firstPage ? true : null);
    }
}
