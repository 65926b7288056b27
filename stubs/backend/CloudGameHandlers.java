/*
 * Handlers of the backend stand-in (see BackendServer) for the network part's functions: the
 * game library (categories, category pages, game pages, search, banners, a game's detail
 * page; its comments are CircleHandlers'), the privacy-policy info and the mobile home page.
 * Each answer is computed from the request and BackendData.
 */
package backend;

import com.duowan.HUYA.CGHomePageModule;
import com.duowan.HUYA.CloudGameBannerResourceItem;
import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.CloudGameCategoriesInfo;
import com.duowan.HUYA.CloudGameDetailPageGameInfo;
import com.duowan.HUYA.CloudGamePrivacyPolicyUpdateItem;
import com.duowan.HUYA.GetCGMobileHomePageReq;
import com.duowan.HUYA.GetCGMobileHomePageRsp;
import com.duowan.HUYA.GetCloudGameBannerResourceItemReq;
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp;
import com.duowan.HUYA.GetCloudGameBaseInfoReq;
import com.duowan.HUYA.GetCloudGameBaseInfoRsp;
import com.duowan.HUYA.GetCloudGameCategoriesGamesReq;
import com.duowan.HUYA.GetCloudGameCategoriesGamesRsp;
import com.duowan.HUYA.GetCloudGameCategoriesReq;
import com.duowan.HUYA.GetCloudGameCategoriesRsp;
import com.duowan.HUYA.GetCloudGameDetailPageReq;
import com.duowan.HUYA.GetCloudGameDetailPageRsp;
import com.duowan.HUYA.GetCloudGamePrivacyPolicyReq;
import com.duowan.HUYA.GetCloudGamePrivacyPolicyRsp;
import com.duowan.HUYA.SearchCloudGameInfo;
import com.duowan.HUYA.SearchCloudGameReq;
import com.duowan.HUYA.SearchCloudGameRsp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CloudGameHandlers {
    static final String CLOUD_GAME_UI = "cloudgameui";
    static final String WUP_UI = "wupui";

    private CloudGameHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        server.register(CLOUD_GAME_UI, "getCloudGameCategories", GetCloudGameCategoriesReq.class, req -> {
            List<CloudGameCategoriesInfo> categories = BackendData.as(data.find("categories", c -> true), CloudGameCategoriesInfo.class);
            categories.sort(Comparator.comparingInt((CloudGameCategoriesInfo c) -> c.iWeight).reversed());
            GetCloudGameCategoriesRsp rsp = new GetCloudGameCategoriesRsp();
            rsp.vInfo = new ArrayList<>(categories);
            return rsp;
        });
        server.register(CLOUD_GAME_UI, "getCloudGameCategoryGames", GetCloudGameCategoriesGamesReq.class, req -> {
            List<JsonObject> games = data.find("games", g -> BackendData.mentions(g, "categories", req.sCategoryName)
                    && !req.sCategoryName.isEmpty());
            GetCloudGameCategoriesGamesRsp rsp = new GetCloudGameCategoriesGamesRsp();
            rsp.vInfo = page(games, req.iPage, data);
            rsp.iHasMore = hasMore(games, req.iPage, data);
            return rsp;
        });
        server.register(CLOUD_GAME_UI, "getCloudGameInfo", GetCloudGameBaseInfoReq.class, req -> {
            List<JsonObject> games = data.find("games", g -> req.iGameType == 0
                    || (g.has("iGameType") && g.get("iGameType").getAsInt() == req.iGameType));
            GetCloudGameBaseInfoRsp rsp = new GetCloudGameBaseInfoRsp();
            rsp.vCloudGame = page(games, req.iPage, data);
            rsp.iHasMore = hasMore(games, req.iPage, data);
            return rsp;
        });
        server.register(CLOUD_GAME_UI, "searchCloudGameInfo", SearchCloudGameReq.class, req -> {
            String keyword = req.sKeyword == null ? "" : req.sKeyword.trim();
            SearchCloudGameRsp rsp = new SearchCloudGameRsp();
            rsp.vGameInfo = new ArrayList<>();
            for (JsonObject game : data.find("games", g -> !keyword.isEmpty() && BackendData.mentions(g, "sGameName", keyword)
                    || BackendData.mentions(g, "sEngName", keyword) || BackendData.mentions(g, "vGameKeyword", keyword))) {
                SearchCloudGameInfo info = new SearchCloudGameInfo();
                info.tGameInfo = BackendData.as(game, CloudGameBaseInfo.class);
                rsp.vGameInfo.add(info);
            }
            return rsp;
        });
        server.register(CLOUD_GAME_UI, "getCloudGameBannerByLocation", GetCloudGameBannerResourceItemReq.class, req -> {
            GetCloudGameBannerResourceItemRsp rsp = new GetCloudGameBannerResourceItemRsp();
            rsp.vBannerInfo = BackendData.as(data.find("banners", b -> b.get("iLocation").getAsInt() == req.iLocation),
                    CloudGameBannerResourceItem.class);
            return rsp;
        });
        server.register(CLOUD_GAME_UI, "getCloudGamePrivacyPolicyInfo", GetCloudGamePrivacyPolicyReq.class, req -> {
            GetCloudGamePrivacyPolicyRsp rsp = new GetCloudGamePrivacyPolicyRsp();
            rsp.tCloudGamePrivacyPolicyUpdate = BackendData.as(data.object("privacyPolicy"), CloudGamePrivacyPolicyUpdateItem.class);
            return rsp;
        });
        // The game detail page: the game whose package is the requested id, or no game info.
        server.register(CLOUD_GAME_UI, "getCloudGameDetailPage", GetCloudGameDetailPageReq.class, req -> {
            GetCloudGameDetailPageRsp rsp = new GetCloudGameDetailPageRsp();
            for (CloudGameBaseInfo game : BackendData.as(data.find("games",
                    g -> g.get("sGamePackage").getAsString().equals(req.sGameId)), CloudGameBaseInfo.class)) {
                rsp.tGameInfo = new CloudGameDetailPageGameInfo();
                rsp.tGameInfo.tBaseInfo = game;
            }
            return rsp;
        });
        // Each home module of the recommend tab (tab 1) carries, in vData, its card data (see
        // HomeHandlers.moduleData).
        server.register(WUP_UI, "getCGMobileHomePage", GetCGMobileHomePageReq.class, req -> {
            GetCGMobileHomePageRsp rsp = new GetCGMobileHomePageRsp();
            rsp.vModuleList = new ArrayList<>();
            for (JsonObject module : data.find("homeModules", m -> !m.has("iTabType") || m.get("iTabType").getAsInt() == 1)) {
                CGHomePageModule item = new CGHomePageModule();
                item.iModuleType = module.get("iModuleType").getAsInt();
                item.vData = HomeHandlers.moduleData(data, module, HomeHandlers.uid(req.tId));
                rsp.vModuleList.add(item);
            }
            return rsp;
        });
    }

    /** Page numbers start at 0; the page size is the data file's "pageSize". */
    static ArrayList<CloudGameBaseInfo> page(List<JsonObject> games, int page, BackendData data) {
        int size = data.getInt("pageSize", 10);
        int from = Math.max(page, 0) * size;
        return BackendData.as(games.subList(Math.min(from, games.size()), Math.min(from + size, games.size())), CloudGameBaseInfo.class);
    }

    static int hasMore(List<JsonObject> games, int page, BackendData data) {
        return (Math.max(page, 0) + 1) * data.getInt("pageSize", 10) < games.size() ? 1 : 0;
    }
}
