/*
 * Handlers of the backend stand-in (see BackendServer) for the user-info part: "cloudgameui"
 * getCloudGameUserProfile answers the profile kept for the asked uid (a new uid gets one carrying
 * the uid, a passport "fig_<uid>" and the nickname "玩家<uid>"), and modifyCloudGameUserNick sets
 * the caller's nickname; "mobileui"
 * getUserLevelInfo answers the caller's profile as a UserBase and setUserProfile replaces its
 * nickname, gender, birthday, area, location and signature. Profiles live in memory for the
 * server's run.
 */
package backend;

import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.HUYA.CloudGameUserProfile;
import com.duowan.HUYA.GetCloudGameUserProfileReq;
import com.duowan.HUYA.GetCloudGameUserProfileRsp;
import com.duowan.HUYA.GetUserLevelInfoReq;
import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.ModifyCloudGameUserNickReq;
import com.duowan.HUYA.ModifyCloudGameUserNickRsp;
import com.duowan.HUYA.SetUserProfileReq;
import com.duowan.HUYA.SetUserProfileRsp;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserProfile;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

final class UserProfileHandlers {
    /** The client's own cap on a nickname's length. */
    private static final int MAX_NICK_LENGTH = 12;

    private UserProfileHandlers() {
    }

    /** Registers the handlers and returns the profiles they keep, by uid. */
    static Map<Long, CloudGameUserBase> register(BackendServer server) {
        Map<Long, CloudGameUserBase> users = new HashMap<>();
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCloudGameUserProfile", GetCloudGameUserProfileReq.class, req -> {
            GetCloudGameUserProfileRsp rsp = new GetCloudGameUserProfileRsp();
            rsp.tProfile = new CloudGameUserProfile();
            synchronized (users) {
                rsp.tProfile.tUserBase = user(users, req.lUid);
            }
            return rsp;
        });
        // Refused, with the reason in the reply, for a caller without a uid or an empty or
        // too long nickname.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "modifyCloudGameUserNick", ModifyCloudGameUserNickReq.class, req -> {
            ModifyCloudGameUserNickRsp rsp = new ModifyCloudGameUserNickRsp();
            String nick = req.sNick == null ? "" : req.sNick.trim();
            if (req.tId == null || req.tId.lUid == 0) {
                rsp.iCode = 1;
                rsp.sMsg = "请先登录";
            } else if (nick.isEmpty() || nick.length() > MAX_NICK_LENGTH) {
                rsp.iCode = 2;
                rsp.sMsg = "昵称需为1到" + MAX_NICK_LENGTH + "个字";
            } else {
                synchronized (users) {
                    user(users, req.tId.lUid).sNickName = nick;
                }
                return rsp;
            }
            throw new BackendServer.Refusal(rsp.iCode, rsp.sMsg, rsp);
        });
        registerMobileUi(server, users);
        return users;
    }

    private static final String MOBILE_UI = "mobileui";

    /** The mobileui functions, on the same profiles as cloudgameui's. */
    static void registerMobileUi(BackendServer server, Map<Long, CloudGameUserBase> users) {
        server.register(MOBILE_UI, "getUserLevelInfo", GetUserLevelInfoReq.class, req -> {
            GetUserLevelInfoRsp rsp = new GetUserLevelInfoRsp();
            synchronized (users) {
                rsp.tUserProfile = profile(user(users, signedInUid(req.tId, rsp)));
            }
            return rsp;
        });
        // Refused, with the reason in sTip, for an empty or too long nickname; nothing is changed then.
        server.register(MOBILE_UI, "setUserProfile", SetUserProfileReq.class, req -> {
            SetUserProfileRsp rsp = new SetUserProfileRsp();
            long uid = signedInUid(req.tId, rsp);
            String nick = req.sNickName == null ? "" : req.sNickName.trim();
            if (nick.isEmpty() || nick.length() > MAX_NICK_LENGTH) {
                rsp.sTip = "昵称需为1到" + MAX_NICK_LENGTH + "个字";
                throw new BackendServer.Refusal(2, rsp.sTip, rsp);
            }
            synchronized (users) {
                CloudGameUserBase user = user(users, uid);
                user.sNickName = nick;
                user.iGender = req.iGender;
                user.iBirthday = req.iBirthday;
                user.sArea = req.sArea;
                user.sLocation = req.sLocation;
                user.sSign = req.sSign;
                rsp.tUserProfile = profile(user);
            }
            return rsp;
        });
    }

    private static long signedInUid(UserId id, JceStruct rsp) throws BackendServer.Refusal {
        if (id == null || id.lUid == 0) {
            throw new BackendServer.Refusal(1, "请先登录", rsp);
        }
        return id.lUid;
    }

    private static UserProfile profile(CloudGameUserBase user) {
        UserBase base = new UserBase();
        base.lUid = user.lUid;
        base.sNickName = user.sNickName;
        base.iGender = user.iGender;
        base.iBirthday = user.iBirthday;
        base.sSign = user.sSign;
        base.sAvatarUrl = user.sAvatar;
        base.sArea = user.sArea;
        base.sLocation = user.sLocation;
        UserProfile profile = new UserProfile();
        profile.tUserBase = base;
        return profile;
    }

    static CloudGameUserBase user(Map<Long, CloudGameUserBase> users, long uid) {
        return users.computeIfAbsent(uid, id -> {
            CloudGameUserBase user = new CloudGameUserBase();
            user.lUid = id;
            user.sPassport = "fig_" + id;
            user.sNickName = "玩家" + id;
            return user;
        });
    }
}
