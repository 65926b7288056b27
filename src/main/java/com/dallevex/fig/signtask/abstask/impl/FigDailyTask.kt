/*
 * A step in the sign-task chain that starts a sign-in and shows the sign panel. execute signs only
 * when isFirstDoSign() is true; otherwise it reports EXECUTING_FAILED to TaskChain under this
 * class. showTaskUI skips the panel and reports UI_WITHOUT when the config flag is off and the
 * newcomer buffer has hasBuff set; hideTaskUI hides the panel.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.mtp.utils.Config
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigDailyTask : IAbsTask() {

    override fun execute() {
        super.execute()
        // On this true branch, execute itself reports nothing to TaskChain.
        if (ServiceCenter.getService(ISignTaskComponent::class.java).module.isFirstDoSign()) {
            ServiceCenter.getService(ISignTaskComponent::class.java).module.doSign()
        } else {
            TaskChain.done(FigDailyTask::class.java, AbsTaskState.EXECUTING_FAILED)
        }
    }

    override fun showTaskUI() {
        super.showTaskUI()
        // The flag defaults to false when the key is absent, so by default the buffer check below
        // runs.
        val showSignPanel = Config.getInstance(BaseApp.gContext).getBoolean("default_show_sign_lottery_panel", false)
        if (!showSignPanel) {
            val freeBufferInfo = ServiceCenter.getService(ISignTaskComponent::class.java).module.getNewcomerBuffer()
            // A null buffer info and a hasBuff of false both fall through to showing the panel.
            if (freeBufferInfo?.hasBuff == true) {
                //如果已经拥有buffer，则不展示
                TaskChain.done(FigDailyTask::class.java, AbsTaskState.UI_WITHOUT)
                return
            }
        }
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.showSignPanel()
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.hideSignPanel()
    }
}
