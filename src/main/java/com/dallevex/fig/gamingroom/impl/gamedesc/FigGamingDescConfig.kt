/*
 * Keeps a per-user, per-game on/off switch for each description text in Config, plus the shared
 * text list and game id that the description view reads. The writer and the reader build the same
 * key, so they must change together.
 */
package com.dallevex.fig.gamingroom.impl.gamedesc

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config
import com.tencent.smtt.utils.Md5Utils

object FigGamingDescConfig {
    const val SHOW_GAMING_DESC = "show_gaming_desc"
    var gamingDescList: ArrayList<String>? = null
    var gameID: String? = null

    /**
     * 0禁用 1启用
     */
    const val GAMING_DESC_DISABLE = 0
    const val GAMING_DESC_ENABLE = 1
    const val GAMING_DESC_USER_NOT_SET = -1

    fun enableShowGamingDesc(gamingDesc: String, open: Boolean) {
        Config.getInstance(FigLifecycleManager.mContext)
            .setInt(
                UserIdGenerator.getUid().toString() + "_" + gameID + "_" + SHOW_GAMING_DESC + "_" +
                    Md5Utils.getMD5(gamingDesc), if (open) 1 else 0
            )
    }

    fun isNeedShowGamingDesc(gamingDesc: String): Boolean {
        val config = Config.getInstance(FigLifecycleManager.mContext)
            .getInt(
                UserIdGenerator.getUid().toString() + "_" + gameID + "_" + SHOW_GAMING_DESC + "_" +
                    Md5Utils.getMD5(gamingDesc), GAMING_DESC_USER_NOT_SET
            )

        // A missing entry reads as -1 and counts as shown, so a text is shown until the user turns
        // it off; only a stored 0 hides it.
        return config == GAMING_DESC_ENABLE || config == GAMING_DESC_USER_NOT_SET
    }

    fun reset() {
        gamingDescList = null
        gameID = null
    }

}
