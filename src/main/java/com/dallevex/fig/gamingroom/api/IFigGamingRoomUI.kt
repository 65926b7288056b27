/*
 * UI-side control of a game session: starting, recovering, suspending, resuming, exiting and
 * rebooting it. It also shows the input dialog, binds server info and forwards activity and login
 * results.
 */
package com.dallevex.fig.gamingroom.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.duowan.ark.bind.ViewBinder

/**
 * ui相关接口
 */
interface IFigGamingRoomUI {

    /**
     * roomId may be null; the start args carry the game details to restore.
     */
    fun recoverGame(roomId: String?, startUpArgs: GameStartArgs)

    fun startGame(context: Activity, gameId: String)

    fun startGame(context: Activity, gameId: String, machineType: String)

    fun resumeGame()

    fun suspendGame()

    val gameId: String?

    fun exitGame(directly: Boolean = false)

    /**
     * Like exitGame but with an explicit Context; directly defaults to false here too.
     */
    fun exitGameWithContext(context: Context, directly: Boolean = false)

    fun exitGameWithString(context: Context, des: Int)

    fun showInputDialog(isPwdType: Boolean)

    fun hideInputDialog()

    fun <V : Any> bindServerInfo(
        bindEntity: V,
        viewBinder: ViewBinder<V, String>
    )

    fun <V : Any> unbindServerInfo(bindEntity: V)

    /**
     * Receives the parameters of an Activity's onActivityResult, passed through unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 重启游戏
     */
    fun rebootGame(context: Context)

    fun autoLoginSetting(activity: Activity)

    /**
     * 登录结果回调
     */
    fun onLoginResult(isLogin: Boolean)

}
