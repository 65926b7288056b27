/*
 * Handlers of the backend stand-in (see BackendServer) for the user-info part: "cloudgameui"
 * getCloudGameUserProfile answers the profile kept for the asked uid (a new uid gets an empty one
 * carrying the uid), and modifyCloudGameUserNick sets the caller's nickname. Profiles live in
 * memory for the server's run.
 */
package backend;

import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.HUYA.CloudGameUserProfile;
import com.duowan.HUYA.GetCloudGameUserProfileReq;
import com.duowan.HUYA.GetCloudGameUserProfileRsp;
import com.duowan.HUYA.ModifyCloudGameUserNickReq;
import com.duowan.HUYA.ModifyCloudGameUserNickRsp;

import java.util.HashMap;
import java.util.Map;

final class UserProfileHandlers {
    /** The client's own cap on a nickname's length. */
    private static final int MAX_NICK_LENGTH = 12;

    private UserProfileHandlers() {
    }

    static void register(BackendServer server) {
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
    }

    private static CloudGameUserBase user(Map<Long, CloudGameUserBase> users, long uid) {
        return users.computeIfAbsent(uid, id -> {
            CloudGameUserBase user = new CloudGameUserBase();
            user.lUid = id;
            return user;
        });
    }
}
