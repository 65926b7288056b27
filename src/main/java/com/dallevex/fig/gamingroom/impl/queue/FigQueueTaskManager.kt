/*
 * Keeps the latest cloud-game queue task list. getTask fetches it through FigQueueRequestManager,
 * and onTaskChanged stores it in mTasks and pushes non-null lists into mTaskInfo, to which views
 * bind and unbind.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.mtp.logwrapper.KLog

object FigQueueTaskManager {

    var mTaskInfo : DependencyProperty<MutableList<CloudGameQueueTaskInfo>?> = DependencyProperty(null);

    var mTasks : MutableList<CloudGameQueueTaskInfo>? = null;

    fun <V> bindTaskInfo(view: V?, viewBinder: ViewBinder<V, MutableList<CloudGameQueueTaskInfo>?>) {
        DependencyUtil.bind(view, mTaskInfo, viewBinder)
    }

    fun <V> unbindTaskInfo(view: V?) {
        DependencyUtil.unbind(view, mTaskInfo);
    }

    fun getTask(callback : FigQueueRequestManager.OnQueueTaskCallback?) {
        FigQueueRequestManager.getCloudGameQueueTask(object : FigQueueRequestManager.OnQueueTaskCallback {
            override fun onResult(tasks: MutableList<CloudGameQueueTaskInfo>?) {
                // The cache and bindings update before the caller's callback runs, so the callback
                // already sees the new mTasks.
                onTaskChanged(tasks)

                callback?.onResult(tasks)
            }
        })
    }

    fun onTaskChanged(tasks : MutableList<CloudGameQueueTaskInfo>?) {
        KLog.info("FigQueueTaskManager", "${tasks}");

        mTasks = tasks;

        // A null result clears mTasks but leaves mTaskInfo, and its bound views, on the previous
        // list.
        if (tasks != null) {
            mTaskInfo.set(tasks)
        }
    }
}
