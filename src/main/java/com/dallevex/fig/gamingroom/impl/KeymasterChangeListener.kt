/*
 * Reacts to edits of key combinations by writing an info log and sending the
 * usr/click/keymaster/people report event, whether the group list changed or only its size did.
 */
package com.dallevex.fig.gamingroom.impl

import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.log.FigLogManager

class KeymasterChangeListener : FigGamingRoomControlModule.OnEffectiveTypeControlListener {

    //组合键发生编辑 { reason：preGroupList != currentGroupList }
    override fun onControlChange() {
        FigLogManager.info(
            "FigGamingRoomControlModule",
            "组合键发生编辑 reason：preGroupList != currentGroupList"
        )
        // onSizeChange sends this same event, so the report does not tell the two edit reasons
        // apart; only the log text differs.
        FigGamingRoomReport.onEvent("usr/click/keymaster/people")
    }

    //组合键发生编辑 { reason：preGroupList.size != currentGroupList.size }
    override fun onSizeChange() {
        FigLogManager.info(
            "FigGamingRoomControlModule",
            "组合键发生编辑 reason：preGroupList.size != currentGroupList.size"
        )
        FigGamingRoomReport.onEvent("usr/click/keymaster/people")
    }
}
