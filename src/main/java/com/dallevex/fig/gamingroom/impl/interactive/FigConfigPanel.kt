/*
 * Side panel for choosing how the cloud-game controls behave: keyboard and mouse or game pad,
 * mouse move or trackpad mode, which click type a touch maps to for each mouse button, mouse
 * sensitivity and control transparency. Construction inflates the layout, caches the child views
 * and installs listeners. Radio-group listeners write to FigGamingRoomControlModule only when the
 * change comes from a pressed button. Seek bars map 0–100 progress onto float ranges. While
 * attached to a window, the panel is registered with FigConfigTransfer and bound to the control
 * module, whose bindView callback pushes the stored settings back into the widgets; detaching
 * undoes both.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.duowan.CloudGame.ControlsConfiguration
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.input.gamepad.FigGamingRoomGamePad
import com.dallevex.fig.gamingroom.impl.laboratory.FigLaboratoryModule
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.math.roundToInt

class FigConfigPanel : FigBasePanel, View.OnClickListener {

    /**
     * Lower and upper bounds of the float ranges the two seek bars map onto. In valueToPercent and
     * percentToValue, progress 0 stands for the minimum and 100 for the maximum.
     */
    companion object {
        const val minAlpha = 0.2f
        const val maxAlpha = 0.8f
        const val minSensitivity = 0.5f
        const val maxSensitivity = 3.5f
    }

    /**
     * All three constructors call initView, so the panel is inflated and wired however it is
     * created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * config view
     */
    private var mConfigView: View? = null
    private var mConfigListView: View? = null
    private var mConfigHide: View? = null
    private var mMouseMode: View? = null
    private var mMouseModeMoveOption: View? = null
    private var mMoveAnimationView: FigAnimationView? = null
    private var mMouseModeTrackpad: View? = null
    private var mTrackPadAnimationView: FigAnimationView? = null
    private var mTouch2LeftMouseAction: View? = null
    private var mTouch2LeftMouseActionOption: RadioGroup? = null
    private var mLeftMouseShortClick: RadioButton? = null
    private var mLeftMouseLongClick: RadioButton? = null
    private var mTouch2RightMouseAction: View? = null
    private var mTouch2RightMouseActionOption: RadioGroup? = null
    private var mRightMouseShortClick: RadioButton? = null
    private var mRightMouseLongClick: RadioButton? = null
    private var mSensitivity: View? = null
    private var mSensitivityValue: TextView? = null
    private var mSensitivitySeekBar: SeekBar? = null
    private var mControlAlpha: View? = null
    private var mControlAlphaSeekBar: SeekBar? = null
    private var mControlAlphaValue: TextView? = null
    private var mTypeRadioGroup: RadioGroup? = null
    /**
     * Prompt shown in place of the settings when game pad mode is active and a game pad input
     * device is connected.
     */
    private var mGamePadPromptView: View? = null
    /**
     * Dividers that appear only in keyboard-and-mouse mode; switch2GamePad hides both.
     */
    private var mDivider1: View? = null
    private var mDivider2: View? = null

    /**
     * 版本实验室
     */
    private var mLaboratoryView: View? = null

    /**
     * The panel starts hidden, and the order of steps matters. The layout must be inflated into
     * this panel before findView can look up its children, and every init step after that relies
     * on the cached fields.
     */
    private fun initView() {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.fig_config_panel, this, true)
        findView()
        initConfigLayout()
        initConfigType()
        initMouseMode()
        initTouch2MouseAction()
        initMouseSensitivity()
        initControlAlpha()
        // The laboratory entry is looked up here rather than in findView, so mLaboratoryView stays
        // null until this last step.
        initLaboratoryView()
    }

    private fun findView() {
        mConfigView = findViewById(R.id.control_config)
        mConfigListView = findViewById(R.id.config_list)
        mConfigHide = findViewById(R.id.config_hide)
        mMouseMode = findViewById(R.id.mouse_mode)
        mMouseModeMoveOption = findViewById(R.id.mouse_mode_move)
        mMoveAnimationView = findViewById(R.id.mouse_mode_move_animation)
        mMouseModeTrackpad = findViewById(R.id.mouse_mode_trackpad)
        mTrackPadAnimationView = findViewById(R.id.mouse_mode_trackpad_animation)
        mTouch2LeftMouseAction = findViewById(R.id.touch_to_left_mouse_action_title)
        mTouch2LeftMouseActionOption = findViewById(R.id.touch_left_to_mouse_action)
        mLeftMouseShortClick = findViewById(R.id.left_touch_to_move_by_short_hit)
        mLeftMouseLongClick = findViewById(R.id.left_touch_to_move_by_long_hit)
        mTouch2RightMouseAction = findViewById(R.id.touch_to_right_mouse_action_title)
        mTouch2RightMouseActionOption = findViewById(R.id.touch_right_to_mouse_action)
        mRightMouseShortClick = findViewById(R.id.right_touch_to_move_by_short_hit)
        mRightMouseLongClick = findViewById(R.id.right_touch_to_move_by_long_hit)
        mSensitivity = findViewById(R.id.mouse_sensitivity_title)
        mSensitivityValue = findViewById(R.id.mouse_sensitivity_value)
        mSensitivitySeekBar = findViewById(R.id.mouse_sensitivity)
        mControlAlpha = findViewById(R.id.control_alpha_title)
        mControlAlphaSeekBar = findViewById(R.id.control_alpha)
        mControlAlphaValue = findViewById(R.id.control_alpha_value)
        mTypeRadioGroup = findViewById(R.id.config_type_option)
        mGamePadPromptView = findViewById(R.id.game_pad_prompt_view)
        mDivider1 = findViewById(R.id.horizontal_space1)
        mDivider2 = findViewById(R.id.horizontal_space2)
    }

    private fun initConfigLayout() {
        mConfigHide?.setOnClickListener(this)
    }

    private fun initConfigType() {
        // The game pad option can only be chosen when GameConnectManager reports support; bindView
        // applies the same check before restoring game pad mode.
        findViewById<View>(R.id.config_game_pad).isEnabled = GameConnectManager.isSupportGamePadMode()
        mTypeRadioGroup?.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (findViewById<View>(checkedId).isPressed) {
                when (checkedId) {
                    R.id.config_keyboard_and_mouse -> {
                        switch2KeyboardAndMouse()
                        // Config type 1 stands for keyboard and mouse and 2 for game pad, matching
                        // the controlConfigType == 2 check in bindView.
                        FigGamingRoomControlModule.switchControlConfig(1)
                    }
                    R.id.config_game_pad ->{
                        switch2GamePad()
                        FigGamingRoomControlModule.switchControlConfig(2)
                    }
                    else -> {
                        // no operation
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId)
        }
    }

    /**
     * Shows every keyboard-and-mouse row and the shared config container, and hides the game pad
     * prompt. The laboratory entry is shown only while the face detector feature is enabled, the
     * same rule initLaboratoryView applies.
     */
    private fun switch2KeyboardAndMouse() {
        mMouseMode?.visibility = VISIBLE
        mMouseModeMoveOption?.visibility = VISIBLE
        mMouseModeTrackpad?.visibility = VISIBLE
        mTouch2LeftMouseAction?.visibility = VISIBLE
        mTouch2LeftMouseActionOption?.visibility = VISIBLE
        mTouch2RightMouseAction?.visibility = VISIBLE
        mTouch2RightMouseActionOption?.visibility = VISIBLE
        mSensitivity?.visibility = VISIBLE
        mSensitivitySeekBar?.visibility = VISIBLE
        mSensitivityValue?.visibility = VISIBLE
        mControlAlpha?.visibility = VISIBLE
        mControlAlphaSeekBar?.visibility = VISIBLE
        mControlAlphaValue?.visibility = VISIBLE
        mConfigView?.visibility = VISIBLE
        mConfigListView?.visibility = VISIBLE
        mConfigHide?.visibility = VISIBLE
        mGamePadPromptView?.visibility = GONE
        mDivider1?.visibility = VISIBLE
        mDivider2?.visibility = VISIBLE
        if (FigLaboratoryModule.isFaceDetectorEnable()) {
            mLaboratoryView?.visibility = VISIBLE
        } else {
            mLaboratoryView?.visibility = GONE
        }
    }

    /**
     * Hides all mouse-specific rows, both dividers and the laboratory entry; what else stays on
     * screen depends on whether a game pad input device is connected.
     */
    private fun switch2GamePad() {
        mMouseMode?.visibility = GONE
        mMouseModeMoveOption?.visibility = GONE
        mMouseModeTrackpad?.visibility = GONE
        mTouch2LeftMouseAction?.visibility = GONE
        mTouch2LeftMouseActionOption?.visibility = GONE
        mTouch2RightMouseAction?.visibility = GONE
        mTouch2RightMouseActionOption?.visibility = GONE
        mSensitivity?.visibility = GONE
        mSensitivitySeekBar?.visibility = GONE
        mSensitivityValue?.visibility = GONE
        mDivider1?.visibility = GONE
        mDivider2?.visibility = GONE
        mLaboratoryView?.visibility = GONE
        // With a game pad device present, the whole config list, including its hide button and the
        // transparency row, is replaced by the prompt view. Without one, the transparency row and
        // the list stay visible and the prompt is hidden.
        if (FigGamingRoomGamePad.hasGamePadInputDevice()) {
            mConfigView?.visibility = GONE
            mConfigListView?.visibility = GONE
            mConfigHide?.visibility = GONE
            mControlAlpha?.visibility = GONE
            mControlAlphaSeekBar?.visibility = GONE
            mControlAlphaValue?.visibility = GONE
            mGamePadPromptView?.visibility = VISIBLE
        } else {
            mControlAlpha?.visibility = VISIBLE
            mControlAlphaSeekBar?.visibility = VISIBLE
            mConfigHide?.visibility = VISIBLE
            mControlAlphaValue?.visibility = VISIBLE
            mConfigView?.visibility = VISIBLE
            mConfigListView?.visibility = VISIBLE
            mGamePadPromptView?.visibility = GONE
        }
    }

    /**
     * The two mouse modes are exclusive, so exactly one option is marked selected. For example,
     * true selects the move option and deselects the trackpad option.
     */
    private fun setMouseMoveMode(mouseMove: Boolean) {
        mMouseModeMoveOption?.isSelected = mouseMove
        mMouseModeTrackpad?.isSelected = !mouseMove
    }

    private fun initMouseMode() {
        mMouseModeMoveOption?.setOnClickListener {
            // Mouse mode 1 is the move mode and 0 the trackpad mode; setupMouseMode reads back the
            // same codes.
            FigGamingRoomControlModule.mouseMode = 1
            setMouseMoveMode(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mMouseModeTrackpad?.setOnClickListener {
            FigGamingRoomControlModule.mouseMode = 0
            setMouseMoveMode(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initTouch2MouseAction() {
        mTouch2LeftMouseActionOption?.setOnCheckedChangeListener { radioGroup, checkedId ->
            resetMouseRadioButtonEnabled(checkedId)
            if (findViewById<View>(checkedId).isPressed) {
                if (checkedId == R.id.left_touch_to_move_by_short_hit) {
                    FigGamingRoomControlModule.touchToLeftMouseAction = FigTouchToMouseActionExp.ShortClick.action
                } else if (checkedId == R.id.left_touch_to_move_by_long_hit) {
                    FigGamingRoomControlModule.touchToLeftMouseAction = FigTouchToMouseActionExp.LongClick.action
                } else if (checkedId == R.id.left_touch_to_move_prohibit) {
                    FigGamingRoomControlModule.touchToLeftMouseAction = FigTouchToMouseActionExp.Prohibit.action
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId)
        }
        mTouch2RightMouseActionOption?.setOnCheckedChangeListener { radioGroup, checkedId ->
            resetMouseRadioButtonEnabled(checkedId)
            if (findViewById<View>(checkedId).isPressed) {
                if (checkedId == R.id.right_touch_to_move_by_short_hit) {
                    FigGamingRoomControlModule.touchToRightMouseAction = FigTouchToMouseActionExp.ShortClick.action
                } else if (checkedId == R.id.right_touch_to_move_by_long_hit) {
                    FigGamingRoomControlModule.touchToRightMouseAction = FigTouchToMouseActionExp.LongClick.action
                } else if (checkedId == R.id.right_touch_to_move_prohibit) {
                    FigGamingRoomControlModule.touchToRightMouseAction = FigTouchToMouseActionExp.Prohibit.action
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId)
        }
    }

    /**
     * Keeps the left and right touch actions from using the same click type. Picking a type on one
     * side disables that type on the other side and re-enables the remaining one; choosing
     * prohibit re-enables both. For example, left short click disables right short click and
     * enables right long click. The prohibit buttons are never disabled, and any other id changes
     * nothing.
     */
    private fun resetMouseRadioButtonEnabled(checkedId: Int) {
        if (checkedId == R.id.left_touch_to_move_by_short_hit) {
            mRightMouseShortClick?.isEnabled = false
            mRightMouseLongClick?.isEnabled = true
        } else if (checkedId == R.id.left_touch_to_move_by_long_hit) {
            mRightMouseLongClick?.isEnabled = false
            mRightMouseShortClick?.isEnabled = true
        } else if (checkedId == R.id.left_touch_to_move_prohibit) {
            mRightMouseShortClick?.isEnabled = true
            mRightMouseLongClick?.isEnabled = true
        } else if (checkedId == R.id.right_touch_to_move_by_short_hit) {
            mLeftMouseShortClick?.isEnabled = false
            mLeftMouseLongClick?.isEnabled = true
        } else if (checkedId == R.id.right_touch_to_move_by_long_hit) {
            mLeftMouseShortClick?.isEnabled = true
            mLeftMouseLongClick?.isEnabled = false
        } else if (checkedId == R.id.right_touch_to_move_prohibit) {
            mLeftMouseShortClick?.isEnabled = true
            mLeftMouseLongClick?.isEnabled = true
        }
    }

    private fun initMouseSensitivity() {
        mSensitivitySeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the raw progress, not the mapped float. Unlike the radio groups,
                // this writes on every progress change, including when bindView sets the progress
                // during a restore. For example, progress 50 gives 0.5 × (3.5 − 0.5) + 0.5 = 2.0.
                mSensitivityValue?.text = progress.toString()
                FigGamingRoomControlModule.mouseSensitivity = valueToPercent(progress, minSensitivity, maxSensitivity)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // no operation
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Analytics is reported once, at the end of each drag, rather than on every
                // progress step.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })
    }

    private fun initControlAlpha() {
        mControlAlphaSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mControlAlphaValue?.text = progress.toString()
                // Alpha is passed through FigConfigTransfer rather than set on the control module
                // here. For example, progress 50 maps to 0.5 × (0.8 − 0.2) + 0.2 = 0.5.
                FigConfigTransfer.onControlAlphaChanged(valueToPercent(progress, minAlpha, maxAlpha))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // no operation
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })
    }

    private fun initLaboratoryView() {
        mLaboratoryView = this.findViewById(R.id.fig_laboratory)
        // The click listener is installed only on this branch, so whether the entry responds to
        // taps depends on the feature flag at construction time.
        if (FigLaboratoryModule.isFaceDetectorEnable()) {
            mLaboratoryView?.visibility = VISIBLE
            mLaboratoryView?.setOnClickListener {
                FigConfigTransfer.showLaboratoryPanel()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mLaboratoryView?.visibility = GONE
        }
    }

    private fun setupMouseMode() {
        // Any other mode value leaves both options' selected state unchanged.
        when (FigGamingRoomControlModule.mouseMode) {
            0 -> {
                setMouseMoveMode(false)
            }
            1 -> {
                setMouseMoveMode(true)
            }
        }
    }

    /**
     * 数值转百分比取值
     * @param value 界面数值
     * @return 百分比取值
     */
    private fun valueToPercent(value: Int, min: Float, max: Float): Float {
        // Treats value as a percentage of the range: 0 maps to min, 100 maps to max, and values in
        // between map linearly. Values outside 0–100 are not clamped.
        val percent = value.toFloat() / 100
        return percent * (max - min) + min
    }

    /**
     * 百分比取值转界面数值
     * @param alpha 百分比取值
     * @return 界面数值
     */
    private fun percentToValue(alpha: Float, min: Float, max: Float): Int {
        // Inverse of valueToPercent, rounded to the nearest whole progress step. For example,
        // sensitivity 2.0 gives (2.0 − 0.5) / 3.0 × 100 = 50, and alpha 0.35 gives 0.15 / 0.6 ×
        // 100 = 25.
        return ((alpha - min) / (max - min) * 100).roundToInt()
    }

    override fun getHorizontalChildWidth(): Int {
        // Width reported to the base panel for horizontal layout: 409 dp converted to pixels.
        return dp2px(409.0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mTrackPadAnimationView?.playAnimation()
        mMoveAnimationView?.playAnimation()
        // Registration and binding here are undone in onDetachedFromWindow, so the panel is
        // connected to these modules only while attached.
        FigConfigTransfer.registerFigConfigTransfer(this)
        FigGamingRoomControlModule.bindConfig(this, object : ViewBinder<FigConfigPanel, ControlsConfiguration>() {
            // Restores the widgets from the control module's own properties; the passed controls
            // value is not read. Game pad mode is restored only if the stored type is 2 and the
            // device supports it; otherwise keyboard and mouse is shown. Transparency is restored
            // in both branches.
            override fun bindView(view: FigConfigPanel?, controls: ControlsConfiguration?): Boolean {
                when {
                    FigGamingRoomControlModule.controlConfigType == 2 && GameConnectManager.isSupportGamePadMode() -> {
                        findViewById<RadioButton>(R.id.config_game_pad)?.isChecked = true
                        findViewById<RadioButton>(R.id.config_keyboard_and_mouse)?.isChecked = false
                        switch2GamePad()
                    }
                    else -> {
                        findViewById<RadioButton>(R.id.config_game_pad)?.isChecked = false
                        findViewById<RadioButton>(R.id.config_keyboard_and_mouse)?.isChecked = true
                        switch2KeyboardAndMouse()
                        // control config
                        setupMouseMode()
                        // check() fires the group listener, which updates the enabled states
                        // through resetMouseRadioButtonEnabled, while the press check keeps it
                        // from writing the value back. An action matching none of the three cases
                        // leaves the group as it is.
                        when (FigGamingRoomControlModule.touchToLeftMouseAction) {
                            FigTouchToMouseActionExp.ShortClick.action -> {
                                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_short_hit)
                            }
                            FigTouchToMouseActionExp.LongClick.action -> {
                                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_by_long_hit)
                            }
                            FigTouchToMouseActionExp.Prohibit.action -> {
                                mTouch2LeftMouseActionOption?.check(R.id.left_touch_to_move_prohibit)
                            }
                        }
                        when (FigGamingRoomControlModule.touchToRightMouseAction) {
                            FigTouchToMouseActionExp.ShortClick.action -> {
                                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_short_hit)
                            }
                            FigTouchToMouseActionExp.LongClick.action -> {
                                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_by_long_hit)
                            }
                            FigTouchToMouseActionExp.Prohibit.action -> {
                                mTouch2RightMouseActionOption?.check(R.id.right_touch_to_move_prohibit)
                            }
                        }
                        // When the progress actually changes, onProgressChanged runs, rewrites the
                        // label and writes the rounded round-trip value back to mouseSensitivity.
                        // The label assignment below then sets the same text again.
                        mSensitivitySeekBar?.progress = percentToValue(FigGamingRoomControlModule.safetyMouseSensitivity,
                                minSensitivity, maxSensitivity)
                        mSensitivityValue?.text = percentToValue(FigGamingRoomControlModule.safetyMouseSensitivity,
                                minSensitivity, maxSensitivity).toString()
                    }
                }
                // As with sensitivity, a progress change here calls onControlAlphaChanged with the
                // value after rounding through percentToValue and valueToPercent.
                mControlAlphaSeekBar?.progress = percentToValue(FigGamingRoomControlModule.safetyControlAlpha,
                        minAlpha, maxAlpha)
                mControlAlphaValue?.text = percentToValue(FigGamingRoomControlModule.safetyControlAlpha,
                        minAlpha, maxAlpha).toString()
                return true
            }
        })
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // In this class only config_hide is registered with this listener. Every click hides the
        // panel, and the hide button also notifies FigConfigTransfer.
        if (v.id == R.id.config_hide) {
            hide()
            FigConfigTransfer.hideConfig()
        } else {
            hide()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the transfer registration and unbinds from the control module, pairing with
        // onAttachedToWindow.
        FigConfigTransfer.registerFigConfigTransfer(null)
        FigGamingRoomControlModule.unbindConfig(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Animations run only while the panel is visible and are paused otherwise. The mouse mode
        // selection is reapplied on the main thread 100 ms after the panel becomes visible.
        if (visibility == VISIBLE) {
            mMoveAnimationView?.playAnimation()
            mTrackPadAnimationView?.playAnimation()
            FigLifecycleManager.runOnMainThread({ setupMouseMode() }, 100)
        } else {
            mMoveAnimationView?.pauseAnimation()
            mTrackPadAnimationView?.pauseAnimation()
        }
    }

}
