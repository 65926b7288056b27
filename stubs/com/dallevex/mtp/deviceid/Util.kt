package com.dallevex.mtp.deviceid

/**
 * Stand-in for the client of the maker's device-id (QIMEI) server, which can't be had: there is no
 * server here, so every request is refused - no ids, and no retry.
 */
internal object Util {
    const val ERR_NO_SERVER = -1

    /** A server answer: its error code, whether to ask again later, and the (Q16, Q36) ids. */
    data class QimeiResponse(val errCode: Int, val needRetry: Boolean, val pair: Pair<String, String>?)

    fun requestQimeiFromRemote(token: String): QimeiResponse = QimeiResponse(ERR_NO_SERVER, false, null)
}
