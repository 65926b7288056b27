/*
 * Defines the sink that FigLogManager sends messages to once registered, with plain, formatted and
 * throwable-carrying variants per level.
 */
package com.dallevex.fig.gamingroom.log

interface IFigLogApi {

    fun debug(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun verbose(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, throwable: Throwable)

    /**
     * FigLogManager formats messages itself and calls only the two-string and throwable methods,
     * so these format overloads are not reached through it.
     */
    fun debug(tag: String, format: String, vararg args: Any)

    fun error(tag: String, msg: String, throwable: Throwable)

    fun info(tag: String, format: String, vararg args: Any)

    fun verbose(tag: String, format: String, vararg args: Any)

    fun error(tag: String, format: String, vararg args: Any)
}
