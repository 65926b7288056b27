/*
 * Handlers of the backend stand-in (see BackendServer) for the game circle's moment pages: a
 * moment's content and its comments. Each answer is computed from the request and BackendData:
 * the moment is looked up by id, its game named from the game list, and its comments paged.
 */
package backend;

import com.duowan.HUYA.CGCommentInfo;
import com.duowan.HUYA.CGCommentListReq;
import com.duowan.HUYA.CGCommentListRsp;
import com.duowan.HUYA.CGMomentContentReq;
import com.duowan.HUYA.CGMomentContentRsp;
import com.duowan.HUYA.CGMomentInfo;
import com.duowan.HUYA.CGMonGameInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MomentHandlers {

    private MomentHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        // A moment by id, with the game it was posted from; iCode 1 when there is no such moment.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCGMomentContent", CGMomentContentReq.class, req -> {
            CGMomentContentRsp rsp = new CGMomentContentRsp();
            List<JsonObject> moments = data.find("moments", m -> m.get("sMomentId").getAsString().equals(req.sMomentId));
            if (moments.isEmpty()) {
                rsp.iCode = 1;
                return rsp;
            }
            JsonObject moment = moments.get(0);
            rsp.tMoment = BackendData.as(moment, CGMomentInfo.class);
            rsp.tMoment.vGameInfo = new ArrayList<>();
            for (JsonObject game : data.find("games", g -> g.get("sGamePackage").getAsString().equals(moment.get("sGameId").getAsString()))) {
                CGMonGameInfo info = new CGMonGameInfo();
                info.sGameId = game.get("sGamePackage").getAsString();
                info.sGameName = game.get("sGameName").getAsString();
                rsp.tMoment.vGameInfo.add(info);
            }
            return rsp;
        });
        // The comments under a moment or a comment (the parent id), a page at a time, in the data
        // file's order.
        server.register(CloudGameHandlers.CLOUD_GAME_UI, "getCGCommentList", CGCommentListReq.class, req -> {
            List<JsonObject> comments = data.find("comments", c -> c.get("sMomentId").getAsString().equals(req.sMomId)
                    && c.get("sParentId").getAsString().equals(req.sParentId));
            int size = data.getInt("pageSize", 10);
            int from = Math.min(Math.max(req.iPage, 0) * size, comments.size());
            int to = Math.min(from + size, comments.size());
            CGCommentListRsp rsp = new CGCommentListRsp();
            rsp.vComment = BackendData.as(comments.subList(from, to), CGCommentInfo.class);
            rsp.iHasMore = to < comments.size() ? 1 : 0;
            return rsp;
        });
    }
}
