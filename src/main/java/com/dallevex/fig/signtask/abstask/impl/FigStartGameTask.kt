/*
 * A chain step that reports EXECUTING_SUCCESS on execute. In showTaskUI it reports SHOW_UI_DONE
 * and then hands the current login state to the gaming room UI through onLoginResult. hideTaskUI
 * adds nothing.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigStartGameTask : IAbsTask() {

    override fun execute() {
        super.execute()
        TaskChain.done(FigStartGameTask::class.java, AbsTaskState.EXECUTING_SUCCESS)
    }

    override fun showTaskUI() {
        super.showTaskUI()
        // This is reported before onLoginResult runs, so the chain sees the step as done first.
        TaskChain.done(FigStartGameTask::class.java, AbsTaskState.SHOW_UI_DONE)
        FigGamingRoomComponent.gamingRoomUI.onLoginResult(ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin)
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
    }
}
