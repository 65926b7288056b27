/*
 * Describes one discovered device by wrapping its LocalMachine. Identity depends on id alone,
 * while the control address, the LAN flag and the session can change.
 */
package com.dallevex.fig.discovery

import com.duowan.CloudGame.LocalMachine

data class FigDeviceData(
        val id: String,
        val machine: LocalMachine,
        var isLAN: Boolean? = null,
        var controlIP: String = "",
        var controlPort: Int = 0,
        var sessionId: String = ""
) {
    /**
     * Equality and the hash use only id, so copies with different fields still match.
     * FigDeviceDataManager depends on this when it computes removed devices.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FigDeviceData

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "FigDeviceData(id='$id', machine=$machine, isLAN=$isLAN, controlIP='$controlIP', controlPort=$controlPort)"
    }

    fun name(): String = machine.sMachineName

    fun ip(): String = machine.sIP

    fun port() = machine.iPort

    fun token(): String = machine.sToken

    fun clientDevId() = machine.clientDevId

    /**
     * These checks map gameType values 1 through 4. For example, with gameType 3, isLANRunning,
     * isLocalRunning and isLANDevice are all true.
     */
    fun isCloudGameRunning() = machine.gameType == 1

    fun isWANRunning() = machine.gameType == 2

    fun isLANRunning() = machine.gameType == 3

    fun isLocalRunning() = isLANRunning() || isWANRunning()

    /**
     * A null isLAN counts as false.
     */
    fun isLANDevice() = isLANRunning() || isLAN == true

    fun isAvailable() = machine.gameType != 4

    fun updateControlAddress(ip: String, port: Int) {
        controlIP = ip
        controlPort = port
    }

}
