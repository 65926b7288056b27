/*
 * Adapts the IHuyaClickReportUtilModule service interface onto the static reporting methods of
 * HuyaClickReportUtil, so callers reach click reporting through an AbsXService component. Every
 * method is a one-line forward that passes its arguments through in the same order, and the module
 * keeps no fields of its own. The one method that changes an argument is reportClickGridCard. It
 * reads a position offset from the shared HuyaReportHelper singleton at call time. Overloads are
 * told apart only by parameter types, and several interface names map to helper methods with
 * different names.
 */
package com.duowan.tool;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.base.report.tool.IHuyaClickReportUtilModule;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.LineItemReportInfo;
import com.duowan.helper.homepage.HuyaClickReportUtil;
import com.duowan.helper.homepage.HuyaReportHelper;
import com.dallevex.oak.componentkit.service.AbsXService;

public class HuyaClickReportUtilModule extends AbsXService implements IHuyaClickReportUtilModule {

    /**
     * Numeric mapLocale overload. The sibling below takes a String position in the same slot, so
     * an int argument selects this one.
     */
    @Override
    public void reportClickVideoCard(String pageName, String moduleName, String positionName, int gameId, int mapLocale, long itemId, long sGuid, String ext) {
        HuyaClickReportUtil.reportClickPosition(pageName, moduleName, positionName, gameId, mapLocale, itemId, sGuid, ext);
    }

    @Override
    public void reportClickVideoCard(String pageName, String moduleName, String positionName, int gameId, String position, long itemId, long sGuid, String ext) {
        HuyaClickReportUtil.reportClickPositionWithText(pageName, moduleName, positionName, gameId, position, itemId, sGuid, ext);
    }

    /**
     * Shortest live-card form: only the names, game id, index and recommended item are sent, with
     * no corner or paging data.
     */
    @Override
    public void reportClickLiveCard(String pageName, String moduleName, String positionName, int gameId, int position, UserRecItem item) {
        HuyaClickReportUtil.reportClickUserRecItem(pageName, moduleName, positionName, gameId, position, item);
    }

    /**
     * Same target as reportClickGridCard below, but the position passes through unchanged.
     */
    @Override
    public void reportClickLiveCard(String pageName, String moduleName, String positionName, int gameId, int position, UserRecItem item, int page, String act, String content, String sGuid) {
        HuyaClickReportUtil.reportClickUserRecItemWithCorner(pageName, moduleName, positionName, gameId, position, item, page, act, content, sGuid);
    }

    /**
     * Adds the helper's positionOffset before forwarding, so a grid card at index 3 with an offset
     * of 10 is reported as position 13. The offset is read on every call, so a change to it
     * affects later reports at once.
     */
    @Override
    public void reportClickGridCard(String pageName, String moduleName, String positionName, int gameId, int position, UserRecItem item, int page, String act, String content, String sGuid) {
        HuyaClickReportUtil.reportClickUserRecItemWithCorner(pageName, moduleName, positionName, gameId, position + HuyaReportHelper.getInstance().positionOffset, item, page, act, content, sGuid);
    }

    /**
     * The extra values arrive as an int array plus a GameLiveInfo instead of separate arguments,
     * and the array is passed on as is.
     */
    @Override
    public void reportClickLiveCard(String pageName, String moduleName, String positionName, int[] ext, GameLiveInfo gameLiveInfo) {
        HuyaClickReportUtil.reportClickGameLive(pageName, moduleName, positionName, ext, gameLiveInfo);
    }

    @Override
    public void reportClickLiveCard(String pageName, String moduleName, String positionName, int gameId, int mapLocale, int position, long itemId, long sGuid, String phaseTypeId, String ext, String lid) {
        HuyaClickReportUtil.reportClickPositionWithExtra(pageName, moduleName, positionName, gameId, mapLocale, position, itemId, sGuid, phaseTypeId, ext, lid);
    }

    /**
     * Superset of the overload above, adding itemType, prop and param between phaseTypeId and ext.
     * Since most neighbouring parameters are Strings, argument order must match the helper's
     * exactly.
     */
    @Override
    public void reportClickLiveCard(String pageName, String moduleName, String positionName, int gameId, int mapLocale, int position, long itemId, long sGuid, String phaseTypeId, int itemType, String prop, String param, String ext, String lid) {
        HuyaClickReportUtil.reportClickPositionFull(pageName, moduleName, positionName, gameId, mapLocale, position, itemId, sGuid, phaseTypeId, itemType, prop, param, ext, lid);
    }

    @Override
    public void reportClickLiveCard(LineItemReportInfo liveInfo) {
        HuyaClickReportUtil.reportClickLiveCard(liveInfo);
    }

    @Override
    public void reportClickBanner(IHuyaReportHelper helper, String position, String modelName, int gameId, int from, long itemId, String ext) {
        HuyaClickReportUtil.reportClickBanner(helper, position, modelName, gameId, from, itemId, ext);
    }

    /**
     * Goes to the helper's reportClickBannerSimple and uses the report helper the caller supplies,
     * not the singleton.
     */
    @Override
    public void reportClickSLive(IHuyaReportHelper helper, String modelName, String positionName, String posSId, int position, int subPosition) {
        HuyaClickReportUtil.reportClickBannerSimple(helper, modelName, positionName, posSId, position, subPosition);
    }

    /**
     * Route variant: itemId is an int here, unlike the long item ids of the card overloads.
     */
    @Override
    public void reportClickSLive(String modelName, String positionName, String posName, int position, int subPosition, int itemId, String ext) {
        HuyaClickReportUtil.reportClickPositionWithRoute(modelName,positionName, posName, position, subPosition,  itemId, ext);
    }

    /**
     * Maps to the helper's reportClickSLivePosition, and only the position name is sent.
     */
    @Override
    public void reportClickPosition(final String positionName) {
        HuyaClickReportUtil.reportClickSLivePosition(positionName);
    }

    /**
     * Maps to the helper's reportClickSLiveRoute. Here sGuid and itemID arrive as Strings, not
     * longs.
     */
    @Override
    public void reportClickSLivePosition(String modelName, String posId, int position, int subPosition, String sGuid, String itemID) {
        HuyaClickReportUtil.reportClickSLiveRoute(modelName, posId, position, subPosition, sGuid, itemID);
    }

    @Override
    public void reportClickCardWithLabel(String pageName, String moduleName, String positionName, int position, long sGuid, String tag) {
        HuyaClickReportUtil.reportClickCardWithLabel(pageName, moduleName, positionName, position, sGuid, tag);
    }

    /**
     * Longer label form. It goes to reportClickCardWithLabelAndId, which also takes gameId, act
     * and stage.
     */
    @Override
    public void reportClickCardWithLabel(String pageName, String moduleName, String positionName, int position, int gameId, String tag, int act, long sGuid, String stage) {
        HuyaClickReportUtil.reportClickCardWithLabelAndId(pageName, moduleName, positionName, position, gameId, tag, act, sGuid, stage);
    }

    @Override
    public void reportClickCardWithLabel(LineItemReportInfo liveInfo, String label) {
        HuyaClickReportUtil.reportClickLiveCardWithLabel(liveInfo, label);
    }

    @Override
    public void reportClickDiscoveryVideo(String sTraceId, int position, long videoId, String title, int gameId) {
        HuyaClickReportUtil.reportClickDiscoverVideo(sTraceId, position, videoId, title, gameId);
    }
}
