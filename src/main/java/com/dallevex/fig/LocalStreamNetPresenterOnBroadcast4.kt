/*
 * On the change-proxy acknowledgement, removes the pending change-proxy retry runnable from the
 * main thread and resets its retry count to zero.
 */
package com.dallevex.fig

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

fun clearChangeProxyRetry() {
    FigLocalStreamLog.info("收到_LOCAL_INTERACT_CHANGE_PROXY_ACK")
    LocalStreamNetPresenter.mChangeProxyRunnable?.let { FigLifecycleManager.removeOnMainThread(it) }
    LocalStreamNetPresenter.mChangeProxyRetryCount = 0
}
