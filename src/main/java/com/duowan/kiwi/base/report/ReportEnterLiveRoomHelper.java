/*
 * Reports the click that leads into a live room and defers it when the target game id is not yet
 * known. reportLiveRoomInnerClick stores the source label, ref, uid and game id in
 * sReportLaterModel; with a zero target gid it sets sNeedReportAfterGetLivingInfo and returns, and
 * tryReportAfterGetLivingInfo later replays the call with the real ids. Otherwise it builds a
 * hand-made JSON string, sends it through the IReportModule service and records the ref with
 * HuyaRefTracer. The three ref strings load from resources in static initializers, so
 * BaseApp.gContext must be set before this class loads.
 */
package com.duowan.kiwi.base.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.HuyaRefTracer;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class ReportEnterLiveRoomHelper {

    public static final String TAG = "ReportEnterLiveRoomHelper";

    /**
     * Holds the source side of a click (label, ref, source uid and gid), not the target room.
     */
    public static class ReportLaterModel {
        public String label = null;
        public String ref = null;
        public int gameId;
        public long uid;
        public ReportLaterModel(String label, String ref, long uid, int gameId) {
            this.label = label;
            this.ref = ref;
            this.gameId = gameId;
            this.uid = uid;
        }
    }

    public static final String LIVE_ROOM_GAME_REF = BaseApp.gContext.getString(R.string.report_game_live_room);

    public static final String LIVE_ROOM_SHANGJING_REF = BaseApp.gContext.getString(R.string.report_shangjing_live_room);

    public static final String LIVE_ROOM_H5 = BaseApp.gContext.getString(R.string.report_h5);


    public static ReportLaterModel sReportLaterModel;
    public static boolean sNeedReportAfterGetLivingInfo;


    /**
     * Appends "key": value with no trailing comma; null becomes "", a String is placed between
     * quotes as is, and anything else uses its toString. Example: key uid with 42 gives "uid":42;
     * an empty key leaves sb unchanged.
     */
    public static StringBuilder buildItem(@NonNull StringBuilder sb,  String key,  @Nullable Object object) {
        if (TextUtils.isEmpty(key)) return sb;
        sb.append("\"").append(key).append("\":");
        if (object == null) {
            sb.append("\"\"");
        } else {
            if (object instanceof String) {
                sb.append("\"").append(object).append("\"");
            } else {
                sb.append(object);
            }
        }
        return sb;
    }

    /**
     * Example: ref "a", cref "b", uid 5, gid 2 gives {"cref":"b","ref":"a","uid":5,"gid":2}.
     */
    public static String buildLiveRoomExtra(String ref, String cref, long uid, int gid) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        buildItem(sb, "cref", cref).append(",");
        buildItem(sb, "ref", ref).append(",");
        buildItem(sb, "uid", uid).append(",");
        buildItem(sb, "gid", gid);
        sb.append("}");
        return sb.toString();
    }


    /**
     * 清空待上报的点击信息
     */
    public synchronized static void clearReprotLaterModel() {
        sReportLaterModel = null;
    }

    /**
     * Returns the ref of the pending click, or null once cleared or before any click.
     */
    public synchronized static String getLastRef() {
        String ref = null;
        if (sReportLaterModel != null) {
            ref = sReportLaterModel.ref;
        }
        return ref;
    }

    /**
     * 上报进入直播间的click，并记录当前的ref
     * 目标gid为0时，等获取到直播信息后再上报
     *
     * @param label click和view的label
     * @param ref  上报当前的ref
     * @param fromUid 当前的ayyuid
     * @param fromGameId 当前的gid
     * @param tagUid 目标uid，为0时不上报
     * @param tagGameId 目标gid
     */
    public static void reportLiveRoomInnerClick(String label, String ref, long fromUid, int fromGameId, long tagUid, int tagGameId) {

        KLog.debug(TAG, "enter reportLiveRoomInnerClick, label:%s, fromUid:%d, fromGameId:%d, toUid:%d, toGameId:%d",
                label, fromUid, fromGameId, tagUid, tagGameId);

        // The zero-uid check runs before the model is replaced, so a rejected call leaves any
        // earlier pending click in place.
        if (tagUid == 0) {
            KLog.error(TAG, "reportLiveRoomInnerClick, toUid is empty!");
            return ;
        }

        // Each accepted call overwrites the model, so only the latest click is kept for a later
        // replay.
        sReportLaterModel = new ReportLaterModel(label, ref, fromUid, fromGameId);

        /*gid未知，等获取到直播信息后再上报*/
        if (tagGameId == 0) {
            sNeedReportAfterGetLivingInfo = true;
            return ;
        }

        // Arguments are shifted: the tracer's ref-from lands in the "ref" key and the caller's ref
        // lands in "cref".
        String extra = buildLiveRoomExtra(HuyaRefTracer.getInstance().getRefFrom(), ref, tagUid, tagGameId);

        KLog.debug(TAG, "extra %s", extra);
        if (FP.empty(extra)) {
            KLog.debug(TAG, "[reportEnterLiveRoomInner] is content empty");
            return;
        }

        // ReportModule forwards this to Report.reportEnterLiveRoom, which overrides ref and cref
        // with the live-room literal and keeps extra as built; uid and gid are the source values.
        ServiceCenter.getService(IReportModule.class).reportEnterLiveRoomInner("click/position", extra, label, fromUid, fromGameId);
        // The home ref and click record are updated only after a send, never on the deferred path.
        HuyaRefTracer.getInstance().setHomeRef(ref);

        /*直播间名称固定写死*/
        HuyaRefTracer.getInstance().recordClick(ref, "直播间");
    }

    /**
     * 获取到直播信息后，补报之前延后的点击
     */
    public synchronized static void tryReportAfterGetLivingInfo(long toUid, int toGameId) {
        // The flag is cleared after any replay as well, so if toGameId is again 0 the replay sets
        // the flag, this line clears it, and the deferred click is dropped.
        if (sNeedReportAfterGetLivingInfo && sReportLaterModel != null) {
            reportLiveRoomInnerClick(sReportLaterModel.label, sReportLaterModel.ref, sReportLaterModel.uid, sReportLaterModel.gameId, toUid, toGameId);
        }
        sNeedReportAfterGetLivingInfo = false;
    }
}
