/*
 * Holds the current game's info and a shared property map that is merged into each event before it
 * is sent. setupGameInfo must run first: while no game info is set, both report methods drop the
 * event without sending or logging. clearGameInfo resets the info, the map and the banner flag
 * together.
 */
package com.dallevex.fig.report

import com.duowan.ark.util.KLog

object FigReportManager {

    private val TAG = "FigReportManager"

    private val GAME_ID = "game_id"
    private val GAME_NAME = "game_name"
    private val UID = "uid"
    private val PLATFORM = "platform"
    private val GAME_PLATFORM = "game_platform"
    private val ANDROID = "android"
    val GAME_CATEGORY = "game_category"

    /**
     * Returned as is by getProperties, so entries callers add there ride along on every later
     * report until cleared.
     */
    private val mProperties = HashMap<String, String>()

    @JvmField
    var mGameInfo: FigGameInfo? = null
    @JvmField
    var mDetailBannerTouch: Boolean = false

    fun clearGameInfo() {
        KLog.info(TAG, "详情页清空游戏信息")
        mGameInfo = null
        mProperties.clear()
        mDetailBannerTouch = false
    }

    fun getProperties(): HashMap<String, String> {
        return mProperties
    }

    fun reportEvent(figReportEvent: FigReportEvent) {
        val gameInfo = mGameInfo
        if (gameInfo != null) {
            figReportEvent.addProperties(mProperties)
            figReportEvent.reportEvent()
        }
    }

    fun reportEventWithBasic(figReportEvent: FigReportEvent) {
        val gameInfo = mGameInfo
        if (gameInfo != null) {
            figReportEvent.addProperties(mProperties)
            figReportEvent.reportEventWithBasic()
        }
    }

    fun setupGameInfo(gameInfo: FigGameInfo) {
        KLog.info(TAG, "详情页设置游戏信息 $gameInfo")
        mGameInfo = gameInfo
        // Only these three keys are replaced; any other entries stay in the map.
        mProperties[GAME_ID] = gameInfo.gameId
        mProperties[GAME_NAME] = gameInfo.gameName
        mProperties[GAME_PLATFORM] = gameInfo.gamePlatform
    }

    class FigGameInfo(val gameId: String, val gameName: String, val gamePlatform: String) {
        override fun toString(): String {
            return "FigGameInfo(gameId='$gameId', gameName='$gameName', gamePlatform='$gamePlatform')"
        }
    }
}
