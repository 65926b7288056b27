/*
 * Reports the start of queueing for the session id fixed at construction when the task result
 * arrives; the task list itself is never read.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport

internal class InQueueTaskCallback(private val queueSessionId: String) : FigQueueRequestManager.OnQueueTaskCallback {

    override fun onResult(tasks: MutableList<CloudGameQueueTaskInfo>?) {
        FigGamingRoomReport.onStartQueue(queueSessionId)
    }
}
