/*
 * Forwards Android key presses by translating local key codes through a table read from the asset
 * keycode_map.json. init parses the file once on the handler from FigThreadManager. It fills mMap
 * (local code to cloud code) and mNameMap (cloud code to display label); each map is guarded by
 * synchronizing on itself. onKeyEvent triggers init on first use, then looks up the cloud code. It
 * passes that code, the down/up state and the lock-key flags to FigKeyboardControlSender.
 */
package com.dallevex.fig.gamingroom.impl.input.keyboard

import com.google.gson.Gson
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

object FigGamingRoomKeyboard {

    const val TAG = "FigGamingRoomKeyboard"

    @JvmField
    val mKeyEvent = KeyEvent()

    /**
     * Codes that fail to parse are stored as -1; a duplicate local code keeps the last entry read.
     */
    @JvmField
    val mMap = hashMapOf<Int, Int>()
    @JvmField
    val mNameMap = hashMapOf<Int,String>()
    /**
     * Set by the first init call before parsing starts, so later calls post nothing.
     */
    @JvmField
    val mInit = AtomicBoolean(false)


    /**
     * Concatenates lines with no separators, since readLine drops terminators; an IOException ends
     * reading and returns what was read so far. Closing the reader also closes the given stream.
     */
    private fun getStringFromInputStream(inputStream:InputStream):String {
        val sb = StringBuilder()
        var reader:BufferedReader?=null
        try {
            reader = BufferedReader(InputStreamReader(inputStream))
            var line:String? = null
            while (reader.readLine().also {
                    line = it
                } != null)sb.append(line)
        }catch (e:IOException){

        }finally {
            try {
                reader?.close()
            }catch (e:IOException){
            }
        }
        return sb.toString()
    }

    /**
     * 获取按键显示名字
     * @param keyCode 按键码
     */
    fun getKeyDisplay(keyCode:Int):String? {
        // Keyed by cloud code, so callers pass the translated code; null when no label is stored.
        return synchronized(mNameMap) { mNameMap[keyCode] }
    }

    fun init() {
        if (!mInit.getAndSet(true)) {
            FigThreadManager.getThreadHandler().post {
                //读取配置
                val inputStream: InputStream = FigLifecycleManager.mContext.assets.open("keycode_map.json")
                val keyMapJson = getStringFromInputStream(inputStream)
                val maps: Array<KeycodeMap> = Gson().fromJson(keyMapJson, Array<KeycodeMap>::class.java)
                //解析
                for (map in maps) {
                    var localKeycode = -1
                    try {
                        localKeycode = map.localKeycode.toInt()
                    }catch (e:NumberFormatException){

                    }
                    var cloudKeycode = -1
                    try {
                        // Drops the first two characters and parses the rest as hex, e.g. "0x1E"
                        // gives 30.
                        cloudKeycode = map.cloudKeycode.substring(2).toInt(16)
                    }catch (e:NumberFormatException){

                    }
                    synchronized(mMap) { mMap[localKeycode] = cloudKeycode }
                }

                for (map in maps) {
                    var cloudKeycode = -1
                    try {
                        cloudKeycode = map.cloudKeycode.substring(2).toInt(16)
                    }catch (e:NumberFormatException){

                    }
                    // Duplicate cloud codes keep the label of the last entry.
                    synchronized(mNameMap) { mNameMap[cloudKeycode] = map.keyLabel }
                }
                FigLogManager.debug(TAG,"mMap parse result:$mMap")
                FigLogManager.debug(TAG,"mNameMap parse result:$mNameMap")
            }
        }

    }

    fun onKeyEvent(keyCode: Int, event: android.view.KeyEvent): Boolean {
        FigLogManager.info("${TAG}","onKeyEvent keyCode:$keyCode")
        // Before init, the first key only starts loading and is reported as handled without being
        // sent.
        if (!mInit.get()) {
            init()
            return true
        }

        // Unmapped keys return false, reporting the key as unhandled.
        val cloudKeyCode = synchronized(mMap) { mMap[keyCode] } ?: return false

        // Any action other than ACTION_DOWN, including ACTION_UP, is sent as a release.
        FigKeyboardControlSender.sendEventByAction(mKeyEvent,cloudKeyCode,event.action == android.view.KeyEvent.ACTION_DOWN,event.isCapsLockOn(),event.isNumLockOn())

        return true
    }

}
