/*
 * Holds the router path for account-password auto login as a constant.
 */
package com.dallevex.fig.gamingroom.autologin

object FigAutoLoginRouterUrl {
    // 游戏登录
    object AutoLogin {
        const val ACCOUNT_PASSWORD = "figautologin/accountpassword"
    }
}
