/*
 * Handlers of the backend stand-in (see BackendServer) for accounts and settings: "cloudgameui"
 * setCGUserGameIdentityItem checks a real-name submission (a name of 2 to 20 characters, an
 * 18-character resident ID number whose check character matches) and keeps it per uid, which
 * takes the uid off the data file's "unverifiedAccounts" (whom the queue refuses);
 * getCGUserGameIdentityItem answers the kept one masked, with the anti-addiction switch of the
 * data file's "identitySwitch"; setCloudGameUserAvatar keeps the uploaded picture (served under
 * /files/) as the caller's avatar in the profiles UserProfileHandlers answers. "mobileui"
 * getMobileUpdateInfo answers the newest of the data file's "appReleases" when its version code is
 * above the one the app sends, and serves that release's package (its record's bytes) for the
 * download. "gameui" gameJointUploadLoginInfo signs a user into a game of the data file's
 * "gameJoints" (another app's game, reached through its login SDK): the caller must be signed in
 * (a uid and token, the uid the one it names) and the game's signature must match, else it is
 * refused with code 1 (not signed in) or 2 (unknown game or signature); a sign-in is kept in the
 * data's "gameJointLogins".
 */
package backend;

import com.duowan.HUYA.CGUserGameIdentityItem;
import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.HUYA.GetCGUserGameIdentityItemReq;
import com.duowan.HUYA.GetCGUserGameIdentityItemRsp;
import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.HUYA.GetMobileUpdateInfoReq;
import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.HUYA.SetCGUserGameIdentityItemReq;
import com.duowan.HUYA.SetCGUserGameIdentityItemRsp;
import com.duowan.HUYA.SetCloudGameUserAvatarReq;
import com.duowan.HUYA.SetCloudGameUserAvatarRsp;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

final class AccountHandlers {
    /** GB 11643's weights of the first 17 characters and the check characters by sum mod 11. */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private AccountHandlers() {
    }

    static void register(BackendServer server, BackendData data, Map<Long, CloudGameUserBase> users) {
        Map<Long, String[]> identities = new HashMap<>();
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "setCGUserGameIdentityItem", SetCGUserGameIdentityItemReq.class, req -> {
            SetCGUserGameIdentityItemRsp rsp = new SetCGUserGameIdentityItemRsp();
            String name = req.sName == null ? "" : req.sName.trim();
            String id = req.sIdNum == null ? "" : req.sIdNum.trim().toUpperCase();
            if (req.tId == null || req.tId.lUid == 0) {
                rsp.sMessage = "请先登录";
                throw new BackendServer.Refusal(1, rsp.sMessage, rsp);
            }
            if (name.length() < 2 || name.length() > 20) {
                rsp.sMessage = "姓名需为2到20个字";
                throw new BackendServer.Refusal(2, rsp.sMessage, rsp);
            }
            if (!validId(id)) {
                rsp.sMessage = "身份证号码有误";
                throw new BackendServer.Refusal(3, rsp.sMessage, rsp);
            }
            synchronized (identities) {
                identities.put(req.tId.lUid, new String[] {name, id});
            }
            data.remove("unverifiedAccounts", a -> a.get("lUid").getAsLong() == req.tId.lUid);
            rsp.sMessage = "认证成功";
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCGUserGameIdentityItem", GetCGUserGameIdentityItemReq.class, req -> {
            GetCGUserGameIdentityItemRsp rsp = new GetCGUserGameIdentityItemRsp();
            rsp.iIdentitySwitch = data.getInt("identitySwitch", 0);
            String[] identity;
            synchronized (identities) {
                identity = req.tId == null ? null : identities.get(req.tId.lUid);
            }
            if (identity != null) {
                rsp.tItem = new CGUserGameIdentityItem();
                rsp.tItem.sNameMask = "*" + identity[0].substring(identity[0].length() - 1);
                rsp.tItem.sIdNumMask = identity[1].substring(0, 3) + "***********" + identity[1].substring(15);
            }
            return rsp;
        });
        // Refused, with the reason in sMsg, for a caller without a uid or an empty picture.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "setCloudGameUserAvatar", SetCloudGameUserAvatarReq.class, req -> {
            SetCloudGameUserAvatarRsp rsp = new SetCloudGameUserAvatarRsp();
            if (req.tId == null || req.tId.lUid == 0) {
                rsp.iCode = 1;
                rsp.sMsg = "请先登录";
            } else if (req.vBuffer == null || req.vBuffer.length == 0) {
                rsp.iCode = 2;
                rsp.sMsg = "头像图片为空";
            } else {
                rsp.sAvatar = server.putFile("avatar-" + req.tId.lUid + "-" + md5(req.vBuffer) + ".jpg", req.vBuffer);
                rsp.sHdAvatar = rsp.sAvatar;
                synchronized (users) {
                    users.computeIfAbsent(req.tId.lUid, uid -> {
                        CloudGameUserBase user = new CloudGameUserBase();
                        user.lUid = uid;
                        return user;
                    }).sAvatar = rsp.sAvatar;
                }
                return rsp;
            }
            throw new BackendServer.Refusal(rsp.iCode, rsp.sMsg, rsp);
        });
        server.register("mobileui", "getMobileUpdateInfo", GetMobileUpdateInfoReq.class, req -> {
            GetMobileUpdateInfoRsp rsp = new GetMobileUpdateInfoRsp();
            int current = 0;
            if (req.mpDynamicScript != null && req.mpDynamicScript.get("android_app_version_code") != null) {
                current = Integer.parseInt(req.mpDynamicScript.get("android_app_version_code"));
            }
            JsonObject newest = null;
            for (JsonObject release : data.find("appReleases", r -> true)) {
                if (newest == null || release.get("iNewVersionNo").getAsInt() > newest.get("iNewVersionNo").getAsInt()) {
                    newest = release;
                }
            }
            if (newest == null || newest.get("iNewVersionNo").getAsInt() <= current) {
                return rsp;
            }
            rsp = BackendData.as(newest, GetMobileUpdateInfoRsp.class);
            byte[] apk = newest.toString().getBytes(StandardCharsets.UTF_8);
            rsp.sDownloadUrl = server.putFile("fig-" + rsp.sNewVersion + ".apk", apk);
            rsp.sMd5 = md5(apk);
            rsp.iIsUpdate = 1;
            rsp.iUpdateFlag = 1;
            rsp.iUpdateType = 1;
            return rsp;
        });
        registerGameJoint(server, data);
    }

    private static void registerGameJoint(BackendServer server, BackendData data) {
        server.register("gameui", "gameJointUploadLoginInfo", GameJointUploadLoginInfoReq.class, req -> {
            if (req.tId == null || req.tId.lUid == 0 || req.uid != req.tId.lUid || req.sToken == null || req.sToken.isEmpty()) {
                throw new BackendServer.Refusal(1, "not signed in", null);
            }
            if (data.find("gameJoints", g -> g.get("lGameId").getAsLong() == req.lGameId
                    && g.get("sSignature").getAsString().equals(req.sSignature)).isEmpty()) {
                throw new BackendServer.Refusal(2, "unknown game or signature", null);
            }
            JsonObject login = new JsonObject();
            login.addProperty("lGameId", req.lGameId);
            login.addProperty("lUid", req.uid);
            data.add("gameJointLogins", login);
            return new GameJointUploadLoginInfoRsp();
        });
    }

    /** An 18-character resident ID number: 17 digits and the check character of their weighted sum. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
