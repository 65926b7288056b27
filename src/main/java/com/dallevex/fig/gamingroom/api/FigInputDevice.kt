/*
 * Describes an input device by id, name and an integer type. The companion holds type codes 1 to
 * 3, which the constructor does not check.
 */
package com.dallevex.fig.gamingroom.api

class FigInputDevice(val id : Int, val name : String , val type : Int) {

    companion object {
        const val GAME_PAD = 1
        const val KEYBOARD = 2
        const val MOUSE = 3
    }

}
