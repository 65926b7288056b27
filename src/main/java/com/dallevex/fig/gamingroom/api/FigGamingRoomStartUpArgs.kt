/*
 * Holds the launch parameters for a gaming room session as mutable fields with defaults. A caller
 * can use the empty constructor and set fields one by one, or pass the main game fields at once
 * through the full constructor. The class is open, so it can be subclassed.
 */
package com.dallevex.fig.gamingroom.api

import java.util.ArrayList

open class FigGamingRoomStartUpArgs {
    /// 游戏 ID 信息
    var mGameId = ""
    var mGameName = ""
    var mGameCover = ""
    var mGameIcon = ""
    var mPCIcon = ""

    /// 是否为移动
    var mMobileGame = true

    /// 是否横屏（移动）
    var mLandscape = true

    /// 来源
    var mSource = ""

    ///操作类型
    var mOPTypes: ArrayList<String>? = null

    ///登录类型
    var mLoginTypes: ArrayList<String>? = null

    ///游戏清晰度
    var mGameQuality = 0

    ///游戏试玩类型
    var mTrialType = 0

    ///剩余时间
    var mRemainTime = 0
 
    ///剩余时间限制状态
    var mRemainTimeLimitStatus = 0

    ///是否需要弹出反馈提示弹窗
    var mNeedShowFeedBack = false

    var mAIType = 0
    var mAIUIInfo: kotlin.collections.ArrayList<Int>? = null

    ///试玩链接地址
    var mTrialURLAction = ""

    ///定位信息
    var mLatitude: Double = -1.0
    /**
     * Both coordinates default to -1.0, and neither constructor sets them, so they keep that value
     * until assigned directly.
     */
    var mLongitude = -1.0

    /**
     * Leaves every field at its declared default.
     */
    constructor()

    /// - Parameters:
    ///   - gameId: 游戏版本ID
    ///   - gameName: 游戏名称
    ///   - gameCover: 游戏封面
    ///   - gameIcon: 游戏方形icon
    ///   - pcIcon: pc 端icon
    ///   - mobileGame: 是否移动专属
    ///   - landscape: 是否横屏
    ///   - opTypes: 操作类型
    ///   - loginTypes: 登录类型
    ///   - source: 来源
    ///   - gameQuality: 游戏清晰度
    ///   - trialType: 试玩类型
    ///   - trialURLAction: 试玩链接地址
    constructor(
        gameId: String,
        gameName: String,
        gameCover: String,
        gameIcon: String,
        pcIcon: String,
        mobileGame: Boolean,
        landscape: Boolean,
        opTypes: ArrayList<String>?,
        loginTypes: ArrayList<String>?,
        source: String,
        gameQuality: Int,
        trialType: Int,
        trialURLAction: String,
        mAIType: Int,
        mAIUIInfo: kotlin.collections.ArrayList<Int>?
    ) {
        // Arguments are stored without checks, and the list arguments are stored by reference
        // rather than copied. Remaining time, its limit status, the feedback flag and location are
        // not touched by this constructor.
        mGameId = gameId
        mGameName = gameName
        mGameCover = gameCover
        mGameIcon = gameIcon
        mPCIcon = pcIcon
        mMobileGame = mobileGame
        mLandscape = landscape
        mOPTypes = opTypes
        mLoginTypes = loginTypes
        mSource = source
        mGameQuality = gameQuality
        mTrialType = trialType
        mTrialURLAction = trialURLAction
        // The `this.` prefix is needed because these parameters share the property names; without
        // it each parameter would be assigned to itself and the properties would keep their
        // defaults.
        this.mAIType = mAIType
        this.mAIUIInfo = mAIUIInfo
    }

    /**
     * Builds a one-line string of the field values, suitable for logging the arguments a session
     * was started with.
     */
    override fun toString(): String {
        return "FigGamingRoomStartUpArgs(mGameId='$mGameId', mGameName='$mGameName', mGameCover='$mGameCover', mGameIcon='$mGameIcon', mPCIcon='$mPCIcon', mMobileGame=$mMobileGame, mLandscape=$mLandscape, mSource='$mSource', mOPTypes=$mOPTypes, mLoginTypes=$mLoginTypes, mGameQuality=$mGameQuality, mTrialType=$mTrialType, mTrialURLAction='$mTrialURLAction', mRemainTime=$mRemainTime, mRemainTimeLimitStatus=$mRemainTimeLimitStatus, mLatitude=$mLatitude, mLongitude=$mLongitude, mAIType=$mAIType, mAIUIInfo=$mAIUIInfo)"
    }


}
