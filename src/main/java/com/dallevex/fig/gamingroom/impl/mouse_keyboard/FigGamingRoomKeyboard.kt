/*
 * Maps Android key codes to cloud key codes from a JSON table in the app's assets and sends key
 * presses through FigKeyboardControlSender. init parses the table once, on the FigThreadManager
 * handler thread, into mMap (local to cloud code) and mNameMap (cloud code to display label).
 * onKeyEvent starts init on its first call and consumes that event. Until parsing finishes,
 * lookups miss and return false. Both maps are locked on themselves because the handler thread
 * writes them while callers read them.
 */
package com.dallevex.fig.gamingroom.impl.mouse_keyboard

import com.google.gson.Gson
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.mouse_keyboard.map.KeycodeMap
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object FigGamingRoomKeyboard {
    private var TAG = "FigGamingRoomKeyboard"

    /**
     * A single KeyEvent instance is reused for every send.
     */
    private val mKeyEvent = KeyEvent()
    private val mMap = HashMap<Int, Int>()
    private val mInit = AtomicBoolean(false)

    private val mNameMap = HashMap<Int, String>()

    /**
     * Lines are joined with no separator. An IOException stops reading quietly and returns the
     * text gathered so far.
     */
    private fun getStringFromInputStream(a_is : InputStream): String {
        val s = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(a_is))
            reader.forEachLine {
                s.append(it)
            }
        } catch (e : IOException) {
        } finally{
            if (reader != null) {
                try {
                    reader.close()
                } catch (e : IOException) {
                }
            }
        }
        return s.toString()
    }

    /**
     * 表驱动：读取输入流，然后将其转化成KeyMap数组；
     * 遍历KeyMap数组，存入mMap；以便keycode的查询
     *
     */
    fun init() {
        // getAndSet lets only the first caller post the parse; later calls do nothing.
        if (!mInit.getAndSet(true)) {
            FigThreadManager.getThreadHandler().post {
                val inputStream : InputStream = FigLifecycleManager.mContext.assets.open("keycode_map.json")
                // 表驱动init
                val content = getStringFromInputStream(inputStream)
                val map = Gson().fromJson(content, Array<KeycodeMap>::class.java)

                map.forEach {
                    var localKeycode = -1
                    try {
                        // An unparsable local code becomes -1, so all such entries share key -1
                        // and the last one wins.
                        localKeycode = it.localKeycode.toInt()
                    } catch (e : NumberFormatException) {
                    }
                    var cloudKeycode = -1
                    try {
                        // Drops the first two characters and parses the rest as hexadecimal; for
                        // example, "0x1B" gives 27. A parse failure leaves -1.
                        cloudKeycode = it.cloudKeycode.substring(2).toInt(16)
                    } catch (e : NumberFormatException) {
                    }
                    // Duplicate local codes are overwritten by later entries.
                    synchronized(mMap) { mMap[localKeycode] = cloudKeycode }
                }

                /*
                 * key是 云端keycode
                 * value是 该按键的显示名称
                 */
                // 表驱动 keyDisplay
                map.forEach {
                    var cloudKeycode = -1
                    try {
                        cloudKeycode = it.cloudKeycode.substring(2).toInt(16)
                    } catch (e : NumberFormatException) {
                    }
                    // Duplicate cloud codes keep the last entry's label.
                    synchronized(mNameMap) { mNameMap[cloudKeycode] = it.keyLabel }
                }
                FigLogManager.debug(TAG, "mMap parse result:$mMap")
                FigLogManager.debug(TAG, "mNameMap parse result:$mNameMap")
            }
        }
    }

    /**
     * 根据keycode（常量），查找mMap中对应的云游keycode，然后发送给远端；
     * 若未初始化，先初始化并直接返回 true；
     */
    fun onKeyEvent(keyCode: Int, event: android.view.KeyEvent): Boolean {
        // The first call only starts loading and reports the key as handled without sending it.
        if (!mInit.get()) {
            init()
            return true
        }

        // 表驱动处理
        synchronized(mMap) { mMap[keyCode] }?.let {
            // True means the key is pressed.
            FigKeyboardControlSender.sendEventByAction(mKeyEvent, it,
                event.action == android.view.KeyEvent.ACTION_DOWN,
                event.isCapsLockOn,
                event.isNumLockOn)
            return true
        }
        return false
    }

    /**
     * @param keyCode 云端keycode
     */
    fun getKeyDisplay(keyCode: Int) : String? {
        // Returns null for unknown codes or before parsing has finished.
        return synchronized(mNameMap) { mNameMap[keyCode] }
    }

}
