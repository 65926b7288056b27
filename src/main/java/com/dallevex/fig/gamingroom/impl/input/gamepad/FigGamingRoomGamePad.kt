/*
 * Connects local Android gamepad input to the remote game's control socket. It registers each
 * input device with a plug request and keeps a map from device id to the server-assigned pad id,
 * filled from plug responses. D-pad, joystick and button events are then sent under that pad id. A
 * reserved default device id takes part like any other device, except for mode changes: plugging a
 * real pad unplugs the default one and switches to peripherals mode. Unplugging the last real pad
 * exits that mode and plugs the default again. Failed plug responses are retried after a delay,
 * limited by a per-device send counter.
 */
package com.dallevex.fig.gamingroom.impl.input.gamepad

import android.util.SparseIntArray
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent

import com.duowan.CloudGame.GamePadEvent
import com.duowan.CloudGame.GamePadPlugInReq
import com.duowan.CloudGame.GamePadRes
import com.duowan.CloudGame.GamePadUnPlugInReq
import com.duowan.HUYA.ProtocolPacket
import com.dallevex.fig.gamingroom.FigThreadManager
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.socket.FigGamingRoomSocket
import com.dallevex.fig.gamingroom.impl.speedup.InputLimitManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.impl.utils.IconToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.HashMap

object FigGamingRoomGamePad {

    const val TAG = "FigGamingRoomGamePad"

    /**
     * Written only by onKeyEvent on THUMBL down/up. It is passed to the joystick handler, and
     * while true it copies current left-stick values into button inputs with btn 11.
     */
    private var mIsLeftStickKeyDown = false // 左摇杆是否为按下

    private var mIsRightStickKeyDown = false // 右摇杆是否为按下

    /**
     * Key reserved in mDevice2UserArray for the default pad. It is the fallback of
     * sendEventByDeviceId and is ignored by hasGamePadInputDevice.
     */
    const val DEFAULT_DEVICE_ID = 99999999

    const val DEFAULT_DEVICE_NAME = "按键手柄"

    /**
     * When InputLimitManager rejects the event, it is dropped before pad_id is set. Otherwise the
     * event object is changed in place to carry the server pad id, sent as packet 1034 on the
     * control channel, and the processor's idle time is reset.
     */
    private fun sendEvent(userId: Int, event: GamePadEvent) {
        if (!InputLimitManager.getInstance().filterGamePad(event)) {
            FigLogManager.info(TAG, "not sendGamePadEvent $event")
            return
        }
        event.pad_id = userId
        FigLogManager.info(TAG, "sendGamePadEvent $event")
        FigGamingRoomSocket.sendMsgPacket(
                "control",
                ProtocolPacket(1034, event.toByteArray()).toByteArray()
        )
        FigGamingRoomProcessor.resetIdleTime()
    }

    /**
     * Keyed by server pad id, not device id. The local mapping is removed only when
     * onUnplugGamePadResponse handles the reply.
     */
    private fun unplugGamePad(userId: Int) {
        FigLogManager.info(TAG, "unplugGamePad userId=$userId")
        val unplugReq = GamePadUnPlugInReq(userId)
        val rqPacket = ProtocolPacket(1039, unplugReq.toByteArray())
        FigGamingRoomSocket.sendMsgPacket(
                "control",
                rqPacket.toByteArray()
        )
    }

    /**
     * Android device id (the plug request sn) to server pad id, written only on a successful plug
     * response.
     */
    private val mDevice2UserArray = SparseIntArray()
    /**
     * Plug requests sent per device id. SparseIntArray.get returns 0 for a missing key, so the
     * first send stores 1. The entry is cleared on success, on unplug and in stop.
     */
    private val mPlugGamePadTimes = SparseIntArray()

