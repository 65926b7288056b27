/*
 * Handlers of the backend stand-in (see BackendServer) for the gaming room (cloudgameui) and the
 * player's media token (liveui). A connect opens a session for the user (uid, or guid when there
 * is none) and the asked game, with a room on the cloud-machine stand-in (CloudMachine, started
 * with these handlers) whose address goes back as the room's server and signal address; a
 * second connect of the same user and game keeps the room, another game ends the old one. The
 * session lives until its room is disconnected: the running-game query answers it, heartbeats,
 * the gateway change and the room's settings find it by room id, and an unknown room is refused
 * with 913 (room not found). The values of the "rooms" entry of BackendData (heartbeat interval,
 * expiry, provinces, unlimited account, media token lifetime) go into the answers; a game of
 * "haimaGames" (one whose tHaiMaInfo.iUsePAAS is set) gets the cloud-phone keys in sExtraData.
 * The speed-test file that the room downloads before a connect ("speedTest": its name and size)
 * is served under /files/.
 */
package backend;

import com.duowan.HUYA.CloudGameBaseInfo;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RoomHandlers {
    static final String LIVE_UI = "liveui";
    /** The code the app takes for "no such room" (a disconnect of it counts as done). */
    static final int CODE_NO_ROOM = 913;

    private static final class Session {
        final String roomId;
        final String gameId;
        final UserId tId;
        final Map<String, String> settings = new HashMap<>();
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
        for (String collection : new String[]{"games", "haimaGames"}) {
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
