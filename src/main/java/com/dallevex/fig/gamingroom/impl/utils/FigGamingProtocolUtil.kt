/*
 * Pulls a WupError out of a network exception's cause chain and decodes Jce-encoded bytes into a
 * response struct. Both parseError variants walk the same chain: one returns the first WupError,
 * the other hands it, or null, to a listener.
 */
package com.dallevex.fig.gamingroom.impl.utils

import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.wup.WupError

object FigGamingProtocolUtil {

    /**
     * 解析Error
     */
    fun parseError(exception: NSException?): WupError? {
        // The exception itself is checked first, then each cause in turn; a null input or a chain
        // without a WupError gives null.
        var throwable = exception as Throwable?
        while (throwable != null) {
            if (throwable is WupError) {
                return throwable
            }
            throwable = throwable.cause
        }
        return null
    }

    /**
     * 解析Error
     */
    fun parseError(
        exception: NSException?,
        listener: OnWupErrorParseListener?
    ) {
        var throwable = exception as Throwable?
        while (throwable != null) {
            if (throwable is WupError) {
                listener?.onWupCodeParse(wupError = throwable)
                return
            }
            throwable = throwable.cause
        }
        // The listener is called exactly once either way, with null when the chain holds no
        // WupError.
        listener?.onWupCodeParse(wupError = null)
    }

    /**
     * 解析Jce响应结果
     */
    fun <T> parseJceResponse(
        data: ByteArray?, responseClass: Class<T>
    ): T? {
        // responseClass needs a public no-arg constructor and must extend JceStruct; otherwise the
        // exception is logged and null returned, as for malformed bytes.
        data ?: return null
        try {
            @Suppress("DEPRECATION") val inputStream = JceInputStream(data)
            val jsStruct = responseClass.newInstance() as JceStruct
            jsStruct.readFrom(inputStream)
            return jsStruct as T?
        } catch (e: Exception) {
            FigLogManager.error("FigGamingRoomProtocolUtil", "parseJceResponse error ", e)
        }
        return null
    }

    interface OnWupErrorParseListener {
        fun onWupCodeParse(wupError: WupError?)
    }

}
