/*
 * Handles the special-subject route. It reads a module id and title from RouterActionInfo, using
 * key names held by a SpecialSubject object, and forwards them to figsubject/specialsubject. Only
 * a positive id leads to navigation.
 */
package com.dallevex.fig.home.router

import android.content.Context

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.KRouter
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigSpecialSubjectRouterAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        val subject = SpecialSubject()
        val module_id = info.getInt(subject.module_id)
        // Any id of zero or below, such as 0 or -3, only logs a parameter-error message through
        // KLog and opens nothing.
        if (module_id <= 0) {
            KLog.info("FigSpecialSubjectRouterAction", "跳转专题页参数异常")
            return
        }
        // The title is read only after the id check and is passed on without validation.
        val module_title = info.getString(subject.module_title)
        val builder = KRouter.build("figsubject/specialsubject")
        builder.putInt("module_id", module_id)
        builder.putString("module_title", module_title)
        // Uses BaseApp.gContext and passes 1001 as the second argument, so the incoming context is
        // ignored.
        builder.navigate(BaseApp.gContext, 1001)

    }
}
