/*
 * Handlers of the backend stand-in (see BackendServer) for the cloud-game start and queue calls
 * of the gaming room (cloudgameui): a game's base info by id (of "games" or "roomGames"), the
 * play time left before queueing, entering and leaving a game's queue, and the queue heartbeat. Each game's queue is the "queues" entry of BackendData:
 * the players already waiting ("waiting") and the seconds each player ahead adds to the wait
 * ("secondsPerPlayer"); a user who enters takes the next place, keeps it when entering again and
 * frees it on leaving; a game with no entry has free seats, so the user starts at once (rank -1).
 * While users wait, the queue moves: every "secondsPerPlayer" seconds the player at its head gets
 * a game, one of the waiting players first (the data's count drops), then the first user, who is
 * pushed "ready" (status 2) and has READY_SECONDS to enter before the place is dropped ("timed
 * out", status 4). Each second every waiting user is pushed the queue's state (status 1, the rank
 * after those who left or got a game), which the app also takes as the queue's keep-alive.
 * A user's queue info (asked at sign-in) is the place the user holds, waiting or ready, with its
 * game's base info, or none.
 * An account listed under "unverifiedAccounts" (by "lUid") is refused entering (code 12) until its
 * identity is verified. The play time left is the user's (see RoomHandlers), limited as game time, and
 * the draws are the game's (see RoomHandlers): each is pushed (1032006) to a user who enters the queue.
 * The queue answers (entering, the user's queue info) give the ads the user may still watch to
 * speed up a place today: "queueAdViewsPerDay" less the ads of the queue's slot the user watched
 * that day ("queueAdsWatched"), each reported watched ad pushed as the new count (1032010).
 */
package backend;

import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.CloudGameDrawInfo;
import com.duowan.HUYA.CloudGameDrawNotice;
import com.duowan.HUYA.CloudGameQueueGameBaseInfo;
import com.duowan.HUYA.CloudGameQueueNotice;
import com.duowan.HUYA.CloudGameQueuePushInfo;
import com.duowan.HUYA.EnterCloudGameQueueReq;
import com.duowan.HUYA.EnterCloudGameQueueRsp;
import com.duowan.HUYA.ExitCloudGameQueueReq;
import com.duowan.HUYA.ExitCloudGameQueueRsp;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdReq;
import com.duowan.HUYA.GetCloudGameBaseInfoByIdRsp;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoReq;
import com.duowan.HUYA.GetCloudGameEnterQueueInfoRsp;
import com.duowan.HUYA.GetUserCloudGameQueueInfoReq;
import com.duowan.HUYA.GetUserCloudGameQueueInfoRsp;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatReq;
import com.duowan.HUYA.OnCloudGameQueueHeartBeatRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

final class QueueHandlers {
    /** The game-time limit status of GetCloudGameEnterQueueInfoRsp.iLimitStatus. */
    private static final int LIMIT_GAME_TIME = 1;
    private static final int HEARTBEAT_SECONDS = 30;
    /** The refusal of an account whose real-name identity is not verified (teenager limits). */
    private static final int TEENAGER_UNVERIFIED = 12;
    /** The queue-notice push and its statuses: waiting, ready to enter, timed out. */
    private static final int QUEUE_NOTICE = 1032002;
    private static final int AD_VIEWS_NOTICE = 1032010;
    private static final int WAITING = 1;
    private static final int READY = 2;
    private static final int TIMED_OUT = 4;
    private static final long READY_SECONDS = 60;
    /** The push of a draw the user may take (the queue's gift). */
    private static final int DRAW_NOTICE = 1032006;

    /** Per game, the session ids of the users who entered its queue, in order. */
    private final Map<String, List<String>> queued = new HashMap<>();
    /** Per session, the user who holds it. */
    private final Map<String, UserId> users = new HashMap<>();
    /** Per game with users waiting, when its head last got a game (ms). */
    private final Map<String, Long> turns = new HashMap<>();
    /** Per session at the head, the epoch second it became ready. */
    private final Map<String, Long> ready = new HashMap<>();

