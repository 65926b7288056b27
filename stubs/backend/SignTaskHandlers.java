/*
 * Handlers of the backend stand-in (see BackendServer) for sign-in, tasks and invites, registered
 * by PayTaskHandlers. "wupui": getCGTaskPanel lists the "tasks" with the caller's progress (state
 * 0 under way, 1 done and unclaimed, 2 claimed; daily tasks, iTaskType 2, start over each day),
 * onCGTaskRateEvent advances the caller's task of a template (refused, code 1, for a once-only task
 * already complete), getCGTaskAward claims a done task's "addSeconds" of play time, getCGSignPanel
 * shows the "signAwards" cycle and doCGSign signs in once a day for that day's award (its time and
 * name). "cloudgameui": getCGTaskNewUser answers the "newUserBuff",
 * getCGInviteRewardInfo the inviter's reward, getActionByCloudGameWord turns a "#YO<code>WA#"
 * word into the invite action of the inviter whose code it is ("inviteCodes"), and
 * acceptCGUserInvite records one invite per invitee ("acceptedInvites") and credits the inviter.
 * A caller without a uid is refused. Progress lives in memory for the server's run; the time an
 * award, a sign-in or an invite gives goes onto the user's one play-time account (RoomHandlers).
 */
package backend;

import com.duowan.HUYA.AcceptCGUserInviteReq;
import com.duowan.HUYA.AcceptCGUserInviteRsp;
import com.duowan.HUYA.CGSignAward;
import com.duowan.HUYA.CGSignCommReq;
import com.duowan.HUYA.CGSignDayInfo;
import com.duowan.HUYA.CGSignPanel;
import com.duowan.HUYA.CGSignRsp;
import com.duowan.HUYA.CGTaskAwardReq;
import com.duowan.HUYA.CGTaskAwardRsp;
import com.duowan.HUYA.CGTaskCommReq;
import com.duowan.HUYA.CGTaskInfo;
import com.duowan.HUYA.CGTaskNewUserReq;
import com.duowan.HUYA.CGTaskNewUserRsp;
import com.duowan.HUYA.CGTaskPanel;
import com.duowan.HUYA.CGTaskRateEvent;
import com.duowan.HUYA.CGTaskRateEventRsp;
import com.duowan.HUYA.CloudGameItem;
import com.duowan.HUYA.GetActionByCloudGameWordReq;
import com.duowan.HUYA.GetActionByCloudGameWordRsp;
import com.duowan.HUYA.GetCGInviteRewardInfoReq;
import com.duowan.HUYA.GetCGInviteRewardInfoRsp;
import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class SignTaskHandlers {
    private static final String WUP_UI = "wupui";
    private static final String WORD_PREFIX = "#YO";
    private static final String WORD_SUFFIX = "WA#";

    private final BackendData data;
    /** Progress by uid, then by task id (daily tasks suffixed with the day). */
    private final Map<Long, Map<String, Integer>> progress = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();
    private final Map<Long, int[]> signs = new HashMap<>();
    private final Map<Long, Long> lastSign = new HashMap<>();

    private SignTaskHandlers(BackendData data) {
        this.data = data;
    }

    static SignTaskHandlers register(BackendServer server, BackendData data) {
        SignTaskHandlers tasks = new SignTaskHandlers(data);
        server.register(WUP_UI, "getCGTaskPanel", CGTaskCommReq.class, req -> {
            CGTaskPanel rsp = new CGTaskPanel();
            rsp.vTaskInfo = tasks.panel(uid(req.tId, rsp));
            return rsp;
        });
        server.register(WUP_UI, "onCGTaskRateEvent", CGTaskRateEvent.class, req -> {
            CGTaskRateEventRsp rsp = new CGTaskRateEventRsp();
            rsp.iCode = tasks.advance(uid(req.tId, rsp), req.iTemplateId, req.iAddNum) ? 0 : 1;
            return rsp;
        });
        // Refused for a task that isn't done or is claimed already.
        server.register(WUP_UI, "getCGTaskAward", CGTaskAwardReq.class, req -> {
            CGTaskAwardRsp rsp = new CGTaskAwardRsp();
            long uid = uid(req.tId, rsp);
            synchronized (tasks) {
                for (CGTaskInfo task : tasks.panel(uid)) {
                    if (task.sTaskId.equals(req.sTaskId) && task.iState == 1) {
                        tasks.claimed.add(uid + "/" + tasks.key(task));
                        tasks.earn(uid, tasks.find(task.sTaskId).get("addSeconds").getAsLong());
                        rsp.sOrder = task.sOrder;
                        return rsp;
                    }
                }
            }
            rsp.iCode = 1;
            rsp.sMsg = "任务未完成或已领取";
            throw new BackendServer.Refusal(rsp.iCode, rsp.sMsg, rsp);
        });
        server.register(WUP_UI, "getCGSignPanel", CGSignCommReq.class, req -> tasks.signPanel(uid(req.tId, new CGSignPanel())));
        // A second sign-in on the same day answers iCode 1 and no award.
        server.register(WUP_UI, "doCGSign", CGSignCommReq.class, req -> {
            CGSignRsp rsp = new CGSignRsp();
            long uid = uid(req.tId, rsp);
            synchronized (tasks) {
                long now = System.currentTimeMillis() / 1000;
                Long last = tasks.lastSign.get(uid);
                if (last != null && day(last).equals(day(now))) {
                    rsp.iCode = 1;
                    rsp.sMsg = "今天已签到";
                } else {
                    List<JsonObject> days = data.find("signAwards", d -> true);
                    int[] sign = tasks.signs.computeIfAbsent(uid, u -> new int[2]);
                    sign[0] = sign[0] % days.size() + 1;
                    sign[1]++;
                    tasks.lastSign.put(uid, now);
                    long seconds = days.get(sign[0] - 1).get("addSeconds").getAsLong();
                    tasks.earn(uid, seconds);
                    rsp.tAward = new CGSignAward();
                    rsp.tAward.iSendType = 1;
                    rsp.tAward.tItem = new CloudGameItem();
                    rsp.tAward.tItem.iItemType = 1;
                    rsp.tAward.tItem.mArgs = new HashMap<>();
                    rsp.tAward.tItem.mArgs.put("addtime", String.valueOf(seconds));
                    rsp.tAward.tItem.mArgs.put("name", days.get(sign[0] - 1).get("sDesc").getAsString());
                }
                rsp.iSignNo = tasks.signs.getOrDefault(uid, new int[2])[0];
                rsp.lLastSignTime = tasks.lastSign.getOrDefault(uid, 0L);
            }
            return rsp;
        });
        String ui = CloudGameHandlers.CLOUD_GAME_UI;
        server.register(ui, "getCGTaskNewUser", CGTaskNewUserReq.class, req -> {
            uid(req.tId, new CGTaskNewUserRsp());
            return BackendData.as(data.object("newUserBuff"), CGTaskNewUserRsp.class);
        });
        server.register(ui, "getCGInviteRewardInfo", GetCGInviteRewardInfoReq.class, req -> {
            GetCGInviteRewardInfoRsp rsp = new GetCGInviteRewardInfoRsp();
            uid(req.tId, rsp);
            rsp.iAddTime = data.object("inviteCodes").get("rewardSeconds").getAsLong();
            return rsp;
        });
        // An empty action for a word that is no invite code.
        server.register(ui, "getActionByCloudGameWord", GetActionByCloudGameWordReq.class, req -> {
            GetActionByCloudGameWordRsp rsp = new GetActionByCloudGameWordRsp();
            uid(req.tId, rsp);
            String word = req.sClipboard == null ? "" : req.sClipboard.trim();
            JsonObject codes = data.object("inviteCodes").getAsJsonObject("codes");
            if (word.startsWith(WORD_PREFIX) && word.endsWith(WORD_SUFFIX) && word.length() > WORD_PREFIX.length() + WORD_SUFFIX.length()) {
                JsonElement inviter = codes.get(word.substring(WORD_PREFIX.length(), word.length() - WORD_SUFFIX.length()));
                rsp.sAction = inviter == null ? "" : "figsign/invite?inviteid=" + inviter.getAsLong();
            }
            return rsp;
        });
        // iRetCode 1 for an invitee who accepted an invite before, 2 for an unknown inviter or
        // oneself.
        server.register(ui, "acceptCGUserInvite", AcceptCGUserInviteReq.class, req -> {
            AcceptCGUserInviteRsp rsp = new AcceptCGUserInviteRsp();
            long uid = uid(req.tId, rsp);
            long inviter;
            try {
                inviter = Long.parseLong(req.sInviteId);
            } catch (NumberFormatException e) {
                inviter = 0;
            }
            synchronized (tasks) {
                if (!data.find("acceptedInvites", i -> i.get("lUid").getAsLong() == uid).isEmpty()) {
                    rsp.iRetCode = 1;
                    rsp.sMessage = "已接受过邀请";
                } else if (inviter == uid || !tasks.isInviter(inviter)) {
                    rsp.iRetCode = 2;
                    rsp.sMessage = "邀请无效";
                } else {
                    JsonObject accepted = new JsonObject();
                    accepted.addProperty("lUid", uid);
                    accepted.addProperty("lInviter", inviter);
                    data.add("acceptedInvites", accepted);
                    tasks.earn(inviter, data.object("inviteCodes").get("rewardSeconds").getAsLong());
                    rsp.sMessage = "已接受邀请";
                }
            }
            return rsp;
        });
        return tasks;
    }

    /** The caller's uid; refused (code 1, "请先登录") when it has none. */
    static long uid(UserId id, JceStruct rsp) throws BackendServer.Refusal {
        if (id == null || id.lUid == 0) {
            throw new BackendServer.Refusal(1, "请先登录", rsp);
        }
        return id.lUid;
    }

    private static LocalDate day(long seconds) {
        return LocalDate.ofEpochDay(Math.floorDiv(seconds + TimeZone.getDefault().getOffset(seconds * 1000) / 1000, 86400));
    }

    private boolean isInviter(long uid) {
        for (Map.Entry<String, JsonElement> code : data.object("inviteCodes").getAsJsonObject("codes").entrySet()) {
            if (code.getValue().getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    private void earn(long uid, long seconds) {
        RoomHandlers.addPlayTime(data, String.valueOf(uid), seconds);
    }

    private JsonObject find(String taskId) {
        return data.find("tasks", t -> t.get("sTaskId").getAsString().equals(taskId)).get(0);
    }

    private String key(CGTaskInfo task) {
        return task.iTaskType == 2 ? task.sTaskId + "@" + day(System.currentTimeMillis() / 1000) : task.sTaskId;
    }

    /**
     * Adds to the caller's task of the template, up to its total; false when there is none, or when
     * it is a once-only task (not daily) already complete.
     */
    synchronized boolean advance(long uid, int templateId, int add) {
        for (CGTaskInfo task : panel(uid)) {
            if (task.iTemplateId == templateId) {
                if (task.iTaskType != 2 && task.iCurrent >= task.iTotal) {
                    return false;
                }
                progress.computeIfAbsent(uid, u -> new HashMap<>()).put(key(task), Math.min(task.iTotal, task.iCurrent + Math.max(add, 0)));
                return true;
            }
        }
        return false;
    }

    private synchronized ArrayList<CGTaskInfo> panel(long uid) {
        ArrayList<CGTaskInfo> list = BackendData.as(data.find("tasks", t -> true), CGTaskInfo.class);
        Map<String, Integer> done = progress.getOrDefault(uid, new HashMap<>());
        for (CGTaskInfo task : list) {
            task.iCurrent = done.getOrDefault(key(task), 0);
            task.iState = claimed.contains(uid + "/" + key(task)) ? 2 : task.iCurrent >= task.iTotal ? 1 : 0;
        }
        return list;
    }

    private synchronized CGSignPanel signPanel(long uid) {
        CGSignPanel panel = new CGSignPanel();
        panel.vSignInfo = BackendData.as(data.find("signAwards", d -> true), CGSignDayInfo.class);
        int[] sign = signs.getOrDefault(uid, new int[2]);
        panel.iSignNo = sign[0];
        panel.iSignNoTotal = sign[1];
        panel.lLastSignTime = lastSign.getOrDefault(uid, 0L);
        return panel;
    }
}
