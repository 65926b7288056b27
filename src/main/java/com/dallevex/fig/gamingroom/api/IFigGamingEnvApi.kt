/*
 * Exposes build and environment facts: debug and test flags, snapshot status, version, channel and
 * hotfix codes.
 */
package com.dallevex.fig.gamingroom.api

import android.content.pm.PackageManager

interface IFigGamingEnvApi {

    val isDebuggable: Boolean

    val isTestEnv: Boolean

    /**
     * Declared as throwing NameNotFoundException, so Java callers of the getter must handle it.
     */
    @get:Throws(PackageManager.NameNotFoundException::class)
    val isSnapshot: Boolean

    val versionCode: Int
    val channelName: String?

    val versionName: String?

    val hotFixVersionCode: Int
}
