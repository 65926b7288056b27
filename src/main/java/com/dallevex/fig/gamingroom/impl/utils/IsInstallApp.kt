package com.dallevex.fig.gamingroom.impl.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether the apps that cloud-game pay and login links hand over to are installed.
 */
object IsInstallApp {

    fun isWeixinInstalled(context: Context): Boolean = isInstalled(context, "com.tencent.mm")

    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, "com.eg.android.AlipayGphone")

    fun isQQInstalled(context: Context): Boolean = isInstalled(context, "com.tencent.mobileqq")

    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
