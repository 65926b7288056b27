/*
 * Holds everything needed to start a cloud game session: game identity and artwork, orientation,
 * input and login types, default quality, trial settings and optional HaiMa cloud info. The two
 * full constructors copy their arguments into fields, set mIsHaimaGame when the cloud info has a
 * nonzero iUsePAAS, and finish by resetting the handing state to false. updateHandingState writes
 * both the per-instance flag and the companion's shared DependencyProperty, so bound views see
 * whichever instance was updated last. Views attach with bindHandingStatus and detach with
 * unbindHandingStatus using the same target.
 */
package com.dallevex.fig.gamingroom.api

import com.duowan.HUYA.HaiMaCloudInfo
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import java.util.ArrayList

class GameStartArgs {

    var mGameId = ""
    var mGameName = ""
    var mGameCover = ""
    var mGameIcon = ""
    var mPCIcon = ""
    var mIsHaimaGame: Boolean = false
    var mMobileGame = true
    var mLandscape = true
    var mSource = ""
    var mOPTypes: ArrayList<String>? = null //输入设备类型
    var mLoginTypes: ArrayList<String>? = null //登录类型
    var mGameQuality: Int = 0 //游戏默认画质类型
    var mTrialType = 0  //试玩类型
    var mTrialURLAction = ""
    /**
     * Not set by any constructor, so it stays 0 until a caller assigns it after construction, as
     * do mRemainTimeLimitStatus and mNeedShowFeedBack.
     */
    var mRemainTime: Long = 0      //剩余时长
    var mRemainTimeLimitStatus: Int = 0 //剩余时长限购情况
    var mNeedShowFeedBack: Boolean = false //是否要展示反馈窗
    /**
     * Latitude and longitude start at -1.0 and no constructor changes them; toString prints
     * whatever value they hold.
     */
    var mLatitude = -1.0
    var mLongitude = -1.0
    @JvmField
    var mIsHanding = false
    /**
     * Starts at 1.0 and no constructor sets it.
     */
    var mTimeCostRate = 1.0 //时间消耗倍率
    var mHaiMaCloudInfo: HaiMaCloudInfo? = null
    var mMachineType: String = ""
    var mSocketType: Int = 0
    var mAIType = 0
    var mAIUIInfo: ArrayList<Int>? = null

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
        mMachineType: String,
        mAIUIInfo: ArrayList<Int>?,
        haiMaCloudInfo: HaiMaCloudInfo?
    ) {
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
        mHaiMaCloudInfo = haiMaCloudInfo
        // Null cloud info or iUsePAAS of 0 leaves mIsHaimaGame at false; iUsePAAS of 1 sets it to
        // true. Nothing here ever sets it back to false.
        if (mHaiMaCloudInfo != null && (mHaiMaCloudInfo?.iUsePAAS ?: 0) != 0) {
            mIsHaimaGame = true
        }
        this.mAIType = mAIType
        this.mAIUIInfo = mAIUIInfo
        this.mMachineType = mMachineType
        // Building a new args object clears the shared handing flag, so any views bound through
        // bindHandingStatus switch to false.
        updateHandingState(false)
    }

    /**
     * Same as the first constructor but takes no machine type, so mMachineType keeps its default
     * of "".
     */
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
        mAIUIInfo: ArrayList<Int>?,
        haiMaCloudInfo: HaiMaCloudInfo?
    ) {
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
        mHaiMaCloudInfo = haiMaCloudInfo
        if (mHaiMaCloudInfo != null && (mHaiMaCloudInfo?.iUsePAAS ?: 0) != 0) {
            mIsHaimaGame = true
        }
        this.mAIType = mAIType
        this.mAIUIInfo = mAIUIInfo
        updateHandingState(false)
    }

    /**
     * Leaves every field at its default and, unlike the other constructors, does not touch
     * mIsHandingData.
     */
    constructor()

    /**
     * Prints only some fields; for example mMachineType, mHaiMaCloudInfo, mIsHaimaGame and
     * mIsHanding do not appear.
     */
    override fun toString(): String {
        return "FigGamingRoomStartUpArgs(mGameId='$mGameId', mGameName='$mGameName', mGameCover='$mGameCover', mGameIcon='$mGameIcon', mPCIcon='$mPCIcon', mMobileGame=$mMobileGame, mLandscape=$mLandscape, mSource='$mSource', mOPTypes=$mOPTypes, mLoginTypes=$mLoginTypes, mGameQuality=$mGameQuality, mTrialType=$mTrialType, mTrialURLAction='$mTrialURLAction', mRemainTime=$mRemainTime, mRemainTimeLimitStatus=$mRemainTimeLimitStatus, mLatitude=${mLatitude}, mLongitude=${mLongitude}, mAIType=${mAIType}, mAIUIInfo=${mAIUIInfo})"
    }

    fun updateHandingState(newState: Boolean) {
        mIsHanding = newState
        mIsHandingData.set(newState)
    }

    companion object {
        /**
         * A single property shared by all instances (a static field for Java callers), which is
         * what lets views observe the handing state without holding a GameStartArgs.
         */
        @JvmField
        var mIsHandingData = DependencyProperty(false)

        fun <V> bindHandingStatus(
            bindTarget: V,
            viewBinder: ViewBinder<V, Boolean>
        ) {
            DependencyUtil.bind(bindTarget, mIsHandingData, viewBinder)
        }

        /**
         * Must be given the same target that was passed to bindHandingStatus.
         */
        fun <V> unbindHandingStatus(bindTarget: V) {
            DependencyUtil.unbind(bindTarget, mIsHandingData)
        }
    }
}
