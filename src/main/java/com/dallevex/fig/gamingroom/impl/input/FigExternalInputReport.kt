/*
 * Forwards Android key and motion events to the remote "control" channel as serialized protocol
 * packets, gated by integer levels read from the component callback's config. At the filter level,
 * a key is sent only if it is in neither of two sets: keycodes loaded lazily from the
 * "keycode_map.json" asset, or a fixed set of gamepad buttons. Motion events are sent with each
 * pointer's x and y. The asset set is filled asynchronously on a handler thread after the first
 * filtered key event, so until loading finishes, keys that belong in it are still forwarded.
 */
package com.dallevex.fig.gamingroom.impl.input

import android.view.KeyEvent
import android.view.MotionEvent

import com.duowan.CloudGame.AdrKeyEvent
import com.duowan.CloudGame.AdrMotionEvent
import com.duowan.CloudGame.MotionAxis
import com.duowan.HUYA.ProtocolPacket
import com.google.gson.Gson
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.input.keyboard.KeycodeMap
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

object FigExternalInputReport {
    const val TAG = "FigExternalInputReport"

    const val MOTION_LEVEL_OPEN = 1
    const val MOTION_LEVEL_CLOSE = 0

    const val KEY_LEVEL_OPEN_ALL = 2
    const val KEY_LEVEL_FILTER_COMMON = 1
    const val KEY_LEVEL_CLOSE = 0

