/*
 * Plays back a configured sequence of keyboard, mouse and gamepad steps as a timed macro.
 * startComboAction goes through the sub-controls of the attached CGClientGameControl and adds up
 * their delays into an offset for each step. It then posts every step to the main thread at that
 * offset. Keyboard keys pressed by the macro are kept in mKeyComboSet, and a repeat timer calls
 * doClickInterval at the key-repeat interval to send them as pressed again while they stay there.
 * Mouse types 0, 1 and 2 share their down/up state through FigComboMouseTransition, and a new run
 * is refused until the last step has reset mEventId.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.utils

import android.view.ViewConfiguration
import com.duowan.CloudGame.GamePadEvent
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.interactive.FigContinuousEmitter
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamepadControlSender
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControlSender
import com.dallevex.fig.gamingroom.impl.protocol.pc.KeyEvent
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.mtp.logwrapper.KLog

/**
 * Description: 个性化控制策略
 */
class FigComboControlAction {

    companion object {
        val TAG = FigComboControlAction::class.java.simpleName
    }

    /**
     * Id of the repeat event registered with FigContinuousEmitter; 0 means no macro is running,
     * and any other value makes startComboAction ignore the call.
     */
    private var mEventId = 0
    /**
     * Macro configuration; while it is null or has no sub-controls, startComboAction returns
     * without doing anything.
     */
    private var mGameControl: CGClientGameControl? = null
    /**
     * One event object of each kind is handed to every send call of that kind, so all sends share
     * the same instance.
     */
    private val mKeyEvent = KeyEvent()
    private val mMouseEvent = MouseEvent()
    private val mGamePadEvent = GamePadEvent()
    /**
     * Keyboard key codes the macro currently holds down; a press step adds a code, click and
     * release steps remove it, and the set is emptied when the last step runs.
     */
    private val mKeyComboSet = HashSet<Int>()
    private val mLock: Any = Any() // mKeyComboSet 及按键宏发送的锁

    /**
     * 绑定组合控制配置
     */
    fun attachGameControl(gameControl: CGClientGameControl) {
        // Only affects the next startComboAction; steps already posted keep using the
        // configuration object that was current when they were posted.
        this.mGameControl = gameControl
    }

    /**
     * 执行到了每次点击发送的地方
     */
    internal fun doClickInterval() {
        // Runs on every tick of the repeat event. Holding mLock keeps the set from changing while
        // it is iterated, since the keyboard steps change it under the same lock.
        synchronized(mLock) {
            mKeyComboSet.forEach { keyCode ->
                FigLogManager.info(TAG, "按键宏key onClickInterval $keyCode")
                // The true argument sends each held key as pressed again, so a key pressed by the
                // macro keeps repeating until a click or release step removes it or the run ends.
                FigKeyboardControlSender.sendEventByAction(mKeyEvent, keyCode, true)
            }
        }

    }

