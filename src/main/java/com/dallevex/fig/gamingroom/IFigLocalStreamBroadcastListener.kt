/*
 * Callback that receives LocalSocketPacket broadcasts from the local stream.
 */
package com.dallevex.fig.gamingroom

import com.duowan.CloudGame.LocalSocketPacket

interface IFigLocalStreamBroadcastListener {
    fun onBroadcast(localSocketPacket: LocalSocketPacket)
}
