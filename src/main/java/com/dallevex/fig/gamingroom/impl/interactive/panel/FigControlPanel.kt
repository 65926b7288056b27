/*
 * Keeps a set of on-screen game control views laid over a parent ViewGroup: it builds them from a
 * CGClientControlsConfig or a single CGClientGameControl, sizes and places each one, and can turn
 * the live views back into a config. onAttachedToWindow must supply the parent before anything is
 * built; while no parent is set, initWithControl creates nothing and addControl returns without
 * adding. Each control goes through initWithControl, which picks a view class by iControlType, and
 * then addControl, which computes FrameLayout params and records the view in mControls. mControls
 * holds the live views, and mGameControlControls holds the config list last loaded or generated;
 * the onAdd methods update both. Edit mode and the hide flag together decide whether each new or
 * existing view is visible.
 */
package com.dallevex.fig.gamingroom.impl.interactive.panel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.HUYA.CGClientGameControl
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.control.FigComboControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGroupControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigJoystickControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigKeyboardControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigTypewritingControl
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Description:用于管理游戏操作控件面板，包括：onAttachedToWindow（将控件面板添加到游戏主视图中时，即初始化面板），addControl，onDeleteControl，generateConfig 等
 */
open class FigControlPanel :
    FigConfigTransfer.FigControlPanelTransfer,
    IFigControlPanel {
    companion object {
        const val TAG = "FigControlPanel"

        /**
         * Only the onAdd methods for keys, mouse, joysticks, gamepad stick, gamepad buttons, MOBA
         * and typewriting controls check this count against mControls.size; loading a config and
         * adding combo or group controls do not check it.
         */
        const val MAX_CONTROL_LIMIT = 50
    }

    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow. Clearing, hiding and showing
     * all skip child index 0, so that child is never treated as a control.
     */
    var mControlParent: ViewGroup? = null

    /**
     * Live control views, in the order they were added; used for edit toggling, deletion by tag
     * and generateConfig.
     */
    private val mControls = ArrayList<FigGameControl>()

    /**
     * Null until a config is loaded or generated. The onAdd methods append to it only when it is
     * non-null, and after a full load it is the same list object as the loaded config's vControl.
     */
    private var mGameControlControls: ArrayList<CGClientGameControl>? = null
    private var mIsInEdit: Boolean = false
    private var mIsHideButton: Boolean = false

    /**
     * Default placement puts controls on a circle: the first one sits at 90 degrees (straight up),
     * and each next one is 30 degrees further clockwise, so index 3 is at 0 degrees and index 12
     * comes back to the start.
     */
    private val mRadiansStep = 30
    private var mControlIndex = 0
    private val mRadians = 90
    /**
     * Extra gap added to the circle radius so that default-placed controls keep clear of the panel
     * centre.
     */
    private val mOffsetToCenter =
        FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp10)

    override fun getControlsConfigType(): Int =
        0

    /**
     * 由方向键控件生成上、下、左、右四个方向键控件
     */
    private fun generateGamepadDirectionControls(gamepadConfig: CGClientGameControl): ArrayList<CGClientGameControl> {
        // Replaces one d-pad entry with four button entries placed around its centre: up and down
        // are 0.11 of the parent height away, and left and right are 0.05 of the width away. For
        // example, a d-pad at (0.2, 0.7) gives UP (0.2, 0.59), DOWN (0.2, 0.81), LEFT (0.15, 0.7)
        // and RIGHT (0.25, 0.7).
        val directionControls = ArrayList<CGClientGameControl>()
        for (i in 1..4) {
            val directionControl = CGClientGameControl()
            directionControl.iControlType = 3
            directionControl.iKeyCode = gamepadConfig.iKeyCode
            directionControl.iIcon = gamepadConfig.iIcon

            // 手控方向控件大小固定
            directionControl.fAspectRatio = 1f
            // Uses the same fixed height that initWithControl applies to gamepad buttons whose
            // aspect ratio is not 1.
            directionControl.fHeightPercent = 0.1435f
            directionControl.sDisplayText = ""

            // 部分字段沿用原方向键控件的配置
            directionControl.iControlType = gamepadConfig.iControlType
            directionControl.iPressedAction = gamepadConfig.iPressedAction
            directionControl.iComboClickMode = gamepadConfig.iComboClickMode
            directionControl.iPreEventDelay = gamepadConfig.iPreEventDelay
            when (i) {
                1 -> {
                    directionControl.iGamepadType = 17
                    directionControl.sDefaultText = "UP"
                    directionControl.fCenterXPercent = gamepadConfig.fCenterXPercent
                    directionControl.fCenterYPercent = gamepadConfig.fCenterYPercent - 0.11f
                }

                2 -> {
                    directionControl.iGamepadType = 18
                    directionControl.sDefaultText = "DOWN"
                    directionControl.fCenterXPercent = gamepadConfig.fCenterXPercent
                    directionControl.fCenterYPercent = gamepadConfig.fCenterYPercent + 0.11f
                }

                3 -> {
                    directionControl.iGamepadType = 15
                    directionControl.sDefaultText = "LEFT"
                    directionControl.fCenterXPercent = gamepadConfig.fCenterXPercent - 0.05f
                    directionControl.fCenterYPercent = gamepadConfig.fCenterYPercent
                }

                4 -> {
                    directionControl.iGamepadType = 16
                    directionControl.sDefaultText = "RIGHT"
                    directionControl.fCenterXPercent = gamepadConfig.fCenterXPercent + 0.05f
                    directionControl.fCenterYPercent = gamepadConfig.fCenterYPercent
                }
            }
            directionControls.add(directionControl)
        }
        return directionControls
    }

    /**
     * Returns an offset from the panel centre, with y pointing up, and advances mControlIndex, so
     * each call returns the next point on the circle. For example, with radius 100 and index 1 the
     * angle is 60 degrees, giving (50, 86), because 86.6 is truncated by toInt.
     */
    private fun getCoordinatePoint(radius: Int): IntArray {
        val radiansD = Math.toRadians((mRadians - mRadiansStep * mControlIndex).toDouble())
        val cos = Math.cos(radiansD)
        val sin = Math.sin(radiansD)
        val x = radius * cos
        val y = radius * sin
        mControlIndex++
        return intArrayOf(x.toInt(), y.toInt())
    }

    /**
     * Loading a whole config replaces every view, while loading a single control adds one more
     * view without clearing the others.
     */
    private fun initControls(config: JceStruct) {
        when (config) {
            is CGClientControlsConfig -> {
                clearControlInner()
                initWithControlsConfiguration(config)
                // This is read before mGameControlControls is replaced, so it describes the list
                // held before this load.
                val isEmpty = mGameControlControls.isNullOrEmpty()
                // At this point the list has already had its d-pad entry swapped for the four
                // direction entries by initWithControlsConfiguration.
                mGameControlControls = config.vControl
                if (isEmpty && mIsInEdit) {
                    for (control in mControls) {
                        control.startEdit()
                    }
                }
            }
            is CGClientGameControl -> {
                // Adds the view only; mGameControlControls keeps its current contents.
                initWithControl(config)
            }
            else -> {
                // Any other struct type removes the views but keeps mGameControlControls as it is.
                clearControlInner()
                FigLogManager.error(TAG, "initWithConfig type mismatch")
            }
        }
    }

    /**
     * Changes config.vControl in place. Only the first control with type 3 and gamepad type 4 is
     * expanded: the four generated direction entries are appended at the end and that d-pad entry
     * is removed, so it never gets a view of its own.
     */
    private fun initWithControlsConfiguration(config: CGClientControlsConfig) {
        FigLogManager.info(TAG, "initWithControlsConfiguration")
        if (!config.vControl.isNullOrEmpty()) {
            // 新版本游戏方向键
            val dPadControl: CGClientGameControl? = config.vControl!!.firstOrNull { control ->
                control.iControlType == 3 && control.iGamepadType == 4
            }
            dPadControl?.let {
                val allGamepadControls = generateGamepadDirectionControls(dPadControl)
                config.vControl!!.addAll(allGamepadControls)
            }
            config.vControl!!.remove(dPadControl)

            for (control in config.vControl!!) {
                initWithControl(control)
            }
        }
    }

    /**
     * Uses configured placement only when all four layout fields are non-zero. A value of exactly
     * 0 in any of them, such as a centre on the left edge, falls through to default placement.
     */
    override fun addControl(controlView: FigGameControl, control: CGClientGameControl) {
        val parentView = mControlParent ?: run {
            FigLogManager.info(TAG, "addControl fail")
            return
        }
        val parentWidth = parentView.width
        val parentHeight = parentView.height
        val percentBase =
            controlView.defaultSize(control) //控件的标准尺寸

        var leftMargin: Int
        var topMargin: Int
        var width: Int
        var height: Int

        // 如果能够取到比例信息，就用配置的参数定位
        if (control.fAspectRatio != 0f && control.fHeightPercent != 0f
            && control.fCenterXPercent != 0f && control.fCenterYPercent != 0f
        ) {
            // Example: with a percentBase of 0.11 the allowed height range is 0.07 to 0.17 of the
            // parent height, so a configured 0.2 becomes 0.17.
            val heightPercent = max(
                (0.7f * percentBase) / 1.1f,
                min((1.7f * percentBase) / 1.1f, control.fHeightPercent)
            )
            //限制缩放的百分比值在基准大小的 0.7/1.1 倍到 1.7/1.1 倍之间

            height = (heightPercent * parentHeight).roundToInt()
            // Margins are offsets of the control's centre from the parent's centre, because the
            // params use Gravity.CENTER. For example, a width of 1000 and fCenterXPercent of 0.3
            // give 300 - 500 = -200.
            width = (control.fAspectRatio * height).roundToInt()
            leftMargin = (control.fCenterXPercent * parentWidth - parentWidth / 2f).toInt()
            topMargin = (control.fCenterYPercent * parentHeight - parentHeight / 2f).toInt()

            // Moves the control sideways so that it clears the notch rect. Example on the left
            // side: parentWidth 1000, leftMargin -450 and width 80 give a left edge at 10; with
            // the notch's right edge at 60, leftMargin becomes -400.
            NotchAdapter.getNotchParams(parentView)?.let {
                if (it.isLeft) {
                    val parentLeft = parentWidth / 2 + leftMargin - width / 2
                    if (parentLeft < it.mSizeRect.right) {
                        leftMargin += (it.mSizeRect.right - parentLeft)
                    }
                } else if (it.isRight) {
                    val parentRight = parentWidth / 2 + leftMargin + width / 2
                    if (parentRight > it.mSizeRect.left) {
                        leftMargin += (it.mSizeRect.left - parentRight)
                    }
                }
            }

            //越界处理
            val maxLeftMargin = (parentWidth - width) / 2
            if (leftMargin < -maxLeftMargin) {
                leftMargin = -maxLeftMargin
            } else if (leftMargin > maxLeftMargin) {
                leftMargin = maxLeftMargin
            }
            val maxTopMargin = (parentHeight - height) / 2
            if (topMargin < -maxTopMargin) {
                topMargin = -maxTopMargin
            } else if (topMargin > maxTopMargin) {
                topMargin = maxTopMargin
            }

        } else {//否则走默认定位方式
            // Default controls are square, with a side of percentBase times the panel height.
            width = (percentBase * GamingRoomInteractionView.getPanelHeight()).roundToInt()
            height = (percentBase * GamingRoomInteractionView.getPanelHeight()).roundToInt()

            // The radius is half the control's width plus the fixed gap, which keeps the control's
            // inner edge that far from the centre.
            val point = getCoordinatePoint(width / 2 + mOffsetToCenter)
            leftMargin = point[0]
            topMargin = -point[1]

            // Writes the computed placement back into the model, so it now carries non-zero
            // positioned values. For example, a leftMargin of 50 in a parent 1000 wide gives
            // fCenterXPercent = (50 + 500) / 1000 = 0.55.
            control.fAspectRatio = width * 1f / height
            control.fHeightPercent = percentBase
            control.fCenterXPercent = (leftMargin * 1f + parentWidth * 1f / 2) / parentWidth
            control.fCenterYPercent = (topMargin * 1f + parentHeight * 1f / 2) / parentHeight
        }

        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER
        layoutParams.leftMargin = leftMargin
        layoutParams.topMargin = topMargin

        // The tag is the id that onDeleteControl looks the view up by: the current time in
        // milliseconds plus a random value below it.
        controlView.setTag(System.currentTimeMillis() + Random.nextLong(System.currentTimeMillis()))
        // Equals 1 for default placement. In the positioned branch this uses the clamped
        // fHeightPercent.
        controlView.mScaleFactor = max(
            (0.7f * percentBase) / 1.1f,
            min((1.7f * percentBase) / 1.1f, control.fHeightPercent)
        ) / percentBase
        parentView.addView(controlView, layoutParams)
        controlView.initWithConfig(control)

        // A view added while editing enters edit mode at once, so it matches the views that
        // startEdit already switched.
        mControls.add(controlView)
        if (mIsInEdit) {
            controlView.startEdit()
        }

        FigLogManager.info(TAG, "addControl mIsHideButton:" + mIsHideButton)
        // While editing, controls stay visible even when the hide flag is set.
        if(mIsInEdit)
            controlView.visibility = View.VISIBLE
        else
            controlView.visibility = if (mIsHideButton) View.GONE else View.VISIBLE

        FigLogManager.info(TAG, "addControl %s", control)
    }

    /**
     * Because the held list can be the loaded config's own vControl, clearing it also empties that
     * config's list.
     */
    override fun clearControl() {
        clearControlInner()
        mGameControlControls?.clear()
    }

    internal fun clearControlInner() {
        // Removes every child from index 1 onward, including any that are not in mControls.
        mControlParent?.removeViews(1, mControlParent!!.childCount - 1)
        mControls.clear()
    }

    /**
     * The new list is built in mControls order and replaces mGameControlControls, so later onAdd
     * calls append to this list.
     */
    override fun generateConfig(): JceStruct {
        val allControlConfigs = ArrayList<CGClientGameControl>()
        for (gameControl in mControls) {
            allControlConfigs.add(gameControl.generateConfig())
        }
        val controlsConfig = CGClientControlsConfig()
        controlsConfig.vControl = allControlConfigs
        mGameControlControls = allControlConfigs
        FigLogManager.info(TAG, "lmn*** generateConfig hashCode:${mGameControlControls.hashCode()}")
        return controlsConfig
    }

    /**
     * Hides every child from index 1 onward whether or not edit mode is on; views added later
     * follow the flag through addControl.
     */
    override fun hideConfig() {
        mIsHideButton = true
        FigLogManager.info(TAG,"hideConfig mIsHideButton:" + mIsHideButton)
        mControlParent?.let { parentView ->
            for (i in 1 until parentView.childCount) {
                val childView = parentView.getChildAt(i)
                childView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * A null config clears both the views and the held config list.
     */
    override fun initWithConfig(config: JceStruct?) {
        if (config == null) {
            clearControl()
            return
        }
        initControls(config)
    }

    /**
     * Returns null without adding anything when no parent is set or when iControlType has no case
     * here. Types 2, 4, 7, 8 and 9 all use the joystick view.
     */
    override fun initWithControl(control: CGClientGameControl): FigGameControl? {
        var controlView: FigGameControl? = null
        mControlParent?.let { parentView ->
            val parentContext = parentView.context
            var modifiedControl = control
            //初始化控件
            when (control.iControlType) {
                0 -> controlView = FigKeyboardControl(parentContext)
                1 -> controlView = FigMouseControl(parentContext)
                2 -> controlView = FigJoystickControl(parentContext)
                3 -> controlView = FigGamePadControl(parentContext)
                4 -> controlView = FigJoystickControl(parentContext)
                5 -> controlView = FigComboControl(parentContext)
                //组合按钮，分为有一个子按钮的，和有多个子按钮的
                6 -> {
                    // A group with no children gets a plain key view built from the group itself.
                    // A group with exactly one child is shown as that child, after copying the
                    // group's centre, height and display text onto it. Two or more children get a
                    // group view.
                    if (control.vSubControls.isNullOrEmpty()) {
                        controlView = FigKeyboardControl(parentContext)
                    } else if (control.vSubControls.size == 1) {
                        val subControl = control.vSubControls[0]
                        subControl.fCenterXPercent = control.fCenterXPercent
                        subControl.fCenterYPercent = control.fCenterYPercent
                        subControl.fHeightPercent = control.fHeightPercent
                        subControl.sDisplayText = control.sDisplayText
                        controlView = FigKeyboardControl(parentContext)
                        modifiedControl = subControl
                    } else {
                        controlView = FigGroupControl(parentContext)
                    }

                }
                7, 8, 9 -> controlView = FigJoystickControl(parentContext)
                10 -> controlView = FigTypewritingControl(parentContext)
            }

            if (controlView == null) return@let //如果不是未识别类型的控件，添加控件层级。
            else {
                FigLogManager.info(TAG,"initWithControl mIsHideButton:" + mIsHideButton)
                // addControl sets visibility again after adding, using the same rule.
                if(mIsInEdit)
                    controlView?.visibility = View.VISIBLE
                else
                    controlView?.visibility = if (mIsHideButton) View.GONE else View.VISIBLE
                //游戏手控处理：宽高比固定为 1，部分按键宽高比不为 1 时高度调整为默认大小
                if (modifiedControl.iControlType == 3) {
                    val gamepadType = modifiedControl.iGamepadType
                    if ((gamepadType == 5
                                || gamepadType == 7
                                || gamepadType == 6
                                || gamepadType == 8
                                || gamepadType == 10
                                || gamepadType == 9)
                        && control.fAspectRatio != 1.0f
                    ) {
                        modifiedControl.fHeightPercent = 0.1435f
                    }
                    modifiedControl.fAspectRatio = 1.0f
                }

                addControl(controlView!!, modifiedControl)
            }
        }
        return controlView
    }

    override fun isInEdit() : Boolean {
        FigLogManager.info(TAG,"isInEdit mIsInEdit = " + mIsInEdit)
        return mIsInEdit
    }

    /**
     * Unlike the key and mouse adders, this one does not check edit mode or the control limit. It
     * also marks the new view as checked.
     */
    override fun onAddComboControl(gameControl: CGClientGameControl) {
        val control: FigGameControl? = initWithControl(gameControl)
        control?.run {
            startEdit()
            onChecked()
        }
        mGameControlControls?.add(gameControl)
    }

    /**
     * A null model adds nothing and returns null.
     */
    override fun onAddGameControlFromGroupControl(gameControl: CGClientGameControl?): FigGameControl? {
        gameControl ?: return null
        val control: FigGameControl? = initWithControl(gameControl)
        control?.run {
            startEdit()
        }
        mGameControlControls?.add(gameControl)
        return control
    }

    /**
     * Nothing is added outside edit mode or at the limit. The model's layout fields are not set
     * here, so they stay at the struct's defaults; where those are 0, addControl uses default
     * circle placement.
     */
    override fun onAddGamePadControl(gamepadType: Int, defaultText: String) {
        if (isInEdit()) {
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddGamePadControl limit")
                return
            }
            val model = CGClientGameControl()
            model.iControlType = 3
            model.iGamepadType = gamepadType
            model.sDefaultText = defaultText
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    override fun onAddGamepadStick(joystickType: Int, defaultText: String) {
        if(isInEdit()) {
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddJoystick limit")
                return
            }
            // 创建手柄摇杆
            val model = CGClientGameControl()
            model.iControlType = 4
            model.iGamepadType = joystickType
            model.sDefaultText = defaultText
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    /**
     * The cast returns a FigGroupControl only when there are two or more children, because zero or
     * one child produce a key view in initWithControl. The group model is added to the list in
     * every case.
     */
    override fun onAddGroupControl(childItems: List<CGClientGameControl>?): FigGroupControl? {
        val groupControl = CGClientGameControl().apply {
            iKeyCode = 0
            sDefaultText = FigLifecycleManager.mContext.getString(R.string.fig_group_control_default_display)
            iControlType = 6

            val items = ArrayList<CGClientGameControl>().apply {
                if (!childItems.isNullOrEmpty()) {
                    addAll(childItems)
                }
            }
            vSubControls = items
        }
        val control = initWithControl(groupControl)
        control?.run {
            startEdit()
        }
        mGameControlControls?.add(groupControl)
        return control as? FigGroupControl
    }

    override fun onAddJoystick(joystickType: Int, defaultText: String) {
        if (isInEdit()) {
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddJoystick limit")
                return
            }
            // 创建摇杆
            val model = CGClientGameControl()
            model.iControlType = 2
            model.iJoystickType = joystickType
            model.sDefaultText = defaultText
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    override fun onAddKey(code: Int, text: String) {
        if (isInEdit()) {
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddKey limit")
                return
            }
            // 创建键盘
            val model = CGClientGameControl()
            model.iKeyCode = code
            model.sDefaultText = text
            model.iControlType = 0
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    /**
     * This adder does not check edit mode. The key code is stored only for type 9.
     */
    override fun onAddMobaControl(type: Int, keycode: Int, defaultText: String) {
        if (mControls.size >= MAX_CONTROL_LIMIT) {
            FigLogManager.info(TAG, "onAddMobaControl limit")
            return
        }
        // 创建技能
        val model = CGClientGameControl()
        model.iControlType = type
        model.sDefaultText = defaultText
        if (type == 9) {
            model.iKeyCode = keycode
        }

        val control: FigGameControl? = initWithControl(model)
        control?.run {
            startEdit()
        }
        mGameControlControls?.add(model)
    }

    /**
     * Follows the same edit-mode and limit checks as onAddKey, and also stores the mouse type and
     * pressed action.
     */
    override fun onAddMouse(mouseType: Int, pressedAction: Int, defaultText: String) {
        if (isInEdit()) {
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddMouse limit")
                return
            }
            // 创建鼠标
            val model = CGClientGameControl()
            model.iControlType = 1
            model.iMouseType = mouseType
            model.iPressedAction = pressedAction
            model.sDefaultText = defaultText
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    /**
     * Sets a display text rather than a default text, read from a string resource.
     */
    override fun onAddTypewritingControl() {
        if (isInEdit()){
            if (mControls.size >= MAX_CONTROL_LIMIT) {
                FigLogManager.info(TAG, "onAddJoystick limit")
                return
            }
            // 创建打字控件
            val model = CGClientGameControl()
            model.iControlType = 10
            model.sDisplayText = FigLifecycleManager.mContext.getString(R.string.fig_typewriting_title)
            val control: FigGameControl? = initWithControl(model)
            control?.run {
                startEdit()
            }
            mGameControlControls?.add(model)
        }
    }

    /**
     * Registering with FigConfigTransfer here is undone by passing null on detach.
     */
    override fun onAttachedToWindow(parent: ViewGroup) {
        mControlParent = parent
        FigConfigTransfer.registerFigControlPanelTransfer(this)
        FigLogManager.info(TAG, "onAttachedToWindow mIsHideButton:" + mIsHideButton)
    }

    override fun onButtonClick() {
        FigLogManager.debug(TAG, "on button click")
    }

    /**
     * Does nothing if no parent is set or no view carries the tag. Otherwise it removes the view
     * and also removes the model it holds from the config list.
     */
    override fun onDeleteControl(tag: Long) {
        mControlParent?.let { parentView ->
             val control  = mControls.firstOrNull {
                it.getTag() == tag
            } ?: return@let

            parentView.removeView(control)
            mControls.remove(control)

            mGameControlControls?.let { list ->
                val model = control.mControl
                list.remove(model)
            }
        }
    }

    /**
     * After this, building calls create nothing until a new parent is attached.
     */
    override fun onDetachedFromWindow() {
        mControlParent = null
        FigConfigTransfer.registerFigControlPanelTransfer(null)
        FigLogManager.info(TAG, "onDetachedFromWindow mIsHideButton:" + mIsHideButton)
    }

    override fun onLstickRstickUp(controlType: Int, direction: Double, scale: Float) {
        FigLogManager.debug(TAG, "onLstickRstickUp")
    }

    /**
     * Changes only the flag; existing views keep their visibility until stopEdit or the next add.
     */
    fun setHideButton(isHideButton: Boolean) {
        mIsHideButton = isHideButton
    }

    override fun showConfig() {
        mIsHideButton = false
        FigLogManager.info(TAG,"showConfig mIsHideButton:" + mIsHideButton)
        mControlParent?.let { parentView ->
            for (i in 1 until parentView.childCount) {
                val childView = parentView.getChildAt(i)
                childView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * showConfig clears the hide flag, so stopEdit later shows every control unless the flag is
     * set again in between.
     */
    override fun startEdit() {
        FigLogManager.info(TAG,"startEdit mIsInEdit = true")
        mIsInEdit = true
        showConfig()
        for (control in mControls) {
            control.startEdit()
        }
    }

    /**
     * Applies the hide flag to each control as it leaves edit mode.
     */
    override fun stopEdit() {
        FigLogManager.info(TAG,"stopEdit mIsInEdit = false")
        mIsInEdit = false
        for (control in mControls) {
            control.stopEdit()
            if(mIsHideButton){
                control.visibility =View.GONE
            }else{
                control.visibility =View.VISIBLE
            }
        }
        // Resets the circle so that the next default-placed control starts again at 90 degrees.
        mControlIndex = 0
    }
}
