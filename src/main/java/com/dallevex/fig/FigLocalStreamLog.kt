/*
 * Sends messages to the shared log manager under one fixed tag, with plain and format-string
 * overloads for each level.
 */
package com.dallevex.fig

import com.dallevex.fig.gamingroom.log.FigLogManager

object FigLocalStreamLog {
    const val TAG = "FigLocalStreamLog"

    fun info(msg: String) {
        FigLogManager.info(TAG,msg)
    }

    fun verbose(msg: String) {
        FigLogManager.verbose(TAG,msg)
    }

    fun error(msg: String) {
        FigLogManager.error(TAG,msg)
    }

    fun debug(msg: String) {
        FigLogManager.debug(TAG,msg)
    }

    fun warn(msg: String) {
        FigLogManager.warn(TAG,msg)
    }

    /**
     * String.format uses the default locale and throws before anything is logged if a placeholder
     * has no matching argument.
     */
    fun verbose(format: String, vararg vararg: Any) {
        FigLogManager.verbose(TAG,String.format(format,*vararg))
    }

    fun info(format: String, vararg vararg: Any) {
        FigLogManager.info(TAG,String.format(format,*vararg))
    }

    fun error(format: String, vararg vararg: Any) {
        FigLogManager.error(TAG,String.format(format,*vararg))
    }

    fun debug(format: String, vararg vararg: Any) {
        FigLogManager.debug(TAG,String.format(format,*vararg))
    }

    /**
     * Passes the throwable, which may be null, straight through to the log manager.
     */
    fun error(msg: String, throwable: Throwable?) {
        FigLogManager.error(TAG,msg,throwable)
    }
}
