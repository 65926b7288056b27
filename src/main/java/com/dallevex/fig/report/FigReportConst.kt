/*
 * Sends analytics events for a game's detail page through IReportModule, tagging each event with
 * the current user id and the game passed to setupGameInfo. Two shared fields hold the page state.
 * mGameInfo must be set, or every report call does nothing. mDetailBannerTouch lets the
 * banner-touch event fire once per setup and steers reportDetailGoPlay to the banner variant.
 * Expected order: setupGameInfo on entry, report calls while the page is open, then clearGameInfo.
 * For example, setup, two banner touches and one play send people, pageshow, video_leap once, then
 * video_game and start-game.
 */
package com.dallevex.fig.report

import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.fig.home.report.eventWithProps
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

object FigReportConst {
    const val TAG = "FigDetailReport"

    /**
     * Exposed to Java as a static field; while it is null, every report method returns without
     * sending anything.
     */
    @JvmField
    var mGameInfo: FigGameInfo? = null
    /**
     * True after the first banner touch since the last setupGameInfo or clearGameInfo, and it
     * decides which start event reportDetailGoPlay sends.
     */
    @JvmField
    var mDetailBannerTouch = false

    /**
     * Property keys shared by all events; PLATFORM with the value ANDROID is added only to the
     * usr/enter/details events, never to the page-show or usr/click ones.
     */
    const val GAME_ID = "game_id"
    const val GAME_NAME = "game_name"
    const val UID = "uid"
    const val PLATFORM = "platform"
    const val GAME_PLATFORM = "game_platform"
    const val ANDROID = "android"
    //进入游戏详情页事件
    const val USR_ENTER_DETAILS_PEOPLE = "usr/enter/details/people"
    //详情页直接开玩
    const val USR_ENTER_DETAILS_START_GAME = "usr/enter/details/start_game"
    //详情页使用banner后开玩
    const val USR_ENTER_DETAILS_VIDEO_GAME = "usr/enter/details/video_game"
    //详情页banner被触摸
    const val USR_ENTER_DETAILS_VIDEO_LEAP = "usr/enter/details/video_leap"
    //点击评论编辑窗
    const val USR_ENTER_DETAILS_DICUSS = "usr/enter/details/dicuss"
    // 游戏详情页，用户发布评论
    const val USR_ENTER_DETAILS_DICUSS_SUCCEED = "usr/enter/details/dicuss_succeed"

    // 用户点赞
    const val USR_CLICK_DETAILS_ADMIRE = "usr/click/details/admire"
    // 详情页点击查看更多简介时
    const val USR_CLICK_INTRO_SHOW_DETAILS = "usr/click/intro-show/details"
    // 详情页点击收起简介时
    const val USR_CLICK_INTRO_HIDE_DETAILS = "usr/click/intro-hide/details"
    // 详情页打开
    const val SYS_PAGESHOW_DETAILS_CLIENT = "sys/pageshow/details/client"
    // 点击启动游戏按钮
    const val USR_CLICK_START_GAME_DETAILS = "usr/click/start-game/details"

    /**
     * The banner flag is reset before reporting so that touches made under a previous game cannot
     * change this game's start event; the entry report then also sends the page-show event, so one
     * call yields two events.
     */
    fun setupGameInfo(gameInfo: FigGameInfo) {
        KLog.info(TAG, "详情页设置游戏信息 $gameInfo")

        // 设置游戏信息
        mGameInfo = gameInfo
        // 复位banner触摸状态
        mDetailBannerTouch = false
        // 进入详情页上报
        reportEnterDetailActivity()
    }

    fun detailBannerTouch() {
        // The flag makes repeated touches report once; a touch while mGameInfo is null still sets
        // the flag but sends nothing.
        if (!mDetailBannerTouch) {
            KLog.info(TAG, "详情页banner被触摸")
            mDetailBannerTouch = true
            reportDetailBannerTouch()
        }
    }

