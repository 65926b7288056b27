package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.fig.home.FigHomePageActivity;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.figsetting.R;
import com.duowan.kiwi.figsetting.feedback.NewFigFeedBackActivity;
import com.google.gson.JsonObject;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/**
 * The feedback route, as the host tab's feedback entry opens it: a text under five characters is
 * refused on the page, and the text stops at 200 characters under a counter of its length; a
 * described problem goes to the feedback engine, which fills in the feedback SDK's contact details
 * and sends the report to the feedback server (the backend stand-in, by the debug build's proxy
 * setting), then uploads the app's logs that the server asks for; the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.feedback")
public class FeedbackReportTest {

    @Test
    public void theFeedbackPageRefusesATooShortTextAndSendsADescribedProblemWithItsLogs() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        FigHomePageActivity homePage = Robolectric.buildActivity(FigHomePageActivity.class,
                StartDriver.waitForStartedActivity(app)).setup().get();

        KRouter.build("figsetting/feedback").navigate(homePage);
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(NewFigFeedBackActivity.class.getName(), started.getComponent().getClassName());
        NewFigFeedBackActivity feedback = Robolectric.buildActivity(NewFigFeedBackActivity.class, started)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ((EditText) feedback.findViewById(R.id.fig_feedback_content)).setText("lag");
        feedback.findViewById(R.id.fig_feedback_action).performClick();
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.fig_feedback_content_to_less)));

        // a full text takes no more typing, a deleted character takes only itself, and the counter
        // shows the text as it now stands
        EditText content = feedback.findViewById(R.id.fig_feedback_content);
        TextView count = feedback.findViewById(R.id.qa_text_count);
        String full = "the game stutters after a minute. ".repeat(6).substring(0, 200);
        content.setText(full);
        assertEquals("200/200", count.getText().toString());
        content.getText().insert(20, "x");
        assertEquals(full, content.getText().toString());
        content.getText().delete(3, 4);
        assertEquals(full.substring(0, 3) + full.substring(4), content.getText().toString());
        assertEquals("199/200", count.getText().toString());

        ((EditText) feedback.findViewById(R.id.fig_feedback_content)).setText("the game stutters after a minute");
        ((EditText) feedback.findViewById(R.id.fig_feedback_contact)).setText("qq 12345");
        feedback.findViewById(R.id.fig_feedback_action).performClick();

        assertNotNull(new FeedbackAgent(app).getUserInfo().getContact().get("uid"));
        StartDriver.waitFor(() -> feedback.isFinishing() ? true : null);
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.fig_feedback_success)));
        List<JsonObject> sent = BackendServer.running().data().find("feedbacks", f -> true);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).toString(), sent.get(0).get("fbDetails").getAsString().contains("&the game stutters after a minute&qq 12345"));
        assertTrue(sent.get(0).toString(), sent.get(0).has("logUrl"));
    }
}
