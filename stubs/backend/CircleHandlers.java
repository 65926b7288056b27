/*
 * Handlers of the backend stand-in (see BackendServer) for the game circle and the comments
 * ("cloudgameui"): the moment feed (all games, newest first, or one user's), a game's topic list
 * and the comments (moments) on its detail page, a moment's detail page with its comments and
 * replies, likes, pins, deletions and reports of moments and comments, and the game comments
 * ("gameComments"). Each answer is computed from the request and BackendData's "moments" and
 * "comments": lists are paged by a seed (the index of the next page's first record, -1 after the
 * last page); a like is kept per user and changes the
 * record's favour count; only the author or a circle admin ("circleAdmins") deletes, and only an
 * admin pins. A caller without a uid is refused.
 */
package backend;

import com.duowan.HUYA.AddCloudGameCommentReq;
import com.duowan.HUYA.AddCloudGameCommentRsp;
import com.duowan.HUYA.AddLikeCloudGameCommentReq;
import com.duowan.HUYA.AddLikeCloudGameCommentRsp;
import com.duowan.HUYA.CGCommentInfo;
import com.duowan.HUYA.CGCommentReplyInfo;
import com.duowan.HUYA.CGFavorCommentReq;
import com.duowan.HUYA.CGFavorCommentRsp;
import com.duowan.HUYA.CGFavorMomentReq;
import com.duowan.HUYA.CGFavorMomentRsp;
import com.duowan.HUYA.CGMomUserPrivilegeInfo;
import com.duowan.HUYA.CGMomUserPrivilegeReq;
import com.duowan.HUYA.CGMomUserPrivilegeRsp;
import com.duowan.HUYA.CGMomentInfo;
import com.duowan.HUYA.CGMomentListByUidReq;
import com.duowan.HUYA.CGMomentListByUidRsp;
import com.duowan.HUYA.CGMomentListReq;
import com.duowan.HUYA.CGMomentListRsp;
import com.duowan.HUYA.CGMonGameInfo;
import com.duowan.HUYA.CGPostCommentReq;
import com.duowan.HUYA.CGPostCommentRsp;
import com.duowan.HUYA.CGRemoveCommentReq;
import com.duowan.HUYA.CGRemoveCommentRsp;
import com.duowan.HUYA.CGRemoveMomentReq;
import com.duowan.HUYA.CGRemoveMomentRsp;
import com.duowan.HUYA.CGReplyListReq;
import com.duowan.HUYA.CGReplyListRsp;
import com.duowan.HUYA.CGReportCommentReq;
import com.duowan.HUYA.CGReportCommentRsp;
import com.duowan.HUYA.CGReportMomentReq;
import com.duowan.HUYA.CGReportMomentRsp;
import com.duowan.HUYA.CGTopMomentReq;
import com.duowan.HUYA.CGTopMomentRsp;
import com.duowan.HUYA.CloudGameCommentInfo;
import com.duowan.HUYA.CloudGameListContext;
import com.duowan.HUYA.CloudGameMomentCommentItem;
import com.duowan.HUYA.CloudGameMomentDetail;
import com.duowan.HUYA.CloudGameMomentListItem;
import com.duowan.HUYA.DelCGMomentCommentReq;
import com.duowan.HUYA.DelCGMomentCommentRsp;
import com.duowan.HUYA.DelCloudGameCommentReq;
import com.duowan.HUYA.DelCloudGameCommentRsp;
import com.duowan.HUYA.DelCloudGameMomentReq;
import com.duowan.HUYA.DelCloudGameMomentRsp;
import com.duowan.HUYA.DelLikeCloudGameCommentReq;
import com.duowan.HUYA.DelLikeCloudGameCommentRsp;
import com.duowan.HUYA.EditCloudGameCommentReq;
import com.duowan.HUYA.EditCloudGameCommentRsp;
import com.duowan.HUYA.GetCGGameTopicMomentListReq;
import com.duowan.HUYA.GetCGGameTopicMomentListRsp;
import com.duowan.HUYA.GetCGMomentCommentListItemReq;
import com.duowan.HUYA.GetCGMomentCommentListItemRsp;
import com.duowan.HUYA.GetCGMomentCommentListReq;
import com.duowan.HUYA.GetCGMomentCommentListRsp;
import com.duowan.HUYA.GetCloudGameCommentListReq;
import com.duowan.HUYA.GetCloudGameCommentListRsp;
import com.duowan.HUYA.GetCloudGameMomentDetailPageReq;
import com.duowan.HUYA.GetCloudGameMomentDetailPageRsp;
import com.duowan.HUYA.OperateCGMomentCommentReq;
import com.duowan.HUYA.OperateCGMomentCommentRsp;
import com.duowan.HUYA.OperateCloudGameMomentReq;
import com.duowan.HUYA.OperateCloudGameMomentRsp;
import com.duowan.HUYA.PostCGMomentAuthReq;
import com.duowan.HUYA.PostCGMomentAuthRsp;
import com.duowan.HUYA.UserId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class CircleHandlers {
    private static final String UI = CloudGameHandlers.CLOUD_GAME_UI;
    private static final String LOGIN = "请先登录";
    private static final int PICTURE = 1;
    private static final int TEXT = 2;

    private CircleHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        // The uids that like each moment or comment, by its id.
        Map<String, Set<Long>> likes = new ConcurrentHashMap<>();
        AtomicLong ids = new AtomicLong(System.currentTimeMillis());

        server.register(UI, "getCGMomentList", CGMomentListReq.class, req -> {
            List<JsonObject> moments = data.find("moments", m -> true);
            CGMomentListRsp rsp = new CGMomentListRsp();
            rsp.vMoments = moments(data, seedPage(moments, req.lSeed, data), uid(req.tId), likes);
            rsp.lSeed = nextSeed(moments, req.lSeed, data);
            return rsp;
        });
        server.register(UI, "getCGMomListByUid", CGMomentListByUidReq.class, req -> {
            List<JsonObject> moments = data.find("moments", m -> m.get("lUid").getAsLong() == req.lUid);
            CGMomentListByUidRsp rsp = new CGMomentListByUidRsp();
            rsp.vMoments = moments(data, seedPage(moments, req.lSeed, data), uid(req.tId), likes);
            rsp.lSeed = nextSeed(moments, req.lSeed, data);
            return rsp;
        });
        // A game's comments (its moments) on its detail page, newest first as the data file lists them.
        server.register(UI, "getCGGameMomentList", com.duowan.HUYA.gamedetail.CGGameMomentListReq.class, req -> {
            List<JsonObject> moments = data.find("moments", m -> m.get("sGameId").getAsString().equals(req.sGameId));
            com.duowan.HUYA.gamedetail.CGGameMomentListRsp rsp = new com.duowan.HUYA.gamedetail.CGGameMomentListRsp();
            rsp.vMoments = BackendData.as(seedPage(moments, req.lSeed, data), com.duowan.HUYA.gamedetail.CGMomentInfo.class);
            rsp.vMoments.forEach(m -> m.iOpt = liked(likes, m.sMomentId, uid(req.tId)));
            rsp.lSeed = nextSeed(moments, req.lSeed, data);
            return rsp;
        });
        // A game's moments, newest first (sort 1) or most liked first; the context's "seed" pages.
        server.register(UI, "getCGGameTopicMomentList", GetCGGameTopicMomentListReq.class, req -> {
            List<JsonObject> moments = data.find("moments", m -> m.get("sGameId").getAsString().equals(req.sGameId));
            if (req.iSortType != 1) {
                moments.sort(Comparator.comparingInt((JsonObject m) -> m.get("iFavorCount").getAsInt()).reversed());
            }
            long seed = seed(req.tContext);
            GetCGGameTopicMomentListRsp rsp = new GetCGGameTopicMomentListRsp();
            rsp.vItem = new ArrayList<>();
            for (JsonObject moment : seedPage(moments, seed, data)) {
                CloudGameMomentListItem item = BackendData.as(moment, CloudGameMomentListItem.class);
                fillAuthor(item, moment);
                item.vContent = BackendData.as(commentContents(moment), com.duowan.HUYA.CloudGameMomentListContent.class);
                item.iLikeStatus = liked(likes, item.sMomentId, uid(req.tId));
                rsp.vItem.add(item);
            }
            rsp.lTotalCount = moments.size();
            rsp.iHasMore = nextSeed(moments, seed, data) == -1 ? 0 : 1;
            rsp.tContext = context(nextSeed(moments, seed, data));
            rsp.iAdminType = admin(data, uid(req.tId)) ? 1 : 0;
            return rsp;
        });
        server.register(UI, "getCGMomUserPrivilege", CGMomUserPrivilegeReq.class, req -> {
            CGMomUserPrivilegeRsp rsp = new CGMomUserPrivilegeRsp();
            rsp.tUserPrivilege = new CGMomUserPrivilegeInfo();
            rsp.tUserPrivilege.iAdmin = admin(data, uid(req.tId)) ? 1 : 0;
            return rsp;
        });
        server.register(UI, "postCGMomentAuth", PostCGMomentAuthReq.class, req -> {
            PostCGMomentAuthRsp rsp = new PostCGMomentAuthRsp();
            if (uid(req.tId) == 0) {
                rsp.iAuthCode = 1;
                rsp.sMessage = LOGIN;
            }
            return rsp;
        });
        // Pins (iStatus 1) or unpins a moment: admins only.
        server.register(UI, "topCGMoment", CGTopMomentReq.class, req -> {
            CGTopMomentRsp rsp = new CGTopMomentRsp();
            if (!admin(data, uid(req.tId))) {
                rsp.iCode = 1;
                rsp.sMsg = "没有权限";
            } else if (data.update("moments", id("sMomentId", req.sMomentId), m -> set(m, "iStatus", req.iStatus)) == 0) {
                rsp.iCode = 2;
                rsp.sMsg = "动态不存在";
            }
            return rsp;
        });
        // Likes: op 1 likes, any other unlikes; the count answered is the record's new count.
        server.register(UI, "favorCGMoment", CGFavorMomentReq.class, req -> {
            CGFavorMomentRsp rsp = new CGFavorMomentRsp();
            rsp.iCount = like(data, likes, "moments", "sMomentId", req.sMomentId, req.tId, req.iOp == 1);
            rsp.iCode = rsp.iCount < 0 ? 1 : 0;
            return rsp;
        });
        server.register(UI, "operateCloudGameMoment", OperateCloudGameMomentReq.class, req -> {
            OperateCloudGameMomentRsp rsp = new OperateCloudGameMomentRsp();
            check(like(data, likes, "moments", "sMomentId", req.sMomentId, req.tId, req.iOptType == 1), rsp, m -> rsp.sMessage = m);
            return rsp;
        });
        server.register(UI, "favorCGComment", CGFavorCommentReq.class, req -> {
            CGFavorCommentRsp rsp = new CGFavorCommentRsp();
            rsp.iCode = like(data, likes, "comments", "sCommentId", req.sComId, req.tId, req.iOp == 1) < 0 ? 1 : 0;
            return rsp;
        });
        server.register(UI, "operateCGMomentComment", OperateCGMomentCommentReq.class, req -> {
            OperateCGMomentCommentRsp rsp = new OperateCGMomentCommentRsp();
            check(like(data, likes, "comments", "sCommentId", req.sCommentId, req.tId, req.iOptType == 1), rsp, m -> rsp.sMessage = m);
            return rsp;
        });

        // A moment's detail page and its comments (those whose parent is the moment).
        server.register(UI, "getCloudGameMomentDetailPage", GetCloudGameMomentDetailPageReq.class, req -> {
            List<JsonObject> found = data.find("moments", id("sMomentId", req.sMomentId));
            GetCloudGameMomentDetailPageRsp rsp = new GetCloudGameMomentDetailPageRsp();
            if (found.isEmpty()) {
                throw new BackendServer.Refusal(1, "动态不存在", null);
            }
            JsonObject moment = found.get(0);
            JsonArray contents = new JsonArray();
            for (JsonObject content : commentContents(moment)) {
                JsonObject detail = new JsonObject();
                int type = content.get("iType").getAsInt();
                detail.addProperty("iType", type);
                JsonObject value = new JsonObject();
                value.add(type == TEXT ? "sContent" : "sUrl", content.get("sContent"));
                detail.add(type == TEXT ? "tText" : "tPic", value);
                contents.add(detail);
            }
            moment.add("vContent", contents);
            rsp.tDetail = BackendData.as(moment, CloudGameMomentDetail.class);
            fillAuthor(rsp.tDetail, moment);
            rsp.tDetail.iLikeStatus = liked(likes, req.sMomentId, uid(req.tId));
            rsp.iAdminType = admin(data, uid(req.tId)) ? 1 : 0;
            return rsp;
        });
        server.register(UI, "getCGMomentCommentList", GetCGMomentCommentListReq.class, req -> {
            List<JsonObject> comments = data.find("comments", c -> c.get("sParentId").getAsString().equals(req.sMomentId));
            long seed = seed(req.tContext);
            GetCGMomentCommentListRsp rsp = new GetCGMomentCommentListRsp();
            rsp.vItem = new ArrayList<>();
            for (JsonObject comment : seedPage(comments, seed, data)) {
                rsp.vItem.add(commentItem(comment, uid(req.tId), likes));
            }
            rsp.lTotalCount = comments.size();
            rsp.iHasMore = nextSeed(comments, seed, data) == -1 ? 0 : 1;
            rsp.tContext = context(nextSeed(comments, seed, data));
            return rsp;
        });
        server.register(UI, "getCGMomentCommentListItem", GetCGMomentCommentListItemReq.class, req -> {
            GetCGMomentCommentListItemRsp rsp = new GetCGMomentCommentListItemRsp();
            for (JsonObject comment : data.find("comments", id("sCommentId", req.sCommentId))) {
                rsp.tItem = commentItem(comment, uid(req.tId), likes);
            }
            if (rsp.tItem == null) {
                throw new BackendServer.Refusal(1, "评论不存在", null);
            }
            return rsp;
        });
        // The replies under a comment, a page at a time.
        server.register(UI, "getCGReplyList", CGReplyListReq.class, req -> {
            List<JsonObject> replies = data.find("comments", c -> c.get("sParentId").getAsString().equals(req.sComId));
            CGReplyListRsp rsp = new CGReplyListRsp();
            rsp.vReplys = new ArrayList<>();
            for (JsonObject reply : HomeHandlers.slice(replies, req.iPage, data)) {
                CGCommentReplyInfo info = BackendData.as(reply, CGCommentReplyInfo.class);
                info.iOpt = liked(likes, info.sCommentId, uid(req.tId));
                rsp.vReplys.add(info);
            }
            rsp.iHasMore = HomeHandlers.more(replies, req.iPage, data);
            return rsp;
        });
        // A comment under a moment, or a reply under a comment (its parent).
        server.register(UI, "postCGComment", CGPostCommentReq.class, req -> {
            CGPostCommentRsp rsp = new CGPostCommentRsp();
            String text = req.sContent == null ? "" : req.sContent.trim();
            if (uid(req.tId) == 0 || text.isEmpty() || data.find("moments", id("sMomentId", req.sMomentId)).isEmpty()) {
                rsp.iCode = 1;
                rsp.sMsg = uid(req.tId) == 0 ? LOGIN : text.isEmpty() ? "内容不能为空" : "动态不存在";
                return rsp;
            }
            JsonObject comment = author(uid(req.tId));
            comment.addProperty("sCommentId", req.sMomentId + "-c" + ids.incrementAndGet());
            comment.addProperty("sMomentId", req.sMomentId);
            comment.addProperty("sParentId", req.sParentId == null || req.sParentId.isEmpty() ? req.sMomentId : req.sParentId);
            comment.addProperty("sReplyToComId", req.sReplyToComId);
            comment.addProperty("lReplyToUid", req.lReplyToUid);
            comment.addProperty("sContent", text);
            comment.addProperty("iFavorCount", 0);
            comment.addProperty("iReplyCount", 0);
            data.add("comments", comment);
            data.update("moments", id("sMomentId", req.sMomentId), m -> add(m, "iCommentCount", 1));
            rsp.tComment = BackendData.as(comment, CGCommentInfo.class);
            return rsp;
        });
        // Deletions: a moment with its comments, a comment with its replies.
        server.register(UI, "delCloudGameMoment", DelCloudGameMomentReq.class, req -> {
            DelCloudGameMomentRsp rsp = new DelCloudGameMomentRsp();
            check(removeMoment(data, req.sMomentId, req.tId), rsp, m -> rsp.sMessage = m);
            return rsp;
        });
        server.register(UI, "removeCGMoment", CGRemoveMomentReq.class, req -> {
            CGRemoveMomentRsp rsp = new CGRemoveMomentRsp();
            rsp.iCode = removeMoment(data, req.sMomentId, req.tId) < 0 ? 1 : 0;
            return rsp;
        });
        server.register(UI, "delCGMomentComment", DelCGMomentCommentReq.class, req -> {
            DelCGMomentCommentRsp rsp = new DelCGMomentCommentRsp();
            check(removeComment(data, req.sCommentId, req.tId), rsp, m -> rsp.sMessage = m);
            return rsp;
        });
        // The two clients of this function place the moment and parent ids at other tags; both
        // put the comment id at tag 2, which is all the deletion needs.
        server.register(UI, "removeCGComment", CGRemoveCommentReq.class, req -> {
            CGRemoveCommentRsp rsp = new CGRemoveCommentRsp();
            rsp.iCode = removeComment(data, req.sComId, req.tId) < 0 ? 1 : 0;
            return rsp;
        });
        // Reports are kept with the reporter; reporting what doesn't exist answers iCode 1.
        server.register(UI, "reportCGMoment", CGReportMomentReq.class, req -> {
            CGReportMomentRsp rsp = new CGReportMomentRsp();
            rsp.iCode = report(data, "moments", "sMomentId", req.sMomentId, req.tId);
            return rsp;
        });
        server.register(UI, "reportCGComment", CGReportCommentReq.class, req -> {
            CGReportCommentRsp rsp = new CGReportCommentRsp();
            rsp.iCode = report(data, "comments", "sCommentId", req.sComId, req.tId);
            return rsp;
        });

        // Game comments ("gameComments"), newest first.
        server.register(UI, "getCloudGameCommentList", GetCloudGameCommentListReq.class, req -> {
            List<JsonObject> comments = data.find("gameComments", c -> c.get("sGameId").getAsString().equals(req.sGameId));
            GetCloudGameCommentListRsp rsp = new GetCloudGameCommentListRsp();
            rsp.vComment = new ArrayList<>();
            for (JsonObject comment : HomeHandlers.slice(comments, req.iPage, data)) {
                CloudGameCommentInfo info = BackendData.as(comment, CloudGameCommentInfo.class);
                info.iIsLike = liked(likes, "game/" + info.lCommentId, uid(req.tId));
                rsp.vComment.add(info);
            }
            rsp.iHasMore = HomeHandlers.more(comments, req.iPage, data);
            rsp.iCommentCount = comments.size();
            rsp.iAdmin = admin(data, uid(req.tId)) ? 1 : 0;
            return rsp;
        });
        server.register(UI, "addCloudGameComment", AddCloudGameCommentReq.class, req -> {
            AddCloudGameCommentRsp rsp = new AddCloudGameCommentRsp();
            String text = req.sContent == null ? "" : req.sContent.trim();
            if (uid(req.tId) == 0 || text.isEmpty()) {
                rsp.sMsg = uid(req.tId) == 0 ? LOGIN : "内容不能为空";
                throw new BackendServer.Refusal(1, rsp.sMsg, rsp);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("lCommentId", ids.incrementAndGet());
            comment.addProperty("sGameId", req.sGameId);
            comment.addProperty("lUid", uid(req.tId));
            comment.addProperty("sContent", text);
            comment.addProperty("lCommentTime", System.currentTimeMillis() / 1000);
            comment.addProperty("iLikeCount", 0);
            data.addFirst("gameComments", comment);
            rsp.tInfo = BackendData.as(comment, CloudGameCommentInfo.class);
            return rsp;
        });
        // The author's or an admin's edit gives the comment the status iEditType names.
        server.register(UI, "editCloudGameComment", EditCloudGameCommentReq.class, req -> {
            EditCloudGameCommentRsp rsp = new EditCloudGameCommentRsp();
            int changed = data.update("gameComments", c -> c.get("lCommentId").getAsLong() == req.lCommentId
                    && mayChange(data, c, req.tId), c -> {
                JsonArray status = new JsonArray();
                status.add(req.iEditType);
                c.add("vStatus", status);
                return c;
            });
            if (changed == 0) {
                rsp.sMessage = uid(req.tId) == 0 ? LOGIN : "无法修改这条评论";
                throw new BackendServer.Refusal(1, rsp.sMessage, rsp);
            }
            return rsp;
        });
        server.register(UI, "delCloudGameComment", DelCloudGameCommentReq.class, req -> {
            DelCloudGameCommentRsp rsp = new DelCloudGameCommentRsp();
            if (data.update("gameComments", c -> c.get("lCommentId").getAsLong() == req.lCommentId
                    && mayChange(data, c, req.tId), c -> null) == 0) {
                rsp.sMsg = uid(req.tId) == 0 ? LOGIN : "无法删除这条评论";
                throw new BackendServer.Refusal(1, rsp.sMsg, rsp);
            }
            return rsp;
        });
        server.register(UI, "addLikeCloudGameComment", AddLikeCloudGameCommentReq.class, req -> {
            AddLikeCloudGameCommentRsp rsp = new AddLikeCloudGameCommentRsp();
            check(likeGameComment(data, likes, req.lCommentId, req.tId, true), rsp, m -> rsp.sMsg = m);
            for (JsonObject comment : data.find("gameComments", c -> c.get("lCommentId").getAsLong() == req.lCommentId)) {
                rsp.tInfo = BackendData.as(comment, CloudGameCommentInfo.class);
                rsp.tInfo.iIsLike = 1;
            }
            return rsp;
        });
        server.register(UI, "delLikeCloudGameComment", DelLikeCloudGameCommentReq.class, req -> {
            DelLikeCloudGameCommentRsp rsp = new DelLikeCloudGameCommentRsp();
            check(likeGameComment(data, likes, req.lCommentId, req.tId, false), rsp, m -> rsp.sMsg = m);
            return rsp;
        });
    }

    private interface Message {
        void set(String message);
    }

    /** A negative result refuses: -1 no caller, -2 no such record, -3 not allowed. */
    private static void check(int result, com.duowan.taf.jce.JceStruct rsp, Message message) throws BackendServer.Refusal {
        if (result < 0) {
            String text = result == -1 ? LOGIN : result == -2 ? "内容不存在" : "没有权限";
            message.set(text);
            throw new BackendServer.Refusal(-result, text, rsp);
        }
    }

    /** Likes or unlikes a record once per user; answers its new count. */
    private static int like(BackendData data, Map<String, Set<Long>> likes, String collection, String idField, String id,
                            UserId user, boolean like) {
        if (uid(user) == 0) {
            return -1;
        }
        Set<Long> users = likes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
        int change = like ? (users.add(uid(user)) ? 1 : 0) : (users.remove(uid(user)) ? -1 : 0);
        int[] count = {-2};
        data.update(collection, id(idField, id), r -> {
            count[0] = Math.max(0, r.get("iFavorCount").getAsInt() + change);
            return set(r, "iFavorCount", count[0]);
        });
        return count[0];
    }

    private static int likeGameComment(BackendData data, Map<String, Set<Long>> likes, long commentId, UserId user, boolean like) {
        if (uid(user) == 0) {
            return -1;
        }
        Set<Long> users = likes.computeIfAbsent("game/" + commentId, k -> ConcurrentHashMap.newKeySet());
        int change = like ? (users.add(uid(user)) ? 1 : 0) : (users.remove(uid(user)) ? -1 : 0);
        return data.update("gameComments", c -> c.get("lCommentId").getAsLong() == commentId,
                c -> set(c, "iLikeCount", Math.max(0, c.get("iLikeCount").getAsInt() + change))) == 0 ? -2 : 0;
    }

    private static int removeMoment(BackendData data, String momentId, UserId user) {
        int allowed = allowed(data, "moments", "sMomentId", momentId, user);
        if (allowed == 0) {
            data.update("moments", id("sMomentId", momentId), m -> null);
            data.update("comments", id("sMomentId", momentId), c -> null);
        }
        return allowed;
    }

    private static int removeComment(BackendData data, String commentId, UserId user) {
        int allowed = allowed(data, "comments", "sCommentId", commentId, user);
        if (allowed == 0) {
            String momentId = data.find("comments", id("sCommentId", commentId)).get(0).get("sMomentId").getAsString();
            int removed = data.update("comments", c -> c.get("sCommentId").getAsString().equals(commentId)
                    || c.get("sParentId").getAsString().equals(commentId), c -> null);
            data.update("moments", id("sMomentId", momentId), m -> add(m, "iCommentCount", -removed));
        }
        return allowed;
    }

    private static int allowed(BackendData data, String collection, String idField, String id, UserId user) {
        if (uid(user) == 0) {
            return -1;
        }
        List<JsonObject> found = data.find(collection, id(idField, id));
        return found.isEmpty() ? -2 : mayChange(data, found.get(0), user) ? 0 : -3;
    }

    private static boolean mayChange(BackendData data, JsonObject record, UserId user) {
        return uid(user) != 0 && (record.get("lUid").getAsLong() == uid(user) || admin(data, uid(user)));
    }

    private static int report(BackendData data, String collection, String idField, String id, UserId user) {
        if (uid(user) == 0 || data.find(collection, id(idField, id)).isEmpty()) {
            return 1;
        }
        JsonObject report = new JsonObject();
        report.addProperty("sKind", collection);
        report.addProperty("sId", id);
        report.addProperty("lUid", uid(user));
        data.add("reports", report);
        return 0;
    }

    private static boolean admin(BackendData data, long uid) {
        return uid != 0 && !data.find("circleAdmins", a -> a.get("lUid").getAsLong() == uid).isEmpty();
    }

    /** Moments with the game each was posted from, and whether the caller likes it. */
    private static ArrayList<CGMomentInfo> moments(BackendData data, List<JsonObject> records, long uid, Map<String, Set<Long>> likes) {
        ArrayList<CGMomentInfo> moments = new ArrayList<>();
        for (JsonObject record : records) {
            CGMomentInfo moment = BackendData.as(record, CGMomentInfo.class);
            moment.iOpt = liked(likes, moment.sMomentId, uid);
            moment.vGameInfo = new ArrayList<>();
            for (JsonObject game : data.find("games", g -> g.get("sGamePackage").getAsString().equals(record.get("sGameId").getAsString()))) {
                CGMonGameInfo info = new CGMonGameInfo();
                info.sGameId = game.get("sGamePackage").getAsString();
                info.sGameName = game.get("sGameName").getAsString();
                moment.vGameInfo.add(info);
            }
            moments.add(moment);
        }
        return moments;
    }

    private static CloudGameMomentCommentItem commentItem(JsonObject comment, long uid, Map<String, Set<Long>> likes) {
        CloudGameMomentCommentItem item = BackendData.as(comment, CloudGameMomentCommentItem.class);
        fillAuthor(item, comment);
        item.vContent = BackendData.as(commentContents(comment), com.duowan.HUYA.CloudGameMomentCommentContent.class);
        item.iLikeCount = comment.get("iFavorCount").getAsInt();
        item.lEditTimestamp = comment.get("lCTime").getAsLong();
        item.iLikeStatus = liked(likes, item.sCommentId, uid);
        return item;
    }

    /** A record's text and pictures as content entries: type 2 text, type 1 a picture's address. */
    private static List<JsonObject> commentContents(JsonObject record) {
        List<JsonObject> contents = new ArrayList<>();
        JsonObject text = new JsonObject();
        text.addProperty("iType", TEXT);
        text.add("sContent", record.get("sContent"));
        contents.add(text);
        if (record.has("vImageUrl")) {
            for (JsonElement image : record.getAsJsonArray("vImageUrl")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("iType", PICTURE);
                picture.add("sContent", image.getAsJsonObject().get("sImageUrl"));
                contents.add(picture);
            }
        }
        return contents;
    }

    /** Sets sNickName, sAvatar, lEditTimestamp and the like count from the record's author and fields. */
    private static void fillAuthor(Object struct, JsonObject record) {
        JsonObject user = record.has("tUserInfo") ? record.getAsJsonObject("tUserInfo") : new JsonObject();
        Map<String, Object> values = new HashMap<>();
        values.put("sNickName", user.has("sNickName") ? user.get("sNickName").getAsString() : "");
        values.put("sAvatar", user.has("sAvatarUrl") ? user.get("sAvatarUrl").getAsString() : "");
        values.put("lEditTimestamp", record.has("lCTime") ? record.get("lCTime").getAsLong() : 0L);
        values.put("iLikeCount", record.has("iFavorCount") ? record.get("iFavorCount").getAsInt() : 0);
        for (Map.Entry<String, Object> value : values.entrySet()) {
            try {
                struct.getClass().getField(value.getKey()).set(struct, value.getValue());
            } catch (ReflectiveOperationException ignored) {
                // the struct has no such field
            }
        }
    }

    private static JsonObject author(long uid) {
        JsonObject record = new JsonObject();
        record.addProperty("lUid", uid);
        JsonObject user = new JsonObject();
        user.addProperty("lUid", uid);
        record.add("tUserInfo", user);
        record.addProperty("lCTime", System.currentTimeMillis() / 1000);
        return record;
    }

    private static int liked(Map<String, Set<Long>> likes, String id, long uid) {
        return uid != 0 && likes.getOrDefault(id, Set.of()).contains(uid) ? 1 : 0;
    }

    private static List<JsonObject> seedPage(List<JsonObject> records, long seed, BackendData data) {
        int from = (int) Math.min(Math.max(seed, 0), records.size());
        return records.subList(from, Math.min(from + data.getInt("pageSize", 10), records.size()));
    }

    private static long nextSeed(List<JsonObject> records, long seed, BackendData data) {
        long next = Math.max(seed, 0) + data.getInt("pageSize", 10);
        return next < records.size() ? next : -1;
    }

    private static long seed(CloudGameListContext context) {
        String seed = context == null || context.mpContext == null ? null : context.mpContext.get("seed");
        return seed == null ? 0 : Long.parseLong(seed);
    }

    private static CloudGameListContext context(long seed) {
        CloudGameListContext context = new CloudGameListContext();
        context.mpContext = new HashMap<>(Map.of("seed", String.valueOf(seed)));
        return context;
    }

    private static Predicate<JsonObject> id(String field, String id) {
        return r -> r.has(field) && r.get(field).getAsString().equals(id);
    }

    private static JsonObject set(JsonObject record, String field, int value) {
        record.addProperty(field, value);
        return record;
    }

    private static JsonObject add(JsonObject record, String field, int change) {
        return set(record, field, Math.max(0, (record.has(field) ? record.get(field).getAsInt() : 0) + change));
    }

    private static long uid(UserId id) {
        return HomeHandlers.uid(id);
    }
}
