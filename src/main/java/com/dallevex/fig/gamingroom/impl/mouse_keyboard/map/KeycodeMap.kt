/*
 * Holds one key's label together with its local and cloud keycode strings, all empty until
 * assigned.
 */
package com.dallevex.fig.gamingroom.impl.mouse_keyboard.map

class KeycodeMap {

    var keyLabel = ""
    var localKeycode = ""
    var cloudKeycode = ""

    override fun toString(): String {
        return "KeycodeMap(keyLabel='$keyLabel', localKeycode='$localKeycode', cloudKeycode='$cloudKeycode')"
    }


}
