package com.dallevex.fig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.cgsupport.R;
import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.EnterCloudGameQueueReq;
import com.duowan.HUYA.EnterCloudGameQueueRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.base.login.api.ILoginModule;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A place that the user still holds in a game's queue on the backend stand-in, as one left by an
 * earlier run of the app, is taken up again at sign-in: the queue sheet shows the place over the
 * home page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "queue.signin")
public class QueuePlaceAtSignInTest {

    @Test
    public void aPlaceLeftInAQueueIsTakenUpAtSignIn() {
        Application app = StartDriver.startApp(1L << 30);
        FigHomePageActivity home = (FigHomePageActivity) StartDriver.signedInHome(app, "yuki");
        // The request takes the user id while still signed in; logging out afterwards leaves the
        // place on the backend with no app session holding it.
        EnterCloudGameQueueReq enter = new EnterCloudGameQueueReq();
        enter.tId = WupHelper.getUserId();
        enter.sGameId = "com.figstub.racer";
        ServiceCenter.getService(ILoginModule.class).logOut();
        // The packet names the same servant and function the app's own calls use, with the request
        // stored under REQ_KEY; the encoded bytes go straight to the backend's answer method,
        // bypassing the app.
        UniPacket request = new UniPacket(true);
        request.setServantName("cloudgameui");
        request.setFuncName("enterCloudGameQueue");
        request.put(BackendServer.REQ_KEY, enter);
        UniPacket reply = new UniPacket();
        reply.decode(BackendServer.running().answer(request.encode()));
        // The reply is decoded into a fresh packet and the response is read back under RSP_KEY.
        int rank = reply.getByClass(BackendServer.RSP_KEY, new EnterCloudGameQueueRsp()).iRank;

        StartDriver.signIn(app, "yuki");

        // Each waitFor below polls its lambda, which returns null to keep waiting and a value to
        // stop; the fragment, its view and the rank text can each appear later than the one
        // before.
        Fragment queue = StartDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FigQueueFragment"));
        TextView one = StartDriver.waitFor(() -> queue.getView() == null ? null : queue.getView().findViewById(R.id.queue_rank_one));
        // Only the last digit of the rank is compared, since queue_rank_one holds that digit; a
        // rank of 12 is expected as "2".
        assertEquals(String.valueOf(rank % 10), StartDriver.waitFor(() -> one.getText().length() > 0 ? one.getText().toString() : null));
        assertEquals("Road Racer", ((TextView) queue.getView().findViewById(R.id.game_name)).getText().toString());
    }
}
