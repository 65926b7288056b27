/*
 * Declares what a cloud gaming room offers: starting, suspending and stopping a remote game
 * session, bitrate and resolution control, save archives, voice state, forwarding touch, mouse and
 * key input, heartbeat binding, and querying or changing switch settings. Results that arrive
 * later come back through the three nested callback interfaces, not through return values.
 */
package com.dallevex.fig.gamingroom.api

import android.view.KeyEvent
import android.view.MotionEvent
import com.duowan.HUYA.CommonSwitchQueryList
import com.duowan.ark.bind.ViewBinder

interface IFigGamingRoomModule {

    fun startCloudGame(startUpArgs: GameStartArgs)

    fun startPlay(streamName: String)

    fun switchBitrate(bitrate: Int, auto: Boolean)

    fun stopCloudGame(suspend: Boolean, savePlayerViewState: Boolean)

    fun keepAlive()

    fun back2Game()

    fun autoLogin()

    fun switchGameArchive(archiveId: Long)

    fun saveArchiveByUser()

    fun preStopCloudGame()

    fun notifyGameVoiceOpenState(state: Any)

    fun queryCloudGameVoiceState()

    fun setTouchActionListener(listener: IFigTouchActionListener?)

    fun initTouchConfig(touchWidth: Int, touchHeight: Int, videoWidth: Int, videoHeight: Int): Boolean

    fun onHandleTouchEvent(event: MotionEvent): Boolean

    fun onHandleHalfTouchEvent(event: MotionEvent): Boolean

    fun onHandleMouseEvent(event: MotionEvent?):Boolean

    fun onHandleMouseEventPro(event: KeyEvent?):Boolean

    fun sendTextParams(text: String)

    fun rebootGame()

    fun requestArchiveState()

    fun switchResolution(width: Int, height: Int)

    fun <V> unbindSigHeartbeat(v: V)

    /**
     * The view binder takes Long values for the given target v; unbindSigHeartbeat with the same
     * target is the matching release.
     */
    fun <V> bindSigHeartbeat(v: V, viewBinder: ViewBinder<V, Long>)

    fun getCommonSwitchList(callback: ICommonSwitchListCallback?)

    /**
     * The callback is nullable, so a caller may change a switch without waiting for the result.
     */
    fun setCommonSwitch(switchType: Int, switchValue: Int, callback: ICommonSwitchCallback?)

    fun setHostAlwaysKeepAlive(isKeep: Boolean, shouldRetry: Boolean, callback: IGameHandingCallback?)

    interface ICommonSwitchListCallback {
        fun onResult(list: CommonSwitchQueryList)
    }

    interface ICommonSwitchCallback {
        /**
         * Reports success along with the switch type and value now in effect, and an optional
         * message.
         */
        fun onResult(isSucc: Boolean, currentSwitchType: Int, currentSwitchValue: Int, message: String?)
    }

    interface IGameHandingCallback {
        fun onResult(success: Boolean)
    }

}
