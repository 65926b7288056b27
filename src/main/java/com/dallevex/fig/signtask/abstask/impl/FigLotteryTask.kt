/*
 * A chain step for the lottery panel. execute reports EXECUTING_SUCCESS straight away, so all of
 * this step's work is in its UI. showTaskUI follows the same rule as FigDailyTask: when the config
 * flag is off and the newcomer buffer has hasBuff true, it reports UI_WITHOUT and returns.
 * Otherwise it shows the lottery panel, which hideTaskUI hides.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigLotteryTask : IAbsTask() {

    override fun execute() {
        super.execute()
        TaskChain.done(FigLotteryTask::class.java, AbsTaskState.EXECUTING_SUCCESS)
    }

    override fun showTaskUI() {
        super.showTaskUI()
        val showSignPanel = Config.getInstance(BaseApp.gContext).getBoolean("default_show_sign_lottery_panel", false)
        if (!showSignPanel) {
            val freeBufferInfo = ServiceCenter.getService(ISignTaskComponent::class.java).module.getNewcomerBuffer()
            if (freeBufferInfo?.hasBuff == true) {
                //如果已经拥有buffer，则不展示
                TaskChain.done(FigLotteryTask::class.java, AbsTaskState.UI_WITHOUT)
                return
            }
        }
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.showLotteryPanel()
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.hideLotteryPanel()
    }
}
