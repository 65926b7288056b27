/*
 * Handlers of the backend stand-in (see BackendServer) for the gaming room (cloudgameui) and the
 * player's media token (liveui). A connect opens a session for the user (uid, or guid when there
 * is none) and the asked game, with a room on the cloud-machine stand-in (CloudMachine, started
 * with these handlers) whose address goes back as the room's server and signal address; a
 * second connect of the same user and game keeps the room, another game ends the old one. The
 * session lives until its room is disconnected: the running-game query answers it, heartbeats,
 * the gateway change and the room's settings find it by room id, and an unknown room is refused
 * with 913 (room not found). The values of the "rooms" entry of BackendData (heartbeat interval,
 * expiry, provinces, unlimited account, media token lifetime) go into the answers. Games are
 * those of "games" and of "roomGames" (games started by link, not listed on the home page); a
 * cloud-phone game (tHaiMaInfo.iUsePAAS set) gets the cloud-phone keys in sExtraData.
 * The speed-test file that the room downloads before a connect ("speedTest": its name and size)
 * is served under /files/.
 *
 * The room's panels keep per user and game what the user saves: the game settings, the control
 * configs (one saved blob per type, and a list of client configs per stage with the selected
 * one; an unknown config id is refused) and the archives the user deleted; a game's own control
 * layouts ("controlConfigs", per game) come as the admin configs, with a keyboard config for a PC
 * game that has none (see adminConfigs), and a user may select an admin config. The loading and
 * playing tips ("roomTips"), start notices ("startNotices", per game), live entrances
 * ("liveEntrances", per game), archives ("archives"), lottery prizes ("lotteryPrizes", one drawn
 * per user and draw id, picked from the user and the draw so that a user keeps the prize; a second
 * draw is refused) and queue tasks ("queueTasks") come from BackendData.
 *
 * A hang-up the app sets ("server_machine_hanging" with its "server_machine_hanging_time" in the
 * room's settings) is answered with that duration and its start; it may last no longer than the
 * user's play time. Play time: one account per user, which the queue and the privilege answer
 * (PayTaskHandlers) read too and the awards of SignTaskHandlers add to: the free allowance
 * ("playTime"."freePlaySeconds") until the user's own entry under "playTime"."left";
 * each second a running session uses "secondsPerTick" of it (1 in the data) and its user is pushed
 * the time left (1032004), down to 0. A drawn prize's "addtime" is added to the user's time.
 */
package backend;

