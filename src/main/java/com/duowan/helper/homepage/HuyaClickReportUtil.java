/*
 * Sends click reports through the IReportModule service that ServiceCenter returns. Most methods
 * fill a LineItemReportInfo builder and turn the result into a content string with
 * ReportContentUtil. They then pass that string to pasExtraEvent under the "click/position" event
 * id. Banner clicks use "click/banner" instead. The UserRecItem and GameLiveInfo variants first
 * pull a game id, a live uid and a video id from the item or its action URI, then delegate to
 * reportClickPositionWithExtra or reportClickPositionFull. The class keeps no state, every method
 * is static, and each call looks up the service again.
 */
package com.duowan.helper.homepage;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.base.report.tool.ReportContentUtil;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

/*
* 点击位置上报
* */


public final class HuyaClickReportUtil {

    /*
    * param page：当前页面
    * param module：列表模块
    * param position：位置
    * param type：推荐位置类型
    * param index:推荐位置中的索引
    * param value:目标Id
    * param subValue:子字段
    * param exInfo:扩展字段
    * */
    public static void reportClickPosition(String page, String module, String position, int type, int index, long value,
                                           long subValue, String exInfo) {
        // value becomes targetId, subValue becomes videoId and exInfo becomes traceId; no gameId
        // is set.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).position(position).type(type)
                .index(index).targetId(value).videoId(subValue).traceId(exInfo).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    public static void reportClickPositionWithText(String page, String module, String position, int type, String tabName,
                                                   long value, long subValue, String exInfo) {
        // Same as reportClickPosition, except tabName is sent in place of index.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).position(position).type(type)
                .tabName(tabName).targetId(value).videoId(subValue).traceId(exInfo).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    public static void reportClickUserRecItem(String page, String module, String position, int type, int index, UserRecItem item) {
        // An item with a null or empty sAction produces no report at all.
        if (TextUtils.isEmpty(item.sAction)) {
            return;
        }
        // The ids come from the action URI's query. For "…?gameid=1&liveuid=2" the result is game
        // 1, uid 2 and video -1. A missing or invalid gameid or liveuid yields 0, while a missing
        // or invalid videoid yields -1.
        Uri uri = Uri.parse(item.sAction);
        String gameId = uri.getQueryParameter("gameid");
        int iGameId = ReportContentUtil.isValidParam(gameId) ? DecimalUtils.safelyParseInt(gameId, 0) : 0;
        String liveUid = uri.getQueryParameter("liveuid");
        long lUid = ReportContentUtil.isValidParam(liveUid) ? DecimalUtils.safelyParseLong(liveUid, 0) : 0;
        String videoId = uri.getQueryParameter("videoid");
        long vid = ReportContentUtil.isValidParam(videoId) ? DecimalUtils.safelyParseLong(videoId, -1) : -1;
        // item.sTraceId is sent as traceId, and both extra info slots are null.
        reportClickPositionWithExtra(page, module, position, type, index, iGameId, lUid, vid, item.sTraceId, null, null);

    }

    /**
     * Unlike reportClickUserRecItem, this still reports when sAction is empty, taking the video id
     * from the first moment card instead.
     */
    public static void reportClickUserRecItemWithCorner(String page, String module, String position, int type, int index, UserRecItem item,
                                                        int position2, String exInfo, String tag, String tag2) {
        // The defaults here are 0 for all three ids, whereas the URI branch uses -1 for a missing
        // video id.
        int iGameId = 0;
        long lUid = 0, videoId = 0;
        if (TextUtils.isEmpty(item.sAction)) {
            // Without an action, the game id and uid stay 0. The video id stays 0 when there is no
            // moment card, or when the first moment or its video info is null.
            if (item.tMCard != null && !FP.empty(item.tMCard.vMomentCard)){
                MomentInfo momentInfo = ListEx.get(item.tMCard.vMomentCard, 0, null);
                lUid = 0;
                videoId = item.tMCard != null && momentInfo != null && momentInfo.tVideoInfo != null ? momentInfo.tVideoInfo.lVid : 0;
            }
        } else {
            // This is the same URI query parsing as reportClickUserRecItem, with the same 0, 0 and
            // -1 fallbacks.
            Uri uri = Uri.parse(item.sAction);
            String gameId = uri.getQueryParameter("gameid");
            iGameId = ReportContentUtil.isValidParam(gameId) ? DecimalUtils.safelyParseInt(gameId, 0) : 0;
            String liveUid = uri.getQueryParameter("liveuid");
            lUid = ReportContentUtil.isValidParam(liveUid) ? DecimalUtils.safelyParseLong(liveUid, 0) : 0;
            String vId = uri.getQueryParameter("videoid");
            videoId = ReportContentUtil.isValidParam(vId) ? DecimalUtils.safelyParseLong(vId, -1) : -1;
        }
        // The corner text stays "" unless position2 is 6 and a matching corner is found.
        String tabName = "";
        // 角标位置为6时，取该位置上无跳转的角标文字
        if (position2 == 6 && item.vCornerMarks != null && item.vCornerMarks.size() > 0) {
            // Only the first corner at position 6 with an empty sAction counts. For example, given
            // [pos 6 with an action, pos 6 with no action and text "新"], the text "新" is used.
            for (int i = 0; i < item.vCornerMarks.size(); ++i) {
                CornerMark corner = ListEx.get(item.vCornerMarks, i, null);
                if (corner != null && corner.iPos == 6 && FP.empty(corner.sAction)) {
                    tabName = corner.sText;
                    break;
                }
            }
        }
        // position2 and tabName are sent as the corner position and corner text. exInfo, tag and
        // tag2 fill extraInfo, extraInfo2 and extraInfo3.
        reportClickPositionFull(page, module, position, type, index, iGameId, lUid, videoId, item.sTraceId,
                position2, tabName, exInfo, tag, tag2);
    }

    public static void reportClickGameLive(String page, String module, String position, int[] indexField, GameLiveInfo liveInfo) {
        // The click/position event is sent only when HuyaReportHelper.reportGameLive returns true.
        boolean bGameReportSuccess = HuyaReportHelper.getInstance().reportGameLive(page, module, indexField, liveInfo);
        if (bGameReportSuccess) {
            // indexField[0] becomes the type and indexField[1] the index, with 0 for any missing
            // element. The video id is always -1.
            reportClickPositionWithExtra(page, module, position, ArrayEx.get(indexField, 0, 0), ArrayEx.get(indexField, 1, 0), liveInfo.iGameId, liveInfo.lUid, -1, liveInfo.sTraceId, null, null);
        }
    }

    /*
     * 比上面的方法多加上gameId及扩展字段
     */
    public static void reportClickPositionWithExtra(String page, String module, String position, int type, int index, int gameId, long liveuid, long videoId, String exinfo,
                                                    String exInfo3, String exInfo4) {
        // gameId is widened to long, liveuid becomes targetId, and exinfo becomes traceId. exInfo3
        // and exInfo4 fill extraInfo2 and extraInfo3, leaving extraInfo unset.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).position(position).type(type)
                .index(index).gameId((long) gameId).targetId(liveuid).videoId(videoId).traceId(exinfo).extraInfo2(exInfo3).extraInfo3(exInfo4).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    public static void reportClickPositionFull(String page, String module, String position, int type, int index, int gameId, long liveUid, long videoId, String exinfo,
                                               int position2, String tabName, String exInfo3, String exInfo4, String exInfo5) {
        // This is the widest builder call. It adds the corner position and text and fills all
        // three extra info slots.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).position(position).type(type)
                .index(index).gameId((long) gameId).targetId(liveUid).videoId(videoId).traceId(exinfo).cornerPosition(position2)
                .cornerText(tabName).extraInfo(exInfo3).extraInfo2(exInfo4).extraInfo3(exInfo5).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    public static void reportClickLiveCard(LineItemReportInfo reportInfo) {
        // A null reportInfo is only logged at debug level and nothing is reported.
        if (reportInfo == null) {
            KLog.debug("HuyaReportHelper", "[reportClickLiveCard] invalid args reportInfo");
            return;
        }
        // This resets reportState on the caller's own object before building the content, so the
        // caller sees the change afterwards.
        reportInfo.reportState = 0;
        String content = ReportContentUtil.buildContent(reportInfo);
        KLog.debug("HuyaClickReportUtil", "[reportClickLiveCard]: content=%s", content);
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);

    }


    /*
     * 功能：点击banner的位置上报
     * @param page：当前页面
     * @param module：列表模块
     * @param type：推荐位置类型
     * @param index:推荐位置中的索引
     * @param targetId:目标Id
     * @param exInfo:扩展字段
     * */
    public static void reportClickBanner(IHuyaReportHelper reportHelper, String page, String module, int type, int index, long targetId, String exInfo) {
        // The banner content is wrapped in square brackets and sent under "click/banner", not
        // "click/position".
        String exData = "[" + ReportContentUtil.buildBannerContent(page, module, type, index, targetId, exInfo) + "]";
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/banner", exData);
    }

    public static void reportClickBannerSimple(IHuyaReportHelper reportHelper, String page, String module, String position, int type, int index) {
        // page, module, position, type and index are passed as routeInfo, regionName, channelName,
        // position and index. The lane id is -1 and exInfo is "".
        reportClickPositionWithRoute(page, module, position, type, index, -1, "");
    }

    public static void reportClickPositionWithRoute(String routeInfo, String regionName, String channelName, int position, int index, int laneId, String exInfo) {
        // ReportContentUtil.buildPositionContent builds the content from the route fields, not
        // from a LineItemReportInfo.
        String content = ReportContentUtil.buildPositionContent(routeInfo, regionName, channelName, position, index, laneId, exInfo);
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    public static void reportClickSLivePosition(String content) {
        // Empty content is logged and dropped, so callers may pass through whatever the builders
        // return.
        if (FP.empty(content)) {
            KLog.debug("HuyaReportHelper", "[reportClickSLivePosition] is content empty=%b", FP.empty(content));
            return;
        }
        /*
        * click/position     点击位置上报
        * */
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }

    /**
     * @param page  一级模块
     * @param module 二级模块
     * @param type 类型
     * @param indexType 第几位
     * @param traceId 字段值
     * @param param
     */
    public static void reportClickSLiveRoute(String page, String module, int type, int indexType, String traceId, String param) {
        // Nothing is built or sent unless both page and module are non-empty.
        if (FP.empty(page) || FP.empty(module)) {
            KLog.debug("HuyaClickReportUtil", "[reportClickSLivePosition] invalid params: routeInfo=%s, regionName=%s", page, module);
            return;
        }
        String content = ReportContentUtil.buildSLiveContent(page, module, type, indexType, traceId, param);
        KLog.debug("HuyaClickReportUtil", "reportClickSLivePosition %s", content);
        // Sending goes through reportClickSLivePosition, which also drops empty content.
        reportClickSLivePosition(content);
    }

    public static void reportClickCardWithLabel(String page, String module, String exInfo, int appId, long targetId, String exInfo2) {
        // appId is sent as gameId and exInfo2 as traceId. exInfo does not appear in the content;
        // it goes to pasExtraEvent as its third argument, with 0 as the fourth.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).gameId((long) appId).targetId(targetId).traceId(exInfo2).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content, exInfo, 0);
        KLog.debug("HuyaClickReportUtil", "reportClickCardWithLabel content[%s]", content);
    }

    public static void reportClickCardWithLabelAndId(String page, String module, String position, int type, int index, String labelName, int appId, long targetId, String exInfo2) {
        // Same as reportClickCardWithLabel, but with position, type and index added to the content
        // and labelName passed as the third argument.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page(page).module(module).position(position).type(type)
                .index(index).gameId((long) appId).targetId(targetId).traceId(exInfo2).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content, labelName, 0);
        KLog.debug("HuyaClickReportUtil", "reportClickCardWithLabel content[%s]", content);
    }

    public static void reportClickLiveCardWithLabel(LineItemReportInfo reportInfo, String label) {
        // A null reportInfo is ignored silently, without a log line.
        if (reportInfo == null) {
            return;
        }
        // The content is built as given; reportState is not reset, unlike in reportClickLiveCard.
        // The fourth argument is reportInfo.gameId narrowed to int.
        String content = ReportContentUtil.buildContent(reportInfo);
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content, label, (int) reportInfo.gameId);
    }

    public static void reportClickDiscoverVideo(String position, int type, long vid, String traceId, int location) {
        // The page "发现页" and module "视频" are fixed. type is sent as the index, and location has
        // its own field.
        String content = ReportContentUtil.buildContent(new LineItemReportInfo.Builder().page("发现页").module("视频")
                .position(position).index(type).videoId(vid).location(location).traceId(traceId).build());
        ((IReportModule) ServiceCenter.getService(IReportModule.class)).pasExtraEvent("click/position", content);
    }
}
