/*
 * A chain step whose execute reports rate type 16 through the sign module and whose UI methods
 * show or hide the newcomer buffer panel. It never calls TaskChain itself.
 */
package com.dallevex.fig.signtask.abstask.impl

import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigNewcomerBufferTask : IAbsTask() {

    override fun execute() {
        super.execute()
        ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(16)
    }

    override fun showTaskUI() {
        super.showTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.showNewcomerBufferPanel()
    }

    override fun hideTaskUI() {
        super.hideTaskUI()
        ServiceCenter.getService(ISignTaskComponent::class.java).ui.hideNewcomerBufferPanel()
    }
}
