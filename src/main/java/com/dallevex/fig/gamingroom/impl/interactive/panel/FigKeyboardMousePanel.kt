/*
 * Control panel that only overrides the config type, returning 1 where FigGamePadPanel returns 2.
 */
package com.dallevex.fig.gamingroom.impl.interactive.panel

class FigKeyboardMousePanel() : FigControlPanel() {

    override fun getControlsConfigType(): Int {
        return 1
    }
}