    /**
     * 点击组合键
     */
    fun startComboAction() {
        if (mEventId == 0) { // 规定时间内，连续执行只能执行一组
            // Nothing is registered or logged when the macro has no steps, so mEventId stays 0 and
            // a later call can start once steps exist.
            if (mGameControl?.vSubControls.isNullOrEmpty()) {
                return
            }
            // The repeat timer starts before any step is posted, with no initial delay and the
            // platform key-repeat delay as its interval; its ticks send nothing until a press step
            // fills mKeyComboSet.
            mEventId = FigContinuousEmitter.addContinuousEvent(
                0,
                ViewConfiguration.getKeyRepeatDelay().toLong(),
                object : FigContinuousEmitter.ContinuousEventCallback {
                    override fun onEvent() {
                        doClickInterval()
                    }
                }
            )
            FigLogManager.info(TAG, "开始执行按键宏")
            mGameControl?.apply {
                // Offset in milliseconds of the current step from the start of the run, added up
                // across steps.
                var startTime = 0L
                vSubControls.forEachIndexed { index, control ->
                    val padDelayTime: Long
                    // 控制类型 3 为手柄，至少间隔 50ms
                    if (control.iControlType == 3) {
                        padDelayTime = 50L
                        // Raises a gamepad step's own delay to at least 50 ms; this writes into
                        // the configuration object, so the raised value stays for later runs.
                        if (control.iPreEventDelay < 50) {
                            control.iPreEventDelay = 50
                        }
                    } else {
                        padDelayTime = 0L
                    }

                    // Each step adds its own delay to the previous offset, and gamepad steps add a
                    // further 50 ms, even as the first step, whose own delay is skipped. For the
                    // steps keyboard(delay 0), gamepad(delay 20), keyboard(delay 100) the offsets
                    // are 0, then 0+50+50=100, then 100+0+100=200.
                    startTime += padDelayTime + if (index == 0) 0 else control.iPreEventDelay
                    KLog.info(TAG, "send startTime: $startTime")
                    // Copied into a val so the log text inside the posted block shows this step's
                    // offset; a lambda capturing the var would see its later changes.
                    val timeInfo = startTime
                    // Every step, the first included, is posted to the main thread with its offset
                    // as the delay.
                    FigLifecycleManager.runOnMainThread({
                        // 控制类型：0 键盘，1 鼠标，3 手柄；点击模式：0 点击，1 按下，2 抬起
                        if (control.iControlType == 0) {
                            synchronized(mLock) {
                                // A click sends a full key click and drops the key from the held
                                // set. A press sends a down and adds the key, so the repeat timer
                                // sends it again. A release sends an up and drops the key, and
                                // other modes send nothing.
                                when (control.iComboClickMode) {
                                    0 -> {
                                        FigLogManager.info(
                                            TAG,
                                            "执行按键宏 点击key ${control.iKeyCode} 延迟$timeInfo"
                                        )
                                        FigKeyboardControlSender.sendClickEvent(
                                            mKeyEvent,
                                            control.iKeyCode
                                        )
                                        mKeyComboSet.remove(control.iKeyCode)
                                    }
                                    1 -> {
                                        FigLogManager.info(
                                            TAG,
                                            "执行按键宏 按下key ${control.iKeyCode} 延迟$timeInfo"
                                        )
                                        FigKeyboardControlSender.sendDownEvent(
                                            mKeyEvent,
                                            control.iKeyCode
                                        )
                                        mKeyComboSet.add(control.iKeyCode)
                                    }
                                    2 -> {
                                        FigLogManager.info(
                                            TAG,
                                            "执行按键宏 抬起key ${control.iKeyCode} 延迟$timeInfo"
                                        )
                                        FigKeyboardControlSender.sendUpEvent(
                                            mKeyEvent,
                                            control.iKeyCode
                                        )
                                        mKeyComboSet.remove(control.iKeyCode)
                                    }
                                }
                            }

                        } else if (control.iControlType == 1) {
                            // For mouse steps the mouse type is the code sent; types other than 0,
                            // 1 and 2 are sent without tracking their down state.
                            val controlKeyCode = control.iMouseType
                            // 只有鼠标类型 0、1、2 记录按下状态
                            when (control.iComboClickMode) {
                                0 -> {
                                    if (controlKeyCode != 0 && controlKeyCode != 1 && controlKeyCode != 2) {
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._PAIR $controlKeyCode 延迟$timeInfo"
                                        )
                                        // For an untracked type a click step sends a single event
                                        // through sendEvent rather than a down/up pair.
                                        FigMouseControlSender.sendEvent(mMouseEvent, controlKeyCode)
                                    } else if (FigComboMouseTransition.isMouseDownState(controlKeyCode)) {
                                        // A click on a tracked button that is already down only
                                        // posts its release after the key-repeat delay, and checks
                                        // the state again then, since another step may have
                                        // released it meanwhile.
                                        FigLifecycleManager.runOnMainThread(
                                            {
                                                if (FigComboMouseTransition.isMouseDownState(
                                                        controlKeyCode
                                                    )
                                                ) {
                                                    FigLogManager.info(
                                                        TAG,
                                                        "ComboClickMode._PAIR $controlKeyCode UP"
                                                    )
                                                    FigMouseControlSender.sendUpEvent(
                                                        mMouseEvent,
                                                        controlKeyCode
                                                    )
                                                    FigComboMouseTransition.mouseUp(controlKeyCode)
                                                }
                                            },
                                            ViewConfiguration.getKeyRepeatDelay().toLong()
                                        )
                                    } else {
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._PAIR $controlKeyCode 执行点击事件$timeInfo"
                                        )
                                        // Otherwise the click is split into a down now and an up
                                        // after the key-repeat delay. The shared state is marked
                                        // down in between, so press and release steps see it.
                                        FigMouseControlSender.sendDownEvent(
                                            mMouseEvent,
                                            controlKeyCode
                                        )
                                        FigComboMouseTransition.mouseDown(controlKeyCode)
                                        FigLifecycleManager.runOnMainThread({
                                            if (FigComboMouseTransition.isMouseDownState(controlKeyCode)) {
                                                FigLogManager.info(
                                                    TAG,
                                                    "ComboClickMode._PAIR $controlKeyCode UP"
                                                )
                                                FigMouseControlSender.sendUpEvent(
                                                    mMouseEvent,
                                                    controlKeyCode
                                                )
                                                FigComboMouseTransition.mouseUp(controlKeyCode)
                                            }
                                        }, ViewConfiguration.getKeyRepeatDelay().toLong())

                                    }
                                }
                                1 -> {
                                    // Untracked types get a down every time; tracked types get one
                                    // only when not already down, so a repeated press step is only
                                    // logged.
                                    if (controlKeyCode != 0 && controlKeyCode != 1 && controlKeyCode != 2) {
                                        FigMouseControlSender.sendDownEvent(
                                            mMouseEvent,
                                            controlKeyCode
                                        )
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._DOWN $controlKeyCode 延迟$timeInfo"
                                        )
                                    } else if (!FigComboMouseTransition.isMouseDownState(
                                            controlKeyCode
                                        )
                                    ) {
                                        FigMouseControlSender.sendDownEvent(
                                            mMouseEvent,
                                            controlKeyCode
                                        )
                                        FigComboMouseTransition.mouseDown(controlKeyCode)
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._DOWN $controlKeyCode 延迟$timeInfo"
                                        )
                                    } else {
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._DOWN $controlKeyCode 无需执行$timeInfo"
                                        )
                                    }
                                }
                                2 -> {
                                    // Release mirrors press: untracked types always get an up,
                                    // tracked types only when currently down, and the shared state
                                    // is cleared after sending.
                                    if (controlKeyCode != 0 && controlKeyCode != 1 && controlKeyCode != 2) {
                                        FigMouseControlSender.sendUpEvent(mMouseEvent, controlKeyCode)
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._UP $controlKeyCode 延迟$timeInfo"
                                        )
                                    } else if (FigComboMouseTransition.isMouseDownState(controlKeyCode)) {
                                        FigMouseControlSender.sendUpEvent(mMouseEvent, controlKeyCode)
                                        FigComboMouseTransition.mouseUp(controlKeyCode)
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._UP $controlKeyCode 延迟$timeInfo"
                                        )
                                    } else {
                                        FigLogManager.info(
                                            TAG,
                                            "ComboClickMode._UP $controlKeyCode 无需执行$timeInfo"
                                        )
                                    }
                                }
                            }
                        } else if (control.iControlType == 3) {
                            synchronized(mLock) {
                                // A gamepad click passes the whole step to the sender, while press
                                // and release pass only the gamepad type; unknown modes are logged
                                // as errors.
                                when (control.iComboClickMode) {
                                    0 -> {
                                        FigLogManager.info(
                                            TAG,
                                            "执行按键宏 点击key ${control.iGamepadType} 延迟$timeInfo"
                                        )
                                        FigGamepadControlSender.sendGamePadClickEvent(control)
                                    }
                                    1 -> {
                                        FigLogManager.info(
                                            TAG,
                                            "执行按键宏 按下key ${control.iKeyCode} 延迟$timeInfo"
                                        )
                                        FigGamepadControlSender.sendTouchDownEvent(control.iGamepadType)
                                    }
                                    2 -> {
                                        FigGamepadControlSender.sendTouchUpEvent(control.iGamepadType)
                                        KLog.info(
                                            TAG,
                                            "GamePad 执行按键宏 左键 抬起key Pad_DPad  ${control.iGamepadType} 延迟$timeInfo"
                                        )
                                    }
                                    else -> {
                                        KLog.info(TAG, "GamePad  ERROR")
                                    }
                                }
                            }

                        }
                        // The step with the last index ends the run; it has the largest offset
                        // whenever no delay is negative.
                        if (index == vSubControls.size - 1) {
                            synchronized(mLock) {
                                FigLogManager.info(TAG, "按键宏执行结束")
                                // Clearing the held set stops the repeat timer from sending keys
                                // again; it sends no release by itself.
                                mKeyComboSet.clear()
                                // The timer is removed and mEventId reset only after one more
                                // key-repeat delay; until then startComboAction keeps refusing new
                                // runs.
                                FigLifecycleManager.runOnMainThread(
                                    {
                                        FigContinuousEmitter.removeContinuousEvent(mEventId)
                                        mEventId = 0
                                        FigLogManager.info(TAG, "清除频发器")
                                    }, ViewConfiguration.getKeyRepeatDelay().toLong()
                                )
                            }
                        }
                    }, timeInfo)
                }
            }
        } else {
            // A call during an active run is only logged; its steps are not queued.
            FigLogManager.info(TAG, "按键宏未执行完毕，不接受重复点击")
        }

    }
}
