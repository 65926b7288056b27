/*
 * The unread count is read through FigMessageNoticeModule's server fetch, once before the list
 * opens and then repeatedly after. The entrance on the recommend tab opens the list activity,
 * whose rows are checked for order. The test then polls until the server's unread count falls to
 * zero.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.home.R;
import com.dallevex.fig.home.game.module.FigMessageNoticeModule;
import com.dallevex.fig.home.recommend.FigRecommendFragmentExp;
import com.duowan.HUYA.GetCloudGameHistoryMsgRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in user opens the message list from the recommend tab: it shows the messages, newest
 * first, and the server then counts them as read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.messages")
public class HomeMessageListTest {

    @Test
    public void theMessageListShowsTheMessagesAndMarksThemRead() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = HomePages.openHomePage(app, true);
        // The data give the new user two unread messages before the list is ever opened.
        assertEquals(2, newMessagesOnServer());
        StartDriver.settle();
        // Earlier starts are cleared so the list activity matched next comes from the entrance
        // tap.
        shadowOf(app).clearNextStartedActivities();
        StartDriver.tap(HomePages.fragment(home, FigRecommendFragmentExp.class).requireView().findViewById(R.id.layout_fig_homepage_message_entrance));
        Activity messages = HomePages.open(app, i -> i.getComponent().getClassName().endsWith("FigMessageNoticeListActivity"));
        List<String> shown = HomePages.rows(messages.findViewById(android.R.id.content), "Welcome to the cloud", "New game: Dragon Isles");
        // A smaller row index means higher on the page, so the newer message must come before the
        // older one.
        assertTrue(shown.toString(), shown.indexOf("New game: Dragon Isles") < shown.indexOf("Welcome to the cloud"));
        // The count is queried again on each poll until the server reports none left unread.
        StartDriver.waitFor(() -> newMessagesOnServer() == 0 ? true : null);
    }

    /** The messages the server counts as not yet read by the signed-in user. */
    private static int newMessagesOnServer() {
        // The reply comes back through a callback, so the holder carries it out; it stays null
        // until the answer arrives.
        AtomicReference<GetCloudGameHistoryMsgRsp> answer = new AtomicReference<>();
        FigMessageNoticeModule.INSTANCE.fetchMsgFromServer("0", 0, data -> answer.set((GetCloudGameHistoryMsgRsp) data.getData()));
        // waitFor polls the holder until it is no longer null, then the session's new-message
        // count is read from the reply.
        return StartDriver.waitFor(answer::get).tMsgSession.iNewMsgCount;
    }
}
