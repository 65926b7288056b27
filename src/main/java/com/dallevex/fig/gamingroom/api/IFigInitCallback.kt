/*
 * Host-supplied identity data: app source, H5 auth info, user id bytes and login checks.
 */
package com.dallevex.fig.gamingroom.api

interface IFigInitCallback {

    fun getAppSrc(): String

    fun getH5AuthInfoEx(): String

    fun getUserId(): ByteArray

    fun isLogin(): Boolean

    fun validLogin(): Boolean
}