import com.duowan.CloudGame.DelArchiveByIdReq;
import com.duowan.CloudGame.DelArchiveByIdRsp;
import com.duowan.CloudGame.GameArchiveInfo;
import com.duowan.CloudGame.GetArchiveListReq;
import com.duowan.CloudGame.GetArchiveListRsp;
import com.duowan.HUYA.AddCGUserClientControlConfigReq;
import com.duowan.HUYA.AddCGUserClientControlConfigRsp;
import com.duowan.HUYA.CGClientControlsConfig;
import com.duowan.HUYA.CGLiveEntranceItem;
import com.duowan.HUYA.CGUserControlConfig;
import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.CloudGameConfigInfo;
import com.duowan.HUYA.CloudGameDrawInfo;
import com.duowan.HUYA.CloudGameLotteryInfo;
import com.duowan.HUYA.CloudGameQueueTaskInfo;
import com.duowan.HUYA.CloudGameTimeLimitNotice;
import com.duowan.HUYA.CloudGameUserGameSettingInfo;
import com.duowan.HUYA.DelCGUserClientControlConfigReq;
import com.duowan.HUYA.DelCGUserClientControlConfigRsp;
import com.duowan.HUYA.DrawCloudGameLotteryReq;
import com.duowan.HUYA.DrawCloudGameLotteryRsp;
import com.duowan.HUYA.GetCGControlConfigReq;
import com.duowan.HUYA.GetCGControlConfigRsp;
import com.duowan.HUYA.GetCGLiveEntranceItemReq;
import com.duowan.HUYA.GetCGLiveEntranceItemRsp;
import com.duowan.HUYA.GetCGUserClientControlConfigReq;
import com.duowan.HUYA.GetCGUserClientControlConfigRsp;
import com.duowan.HUYA.GetCloudGameConfigInfoReq;
import com.duowan.HUYA.GetCloudGameConfigInfoRsp;
import com.duowan.HUYA.GetCloudGameQueueTaskPanelReq;
import com.duowan.HUYA.GetCloudGameQueueTaskPanelRsp;
import com.duowan.HUYA.GetCloudGameStartNoticeInfoReq;
import com.duowan.HUYA.GetCloudGameStartNoticeInfoRsp;
import com.duowan.HUYA.GetCloudGameUserGameSettingReq;
import com.duowan.HUYA.GetCloudGameUserGameSettingRsp;
import com.duowan.HUYA.GetCloudGameUserHangingReq;
import com.duowan.HUYA.GetCloudGameUserHangingRsp;
import com.duowan.HUYA.ModifyCGUserClientControlConfigReq;
import com.duowan.HUYA.ModifyCGUserClientControlConfigRsp;
import com.duowan.HUYA.SaveCGControlConfigReq;
import com.duowan.HUYA.SaveCGControlConfigRsp;
import com.duowan.HUYA.UpdateCloudGameUserGameSettingReq;
import com.duowan.HUYA.UpdateCloudGameUserGameSettingRsp;
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigReq;
import com.duowan.HUYA.UpdateSelectCGUserClientControlConfigRsp;
import com.duowan.HUYA.CloudGameSignalInfo;
import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.GetMediaAuthInfoReq;
import com.duowan.HUYA.GetMediaAuthInfoRsp;
import com.duowan.HUYA.GetUserRunningGameReq;
import com.duowan.HUYA.GetUserRunningGameRsp;
import com.duowan.HUYA.NotifyGatewayChangeReq;
import com.duowan.HUYA.NotifyGatewayChangeRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;
import com.duowan.HUYA.UpdateGameSettingInfoReq;
import com.duowan.HUYA.UpdateGameSettingInfoRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class RoomHandlers {
    static final String LIVE_UI = "liveui";
    /** The code the app takes for "no such room" (a disconnect of it counts as done). */
    static final int CODE_NO_ROOM = 913;
    /** The push of a session's play time left. */
    private static final int TIME_LIMIT_NOTICE = 1032004;

    private static final class Session {
        final String roomId;
        final String gameId;
        final UserId tId;
        final Map<String, String> settings = new HashMap<>();
        /** When the hang-up was set (epoch seconds), 0 while none runs. */
        long hangingStart;
        long lastHeartbeat = System.currentTimeMillis();

        Session(String roomId, String gameId, UserId tId) {
            this.roomId = roomId;
            this.gameId = gameId;
            this.tId = tId;
        }
    }

    private final BackendData data;
    private final CloudMachine machine;
    /** The users' sessions, by user. */
    private final Map<String, Session> sessions = new HashMap<>();
    private int rooms;
    /** Per user and game: the saved game settings, control blobs by type, and deleted archives. */
    private final Map<String, CloudGameUserGameSettingInfo> gameSettings = new HashMap<>();
    private final Map<String, Map<Integer, byte[]>> controlData = new HashMap<>();
    private final Set<String> deletedArchives = new HashSet<>();
    /** Per user, game and stage: the client control configs by id, and the selected id. */
    private final Map<String, Map<Long, CGClientControlsConfig>> clientConfigs = new HashMap<>();
    private final Map<String, Long> selectedConfigs = new HashMap<>();
    private final Set<String> draws = new HashSet<>();
    private long configIds;
    /** The config type of a keyboard layout (a gamepad layout is 2), and a game's own keyboard config's id. */
    private static final int KEYBOARD_CONFIG = 1;
    private static final long KEYBOARD_CONFIG_ID = 9000;

    private RoomHandlers(BackendData data, CloudMachine machine) {
        this.data = data;
        this.machine = machine;
    }

    static void register(BackendServer server, BackendData data) {
        RoomHandlers room;
        try {
            room = new RoomHandlers(data, new CloudMachine());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.machine = room.machine;
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "backend-play-time");
            thread.setDaemon(true);
            return thread;
        }).scheduleAtFixedRate(() -> room.countPlayTime(server.pushes), 1, 1, TimeUnit.SECONDS);
        JsonObject speedTest = data.object("speedTest");
        server.keepFile(speedTest.get("file").getAsString(), new byte[speedTest.get("kilobytes").getAsInt() * 1024]);
        String ui = CloudGameHandlers.CLOUD_GAME_UI;
        server.register(ui, "connectCloudGameHost", ConnectCloudGameHostReq.class, room::connect);
        server.register(ui, "disconnectCloudGameHost", DisconnectCloudGameHostReq.class, req -> {
            room.disconnect(room.session(req.sRoomId));
            return new DisconnectCloudGameHostRsp();
        });
        server.register(ui, "sendCloudGameHeartbeat", SendCloudGameHeartbeatReq.class, req -> {
            Session session = room.session(req.sRoomId);
            synchronized (room) {
                session.lastHeartbeat = System.currentTimeMillis();
            }
            SendCloudGameHeartbeatRsp rsp = new SendCloudGameHeartbeatRsp();
            rsp.sMessage = "alive " + session.roomId;
            return rsp;
        });
        server.register(ui, "getUserRunningGame", GetUserRunningGameReq.class, room::running);
        server.register(ui, "notifyGatewayChange", NotifyGatewayChangeReq.class, req -> {
            Session session = room.session(req.sRoomId);
            NotifyGatewayChangeRsp rsp = new NotifyGatewayChangeRsp();
            rsp.sMsg = session.roomId + " via " + req.sProxyIp;
            return rsp;
        });
        server.register(ui, "updateGameSettingInfo", UpdateGameSettingInfoReq.class, req -> {
            Session session = room.session(req.sRoomId);
            synchronized (room) {
                if (req.mpSettingInfo != null) {
                    session.settings.putAll(req.mpSettingInfo);
                    if (req.mpSettingInfo.containsKey("server_machine_hanging")) {
                        session.hangingStart = "1".equals(req.mpSettingInfo.get("server_machine_hanging"))
                                ? System.currentTimeMillis() / 1000 : 0;
                    }
                }
            }
            return new UpdateGameSettingInfoRsp();
        });
        server.register(LIVE_UI, "getMediaAuthInfo", GetMediaAuthInfoReq.class, req -> {
            long expiry = System.currentTimeMillis() / 1000 + room.rooms().get("mediaTokenSeconds").getAsLong();
            GetMediaAuthInfoRsp rsp = new GetMediaAuthInfoRsp();
            rsp.sToken = user(req.tId) + ":" + expiry + ":" + digest(user(req.tId) + "#" + expiry);
            return rsp;
        });
        room.registerPanels(server);
    }

    private void registerPanels(BackendServer server) {
        String ui = CloudGameHandlers.CLOUD_GAME_UI;
        server.register(ui, "getCloudGameUserHanging", GetCloudGameUserHangingReq.class, req -> {
            Session session = session(req.sRoomId);
            GetCloudGameUserHangingRsp rsp = new GetCloudGameUserHangingRsp();
            synchronized (this) {
                rsp.iStatus = "1".equals(session.settings.get("server_machine_hanging")) ? 1 : 0;
                rsp.lHangTime = Long.parseLong(session.settings.getOrDefault("server_machine_hanging_time", "0"));
                rsp.lGameHangingTime = session.hangingStart;
            }
            rsp.lCanHangTime = Math.min(rooms().get("hangingSeconds").getAsLong(), playTimeLeft(data, session.tId));
            return rsp;
        });
        server.register(ui, "getCloudGameConfigInfo", GetCloudGameConfigInfoReq.class, req -> {
            JsonObject tips = data.object("roomTips");
            CloudGameConfigInfo info = new CloudGameConfigInfo();
            info.vLoadingGameDesc = new ArrayList<>(Arrays.asList(BackendData.as(tips.getAsJsonArray("loading"), String[].class)));
            info.vPlayingGameDesc = new ArrayList<>(Arrays.asList(BackendData.as(tips.getAsJsonArray("playing"), String[].class)));
            info.vVipLoadingGameDesc = new ArrayList<>(Arrays.asList(BackendData.as(tips.getAsJsonArray("vipLoading"), String[].class)));
            GetCloudGameConfigInfoRsp rsp = new GetCloudGameConfigInfoRsp();
            rsp.tConfigInfo = info;
            return rsp;
        });
        server.register(ui, "getCloudGameUserGameSetting", GetCloudGameUserGameSettingReq.class, req -> {
            GetCloudGameUserGameSettingRsp rsp = new GetCloudGameUserGameSettingRsp();
            synchronized (this) {
                // a fresh info marks every field unsaved (-1)
                rsp.tSettingInfo = gameSettings.getOrDefault(user(req.tId) + "#" + req.sGameId, new CloudGameUserGameSettingInfo());
            }
            return rsp;
        });
        server.register(ui, "updateCloudGameUserGameSetting", UpdateCloudGameUserGameSettingReq.class, req -> {
            if (req.tSettingInfo == null) {
                throw new BackendServer.Refusal(-1, "no setting", null);
            }
            synchronized (this) {
                gameSettings.put(user(req.tId) + "#" + req.sGameId, req.tSettingInfo);
            }
            return new UpdateCloudGameUserGameSettingRsp();
        });
        server.register(ui, "getUserCloudGameControlConfig", GetCGControlConfigReq.class, req -> {
            GetCGControlConfigRsp rsp = new GetCGControlConfigRsp();
            rsp.vUserConfig = new ArrayList<>();
            rsp.vDefaultConfig = new ArrayList<>();
            synchronized (this) {
                for (byte[] saved : controlData.getOrDefault(user(req.tId) + "#" + req.sGameId, new HashMap<>()).values()) {
                    CGUserControlConfig config = new CGUserControlConfig();
                    config.tCGControlData = saved;
                    rsp.vUserConfig.add(config);
                }
            }
            return rsp;
        });
        server.register(ui, "saveUserCloudGameControlConfig", SaveCGControlConfigReq.class, req -> {
            synchronized (this) {
                controlData.computeIfAbsent(user(req.tId) + "#" + req.sGameId, k -> new LinkedHashMap<>())
                        .put(req.iType, req.tCGControlData);
            }
            return new SaveCGControlConfigRsp();
        });
        server.register(ui, "getCGUserClientControlConfig", GetCGUserClientControlConfigReq.class, req -> {
            String key = user(req.tId) + "#" + req.sGameId + "#" + req.sGameStageId;
            GetCGUserClientControlConfigRsp rsp = new GetCGUserClientControlConfigRsp();
            synchronized (this) {
                rsp.vConfigList = new ArrayList<>(clientConfigs.getOrDefault(key, new HashMap<>()).values());
                rsp.lUserSelectedConfigId = selectedConfigs.getOrDefault(key, 0L);
            }
            rsp.vAdminConfigList = adminConfigs(req.sGameId);
            return rsp;
        });
        server.register(ui, "addCGUserClientControlConfig", AddCGUserClientControlConfigReq.class, req -> {
            AddCGUserClientControlConfigRsp rsp = new AddCGUserClientControlConfigRsp();
            synchronized (this) {
                CGClientControlsConfig config = req.tControlConfig == null ? new CGClientControlsConfig() : req.tControlConfig;
                config.lConfigId = ++configIds;
                clientConfigs.computeIfAbsent(user(req.tId) + "#" + req.sGameId + "#" + req.sGameStageId,
                        k -> new LinkedHashMap<>()).put(config.lConfigId, config);
                rsp.lConfigId = config.lConfigId;
            }
            return rsp;
        });
        server.register(ui, "modifyCGUserClientControlConfig", ModifyCGUserClientControlConfigReq.class, req -> {
            long id = req.tControlConfig == null ? 0 : req.tControlConfig.lConfigId;
            clientConfigs(user(req.tId) + "#" + req.sGameId + "#" + req.sGameStageId, id).put(id, req.tControlConfig);
            return new ModifyCGUserClientControlConfigRsp();
        });
        server.register(ui, "deleteCGUserClientControlConfig", DelCGUserClientControlConfigReq.class, req -> {
            String key = user(req.tId) + "#" + req.sGameId + "#" + req.sGameStageId;
            clientConfigs(key, req.lConfigId).remove(req.lConfigId);
            synchronized (this) {
                selectedConfigs.remove(key, req.lConfigId);
            }
            return new DelCGUserClientControlConfigRsp();
        });
        server.register(ui, "updateSelectCGUserClientControlConfig", UpdateSelectCGUserClientControlConfigReq.class, req -> {
            String key = user(req.tId) + "#" + req.sGameId + "#" + req.sGameStageId;
            if (adminConfigs(req.sGameId).stream().noneMatch(c -> c.lConfigId == req.lConfigId)) {
                clientConfigs(key, req.lConfigId);
            }
            synchronized (this) {
                selectedConfigs.put(key, req.lConfigId);
            }
            return new UpdateSelectCGUserClientControlConfigRsp();
        });
        server.register(ui, "getArchiveList", GetArchiveListReq.class, req -> {
            GetArchiveListRsp rsp = new GetArchiveListRsp();
            rsp.vArchiveList = new ArrayList<>();
            rsp.vArchiveListManual = new ArrayList<>();
            for (JsonObject record : data.find("archives", a -> a.get("sGameId").getAsString().equals(req.sGameId))) {
                GameArchiveInfo archive = BackendData.as(record, GameArchiveInfo.class);
                synchronized (this) {
                    if (deletedArchives.contains(user(req.tId) + "#" + archive.lArchiveId)) {
                        continue;
                    }
                }
                archive.lUid = req.tId == null ? 0 : req.tId.lUid;
                (record.has("manual") && record.get("manual").getAsBoolean() ? rsp.vArchiveListManual : rsp.vArchiveList).add(archive);
            }
            return rsp;
        });
        server.register(ui, "delArchiveById", DelArchiveByIdReq.class, req -> {
            if (data.find("archives", a -> a.get("lArchiveId").getAsLong() == req.lArchiveId).isEmpty()) {
                throw new BackendServer.Refusal(-1, "no archive " + req.lArchiveId, null);
            }
            synchronized (this) {
                deletedArchives.add(user(req.tId) + "#" + req.lArchiveId);
            }
            return new DelArchiveByIdRsp();
        });
        server.register(ui, "getCloudGameStartNoticeInfo", GetCloudGameStartNoticeInfoReq.class, req -> {
            JsonObject notices = data.object("startNotices");
            GetCloudGameStartNoticeInfoRsp rsp = new GetCloudGameStartNoticeInfoRsp();
            rsp.sNoticeDesc = notices.has(req.sGameId) ? notices.get(req.sGameId).getAsString() : "";
            return rsp;
        });
        server.register(ui, "getCGLiveEntranceItem", GetCGLiveEntranceItemReq.class, req -> {
            JsonObject entrances = data.object("liveEntrances");
            GetCGLiveEntranceItemRsp rsp = new GetCGLiveEntranceItemRsp();
            if (entrances.has(req.sGameId)) {
                rsp.tItem = BackendData.as(entrances.get(req.sGameId), CGLiveEntranceItem.class);
                rsp.tItem.sGameId = req.sGameId;
            }
            return rsp;
        });
        server.register(ui, "drawCloudGameLottery", DrawCloudGameLotteryReq.class, req -> {
            String draw = user(req.tId) + "#" + req.sDrawId;
            synchronized (this) {
                if (!draws.add(draw)) {
                    throw new BackendServer.Refusal(-1, "already drawn " + req.sDrawId, null);
                }
            }
            List<JsonObject> prizes = data.find("lotteryPrizes", p -> p.get("iDrawType").getAsInt() == req.iDrawType);
            DrawCloudGameLotteryRsp rsp = new DrawCloudGameLotteryRsp();
            rsp.vLottery = new ArrayList<>();
            if (!prizes.isEmpty()) {
                CloudGameLotteryInfo prize = BackendData.as(prizes.get(Math.floorMod(draw.hashCode(), prizes.size())), CloudGameLotteryInfo.class);
                rsp.vLottery.add(prize);
                if (prize.mpLotteryData != null && prize.mpLotteryData.containsKey("addtime")) {
                    addPlayTime(data, user(req.tId), Long.parseLong(prize.mpLotteryData.get("addtime")));
                }
            }
            return rsp;
        });
        server.register(ui, "getCloudGameQueueTaskPanel", GetCloudGameQueueTaskPanelReq.class, req -> {
            GetCloudGameQueueTaskPanelRsp rsp = new GetCloudGameQueueTaskPanelRsp();
            rsp.vTaskInfo = BackendData.as(data.find("queueTasks", t -> true), CloudGameQueueTaskInfo.class);
            return rsp;
        });
    }

    /** A game's draws, one per draw type of "lotteryPrizes", that a user may draw once. */
    static ArrayList<CloudGameDrawInfo> draws(BackendData data, String gameId) {
        ArrayList<CloudGameDrawInfo> draws = new ArrayList<>();
        data.find("lotteryPrizes", p -> true).stream().mapToInt(p -> p.get("iDrawType").getAsInt()).distinct()
                .forEach(type -> draws.add(new CloudGameDrawInfo(type, gameId + "#" + type)));
        return draws;
    }

    /** The play time a user has left, in seconds. */
    static long playTimeLeft(BackendData data, UserId id) {
        return playTimeLeft(data, user(id));
    }

    private static long playTimeLeft(BackendData data, String user) {
        JsonObject playTime = data.object("playTime");
        JsonObject left = playTime.has("left") ? playTime.getAsJsonObject("left") : new JsonObject();
        return left.has(user) ? left.get(user).getAsLong()
                : playTime.has("freePlaySeconds") ? playTime.get("freePlaySeconds").getAsLong() : 0;
    }

    /** Adds seconds (less than 0 to use them) to a user's play time, down to 0; returns what is left. */
    static long addPlayTime(BackendData data, String user, long seconds) {
        synchronized (data) {
            long remaining = Math.max(0, playTimeLeft(data, user) + seconds);
            JsonObject playTime = data.object("playTime");
            if (!playTime.has("left")) {
                playTime.add("left", new JsonObject());
            }
            playTime.getAsJsonObject("left").addProperty(user, remaining);
            data.put("playTime", playTime);
            return remaining;
        }
    }

    /** Takes a second's play from each running session's user and pushes each the time left. */
    private void countPlayTime(SignalPushes pushes) {
        List<Session> running;
        synchronized (this) {
            running = new ArrayList<>(sessions.values());
        }
        JsonObject playTime = data.object("playTime");
        long tick = playTime.has("secondsPerTick") ? playTime.get("secondsPerTick").getAsLong() : 1;
        for (Session session : running) {
            if (playTimeLeft(data, session.tId) <= 0) {
                continue;
            }
            CloudGameTimeLimitNotice notice = new CloudGameTimeLimitNotice();
            notice.sGameId = session.gameId;
            notice.sRoomId = session.roomId;
            notice.iLimitStatus = 1;
            notice.lAvailableTime = addPlayTime(data, user(session.tId), -tick);
            pushes.push(session.tId, TIME_LIMIT_NOTICE, notice);
        }
    }

    /**
     * A game's admin configs: its layouts in the data, then, for a PC game (iGameType 1) whose
     * layouts hold no keyboard one (type 1), a keyboard config with no keys, so that a game always
     * has one in use.
     */
    private ArrayList<CGClientControlsConfig> adminConfigs(String gameId) {
        JsonObject layouts = data.object("controlConfigs");
        ArrayList<CGClientControlsConfig> configs = layouts.has(gameId)
                ? new ArrayList<>(Arrays.asList(BackendData.as(layouts.get(gameId), CGClientControlsConfig[].class)))
                : new ArrayList<>();
        boolean pcGame = false;
        for (String games : new String[]{"games", "roomGames"}) {
            pcGame |= !data.find(games, g -> g.get("sGamePackage").getAsString().equals(gameId) && g.get("iGameType").getAsInt() == 1).isEmpty();
        }
        if (pcGame && configs.stream().noneMatch(c -> c.iConfigType == KEYBOARD_CONFIG)) {
            CGClientControlsConfig keyboard = new CGClientControlsConfig();
            keyboard.lConfigId = KEYBOARD_CONFIG_ID;
            keyboard.sGameId = gameId;
            keyboard.sGameStageId = gameId;
            keyboard.iConfigType = KEYBOARD_CONFIG;
            keyboard.sConfigName = "键鼠";
            keyboard.vControl = new ArrayList<>();
            keyboard.iAdminConfig = 1;
            keyboard.iDefaultConfig = 1;
            configs.add(keyboard);
        }
        return configs;
    }

    /** A user's client configs of a game stage; refused when it holds no config of that id. */
    private synchronized Map<Long, CGClientControlsConfig> clientConfigs(String key, long id) throws BackendServer.Refusal {
        Map<Long, CGClientControlsConfig> configs = clientConfigs.get(key);
        if (configs == null || !configs.containsKey(id)) {
            throw new BackendServer.Refusal(-1, "no control config " + id, null);
        }
        return configs;
    }

    private JsonObject rooms() {
        return data.object("rooms");
    }

    private static String user(UserId id) {
        return id == null ? "" : id.lUid != 0 ? String.valueOf(id.lUid) : id.sGuid;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 32);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject game(String gameId) {
        for (String collection : new String[]{"games", "roomGames"}) {
            List<JsonObject> found = data.find(collection, g -> g.get("sGamePackage").getAsString().equals(gameId));
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    /** The session of a room; an unknown room is refused with CODE_NO_ROOM. */
    private synchronized Session session(String roomId) throws BackendServer.Refusal {
        for (Session session : sessions.values()) {
            if (session.roomId.equals(roomId)) {
                return session;
            }
        }
        throw new BackendServer.Refusal(CODE_NO_ROOM, "no room " + roomId, null);
    }

    private void disconnect(Session session) {
        synchronized (this) {
            sessions.values().remove(session);
        }
        machine.closeRoom(session.roomId);
    }

    private ConnectCloudGameHostRsp connect(ConnectCloudGameHostReq req) throws BackendServer.Refusal {
        JsonObject args = JsonParser.parseString(req.sStartupArgs.isEmpty() ? "{}" : req.sStartupArgs).getAsJsonObject();
        String gameId = args.has("gameid") ? args.get("gameid").getAsString() : "";
        JsonObject game = game(gameId);
        if (game == null) {
            throw new BackendServer.Refusal(-1, "no game " + gameId, null);
        }
        String user = user(req.tId);
        Session session;
        Session ended = null;
        synchronized (this) {
            session = sessions.get(user);
            if (session == null || !session.gameId.equals(gameId)) {
                ended = session;
                session = new Session("room-" + (++rooms), gameId, req.tId);
                sessions.put(user, session);
            }
        }
        if (ended != null) {
            machine.closeRoom(ended.roomId);
        }
        machine.openRoom(session.roomId);

        JsonObject config = rooms();
        ConnectCloudGameHostRsp rsp = new ConnectCloudGameHostRsp();
        rsp.sRoomId = session.roomId;
        rsp.sServerIP = machine.host();
        rsp.iPort = machine.port();
        rsp.iHeartBeatInterval = config.get("heartbeatSeconds").getAsInt();
        CloudGameSignalInfo signal = new CloudGameSignalInfo();
        signal.sServerIP = machine.host();
        signal.iServerPort = machine.port();
        signal.sLocation = config.get("province").getAsString();
        rsp.vSignalInfo = new ArrayList<>();
        rsp.vSignalInfo.add(signal);
        synchronized (this) {
            rsp.mpGameSetting = new HashMap<>(session.settings);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("heartbeatExpired", config.get("heartbeatExpiredSeconds").getAsInt());
        extra.addProperty("no_limit_account", config.get("noLimitAccount").getAsInt());
        extra.addProperty("user_province", config.get("province").getAsString());
        extra.addProperty("proxy_province", config.get("province").getAsString());
        extra.addProperty("cloud_province", config.get("province").getAsString());
        if (game.has("tHaiMaInfo") && game.getAsJsonObject("tHaiMaInfo").get("iUsePAAS").getAsInt() != 0) {
            extra.addProperty("pkg_name", gameId);
            extra.addProperty("uid", user);
            extra.addProperty("ctoken", digest(session.roomId + "#" + gameId));
            extra.addProperty("user_token", digest(user + "#" + session.roomId));
            extra.addProperty("channel_id", args.has("channel_id") ? args.get("channel_id").getAsString() : "");
            extra.addProperty("access_key_id", digest(req.sAppId));
            extra.addProperty("proto_data", "");
        }
        rsp.sExtraData = extra.toString();
        return rsp;
    }

    private GetUserRunningGameRsp running(GetUserRunningGameReq req) {
        GetUserRunningGameRsp rsp = new GetUserRunningGameRsp();
        Session session;
        synchronized (this) {
            session = sessions.get(user(req.tId));
        }
        if (session == null) {
            return rsp;
        }
        rsp.sGameId = session.gameId;
        rsp.tId = session.tId;
        rsp.sRoomId = session.roomId;
        rsp.sServerIP = machine.host();
        rsp.iServerPort = machine.port();
        rsp.iHeartBeatInterval = rooms().get("heartbeatSeconds").getAsInt();
        rsp.iIsAvailable = 1;
        rsp.tGameInfo = BackendData.as(game(session.gameId), CloudGameBaseInfo.class);
        synchronized (this) {
            rsp.mpGameSetting = new HashMap<>(session.settings);
        }
        return rsp;
    }
}
