/*
 * Runs the teenager verification action against the activity on top of the app stack, not the
 * passed context. When that activity is live, a logged-out user is sent to the login page;
 * otherwise verification starts.
 */
package com.duowan.kiwi.figsetting.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigTeenagerVerifiedRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo?) {
        val activity = BaseApp.gStack.peek()
        // If the stack top is missing, is not an Activity, or is finishing, the action does
        // nothing.
        if (activity is Activity && !activity.isFinishing) {
            if (!ServiceCenter.getService(ILoginComponent::class.java).getLoginModule().isLogin) {
                KRouter.build("login/newLoginPage").navigate(activity)
            } else {
                FigTeenagerVerifiedManager.startVerify(activity, true)
            }
        }
    }
}
