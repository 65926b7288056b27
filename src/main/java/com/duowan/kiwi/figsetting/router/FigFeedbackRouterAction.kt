/*
 * Handles the feedback router action by opening the feedback page from the application context
 * with request code 1001, ignoring the passed context and info.
 */
package com.duowan.kiwi.figsetting.router

import android.content.Context
import com.duowan.ark.app.BaseApp
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigFeedbackRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        KRouter.build("figsetting/feedback").navigate(BaseApp.gContext, 1001)
    }
}
