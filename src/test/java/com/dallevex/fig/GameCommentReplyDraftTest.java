/*
 * Drives the publisher box twice on one game detail page through FigCommentOperationManager.reply.
 * The first box is aimed at the moment itself and closed through the quit dialog's confirming
 * button. The second is aimed at one of the moment's comments and must open with the first box's
 * text. The published reply is then looked up in the backend's comments by its text so its parent
 * id can be checked. Both boxes are found by the same fragment tag, so the first must be gone
 * before the second reply call.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamedetail.comment.FigCommentOperationManager;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.publisher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * A reply to a moment left as a draft, then opened again to answer one of the moment's comments,
 * keeps its text and goes to that comment.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.replydraft")
public class GameCommentReplyDraftTest {

    private static final String GAME = "com.figstub.racer";

    @Test
    public void aReplyDraftOpenedForAnotherCommentRepliesToThatComment() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "13800000000");
        FigGameDetailActivity page = StartDriver.openGameDetail(app, GAME, "Road Racer");

        // the reply to the moment is left, and kept, as a draft
        FigCommentOperationManager.INSTANCE.reply(page, GAME, "racer-m1", "racer-m1", 0, null);
        // The box is attached asynchronously, so publisher(page) polls until the fragment exists
        // with a view before requireView is called.
        View first = publisher(page).requireView();
        ((EditText) first.findViewById(R.id.content)).setText("Same here,");
        // Closing with text in the box raises a FigKiwiAlert rather than closing at once, so the
        // test waits for that alert to be showing.
        first.findViewById(R.id.close_btn).performClick();
        // The alert may show either of two positive buttons, so the next line presses the second
        // when it is visible and the first otherwise.
        FigKiwiAlert quit = StartDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FigKiwiAlert
                && ShadowDialog.getLatestDialog().isShowing() ? (FigKiwiAlert) ShadowDialog.getLatestDialog() : null);
        (quit.mButtonPositive2.getVisibility() == View.VISIBLE ? quit.mButtonPositive2 : quit.mButtonPositive1).performClick();
        // Waiting until the tag finds no fragment makes the next reply call build a new box; a box
        // left open would make the draft check below prove nothing.
        StartDriver.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("FigPublisherFragment") == null ? true : null);

        // opened again to answer the moment's comment by user 1002, the box has the draft's text
        FigCommentOperationManager.INSTANCE.reply(page, GAME, "racer-m1", "racer-m1-c1", 1002, "speedy");
        View second = publisher(page).requireView();
        EditText content = second.findViewById(R.id.content);
        // The second reply names a different parent and user, yet the box must hold the text typed
        // into the first one.
        assertEquals("Same here,", content.getText().toString());
        content.setText("Same here, the rain is great.");
        second.findViewById(R.id.publish).performClick();
        // The reply is found by its full text; waitFor repeats the lookup until findFirst yields a
        // row instead of null.
        JsonObject reply = StartDriver.waitFor(() -> BackendServer.running().data().find("comments",
                c -> c.get("sContent").getAsString().equals("Same here, the rain is great.")).stream().findFirst().orElse(null));
        // sParentId must be the comment id given to the second reply call, not the moment id the
        // draft was first started for.
        assertEquals("racer-m1-c1", reply.get("sParentId").getAsString());
    }

    /**
     * Returns the publisher fragment only once it is added under the tag and its view has been
     * created, so requireView on the result does not throw.
     */
    private static Fragment publisher(FigGameDetailActivity page) {
        return StartDriver.waitFor(() -> {
            Fragment box = page.getSupportFragmentManager().findFragmentByTag("FigPublisherFragment");
            return box != null && box.getView() != null ? box : null;
        });
    }
}
