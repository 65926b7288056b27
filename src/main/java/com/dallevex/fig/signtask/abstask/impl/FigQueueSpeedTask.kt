/*
 * A chain step whose execute reports EXECUTING_SUCCESS to TaskChain at once, so it does no work of
 * its own. showTaskUI and hideTaskUI only show and hide the queue speed panel through the
 * sign-task UI.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigQueueSpeedTask : IAbsTask() {

    override fun execute() {
        super.execute()
        TaskChain.done(FigQueueSpeedTask::class.java, AbsTaskState.EXECUTING_SUCCESS)
    }

    override fun showTaskUI() {
        super.showTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.showQueueSpeedPanel()
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.hideQueueSpeedPanel()
    }
}
