/*
 * Serves the live room's module and UI objects, which are shared by every component instance.
 */
package com.dallevex.fig.livingroom.impl

import com.dallevex.fig.livingroom.api.IFigLivingRoomComponent
import com.dallevex.fig.livingroom.api.IFigLivingRoomModule
import com.dallevex.fig.livingroom.api.IFigLivingRoomUI
import com.dallevex.oak.componentkit.service.AbsXService

class FigLivingRoomComponent : AbsXService(),IFigLivingRoomComponent {

    companion object{
        /**
         * Both objects are built once, when the class initializes, so every getUI call and module
         * read returns the same objects.
         */
        val mFigLivingRoomModule = FigLivingRoomModule()
        val mFigLivingRoomUI = FigLivingRoomUI()
    }

    override fun getUI(): IFigLivingRoomUI = mFigLivingRoomUI

    override val module: IFigLivingRoomModule
        get() = mFigLivingRoomModule
}
