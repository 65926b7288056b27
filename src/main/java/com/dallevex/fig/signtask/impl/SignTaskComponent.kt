/*
 * Exposes one SignTaskModule and one SignTaskUI through the module and ui properties; both are
 * created once with the service, so every read returns the same two instances.
 */
package com.dallevex.fig.signtask.impl

import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.api.ISignTaskModule
import com.dallevex.fig.signtask.api.ISignTaskUI
import com.dallevex.oak.componentkit.service.AbsXService

class SignTaskComponent() : AbsXService(), ISignTaskComponent {

    private val singleTaskModule: SignTaskModule = SignTaskModule()
    private val singleTaskUI: SignTaskUI = SignTaskUI()

    override val module: ISignTaskModule
        get() = singleTaskModule

    override val ui: ISignTaskUI
        get() = singleTaskUI


}
