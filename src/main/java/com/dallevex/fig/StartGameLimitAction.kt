/*
 * Shows a dialog that cannot be cancelled on the top activity, saying another device is
 * connecting. Its only button is positive, and pressing it exits the game room. Because the object
 * is a function type, callers run it by invoking it.
 */
package com.dallevex.fig

import android.content.DialogInterface
import com.dallevex.fig.cgdiscovery.R
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * @FileName:
 *          StartGameLimitAction
 */
internal object StartGameLimitAction : () -> Unit {


    private fun show() {
        val builder = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
        builder.setTitle(R.string.other_device_connecting_title)
        builder.setMessage(R.string.other_device_connecting_desc)
        builder.setPositive(R.string.fig_gaming_desc_ok)
        builder.setCancelable(false)
        builder.setClickListener { dialogInterface, i ->
            if (i == DialogInterface.BUTTON_POSITIVE) {
                FigGamingRoomComponent.gamingRoomUI.exitGame(true)
            }
        }
        builder.show()
    }

    /**
     * Each invocation builds and shows a new dialog.
     */
    override fun invoke() {
        show()
    }
}
