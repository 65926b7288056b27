/*
 * Holds one optional IFigLogApi and routes every log call to it. Debug, info, verbose and warn
 * messages are dropped while none is registered, but the error overloads fall back to Android
 * logcat. The formatted overloads build the text with String.format before checking for a sink, so
 * a bad format throws even when nothing would be logged. mFloatingLogApi adapts the same routing
 * to IFloatingLogApi, so both logging interfaces share the single registered sink.
 */
package com.dallevex.fig.gamingroom.log

import android.util.Log

import com.dallevex.fig.floating.IFloatingLogApi

object FigLogManager {

    private var mLogApi: IFigLogApi? = null

    /**
     * Replaces any earlier sink; the last registration wins for all later calls.
     */
    fun registerLogApi(api: IFigLogApi) {
        mLogApi = api
    }

    fun debug(tag: String, msg: String) {
        this.mLogApi?.debug(tag, msg)
    }

    // Errors fall back to logcat when no log api has been registered
    fun error(tag: String, msg: String) {
        (this.mLogApi?.error(tag, msg) ?: Log.e(tag, msg))
    }

    fun info(tag: String, msg: String) {
        this.mLogApi?.info(tag, msg)
    }

    fun verbose(tag: String, msg: String) {
        this.mLogApi?.verbose(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        this.mLogApi?.warn(tag, msg)
    }

    /**
     * String.format uses the default locale, and it runs even when mLogApi is null.
     */
    fun debug(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        mLogApi?.debug(tag, msg)
    }

    /**
     * With a non-null throwable and a registered sink, only the sink is called. With a null
     * throwable, the let block is skipped, so Log.e(tag, msg, null) runs even when a sink exists.
     */
    fun error(tag: String, msg: String, throwable: Throwable?) {
        (throwable?.let { this.mLogApi?.error(tag, msg, it) } ?: Log.e(tag, msg, throwable))
    }

    fun info(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        mLogApi?.info(tag, msg)
    }

    fun verbose(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        mLogApi?.verbose(tag, msg)
    }

    /**
     * The elvis only fires when mLogApi is null, because a registered sink's error call yields
     * Unit, which is non-null.
     */
    fun error(tag: String, format: String, vararg args: Any?) {
        val msg = String.format(format, *args)
        (this.mLogApi?.error(tag, msg) ?: Log.e(tag, msg))
    }

    /**
     * Each override forwards to the matching FigLogManager overload, so messages from the floating
     * log side get the same null and fallback rules. The vararg overrides spread their args into
     * the format versions.
     */
    val mFloatingLogApi = object :
        IFloatingLogApi {
        override fun debug(tag: String, msg: String) {
            this@FigLogManager.debug(tag, msg)
        }

        override fun error(tag: String, msg: String) {
            this@FigLogManager.error(tag, msg)
        }

        override fun info(tag: String, msg: String) {
            this@FigLogManager.info(tag, msg)
        }

        override fun verbose(tag: String, msg: String) {
            this@FigLogManager.verbose(tag, msg)
        }

        override fun warn(tag: String, msg: String) {
            this@FigLogManager.warn(tag, msg)
        }

        override fun debug(tag: String, msg: String, vararg args: Any) {
            this@FigLogManager.debug(tag, msg, *args)
        }

        override fun error(tag: String, msg: String, throwable: Throwable) {
            this@FigLogManager.error(tag, msg, throwable)
        }

        override fun info(tag: String, msg: String, vararg args: Any) {
            this@FigLogManager.info(tag, msg, *args)
        }

        override fun verbose(tag: String, msg: String, vararg args: Any) {
            this@FigLogManager.verbose(tag, msg, *args)
        }
    }
}