    /**
     * Example: {99999999→0} gives false; {99999999→0, 5→1} gives true because key 5 is not the
     * default id.
     */
    fun hasGamePadInputDevice(): Boolean {
        // 因为存在“默认设备”的id
        val startId = DEFAULT_DEVICE_ID
        var size = mDevice2UserArray.size()
        if (size > 0) {
            for (i in 0 until size) {
                if (mDevice2UserArray.keyAt(i) != startId) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The D-pad and joystick handlers run independently, so one MotionEvent can produce two sends.
     * Both use event.deviceId and are dropped if that device is not mapped. Returns true for every
     * event passed in.
     */
    fun onGenericMotionEvent(event: MotionEvent): Boolean {
        FigLogManager.debug(
                TAG,
                "onGenericMotionEvent action=${event.action}, axisx=${event.getAxisValue(MotionEvent.AXIS_X)}"
        )
        val dPadEvent = FigGamingRoomDPad.onDPadEvent(event)
        if (dPadEvent != null) {
            FigLogManager.info(TAG, "cyj*** onDPadEvent")
            sendEventByDeviceId(dPadEvent, event.deviceId)
        }

        val joyStickEvent =
                FigGamingRoomJoystickPad.onJoystickEvent(event, mIsLeftStickKeyDown, mIsRightStickKeyDown)
        if (joyStickEvent != null) {
            FigLogManager.info(
                    TAG,
                    "cyj*** onJoystickEvent gamePadPress:" + joyStickEvent.inputs.first().press
            )
            sendEventByDeviceId(joyStickEvent, event.deviceId)
        }
        return true
    }

    /**
     * Non-gamepad keys send nothing but still return true.
     */
    fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.isGamepadButton(keyCode)) {
            FigLogManager.debug(TAG, "onKeyEvent keyCode=$keyCode, action=${event.action}")

            // 区分按下还是松开
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL) {
                    mIsLeftStickKeyDown = true
                }
                if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBR) {
                    mIsRightStickKeyDown = true
                }
            } else if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBL) {
                    mIsLeftStickKeyDown = false
                }
                if (keyCode == KeyEvent.KEYCODE_BUTTON_THUMBR) {
                    mIsRightStickKeyDown = false
                }
            }


            // Runs after the flags are updated, so a THUMBL down event already carries left-stick
            // values, and its up event does not.
            val keyPadEvent = FigGamingRoomBPad.onBPadEvent(keyCode, event)
            if (keyPadEvent != null) {

                // 判断若左摇杆是按下的，则需要传入左摇杆的数据
                if (mIsLeftStickKeyDown) {
                    // Only the first input with btn 11 is filled; if there is none, the event is
                    // sent unchanged.
                    keyPadEvent.inputs.indexOfFirst { it.btn == 11 }.takeIf { it != -1 }?.let {
                        keyPadEvent.inputs[it].v1 = FigGamingRoomJoystickPad.getLeftStickV1()
                        keyPadEvent.inputs[it].v2 = FigGamingRoomJoystickPad.getLeftStickV2()
                    }
                }
                if (mIsRightStickKeyDown) {
                    keyPadEvent.inputs.indexOfFirst { it.btn == 12 }.takeIf { it != -1 }?.let {
                        keyPadEvent.inputs[it].v1 = FigGamingRoomJoystickPad.getRightStickV1()
                        keyPadEvent.inputs[it].v2 = FigGamingRoomJoystickPad.getRightStickV2()
                    }
                }

                sendEventByDeviceId(keyPadEvent, event.deviceId)
            }
        }


        return true
    }

    /**
     * Null bytes or an unparseable response are only logged. With code 0 the device is mapped and
     * its counter cleared. Any other code re-plugs after 1000 ms while the counter is below 3:
     * counts 1 and 2 retry, and after the third send fails the error toast is shown.
     */
    fun onPlugGamePadResponse(packetBytes: ByteArray?) {
        val gamePadRes = packetBytes?.let {
            FigGamingProtocolUtil.parseJceResponse(packetBytes, GamePadRes::class.java)
        }
        FigLogManager.info(TAG, "onPlugGamePadResponse gamePadRes=" + gamePadRes)
        if (gamePadRes != null) {
            if (gamePadRes.code == 0) {
                mDevice2UserArray.put(gamePadRes.sn.toInt(), gamePadRes.id.toInt())
                mPlugGamePadTimes.delete(gamePadRes.sn)
                // 因为存在“默认设备”的id
                val startId = DEFAULT_DEVICE_ID
                // 如果不是“默认设备”，需要处理一些状态
                if (gamePadRes.sn != startId) {
                    // 切换到“外设模式”
                    FigControlConfigManager.switchToPeripheralsMode(2)
                    // Sends the unplug request for the default pad's id. Its mapping stays until
                    // the unplug response, which removes it without a toast or mode change.
                    unplugGamePadByDeviceId(startId)
                    onPlugResult(FigLifecycleManager.mContext.resources.getString(R.string.gamepad_plug_success), false)
                    FigGamingRoomReport.onEvent("usr/click/bluetooth-handle/people")
                }
            } else {
                if (mPlugGamePadTimes.get(gamePadRes.sn.toInt()) < 3) {
                    // The retry uses plugGamePad(Int), so the resent request carries only sn,
                    // without the device details.
                    FigThreadManager.getThreadHandler().postDelayed(
                            {
                                plugGamePad(gamePadRes.sn.toInt())
                            },
                            1000
                    )
                } else {
                    onPlugResult(FigLifecycleManager.mContext.resources.getString(R.string.gamepad_plug_error), true)
                }

            }
        }
    }

    /**
     * The unplug flag is passed into IconToastInfo, and the toast is shown through
     * FigGamingRoomGamePadStrategy with top-centre gravity.
     */
    private fun onPlugResult(toast: String, unplug: Boolean) {
        var result = IconToastInfo(
                toast,
                R.drawable.fig_gamepad_selector,
                unplug,
                Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                0,
                FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp16)
        )
        ToastUtil.showWithStrategy(FigGamingRoomGamePadStrategy::class.java, result)
    }

    /**
     * Finds the mapping by pad id value, taking the first match. Example: with {99999999→0, 5→1},
     * a response with id 1 removes key 5. No real pad is left, so peripherals mode is exited and
     * the default device is plugged again.
     */
    fun onUnplugGamePadResponse(packetBytes: ByteArray?) {
        val response = packetBytes?.let {
            FigGamingProtocolUtil.parseJceResponse(packetBytes, GamePadRes::class.java)
        }
        FigLogManager.info(TAG, "onUnplugGamePadResponse response=" + response)
        if (response != null) {
            if (response.code == 0) {
                // Holds an index into the array, not a device id. keyAt then recovers the device
                // id.
                val deviceId = mDevice2UserArray.indexOfValue(response.id.toInt())
                if (deviceId >= 0) {
                    val sn = mDevice2UserArray.keyAt(deviceId)
                    mDevice2UserArray.removeAt(deviceId)

                    // 因为存在“默认设备”的id
                    val startId = DEFAULT_DEVICE_ID
                    // 如果不是“默认设备”，需要处理一些状态
                    if (sn != startId) {
                        // Checked after removeAt, so the pad that was just removed no longer
                        // counts.
                        if (!hasGamePadInputDevice()) {
                            // 退出“外设模式”
                            FigControlConfigManager.exitPeripheralsMode()
                            // 插入“默认设备”
                            plugGamePad(startId)
                        }
                        onPlugResult(FigLifecycleManager.mContext.resources.getString(R.string.gamepad_unplug_success), true)
                    }
                }
            }
        }
    }

    /**
     * Skipped only when the device is already mapped. Repeated calls before a response arrive send
     * again and raise the counter, which shortens the retry budget.
     */
    fun plugGamePad(inputDevice: InputDevice) {
        if (GameConnectManager.isSupportGamePadMode()) {
            if (mDevice2UserArray.indexOfKey(inputDevice.id) < 0) {
                FigLogManager.info(TAG, "plugGamePad deviceId=${inputDevice.id}")
                val details: MutableMap<String, String> = HashMap()
                details["name"] = inputDevice.name
                details["sources"] = inputDevice.sources.toString()
                details["descriptor"] = inputDevice.descriptor
                details["keyboardType"] = inputDevice.keyboardType.toString()
                details["productId"] = inputDevice.productId.toString()
                details["vendorId"] = inputDevice.vendorId.toString()

                val plugGamePadReq = GamePadPlugInReq()
                plugGamePadReq.sn = inputDevice.id
                // The details map and padType are set only here; the Int overload sends sn alone.
                plugGamePadReq.padType = 5
                plugGamePadReq.detials = details
                val rqPacket = ProtocolPacket(1030, plugGamePadReq.toByteArray())
                FigGamingRoomSocket.sendMsgPacket(
                        "control",
                        rqPacket.toByteArray()
                )
                mPlugGamePadTimes.put(inputDevice.id, mPlugGamePadTimes.get(inputDevice.id) + 1)
            }

        } else {
            FigLogManager.error(TAG, "plugGamePad deviceId=${inputDevice.id}, notSupportGamePad")
        }
    }

    /**
     * Used for retries and for the default device, whose id matches no real InputDevice.
     */
    fun plugGamePad(deviceId: Int) {
        if (GameConnectManager.isSupportGamePadMode()) {
            if (mDevice2UserArray.indexOfKey(deviceId) < 0) {
                FigLogManager.info(TAG, "plugGamePad deviceId=$deviceId")
                val plugGamePadReq = GamePadPlugInReq()
                plugGamePadReq.sn = deviceId
                val rqPacket = ProtocolPacket(1030, plugGamePadReq.toByteArray())
                FigGamingRoomSocket.sendMsgPacket(
                        "control",
                        rqPacket.toByteArray()
                )
                mPlugGamePadTimes.put(deviceId, mPlugGamePadTimes.get(deviceId) + 1)
            }
        } else {
            FigLogManager.error(TAG, "plugGamePad deviceId=$deviceId, notSupportGamePad")
        }
    }

    /**
     * The default argument routes events to the default pad. If the device is unmapped, the event
     * is dropped without a log.
     */
    fun sendEventByDeviceId(event: GamePadEvent, deviceId: Int = DEFAULT_DEVICE_ID) {
        val userId = mDevice2UserArray.indexOfKey(deviceId).takeIf { it >= 0 }
                ?.let { mDevice2UserArray.valueAt(it) }
        if (userId != null) {
            sendEvent(userId, event)
        }
    }

    /**
     * Sends an unplug for every mapped pad id, then clears both maps at once. Later unplug
     * responses find no matching value and change nothing.
     */
    fun stop() {
        FigLogManager.info(TAG, "stop")
        var size = mDevice2UserArray.size()
        if (size > 0) {
            for (i in 0 until size) {
                unplugGamePad(mDevice2UserArray.valueAt(i))
            }
        }
        mDevice2UserArray.clear()
        mPlugGamePadTimes.clear()
    }

    /**
     * The counter is reset even when the device is not mapped. The unplug request is sent only
     * when it is mapped, and the mapping is removed when the response arrives.
     */
    fun unplugGamePadByDeviceId(deviceId: Int) {
        mPlugGamePadTimes.delete(deviceId)
        mDevice2UserArray.indexOfKey(deviceId).takeIf { it >= 0 }
                ?.let { mDevice2UserArray.valueAt(it) }?.also {
                    FigLogManager.info(TAG, "unplugGamePadByDeviceId deviceId=$deviceId")
                    unplugGamePad(it)
                }
    }

}
