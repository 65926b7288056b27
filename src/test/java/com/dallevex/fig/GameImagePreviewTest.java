/*
 * Opens a game's detail page the way a home-page pick does, through FigGameListPresenter's
 * startGameDetail, and builds the started activity from its intent. The comment list is measured
 * and laid out by hand at a fixed size so its rows exist as children that can be clicked. A click
 * on a comment's first picture must start the preview activity, whose index label reads 1/2, and a
 * click on the preview image closes it.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.FigPreviewImageActivity;
import com.dallevex.fig.gamedetail.impl.R;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.game.presenter.FigGameListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/**
 * A game picked on the home page opens its detail page; a tap on a comment's picture opens the
 * full-screen preview of the comment's pictures, and its close button leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.gamepreview")
public class GameImagePreviewTest {

    @Test
    public void aCommentPictureOnTheGameDetailPageOpensThePreviewOfItsPictures() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        Robolectric.buildActivity(FigHomePageActivity.class, home).setup();

        // the detail page opens at most once a second after boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, 1000 - SystemClock.elapsedRealtime())));
        // The looper idles for whatever remains of the first 1000 ms since boot, and Math.max
        // holds it at zero once more time has passed: an elapsedRealtime of 300 gives a 700 ms
        // idle, and 1500 gives none.
        FigGameListPresenter.Companion.startGameDetail("com.figstub.racer", "Road Racer", "index1", "推荐页");
        Intent detail = StartDriver.waitForStartedActivity(app);
        assertEquals(FigGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        FigGameDetailActivity detailPage = Robolectric.buildActivity(FigGameDetailActivity.class, detail).setup().get();
        RecyclerView comments = detailPage.findViewById(R.id.content_view);
        // At least two rows are awaited because the picture clicked below sits in the row at index
        // 1.
        StartDriver.waitFor(() -> comments.getAdapter().getItemCount() >= 2 ? true : null);
        // With no window to lay it out, the RecyclerView gets an exact 720 by 4000 size so it
        // creates child views for its rows; getChildAt below depends on this.
        comments.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 720, 4000);

        // the second comment, "The night track is the best one.", carries two pictures
        comments.getChildAt(1).findViewById(R.id.draw_view_fig_game_comment_content_image_one).performClick();
        // The click starts the preview as a new activity, so the intent's target class is checked
        // before the activity is built from it.
        Intent preview = StartDriver.waitForStartedActivity(app);
        assertEquals(FigPreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        ActivityController<FigPreviewImageActivity> previewPage = Robolectric.buildActivity(FigPreviewImageActivity.class, preview).setup();
        TextView index = previewPage.get().findViewById(R.id.fig_game_detail_image_preview_index);
        // 1/2 shows the preview opened at the first of the comment's two pictures.
        assertEquals("1/2", index.getText().toString());

        previewPage.get().findViewById(R.id.fig_game_detail_image_preview).performClick();
        // isFinishing is checked right after the click with no looper idle in between, so the
        // close must happen within the click itself.
        assertTrue(previewPage.get().isFinishing());
    }
}
