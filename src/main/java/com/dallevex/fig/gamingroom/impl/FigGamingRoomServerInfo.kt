/*
 * Builds a display text with the room id, the relay server IP and the last cloud info string, and
 * holds it in a shared property for bound views.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil

/**
 * 房间与服务器信息
 */
object FigGamingRoomServerInfo {

    private val mServerInfo = DependencyProperty<String>("")

    /**
     * Holds the last non-null info; `clear` does not reset it.
     */
    private var mCloudInfo = ""

    fun <V : Any> bindServerInfo(v: V, viewBinder: ViewBinder<V, String>) {
        DependencyUtil.bind(v, mServerInfo, viewBinder)
    }

    fun <V : Any> unbindServerInfo(v: V) {
        DependencyUtil.unbind(v, mServerInfo)
    }

    fun updateServerInfo(info: String?) {
        info?.let {
            FigGamingRoomServerInfo.mCloudInfo = it
        }
        // Rebuilt on every call with the current room id and server IP, so a null `info` refreshes
        // those lines and keeps the previous cloud info.
        mServerInfo.set(
            "roomId：" + GameConnectManager.getRoomId() + "\n"
                    + "中转IP：" + FigGamingRoomSocket.getSocketItem().getServerIp() + "\n"
                    + FigGamingRoomServerInfo.mCloudInfo
        )
    }

    val serverInfo: String
        get() = mServerInfo.get()

    fun clear() {
        // Resets only the displayed text; `mCloudInfo` survives, so the next update with null
        // shows the old cloud info again.
        mServerInfo.reset()
    }
}
