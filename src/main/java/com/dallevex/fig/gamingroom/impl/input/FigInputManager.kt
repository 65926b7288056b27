/*
 * Tracks external gamepads, keyboards and mice, and routes key and motion events to the matching
 * handler. `init` registers as the system device listener and scans devices already attached. Plug
 * and unplug callbacks keep a map keyed by device id, with type 1 for gamepad, 2 for keyboard and
 * 3 for mouse, and publish a copy of it to a bindable property. `start` and `stop` gate event
 * routing and the plug side effects: gamepad setup, peripherals mode, toasts and reports. Devices
 * are recorded even while stopped.
 */
package com.dallevex.fig.gamingroom.impl.input

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.api.FigInputDevice
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePadStrategy
import com.dallevex.fig.gamingroom.impl.input.keyboard.FigGamingRoomKeyboard
import com.dallevex.fig.gamingroom.impl.input.mouse.FigGamingRoomMouse
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.IconToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.util.concurrent.atomic.AtomicBoolean

object FigInputManager : InputManager.InputDeviceListener {

    const val TAG = "FigInputManager"

    @JvmField
    var inputManager: InputManager? = null

    @JvmField
    var mIsStart = false

    //记录当前已经接入的设备信息
    @JvmField
    var mDeviceMap: HashMap<Int, FigInputDevice> = hashMapOf()

    @JvmField
    var mInputDevices: DependencyProperty<List<FigInputDevice>> =
            DependencyProperty<List<FigInputDevice>>(null)

    @JvmField
    var mBlackList = arrayOf("HUAWEI WATCH GT 2")

    //当前是否是处于外设模式 在云游期间被激活 默认false
    @JvmField
    var mIsInPeripheralsMode = AtomicBoolean(false)

    fun init() {
        FigLogManager.info(TAG, "init")
        //清除历史设备
        mDeviceMap.clear()
        // The map and the published property are both reset, so devices from an earlier `init` do
        // not linger.
        mInputDevices.reset()
        if (inputManager == null) {
            inputManager = FigLifecycleManager.mContext
                    .getSystemService(Context.INPUT_SERVICE) as InputManager
        }
        inputManager?.registerInputDeviceListener(this, null)
        // Plugs already attached devices. If not yet started, they are only recorded.
        initDevices()
    }

    fun start() {
        FigLogManager.info(TAG, "start")
        mIsStart = true
        // Rescans so devices recorded while stopped now get their gamepad setup, peripherals mode
        // and toast. `plugDevice` overwrites by id, so nothing is duplicated.
        initDevices()
    }

    fun stop() {
        FigLogManager.info(TAG, "stop")
        mIsStart = false
        // The device map is kept, so bound views still list attached devices after stop.
        FigGamingRoomGamePad.stop()
        mIsInPeripheralsMode.set(false)
    }

    fun isPeripheralsMode(): Boolean {
        return mIsInPeripheralsMode.get()
    }

    fun <V> bindInputDevices(view: V, viewBinder: ViewBinder<V, List<FigInputDevice>>) {
        DependencyUtil.bind(view, mInputDevices, viewBinder)
    }

    fun <V> unbindInputDevices(view: V) {
        DependencyUtil.unbind(view, mInputDevices)
    }

    fun getDevices(): MutableList<FigInputDevice>? {
        // Returns a new copy each call, never null despite the nullable type.
        return mDeviceMap.values.toMutableList()
    }

    fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        FigLogManager.info(TAG, "onKeyEvent keyCode:$keyCode")
        if (!mIsStart) return false
        // Events whose device cannot be resolved are left unhandled.
        val dev = event.device ?: return false
        // Every event with a device is reported before routing, whichever handler then takes it.
        FigExternalInputReport.reportKeyEvent(event)
        // The gamepad check comes first, so a device with gamepad sources goes to the gamepad
        // handler even if it also qualifies as a keyboard.
        if (isGamePadDevice(dev)) {
            return FigGamingRoomGamePad.onKeyEvent(keyCode, event)
        }
        // the mouse back button goes to the mouse handler, everything else to the keyboard
        return if ((event.isFromSource(InputDevice.SOURCE_MOUSE) ||
                event.isFromSource(InputDevice.SOURCE_MOUSE_RELATIVE))
                && (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_UP)
                && event.keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a BACK down or up from a mouse source reaches the mouse handler, while
            // a BACK key from a keyboard source falls through to the keyboard handler.
            FigGamingRoomMouse.onGenericMotionEvent(event)
        } else {
            // All other keys, including those from built-in devices, go to the keyboard handler,
            // which decides whether to consume them.
            FigGamingRoomKeyboard.onKeyEvent(keyCode, event)
        }
    }

    fun onGenericMotionEvent(event: MotionEvent): Boolean {
        if (!mIsStart) return false
        val dev = event.device ?: return false
        FigExternalInputReport.reportMotionEvent(event)
        if (isGamePadDevice(dev)) {
            return FigGamingRoomGamePad.onGenericMotionEvent(event)
        }

        // Motion from devices that are neither gamepad nor mouse, such as a touchscreen, returns
        // false so default handling applies.
        return if (isMouseDevice(dev)) {
            FigGamingRoomMouse.onGenericMotionEvent(event)
        } else{
            false
        }
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        FigLogManager.info(TAG, "onInputDeviceAdded deviceId=$deviceId")
        plugDevice(deviceId)
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        FigLogManager.info(TAG, "onInputDeviceRemoved deviceId=$deviceId")
        unPlugDevice(deviceId)
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        // Changes are only logged, so a recorded device keeps the type it had when plugged.
        FigLogManager.info(TAG, "onInputDeviceChanged deviceId=$deviceId")
    }

    /**
     * 按照当前逻辑设备的插拔信息为准
     * 因为启动时候有可能设备已经接入了，但是没有设备接入的回调，因此需要主动初始化一次
     */
    private fun initDevices() {
        val ids: IntArray = InputDevice.getDeviceIds()
        for (id in ids) {
            plugDevice(id)
        }
    }

    private fun plugDevice(deviceId: Int) {
        val d = InputDevice.getDevice(deviceId)
        if (d != null) {
            FigLogManager.info(TAG, "plugDevice device=$d")
            // Checks run in the order gamepad, keyboard, mouse, and the first match wins. A device
            // matching none is not stored, but the list is still republished.
            if (isGamePadDevice((d))) {
                if (mIsStart) {
                    FigGamingRoomGamePad.plugGamePad(d)
                }
                mDeviceMap.put(deviceId, FigInputDevice(deviceId, d.name, 1))
            } else if (isKeyboardDevice(d)) {
                if (mIsStart) {
                    // Runs for every matching keyboard plug while started. A rescan in `start`
                    // with a keyboard attached therefore shows the toast again.
                    mIsInPeripheralsMode.set(true)
                    FigControlConfigManager.switchToPeripheralsMode(1)
                    onPlugResult(FigLifecycleManager.mContext.getString(R.string.keyboard_plug_success), false)
                    FigGamingRoomReport.onEvent("usr/click/real-mouse/people")
                }

                mDeviceMap.put(deviceId, FigInputDevice(deviceId, d.name, 2))
            } else if (isMouseDevice(d)) {
                if (mIsStart) {
                    mIsInPeripheralsMode.set(true)
                    FigControlConfigManager.switchToPeripheralsMode(1)
                    onPlugResult(FigLifecycleManager.mContext.getString(R.string.mouse_plug_success), false)
                    FigGamingRoomReport.onEvent("usr/click/real-mouse/people")
                }
                mDeviceMap.put(deviceId, FigInputDevice(deviceId, d.name, 3))
            }
            // Published whenever the device resolves, whether or not it was stored.
            mInputDevices.set(mDeviceMap.values.toMutableList())
        }
    }

    private fun unPlugDevice(deviceId: Int) {
        // Ids not in the map, such as built-in devices, are ignored.
        val existDevice = mDeviceMap.get(deviceId)
        if (existDevice != null) {
            if (mIsStart) {
                when (existDevice.type) {
                    1 -> {
                        FigGamingRoomGamePad.unplugGamePadByDeviceId(deviceId)
                    }

                    2 -> {
                        // Checks the live system device list, not the map. Removing the last
                        // keyboard exits peripherals mode even if a mouse is still attached, and
                        // the mouse case below behaves the same way in reverse.
                        if (!hasMouseOrKeyboard(false)) {
                            // no keyboard attach
                            mIsInPeripheralsMode.set(false)
                            FigControlConfigManager.exitPeripheralsMode()
                            onPlugResult(FigLifecycleManager.mContext.getString(R.string.keyboard_unplug_success), true)
                        }
                    }

                    3 -> {
                        if (!hasMouseOrKeyboard(true)) {
                            // no mouse attach
                            mIsInPeripheralsMode.set(false)
                            FigControlConfigManager.exitPeripheralsMode()
                            onPlugResult(FigLifecycleManager.mContext.getString(R.string.mouse_unplug_success), true)
                        }
                    }
                }
            }
            // Removal happens even when stopped, so the map stays in step with the system.
            mDeviceMap.remove(deviceId)
            mInputDevices.set(mDeviceMap.values.toMutableList())
        }
    }

    //检测是否有鼠标或者键盘连接
    private fun hasMouseOrKeyboard(isCheckMouse: Boolean): Boolean {
        // Blacklisted devices never count, because both checks reject them.
        val ids = InputDevice.getDeviceIds()
        for (id in ids) {
            if (isCheckMouse) {
                val inputDevice = InputDevice.getDevice(id)
                if (inputDevice != null) {
                    if (isMouseDevice(inputDevice)) {
                        return true
                    }
                }
            } else {
                val inputDevice = InputDevice.getDevice(id)
                if (inputDevice != null) {
                    if (isKeyboardDevice(inputDevice)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isGamePadDevice(device: InputDevice): Boolean {
        // Requires an external device with every SOURCE_GAMEPAD bit set.
        return device.isExternal
            && (device.sources and InputDevice.SOURCE_GAMEPAD
            == InputDevice.SOURCE_GAMEPAD)
    }

    private fun isKeyboardDevice(device: InputDevice): Boolean {
        if (isBlackListItem(device)) return false
        // Only alphabetic keyboards qualify, which excludes external devices that carry just a few
        // keys.
        return device.isExternal
            && device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
            && device.sources and InputDevice.SOURCE_KEYBOARD ==
            InputDevice.SOURCE_KEYBOARD
    }

    private fun isMouseDevice(device: InputDevice): Boolean {
        if (isBlackListItem(device)) return false
        // Below API 26 this is always false, so no mouse is ever recognized there. Either relative
        // or absolute mouse sources qualify.
        val result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && device.isExternal && (device.sources and InputDevice.SOURCE_MOUSE_RELATIVE ==
            InputDevice.SOURCE_MOUSE_RELATIVE || device.sources and InputDevice.SOURCE_MOUSE ==
            InputDevice.SOURCE_MOUSE)
        FigLogManager.info(TAG, "isMouseDevice result=$result device=$device")
        return result
    }

    private fun isBlackListItem(device: InputDevice): Boolean {
        for (blackDeviceName in mBlackList) {
            // Any single match blacklists the device.
            if (device.name.contains(blackDeviceName)) {
                FigLogManager.info(TAG, "黑名单 ${device.name}")
                return true
            }
        }
        return false
    }

    private fun getInputDevice(deviceId: Int): InputDevice? {
        // Returns null until `init` has created the manager.
        val device = inputManager?.getInputDevice(deviceId)
        FigLogManager.info(TAG, "getInputDevice device=$device")
        return device
    }

    private fun onPlugResult(result: String, isDisconnection: Boolean) {
        // The toast is centred at the top, offset downward by the dp16 dimension, with
        // `isDisconnection` passed through to the toast info.
        val info = IconToastInfo(
            result,
            R.drawable.fig_gamepad_selector,
            isDisconnection,
            Gravity.CENTER or Gravity.TOP,
            0,
            FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp16)
        )
        // All keyboard and mouse plug results go through the gamepad toast strategy.
        ToastUtil.showWithStrategy(
            FigGamingRoomGamePadStrategy::class.java,
            info
        )
    }
}
