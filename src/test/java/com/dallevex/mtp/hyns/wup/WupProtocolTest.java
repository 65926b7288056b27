/*
 * Sends real requests through the app's call interfaces to a local BackendServer. The class
 * reaches it by pointing the socket proxy at the server's host and port once, before any test.
 * await() enqueues each call and idles the main looper until an answer arrives. One test checks
 * the games returned for a category and for a second request. The other checks that server
 * refusals arrive as NSException with the WupError code at a fixed cause depth.
 */
package com.dallevex.mtp.hyns.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.fig.home.CloudGameUI;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.NSResponse;
import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.GetCloudGameBaseInfoReq;
import com.duowan.HUYA.GetCloudGameBaseInfoRsp;
import com.duowan.HUYA.GetCloudGameCategoriesGamesReq;
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp;
import com.duowan.biz.util.AppUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WupProtocolTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // running() gives the server just started, whose host and port the proxy then uses for
        // every call in this class.
        BackendServer.start();
        BackendServer server = BackendServer.running();
        // What HalConfigWrapper.setSocketConfig does with the debug "hysignal_proxy_*" settings.
        NSInnerConfig.getInstance().setSocketProxy(true, server.host(), server.port());
    }

    /** Runs the call as the app does, on the main thread, and waits for its answer there. */
    private static <T> Object[] await(NSCall<T> call) {
        // The single slot ends up holding either the NSResponse or the NSException, and callers
        // cast it to whichever they expect.
        final Object[] answer = new Object[1];
        call.enqueue(new NSCallback<T>() {
            @Override
            public void onResponse(NSResponse<T> response) {
                // The response must arrive on the main looper, the thread the app's callers run
                // on.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                answer[0] = response;
            }

            @Override
            public void onError(NSException e) {
                answer[0] = e;
            }
        });
        // The loop gives up after 10 seconds of wall time, and the check below turns a missing
        // answer into a "no answer" failure instead of a failed cast later.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", answer[0]);
        return answer;
    }

    /**
     * Reducing the games to their names lets order and content be compared in one assertion.
     */
    private static List<String> names(List<CloudGameBaseInfo> games) {
        List<String> names = new ArrayList<>();
        for (CloudGameBaseInfo game : games) {
            names.add(game.sGameName);
        }
        return names;
    }

    @Test
    public void categoryGamesComeBackForTheAskedCategoryAndPage() {
        // Only sCategoryName is set; the three names and iHasMore of 0 below are the server's
        // answer for "Racing".
        GetCloudGameCategoriesGamesReq req = new GetCloudGameCategoriesGamesReq();
        req.sCategoryName = "Racing";
        NSResponse<GetCloudGameCategoriesGamesRsp> rsp = (NSResponse<GetCloudGameCategoriesGamesRsp>)
                await(NS.get(CloudGameUI.class).getCloudGameCategoryGames(req))[0];
        assertEquals(0, rsp.getCode());
        assertEquals(List.of("Road Racer", "Drift Kings", "Kart Party"), names(rsp.getData().vInfo));
        assertEquals(0, rsp.getData().iHasMore);

        // GetCloudGameBaseInfoReq is built with null, 2 and 0, and the five expected names are the
        // server's answer to that request.
        NSResponse<GetCloudGameBaseInfoRsp> last = (NSResponse<GetCloudGameBaseInfoRsp>)
                await(NS.get(CloudGameUI.class).getCloudGameInfo(new GetCloudGameBaseInfoReq(null, 2, 0)))[0];
        assertEquals(List.of("Tennis Open", "Mini Golf", "Star Harbor", "Sky Farm", "Neon Run"), names(last.getData().vCloudGame));
    }

    @Test
    public void refusalsArriveAsNSExceptionCarryingTheWupCode() {
        // The stand-in has no handler for this function.
        NSException unknown = (NSException) await(NS.get(com.dallevex.fig.gamedetail.module.CloudGameUI.class)
                .adminOperateToCGMomentUser(new com.duowan.HUYA.AdminOperateToCGMomentUserReq()))[0];
        // at the depth the app's callers read it
        WupError error = (WupError) unknown.getCause().getCause().getCause();
        // code and funcName come from the server's refusal, so funcName repeats the function that
        // was called.
        assertEquals(BackendServer.CODE_NO_FUNCTION, error.code);
        assertEquals("adminOperateToCGMomentUser", error.funcName);

        // A null request is left out of the packet, so the server cannot decode one.
        NSException bad = (NSException) await(NS.get(CloudGameUI.class).getCloudGameCategoryGames(null))[0];
        // AppUtils.getWupError reads the WupError out of the exception without walking its causes
        // by hand.
        assertEquals(BackendServer.CODE_DECODE_FAILED, AppUtils.getWupError(bad).code);
    }
}
