/*
 * Holds one entry of keycode_map.json as parsed by Gson; both codes stay as text until
 * FigGamingRoomKeyboard converts them.
 */
package com.dallevex.fig.gamingroom.impl.input.keyboard

class KeycodeMap {
    var keyLabel: String = ""
    var localKeycode: String = ""
    var cloudKeycode: String = ""

    override fun toString(): String {
        return "KeycodeMap(keyLabel='$keyLabel', localKeycode='$localKeycode', cloudKeycode='$cloudKeycode')"
    }


}
