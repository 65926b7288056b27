/*
 * Shared stateless click handler that returns to the game through the gaming room module; a click
 * does nothing when no module is available.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.view.View

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent

internal object BackButtonClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FigGamingRoomComponent.getGamingRoomModule()?.back2Game()
    }
}
