/*
 * Keeps a two-way table between signalling command names and message classes, filled once at first
 * use. Unknown names give null or false, and unknown or null classes give an empty string.
 */
package com.dallevex.fig.gamingroom.impl.socket

import com.duowan.HUYA.CloudGameHeartbeat
import com.duowan.HUYA.CloudGamePing
import com.duowan.HUYA.DisconnectNotify
import com.duowan.HUYA.ErrorMessage
import com.duowan.HUYA.ProtocolPacket
import com.duowan.HUYA.ServerLogin
import com.duowan.HUYA.UserLogin
import com.duowan.HUYA.UserLoginNotify
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.HashMap

internal object FigGamingRoomProtocolMapper {

    val sCommandToClassMap = HashMap<String, Class<*>>()
    val sClassToCommandMap = HashMap<Class<*>, String>()

    init {
        register("userlogin", UserLogin::class.java)
        register("serverlogin", ServerLogin::class.java)
        register("disconnectnotify", DisconnectNotify::class.java)
        register("error", ErrorMessage::class.java)
        register("userloginnotify", UserLoginNotify::class.java)
        // "proxy" and "control" share ProtocolPacket, and the later registration wins in the
        // reverse map, so classToCommand(ProtocolPacket) gives "control" and "proxy" is found only
        // by name.
        register("proxy", ProtocolPacket::class.java)
        register("control", ProtocolPacket::class.java)
        register("heartbeat", CloudGameHeartbeat::class.java)
        register("ping", CloudGamePing::class.java)
    }

    fun classToCommand(cls: Class<*>?): String {
        return sClassToCommandMap[cls] ?: ""
    }

    fun commandToClass(command: String?): Class<*>? {
        return sCommandToClassMap[command]
    }

    fun isCommandExist(command: String?): Boolean {
        return sCommandToClassMap.containsKey(command)
    }

    fun register(cmd: String, cls: Class<*>) {
        FigLogManager.info("FigGamingRoomProtocolMapper", "register cmd=$cmd, cls=$cls")
        sCommandToClassMap[cmd] = cls
        sClassToCommandMap[cls] = cmd
    }
}
