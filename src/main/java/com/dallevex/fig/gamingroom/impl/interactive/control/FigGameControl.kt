/*
 * An on-screen game control, built as a FrameLayout around a CGClientGameControl config, that
 * works in a play mode and an edit mode. In play mode, onTouchEvent drives press, move and
 * release, forwards virtual-key and touch-screen actions to MouseInfoManager, and keeps a
 * FigContinuousEmitter event that calls onClickInterval while the control is touched or latched.
 * startEdit installs the view as its own OnTouchListener, so edit gestures replace that handling:
 * dragging moves the view inside mLimitRect, and a tap toggles selection through onChecked.
 * FigConfigTransfer callbacks, matched by the view's Long tag, edit the config in place.
 * generateConfig and getGroupInfo write size and centre back as fractions of the move range.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigContinuousEmitter
import com.dallevex.fig.gamingroom.impl.interactive.FigEditConfigReportManger
import com.dallevex.fig.gamingroom.impl.interactive.IFigControlConverter
import com.dallevex.fig.gamingroom.impl.interactive.inter.IGroupChildAction
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView
import com.dallevex.fig.gamingroom.impl.utils.FigVibrationUtils
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * JvmOverloads generates the three-argument View constructors used by XML inflation and code. init
 * calls the open initView, so an override runs before the subclass's own property initializers.
 */
