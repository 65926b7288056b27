/*
 * Handlers of the backend stand-in (see BackendServer) for the personal page and the Mine tab's
 * background picture and popups, "cloudgameui": setCloudGameUserBackgroundPicture keeps the
 * caller's uploaded picture (served under /files/ as AccountHandlers serves avatars), which
 * getCloudGameUserBackgroundPicture answers for the asked uid; getCloudGameUserViewCard answers
 * the asked uid's profile (the one UserProfileHandlers keeps), VIP state (PayTaskHandlers'),
 * background and online state (signed in, by the login notices PushHotFixHandlers keeps);
 * getCGUserGameExperienceInfo sums a signed-in user's play records ("playRecords") by game;
 * getCloudGameCommPopupWindow offers a user with a running VIP term the weekly VIP popup
 * ("vipWeeklyPopup") once a week. Pictures and shown popups live in memory for the server's run.
 */
package backend;

import com.duowan.HUYA.CloudGameCommPopupWindowDetail;
import com.duowan.HUYA.CloudGameCommPopupWindowInfo;
import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.HUYA.CloudGameUserGameExperienceInfo;
import com.duowan.HUYA.CloudGameUserGamePlayInfo;
import com.duowan.HUYA.CloudGameUserViewCardInfo;
import com.duowan.HUYA.CloudGameVipPopupWindowInfo;
import com.duowan.HUYA.CloudGameVipUserInfo;
import com.duowan.HUYA.GetCGUserGameExperienceInfoReq;
import com.duowan.HUYA.GetCGUserGameExperienceInfoRsp;
import com.duowan.HUYA.GetCloudGameCommPopupWindowReq;
import com.duowan.HUYA.GetCloudGameCommPopupWindowRsp;
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureReq;
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureRsp;
import com.duowan.HUYA.GetCloudGameUserViewCardReq;
import com.duowan.HUYA.GetCloudGameUserViewCardRsp;
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureReq;
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongFunction;

final class UserPageHandlers {
    private static final long WEEK_SECONDS = 7 * 86400L;
    /** The popup type whose data is a CloudGameVipPopupWindowInfo. */
    private static final int VIP_POPUP = 1;

    private UserPageHandlers() {
    }

    static void register(BackendServer server, BackendData data, Map<Long, CloudGameUserBase> users,
                         LongFunction<CloudGameVipUserInfo> vip) {
        String ui = CloudGameHandlers.CLOUD_GAME_UI;
        Map<Long, String> backgrounds = new HashMap<>();
        Map<Long, Long> popupShown = new HashMap<>();
        // Refused, with the reason in sMessage, for a caller without a uid or an empty picture.
        server.register(ui, "setCloudGameUserBackgroundPicture", SetCloudGameUserBackgroundPictureReq.class, req -> {
            SetCloudGameUserBackgroundPictureRsp rsp = new SetCloudGameUserBackgroundPictureRsp();
            long uid = SignTaskHandlers.uid(req.tId, rsp);
            if (req.vBuffer == null || req.vBuffer.length == 0) {
                rsp.sMessage = "背景图片为空";
                throw new BackendServer.Refusal(2, rsp.sMessage, rsp);
            }
            rsp.sBackgroundPictureUrl = server.putFile("background-" + uid + "-" + AccountHandlers.md5(req.vBuffer) + ".jpg", req.vBuffer);
            synchronized (backgrounds) {
                backgrounds.put(uid, rsp.sBackgroundPictureUrl);
            }
            return rsp;
        });
        server.register(ui, "getCloudGameUserBackgroundPicture", GetCloudGameUserBackgroundPictureReq.class, req -> {
            GetCloudGameUserBackgroundPictureRsp rsp = new GetCloudGameUserBackgroundPictureRsp();
            synchronized (backgrounds) {
                rsp.sBackgroundPictureUrl = backgrounds.getOrDefault(req.lUid, "");
            }
            return rsp;
        });
        server.register(ui, "getCloudGameUserViewCard", GetCloudGameUserViewCardReq.class, req -> {
            GetCloudGameUserViewCardRsp rsp = new GetCloudGameUserViewCardRsp();
            CloudGameUserViewCardInfo card = new CloudGameUserViewCardInfo();
            synchronized (users) {
                CloudGameUserBase user = UserProfileHandlers.user(users, req.lUid);
                card.lUid = user.lUid;
                card.sPassport = user.sPassport;
                card.sNickName = user.sNickName;
                card.sAvatar = user.sAvatar;
                card.iGender = user.iGender;
                card.iBirthday = user.iBirthday;
                card.sSign = user.sSign;
                card.sArea = user.sArea;
                card.sLocation = user.sLocation;
            }
            synchronized (backgrounds) {
                card.sBackgroundPictureUrl = backgrounds.getOrDefault(req.lUid, "");
            }
            card.iUserStatus = data.find("signedInUsers", u -> u.get("lUid").getAsLong() == req.lUid).isEmpty() ? 0 : 1;
            card.tVipUserInfo = vip.apply(req.lUid);
            rsp.tViewCardInfo = card;
            return rsp;
        });
        server.register(ui, "getCGUserGameExperienceInfo", GetCGUserGameExperienceInfoReq.class, req -> {
            UserId id = new UserId();
            id.lUid = req.lUid;
            Map<String, CloudGameUserGamePlayInfo> games = new LinkedHashMap<>();
            CloudGameUserGameExperienceInfo info = new CloudGameUserGameExperienceInfo();
            for (JsonObject record : HomeHandlers.records(data, id)) {
                CloudGameUserGamePlayInfo game = games.computeIfAbsent(record.get("sGamePackage").getAsString(), gameId -> {
                    CloudGameUserGamePlayInfo played = new CloudGameUserGamePlayInfo();
                    played.sGameId = gameId;
                    played.sGameName = record.has("sGameName") ? record.get("sGameName").getAsString() : gameId;
                    return played;
                });
                game.lPlayTime += record.get("iGamePlayTime").getAsLong();
                info.lTotalGameTime += record.get("iGamePlayTime").getAsLong();
            }
            info.vPlayInfo = new ArrayList<>(games.values());
            info.vPlayInfo.sort((a, b) -> Long.compare(b.lPlayTime, a.lPlayTime));
            info.iPlayGameCount = info.vPlayInfo.size();
            GetCGUserGameExperienceInfoRsp rsp = new GetCGUserGameExperienceInfoRsp();
            rsp.tExperienceInfo = info;
            return rsp;
        });
        server.register(ui, "getCloudGameCommPopupWindow", GetCloudGameCommPopupWindowReq.class, req -> {
            GetCloudGameCommPopupWindowRsp rsp = new GetCloudGameCommPopupWindowRsp();
            rsp.vPopupWindow = new ArrayList<>();
            long uid = SignTaskHandlers.uid(req.tId, rsp);
            long now = System.currentTimeMillis() / 1000;
            synchronized (popupShown) {
                if (vip.apply(uid).iStatus == 0 || now - popupShown.getOrDefault(uid, -WEEK_SECONDS) < WEEK_SECONDS) {
                    return rsp;
                }
                popupShown.put(uid, now);
            }
            CloudGameCommPopupWindowDetail popup = new CloudGameCommPopupWindowDetail();
            popup.tInfo = new CloudGameCommPopupWindowInfo();
            popup.tInfo.iPopupWindowType = VIP_POPUP;
            popup.tInfo.vData = HomeHandlers.encode(BackendData.as(data.object("vipWeeklyPopup"), CloudGameVipPopupWindowInfo.class));
            rsp.vPopupWindow.add(popup);
            return rsp;
        });
    }
}
