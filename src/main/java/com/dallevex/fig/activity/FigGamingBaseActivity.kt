package com.dallevex.fig.activity

import android.content.Intent
import android.os.Bundle
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent

/**
 * Base of the app's screens that the cloud-game session runs beside. While such a screen waits
 * for the result of a screen it started (a picker, a settings page), the session's floating
 * window is held back: filterOnActivityResult says so. The results it gets go on to the gaming
 * room's UI, which acts on those of the screens started for it (the room or a game's detail page,
 * 9002, and its settings pages).
 */
open class FigGamingBaseActivity : FigBaseActivity() {

    private var mWaitingActivityResult = false

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // A negative request code asks for no result, so nothing comes back to wait for.
        mWaitingActivityResult = requestCode >= 0
        super.startActivityForResult(intent, requestCode, options)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mWaitingActivityResult = false
        super.onActivityResult(requestCode, resultCode, data)
        FigGamingRoomComponent.gamingRoomUI.onActivityResult(requestCode, resultCode, data)
    }

    open fun filterOnActivityResult(): Boolean = mWaitingActivityResult
}
