/*
 * Plays one step of a combo macro: each instance carries the sub-control to fire, its delay value,
 * its position in the parent group, the group itself and the owning FigComboControlAction. When
 * run, it dispatches on iType and comboClickMode, sending keyboard or mouse events through the
 * matching sender with the action's event objects. Held keys are tracked in action.mKeyComboSet,
 * and mouse types 0, 1 and 2 consult the shared FigComboMouseTransition down state so presses and
 * releases stay paired. The step that is last in the group clears the key set and, after a short
 * delay, removes the continuous emitter registered under action.mEventId.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.utils

import android.view.ViewConfiguration

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.dallevex.fig.gamingroom.impl.interactive.FigContinuousEmitter
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControlSender
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControlSender
import com.dallevex.fig.gamingroom.impl.protocol.pc.control.GameControl

/**
 * timeInfo appears only in log text here; index must be the step's position in group.vSubControls
 * for the end-of-group cleanup to fire exactly once.
 */
internal class ComboStepRunnable(
    val control: GameControl,
    val timeInfo: Long,
    val index: Int,
    val group: GameControl,
    val action: FigComboControlAction
) : Runnable {
    override fun run() {
        // iType 0 goes through the keyboard sender and 1 through the mouse sender; any other value
        // sends nothing but still reaches the last-step check below.
        if (control.iType == 0) {
            // The !! throws if comboClickMode is null; values other than 0, 1 and 2 fall through
            // without sending anything.
            when (control.comboClickMode!!) {
                0 -> {
                    KLog.debug(
                        FigComboControlAction.TAG,
                        "执行按键宏 点击key ${control.iKeycode} 延迟${timeInfo}"
                    )
                    // A full click leaves no key held, so the keycode is dropped from the set in
                    // case an earlier down step had added it.
                    FigKeyboardControlSender.sendEvent(action.mKeyEvent, control.iKeycode!!)
                    action.mKeyComboSet.remove(control.iKeycode)
                }

                1 -> {
                    KLog.debug(
                        FigComboControlAction.TAG,
                        "执行按键宏 按下key ${control.iKeycode} 延迟${timeInfo}"
                    )
                    FigKeyboardControlSender.sendDownEvent(action.mKeyEvent, control.iKeycode!!)
                    // 按住的按键添加到set，onClickInterval的时候重复的点击，要注意执行的顺序
                    action.mKeyComboSet.add(control.iKeycode)
                }

                2 -> {
                    KLog.debug(
                        FigComboControlAction.TAG,
                        "执行按键宏 抬起key ${control.iKeycode} 延迟${timeInfo}"
                    )
                    FigKeyboardControlSender.sendUpEvent(action.mKeyEvent, control.iKeycode!!)
                    // 按住的按键从set移除
                    action.mKeyComboSet.remove(control.iKeycode)
                }
            }
        } else if (control.iType == 1) {
            when (control.comboClickMode!!) {
                0 -> {
                    if (control.iMouseType == 0 ||
                        control.iMouseType == 2 ||
                        control.iMouseType == 1
                    ) {
                        // 按下抬起
                        if (FigComboMouseTransition.isMouseDownState()) {
                            // 直接抬起
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._PAIR ${control.iMouseType} 只需执行up${timeInfo}"
                            )
                            // Only the release is sent, after
                            // ViewConfiguration.getKeyRepeatDelay(); mouseUp runs inside the
                            // delayed block, so isMouseDownState keeps reporting down until then.
                            BaseApp.runOnMainThreadDelayed(
                                {
                                    FigMouseControlSender.sendUpEvent(
                                        action.mMouseEvent, control.iMouseType!!
                                    )
                                    FigComboMouseTransition.mouseUp()
                                },
                                ViewConfiguration.getKeyRepeatDelay().toLong()
                            )
                        } else {
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._PAIR ${control.iMouseType} 执行点击事件${timeInfo}"
                            )
                            // The press is sent and recorded at once, and the release follows
                            // after the key repeat delay, so the receiver sees a press lasting
                            // that long rather than a zero-length click.
                            FigMouseControlSender.sendDownEvent(
                                action.mMouseEvent, control.iMouseType!!
                            )
                            FigComboMouseTransition.mouseDown()
                            BaseApp.runOnMainThreadDelayed(
                                {
                                    FigMouseControlSender.sendUpEvent(
                                        action.mMouseEvent, control.iMouseType!!
                                    )
                                    FigComboMouseTransition.mouseUp()
                                },
                                ViewConfiguration.getKeyRepeatDelay().toLong()
                            )
                        }
                    } else {
                        KLog.debug(
                            FigComboControlAction.TAG,
                            "ComboClickMode._PAIR ${control.iMouseType} 延迟${timeInfo}"
                        )
                        // Mouse types outside 0, 1 and 2 send a single combined event and never
                        // touch the shared down state.
                        FigMouseControlSender.sendEvent(action.mMouseEvent, control.iMouseType!!)
                    }
                }

                1 -> {
                    if (control.iMouseType == 0 ||
                        control.iMouseType == 2 ||
                        control.iMouseType == 1
                    ) {
                        // 按下抬起，重复按下不处理
                        if (!FigComboMouseTransition.isMouseDownState()) {
                            // State is marked down only after the event is sent, so a later down
                            // step for these types is skipped until an up step clears it.
                            FigMouseControlSender.sendDownEvent(
                                action.mMouseEvent, control.iMouseType!!
                            )
                            FigComboMouseTransition.mouseDown()
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._DOWN ${control.iMouseType} 延迟${timeInfo}"
                            )
                        } else {
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._DOWN ${control.iMouseType} 无需执行${timeInfo}"
                            )
                        }
                    } else {
                        // Other mouse types send the press every time, with no down-state check.
                        FigMouseControlSender.sendDownEvent(action.mMouseEvent, control.iMouseType!!)
                        KLog.debug(
                            FigComboControlAction.TAG,
                            "ComboClickMode._DOWN ${control.iMouseType} 延迟${timeInfo}"
                        )
                    }
                }

                2 -> {
                    if (control.iMouseType == 0 ||
                        control.iMouseType == 2 ||
                        control.iMouseType == 1
                    ) {
                        // 按下抬起，重复抬起也不处理
                        if (FigComboMouseTransition.isMouseDownState()) {
                            // 直接抬起
                            FigMouseControlSender.sendUpEvent(action.mMouseEvent, control.iMouseType!!)
                            // Clearing the state here lets the next down or click step send a
                            // fresh press instead of being treated as already held.
                            FigComboMouseTransition.mouseUp()
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._UP ${control.iMouseType} 延迟${timeInfo}"
                            )
                        } else {
                            KLog.debug(
                                FigComboControlAction.TAG,
                                "ComboClickMode._UP ${control.iMouseType} 无需执行${timeInfo}"
                            )
                        }
                    } else {
                        // Other mouse types send the release unconditionally, even with no
                        // matching press.
                        FigMouseControlSender.sendUpEvent(action.mMouseEvent, control.iMouseType!!)
                        KLog.debug(
                            FigComboControlAction.TAG,
                            "ComboClickMode._UP ${control.iMouseType} 延迟${timeInfo}"
                        )
                    }
                }
            }
        }
        // 如果是最后的事件，执行完清除所有的状态
        if (index == group.vSubControls!!.size - 1) {
            // For example, with four sub-controls only the step with index 3 runs this block; the
            // !! throws if vSubControls is null.
            KLog.debug(FigComboControlAction.TAG, "按键宏执行结束")
            // Emptying the set means the keys that down steps added are no longer repeated once
            // the macro has finished.
            action.mKeyComboSet.clear()
            // 延迟清除连发器
            BaseApp.runOnMainThreadDelayed(
                {
                    // Removal waits the same key repeat delay used for delayed mouse releases, and
                    // mEventId is then reset to 0 so the action no longer refers to the removed
                    // emitter.
                    FigContinuousEmitter.removeContinuousEvent(action.mEventId)
                    action.mEventId = 0
                    KLog.debug(FigComboControlAction.TAG, "清除频发器")
                },
                ViewConfiguration.getKeyRepeatDelay().toLong()
            )
        }
    }
}