    private fun reportDetailBannerTouch() {
        // Inside apply, gameId, gameName and gamePlatform come from the FigGameInfo captured at
        // this call, so all fields of one event belong to the same game.
        mGameInfo?.apply {
            KLog.debug(TAG, "详情页触摸banner")
            val params = HashMap<String, Any>()
            // The uid is read when the event is sent, not when the game was set.
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_VIDEO_LEAP, params)
        }
    }

    fun clearGameInfo() {
        KLog.info(TAG, "详情页清空游戏信息")

        // Both fields are reset, so report calls after this send nothing until setupGameInfo runs
        // again.
        mGameInfo = null
        mDetailBannerTouch = false
    }

    fun reportDetailGoPlay() {
        // The banner flag selects exactly one of the two start events, and the start-game click
        // event is sent in both cases, so each play produces two events when a game is set.
        if (mDetailBannerTouch) {
            reportDetailSpecialGoPlay()
        } else {
            reportDetailCommonGoPlay()
        }

        reportDetailFragmentGotoGamingRoom()
    }

    private fun reportDetailCommonGoPlay() {
        mGameInfo?.apply {
            KLog.debug(TAG, "详情页直接开玩")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_START_GAME, params)
        }
    }

    private fun reportDetailSpecialGoPlay() {
        mGameInfo?.apply {
            KLog.debug(TAG, "详情页使用banner后开玩")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_VIDEO_GAME, params)
        }
    }

    fun reportDetailClickDiscuss() {
        mGameInfo?.apply {
            KLog.debug(TAG, "点击评论编辑窗")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_DICUSS, params)
        }
    }

    /**
     * Private, so the entry event is sent only from setupGameInfo, straight after the new game is
     * stored.
     */
    private fun reportEnterDetailActivity() {
        mGameInfo?.apply {
            KLog.debug(TAG, "进入详情页")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_PEOPLE, params)
        }

        // 上报页面显示
        reportDetailFragmentShow()
    }

    /**
     * Also public, so a caller can resend the page-show event without the entry event; it carries
     * no PLATFORM property.
     */
    fun reportDetailFragmentShow() {
        mGameInfo?.apply {
            KLog.debug("FigGameDetailPresenter", "用户进入游戏详情页时上报")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(SYS_PAGESHOW_DETAILS_CLIENT, params)
        }
    }

    /**
     * Logs the same debug text as reportDetailFragmentShow but sends the start-game click event,
     * and it also runs at the end of every reportDetailGoPlay.
     */
    fun reportDetailFragmentGotoGamingRoom() {
        mGameInfo?.apply {
            KLog.debug("FigGameDetailPresenter", "用户进入游戏详情页时上报")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_CLICK_START_GAME_DETAILS, params)
        }
    }

    /**
     * Sends the like event with the same four properties as the page-show event.
     */
    fun reportLikeMan() {
        mGameInfo?.apply {
            KLog.debug("FigGameDetailPresenter", "上报点赞人数")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_CLICK_DETAILS_ADMIRE, params)
        }
    }

    /**
     * Expanding the intro sends this event, while reportHitShowDetailHide sends the collapse event
     * with identical properties.
     */
    fun reportHitShowDetail() {
        mGameInfo?.apply {
            KLog.debug("FigGameDetailPresenter", "点击查看更多")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_CLICK_INTRO_SHOW_DETAILS, params)
        }
    }

    fun reportHitShowDetailHide() {
        mGameInfo?.apply {
            KLog.debug("FigGameDetailPresenter", "隐藏查看更多")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_CLICK_INTRO_HIDE_DETAILS, params)
        }
    }

    // 游戏详情页，用户发布评论
    fun reportDetailSuccessDiscuss() {
        // Same property set as reportDetailClickDiscuss, PLATFORM included; only the event name
        // differs.
        mGameInfo?.apply {
            KLog.debug(TAG, "成功发布评论")
            val params = HashMap<String, Any>()
            MapEx.put(params, UID, WupHelper.getUserId().lUid)
            MapEx.put(params, GAME_ID, gameId)
            MapEx.put(params, GAME_NAME, gameName)
            MapEx.put(params, GAME_PLATFORM, gamePlatform)
            MapEx.put(params, PLATFORM, ANDROID)
            ServiceCenter.getService(IReportModule::class.java)
                .eventWithProps(USR_ENTER_DETAILS_DICUSS_SUCCEED, params)
        }
    }

    /**
     * A plain class rather than a data class, so toString is written out for the log in
     * setupGameInfo, and two instances compare equal only when they are the same object.
     */
    class FigGameInfo(val gameId: String, val gameName: String, val gamePlatform: String) {
        override fun toString(): String {
            return "FigGameInfo(gameId='$gameId', gameName='$gameName', gamePlatform='$gamePlatform')"
        }
    }
}
