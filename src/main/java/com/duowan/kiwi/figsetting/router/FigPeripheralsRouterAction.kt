/*
 * Handles the peripherals router action by opening the peripherals screen from the caller's
 * context; the action info is not read.
 */
package com.duowan.kiwi.figsetting.router

import android.content.Context
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigPeripheralsRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        KRouter.build("figsetting/peripherals").navigate(context)
    }
}
