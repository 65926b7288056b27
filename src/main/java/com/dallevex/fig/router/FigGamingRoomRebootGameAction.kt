/*
 * Reboots the running game when the router fires this action. It first checks that the params are
 * present and that a live top activity exists. Mobile games get a toast and stop there. Otherwise
 * the settings panel is closed, the gaming room UI reboots the game on that activity, and two
 * report events are sent.
 */
package com.dallevex.fig.router

import android.app.Activity
import android.content.Context
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.draviria.krouter.IRouterAction
import com.draviria.krouter.RouterActionInfo
import com.draviria.krouter.annotation.RouterAction

@RouterAction
class FigGamingRoomRebootGameAction : IRouterAction {
    override fun doAction(context: Context?, info: RouterActionInfo) {
        // The params string is only checked for null or empty here; its value is not passed to the
        // reboot call.
        val game_id = info.params
        if (game_id.isNullOrEmpty()) {
            KLog.info("FigGamingRoomRebootGameAction", "重启游戏参数异常")
            return
        }

        val act = BaseApp.gStack.topActivity
        // If there is no top activity, or it is finishing, the action ends silently with no log or
        // toast.
        if (act is Activity && !act.isFinishing) {
            // This check runs before the panel is hidden, so for mobile games the panel stays open
            // and nothing is reported.
            if (GameConnectManager.isMobile()) {
                // 手游不支持重启直接提示
                ToastUtil.showLongToast("手游不支持重启")
                return
            }

            // 如果打开菜单，就将菜单关闭
            FigConfigTransfer.hideSettingPanel()
            // 重启游戏
            FigGamingRoomComponent.gamingRoomUI.rebootGame(act)
            // 上报
            FigGamingRoomReport.actionReboot()
            // The event is reported under the "help" group with the "restart_game" option, and
            // both middle fields are left blank.
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "help",
                "",
                "",
                "restart_game"
            )
        }
    }
}
