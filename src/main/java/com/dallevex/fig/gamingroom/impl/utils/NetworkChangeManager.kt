/*
 * Watches connectivity broadcasts and tells registered listeners when the network class changes
 * between wifi, 2G/3G and none. One instance, created along with the companion object, registers
 * itself as a receiver on the application context. Each broadcast schedules a single delayed check
 * on the main looper, so a burst of broadcasts collapses into one probe. The check classifies the
 * network through NetworkUtils and notifies listeners, with old and new codes, only when the class
 * differs from the last one seen.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.utils.NetworkUtils

import java.lang.ref.WeakReference

class NetworkChangeManager : BroadcastReceiver() {
    /**
     * Instance methods log with this tag, because the member property shadows the companion TAG.
     */
    val TAG = "NetworkChangeManager"

    /**
     * Starts at 0, which matches no status code, so the first check always notifies, with 0 as the
     * old status.
     */
    private var mCurrentStatus = 0

    private val mUIHandler: UIHandler = UIHandler(this)

    private var mListener: MutableSet<OnNetworkStatusChangedListener> = mutableSetOf()

    init {
        FigLifecycleManager.mContext.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }


    companion object {

        const val TAG = "ChannelNetworkManager"

        const val STATUS_WIFI = 1

        /**
         * Equals 2. Any available network that is not 2G/3G is reported as STATUS_WIFI.
         */
        const val STATUS_2G3G = STATUS_WIFI shl 1

        const val STATUS_NO_NETWORK = 3

        const val ON_SWITCH_2G3G = 0

        const val DURATION_CHECK_NETWORK = 2000

        const val MSG_CHECK_NETWORK = 2

        @JvmStatic
        private var netChangeManagerInstance = NetworkChangeManager()

        fun registerNetStateListener(networkStatusChangedListener: OnNetworkStatusChangedListener) {
            netChangeManagerInstance.addNetworkChangedListener(networkStatusChangedListener)
        }

        fun unRegisterNetStateListener(networkStatusChangedListener: OnNetworkStatusChangedListener) {
            netChangeManagerInstance.removeNetworkChangedListener(networkStatusChangedListener)
        }

    }

    private fun notifyIfChanged(status: Int) {
        if (mCurrentStatus == status) {
            FigLogManager.info(TAG, "notifyIfChanged return status=%d", status)
            return
        }
        notifyStatus(status)
    }

    private fun notifyStatus(status: Int) {
        val currentStatus = mCurrentStatus
        mCurrentStatus = status
        FigLogManager.info(TAG, "notifyStatus currentStatus = $currentStatus , status = $status")
        // Iterates a copy so that listeners may register or unregister from inside onChanged.
        for (listener in mListener.toList()) {
            listener.onChanged(currentStatus, status)
        }
    }

    private fun onChangedTo2G3G() {
        notifyIfChanged(STATUS_2G3G)
    }

    private fun onChangedToWifi() {
        notifyIfChanged(STATUS_WIFI)
    }

    private fun onNoNetwork() {
        notifyIfChanged(STATUS_NO_NETWORK)
    }


    fun addNetworkChangedListener(listener: OnNetworkStatusChangedListener) {
        FigLogManager.info(TAG, "addNetworkChangedListener $listener")
        // Set semantics apply: adding an equal listener twice keeps one entry, and one removal
        // drops it.
        mListener.add(listener)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        FigLogManager.debug(TAG, "received broadcast: %s", intent.let { it?.action })
        // Debounces the broadcasts. Broadcasts at 0 ms and 500 ms share the one message due at
        // 2000 ms, which then probes the state at that moment.
        if (!mUIHandler.hasMessages(MSG_CHECK_NETWORK)) {
            mUIHandler.sendEmptyMessageDelayed(
                MSG_CHECK_NETWORK,
                DURATION_CHECK_NETWORK.toLong()
            )
        }
    }

    fun removeNetworkChangedListener(listener: OnNetworkStatusChangedListener) {
        FigLogManager.info(TAG, "removeNetworkChangedListener $listener")
        mListener.remove(listener)
    }

    class UIHandler(manager: NetworkChangeManager) :
        Handler(Looper.getMainLooper()) {
        private val mReference = WeakReference(manager)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_CHECK_NETWORK) {
                // The weak reference keeps the handler from holding the manager alive. If the
                // reference has been cleared, the message does nothing.
                mReference.get()?.apply {
                    if (NetworkUtils.isNetworkAvailable())
                        if (NetworkUtils.is2GOr3GActive())
                            onChangedTo2G3G()
                        else
                            onChangedToWifi()
                    else
                        onNoNetwork()
                }
            }
        }
    }

    interface OnNetworkStatusChangedListener {
        /**
         * Runs on the main thread, because checks are dispatched by the main-looper handler.
         */
        fun onChanged(oldStatus: Int, status: Int)
    }
}
