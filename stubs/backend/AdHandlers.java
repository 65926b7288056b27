/*
 * Handler of the backend stand-in (see BackendServer) for the ad part: "cloudgameui"
 * getCloudGameSplash answers that no splash ad is to be shown (ad services are not rebuilt, so
 * nothing ever fills): an empty list, no current id, and the context the client sent back.
 */
package backend;

import com.duowan.HUYA.GetCloudGameSplashReq;
import com.duowan.HUYA.GetCloudGameSplashRsp;

import java.util.ArrayList;

final class AdHandlers {

    private AdHandlers() {
    }

    static void register(BackendServer server) {
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCloudGameSplash", GetCloudGameSplashReq.class, req -> {
            GetCloudGameSplashRsp rsp = new GetCloudGameSplashRsp();
            rsp.vInfo = new ArrayList<>();
            rsp.vContext = req.vContext != null ? req.vContext : new byte[0];
            return rsp;
        });
    }
}