open class FigGameControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IFigControlConverter, FigConfigTransfer.FigControlTransfer,
    View.OnTouchListener, IGroupChildAction {

    val TAG = "FigGameControl"

    companion object {
        internal val DEFAULT_TEXT_COMPLEX_UNIT_DIP = 14 //系统默认的字体大小
        internal val DISPLAY_TEXT_COMPLEX_UNIT_DIP = 10
        const val DEFAULT_ALPHA: Float = 0.8F
        /**
         * defaultSize divides this by DEFAULT_SCALE, so at the default scale of 1.1 the control's
         * height is 0.1435 of the panel height, and at scale 1.0 it is about 0.1305.
         */
        const val DEFAULT_HEIGHT_PERCENT: Float = 0.1435f
        const val MAX_SCALE: Float = 1.7f
        const val MIN_SCALE: Float = 0.7f
        const val DEFAULT_SCALE: Float = 1.1f
        /**
         * maxAlpha and minAlpha bound the range that valueToPercent maps the alpha LiveData onto;
         * maxAlpha is also the alpha used before any value arrives.
         */
        const val maxAlpha: Float = 0.8f
        const val minAlpha: Float = 0.2f
    }

    enum class TouchLocationType {
        CENTER,
        TOP,
        BOTTOM
    }

    /**
     * Set only by initWithConfig and edited in place by the callbacks below; while it is null,
     * most handlers do nothing.
     */
    internal var mControl: CGClientGameControl? = null
    /**
     * mGestureDetector is fed only from onTouch, which is the edit-mode listener, for dragging and
     * taps. mLongGestureDetector is fed from onTouchEvent for long presses and vertical slides.
     */
    private var mGestureDetector: GestureDetector? = null
    private var mLongGestureDetector: GestureDetector? = null

    /**
     * 引用时显示步骤序号的TextView
     */
    private var mStepNumberTv: TextView? = null

    /**
     * 此时是否处于引用
     */
    internal var mIsReferenced = false
    /**
     * Holds the last alpha from the LiveData so that stopEdit can restore it after startEdit
     * forced the alpha to 1.
     */
    private var mCacheAlpha: Float = maxAlpha

    /**
     * 一个按钮形成连击事件后的 Id/Tag
     */
    private var mEventId: Int = 0

    /**
     * 是否是正在点击该按钮
     */
    internal var mIsOnTouch = false

    /**
     * 设置Scale比例缓存
     */
    internal var mScaleFactor = 1.1f

    /**
     * 代表该控件资源是否已经被释放
     */
    var mDetaching = false

    /**
     * 是否是在编辑态
     */
    internal var mIsInEdit = false

    /**
     * 是否响应触摸输入
     */
    internal var mEnableTouch = true

    /**
     * 编辑面板是否隐藏
     */
    private var mIsHideEditPanel = false


    /**
     * Both ranges are copied once from the parent's size while they are still 0, and are used as
     * the divisors for the centre percentages.
     */
    internal var mHorizontalMoveRange = 0            // 控制变量 x 最大值
    internal var mVerticalMoveRange = 0              // 控制变量 y 最大值

    /**
     * 限制控制范围左/上原点的rect 由于存在刘海屏，页面参数可能左上角可能部分位移
     */
    private val mLimitRect = Rect(0, 0, 0, 0)

    /**
     * 长按状态标记
     */
    private var mLongClickState = false

    /**
     * 移动状态标记（未长按时滑动）
     */
    private var mMoveState = false

    /**
     * 当前位置
     */
    private var mCurrentLocation: TouchLocationType = TouchLocationType.CENTER

    /**
     * Removes the alpha observer added in onAttachedToWindow
     */
    private var mRemoveAlphaObserver: (() -> Unit)? = null


    init {
        initView()
    }

    /**
     * The detectors are created with FigLifecycleManager.mContext, not the view's own context.
     */
    open fun initView() {
        isClickable = true
        isDuplicateParentStateEnabled = false
        isFocusable = false
        mGestureDetector = GestureDetector(FigLifecycleManager.mContext, TouchGestureListener())
        mLongGestureDetector =
            GestureDetector(FigLifecycleManager.mContext, LongClickGestureListener())
    }

    /**
     * Worked example with range 2000 and width 150: no notch gives x limits 0..1850; a left notch
     * whose right edge is 80 gives 80..1850; a right notch whose left edge is 1900 gives 0..1750.
     * The vertical limits always come from the interaction panel.
     */
    private fun adapterNotch() {
        val notchParams = NotchAdapter.getNotchParams(this)
        if (notchParams == null) {
            mLimitRect.left = 0
            mLimitRect.right = mHorizontalMoveRange - width
        } else if (notchParams.isLeft) {
            mLimitRect.left = notchParams.mSizeRect.right
            mLimitRect.right = mHorizontalMoveRange - width
        } else if (notchParams.isRight) {
            mLimitRect.left = 0
            mLimitRect.right = notchParams.mSizeRect.left.coerceAtMost(mHorizontalMoveRange) - width
        } else {
            mLimitRect.left = 0
            mLimitRect.right = mHorizontalMoveRange - width
        }
        mLimitRect.top = GamingRoomInteractionView.getPanelTop()
        mLimitRect.bottom = GamingRoomInteractionView.getPanelBottom() - height
    }

    private fun initExtraView() {
        // indexOfChild returns -1 for a null view or a removed view, so the layout is inflated the
        // first time and again after stopReferenced has removed the step number.
        if (indexOfChild(mStepNumberTv) < 0) {
            LayoutInflater.from(context).inflate(R.layout.fig_game_control_step_index, this, true)
            mStepNumberTv = findViewById(R.id.tv_step_index)
        }
    }

    private fun setIsHideEditPanel(isHideEditPanel: Boolean) {
        if (mIsHideEditPanel != isHideEditPanel) {
            mIsHideEditPanel = isHideEditPanel
            if (mIsHideEditPanel) {
                FigConfigTransfer.editToggleHide()
            } else {
                FigConfigTransfer.editToggleShow()
            }
        }
    }

    private fun stopContinuousEmitter() {
        FigLogManager.info(TAG, "stopContinuousEmitter, control=%s", mControl?.sDefaultText)
        val control = mControl
        // Bit 0 of iPressedAction makes the control latch. On the first release outside edit mode,
        // the control becomes selected and its emitter keeps running, so onClickInterval continues
        // after the finger lifts. The next release finds it selected, removes the emitter and
        // clears the selection. In edit mode the emitter is removed without latching.
        if (control != null && (control.iPressedAction and 1) > 0) {
            if (isSelected) {
                if (mEventId > 0) {
                    FigContinuousEmitter.removeContinuousEvent(mEventId)
                }
                isSelected = false
            } else if (!mIsInEdit) {
                isSelected = true
                return
            } else if (mEventId > 0) {
                FigContinuousEmitter.removeContinuousEvent(mEventId)
            }
        } else {
            if (mEventId > 0) {
                FigContinuousEmitter.removeContinuousEvent(mEventId)
            }
        }
        // Cleared on every path except a latching select so that the next setupContinuousEmitter, which only adds when
        // mEventId is 0, registers a fresh event.
        mEventId = 0
    }

    private fun stopEvent() {
        FigLogManager.debug(TAG, "stopEvent control=%s", mControl?.sDefaultText)
        // Order matters: stopContinuousEmitter can set isSelected to true for a bit-0 control that
        // was not selected and keep its emitter. The emitter is removed here and the
        // isSelected = false below clears the selection again, so this always ends with no
        // emitter running and no state flags set.
        onControlTouchUp()
        stopContinuousEmitter()
        if (mEventId > 0) {
            FigContinuousEmitter.removeContinuousEvent(mEventId)
            mEventId = 0
        }
        isPressed = false
        isSelected = false
        isActivated = false
    }

    /**
     * Linear map from 0..100 onto min..max with no clamping; for example, 50 with 0.2..0.8 gives
     * 0.5 × 0.6 + 0.2 = 0.5.
     */
    private fun valueToPercent(value: Int, min: Float, max: Float): Float {
        return value / 100f * (max - min) + min
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mDetaching = false
        if (mEnableTouch) {
            // tag as Long throws unless the tag was set to a Long before the view is attached.
            FigConfigTransfer.registerFigControlTransfer(tag as Long, this)
        }
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is FragmentActivity) {
            val liveData = ViewModelProvider(activity).get(FigGamingRoomViewModel::class.java).controlAlpha
            // The observer is bound to the top activity's lifecycle. It is also removed on detach,
            // because the view can leave the window while the activity is still alive.
            val observer = Observer<Int> {
                mCacheAlpha = valueToPercent(it, minAlpha, maxAlpha)
                onControlAlphaChanged(mCacheAlpha)
            }
            liveData.observe(activity, observer)
            mRemoveAlphaObserver = { liveData.removeObserver(observer) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDetaching = true
        mRemoveAlphaObserver?.invoke()
        mRemoveAlphaObserver = null
        if (mEnableTouch) {
            FigConfigTransfer.unregisterFigControlTransfer(tag as Long)
            stopEvent()
        }
    }

    /**
     * The ranges are taken only once, but the limits are recomputed on every size change because
     * they depend on the view's own width and height. The parent must be a ViewGroup.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (mHorizontalMoveRange == 0) {
            mHorizontalMoveRange = (parent as ViewGroup).width
        }
        if (mVerticalMoveRange == 0) {
            mVerticalMoveRange = (parent as ViewGroup).height
        }
        adapterNotch()
    }

    /**
     * Reached from a single tap in edit mode. A referenced control hands the tap to
     * FigConfigTransfer and returns early, so it skips the activation toggle, the keyboard hide
     * and the group enter/exit below.
     */
    fun onChecked() {
        val control = mControl
        if (control != null) {
            if (mIsReferenced) {
                FigConfigTransfer.onReferenceChecked(this)
                return
            }
            isActivated = !isActivated
            if (isActivated) {
                FigConfigTransfer.onControlEdit(control, tag as Long, mScaleFactor, canEditDisplayText())
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                    FigEditConfigReportManger.CustomOption.SELECT_BUTTON,
                    ""
                )
            } else {
                FigConfigTransfer.onControlEdit(null, tag as Long, mScaleFactor, canEditDisplayText())
                FigEditConfigReportManger.reportGameCustomOptionEvent(
                    FigEditConfigReportManger.CustomOption.CANCEL_SELECT_BUTTON,
                    ""
                )
            }
        }
        KeyBoardUtil.hideKeyboard(this)
        // For a group, an open group that has just been deactivated exits edit, and a closed group
        // that has just been activated enters edit.
        if (this is FigGroupControl) {
            if (isOpenMode()) {
                if (!isActivated) {
                    exitEdit()
                }
            } else {
                if (isActivated) {
                    enterEdit()
                }
            }
        }
    }

    /**
     * Hook called on each emitter tick while the control is touched or latched; it does nothing
     * here.
     */
    open fun onClickInterval() {
    }

    override fun onControlAlphaChanged(controlAlpha: Float) {
        FigLogManager.info(TAG, "onControlAlphaChanged alpha=%s", controlAlpha)
        alpha = if (!mEnableTouch) 1f else controlAlpha
    }

    open fun onControlTouchUp() {
        mIsOnTouch = false
        FigLogManager.info(TAG, "onControlTouchUp control=%s", mControl?.sDefaultText)
    }

    override fun onGroupReferenceSwitch(enter: Boolean) {
        if (enter) startReferenced() else stopReferenced()
    }

    /**
     * startX and startY take the view's position when the listener is built, and onDown refreshes
     * them at the start of each gesture.
     */
    inner class TouchGestureListener : GestureDetector.SimpleOnGestureListener() {

        var startX = x
        var startY = y

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            onChecked()
            return super.onSingleTapUp(e)
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (e1 != null) {
                // Raw screen coordinates are used because moving the view shifts the view-local
                // coordinates under the finger. Example: startX 100 and a 30 px move give 130,
                // which is then clamped to mLimitRect.left..right.
                var targetX = startX + e2.rawX - e1.rawX
                var targetY = startY + e2.rawY - e1.rawY
                FigLogManager.debug("xxxx", "targetX=%s targetY=%s", targetX, targetY)
                if (targetX < mLimitRect.left) targetX = mLimitRect.left.toFloat()
                else if (targetX >= mLimitRect.right) targetX = mLimitRect.right.toFloat()
                x = targetX
                if (targetY < mLimitRect.top) targetY = mLimitRect.top.toFloat()
                else if (targetY > mLimitRect.bottom) targetY = mLimitRect.bottom.toFloat()
                y = targetY
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onDown(e: MotionEvent?): Boolean {
            startX = x
            startY = y
            if (mHorizontalMoveRange == 0) {
                mHorizontalMoveRange = (parent as ViewGroup).width
            }
            // bringToFront changes the child order in the parent, so the control touched last is
            // drawn above any controls it overlaps.
            bringToFront() //当按钮重叠在一起时，点击的哪个就显示在上面
            return super.onDown(e)
        }
    }

    open fun onTouchDown(e: MotionEvent) {
        FigLogManager.info(
            TAG,
            "onTouchDown" +
                    " action:${e.action}" +
                    " x:${e.x}" +
                    " y:${e.y}" +
                    " rawX:${e.rawX}" +
                    " rawY:${e.rawY}"
        )
        translationZ = 1.0f //按下后显示在最上层

        val control = mControl
        if (control != null) {
            // Mouse type 5 is left out here because that type sends its virtual key-down from
            // onLongPress instead.
            if (control.iMouseType != 5 && (control.iPressedAction and 2) > 0) { //虚拟盲摇
                MouseInfoManager.getInstance().onVirtualKeyDown(e.x, e.y)
            }

            if (control.iControlType == 9) {
                MouseInfoManager.getInstance().onTouchScreenActionDown()
            }
        }

        mIsOnTouch = true
        FigVibrationUtils.vibrate()

    }

    open fun onTouchMove(e: MotionEvent) {
        FigLogManager.debug(
            TAG,
            "onTouchMove" +
                    " action:${e.action}" +
                    " x:${e.x}" +
                    " y:${e.y}" +
                    " rawX:${e.rawX}" +
                    " rawY:${e.rawY}"
        )

        val control = mControl
        // 虚拟盲摇，或虚拟鼠标左键长按后的移动
        if (control != null && ((control.iPressedAction and 2) > 0 || control.iMouseType == 5 && isOnLongClickState())) {
            MouseInfoManager.getInstance().onVirtualKeyMove(e.x, e.y)
        }
    }

    open fun onTouchUp(e: MotionEvent) {
        onControlTouchUp()
        translationZ = 0.0f //松开后还原层级
        val control = mControl
        if (control != null) {
            // 虚拟盲摇，或虚拟鼠标左键长按后抬手
            if ((control.iPressedAction and 2) > 0 || control.iMouseType == 5 && isOnLongClickState()) {
                MouseInfoManager.getInstance().onVirtualKeyUp(e.x, e.y)
            }

            if (control.iControlType == 9) {
                MouseInfoManager.getInstance().onTouchScreenActionUp()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The long-press detector sees every event, even when touch is disabled, so the long-click
        // and location state always follow the finger.
        mLongGestureDetector?.onTouchEvent(event)

        FigLogManager.debug("xxxx", "onTouchEvent")

        if (mEnableTouch) {
            event?.run {
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        onTouchDown(this)
                        // The first tick uses a delay of 0, and later ticks use the system
                        // key-repeat delay. If the control is still latched, mEventId is non-zero
                        // and no second event is added.
                        setupContinuousEmitter(0, ViewConfiguration.getKeyRepeatDelay())
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        onTouchUp(this)
                        stopContinuousEmitter()
                        // 抬起后 重置长按状态
                        setLongClickState(false)
                        mMoveState = false
                        setLocationType(TouchLocationType.CENTER, 0f)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        onTouchMove(this)
                    }
                }
            }
            super.onTouchEvent(event)
        } else {
            return super.onTouchEvent(event)
        }
        // Returning true claims the gesture, so the later MOVE and UP events for this touch reach
        // the view.
        return true
    }

    fun setEnableTouch(enable: Boolean) {
        mEnableTouch = enable
    }

    /**
     * Installed only by startEdit. Because it returns true, the view's onTouchEvent is skipped and
     * the play-mode handling is off while editing.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (mIsInEdit) {
            if (event.action == MotionEvent.ACTION_UP) {
                setIsHideEditPanel(false)
            } else if (event.action == MotionEvent.ACTION_MOVE && !mIsReferenced) {
                setIsHideEditPanel(true)
            }

        }
        FigLogManager.info(TAG, "onTouch event:%s", event.action)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            val control = mControl
            if (control != null) {
                // width / 2 is integer division, so a width of 101 adds 50. Example: x 200, width
                // 100, range 2000 gives 250 / 2000 = 0.125. Unlike generateConfig, these lines do
                // not subtract the mLimitRect offsets.
                control.fCenterXPercent = (x * 1f + width / 2).toFloat() / mHorizontalMoveRange
                control.fCenterYPercent = (y * 1f + height / 2).toFloat() / mVerticalMoveRange
            }
        }
        mGestureDetector?.onTouchEvent(event)
        return true
    }

    /**
     * Deactivates this control when edit focus moves to a control with another tag.
     */
    override fun onEditSwitch(controlTag: Long) {
        if (tag != controlTag) {
            onEditEnd()
        }
    }

    override fun onEditEnd() {
        isActivated = false
    }

    override fun onPressedActionChanged(controlTag: Long, action: Int) {
        if (tag == controlTag) {
            val control = mControl
            if (control != null) {
                FigLogManager.info(
                    TAG,
                    "onPressedActionChanged action=%s, control=%s",
                    action,
                    control.sDefaultText
                )
                control.iPressedAction = action
            }
        }
    }

    override fun onControlNameChanged(controlTag: Long, text: String) {
        if (tag == controlTag) {
            val control = mControl
            if (control != null) {
                // A name equal to the default text is stored as an empty display text, so
                // sDisplayText holds only a custom name.
                if (text == control.sDefaultText) {
                    control.sDisplayText = ""
                } else {
                    control.sDisplayText = text
                }
                onDisplayChanged()
            }
        }
    }

    override fun onControlIconChanged(controlTag: Long, iconId: Int) {
        if (tag == controlTag) {
            val control = mControl
            if (control != null) {
                control.iIcon = iconId
                onDisplayChanged()
            }
        }
    }

    override fun onControlSizeChanged(controlTag: Long, scale: Float) {
        if (tag == controlTag) {
            onSizeChange(scale)
        }
    }

    /**
     * The size is square and follows the panel height. Example: panel 1000 at scale 1.0 gives
     * round(1000 × 0.1305) = 130 px per side.
     */
    open fun onSizeChange(scale: Float) {

        val control = mControl
        if (control != null) {
            val panelHeight: Int = GamingRoomInteractionView.getPanelHeight()
            var realHeight = panelHeight * defaultSize(control)
            val params = layoutParams as LayoutParams
            params.width = (realHeight * scale).roundToInt()
            params.height = (realHeight * scale).roundToInt()
            layoutParams = params
            // Clamps against the new params, not width, because width changes only after the
            // layout pass. Horizontal clamping uses 0 rather than mLimitRect.left.
            if (x < 0) {
                x = 0f
            } else if (x > mHorizontalMoveRange - params.width) {
                x = (mHorizontalMoveRange - params.width).toFloat()
            }
            // Vertical clamping happens only when the control fits inside the panel; a taller
            // control keeps its y.
            if (params.height <= panelHeight) {
                if (y < GamingRoomInteractionView.getPanelTop()) {
                    y = GamingRoomInteractionView.getPanelTop().toFloat()
                } else if (y > GamingRoomInteractionView.getPanelBottom() - params.height) {
                    y = (GamingRoomInteractionView.getPanelBottom() - params.height).toFloat()
                }
            }
            mScaleFactor = scale
            FigLogManager.info(TAG, "onControlSizeChanged scale=%s, width=%s, height=%s, x=%s, y=%s", scale, params.width, params.height, x, y)
        }
    }

    open fun onDisplayChanged() {
    }

    open fun canEditDisplayText() = true

    /**
     * Keeps the passed instance itself, so later edits change the caller's struct. A config of
     * another type is logged and mControl stays unchanged.
     */
    override fun initWithConfig(config: JceStruct?) {
        when (config) {
            is CGClientGameControl -> {
                mControl = config
            }
            else -> FigLogManager.error(TAG, "initWithConfig type mismatch")
        }
    }

    open fun startEdit() {
        mIsInEdit = true
        setOnTouchListener(this)
        onControlAlphaChanged(1f)
        // Stops any press or latch so that no emitter keeps firing while the control is being
        // edited.
        stopEvent()
    }

    open fun stopEdit() {
        mIsInEdit = false
        setOnTouchListener(null)
        onControlAlphaChanged(mCacheAlpha)
    }

    open fun startReferenced() {
        mIsReferenced = true
        initExtraView()
    }

    open fun stopReferenced() {
        mIsReferenced = false
        removeView(mStepNumberTv)
    }

    fun onReferenceAdded(index: Int) {
        if (!mIsReferenced) return
        // An index above 0 selects the control and shows its step number; 0 or less deselects it
        // and hides the number.
        if (index > 0) {
            isSelected = true
            mStepNumberTv?.run {
                this.text = index.toString()
                visibility = View.VISIBLE
            }
        } else {
            isSelected = false
            mStepNumberTv?.run {
                visibility = View.GONE
            }
        }
    }

    open fun canBeGrouped(): Boolean {
        val control = mControl ?: return false
        // Control types 2, 4, 6 and 7 and gamepad type 4 can never be grouped, and neither can a
        // view without a config.
        if (control.iControlType == 4
            || control.iControlType == 2
            || control.iControlType == 7
            || control.iControlType == 6
            || control.iGamepadType == 4
        ) return false
        return true
    }

    open fun getGroupInfo(): CGClientGameControl? {
        val control = mControl
        if (control != null) {
            // Example: scale 1.1 gives a height of 0.1435. With mLimitRect.left 80, x 280, width
            // 100 and range 2000, the centre x is (200 + 50) / 2000 = 0.125.
            control.fHeightPercent = defaultSize(control) * mScaleFactor
            control.fCenterXPercent = ((x - mLimitRect.left) * 1f + width / 2) / mHorizontalMoveRange
            control.fCenterYPercent = (y * 1f + height / 2 - mLimitRect.top) / mVerticalMoveRange
        }
        return mControl
    }

    open fun defaultSize(control: CGClientGameControl): Float {
        return DEFAULT_HEIGHT_PERCENT / DEFAULT_SCALE
    }

    /**
     * Leaves edit mode first. Without a config it returns a new empty struct, which is not stored.
     */
    override fun generateConfig(): CGClientGameControl {
        stopEdit()

        val control = mControl ?: return CGClientGameControl()
        control.fHeightPercent = defaultSize(control) * mScaleFactor
        control.fCenterXPercent = ((x - mLimitRect.left) * 1f + width / 2) / mHorizontalMoveRange
        control.fCenterYPercent = (y * 1f + height / 2 - mLimitRect.top) / mVerticalMoveRange
        return control
    }

    /**
     * Compares the centres of the two views. Example: widths 100 and 140 give a threshold of 50
     * px, so the centres must be closer than that. Only this control's canBeGrouped is checked,
     * and the other view must have a parent.
     */
    fun isOverlapping(view: View): Boolean {
        if (!canBeGrouped() || view.parent == null) return false
        val currentX = x
        val currentY = y + height / 2f
        val targetX = view.x + view.width / 2f
        val targetY = view.y + view.height / 2f
        val distance = sqrt(
            (currentX + width / 2f - targetX).pow(2) +
                (currentY - targetY).pow(2)
        )
        return if (distance < min(width / 2f, view.width / 2f)) {
            true
        } else {
            false
        }
    }

    /**
     * Fed from onTouchEvent on every event. It tracks long presses and, after a plain drag, which
     * vertical zone the finger is in.
     */
    inner class LongClickGestureListener: GestureDetector.SimpleOnGestureListener() {

        var startX = -1f
        var startY = -1f
        var mFirst = true
        var mTransformY = -1f
        val RANGE = 8    //中点上下浮动范围
        override fun onDown(e: MotionEvent?): Boolean {
            e?.let {
                startX = it.x
                startY = it.y
                mTransformY = startY
            }

            mFirst = true
            setLongClickState(false)
            mMoveState = false
            setLocationType(TouchLocationType.CENTER, 0f)
            return super.onDown(e)
        }

        /**
         * Runs only if no drag began first. Mouse type 5 sends its virtual key-down here, at the
         * long-press point.
         */
        override fun onLongPress(e: MotionEvent?) {
            super.onLongPress(e)
            if(!mMoveState) {
                setLongClickState(true)

                val control = mControl
                if (control != null) {
                    if (control.iMouseType == 5) {
                        e?.let {
                            MouseInfoManager.getInstance().onVirtualKeyDown(it.x, it.y)
                        }
                    }
                }
            }
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // A scroll before any long press turns on move state, so after a long press no zone
            // tracking happens.
            if (!mLongClickState) {
                mMoveState = true
            }

            if(mMoveState && e1 != null) {
                val centerY = height/2F
                FigLogManager.debug(TAG,"startY:$startY distanceY:$distanceY centerY:$centerY e2.y:${e2.y}")
                // mTransformY starts at the down point and holds back zone updates. Starting below
                // the centre, it stays locked only while the finger moves up without reaching the
                // centre; moving down or reaching the centre snaps it to the centre. The case
                // above the centre is the mirror image. Once it equals the centre, it stays there.
                if(abs(mTransformY - centerY) > 1E-6) {
                    if(mTransformY > centerY) {
                        if(distanceY < 0) {
                            mTransformY = centerY
                        } else if (e2.y <= centerY) {
                            mTransformY = centerY
                        }
                    } else {
                        if(distanceY > 0) {
                            mTransformY = centerY
                        } else if (e2.y >= centerY) {
                            mTransformY = centerY
                        }
                    }
                }
                if(abs(mTransformY - centerY) < 1E-6) {
                    // Example: height 200 gives a centre of 100. With density 2 and e2.y 60, 60 <
                    // 92 picks BOTTOM and the delta is 0.5 + 40 / 2 = 20.5. The band within ±8 px
                    // of the centre picks CENTER, and below the band picks TOP.
                    val top = 0.5F + (abs(e2.y - centerY) / context!!.getResources().getDisplayMetrics().density)
                    setLocationType(if(e2.y < centerY - RANGE) TouchLocationType.BOTTOM else if(e2.y > centerY + RANGE) TouchLocationType.TOP else TouchLocationType.CENTER, top)
                    FigLogManager.debug(TAG,"mCurrentLocation change :$mCurrentLocation")
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    open fun setLongClickState(onLongClickState: Boolean) {
        mLongClickState = onLongClickState
    }

    fun isOnMoveState(): Boolean {
        return mMoveState
    }

    /**
     * The base version stores the type and ignores delta.
     */
    open fun setLocationType(locationType : TouchLocationType, delta : Float) {
        mCurrentLocation = locationType

        FigLogManager.debug(TAG,"setLocationType $mCurrentLocation")
    }

    open fun setupContinuousEmitter(firstTimeDelay:Int, duration:Int) {
        FigLogManager.info(TAG, "setupContinuousEmitter, control=%s", mControl?.sDefaultText)

        // Adds an event only when none is registered, so repeated presses cannot stack emitters.
        // Each tick checks touch or latch state again before calling onClickInterval.
        if (mEventId == 0) {
            mEventId =
                FigContinuousEmitter.addContinuousEvent(firstTimeDelay.toLong(), duration.toLong(), object :
                    FigContinuousEmitter.ContinuousEventCallback {
                    override fun onEvent() {
                        if (mIsOnTouch || isSelected) {
                            onClickInterval()
                        }
                    }
                })
        }

    }

    fun getLocationType() = mCurrentLocation

    fun isOnTouch() = mIsOnTouch

    fun isOnLongClickState() = mLongClickState

}
