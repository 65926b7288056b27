/*
 * Re-sends a socket address change to the cloud side through a runnable that posts itself to the
 * main thread and stops after three rounds. The runnable and its retry count live on
 * LocalStreamNetPresenter, so they are shared across calls. Each round sends the request on a
 * background dispatcher and reports success to the socket item only when the gateway reply is
 * non-null.
 */
package com.dallevex.fig

import com.duowan.HUYA.CloudGameSignalInfo
import com.dallevex.fig.LocalStreamNetPresenter.mChangeProxyRetryCount
import com.dallevex.fig.LocalStreamNetPresenter.mChangeProxyRunnable
import com.dallevex.fig.discovery.FigDeviceData
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * @FileName:
 *          DeviceSocketAddressChangedCallback
 */
internal class DeviceSocketAddressChangedCallback(private val device: FigDeviceData) :
    FigGamingRoomSocket.SocketAddressChangedCallback {
    override fun onChanged(ip: String, port: Int, signalInfo: List<CloudGameSignalInfo>) {
        mChangeProxyRunnable = Runnable {
            FigLocalStreamLog.info("通知云端 mChangeProxyRetryCount=$mChangeProxyRetryCount")
            // Stop re-notifying after 3 attempts and reset the counter
            if (mChangeProxyRetryCount >= 3) {
                mChangeProxyRunnable?.let { FigLifecycleManager.removeOnMainThread(it) }
                mChangeProxyRetryCount = 0
                return@Runnable
            }
            // The count goes up before the request is sent. Starting from 0, the rounds at counts
            // 0, 1 and 2 each send a request, and the fourth round resets the count. A null top
            // activity still uses up a round.
            mChangeProxyRetryCount++
            FigLifecycleManager.gStack.topActivity()?.lifecycleScopeLaunch(Dispatchers.Default) {
                val requestGateway =
                    async { sendSocketAddressChange(signalInfo, port, ip, device) }.await()
                if (requestGateway == null) {
                    FigLocalStreamLog.info("通知云端切换节点失败 ip=${ip}")
                    return@lifecycleScopeLaunch
                }
                FigGamingRoomSocket.getSocketItem().notifyGatewayChangeSuccess(ip, requestGateway)
            }
            // Reschedules after 400 whatever the request returns, so only the count check ends the
            // loop. It reads the shared field, so a later onChanged replaces the runnable that
            // runs next.
            mChangeProxyRunnable?.let { FigLifecycleManager.runOnMainThread(it, 400) }
        }
        mChangeProxyRunnable?.let { FigLifecycleManager.runOnMainThread(it) }
    }

}
