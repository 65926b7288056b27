/*
 * Holds one fixed multicast group address and lets a MulticastSocket join or leave that group. The
 * address is resolved on first use and cached in mGroup. Joining resolves it first, but leaving
 * does nothing until some earlier call has cached it.
 */
package com.dallevex.fig.discovery.lan.multicast

import java.io.IOException
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.UnknownHostException

internal object MulticastGroup {

    const val GROUP_IP = "224.1.2.3"

    private var mGroup : InetAddress? = null


    @Throws(UnknownHostException::class)
    fun getGroupAddress() : InetAddress {
        if (mGroup == null)
            mGroup = InetAddress.getByName(GROUP_IP)
        return mGroup!!
    }

    @Throws(IOException::class)
    fun joinGroup(socket : MulticastSocket) {
        val groupAddress = getGroupAddress()
        // Rejects an address outside the multicast range with a RuntimeException rather than an
        // IOException.
        if (!groupAddress.isMulticastAddress) {
            throw RuntimeException("请使用组播ip：224.0.0.0 ～ 239.255.255.255")
        }
        socket.joinGroup(groupAddress)
    }

    @Throws(IOException::class)
    fun leaveGroup(socket : MulticastSocket) {
        if (mGroup != null) {
            socket.leaveGroup(mGroup)
        }
    }
}
