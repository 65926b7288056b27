/*
 * Entry point to the gaming room. It hands out the room module, UI and speed-test module, switches
 * codecs, and tracks login changes, queue callbacks and the current status and start args.
 * Observers attach through paired bind and unbind methods keyed by an entity, and each bind should
 * be matched by an unbind with the same entity.
 */
package com.dallevex.fig.gamingroom.api

import com.duowan.ark.bind.ViewBinder

interface IFigGamingRoomComponent {
    /**
     * 获取当前游戏房间组件
     */
    fun getGamingRoomModule(): IFigGamingRoomModule?

    fun getGamingRoomModule(isMobile: Boolean): IFigGamingRoomModule?

    /**
     * UI组件
     */
    val gamingRoomUI: IFigGamingRoomUI?

    /**
     * 获取测速模块
     */
    val measureModule: IFigNetSpeedMeasureModule

    val isHardCodec: Boolean

    fun onLoginStateChanged(newIsLogin: Boolean, newUid: Long)

    fun switchCodec(isHardCodec: Boolean)

    /**
     * Remove the same callback instance with removeQueueCallback.
     */
    fun addQueueCallback(callback: FigGamingRoomQueueCallback)

    fun removeQueueCallback(callback: FigGamingRoomQueueCallback)

    fun getFigGamingStatus(): FigGamingStatus?

    fun getGamingInfo(): GameStartArgs?

    fun <V : Any> bindInputDevices(bindEntity: V, viewBinder: ViewBinder<V, List<FigInputDevice>>)

    fun <V : Any> unbindInputDevices(bindEntity: V)

    fun enableQueueVoice(open: Boolean)

    fun isEnableQueueVoice(): Boolean

    val isStartingGame: Boolean

    fun <V : Any> bindTrialRemainTime(bindEntity: V, viewBinder: ViewBinder<V, Long>)

    fun <V : Any> unbindTrialRemainTime(bindEntity: V)

    fun <V : Any> bindFigGamingStatus(
        bindEntity: V,
        viewBinder: ViewBinder<V, FigGamingStatus>
    )

    fun <V : Any> unbindFigGamingStatus(bindEntity: V)
}
