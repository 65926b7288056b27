/*
 * Handlers of the backend stand-in (see BackendServer) for the home page's lists, search, game
 * time and messages ("cloudgameui"). Each answer is computed from the request and BackendData:
 * - the home modules ("homeModules": a card type, title and games; tab 1 unless "iTabType" says
 *   otherwise) become view cards, paged; a rank module (type 4) ranks its games in the file's
 *   order, a special subject (type 2) and a tag module (type 9) list theirs;
 * - the game library filters the games by label ("labels": an id and the category it names) and
 *   game type, paged; hot search names the "hotSearch" games; a shared-game search by keyword;
 * - game time: a user's play records ("playRecords" with the user's "lUid", newest first) paged, their total,
 *   and the games last played;
 * - messages ("messages", each sent "iAgeMinutes" ago): those after the caller's sync key, with the count the caller hasn't
 *   marked read; marking read keeps the caller's latest read id;
 * - shared games: the caller's shared list, kept per uid, and share links that name a code.
 */
package backend;

import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.CloudGameClassifiedGameLibInfo;
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel;
import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo;
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter;
import com.duowan.HUYA.CloudGameModuleDetailPageInfo;
import com.duowan.HUYA.CloudGameMsgItem;
import com.duowan.HUYA.CloudGameMsgSession;
import com.duowan.HUYA.CloudGameNoticeInfo;
import com.duowan.HUYA.CloudGameProjectModuleDetail;
import com.duowan.HUYA.CloudGameProjectSubModuleDetail;
import com.duowan.HUYA.CloudGameRankModuleDetail;
import com.duowan.HUYA.CloudGameRankSubModuleDetail;
import com.duowan.HUYA.CloudGameRecord;
import com.duowan.HUYA.CloudGameViewCard;
import com.duowan.HUYA.CloudGameViewCardBannerModuleData;
import com.duowan.HUYA.CloudGameViewCardData;
import com.duowan.HUYA.CloudGameViewCardGameModuleData;
import com.duowan.HUYA.CloudGameViewCardGameModuleDataBase;
import com.duowan.HUYA.CloudGameViewCardGameProjectModuleData;
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase;
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDetail;
import com.duowan.HUYA.CloudGameViewCardGameTagModuleData;
import com.duowan.HUYA.CloudGameViewCardRankModuleData;
import com.duowan.HUYA.CloudGameViewCardRankSubModuleData;
import com.duowan.HUYA.CloudGameViewCardVoteModuleData;
import com.duowan.HUYA.CloudGameVoteModuleDetailPageInfo;
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoReq;
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp;
import com.duowan.HUYA.GetCloudGameHistoryMsgReq;
import com.duowan.HUYA.GetCloudGameHistoryMsgRsp;
import com.duowan.HUYA.GetCloudGameHomePageViewCardReq;
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp;
import com.duowan.HUYA.GetCloudGameModuleDetailPageReq;
import com.duowan.HUYA.GetCloudGameModuleDetailPageRsp;
import com.duowan.HUYA.GetCloudGameNoticeInfoReq;
import com.duowan.HUYA.GetCloudGameNoticeInfoRsp;
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeReq;
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeRsp;
import com.duowan.HUYA.GetCloudGameRankModuleDetailReq;
import com.duowan.HUYA.GetCloudGameRankModuleDetailRsp;
import com.duowan.HUYA.GetCloudGameRecordByTimeReq;
import com.duowan.HUYA.GetCloudGameRecordByTimeRsp;
import com.duowan.HUYA.GetCloudProjectModuleDetailReq;
import com.duowan.HUYA.GetCloudProjectModuleDetailRsp;
import com.duowan.HUYA.GetHotSearchCloudGameReq;
import com.duowan.HUYA.GetHotSearchCloudGameRsp;
import com.duowan.HUYA.GetTotalCloudGameTimeReq;
import com.duowan.HUYA.GetTotalCloudGameTimeRsp;
import com.duowan.HUYA.HotSearchCloudGameInfo;
import com.duowan.HUYA.MarkCloudGameMsgReadReq;
import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.OnCloudGameCommReportActionReq;
import com.duowan.HUYA.OnCloudGameCommReportActionRsp;
import com.duowan.HUYA.SearchCloudGameInfo;
import com.duowan.HUYA.SearchCloudGameReq;
import com.duowan.HUYA.SearchCloudGameRsp;
import com.duowan.HUYA.ShareCloudGameUrlDesc;
import com.duowan.HUYA.UserCloudGameHistoryReq;
import com.duowan.HUYA.UserCloudGameHistoryRsp;
import com.duowan.HUYA.UserDelShareCloudGameReq;
import com.duowan.HUYA.UserDelShareCloudGameRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserSelectShareCloudGameUrlReq;
import com.duowan.HUYA.UserSelectShareCloudGameUrlRsp;
import com.duowan.HUYA.UserSetupShareCloudGameReq;
import com.duowan.HUYA.UserSetupShareCloudGameRsp;
import com.duowan.HUYA.UserShareCloudGameFromUrlReq;
import com.duowan.HUYA.UserShareCloudGameFromUrlRsp;
import com.duowan.HUYA.UserShareCloudGameInfo;
import com.duowan.HUYA.UserShareCloudGameListReq;
import com.duowan.HUYA.UserShareCloudGameListRsp;
import com.duowan.HUYA.UserShareCloudGameUrlDescReq;
import com.duowan.HUYA.UserShareCloudGameUrlDescRsp;
import com.duowan.HUYA.VoteForCloudGameVoteModuleReq;
import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HomeHandlers {
    private static final String UI = CloudGameHandlers.CLOUD_GAME_UI;
    private static final String SHARE_URL = "https://share.figstub.example/games?code=";

    private HomeHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        Map<Long, Long> readUpTo = new ConcurrentHashMap<>();
        Map<Long, List<String>> shared = new ConcurrentHashMap<>();
        Map<String, List<String>> shareCodes = new ConcurrentHashMap<>();

        server.register(UI, "getCloudGameHomePageViewCard", GetCloudGameHomePageViewCardReq.class, req -> {
            List<JsonObject> modules = data.find("homeModules", m -> tab(m) == req.iTabType);
            GetCloudGameHomePageViewCardRsp rsp = new GetCloudGameHomePageViewCardRsp();
            rsp.vViewCard = new ArrayList<>();
            for (JsonObject module : slice(modules, req.iPage, data)) {
                CloudGameViewCard card = new CloudGameViewCard();
                card.sId = String.valueOf(module.get("iModuleId"));
                card.tData = new CloudGameViewCardData();
                card.tData.iType = module.get("iModuleType").getAsInt();
                card.tData.vData = moduleData(data, module, uid(req.tId));
                rsp.vViewCard.add(card);
            }
            rsp.iHasMore = more(modules, req.iPage, data);
            rsp.tContext = req.tContext;
            return rsp;
        });
        // A vote module's games, each with its votes and the caller's votes left.
        server.register(UI, "getCloudGameModuleDetailPage", GetCloudGameModuleDetailPageReq.class, req -> {
            GetCloudGameModuleDetailPageRsp rsp = new GetCloudGameModuleDetailPageRsp();
            rsp.vPageInfo = new ArrayList<>();
            List<JsonObject> games = moduleGames(data, req.iModuleId);
            for (JsonObject game : slice(games, req.iPage, data)) {
                CloudGameVoteModuleDetailPageInfo info = new CloudGameVoteModuleDetailPageInfo();
                info.tSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
                info.tSubModuleDetail.tDataBase = sub(voted(data, game, uid(req.tId)));
                CloudGameModuleDetailPageInfo page = new CloudGameModuleDetailPageInfo();
                page.iType = 1;
                page.vData = encode(info);
                rsp.vPageInfo.add(page);
            }
            rsp.iHasMore = more(games, req.iPage, data);
            return rsp;
        });
        // A signed-in user's vote for a game of a vote module, kept as a "votes" record; the data
        // file's "votesPerUser" bounds a user's votes.
        server.register(UI, "voteForCloudGameVoteModule", VoteForCloudGameVoteModuleReq.class, req -> {
            VoteForCloudGameVoteModuleRsp rsp = new VoteForCloudGameVoteModuleRsp();
            int left = votesLeft(data, uid(req.tId));
            if (uid(req.tId) == 0 || left <= 0 || moduleGames(data, req.iModuleId).stream().noneMatch(g -> id(g).equals(req.sGameId))) {
                rsp.sMessage = uid(req.tId) == 0 ? "请先登录" : left <= 0 ? "投票次数已用完" : "没有这个游戏";
                throw new BackendServer.Refusal(1, rsp.sMessage, rsp);
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("lUid", uid(req.tId));
            vote.addProperty("sGameId", req.sGameId);
            data.add("votes", vote);
            rsp.iRemainCount = left - 1;
            return rsp;
        });
        // A rank module's games, a page at a time, ranked in the module's order.
        server.register(UI, "getCloudGameRankModuleDetail", GetCloudGameRankModuleDetailReq.class, req -> {
            List<JsonObject> games = moduleGames(data, req.iModuleId);
            GetCloudGameRankModuleDetailRsp rsp = new GetCloudGameRankModuleDetailRsp();
            int size = data.getInt("pageSize", 10);
            rsp.tModuleDetail = rank(slice(games, req.iPage, data), Math.max(req.iPage, 0) * size);
            rsp.iHasMore = more(games, req.iPage, data);
            return rsp;
        });
        // The rank of one game type (0 for all): the rank modules' games of that type.
        server.register(UI, "getCloudGameRankModuleDetailByType", GetCloudGameRankModuleDetailByTypeReq.class, req -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject module : data.find("homeModules", m -> m.get("iModuleType").getAsInt() == 4)) {
                for (JsonObject game : games(data, module)) {
                    if ((req.iGameType == 0 || type(game) == req.iGameType) && games.stream().noneMatch(g -> id(g).equals(id(game)))) {
                        games.add(game);
                    }
                }
            }
            GetCloudGameRankModuleDetailByTypeRsp rsp = new GetCloudGameRankModuleDetailByTypeRsp();
            rsp.tModuleDetail = rank(games, 0);
            return rsp;
        });
        server.register(UI, "getCloudProjectModuleDetail", GetCloudProjectModuleDetailReq.class, req -> {
            GetCloudProjectModuleDetailRsp rsp = new GetCloudProjectModuleDetailRsp();
            for (JsonObject module : data.find("homeModules", m -> m.has("iModuleId") && m.get("iModuleId").getAsInt() == req.iModuleId)) {
                List<JsonObject> games = games(data, module);
                rsp.tModuleDetail = BackendData.as(module, CloudGameProjectModuleDetail.class);
                rsp.tModuleDetail.vModuleDetail = new ArrayList<>();
                for (JsonObject game : slice(games, req.iPage, data)) {
                    CloudGameProjectSubModuleDetail sub = new CloudGameProjectSubModuleDetail();
                    sub.tSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
                    sub.tSubModuleDetail.tDataBase = sub(game);
                    rsp.tModuleDetail.vModuleDetail.add(sub);
                }
                rsp.iHasMore = more(games, req.iPage, data);
            }
            return rsp;
        });
        // The game library: games of the requested type (0 for all) that carry every requested
        // label; the label list goes with the first page when the request asks for it.
        server.register(UI, "getCloudGameClassifiedGameLibInfo", GetCloudGameClassifiedGameLibInfoReq.class, req -> {
            List<JsonObject> labels = data.find("labels", l -> true);
            List<JsonObject> games = data.find("games", g -> {
                if (req.tFilter != null && req.tFilter.iGameType != 0 && type(g) != req.tFilter.iGameType) {
                    return false;
                }
                for (CloudGameClassifiedGameLibTagFilter filter : req.tFilter == null || req.tFilter.vTagFilter == null
                        ? new ArrayList<CloudGameClassifiedGameLibTagFilter>() : req.tFilter.vTagFilter) {
                    for (int labelId : filter.vLabelId) {
                        if (labels.stream().noneMatch(l -> l.get("iLabelId").getAsInt() == labelId
                                && BackendData.mentions(g, "categories", l.get("sLabelName").getAsString()))) {
                            return false;
                        }
                    }
                }
                return true;
            });
            GetCloudGameClassifiedGameLibInfoRsp rsp = new GetCloudGameClassifiedGameLibInfoRsp();
            rsp.vInfo = new ArrayList<>();
            for (CloudGameBaseInfo game : CloudGameHandlers.page(games, req.iPage, data)) {
                CloudGameClassifiedGameLibInfo info = new CloudGameClassifiedGameLibInfo();
                info.tGameInfo = game;
                rsp.vInfo.add(info);
            }
            rsp.iHasMore = more(games, req.iPage, data);
            if (req.iLabelSwitch == 1) {
                CloudGameClassifiedGameLibLabelInfo labelInfo = new CloudGameClassifiedGameLibLabelInfo();
                labelInfo.iLabelType = 1;
                labelInfo.sLabelTypeName = "类型";
                labelInfo.vLabel = BackendData.as(labels, CloudGameClassifiedGameLibLabel.class);
                rsp.vLabelInfo = new ArrayList<>(List.of(labelInfo));
                rsp.vGameType = new ArrayList<>(List.of(0, 1, 2));
            }
            return rsp;
        });
        server.register(UI, "getHotSearchCloudGame", GetHotSearchCloudGameReq.class, req -> {
            GetHotSearchCloudGameRsp rsp = new GetHotSearchCloudGameRsp();
            rsp.vHotGame = new ArrayList<>();
            for (JsonElement id : data.object("search").getAsJsonArray("hotGames")) {
                rsp.vHotGame.addAll(BackendData.as(data.find("games", g -> id(g).equals(id.getAsString())), HotSearchCloudGameInfo.class));
            }
            return rsp;
        });
        // The caller's shared games whose name contains the keyword.
        server.register(UI, "searchUserShareCloudGame", SearchCloudGameReq.class, req -> {
            SearchCloudGameRsp rsp = new SearchCloudGameRsp();
            rsp.vGameInfo = new ArrayList<>();
            String keyword = req.sKeyword == null ? "" : req.sKeyword.trim();
            for (String id : shared.getOrDefault(uid(req.tId), List.of())) {
                for (JsonObject game : data.find("games", g -> id(g).equals(id) && !keyword.isEmpty()
                        && BackendData.mentions(g, "sGameName", keyword))) {
                    SearchCloudGameInfo info = new SearchCloudGameInfo();
                    info.tGameInfo = BackendData.as(game, CloudGameBaseInfo.class);
                    rsp.vGameInfo.add(info);
                }
            }
            return rsp;
        });
        server.register(UI, "getCloudGameNoticeInfo", GetCloudGameNoticeInfoReq.class, req -> {
            GetCloudGameNoticeInfoRsp rsp = new GetCloudGameNoticeInfoRsp();
            rsp.vNoticeInfo = BackendData.as(data.find("notices", n -> true), CloudGameNoticeInfo.class);
            return rsp;
        });

        // Game time: the records of a signed-in user, newest first.
        server.register(UI, "getCloudGameRecordByTime", GetCloudGameRecordByTimeReq.class, req -> {
            List<JsonObject> records = records(data, req.tId);
            GetCloudGameRecordByTimeRsp rsp = new GetCloudGameRecordByTimeRsp();
            rsp.vRecord = BackendData.as(slice(records, req.iPage, data), CloudGameRecord.class);
            rsp.iHasMore = more(records, req.iPage, data);
            return rsp;
        });
        server.register(UI, "getTotalCloudGameTime", GetTotalCloudGameTimeReq.class, req -> {
            GetTotalCloudGameTimeRsp rsp = new GetTotalCloudGameTimeRsp();
            rsp.iTotalTime = records(data, req.tId).stream().mapToInt(r -> r.get("iGamePlayTime").getAsInt()).sum();
            return rsp;
        });
        // The games the user played, the last played first, each once.
        server.register(UI, "getUserCloudGameHistory", UserCloudGameHistoryReq.class, req -> {
            Map<String, CloudGameBaseInfo> played = new LinkedHashMap<>();
            for (JsonObject record : records(data, req.tId)) {
                for (JsonObject game : data.find("games", g -> id(g).equals(record.get("sGamePackage").getAsString()))) {
                    played.putIfAbsent(id(game), BackendData.as(game, CloudGameBaseInfo.class));
                }
            }
            UserCloudGameHistoryRsp rsp = new UserCloudGameHistoryRsp();
            rsp.vGameInfo = new ArrayList<>(played.values());
            return rsp;
        });

        // Messages: those newer than the sync key; the ones past the caller's read mark are new.
        server.register(UI, "getCloudGameMsg", GetCloudGameHistoryMsgReq.class, req -> {
            long since = parse(req.sSyncKey);
            long read = readUpTo.getOrDefault(uid(req.tId), 0L);
            List<JsonObject> messages = uid(req.tId) == 0 ? List.of()
                    : data.find("messages", m -> m.get("lMsgId").getAsLong() > since);
            GetCloudGameHistoryMsgRsp rsp = new GetCloudGameHistoryMsgRsp();
            rsp.tMsgSession = new CloudGameMsgSession();
            rsp.tMsgSession.lId = data.getInt("messageSession", 1);
            rsp.tMsgSession.vMsgItem = new ArrayList<>();
            for (JsonObject message : messages) {
                CloudGameMsgItem item = BackendData.as(message, CloudGameMsgItem.class);
                item.lRcvrUid = uid(req.tId);
                // stamped in milliseconds, "iAgeMinutes" before now
                item.lTime = System.currentTimeMillis() - message.get("iAgeMinutes").getAsLong() * 60_000;
                item.vData = encode(item.iDataType == 0 ? BackendData.as(message, MsgCommType.class)
                        : BackendData.as(message, com.duowan.HUYA.CloudGameMomentMsgNotifyInfo.class));
                rsp.tMsgSession.vMsgItem.add(item);
                rsp.tMsgSession.iNewMsgCount += item.lMsgId > read ? 1 : 0;
            }
            rsp.sSyncKey = String.valueOf(messages.isEmpty() ? since : messages.get(messages.size() - 1).get("lMsgId").getAsLong());
            rsp.iOver = 1;
            return rsp;
        });
        server.register(UI, "markCloudGameMsgRead", MarkCloudGameMsgReadReq.class, req -> {
            if (uid(req.tUserId) == 0) {
                throw new BackendServer.Refusal(1, "请先登录", null);
            }
            readUpTo.merge(uid(req.tUserId), req.lLatestMsgId, Math::max);
            GetCloudGameHistoryMsgRsp rsp = new GetCloudGameHistoryMsgRsp();
            rsp.sSyncKey = String.valueOf(readUpTo.get(uid(req.tUserId)));
            return rsp;
        });

        // Shared games: a signed-in user's list; a share link carries a code naming a list.
        server.register(UI, "getUserShareCloudGameList", UserShareCloudGameListReq.class, req -> {
            List<JsonObject> games = sharedGames(data, shared.getOrDefault(uid(req.tId), List.of()));
            UserShareCloudGameListRsp rsp = new UserShareCloudGameListRsp();
            rsp.vGameInfo = shareInfos(slice(games, req.iPage, data));
            rsp.iHasMore = more(games, req.iPage, data);
            return rsp;
        });
        server.register(UI, "setupShareCloudGame", UserSetupShareCloudGameReq.class, req -> {
            UserSetupShareCloudGameRsp rsp = new UserSetupShareCloudGameRsp();
            List<String> ids = req.sShareCode != null && !req.sShareCode.isEmpty() ? shareCodes.get(req.sShareCode) : req.vGamePackage;
            if (uid(req.tId) == 0 || ids == null || sharedGames(data, ids).isEmpty()) {
                rsp.iCode = 1;
                return rsp;
            }
            List<String> mine = shared.computeIfAbsent(uid(req.tId), k -> new ArrayList<>());
            synchronized (mine) {
                for (String id : ids) {
                    if (!mine.contains(id)) {
                        mine.add(0, id);
                    }
                }
            }
            return rsp;
        });
        server.register(UI, "delUserShareCloudGame", UserDelShareCloudGameReq.class, req -> {
            UserDelShareCloudGameRsp rsp = new UserDelShareCloudGameRsp();
            List<String> mine = shared.getOrDefault(uid(req.tId), new ArrayList<>());
            synchronized (mine) {
                rsp.iCode = mine.remove(req.sGamePackage) ? 0 : 1;
            }
            return rsp;
        });
        server.register(UI, "getSelectShareCloudGameUrl", UserSelectShareCloudGameUrlReq.class, req -> {
            UserSelectShareCloudGameUrlRsp rsp = new UserSelectShareCloudGameUrlRsp();
            if (uid(req.tId) == 0 || req.vGamePackage == null || sharedGames(data, req.vGamePackage).isEmpty()) {
                rsp.iCode = 1;
                return rsp;
            }
            rsp.sShareCode = Long.toString(uid(req.tId), 36) + "-" + Integer.toString(req.vGamePackage.hashCode() & 0xffff, 36);
            shareCodes.put(rsp.sShareCode, new ArrayList<>(req.vGamePackage));
            shareCodes.put(rsp.sShareCode + "/nick", List.of(req.sNickName == null ? "" : req.sNickName));
            rsp.sShareUrl = SHARE_URL + rsp.sShareCode;
            rsp.sContent = req.sNickName + "分享了" + req.vGamePackage.size() + "款游戏";
            return rsp;
        });
        server.register(UI, "getShareCloudGameListFromUrl", UserShareCloudGameFromUrlReq.class, req -> {
            UserShareCloudGameFromUrlRsp rsp = new UserShareCloudGameFromUrlRsp();
            String code = shareCode(req.sShareUrl);
            if (!shareCodes.containsKey(code)) {
                rsp.iCode = 1;
                return rsp;
            }
            rsp.sShareCode = code;
            rsp.sNickName = shareCodes.get(code + "/nick").get(0);
            rsp.vGameInfo = shareInfos(sharedGames(data, shareCodes.get(code)));
            return rsp;
        });
        server.register(UI, "getUserShareCloudGameUrlDesc", UserShareCloudGameUrlDescReq.class, req -> {
            UserShareCloudGameUrlDescRsp rsp = new UserShareCloudGameUrlDescRsp();
            rsp.vUrlDesc = new ArrayList<>();
            for (String url : req.vShareUrl == null ? new ArrayList<String>() : req.vShareUrl) {
                String code = shareCode(url);
                if (shareCodes.containsKey(code)) {
                    ShareCloudGameUrlDesc desc = new ShareCloudGameUrlDesc();
                    desc.sShareUrl = url;
                    desc.sShareCode = code;
                    desc.sDesc = shareCodes.get(code + "/nick").get(0) + "分享了" + shareCodes.get(code).size() + "款游戏";
                    rsp.vUrlDesc.add(desc);
                }
            }
            return rsp;
        });
        // A user action the app reports (e.g. a share): taken from a signed-in user only.
        server.register(UI, "onCloudGameCommReportAction", OnCloudGameCommReportActionReq.class, req -> {
            OnCloudGameCommReportActionRsp rsp = new OnCloudGameCommReportActionRsp();
            if (uid(req.tId) == 0) {
                rsp.sMessage = "请先登录";
                throw new BackendServer.Refusal(1, rsp.sMessage, rsp);
            }
            return rsp;
        });
    }

    /**
     * A home module's card data, encoded as the struct that its card type (iModuleType) names; a
     * vote module's games as the caller sees them.
     */
    static byte[] moduleData(BackendData data, JsonObject module, long uid) {
        CloudGameViewCardGameModuleDataBase base = BackendData.as(module, CloudGameViewCardGameModuleDataBase.class);
        base.vGameSubModuleBase = new ArrayList<>();
        for (JsonObject game : games(data, module)) {
            base.vGameSubModuleBase.add(sub(module.get("iModuleType").getAsInt() == 8 ? voted(data, game, uid) : game));
        }
        JceStruct card;
        switch (module.get("iModuleType").getAsInt()) {
            case 2:
                card = BackendData.as(module, CloudGameViewCardGameProjectModuleData.class);
                ((CloudGameViewCardGameProjectModuleData) card).tGameModuleBase = base;
                break;
            case 3:
                card = new CloudGameViewCardBannerModuleData();
                ((CloudGameViewCardBannerModuleData) card).tGameModuleBase = base;
                break;
            case 4:
                CloudGameViewCardRankModuleData rank = BackendData.as(module, CloudGameViewCardRankModuleData.class);
                rank.vSubModuleData = new ArrayList<>();
                for (CloudGameViewCardGameSubModuleDataBase game : base.vGameSubModuleBase) {
                    CloudGameViewCardRankSubModuleData item = new CloudGameViewCardRankSubModuleData();
                    item.tGameModuleBase = game;
                    item.iRank = rank.vSubModuleData.size() + 1;
                    rank.vSubModuleData.add(item);
                }
                card = rank;
                break;
            case 8:
                card = new CloudGameViewCardVoteModuleData();
                ((CloudGameViewCardVoteModuleData) card).tGameModuleBase = base;
                break;
            case 9:
                card = BackendData.as(module, CloudGameViewCardGameTagModuleData.class);
                ((CloudGameViewCardGameTagModuleData) card).tGameModuleBase = base;
                break;
            default:
                card = new CloudGameViewCardGameModuleData();
                ((CloudGameViewCardGameModuleData) card).tGameModuleBase = base;
        }
        return encode(card);
    }

    private static CloudGameRankModuleDetail rank(List<JsonObject> games, int firstRank) {
        CloudGameRankModuleDetail detail = new CloudGameRankModuleDetail();
        detail.vModuleDetail = new ArrayList<>();
        for (JsonObject game : games) {
            CloudGameRankSubModuleDetail item = new CloudGameRankSubModuleDetail();
            item.iRank = firstRank + detail.vModuleDetail.size() + 1;
            item.tSubModuleDetail = new CloudGameViewCardGameSubModuleDetail();
            item.tSubModuleDetail.tDataBase = sub(game);
            detail.vModuleDetail.add(item);
        }
        return detail;
    }

    /** A game as a card's entry: the game's fields, its package as the game id. */
    private static CloudGameViewCardGameSubModuleDataBase sub(JsonObject game) {
        game.addProperty("sGameId", id(game));
        return BackendData.as(game, CloudGameViewCardGameSubModuleDataBase.class);
    }

    /** A vote module's game with the data's score plus the votes cast for it, and the caller's votes left. */
    private static JsonObject voted(BackendData data, JsonObject game, long uid) {
        JsonObject extra = game.getAsJsonObject("mpExtraKVData");
        int cast = data.find("votes", v -> v.get("sGameId").getAsString().equals(id(game))).size();
        extra.addProperty("vote_score", String.valueOf(parse(extra.get("vote_score").getAsString()) + cast));
        extra.addProperty("vote_remain_count", String.valueOf(votesLeft(data, uid)));
        return game;
    }

    private static int votesLeft(BackendData data, long uid) {
        return data.getInt("votesPerUser", 3) - data.find("votes", v -> v.get("lUid").getAsLong() == uid).size();
    }

    private static List<JsonObject> moduleGames(BackendData data, int moduleId) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject module : data.find("homeModules", m -> m.has("iModuleId") && m.get("iModuleId").getAsInt() == moduleId)) {
            games.addAll(games(data, module));
        }
        return games;
    }

    static List<JsonObject> games(BackendData data, JsonObject module) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : module.getAsJsonArray("games")) {
            games.addAll(data.find("games", g -> id(g).equals(id.getAsString())));
        }
        return games;
    }

    private static List<JsonObject> sharedGames(BackendData data, List<String> ids) {
        List<JsonObject> games = new ArrayList<>();
        for (String id : ids) {
            games.addAll(data.find("games", g -> id(g).equals(id)));
        }
        return games;
    }

    private static ArrayList<UserShareCloudGameInfo> shareInfos(List<JsonObject> games) {
        ArrayList<UserShareCloudGameInfo> infos = new ArrayList<>();
        for (JsonObject game : games) {
            UserShareCloudGameInfo info = new UserShareCloudGameInfo();
            info.tInfo = BackendData.as(game, CloudGameBaseInfo.class);
            infos.add(info);
        }
        return infos;
    }

    /** The play records, each named after its game, that name the caller's uid. */
    static List<JsonObject> records(BackendData data, UserId id) {
        List<JsonObject> records = data.find("playRecords", r -> r.get("lUid").getAsLong() == uid(id));
        for (JsonObject record : records) {
            for (JsonObject game : data.find("games", g -> id(g).equals(record.get("sGamePackage").getAsString()))) {
                record.addProperty("sGameName", game.get("sGameName").getAsString());
                record.addProperty("sId", record.get("sGamePackage").getAsString() + "@" + record.get("iGameStartTime"));
            }
        }
        return records;
    }

    private static String shareCode(String url) {
        return url == null || !url.contains("code=") ? "" : url.substring(url.indexOf("code=") + 5);
    }

    static <T> List<T> slice(List<T> list, int page, BackendData data) {
        int size = data.getInt("pageSize", 10);
        int from = Math.min(Math.max(page, 0) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }

    static int more(List<?> list, int page, BackendData data) {
        return (Math.max(page, 0) + 1) * data.getInt("pageSize", 10) < list.size() ? 1 : 0;
    }

    static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    static long uid(UserId id) {
        return id == null ? 0 : id.lUid;
    }

    private static String id(JsonObject game) {
        return game.get("sGamePackage").getAsString();
    }

    private static int type(JsonObject game) {
        return game.has("iGameType") ? game.get("iGameType").getAsInt() : 0;
    }

    private static int tab(JsonObject module) {
        return module.has("iTabType") ? module.get("iTabType").getAsInt() : 1;
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
