package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.draviria.krouter.KRouter;
import com.duowan.kiwi.feedback.impl.FeedbackDetailActivity;
import com.duowan.kiwi.feedback.impl.R;
import com.duowan.kiwi.figsetting.feedback.NewFigFeedBackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

import backend.BackendServer;

/**
 * The feedback detail chat (kiwi://feedback/feedbackDetail): a signed-in user's feedback becomes an
 * issue on the question system (the feedback-server stand-in, by the debug build's proxy setting);
 * the chat shows the user's text and the service's reply, takes the user's next message (an empty
 * one is held back on the screen) and shows the error state for an unknown issue.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.feedbackdetail")
public class FeedbackDetailChatTest {

    @Test
    public void aSentFeedbacksChatShowsTheReplyAndKeepsTheUsersNextMessage() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "erin");
        KRouter.build("figsetting/feedback").navigate(app);
        NewFigFeedBackActivity feedback = Robolectric.buildActivity(NewFigFeedBackActivity.class,
                StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.settle();
        ((EditText) feedback.findViewById(com.duowan.kiwi.figsetting.R.id.fig_feedback_content)).setText("书房电脑连接不上了");
        feedback.findViewById(com.duowan.kiwi.figsetting.R.id.fig_feedback_action).performClick();
        StartDriver.waitFor(() -> feedback.isFinishing() ? true : null);
        BackendServer backend = BackendServer.running();
        int issueId = backend.data().find("feedbacks", f -> true).get(0).get("issueId").getAsInt();

        FeedbackDetailActivity chat = openChat(app, issueId);
        String reply = backend.data().object("feedbackServer").get("reply").getAsString();
        StartDriver.waitFor(() -> shows(chat, "书房电脑连接不上了") && shows(chat, reply) ? true : null);

        ((EditText) chat.findViewById(R.id.text)).setText("  ");
        chat.findViewById(R.id.send).performClick();
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.feedback_add_empty_prompt)));
        assertEquals(1, conversation(backend, issueId).size());

        EditText message = chat.findViewById(R.id.text);
        message.setText("还是连不上书房电脑");
        chat.findViewById(R.id.send).performClick();
        // once sent, the field is cleared and the chat, asked again, shows the message at its end
        // on the screen, without a swipe
        StartDriver.waitFor(() -> message.length() == 0 ? true : null);
        View window = chat.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        StartDriver.waitFor(() -> {
            // the main thread runs and the window draws a frame, as on a phone's screen
            StartDriver.settle();
            window.draw(screen);
            return shows(chat, "还是连不上书房电脑") ? true : null;
        });
        JsonArray kept = conversation(backend, issueId);
        assertEquals(2, kept.size());
        assertEquals("还是连不上书房电脑", kept.get(1).getAsJsonObject().get("detail").getAsString());

        FeedbackDetailActivity unknown = openChat(app, issueId + 100);
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.faq_failed)));
        assertFalse(unknown.findViewById(R.id.container).isShown());
        // the spinner gives way to the failure view
        assertFalse(unknown.findViewById(R.id.loading).isShown());
        assertTrue(unknown.findViewById(R.id.fail).isShown());
    }

    private static FeedbackDetailActivity openChat(Application app, int issueId) {
        KRouter.build("kiwi://feedback/feedbackDetail").putInt(FeedbackDetailActivity.ISSUE_ID, issueId).navigate(app);
        FeedbackDetailActivity chat = Robolectric.buildActivity(FeedbackDetailActivity.class,
                StartDriver.waitForStartedActivity(app)).setup().get();
        StartDriver.settle();
        return chat;
    }

    private static boolean shows(FeedbackDetailActivity chat, String text) {
        List<String> shown = StartDriver.shownTexts(chat.getWindow().getDecorView());
        return shown.stream().anyMatch(t -> t.contains(text));
    }

    private static JsonArray conversation(BackendServer backend, int issueId) {
        JsonObject issue = backend.data().find("feedbacks", f -> f.get("issueId").getAsInt() == issueId).get(0);
        return issue.getAsJsonArray("conversation");
    }
}
