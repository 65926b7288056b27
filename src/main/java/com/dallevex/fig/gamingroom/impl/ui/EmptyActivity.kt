package com.dallevex.fig.gamingroom.impl.ui

import android.app.Activity
import android.os.Bundle

/**
 * Started by FigGamingRoomLauncher.returnToApp to bring the app's task to the front: it finishes
 * at once, leaving the app's own screen on top.
 */
class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
