/*
 * Sends analytics events for the personal homepage and its share page, and holds no state between
 * calls. Most methods take a ReportPersonHomePageEventEnum entry's entity, start an event with
 * FigReportEvent.newEvent, add string properties, and send it with reportEvent or
 * reportEventWithBasic. reportModifyUserinfo works differently: it sends a raw event path with a
 * uid map through the IReportModule service looked up in ServiceCenter.
 */
package com.dallevex.fig.userinfo.report

import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

import java.util.HashMap

object FigUserInfoReport {

    /**
     * 个人主页内容
     */
    fun reportShowGameExperienceCard(position: Int, gameId: String, gameName: String, isMobile: Boolean, isEdit: Boolean) {
        // The show and click card events send the same three properties and differ only in their
        // enum entry; both send with reportEventWithBasic rather than reportEvent, and the
        // position Int is sent as its decimal string.
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.SHOW_GAME_EXPERIENCE_CARD.figReportEntity)
            .addProperty("game_id", gameId)
            .addProperty("game_name", gameName)
            .addProperty("indexpos", position.toString())
            .reportEventWithBasic()
    }

    fun reportClickGameExperienceCard(position: Int, gameId: String, gameName: String, isMobile: Boolean, isEdit: Boolean) {
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.CLICK_GAME_EXPERIENCE_CARD.figReportEntity)
            .addProperty("game_id", gameId)
            .addProperty("game_name", gameName)
            .addProperty("indexpos", position.toString())
            .reportEventWithBasic()
    }

    /**
     * 个人主页
     *
     * @param isPageVisit true 上报 visit（个人用户访问），false 上报 edit（本人编辑）
     * @param userStatus 上报的 user_status：
     * | userStatus | 值    |
     * | ---------- | ---- |
     * | 0          | 3    |
     * | 1          | 2    |
     * | 2          | 1    |
     * | 其他        | 3    |
     */
    fun reportHomePageVisit(isPageVisit: Boolean,userStatus:Int,isVip:Boolean) {
        val visitStatus:Int
        // This maps userStatus in reverse, and anything outside 0 to 2 falls back to the same
        // value as 0; for example, 2 gives "1" and 7 gives "3".
        when(userStatus) {
            0 -> {
                visitStatus = 3
            }
            1 -> {
                visitStatus = 2
            }
            2 -> {
                visitStatus = 1
            }

            else -> {
                visitStatus = 3
            }
        }

        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.HOMEPAGE_VISIT.figReportEntity)
            .addProperty("poster_uid",WupHelper.getUserId().lUid.toString())
            .addProperty("page_status", if (isPageVisit) "visit" else "edit")
            .addProperty("user_status",visitStatus.toString())
            .addProperty("is_vip", if(isVip) "1" else "0")
            .reportEvent()
    }


    /**
     * 点击编辑个人信息
     */
    fun reportModifyProfile() {
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.CLICK_EDIT_PROFILE.figReportEntity)
            .reportEvent()
    }

    /**
     * 点击编辑个人信息
     */
    fun reportModifyUserinfo() {
        // The uid Long goes into the map unconverted; the cast below only changes the static type
        // and does not turn values into strings.
        val param: MutableMap<String, Any> = HashMap()
        MapEx.put(param, "uid", WupHelper.getUserId().lUid)
        // This event is keyed by a literal path rather than an enum entry, so it does not pass
        // through FigReportEntity.
        ServiceCenter.getService(IReportModule::class.java)
            .eventWithProps("usr/click/detail-fill/people", param as MutableMap<String, String>)
    }

    /**
     * 点击分享图片
     */
    fun reportShareUserInfo() {
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.CLICK_SHARE_PHOTO.figReportEntity)
            .reportEvent()
    }

    /**
     * 点击保存
     */
    fun reportSave() {
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.CLICK_SAVE.figReportEntity)
            .reportEvent()
    }

    /**
     * 点击分享链接
     */
    fun reportShareLink() {
        FigReportEvent.newEvent(ReportPersonHomePageEventEnum.CLICK_SHARE_LINK.figReportEntity)
            .reportEvent()
    }


}
