/*
 * Declares callbacks for a connection opening and for a disconnect with a nullable room id.
 */
package com.dallevex.fig.gamingroom.impl.startup

interface ILocalStreamSeverConnectListener {
    fun onConnect()

    fun onDisconnect(roomId: String?)
}
