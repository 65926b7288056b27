/*
 * Polls the server for the user's online machines on a main-thread timer, keeps the available
 * ones, authorizes them and reports them to every registered callback on the main thread.
 * startDiscover creates the handler once, clears queued messages, scans immediately and queues a
 * message that rescans and requeues itself every 3000 ms. Each scan fetches on IO within the
 * activity's lifecycle scope, then switches to Main to notify callbacks. stopDiscover clears the
 * queue, drops the handler and cancels authorization for every device the data manager holds.
 */
package com.dallevex.fig.discovery

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.dallevex.fig.FigLocalStreamLog
import com.dallevex.fig.auth.FigAuthorizer
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.wan.FigWireGameRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FigDeviceDiscovery {

    interface FigDeviceDiscoveryCallback {
        fun onDiscoveryResult(devices: List<FigDeviceData>?)
    }

    /**
     * 主线程上定时触发设备发现
     */
    private var handler: Handler? = null

    companion object {
        /**
         * 发现设备
         */
        const val DISCOVER_DEVICE = 100
    }

    /**
     * A set, so registering the same callback twice delivers results to it only once.
     */
    private val mCallbacks = mutableSetOf<FigDeviceDiscoveryCallback>()

    /**
     * 扫描设备
     */
    private fun discover(activity: Activity) {
        activity.lifecycleScopeLaunch(Dispatchers.IO) {
            val wanData = async { FigWireGameRequest.getUserOnlineMachineList() }.await()
            // Merges the fetched list into the data manager, then keeps only entries whose
            // isAvailable() is true; this filtered list is what gets authorized and reported.
            val deviceData = FigDeviceDataManager.updateDeviceData(wanData).filter { it.isAvailable() }
            FigLocalStreamLog.info("发现设备列表: $deviceData")

            // 鉴权
            FigAuthorizer.authorize(deviceData)

            // 通知上层可用设备
            activity.lifecycleScopeLaunch(Dispatchers.Main) {
                mCallbacks.forEach {
                    it.onDiscoveryResult(deviceData)
                }
            }
        }
    }

    fun addDiscoveryCallback(callback: FigDeviceDiscoveryCallback) {
        mCallbacks.add(callback)
    }

    fun removeDiscoveryCallback(callback: FigDeviceDiscoveryCallback) {
        mCallbacks.remove(callback)
    }

    fun startDiscover(activity: Activity, period: Long) {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        DISCOVER_DEVICE -> {
                            discover(activity)
                            sendEmptyMessageDelayed(DISCOVER_DEVICE, 3000L)
                        }
                    }
                }
            }
        }
        // Clearing first keeps repeated startDiscover calls from stacking a second self-requeuing
        // message chain.
        handler?.removeCallbacksAndMessages(null)
        discover(activity)
        handler?.sendEmptyMessageDelayed(DISCOVER_DEVICE, 3000L)
        FigLocalStreamLog.debug("开始发现设备 周期=$period")
    }

    fun stopDiscover() {
        FigLocalStreamLog.debug("停止发现设备")
        handler?.removeCallbacksAndMessages(null)
        handler = null
        FigAuthorizer.cancelAuthorize(FigDeviceDataManager.getDevices())
    }
}
