/*
 * Tells whether a channel name is exactly "hw1" (case-sensitive), logging the name it was given.
 */
package com.dallevex.fig.gamingroom

import com.dallevex.mtp.logwrapper.KLog

object HuaweiChannelInterceptorUtils {

    fun isHuaWeiChannel(channelName: String): Boolean {
        KLog.info("channelName:$channelName")
        return channelName == "hw1"
    }

}