    /**
     * Becomes true as soon as the load is posted, not when it finishes, so a true value does not
     * mean mKeyBoardSet is complete.
     */
    @JvmField
    val mInit = AtomicBoolean(false)
    @JvmField
    val XBOX_KEYCODE_ARRAY = setOf(
        KeyEvent.KEYCODE_BUTTON_A,
        KeyEvent.KEYCODE_BUTTON_B,
        KeyEvent.KEYCODE_BUTTON_X,
        KeyEvent.KEYCODE_BUTTON_Y,
        KeyEvent.KEYCODE_BUTTON_L1,
        KeyEvent.KEYCODE_BUTTON_R1,
        KeyEvent.KEYCODE_BUTTON_START,
        KeyEvent.KEYCODE_BUTTON_SELECT,
        KeyEvent.KEYCODE_BUTTON_THUMBL,
        KeyEvent.KEYCODE_BUTTON_THUMBR
    )
    /**
     * Synchronized because the handler thread writes to it while callers of reportKeyEvent may
     * read it from another thread.
     */
    @JvmField
    val mKeyBoardSet: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf<Int>())

    /**
     * Lines are joined with no separator. An IOException partway through returns whatever was read
     * before it, and an empty string if nothing was read.
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        val stringBuilder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(inputStream))
            var content = reader.readLine()
            while (content != null) {
                stringBuilder.append(content)
                content = reader.readLine()
            }
        } catch (e: IOException) {
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (ee: IOException) {
                }
            }
        }
        return stringBuilder.toString()
    }

    private fun init(){
        // getAndSet lets only one caller post the load, even if two threads both pass the
        // mInit.get() check in reportKeyEvent at the same time.
        if (!mInit.getAndSet(true)){
            FigThreadManager.getThreadHandler().post {
                val inputStream = FigLifecycleManager.mContext.assets.open("keycode_map.json")
                val json = getStringFromInputStream(inputStream)
                val keyCodeMaps = Gson().fromJson<Array<KeycodeMap>>(
                    json,
                    Array<KeycodeMap>::class.java
                )
                // Duplicate keycodes in the asset collapse to one set entry. Several unparsable
                // entries all become a single -1.
                for (key in keyCodeMaps){
                    // Unparsable keycodes are stored as -1
                    mKeyBoardSet.add(try {
                        key.localKeycode.toInt()
                    }catch (e : NumberFormatException){
                        -1
                    })
                }
            }

        }

    }

    /**
     * True if the keycode is in the loaded keyboard set or in the fixed gamepad set. Before
     * loading finishes, only the gamepad set can match.
     */
    private fun isCommonKeyEvent(keyCode: Int): Boolean {
        if (mKeyBoardSet.contains(keyCode)){
            return true
        }
        if (XBOX_KEYCODE_ARRAY.contains(keyCode)){
            return true
        }
        return false
    }


    private fun reportKeyEventInner(keyEvent: KeyEvent) {
        val adrKeyEvent = AdrKeyEvent()
        adrKeyEvent.keyCode = keyEvent.keyCode
        adrKeyEvent.action = keyEvent.action
        adrKeyEvent.scanCode = keyEvent.scanCode
        adrKeyEvent.metaState = keyEvent.metaState
        adrKeyEvent.flags = keyEvent.flags
        adrKeyEvent.deviceId = keyEvent.deviceId
        adrKeyEvent.sources = keyEvent.source
        // Every field copied above goes into the packet. Time and repeat information from the
        // KeyEvent are not carried over.
        val packet = ProtocolPacket(2100, adrKeyEvent.toByteArray())

        FigGamingRoomSocket.sendMsgPacket("control", packet.toByteArray())
        FigLogManager.debug(TAG, "reportKeyEventInner adrKeyEvent: $adrKeyEvent")
    }

    private fun reportMotionEventInner(motionEvent: MotionEvent) {
        val adrMotionEvent = AdrMotionEvent()
        adrMotionEvent.action = motionEvent.action
        adrMotionEvent.metaState = motionEvent.metaState
        adrMotionEvent.flags = motionEvent.flags
        adrMotionEvent.deviceId = motionEvent.deviceId
        adrMotionEvent.sources = motionEvent.source
        adrMotionEvent.motionValue = arrayListOf()
        // Only x and y per pointer are copied, in pointer-index order. A two-finger event gives
        // two MotionAxis entries, index 0 first. Other axes and historical samples are not sent.
        val count = motionEvent.pointerCount
        if (count > 0) {
            for (index in 0 until count) {
                val moveAxis = MotionAxis()
                moveAxis.x = motionEvent.getX(index)
                moveAxis.y = motionEvent.getY(index)
                adrMotionEvent.motionValue.add(moveAxis)
            }
        }
        val packet = ProtocolPacket(2101, adrMotionEvent.toByteArray())

        FigGamingRoomSocket.sendMsgPacket("control", packet.toByteArray())
        FigLogManager.debug(TAG, "reportMotionEventInner adrMotionEvent: $adrMotionEvent")
    }

    fun reportKeyEvent(event: KeyEvent) {
        // If mCallback is null, keyLevel is null and matches no branch, so nothing is sent. A
        // config value outside 0 to 2 is also dropped, with no log.
        val keyLevel = FigGamingRoomComponent.mCallback?.getIntConfig("external_keyevent_report", 0)
        if (keyLevel == KEY_LEVEL_CLOSE) {
            FigLogManager.debug(TAG, "reportKeyEvent KEY_LEVEL_CLOSE")
            return
        }
        if (keyLevel == KEY_LEVEL_FILTER_COMMON) {
            if (!mInit.get()) {
                init()
            }
            // Common keys are dropped at this level. For example, KEYCODE_BUTTON_A is never sent
            // at level 1 but is sent at level 2.
            if (!isCommonKeyEvent(event.keyCode)) {
                FigLogManager.debug(TAG, "reportKeyEvent KEY_LEVEL_FILTER_COMMON keyCode: ${event.keyCode}")
                reportKeyEventInner(event)
            }
        } else if (keyLevel == KEY_LEVEL_OPEN_ALL) {
            FigLogManager.debug(TAG, "reportKeyEvent KEY_LEVEL_OPEN_ALL keyCode: ${event.keyCode}")
            reportKeyEventInner(event)
        }
    }

    fun reportMotionEvent(event: MotionEvent) {
        // A null callback or any value other than 0 or 1 falls through both branches, so the event
        // is silently dropped.
        val motionLevel = FigGamingRoomComponent.mCallback?.getIntConfig("external_motionevent_report", 0)

        if (motionLevel == MOTION_LEVEL_CLOSE) {
            // The log text says KEY_LEVEL_CLOSE, but this branch is reached through
            // MOTION_LEVEL_CLOSE.
            FigLogManager.debug(TAG, "reportMotionEvent KEY_LEVEL_CLOSE")
            return
        } else if (motionLevel == MOTION_LEVEL_OPEN) {
            FigLogManager.debug(TAG, "reportMotionEvent MOTION_LEVEL_OPEN action: ${event.action}")
            reportMotionEventInner(event)
        }
    }

}
