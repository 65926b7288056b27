/*
 * Keeps one shared NetworkChangeManager and, once initNetworkListener runs, reacts to each network
 * status change by logging it, resetting the measured network speed and, for status 1 or 2,
 * retrying the game connection and refreshing player user info. Other code adds or removes its own
 * listeners through the same manager.
 */
package com.dallevex.fig.gamingroom.impl

import com.dallevex.fig.gamingroom.impl.player.FigLivePlayerComponent
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.NetworkChangeManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 网络监听类
 */
object FigNetworkChangeReceiver {
    /**
     * JvmField exposes this as a plain static field to Java. If it is set to null, every method
     * here does nothing.
     */
    @JvmField
    var mNetworkChangeManager: NetworkChangeManager? = NetworkChangeManager()

    /**
     * Each call registers a new anonymous listener, so calling it twice runs the handler twice for
     * each change.
     */
    fun initNetworkListener() {
        mNetworkChangeManager?.addNetworkChangedListener(object : NetworkChangeManager.OnNetworkStatusChangedListener {
            override fun onChanged(oldStatus: Int, status: Int) {
                FigLogManager.info("FigGamingRoomNetworkChangeReceiver", "onNetworkStatusChanged oldStatus=%d, status=%d", oldStatus, status)
                // Runs for every status, including ones that do not trigger a reconnect.
                FigNetSpeedMeasureModule.resetMeasuredSpeed()
                // reconnect when the network becomes available again
                when (status) {
                    1, 2 -> {
                        GameConnectManager.retryDisconnect()
                        FigLivePlayerComponent.updateUserInfo()
                    }
                }
            }

        })
    }

    fun addNetworkChangedListener(listener: NetworkChangeManager.OnNetworkStatusChangedListener) {
        mNetworkChangeManager?.addNetworkChangedListener(listener)
    }

    /**
     * Needs the same listener instance that was added.
     */
    fun removeNetworkChangedListener(listener: NetworkChangeManager.OnNetworkStatusChangedListener) {
        mNetworkChangeManager?.removeNetworkChangedListener(listener)
    }
}
