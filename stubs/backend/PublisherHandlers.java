/*
 * Handlers of the backend stand-in (see BackendServer) for the publisher: "cloudgameui"
 * uploadCGFile keeps a post's picture and answers the address the server shows it at,
 * postCloudGameMoment stores a new moment (a comment on a game's detail page) first in the game's
 * list, getCGPostMomentAuth and postCGMoment let a signed-in user post from the circle's editor,
 * and postCGMomentComment stores a comment under a moment, or a reply under a comment. The
 * text is the request's type-2 content, the pictures its type-1 urls. A caller without a uid, or
 * a post without text or an empty picture, is refused with the reason in the reply.
 */
package backend;

import com.duowan.HUYA.CGMomImageInfo;
import com.duowan.HUYA.CGMomentInfo;
import com.duowan.HUYA.CGPostMomentReq;
import com.duowan.HUYA.CGPostMomentRsp;
import com.duowan.HUYA.CloudGameMomentPostContent;
import com.duowan.HUYA.GetCGMomentAuthReq;
import com.duowan.HUYA.GetCGMomentAuthRsp;
import com.duowan.HUYA.PostCGMomentCommentReq;
import com.duowan.HUYA.PostCGMomentCommentRsp;
import com.duowan.HUYA.PostCloudGameMomentReq;
import com.duowan.HUYA.PostCloudGameMomentRsp;
import com.duowan.HUYA.UploadCGFileReq;
import com.duowan.HUYA.UploadCGFileRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

final class PublisherHandlers {
    private static final int TEXT = 2;
    private static final int PICTURE = 1;

