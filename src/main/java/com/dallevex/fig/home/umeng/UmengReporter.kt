/*
 * Sends analytics events through MobclickAgent with the application context from BaseApp.gContext,
 * building a new parameter map on each call; the constants supply event names, parameter keys and
 * type values.
 */
package com.dallevex.fig.home.umeng

import com.duowan.ark.app.BaseApp
import com.umeng.analytics.MobclickAgent

object UmengReporter {

    const val GAME_LIB_CLICK = "local_stream_game_lib_click"

    const val LOCAL_STREAM_HOME_SHOW = "local_stream_home_show"

    const val FROM = "from"

    const val TYPE = "type"

    const val EVENT_REMOTE_GAME = "remote_game_event"

    const val TYPE_CLICK = "click"

    const val TYPE_SHOW = "show"

    const val DEVICE_DISCOVER = "local_stream_discover"

    const val DEVICE_CONNECT = "local_stream_connect"


    fun reportGameLibRemoteGameClick() {
        val params : MutableMap<String, Any> = HashMap()
        params[FROM] = "home"
        MobclickAgent.onEventObject(BaseApp.gContext, GAME_LIB_CLICK, params)
    }

    fun reportRemoteGame(type : String, from : String) {
        val params : MutableMap<String, Any> = HashMap()
        params[TYPE] = type
        params[FROM] = from
        MobclickAgent.onEventObject(BaseApp.gContext, EVENT_REMOTE_GAME, params)
    }

    /**
     * Unlike the two-argument overload, which always sends EVENT_REMOTE_GAME, this one sends
     * whatever event name the caller passes, with from fixed to home.
     */
    fun reportRemoteGame(event : String) {
        val params : MutableMap<String, Any> = HashMap()
        params[FROM] = "home"
        MobclickAgent.onEventObject(BaseApp.gContext, event, params)
    }


}
