/*
 * Callback pair for status-bar colour changes; both game list pages implement it with empty
 * bodies.
 */
package com.dallevex.fig.home.game

interface ILightThemeStatusBarColorListener {

    fun onColorChange(whiteColor: Boolean)

    fun resetColor()
}
