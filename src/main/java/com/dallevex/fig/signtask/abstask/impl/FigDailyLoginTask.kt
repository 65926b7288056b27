/*
 * A sign-task step that runs the base execute and then reports rate 23 through the sign-task
 * component. Its UI shows and hides that component's daily login panel. Once the panel is shown,
 * the step marks its own class SHOW_UI_DONE in TaskChain.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigDailyLoginTask : IAbsTask() {

    override fun execute() {
        super.execute()
        // Template 23 is the daily login; reportRate resolves this task in TaskChain.
        ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(23)
    }

    override fun showTaskUI() {
        super.showTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.showDailyLoginPanel()
        // This state is set only after showDailyLoginPanel has returned, so TaskChain records
        // SHOW_UI_DONE for this class after the panel call has been made.
        TaskChain.done(FigDailyLoginTask::class.java, AbsTaskState.SHOW_UI_DONE)
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.hideDailyLoginPanel()
    }
}
