package com.duowan.biz.wup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.mtp.api.impl.DefaultMtpInitializer;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.GetCloudGameCategoriesGamesReq;
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * A KiwiWupFunction goes out as a UniPacket to the backend stand-in, through the Volley
 * transporter that TransporterHolder holds or, with the NS gateway on, through KiwiServant and the
 * KiwiWupProtocol that HalImpl registers over the long-link transporter. Its reply comes back
 * decoded into the response struct, or, for a function the server lacks, as a WupError through
 * onError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "wup.function") // a sandbox of its own: other tests leave the NS layer set up
public class KiwiWupFunctionTest {

    private static String sBaseUrl;

    @BeforeClass
    public static void startBackend() throws Exception {
        sBaseUrl = BackendServer.start();
        BackendServer server = BackendServer.running();
        // What HalConfigWrapper.setSocketConfig does with the debug "hysignal_proxy_*" settings.
        NSInnerConfig.getInstance().setSocketProxy(true, server.host(), server.port());
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        DefaultMtpInitializer.init(app);
        if (ServiceCenter.getInstance().mgr != null) {
            return;
        }
        // The service center as FigApplicationProxy sets it up.
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        // What the start-up's WupFunctionInitAction runs.
        KiwiWupFunction.init();
    }

    /** A cloud-game UI call as the app's WupFunction groups write them. */
    static class CategoryGames extends KiwiWupFunction<GetCloudGameCategoriesGamesReq, GetCloudGameCategoriesGamesRsp> {
        final String funcName;
        Object answer;

        CategoryGames(String funcName, String category) {
            super(new GetCloudGameCategoriesGamesReq());
            this.funcName = funcName;
            getRequest().sCategoryName = category;
        }

        @Override
        public String getServantName() {
            return "cloudgameui";
        }

        @Override
        public String getFuncName() {
            return funcName;
        }

        @Override
        public GetCloudGameCategoriesGamesRsp getRspProxy() {
            return new GetCloudGameCategoriesGamesRsp();
        }

        /** Off: the stand-in's address; on: the app's own, as WupUrl resolves it through HyDns. */
        boolean ownUrl;

        @Override
        public String getUrl() {
            return ownUrl ? super.getUrl() : sBaseUrl;
        }

        @Override
        public int getTransportType() {
            return TransporterHolder.TYPE_VOLLEY;
        }

        @Override
        public void onResponse(GetCloudGameCategoriesGamesRsp rsp, boolean isCache) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            answer = rsp;
        }

        @Override
        public void onError(DataException error, boolean isCache) {
            answer = error;
        }

        /** The NS gateway switch ("ns.ns_kiwi_api_trans" with transport type 4), here set by the test. */
        boolean nsApi;

        @Override
        public boolean isReplaceNSApi() {
            return nsApi;
        }

        Object await() {
            execute();
            long end = System.currentTimeMillis() + 10000;
            while (answer == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("no answer", answer);
            return answer;
        }
    }

    @Test
    public void theReplyArrivesDecodedInOnResponse() {
        GetCloudGameCategoriesGamesRsp rsp = (GetCloudGameCategoriesGamesRsp)
                new CategoryGames("getCloudGameCategoryGames", "Racing").await();
        List<String> names = new ArrayList<>();
        for (CloudGameBaseInfo game : rsp.vInfo) {
            names.add(game.sGameName);
        }
        assertEquals(List.of("Road Racer", "Drift Kings", "Kart Party"), names);
    }

    @Test
    public void anUnknownFunctionComesBackThroughOnError() {
        WupError error = (WupError) new CategoryGames("getCloudGameNoSuchFunction", "Racing").await();
        assertEquals(BackendServer.CODE_NO_FUNCTION, error.code);
        assertEquals("getCloudGameNoSuchFunction", error.funcName);
    }

    @Test
    public void withTheNSApiOnTheCallGoesThroughKiwiWupProtocolOverTheLongLink() {
        CategoryGames games = new CategoryGames("getCloudGameCategoryGames", "Racing");
        games.nsApi = true;
        GetCloudGameCategoriesGamesRsp rsp = (GetCloudGameCategoriesGamesRsp) games.await();
        assertEquals("Road Racer", rsp.vInfo.get(0).sGameName);
        assertTrue(games.mNScall != null);

        CategoryGames unknown = new CategoryGames("getCloudGameNoSuchFunction", "Racing");
        unknown.nsApi = true;
        assertEquals(BackendServer.CODE_NO_FUNCTION, ((WupError) unknown.await()).code);
    }

    @Test
    public void aCallTheAppsOwnAddressRefusesEndsInOnError() {
        CategoryGames games = new CategoryGames("getCloudGameCategoryGames", "Racing");
        games.ownUrl = true;
        assertTrue(games.await() instanceof DataException);
    }
}
