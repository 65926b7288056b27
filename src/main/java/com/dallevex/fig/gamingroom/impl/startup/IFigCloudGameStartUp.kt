/*
 * Connect and disconnect callbacks for cloud game start-up; the disconnect room id may be null.
 */
package com.dallevex.fig.gamingroom.impl.startup

interface IFigCloudGameStartUp {
    fun onConnect()
    fun onDisconnect(roomId: String?)
}
