/*
 * Keeps a map from Android input device ids to the pad ids the server assigns, and sends their
 * input over the "control" socket channel. A plug request (packet 1030) raises a per-device
 * attempt count. Its response either stores the mapping or, on failure, retries after one second
 * until three attempts have been made. An unplug request (1039) is sent by pad id, and its
 * response removes the mapping. If no physical pad is left after that, the default screen device
 * is plugged back in. Key and motion input is turned into GamePadEvent objects by the BPad, DPad
 * and Joystick helpers and sent as packet 1034, but only for devices that are mapped.
 */
package com.dallevex.fig.gamingroom.impl.gamepad

import android.util.SparseIntArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent

import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadPlugInReq
import com.duowan.CloudGame.GamePadRes
import com.duowan.CloudGame.GamePadUnPlugInReq
import com.duowan.HUYA.ProtocolPacket
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.startup.FigCloudGameStartUp
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.IconToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * function: 操作手柄
 */
object FigGamingRoomGamePad {

    const val TAG = "FigGamingRoomGamePad"

    /**
     * 手机屏幕作为输入设备时的备用 id
     */
    const val DEFAULT_DEVICE_ID = 99999999

    /**
     * DEFAULT_DEVICE_ID 的手柄名称
     */
    const val DEFAULT_DEVICE_NAME = "按键手柄"


    /**
     * Device map user id.
     */
    @JvmField
    val mDevice2UserArray = SparseIntArray()

    /**
     * Counts the plug requests sent per device id since its last success or unplug. SparseIntArray
     * returns 0 for a missing key, so the first request stores 1.
     */
    @JvmField
    val mPlugGamePadTimes = SparseIntArray()

    /**
     * Sends an unplug for every mapped pad id, then clears both maps at once without waiting for
     * replies. Replies that arrive later find no matching pad id and change nothing.
     */
    fun stop() {
        FigLogManager.info(TAG, "stop")
        for (index in 0 until mDevice2UserArray.size()) {
            unplugGamePad(mDevice2UserArray.valueAt(index))
        }
        mDevice2UserArray.clear()

        mPlugGamePadTimes.clear()
    }

    /**
     * Ignores the default screen device. For example, {99999999→1} gives false and {5→2} gives
     * true.
     */
    fun hasGamePadInputDevice(): Boolean {
        for (index in 0 until mDevice2UserArray.size()) {
            if (mDevice2UserArray.keyAt(index) != DEFAULT_DEVICE_ID) {
                return true
            }
        }

        return false
    }

    /**
     * Shows the gamepad icon toast centred at the top, offset downward by dp16. isError is passed
     * on inside the toast info.
     */
    private fun onPlugResult(content: String, isError: Boolean) {
        val context = FigLifecycleManager.mContext
        val info = IconToastInfo(
            content,
            R.drawable.fig_gamepad_selector,
            isError,
            Gravity.CENTER_HORIZONTAL or Gravity.TOP,
            0,
            context.resources.getDimensionPixelOffset(R.dimen.dp16)
        )
        ToastUtil.showWithStrategy(FigGamingRoomGamePadStrategy::class.java, info)
    }

    /**
     * Sends only while the device is unmapped. A device whose request is still waiting for a reply
     * is not mapped yet, so calling again sends another request and raises the count again.
     */
    fun plugGamePad(deviceId: Int) {
        if (!FigCloudGameStartUp.isSupportGamePadMode) {
            FigLogManager.error(TAG, "plugGamePad deviceId=$deviceId, notSupportGamePad")
            return
        }

        if (mDevice2UserArray.indexOfKey(deviceId) < 0) {
            FigLogManager.info(TAG, "plugGamePad deviceId=$deviceId")
            val wrapper = ProtocolPacket(
                1030,
                GamePadPlugInReq().apply { sn = deviceId }.toByteArray()
            )
            FigGamingRoomSocket.sendMsgPacket("control", wrapper.toByteArray())
            // For example, a missing key reads as 0 and becomes 1, and a third call stores 3.
            mPlugGamePadTimes.put(deviceId, mPlugGamePadTimes[deviceId] + 1)
        }
    }

    /**
     * Null or unparsable bytes produce no result, so nothing changes.
     */
    fun onPlugGamePadResponse(byteArray: ByteArray?) {
        val gamePadRes = byteArray?.run {
            FigGamingProtocolUtil.parseJceResponse(byteArray, GamePadRes::class.java)
        }

        FigLogManager.info(TAG, "onPlugGamePadResponse gamePadRes=$gamePadRes")

        if (gamePadRes != null) {
            if (gamePadRes.code == 0) {
                // 插入成功
                mDevice2UserArray.put(gamePadRes.sn, gamePadRes.id)
                // A success resets the retry count, so a later re-plug of the same device gets
                // three fresh attempts.
                mPlugGamePadTimes.delete(gamePadRes.sn)
                // Only a physical pad switches to peripherals mode 2, removes the default screen
                // pad, shows a toast and reports the event. Plugging the default pad in succeeds
                // silently.
                if (gamePadRes.sn != DEFAULT_DEVICE_ID) {
                    FigGamingRoomControlModule.switchToPeripheralsMode(2)
                    /**
                     * 插入成功且不是默认的按键手柄时，移除默认的按键手柄
                     */
                    unplugGamePadByDeviceId(DEFAULT_DEVICE_ID)
                    onPlugResult(FigLifecycleManager.mContext.resources.getString(R.string.gamepad_plug_success), false)

                    FigGamingRoomReport.onEvent("usr/click/bluetooth-handle/people")
                }
            } else {
                //插入失败的情况
                if (mPlugGamePadTimes[gamePadRes.sn] < 3) {
                    // Retries while the count is 1 or 2, so a device gets at most three requests.
                    // After the third failure, the count is 3 and an error toast is shown instead.
                    FigThreadManager.getThreadHandler().postDelayed({
                        plugGamePad(gamePadRes.sn)
                    }, 1000)
                } else {
                    onPlugResult(FigLifecycleManager.mContext.resources.getString(R.string.gamepad_plug_error), true)
                }
            }
        }
    }

