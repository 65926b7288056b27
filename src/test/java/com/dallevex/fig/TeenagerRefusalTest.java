package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedFragment;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager;
import com.duowan.biz.wup.WupHelper;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The backend refuses to queue an account the data marks as unverified (code 12); the start then
 * asks for the player's real-name identity instead of queueing, and once the identity is kept the
 * game queues again and reaches the gaming room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "queue.teenager")
public class TeenagerRefusalTest {

    @Test
    public void aStartRefusedForAnUnverifiedAccountOpensTheVerificationAndOnceVerifiedReachesTheRoom() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "una");
        JsonObject account = new JsonObject();
        account.addProperty("lUid", WupHelper.getUid());
        BackendServer.running().data().add("unverifiedAccounts", account);
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings");

        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Fragment verify = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(FigTeenagerVerifiedManager.TAG));
        assertTrue(verify instanceof FigTeenagerVerifiedFragment);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment") == null);

        View form = StartDriver.waitFor(verify::getView);
        ((EditText) form.findViewById(R.id.verify_name_et)).setText("张小明");
        ((EditText) form.findViewById(R.id.verify_id_num_et)).setText("330106198703154521");
        form.findViewById(R.id.submit_verify_info).performClick();
        StartDriver.openGamingRoom(app);
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
    }
}