    private QueueHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        QueueHandlers queues = new QueueHandlers();
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "backend-queues");
            thread.setDaemon(true);
            return thread;
        }).scheduleAtFixedRate(() -> queues.tick(data, server.pushes), 1, 1, TimeUnit.SECONDS);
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
            rsp.iLimitStatus = LIMIT_GAME_TIME;
            rsp.lAvailableTime = RoomHandlers.playTimeLeft(data, req.tId);
            rsp.vDrawInfo = RoomHandlers.draws(data, req.sGameId);
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "enterCloudGameQueue", EnterCloudGameQueueReq.class, req -> {
            if (req.tId != null && !data.find("unverifiedAccounts", a -> a.get("lUid").getAsLong() == req.tId.lUid).isEmpty()) {
                throw new BackendServer.Refusal(TEENAGER_UNVERIFIED, "real-name identity not verified", null);
            }
            for (CloudGameDrawInfo draw : req.tId == null ? new ArrayList<CloudGameDrawInfo>() : RoomHandlers.draws(data, req.sGameId)) {
                CloudGameDrawNotice notice = new CloudGameDrawNotice();
                notice.iDrawType = draw.iDrawType;
                notice.sDrawId = draw.sDrawId;
                server.pushes.push(req.tId, DRAW_NOTICE, notice);
            }
            EnterCloudGameQueueRsp rsp = queues.enter(data.object("queues").getAsJsonObject(req.sGameId), req);
            rsp.lReaminAdvTimes = remainingAdViews(data, req.tId == null ? 0 : req.tId.lUid);
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "exitCloudGameQueue", ExitCloudGameQueueReq.class, req -> {
            queues.leave(req.sGameId, req.sGameId + "#" + user(req.tId));
            return new ExitCloudGameQueueRsp();
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "onCloudGameQueueHeartBeat", OnCloudGameQueueHeartBeatReq.class, req -> {
            OnCloudGameQueueHeartBeatRsp rsp = new OnCloudGameQueueHeartBeatRsp();
            rsp.iRetCode = queues.isQueued(req.sQueueSessionId) ? 0 : -1;
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getUserCloudGameQueueInfo", GetUserCloudGameQueueInfoReq.class, req -> {
            GetUserCloudGameQueueInfoRsp rsp = new GetUserCloudGameQueueInfoRsp();
            rsp.tCloudGameQueuePushInfo = queues.placeOf(req.lUid, data.object("queues"));
            if (rsp.tCloudGameQueuePushInfo != null) {
                String gameId = rsp.tCloudGameQueuePushInfo.sGameId;
                for (CloudGameQueueGameBaseInfo game : BackendData.as(data.find("games",
                        g -> g.get("sGamePackage").getAsString().equals(gameId)), CloudGameQueueGameBaseInfo.class)) {
                    rsp.tGameBaseInfo = game;
                }
                rsp.tCloudGameQueuePushInfo.lReaminAdvTimes = remainingAdViews(data, req.lUid);
            }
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
            users.put(session, req.tId);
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
        ready.remove(session);
    }

    /** Moves each queue on by the turns that are due and pushes each user its place. */
    private synchronized void tick(BackendData data, SignalPushes pushes) {
        long now = System.currentTimeMillis();
        JsonObject queues = data.object("queues");
        for (Map.Entry<String, List<String>> game : queued.entrySet()) {
            List<String> sessions = game.getValue();
            JsonObject queue = queues.getAsJsonObject(game.getKey());
            if (sessions.isEmpty() || queue == null) {
                turns.remove(game.getKey());
                continue;
            }
            long turn = queue.get("secondsPerPlayer").getAsLong() * 1000;
            long last = turns.computeIfAbsent(game.getKey(), k -> now);
            if (now - last >= turn) {
                turns.put(game.getKey(), last + turn);
                int waiting = queue.get("waiting").getAsInt();
                if (waiting > 0) {
                    queue.addProperty("waiting", waiting - 1);
                    data.put("queues", queues);
                } else {
                    String head = sessions.remove(0);
                    ready.put(head, now / 1000);
                    push(pushes, head, READY, 0, 0);
                }
            }
            for (int i = 0; i < sessions.size(); i++) {
                int rank = queue.get("waiting").getAsInt() + i + 1;
                push(pushes, sessions.get(i), WAITING, rank, (rank - 1) * queue.get("secondsPerPlayer").getAsLong());
            }
        }
        ready.entrySet().removeIf(place -> {
            boolean expired = now / 1000 - place.getValue() >= READY_SECONDS;
            if (expired) {
                push(pushes, place.getKey(), TIMED_OUT, 0, 0);
            }
            return expired;
        });
    }

    /** The place the user holds in a queue, waiting or ready, or null. */
    private synchronized CloudGameQueuePushInfo placeOf(long uid, JsonObject queues) {
        for (String session : ready.keySet()) {
            if (users.get(session).lUid == uid) {
                return info(session, READY, 0, 0);
            }
        }
        for (Map.Entry<String, List<String>> game : queued.entrySet()) {
            List<String> sessions = game.getValue();
            for (int i = 0; i < sessions.size(); i++) {
                if (users.get(sessions.get(i)).lUid == uid && queues.has(game.getKey())) {
                    JsonObject queue = queues.getAsJsonObject(game.getKey());
                    int rank = queue.get("waiting").getAsInt() + i + 1;
                    return info(sessions.get(i), WAITING, rank, (rank - 1) * queue.get("secondsPerPlayer").getAsLong());
                }
            }
        }
        return null;
    }

    private void push(SignalPushes pushes, String session, int status, int rank, long waitSeconds) {
        UserId user = users.get(session);
        if (user == null) {
            return;
        }
        CloudGameQueueNotice notice = new CloudGameQueueNotice();
        notice.tCloudGameQueuePushInfo = info(session, status, rank, waitSeconds);
        pushes.push(user, QUEUE_NOTICE, notice);
    }

    private CloudGameQueuePushInfo info(String session, int status, int rank, long waitSeconds) {
        UserId user = users.get(session);
        CloudGameQueuePushInfo info = new CloudGameQueuePushInfo();
        info.sGameId = session.substring(0, session.lastIndexOf('#'));
        info.sQueueSessionId = session;
        info.lUid = user.lUid;
        info.sGuid = user.sGuid;
        info.iStatus = status;
        info.iRank = rank;
        info.lExpectedWaitTime = waitSeconds;
        if (status == READY) {
            info.lEnterGameTimeStamp = ready.get(session);
            info.lRemainTime = READY_SECONDS - (System.currentTimeMillis() / 1000 - info.lEnterGameTimeStamp);
        }
        return info;
    }

    private synchronized boolean isQueued(String session) {
        for (List<String> sessions : queued.values()) {
            if (sessions.contains(session)) {
                return true;
            }
        }
        return false;
    }

    /** The queue ads the user may still watch today. */
    private static int remainingAdViews(BackendData data, long uid) {
        String today = LocalDate.now().toString();
        return Math.max(0, data.getInt("queueAdViewsPerDay", 0) - data.find("queueAdsWatched",
                w -> w.get("lUid").getAsLong() == uid && w.get("day").getAsString().equals(today)).size());
    }

    /** Counts a queue ad the user watched to its end and pushes the user the ads left. */
    static void watchedAd(BackendData data, SignalPushes pushes, UserId user) {
        JsonObject watched = new JsonObject();
        watched.addProperty("lUid", user.lUid);
        watched.addProperty("day", LocalDate.now().toString());
        data.add("queueAdsWatched", watched);
        CloudGameQueueNotice notice = new CloudGameQueueNotice();
        notice.tCloudGameQueuePushInfo = new CloudGameQueuePushInfo();
        notice.tCloudGameQueuePushInfo.lUid = user.lUid;
        notice.tCloudGameQueuePushInfo.lReaminAdvTimes = remainingAdViews(data, user.lUid);
        pushes.push(user, AD_VIEWS_NOTICE, notice);
    }

    private static String user(UserId id) {
        return id == null ? "" : SignalPushes.user(id.lUid, id.sGuid);
    }
}
