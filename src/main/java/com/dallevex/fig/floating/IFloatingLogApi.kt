package com.dallevex.fig.floating

/**
 * Log打印接口
 */
interface IFloatingLogApi {

    /**
     * Vervose 信息
     */
    fun verbose(tag: String, msg: String)

    /**
     * Vervose 信息
     */
    fun verbose(tag: String, msg: String, vararg args: Any)

    /**
     * Info信息
     */
    fun info(tag: String, msg: String)

    /**
     * Info信息
     */
    fun info(tag: String, msg: String, vararg args: Any)

    /**
     * Warn信息
     */
    fun warn(tag: String, msg: String)

    /**
     * Debug信息
     */
    fun debug(tag: String, msg: String)

    /**
     * Debug信息
     */
    fun debug(tag: String, msg: String, vararg args: Any)

    /**
     * Error信息
     */
    fun error(tag: String, msg: String)

    /**
     * Error信息
     */
    fun error(tag: String, msg: String, throwable: Throwable)
}
