package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dallevex.fig.home.FigHomePageActivity;
import com.draviria.krouter.KRouter;
import com.duowan.kiwi.figsetting.R;
import com.duowan.kiwi.figsetting.feedback.NewFigFeedBackActivity;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

/**
 * The feedback route, as the host tab's feedback entry opens it: a described problem goes to the
 * feedback engine, which fills in the feedback SDK's contact details and sends the report; the
 * feedback server can't be reached here, so the page stays open for another try.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.feedback")
public class FeedbackReportTest {

    @Test
    public void theFeedbackRouteOpensTheFeedbackPageAndSubmittingReachesTheFeedbackEngine() {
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

        ((EditText) feedback.findViewById(R.id.fig_feedback_content)).setText("the game stutters after a minute");
        ((EditText) feedback.findViewById(R.id.fig_feedback_contact)).setText("qq 12345");
        feedback.findViewById(R.id.fig_feedback_action).performClick();

        String progressTag = ProgressDialogFragment.TAG + NewFigFeedBackActivity.TAG;
        assertNotNull(new FeedbackAgent(app).getUserInfo());
        assertNotNull(new FeedbackAgent(app).getUserInfo().getContact().get("uid"));
        // the report fails at the unreachable feedback server: the progress goes, the page stays
        StartDriver.waitFor(() -> feedback.getFragmentManager().findFragmentByTag(progressTag) == null ? Boolean.TRUE : null);
        assertFalse(feedback.isFinishing());
    }
}
