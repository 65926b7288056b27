/*
 * Shows a non-floating alert on the activity at the top of the lifecycle stack to say the
 * connection was lost; confirming it logs the click and exits the game through the gaming room UI.
 */
package com.dallevex.fig

import android.content.DialogInterface
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

fun showDisconnectDialog() {
    val builder = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
    builder.setTitle5(R.string.fig_discover_disconnect_title)
    builder.setMessage5(R.string.fig_discover_disconnect_desc)
    builder.setPositive4(R.string.fig_discover_confirm)
    builder.isFloating = false
    // Only the positive button has an effect here; any other value of which is ignored by this
    // listener.
    builder.setClickListener { dialog: DialogInterface?, which: Int ->
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FigLocalStreamLog.info("已断开连接 点击确定")
            FigGamingRoomComponent.gamingRoomUI.exitGame(true)
        }
    }
    builder.show4()
}
