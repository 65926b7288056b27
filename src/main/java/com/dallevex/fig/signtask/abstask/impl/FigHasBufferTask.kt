/*
 * A chain step that makes sure the newcomer buffer has been requested. execute reports UI_WITHOUT
 * at once when buffer info is already present or the user is not logged in. Only a logged-in user
 * with no buffer info triggers bufferRequest, and in that case this class reports nothing itself.
 * showTaskUI adds nothing to the base class, and hideTaskUI only logs the current buffer info.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigHasBufferTask : IAbsTask() {
    private val TAG = "FigHasBufferTask"

    override fun execute() {
        super.execute()
        val buffInfo = ServiceCenter.getService(ISignTaskComponent::class.java).module.getNewcomerBuffer()
        // Any non-null info counts as already requested, even when hasBuff is false.
        if (buffInfo != null) {
            KLog.info(TAG, "已经请求过新人buffer $buffInfo")
            TaskChain.done(FigHasBufferTask::class.java, AbsTaskState.UI_WITHOUT)
        } else {
            KLog.info(TAG, "请求新人buffer")
            if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
                ServiceCenter.getService(ISignTaskComponent::class.java).module.bufferRequest()
            } else {
                TaskChain.done(FigHasBufferTask::class.java, AbsTaskState.UI_WITHOUT)
            }
        }
    }

    override fun showTaskUI() {
        super.showTaskUI()
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        KLog.info(TAG, "新人buffer请求成功 ${ServiceCenter.getService(ISignTaskComponent::class.java).module.getNewcomerBuffer()}")
    }

    override fun showUIInFragmentActivity(): Boolean {
        return super.showUIInFragmentActivity()
    }
}
