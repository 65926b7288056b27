package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * A signed-in user on a game's detail page likes a comment, finds it liked when the page opens
 * again, takes the like back, and deletes the comment they wrote: the row's count follows, the
 * server keeps the count, and the row and the server's record go.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.commentlike")
public class GameCommentLikeDeleteTest {

    private static final String TEXT = "The second castle took me an hour.";

    @Test
    public void aCommentIsLikedUnlikedAndDeleted() {
        Application app = StartDriver.startApp(1L << 30);
        // the first account signed in (uid 2, after the start's guest uid 1) wrote the data's comment on Knight Quest
        StartDriver.signedInHome(app, "kit");
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.knight", "Knight Quest");
        HomePages.swipeUpTo(detail.findViewById(R.id.content_view));
        tapLike(detail.findViewById(R.id.content_view));
        StartDriver.waitFor(() -> "1".equals(likeCount(detail.findViewById(R.id.content_view))) ? true : null);
        assertEquals(1, favourCount());

        // the page opened again shows the comment as liked, so the next tap takes the like back
        RecyclerView comments = StartDriver.openGameDetail(app, "com.figstub.knight", "Knight Quest").findViewById(R.id.content_view);
        HomePages.swipeUpTo(comments);
        StartDriver.waitFor(() -> "1".equals(likeCount(comments)) ? true : null);
        assertTrue(row(comments).findViewById(R.id.iv_game_detail_support_icon).isSelected());
        tapLike(comments);
        StartDriver.waitFor(() -> likeCount(comments) == null ? true : null);
        assertEquals(0, favourCount());

        StartDriver.settle();
        StartDriver.tap(row(comments).findViewById(R.id.comment_more));
        View menu = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.operation_delete) : null);
        assertTrue(menu.isShown());
        menu.performClick();
        StartDriver.waitFor(() -> HomePages.rows(comments).contains(TEXT) ? null : true);
        assertTrue(BackendServer.running().data().find("moments", m -> m.get("sMomentId").getAsString().equals("knight-m1")).isEmpty());
    }

    private static void tapLike(RecyclerView comments) {
        // past the click debounce
        StartDriver.settle();
        StartDriver.tap(row(comments).findViewById(R.id.layout_game_detail_support_container));
    }

    private static View row(RecyclerView comments) {
        return HomePages.row(comments, TEXT);
    }

    /** The like count the comment's row shows, or null when none shows. */
    private static String likeCount(RecyclerView comments) {
        TextView count = row(comments).findViewById(R.id.tv_game_detail_support_count);
        return count.isShown() ? count.getText().toString() : null;
    }

    private static int favourCount() {
        return BackendServer.running().data().find("moments", m -> m.get("sMomentId").getAsString().equals("knight-m1"))
                .get(0).get("iFavorCount").getAsInt();
    }

}
