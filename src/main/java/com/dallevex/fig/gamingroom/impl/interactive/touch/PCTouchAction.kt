/*
 * Turns Android touch, mouse and key input into calls on a FigTouchListener that drives a remote
 * PC cursor. onTouch is the entry point. It sets single or double mode by pointer count, feeds a
 * VelocityTracker and ends long or scroll clicks on release. It then passes a copy of the event to
 * a GestureDetector and, when scaling is enabled, to a DoublePointerGestureDetector. Long press is
 * timed with Handler messages: onDown queues LONG_PRESS after the system long-press timeout, and
 * tap, scroll, fling or release remove it or queue LONG_PRESS_CANCEL. The mInLongPress and
 * mIsScroll flags are shared between onTouch and the gesture callbacks and cleared by reset, while
 * peripheral mouse and key input takes a separate path.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControlSender
import com.dallevex.fig.gamingroom.impl.interactive.touch.api.TouchListener
import com.dallevex.fig.gamingroom.impl.protocol.pc.CloudCursorData
import com.dallevex.fig.gamingroom.impl.protocol.pc.MouseEvent
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import java.lang.ref.WeakReference

class PCTouchAction : ITouchAction {

    val TAG = "PCTouchAction"
    /**
     * Copy made with MotionEvent.obtain in onDown, so it outlives the original event.
     * onLongPressEvent reads its coordinates to start the long click.
     */
    private var mCurrentDownEvent: MotionEvent? = null
    var mTouchListener = FigTouchListener()
    /**
     * One tracker is reused for every gesture and cleared on each ACTION_DOWN and in reset.
     * Because of computeCurrentVelocity(100), its velocities are pixels per 100 ms.
     */
    val mTracker: VelocityTracker = VelocityTracker.obtain()

    /**
     * Reused instance passed to FigMouseControlSender for every wheel step.
     */
    private val mouseEvent = MouseEvent()
    /**
     * Also handed to the GestureDetector, so the detector's internal messages and the long-press
     * timer run on the same looper.
     */
    private val mHandler: GestureHandler = GestureHandler(this)
    private var mSingleGesture: GestureDetector
    private var mDoubleGesture: DoublePointerGestureDetector
    /**
     * True from a LONG_PRESS message until the next LONG_PRESS_CANCEL or reset. While it is set,
     * taps produce no click, scrolls drag, and release calls stopLongClick.
     */
    private var mInLongPress = false
    /**
     * Set by onScroll and cleared by a single-pointer onDown. On release without a long press, it
     * decides whether stopShortClick is sent.
     */
    private var mIsScroll = false

    companion object {
        /**
         * Message codes used only by GestureHandler; they just need to differ from each other.
         */
        const val LONG_PRESS = 20
        const val LONG_PRESS_CANCEL = 21
    }

    /**
     * Re-reads the config on each access. Example: "a,b" with gameId "b" gives true, with gameId
     * "c" gives false, and a null or empty string gives false.
     */
    private val isDisableMultiControl: Boolean
        get() {
            val disableGamesString = FigGamingRoomComponent.mCallback?.getStringConfig("disable_keyboard_and_gamepad_control_games", "")
            FigLogManager.info(TAG, "disableGamesString:$disableGamesString")
            if (disableGamesString.isNullOrEmpty()) {
                return false
            }
            val disableGames = disableGamesString.split(",")
            return if (disableGames.isNotEmpty()) {
                val gameId = GameConnectManager.gameId
                gameId != null && disableGames.contains(gameId)
            } else {
                false
            }
        }

    private val isKeyboardMouseMode: Boolean
        get() = FigControlConfigManager.isKeyboardMouseMode()

    /**
     * If mCallback is null, the safe call yields null, null == 1 is false, and two-finger scaling
     * stays off.
     */
    private val isSupportDouble: Boolean
        get() {
            return FigGamingRoomComponent.mCallback?.getIntConfig("pc_support_double_scale", 1) == 1 && FigGamingRoomConfig.isEnableScale()
        }

    init {
        // The detector's own long press is disabled because long press is timed by mHandler's
        // LONG_PRESS message instead.
        mSingleGesture = GestureDetector(FigLifecycleManager.mContext, SingleTouchGestureListener(), mHandler).also { it.setIsLongpressEnabled(false) }
        mDoubleGesture = DoublePointerGestureDetector(FigLifecycleManager.mContext, DoubleTouchGestureListener())
    }

    fun initTouchConfig(touchWidth: Int, touchHeight: Int, videoWidth: Int, videoHeight: Int) {
        mTouchListener.initTouchConfig(touchWidth, touchHeight, videoWidth, videoHeight)
    }

    fun onLongPressCancel() {
        mInLongPress = false
        FigLogManager.info(TAG, "onLongPressCancel")
    }

    fun onLongPressEvent() {
        // Guards against a LONG_PRESS that fires after reset cleared the down event; in that case
        // no long click starts.
        if (mCurrentDownEvent == null) {
            return
        }
        mInLongPress = true
        mTouchListener.startLongClick(mCurrentDownEvent!!.x, mCurrentDownEvent!!.y)
        FigLogManager.info(TAG, "onLongPressEvent")
    }

    class GestureHandler(view: PCTouchAction) : Handler() {
        /**
         * The weak reference means pending delayed messages do not keep the action alive. If it
         * has been collected, the message is dropped.
         */
        val mWeakReference: WeakReference<PCTouchAction> = WeakReference(view)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                LONG_PRESS -> mWeakReference.get()?.onLongPressEvent()
                LONG_PRESS_CANCEL -> mWeakReference.get()?.onLongPressCancel()
            }
        }
    }

    /**
     *  多指触屏的手势监听
     */
    inner class DoubleTouchGestureListener : DoublePointerGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: DoublePointerGestureDetector?): Boolean {
            FigLogManager.debug("FigTouchListener", "${detector?.prevDeltaX}   ${detector?.prevDeltaY}   ${detector?.deltaX}  ${detector?.focusY}")
            detector?.let {
                // Forwards the pinch scale factor and focus point only when the detector is
                // non-null.
                mTouchListener.onScaleChange(it.scaleFactor, it.focusX, it.focusY)
            }
            return true
        }

        override fun onMove(dx: Float, dy: Float) {
            // Forwards the two-finger pan delta as a position change.
            mTouchListener.onPositionChange(dx, dy)
        }
    }

    /**
     *  单指触屏的手势监听
     */
    inner class SingleTouchGestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            // Order matters here: drop any pending timer, queue a cancel for a long press left
            // from before, then schedule a fresh LONG_PRESS for this touch.
            mCurrentDownEvent = MotionEvent.obtain(e)
            mHandler.removeMessages(LONG_PRESS)
            mHandler.sendEmptyMessage(LONG_PRESS_CANCEL)
            mHandler.sendEmptyMessageDelayed(LONG_PRESS, ViewConfiguration.getLongPressTimeout().toLong())
            // Only a single-pointer down starts a new click position and clears the scroll flag.
            if (e.pointerCount == 1) {
                mTouchListener.onFirstDown(e.x, e.y)
                mIsScroll = false
            }
            FigLogManager.info(TAG, "onDown")
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
            // ignore
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A tap that ends a long press sends no extra click.
            if (!mInLongPress) {
                mTouchListener.onWholeClick(e.x, e.y)
            }
            FigLogManager.info(TAG, "onSingleTapUp")
            // The finger lifted before the timeout, so the pending long press is dropped and the
            // state is cleared.
            mHandler.removeMessages(LONG_PRESS)
            mHandler.sendEmptyMessage(LONG_PRESS_CANCEL)
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Branch priority: a long-press drag wins, then keyboard-mouse mode, then gamepad mode
            // unless this game is listed as disabled. Velocities come from the tracker's last
            // computation in onTouch.
            mIsScroll = true
            if (mInLongPress) {
                mTouchListener.longClickMoveMouse(e2.x, e2.y, distanceX, distanceY, mTracker.xVelocity, mTracker.yVelocity)
            } else if (isKeyboardMouseMode) {
                mTouchListener.onlyMoveMouse(e2.x, e2.y, distanceX, distanceY, mTracker.xVelocity, mTracker.yVelocity)
            } else if (!isDisableMultiControl) {
                mTouchListener.onlyMoveMouseOnGamepad(e2.x, e2.y, distanceX, distanceY, mTracker.xVelocity, mTracker.yVelocity)
            }
            // Any scroll before the timeout removes LONG_PRESS, so moving the finger prevents a
            // long press.
            mHandler.removeMessages(LONG_PRESS)
            FigLogManager.debug(
                TAG, "onScroll downX=%s, downY=%s, currentX=%s, currentY=%s, currentRawX=%s, currentRawY=%s, distanceX=%s, distanceY=%s",
                e1?.rawX, e1?.rawY, e2.x, e2.y, e2.rawX, e2.rawY, distanceX, distanceY)
            return false
        }

        override fun onLongPress(e: MotionEvent?) {
            // ignore
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A long click in progress was already stopped by onTouch before this UP reached the detector.
            if (!mInLongPress) {
                mTouchListener.onlyFling(e2.x, e2.y)
            }
            FigLogManager.info(TAG, "onFling")
            // Clears the long-press state through the handler after a fling.
            if (mInLongPress) {
                mHandler.removeMessages(LONG_PRESS)
                mHandler.sendEmptyMessage(LONG_PRESS_CANCEL)
            }
            return false
        }
    }

    override fun setTouchActionListener(listener: IFigTouchActionListener?) {
        FigLogManager.debug("PCTouchAction", "setTouchActionListener")
        mTouchListener.setActionListener(listener)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        // event.action includes pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // fall to the final else branch below.
        if (event.action == MotionEvent.ACTION_DOWN) {
            MouseInfoManager.getInstance().onTouchScreenActionDown()
        }
        // Example: one finger gives SINGLE_MODE, and two fingers give DOUBLE_MODE on every event
        // of that touch.
        val mode = if (event.pointerCount == 1) {
            TouchListener.FigTouchMode.SINGLE_MODE
        } else TouchListener.FigTouchMode.DOUBLE_MODE
        mTouchListener.setTouchMode(mode)
        if (event.action == MotionEvent.ACTION_DOWN) {
            mTouchListener.onWhole(event.x, event.y, false)
            mTracker.clear()
            mTracker.addMovement(event)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            mTouchListener.onWhole(event.x, event.y, false)
            mTracker.addMovement(event)
            // Velocity is recomputed on each move so onScroll and onCalculateVelocity read current
            // values.
            mTracker.computeCurrentVelocity(100)
            if (isDisableMultiControl) {
                mTouchListener.onCalculateVelocity(event.x, event.y, mTracker.xVelocity, mTracker.yVelocity)
            }
        } else {
            if (event.action == MotionEvent.ACTION_UP) {
                mTouchListener.onWhole(event.x, event.y, true)
            }
            // Velocity is zeroed on release, cancel and pointer up or down.
            if (isDisableMultiControl) {
                mTouchListener.onCalculateVelocity(0f, 0f, 0f, 0f)
            }
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Runs before the detectors see the UP, while mInLongPress is still true, because
            // LONG_PRESS_CANCEL is handled asynchronously.
            if (mInLongPress) {
                mTouchListener.stopLongClick(event.x, event.y)
                mHandler.removeMessages(LONG_PRESS)
                mHandler.sendEmptyMessage(LONG_PRESS_CANCEL)
            } else if (mIsScroll) {
                mTouchListener.stopShortClick(event.x, event.y)
            }
        }
        // Both detectors get the same copy, which is recycled once they have read it.
        val copyEvent = android.view.MotionEvent.obtain(event)
        mSingleGesture.onTouchEvent(copyEvent)
        if (isSupportDouble) {
            mDoubleGesture.onTouchEvent(copyEvent)
        }
        copyEvent.recycle()
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // The up notification is posted after the key repeat delay, not sent at once.
            FigLifecycleManager.runOnMainThread(
                { MouseInfoManager.getInstance().onTouchScreenActionUp() },
                ViewConfiguration.getKeyRepeatDelay().toLong())
        }
        return true
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onMousePeripherals(event: android.view.MotionEvent?): Boolean {
        // Wheel input sends code 3 for a negative vertical axis and 4 otherwise. Button press and
        // release map to actionByMousePeripherals, and motion is forwarded with x and y negated. A
        // null event sends a primary-button release, and the method always returns true.
        event?.also { e ->
            when(event.action) {
                android.view.MotionEvent.ACTION_SCROLL -> {
                    if (e.getAxisValue(android.view.MotionEvent.AXIS_VSCROLL) < 0) {
                        FigMouseControlSender.sendDownEvent(mouseEvent, 3)
                    } else {
                        FigMouseControlSender.sendDownEvent(mouseEvent, 4)
                    }
                }
                android.view.MotionEvent.ACTION_BUTTON_PRESS -> {
                    mTouchListener.actionByMousePeripherals(true, e.actionButton)
                }
                android.view.MotionEvent.ACTION_BUTTON_RELEASE -> {
                    mTouchListener.actionByMousePeripherals(false, e.actionButton)
                }
                android.view.MotionEvent.ACTION_MOVE -> {
                    mTouchListener.moveByMousePeripherals(-e.x, -e.y, e.buttonState)
                }
            }
        }?:mTouchListener.actionByMousePeripherals(false, android.view.MotionEvent.BUTTON_PRIMARY)
        return true
    }

    override fun onMousePeripheralsPro(event: android.view.KeyEvent?): Boolean {
        // Only the BACK key is forwarded, as button 8, pressed on ACTION_DOWN and released on
        // ACTION_UP. Other keys are consumed with no effect.
        event?.also { e ->
            when(event.action) {
                android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.ACTION_UP -> {
                    when(event.keyCode){
                        android.view.KeyEvent.KEYCODE_BACK -> {
                            mTouchListener.actionByMousePeripherals(event.action == android.view.KeyEvent.ACTION_DOWN, 8)
                        }
                    }
                }
            }
        }
        return true
    }

    fun saveCursorInfo(cursor: CloudCursorData?): Boolean {
        FigLogManager.debug(TAG, "saveCursorInfo $mTouchListener")
        // Returns the listener's result for the cursor update, including when cursor is null.
        return mTouchListener.updateCursorInfo(cursor)
    }

    override fun reset() {
        // Pending handler messages are left queued. A LONG_PRESS that arrives later finds no down
        // event and does nothing.
        mCurrentDownEvent = null
        mInLongPress = false
        mIsScroll = false
        mTouchListener.clearCursor()
        mTracker.clear()

    }

    fun updateStreamSize(size: IntArray) {
        // Forwards the remote stream dimensions to the listener.
        mTouchListener.setScreenSize(size)
    }
}
