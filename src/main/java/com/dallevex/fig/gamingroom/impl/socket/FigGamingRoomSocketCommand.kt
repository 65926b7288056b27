/*
 * Names the command strings carried in CloudGamePacket.sCommand; FigJceDataUnpacker compares
 * against csCommandControl to decide when to report request timing.
 */
package com.dallevex.fig.gamingroom.impl.socket

object FigGamingRoomSocketCommand {
    const val SOCKET_CONNECTED = "socket_connected"
    const val CommandPing = "ping"
    /**user login**/
    const val csCommandUserLogin = "userlogin"
    const val csCommandUserLoginNotify = "userloginnotify"
    /**heartbeat**/
    const val csCommandHeartbeat = "heartbeat"
    /** 断开连接 **/
    const val csCommandDisconnectNotify = "disconnectnotify"
    /** control消息**/
    const val csCommandControl = "control"
    /** proxy消息**/
    const val csCommandProxy = "proxy"
    const val csCommandServerLogin = "serverlogin"
    /** error消息**/
    const val csCommandError = "error"
}
