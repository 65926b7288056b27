/*
 * Starts, brings back and finishes the cloud gaming room activity, and converts GameStartArgs to
 * and from intent extras. returnToGamingRoom picks its path from the top activity. It brings an
 * existing FigGamingRoomActivity forward or starts a new room from another live activity.
 * Otherwise it falls back on FigGamingStatusManager: it starts a fresh room if no game is started,
 * and returns to the app otherwise. startGamingRoom writes the arguments under string keys that
 * parseIntent reads back, so key names and value types must match in both. finishGamingRoom
 * attaches remaining time and feedback data to the room's result and finishes it.
 */
package com.dallevex.fig.gamingroom.impl.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.duowan.ark.ArkUtils
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigActivityResultRegistry
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.ui.EmptyActivity
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomLauncher {

    private const val TAG = "FigGamingRoomLauncher"

    /**
     * 返回app
     */
    fun returnToApp() {
        val top = FigLifecycleManager.gStack.topActivity()
        // The live top activity, or else mContext, only sets the intent's package context; the
        // start call below always goes through mContext, which is why NEW_TASK is added.
        val pair = if (top is Activity && !top.isFinishing) {
            top
        } else {
            FigLifecycleManager.mContext
        }
        FigLogManager.info(TAG, "返回app context=$pair")
        val intent = Intent(pair, EmptyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            FigLifecycleManager.mContext.startActivity(intent)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null)
        }
    }

    /**
     * 切换回游戏
     */
    fun returnToGamingRoom(startUpArgs: GameStartArgs) {
        val top = FigLifecycleManager.gStack.topActivity()
        if (top != null) {
            if (top is FigGamingRoomActivity) {
                // The room is relaunched only when the app is in the background; in the foreground
                // the room is already showing, and the method just returns.
                if (!FigLifecycleManager.isForeGround()) {
                    try {
                        // Resolving the runtime class by name relaunches the exact class of the
                        // top activity; SINGLE_TOP means an instance already at the top of its
                        // task is reused, not duplicated.
                        val cls = Class.forName(top.javaClass.name)
                        val intent = Intent(top, cls)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        try {
                            FigLifecycleManager.mContext.startActivity(intent)
                        } catch (e: Exception) {
                            ArkUtils.crashIfDebug(
                                e,
                                "catch startActivity exception by plugin",
                                null
                            )
                        }
                        FigLogManager.info(TAG, "returnToGamingRoom")
                    } catch (e: Exception) {
                        FigLogManager.error(TAG, "returnToGamingRoom error ", e)
                    }
                }
                return
            } else if (top is Activity && !top.isFinishing) {
                startGamingRoom(top, startUpArgs)
                return
            } else {
                FigLogManager.info(TAG, "returnToGamingRoom activity isFinishing")
            }
        } else {
            FigLogManager.info(TAG, "returnToGamingRoom context is null")
        }
        // Reached only when there is no top activity or it is finishing: a started game returns to
        // the app, otherwise a new room is launched from a fallback context.
        if (!FigGamingStatusManager.isStarted()) {
            startGamingRoom(null, startUpArgs)
        } else {
            returnToApp()
        }
    }

    /**
     * 启动游戏页面
     *
     * @param context     上下文
     * @param startUpArgs 云游入参
     */
    private fun startGamingRoom(context: Context?, startUpArgs: GameStartArgs) {
        FigLogManager.info(TAG, "启动游戏页面")
        val bundle = Bundle()
        bundle.putString("game_id", startUpArgs.mGameId)
        bundle.putString("game_name", startUpArgs.mGameName)
        bundle.putString("game_icon", startUpArgs.mGameIcon)
        // The keys do not match the field meanings: "game_type" carries mMobileGame and
        // "fullscreen" carries mLandscape; parseIntent reads them back with default true.
        bundle.putBoolean("game_type", startUpArgs.mMobileGame)
        bundle.putBoolean("fullscreen", startUpArgs.mLandscape)
        bundle.putStringArrayList("game_pad", startUpArgs.mOPTypes)
        bundle.putStringArrayList("game_tencent", startUpArgs.mLoginTypes)
        bundle.putInt("game_quality", startUpArgs.mGameQuality)
        bundle.putInt("trial_game", startUpArgs.mTrialType)
        bundle.putString("trial_url_action", startUpArgs.mTrialURLAction)
        bundle.putString("game_source", startUpArgs.mSource)
        bundle.putInt("ai_type", startUpArgs.mAIType)
        bundle.putIntegerArrayList("ai_ui_info", startUpArgs.mAIUIInfo)
        // Context order: the passed context, else the live top activity, else the application
        // context.
        val activity: Context? = context ?: run {
            val activity1 = FigLifecycleManager.gStack.topActivity()
            if (activity1 is Activity && !activity1.isFinishing) {
                activity1
            } else {
                FigLifecycleManager.mContext.applicationContext
            }
        }
        val intent = Intent(activity, FigGamingRoomActivity::class.java)
        intent.putExtras(bundle)
        // Backgrounded app: a new task is needed so the room comes forward and play resumes.
        if (!FigLifecycleManager.isForeGround()) {
            // 游戏退至后台 返回游戏直接进行游戏
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Activity callers go through FigActivityResultRegistry with request code 9002, the path
        // on which the result set in finishGamingRoom can come back.
        if (activity is Activity) {
            FigActivityResultRegistry.launch(
                activity, 9002, intent
            )
        } else {
            // 非 Activity 上下文需以新任务栈启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                activity!!.startActivity(intent)
            } catch (e: Exception) {
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null)
            }
        }
    }

    /**
     * 关闭游戏页面
     *
     * @param resultCode 操作结果
     * @param remainTime 剩余时长
     * @param showFeedback 是否弹Feedback
     */
    fun finishGamingRoom(resultCode: Int, remainTime: Long, showFeedback: Boolean, remainTimeLimitStatus:Int=0) {
        var top = FigLifecycleManager.gStack.topActivity()
        // When something sits above the room, the activity one below the top is tried; any deeper
        // room activity is not found, and only a log line is written.
        if (top !is FigGamingRoomActivity) {
            top = FigLifecycleManager.gStack.getBelowActivity(1)
        }
        if (top is FigGamingRoomActivity) {
            FigLogManager.info(TAG, "finishGamingRoom resultCode=%s", resultCode)
            // Reusing the room's launch intent as the result keeps all the original launch extras,
            // so parseIntent can rebuild the arguments from the result and also read the three
            // extras added here.
            val Result = top.intent
            Result.putExtra("remain_time", remainTime)
            // remainTimeLimitStatus defaults to 0 when callers omit it.
            Result.putExtra("remain_time_limit_status", remainTimeLimitStatus)
            Result.putExtra("need_show_feedback", showFeedback)
            top.setResult(resultCode, Result)
            top.finish()
        } else {
            FigLogManager.info(TAG, "finishGamingRoom error")
        }
    }

    /**
     * 解析云游入参
     */
    fun parseIntent(intent: Intent): GameStartArgs? {
        // Returns null only when game_id is missing. Other strings default to "", the two booleans
        // to true, the ints to 0, and the lists may stay null. For example, an intent holding only
        // game_id "g1" gives empty name, icon and source, mobile true, landscape true and quality
        // 0.
        val startUpArgs: GameStartArgs?
        val gameId = intent.getStringExtra("game_id")
        val gameName = intent.getStringExtra("game_name")
        val gamePic = intent.getStringExtra("game_icon")
        val gameType = intent.getBooleanExtra("game_type", true)
        val fullScreen = intent.getBooleanExtra("fullscreen", true)
        val gamePads = intent.getStringArrayListExtra("game_pad")
        val gameTencent = intent.getStringArrayListExtra("game_tencent")
        val gameQuality = intent.getIntExtra("game_quality", 0)
        val trialGame = intent.getIntExtra("trial_game", 0)
        val trialURLAction = intent.getStringExtra("trial_url_action")
        val gameSource = intent.getStringExtra("game_source")
        val aiType = intent.getIntExtra("ai_type", 0)
        val aiUIInfo = intent.getIntegerArrayListExtra("ai_ui_info")
        startUpArgs = if (gameId != null) {
            GameStartArgs(
                gameId, gameName ?: "", "", gamePic ?: "", "",
                gameType, fullScreen, gamePads,
                gameTencent, gameSource ?: "", gameQuality,
                trialGame, trialURLAction ?: "", aiType,
                aiUIInfo, null
            )
        } else {
            return null
        }
        // These extras are written only by finishGamingRoom; on a launch intent they are absent
        // and read as 0, 0 and false.
        startUpArgs.mRemainTime = intent.getLongExtra("remain_time", 0)
        startUpArgs.mRemainTimeLimitStatus = intent.getIntExtra("remain_time_limit_status", 0)
        startUpArgs.mNeedShowFeedBack = intent.getBooleanExtra("need_show_feedback", false)
        FigLogManager.info(TAG, "parseIntent startUpArgs=%s", startUpArgs)
        return startUpArgs
    }
}
