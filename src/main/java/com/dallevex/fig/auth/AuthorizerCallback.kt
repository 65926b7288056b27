package com.dallevex.fig.auth

import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket

/**
 * A single instance, kept in FigAuthorizer.mCallback, serves every device.
 */
class AuthorizerCallback : FigGamingRoomSocket.GamingRoomSocketCallback {
    // Responses on the authorization connection are ignored
    override fun onResponse(cmd: String, struct: JceStruct) {
    }
}
