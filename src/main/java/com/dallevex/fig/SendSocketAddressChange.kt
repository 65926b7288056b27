/*
 * Builds a change-proxy request: each server entry is copied into the CloudGame signal type, the
 * entry whose IP equals serverIp becomes the selected one, and both go with the current room id
 * into a ChangeProxyInfo. That payload is packed with port and serverIp, logged, and delivered to
 * the local device by id, and the delivery response or null is returned.
 */
package com.dallevex.fig

import com.duowan.CloudGame.ChangeProxyInfo
import com.duowan.HUYA.CloudGameSignalInfo
import com.dallevex.fig.data.FigDataPacketizer
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.wan.FigWireGameRequest

suspend fun sendSocketAddressChange(
    serverInfos: List<CloudGameSignalInfo>,
    port: Int,
    serverIp: String,
    localDeviceData: FigDeviceData
): String? {
    // Receives a copy of every entry in input order, whether or not it matches.
    val signalInfos = arrayListOf<com.duowan.CloudGame.CloudGameSignalInfo>()
    // This stays empty if no server matches serverIp. If several entries match, the last one wins.
    val info = com.duowan.CloudGame.CloudGameSignalInfo()
    serverInfos.forEach {
        signalInfos.add(
            com.duowan.CloudGame.CloudGameSignalInfo(
                it.sServerIP,
                it.iServerPort,
                it.sServerDomain,
                it.sLocation
            )
        )
        // Matching is by exact IP string only, so an entry with the same domain or port but
        // another IP is not selected.
        if (it.sServerIP == serverIp) {
            info.iServerPort = it.iServerPort
            info.sServerIP = it.sServerIP
            info.sServerDomain = it.sServerDomain
            info.sLocation = it.sLocation
        }
    }
    val changeProxyInfo = ChangeProxyInfo(info, signalInfos, GameConnectManager.getRoomId())
    val deliverChangeProxy = FigDataPacketizer.pack(
        2,
        changeProxyInfo.toByteArray(),
        port,
        serverIp
    )
    FigLocalStreamLog.info("通知云端切换节点 $changeProxyInfo")
    return FigWireGameRequest.deliverUserInteractData(
        localDeviceData.id,
        deliverChangeProxy.toByteArray()
    )
}
