/*
 * Callback contract for the gaming room: it receives protocol messages by id with raw bytes, hears
 * of a successful launch, is asked to launch a game by id and path, and supplies the game list.
 */
package com.dallevex.fig.gamingroom

import com.dallevex.fig.gamingroom.api.GameStartArgs

interface IFigGamingRoomMessageListener {

    /**
     * 数据协议回调
     * @param protocolId 协议Id
     * @param packetBytes 原始数据
     */
    fun onMessage(protocolId : Int, packetBytes: ByteArray?)

    fun onLaunchSuccess()

    fun launchGame(gameId: String, gamePath: String)

    fun getGameList() : List<GameStartArgs?>?
}
