/*
 * Service that exposes one shared business module and UI. It binds the module when the service
 * starts and unbinds it when the service stops.
 */
package com.dallevex.fig.figbusiness.impl

import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.figbusiness.api.IFigBusinessModule
import com.dallevex.fig.figbusiness.api.IFigBusinessUI
import com.dallevex.oak.componentkit.service.AbsXService

class FigBusinessComponent : AbsXService(), IFigBusinessComponent {

    /**
     * These are held in the companion, so every instance of this service returns the same module
     * and UI objects.
     */
    companion object {
        val mFigBusinessModule = FigBusinessModule()
        val mFigBusinessUI = FigBusinessUI()
    }

    override fun getModule(): IFigBusinessModule = mFigBusinessModule

    override fun getUI(): IFigBusinessUI = mFigBusinessUI

    override fun onStart() {
        super.onStart()
        mFigBusinessModule.bind()
    }

    override fun onStop() {
        super.onStop()
        mFigBusinessModule.unBind()
    }
}