    /**
     * Takes the server pad id, not the device id. The mapping stays in place until the unplug
     * response arrives.
     */
    private fun unplugGamePad(userId: Int) {
        FigLogManager.info(TAG, "unplugGamePad userId=$userId")
        val wrapper = ProtocolPacket(
            1039,
            GamePadUnPlugInReq(userId).toByteArray()
        )
        FigGamingRoomSocket.sendMsgPacket("control", wrapper.toByteArray())
    }

    /**
     * Clears the retry count even when the device is not mapped. This stops any pending retry from
     * counting on older attempts.
     */
    fun unplugGamePadByDeviceId(deviceId: Int) {
        mPlugGamePadTimes.delete(deviceId)
        val index = mDevice2UserArray.indexOfKey(deviceId)
        if (index >= 0) {
            FigLogManager.info(TAG, "unplugGamePadByDeviceId deviceId=$deviceId")
            val userId = mDevice2UserArray.valueAt(index)
            unplugGamePad(userId)
        }
    }

    /**
     * Finds the device by pad id. indexOfValue returns the first matching entry.
     */
    fun onUnplugGamePadResponse(byteArray: ByteArray?) {
        val cmdGamePadRes = if (byteArray != null)
            FigGamingProtocolUtil.parseJceResponse(byteArray, GamePadRes::class.java)
        else
            null

        FigLogManager.info(TAG, "onUnplugGamePadResponse response=$cmdGamePadRes")
        if (cmdGamePadRes != null && cmdGamePadRes.code == 0) {
            mDevice2UserArray.indexOfValue(cmdGamePadRes.id).takeIf { it >= 0 }?.let {
                val deviceId = mDevice2UserArray.keyAt(it)
                mDevice2UserArray.removeAt(it)
                /** 如果手柄是插入的默认按键手柄， 则不需要处理 ****/
                if (deviceId != DEFAULT_DEVICE_ID) {
                    // When the last physical pad goes away, the code leaves peripherals mode and
                    // plugs the default screen device back in, so screen controls keep working.
                    if (!hasGamePadInputDevice()) {
                        FigGamingRoomControlModule.exitPeripheralsMode()
                        plugGamePad(DEFAULT_DEVICE_ID)
                    }

                    onPlugResult(
                        FigLifecycleManager.mContext.resources.getString(R.string.gamepad_unplug_success),
                        true
                    )
                }
            }
        }
    }

    /**
     * Writes the pad id into the caller's event object before sending. Every send also resets the
     * processor's idle time.
     */
    private fun sendEvent(userId: Int, event: GamePadEvent) {
        event.pad_id = userId
        FigLogManager.debug(TAG, "sendEvent $event")
        val wrapper = ProtocolPacket(
            1034,
            event.toByteArray()
        )
        FigGamingRoomSocket.sendMsgPacket("control", wrapper.toByteArray())

        FigGamingRoomProcessor.resetIdleTime()
    }

    /**
     * Events from devices that are not mapped are dropped without any notice. By default, events
     * go to the screen device.
     */
    fun sendEventByDeviceId(event: GamePadEvent, deviceId: Int = DEFAULT_DEVICE_ID) {
        val index = mDevice2UserArray.indexOfKey(deviceId)
        if (index >= 0) {
            val userId = mDevice2UserArray.valueAt(index)
            sendEvent(userId, event)
        }
    }

    /**
     * Always returns true, so key events are reported as consumed even when they are not gamepad
     * buttons. onBPadEvent may return null, and then nothing is sent.
     */
    fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.isGamepadButton(keyCode)) {
            FigLogManager.debug(TAG, "onKeyEvent keyCode=$keyCode, action=${event.action}")
            val gamePadEvent = FigGamingRoomBPad.onBPadEvent(keyCode, event)
            gamePadEvent?.run { sendEventByDeviceId(this, event.deviceId) }
        }

        return true
    }

    /**
     * Both the DPad and the joystick parsers run on every event, so one motion event can send up
     * to two packets. The method always returns true.
     */
    fun onGenericMotionEvent(event: MotionEvent): Boolean {

        FigLogManager.debug(
            TAG,
            "onGenericMotionEvent action=${event.action}, axisx=${event.getAxisValue(MotionEvent.AXIS_X)}"
        )

        FigGamingRoomDPad.onDPadEvent(event)?.run { sendEventByDeviceId(this, event.deviceId) }
        (FigGamingRoomJoystickPad.onJoystickEvent(event))?.run { sendEventByDeviceId(this, event.deviceId) }

        return true
    }
}
