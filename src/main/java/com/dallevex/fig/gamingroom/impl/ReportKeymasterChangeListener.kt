/*
 * Reacts to keymaster group edits: each callback writes its own reason to the log under the
 * FigGamingRoomControlModule tag, then reports the same usr/click/keymaster/people event.
 */
package com.dallevex.fig.gamingroom.impl

import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.log.FigLogManager

class ReportKeymasterChangeListener :
    FigGamingRoomControlModule.OnEffectiveTypeControlListener {
    override fun onSizeChange() {
        FigLogManager.info(
            "FigGamingRoomControlModule",
            "组合键发生编辑 reason：preGroupList.size != currentGroupList.size"
        )
        FigGamingRoomReport.onEvent("usr/click/keymaster/people")
    }

    /**
     * Reports exactly as onSizeChange does, so the two cases differ only in the log.
     */
    override fun onControlChange() {
        FigLogManager.info(
            "FigGamingRoomControlModule",
            "组合键发生编辑 reason：preGroupList != currentGroupList"
        )
        FigGamingRoomReport.onEvent("usr/click/keymaster/people")
    }
}
