/*
 * Common shutdown contract that both the socket receiver and the socket sender implement.
 */
package com.dallevex.fig.socket

interface ISocketTransceiver {

    fun close()
}
