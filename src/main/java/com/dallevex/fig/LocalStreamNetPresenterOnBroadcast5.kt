/*
 * On the stop acknowledgement, removes the pending stop retry runnable from the main thread and
 * zeroes its retry count.
 */
package com.dallevex.fig

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

fun clearStopRetry() {
    FigLocalStreamLog.info("收到_LOCAL_INTERACT_STOP_ACK")
    LocalStreamNetPresenter.mStopRunnable?.let { FigLifecycleManager.removeOnMainThread(it) }
    LocalStreamNetPresenter.mStopRetryCount = 0
}
