package com.dallevex.fig;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedFragment;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager;
import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.biz.wup.WupHelper;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The backend refuses to queue an account the data marks as unverified (code 12); the start then
 * asks for the player's real-name identity instead of queueing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = StartGameQueueTest.TouristApp.class,
        instrumentedPackages = "queue.teenager")
public class TeenagerRefusalTest {

    @Test
    public void aStartRefusedForAnUnverifiedAccountOpensTheVerification() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        JsonObject account = new JsonObject();
        account.addProperty("lUid", StartDriver.waitFor(() -> WupHelper.getUid() != 0 ? WupHelper.getUid() : null));
        BackendServer.running().data().add("unverifiedAccounts", account);
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.racer", "Road Racer");

        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Fragment verify = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(FigTeenagerVerifiedManager.TAG));
        assertTrue(verify instanceof FigTeenagerVerifiedFragment);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment") == null);
    }
}
