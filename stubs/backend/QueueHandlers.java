/*
 * Handlers of the backend stand-in (see BackendServer) for the cloud-game start and queue calls
 * of the gaming room (cloudgameui): a game's base info by id (of "games" or "roomGames"), the
 * play time left before queueing, entering and leaving a game's queue, and the queue heartbeat. Each game's queue is the "queues" entry of BackendData:
 * the players already waiting ("waiting") and the seconds each player ahead adds to the wait
 * ("secondsPerPlayer"); a user who enters takes the next place, keeps it when entering again and
 * frees it on leaving; a game with no entry has free seats, so the user starts at once (rank -1).
 * The play time left is the free allowance "freePlaySeconds" under "playTime", limited as game
 * time.
 */
package backend;

import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.EnterCloudGameQueueReq;
import com.duowan.HUYA.EnterCloudGameQueueRsp;
import com.duowan.HUYA.ExitCloudGameQueueReq;
import com.duowan.HUYA.ExitCloudGameQueueRsp;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdReq;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdRsp;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoReq;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatReq;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class QueueHandlers {
    /** The game-time limit status of GetCloudGameEnterQueueInfoRsp.iLimitStatus. */
    private static final int LIMIT_GAME_TIME = 1;
    private static final int HEARTBEAT_SECONDS = 30;

    /** Per game, the session ids of the users who entered its queue, in order. */
    private final Map<String, List<String>> queued = new HashMap<>();

    private QueueHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        QueueHandlers queues = new QueueHandlers();
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCloudGameBaseInfoById", GetCloudGameBaseInfoByIdReq.class, req -> {
            GetCloudGameBaseInfoByIdRsp rsp = new GetCloudGameBaseInfoByIdRsp();
            for (String games : new String[]{"games", "roomGames"}) {
                for (CloudGameBaseInfo game : BackendData.as(data.find(games,
                        g -> g.get("sGamePackage").getAsString().equals(req.sGamePackage)), CloudGameBaseInfo.class)) {
                    rsp.tInfo = game;
                }
            }
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCloudGameEnterQueueInfo", GetCloudGameEnterQueueInfoReq.class, req -> {
            GetCloudGameEnterQueueInfoRsp rsp = new GetCloudGameEnterQueueInfoRsp();
            JsonObject playTime = data.object("playTime");
            rsp.iLimitStatus = LIMIT_GAME_TIME;
            rsp.lAvailableTime = playTime.has("freePlaySeconds") ? playTime.get("freePlaySeconds").getAsLong() : 0;
            rsp.vDrawInfo = new ArrayList<>();
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "enterCloudGameQueue", EnterCloudGameQueueReq.class,
                req -> queues.enter(data.object("queues").getAsJsonObject(req.sGameId), req));
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "exitCloudGameQueue", ExitCloudGameQueueReq.class, req -> {
            queues.leave(req.sGameId, req.sGameId + "#" + user(req.tId));
            return new ExitCloudGameQueueRsp();
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "onCloudGameQueueHeartBeat", OnCloudGameQueueHeartBeatReq.class, req -> {
            OnCloudGameQueueHeartBeatRsp rsp = new OnCloudGameQueueHeartBeatRsp();
            rsp.iRetCode = queues.isQueued(req.sQueueSessionId) ? 0 : -1;
            return rsp;
        });
    }

    private synchronized EnterCloudGameQueueRsp enter(JsonObject queue, EnterCloudGameQueueReq req) {
        EnterCloudGameQueueRsp rsp = new EnterCloudGameQueueRsp();
        rsp.iHeartbeatInterval = HEARTBEAT_SECONDS;
        if (queue == null) {
            rsp.iRank = -1;
            return rsp;
        }
        String session = req.sGameId + "#" + user(req.tId);
        List<String> sessions = queued.computeIfAbsent(req.sGameId, k -> new ArrayList<>());
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
        rsp.sQueueSessionId = session;
        rsp.iRank = queue.get("waiting").getAsInt() + sessions.indexOf(session) + 1;
        rsp.iQueueRank = rsp.iRank;
        rsp.lExpectedWaitTime = (rsp.iRank - 1) * queue.get("secondsPerPlayer").getAsLong();
        rsp.lQueueExpectedWaitTime = rsp.lExpectedWaitTime;
        return rsp;
    }

    private synchronized void leave(String gameId, String session) {
        List<String> sessions = queued.get(gameId);
        if (sessions != null) {
            sessions.remove(session);
        }
    }

    private synchronized boolean isQueued(String session) {
        for (List<String> sessions : queued.values()) {
            if (sessions.contains(session)) {
                return true;
            }
        }
        return false;
    }

    private static String user(UserId id) {
        return id == null ? "" : id.lUid != 0 ? String.valueOf(id.lUid) : id.sGuid;
    }
}