    private PublisherHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        AtomicLong ids = new AtomicLong(System.currentTimeMillis());
        // A picture of a post: kept by the server, which answers the address it serves it at.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "uploadCGFile", UploadCGFileReq.class, req -> {
            UploadCGFileRsp rsp = new UploadCGFileRsp();
            if (req.tId == null || req.tId.lUid == 0) {
                rsp.sMessage = "请先登录";
                throw new BackendServer.Refusal(1, rsp.sMessage, rsp);
            }
            if (req.vData == null || req.vData.length == 0) {
                rsp.sMessage = "文件为空";
                throw new BackendServer.Refusal(2, rsp.sMessage, rsp);
            }
            rsp.sUrl = server.putFile("upload-" + ids.incrementAndGet() + "." + req.sFileType, req.vData);
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "postCloudGameMoment", PostCloudGameMomentReq.class, req -> {
            PostCloudGameMomentRsp rsp = new PostCloudGameMomentRsp();
            JsonObject moment = post(req.tId, req.vContent, (code, msg) -> {
                rsp.sMessage = msg;
                return new BackendServer.Refusal(code, msg, rsp);
            });
            rsp.sMomentId = req.sGameId + "-m" + ids.incrementAndGet();
            storeMoment(data, moment, rsp.sMomentId, req.sGameId, req.sTitle, contents(req.vContent, PICTURE));
            return rsp;
        });
        // Whether the caller may post to the game circle: only a signed-in user may.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCGPostMomentAuth", GetCGMomentAuthReq.class, req -> {
            GetCGMomentAuthRsp rsp = new GetCGMomentAuthRsp();
            if (req.tId == null || req.tId.lUid == 0) {
                rsp.iAuthCode = 1;
                rsp.sMsg = "请先登录";
            }
            return rsp;
        });
        // A game-circle post from the editor: its title, HTML content and pictures, under a game.
        // A post without a caller, a game or text answers iCode 1 with the reason.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "postCGMoment", CGPostMomentReq.class, req -> {
            CGPostMomentRsp rsp = new CGPostMomentRsp();
            if (req.tId == null || req.tId.lUid == 0 || req.sGameId == null || req.sGameId.isEmpty()
                    || req.sContent == null || req.sContent.trim().isEmpty()) {
                rsp.iCode = 1;
                rsp.sMsg = req.tId == null || req.tId.lUid == 0 ? "请先登录" : "请选择游戏并填写内容";
                return rsp;
            }
            CloudGameMomentPostContent text = new CloudGameMomentPostContent();
            text.iType = TEXT;
            text.sContent = req.sContent;
            JsonObject moment = post(req.tId, List.of(text), (code, msg) -> new BackendServer.Refusal(code, msg, rsp));
            moment.addProperty("iType", req.iType);
            List<String> pictures = new ArrayList<>();
            if (req.vImageUrl != null) {
                for (CGMomImageInfo image : req.vImageUrl) {
                    pictures.add(image.sImageUrl);
                }
            }
            storeMoment(data, moment, req.sGameId + "-m" + ids.incrementAndGet(), req.sGameId, req.sTitle, pictures);
            rsp.tMomentInfo = BackendData.as(moment, CGMomentInfo.class);
            return rsp;
        });
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "postCGMomentComment", PostCGMomentCommentReq.class, req -> {
            PostCGMomentCommentRsp rsp = new PostCGMomentCommentRsp();
            JsonObject comment = post(req.tId, req.vContent, (code, msg) -> {
                rsp.sMessage = msg;
                return new BackendServer.Refusal(code, msg, rsp);
            });
            if (data.find("moments", m -> m.get("sMomentId").getAsString().equals(req.sMomentId)).isEmpty()) {
                rsp.sMessage = "动态不存在";
                throw new BackendServer.Refusal(3, rsp.sMessage, rsp);
            }
            rsp.sCommentId = req.sMomentId + "-c" + ids.incrementAndGet();
            comment.addProperty("sCommentId", rsp.sCommentId);
            comment.addProperty("sMomentId", req.sMomentId);
            boolean reply = req.sReplyCommentId != null && !req.sReplyCommentId.isEmpty();
            comment.addProperty("sParentId", reply ? req.sReplyCommentId : req.sMomentId);
            comment.addProperty("iFavorCount", 0);
            comment.addProperty("iReplyCount", 0);
            comment.add("vCommentReply", new JsonArray());
            data.add("comments", comment);
            return rsp;
        });
    }

    private interface Refuse {
        BackendServer.Refusal with(int code, String message);
    }

    /**
     * Completes a new moment of a game with its id, title, no favours or comments yet and its
     * pictures, and lists it first.
     */
    private static void storeMoment(BackendData data, JsonObject moment, String momentId, String gameId, String title,
                                    List<String> pictureUrls) {
        moment.addProperty("sMomentId", momentId);
        moment.addProperty("sGameId", gameId);
        moment.addProperty("sTitle", title);
        moment.addProperty("iFavorCount", 0);
        moment.addProperty("iCommentCount", 0);
        JsonArray pictures = new JsonArray();
        for (String url : pictureUrls) {
            JsonObject picture = new JsonObject();
            picture.addProperty("sImageUrl", url);
            pictures.add(picture);
        }
        moment.add("vImageUrl", pictures);
        data.addFirst("moments", moment);
    }

    /** The fields a moment and a comment share: author, text, time. */
    private static JsonObject post(UserId id, List<CloudGameMomentPostContent> contents, Refuse refuse)
            throws BackendServer.Refusal {
        if (id == null || id.lUid == 0) {
            throw refuse.with(1, "请先登录");
        }
        String text = String.join("\n", contents(contents, TEXT)).trim();
        if (text.isEmpty()) {
            throw refuse.with(2, "内容不能为空");
        }
        JsonObject record = new JsonObject();
        record.addProperty("lUid", id.lUid);
        JsonObject user = new JsonObject();
        user.addProperty("lUid", id.lUid);
        JsonObject privilege = new JsonObject();
        privilege.addProperty("iVip", 0);
        privilege.addProperty("iAdmin", 0);
        user.add("tUserPrivilege", privilege);
        record.add("tUserInfo", user);
        record.addProperty("sContent", text);
        record.addProperty("lCTime", System.currentTimeMillis() / 1000);
        record.addProperty("iOpt", 0);
        return record;
    }

    private static List<String> contents(List<CloudGameMomentPostContent> contents, int type) {
        List<String> found = new ArrayList<>();
        if (contents != null) {
            for (CloudGameMomentPostContent content : contents) {
                if (content.iType == type && content.sContent != null) {
                    found.add(content.sContent);
                }
            }
        }
        return found;
    }
}
