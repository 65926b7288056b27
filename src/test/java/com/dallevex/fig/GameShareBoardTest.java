/*
 * Opens a game's detail page through the IFigGameDetailComponent service and waits for its comment
 * rows to load before pressing the share button. The share board is found as a
 * KiwiShareDialogFragment under its own tag in the activity's framework fragment manager. Each
 * platform's title is read by asking the grid's adapter for the view at that position, and the
 * titles must match a fixed list in a fixed order.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.IFigGameDetailComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.kiwi.base.share.impl2.fragment.KiwiShareDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * A game's share button on its detail page opens the share board through IKiwiShareUI, listing
 * the platforms the app offers for a game.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.gameshare")
public class GameShareBoardTest {

    @Test
    public void aGamesShareButtonOpensTheShareBoardWithItsPlatforms() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);

        // One second of main-looper time is idled away first, clearing the wait after boot that
        // the detail page needs before it will open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ServiceCenter.getService(IFigGameDetailComponent.class).startGameDetail(app, "com.figstub.racer", "Road Racer", "home");
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigGameDetailActivity.class.getName(), started.getComponent().getClassName());
        FigGameDetailActivity detail = Robolectric.buildActivity(FigGameDetailActivity.class, started).setup().get();
        RecyclerView comments = detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.content_view);
        // The share button is pressed only once at least two rows show, so the page's game data
        // has loaded.
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 2 ? true : null);

        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.share_btn).performClick();
        // The board is added through a fragment transaction, so the looper is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // getFragmentManager is the framework manager, not the support manager used for the
        // publisher box, and the board is looked up there.
        KiwiShareDialogFragment board = (KiwiShareDialogFragment) detail.getFragmentManager().findFragmentByTag(KiwiShareDialogFragment.TAG);
        assertTrue(board != null && board.isAdded());
        GridView platforms = board.getView().findViewById(com.duowan.kiwi.base.share.impl2.R.id.kiwi_share_view);
        List<String> titles = new ArrayList<>();
        // Each cell view is made straight from the adapter with no view to reuse, so titles are
        // read even for cells the grid has not laid out.
        for (int i = 0; i < platforms.getAdapter().getCount(); i++) {
            TextView title = platforms.getAdapter().getView(i, null, platforms).findViewById(com.duowan.kiwi.base.share.impl2.R.id.tv_share_title);
            titles.add(title.getText().toString());
        }
        // List equality checks order as well as contents, so the platforms must appear in exactly
        // this sequence.
        assertEquals(List.of("微信", "朋友圈", "QQ", "新浪微博", "QQ空间", "复制链接"), titles);
    }
}
