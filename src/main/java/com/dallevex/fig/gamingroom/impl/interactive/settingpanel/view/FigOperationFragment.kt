/*
 * Settings panel page for on-screen controls: it lists control configurations in a wrapping
 * flexbox grid, lets the user add or delete a configuration, and offers mouse mode, click mode,
 * panel transparency, mouse sensitivity, hidden buttons, input keyboard, key vibration and game
 * mute. Configuration data comes from FigControlConfigManager bindings made in onAttach and
 * released in onDetach. The other settings flow through the activity-scoped
 * FigGamingRoomViewModel, which is observed from onCreate. User actions write to the view model or
 * a manager and report a setting-panel event, and the observers then redraw the selection state.
 * Views are looked up only in onViewCreated, so every observer and binder reaches them through
 * nullable fields.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CGClientControlsConfig
import com.duowan.ark.bind.ViewBinder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.FigControlConfigPrompt
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter.FigConfigAdapter
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.guidance.FigSettingGuidanceHelper
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.stepslider.StepSlider
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayer
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigVibrationUtils
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel

import kotlin.math.ceil
import kotlin.math.min

/**
 * 此Fragment用于显示操作配置设置
 */
class FigOperationFragment : Fragment() {

    companion object {
        const val TAG = "FigOperationFragment"
    }

    // "TouchPad" Mode View/按钮
    @JvmField
    var mTouchModelView: FigMouseModeView? = null
    // 鼠标模式 View/按钮
    @JvmField
    var mPointModeView: FigMouseModeView? = null
    // 添加按钮的布局
    @JvmField
    var mAddModeTextView: TextView? = null
    // 删除按钮的布局
    @JvmField
    var mDeleteTextView: TextView? = null
    // 控制面板透明度的进度条
    @JvmField
    var mControlAlphaSlider: StepSlider? = null
    // 控制面板透明度的显示 TextView
    @JvmField
    var mControlAlphaTextView: TextView? = null
    // 鼠标灵敏度的进度条
    @JvmField
    var mMouseSensitivitySlider: StepSlider? = null
    // 鼠标灵敏度的显示 TextView
    @JvmField
    var mMouseSensitivityTextView: TextView? = null
    // 隐藏按钮开关
    @JvmField
    var mHideControlButtonSwitch: SwitchCompat? = null

    // 配置 RecyclerView 列表
    @JvmField
    var controlRecyclerView: RecyclerView? = null
    // 配置适配器
    @JvmField
    var mAdapter: FigConfigAdapter = FigConfigAdapter()

    // 输入键盘开关
    @JvmField
    var mInputKeyboardSwitch: SwitchCompat? = null
    // 代码设置输入键盘开关状态时为 true
    private var mUpdatingKeyboardSwitch = false
    // 按键震动开关
    @JvmField
    var mVibrateSwitch: SwitchCompat? = null

    // 游戏静音开关
    @JvmField
    var mGameMuteSwitch: SwitchCompat? = null

    // 左键点击
    @JvmField
    var mLeftClickTextView: TextView? = null
    // 右键点击
    @JvmField
    var mRightClickTextView: TextView? = null
    // 禁用点击
    @JvmField
    var mDisableClickTextView: TextView? = null

    // 设置ViewModel
    @JvmField
    var mViewModel: FigGamingRoomViewModel? = null

    /**
     * Registers two FigControlConfigManager binders keyed on this fragment. One pushes each
     * non-null configuration list into mAdapter, and the other shows or hides the delete button
     * for the in-use configuration. A null payload leaves the adapter or the button untouched. The
     * second binder reads mDeleteTextView directly, so an in-use update that arrives before
     * onViewCreated has no button to change.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FigControlConfigManager.bindControlConfigs(this, object : ViewBinder<FigOperationFragment, ArrayList<CGClientControlsConfig>>() {
            override fun bindView(view: FigOperationFragment?, d: ArrayList<CGClientControlsConfig>?): Boolean {
                if (d != null) {
                    mAdapter.setData(d)
                }
                return true
            }
        })
        FigControlConfigManager.bindInUseConfig(this, object : ViewBinder<FigOperationFragment, CGClientControlsConfig>() {
            override fun bindView(view: FigOperationFragment?, d: CGClientControlsConfig?): Boolean {
                if (d != null) {
                    mDeleteTextView?.visibility = if (isEnableDeleteConfig(d)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                return true
            }
        })
    }

    /**
     * 判断此配置是否能够删除 <br/>
     * 当 用户角色 == 普通用户 && 该配置 == 管理员配置，则此配置不能被删除 <br/>
     * 当 用户角色 == 管理员 && 该配置 == 管理员配置 && 该配置 != 默认配置，则此配置不能被删除
     *
     * @param config 配置
     * @return true/false
     */
    private fun isEnableDeleteConfig(config: CGClientControlsConfig?): Boolean {
        if (config != null) {
            // Admin: a configuration can be deleted unless it is an admin config that is not the
            // default. For example, iAdminConfig 1 with iDefaultConfig 0 gives false, while
            // iAdminConfig 1 with iDefaultConfig 1 gives true. Non-admin: any config with
            // iAdminConfig 1 gives false, and every other value gives true.
            if (FigControlConfigManager.getIsAdmin()) {
                return !(config.iAdminConfig == 1 && config.iDefaultConfig == 0)
            } else {
                return config.iAdminConfig != 1
            }
        }

        // A null config counts as deletable, although the only caller in this class passes a
        // non-null value.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the activity's ViewModelProvider, so this fragment shares one
        // instance with anything else in the activity that asks for FigGamingRoomViewModel. Mouse
        // mode 1 selects the pointer view, and every other value, including 0, selects the touch
        // view.
        mViewModel =
            ViewModelProvider(requireActivity()).get(FigGamingRoomViewModel::class.java).also { viewMode ->
                viewMode.mouseModeType?.observe(this) {
                    mPointModeView?.isSelected = it == 1
                    mTouchModelView?.isSelected = it != 1
                }
            }
        mViewModel?.apply {
            // Click types 0, 1 and 2 select left, right and disabled in turn; any other value
            // leaves all three unselected.
            mouseClickType?.observe(this@FigOperationFragment) {
                mLeftClickTextView?.isSelected = it == 0
                mRightClickTextView?.isSelected = it == 1
                mDisableClickTextView?.isSelected = it == 2
            }
            controlAlpha?.observe(this@FigOperationFragment) {
                // The listener is removed before the slider is moved to the observed value and
                // reinstalled afterwards. Any callback from setPosition therefore cannot write the
                // value back through setControlAlpha.
                mControlAlphaSlider?.setOnSliderPositionChangeListener(null)
                // Percent maps to slider steps of 20, rounded up: 50 gives ceil(2.5) = 3, 100
                // gives 5, and 0 gives 0.
                mControlAlphaSlider?.setPosition(ceil(it / 20.0).toInt())
                mControlAlphaTextView?.text = "$it%"
                mControlAlphaSlider?.setOnSliderPositionChangeListener {
                    // Step back to percent: step 3 gives 60, so an observed 50 shown on step 3
                    // becomes 60 once the user moves the slider. The min caps anything past step 5
                    // at 100.
                    val alphaValue = min(100, it * 20)
                    mViewModel?.setControlAlpha(alphaValue, true)
                }
            }
            mouseSensitivity?.observe(this@FigOperationFragment) {
                // Same detach, position, relabel and reattach order as the transparency slider,
                // with the same 20-per-step mapping, written through setMouseSensitivity.
                mMouseSensitivitySlider?.setOnSliderPositionChangeListener(null)
                mMouseSensitivitySlider?.setPosition(ceil(it / 20.0).toInt())
                mMouseSensitivityTextView?.text = "$it%"
                mMouseSensitivitySlider?.setOnSliderPositionChangeListener {
                    val mouseSensitivityValue = min(100, it * 20)
                    mViewModel?.setMouseSensitivity(mouseSensitivityValue, true)
                }
            }
            inputKeyboard?.observe(this@FigOperationFragment) {
                // The flag is raised around the programmatic isChecked change, so the switch
                // listener set in onViewCreated returns early instead of writing 0 or 1 back to
                // the view model.
                mUpdatingKeyboardSwitch = true
                mInputKeyboardSwitch?.isChecked = it == 1
                mUpdatingKeyboardSwitch = false
                // The keyboard entrance is shown only for value 1 and hidden for every other
                // value. This runs on each emission, even if the switch view was never found.
                if (it != 1) {
                    FigConfigTransfer.hideKeyboardEntrance()
                } else {
                    FigConfigTransfer.showKeyboardEntrance()
                }
            }
            keyShake?.observe(this@FigOperationFragment) {
                // Here the listener is removed instead of being guarded by a flag. It is installed
                // only inside this observer, so toggling the vibrate switch before the first
                // keyShake emission changes nothing in the view model.
                mVibrateSwitch?.setOnCheckedChangeListener(null)
                mVibrateSwitch?.isChecked = it == 1
                // FigVibrationUtils is set from the observed value, so it follows the view model
                // on every change, including ones not made through this switch.
                FigVibrationUtils.setVibrationValue(it == 1)
                mVibrateSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        mViewModel?.setKeyShake(1, true)
                        FigSettingReportManager.reportSettingPanelOptionEvent(
                            "operate",
                            "other_setting",
                            "button_shake",
                            "on"
                        )
                    } else {
                        mViewModel?.setKeyShake(0, true)
                        FigSettingReportManager.reportSettingPanelOptionEvent(
                            "operate",
                            "other_setting",
                            "button_shake",
                            "off"
                        )
                    }
                }
            }
        }
        // The adapter receives the same activity-scoped view model instance.
        mAdapter.setViewModel(mViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the fragment already holds a view, that view is returned instead of inflating
        // fig_operation_fragment again.
        return view ?: inflater.inflate(R.layout.fig_operation_fragment, container, false)
    }

    /**
     * 释放全局监听
     */
    override fun onDetach() {
        super.onDetach()
        // This releases the control-config list and in-use config bindings made in onAttach.
        FigControlConfigManager.unbindControlConfigs(this)
        FigControlConfigManager.unbindInUseConfig(this)
    }

    override fun onResume() {
        super.onResume()
        // 重置 MouseView 动画内容
        mTouchModelView?.setAnimationRes("anim/mouse_mode_trackpad.json")
        mPointModeView?.setAnimationRes("anim/mouse_mode_move.json")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row-direction flexbox layout that wraps lets configuration items flow left to right
        // and continue on new lines.
        controlRecyclerView = view.findViewById(R.id.fig_setting_panel_control_rv)
        // 设置弹性布局的 LayoutManager
        val manager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        // set LayoutManager
        controlRecyclerView?.layoutManager = manager
        // Item Decoration
        controlRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // set Adapter
        controlRecyclerView?.adapter = mAdapter

        // 触屏模式View/按钮
        mTouchModelView = view.findViewById<FigMouseModeView>(R.id.fig_touch_mode_view)?.also {
            it.setTitle("触屏模式")
            it.setAnimationRes("anim/mouse_mode_trackpad.json")
        }
        // 鼠标模式View/按钮
        mPointModeView = view.findViewById<FigMouseModeView>(R.id.fig_point_mode_view)?.also {
            it.setTitle("鼠标模式")
            it.setAnimationRes("anim/mouse_mode_move.json")
        }

        // Taps only write to the view model, with 0 for touch and 1 for pointer. The selected
        // state changes when the mouseModeType observer runs.
        mTouchModelView?.setOnClickListener {
            mViewModel?.setMouseModeType(0, true)
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "operate",
                "mouse_move",
                "",
                "touch"
            )
        }
        mPointModeView?.setOnClickListener {
            mViewModel?.setMouseModeType(1, true)
            FigSettingReportManager.reportSettingPanelOptionEvent(
                "operate",
                "mouse_move",
                "",
                "slide"
            )
        }


        // 添加配置入口
        mAddModeTextView = view.findViewById<TextView>(R.id.fig_setting_panel_add_tv)?.also {
            // A new configuration starts only when FigControlConfigManager allows one more. With
            // gamepad support, a dialog lets the user choose the kind; otherwise
            // FigConfigTransfer.createConfig(1) is called directly. At the limit, a toast is shown
            // instead.
            it.setOnClickListener {
                // The add_layout event is reported on every tap, including taps that hit the
                // configuration limit.
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "button_layout",
                    "",
                    "add_layout"
                )
                // 判断是否支持继续添加配置
                if (FigControlConfigManager.isEnableAddConfig()) {
                    // 判断是否为手柄模式, 弹框询问是否创建键鼠 || 手柄
                    if (GameConnectManager.isSupportGamePadMode()) {
                        FigCreateConfigDialogFragment.show(requireActivity())
                    } else {
                        FigConfigTransfer.createConfig(1)
                    }
                } else {
                    ToastUtil.showStringResToast(R.string.fig_max_config_tip)
                }
            }
        }
        // 删除配置按钮
        mDeleteTextView = view.findViewById<TextView>(R.id.fig_setting_panel_delete_tv)?.also {
            // The current configuration is deleted, and the event reported, only when the prompt
            // returns the positive button; any other button does nothing here. Whether this button
            // is visible at all is decided by the in-use binder from onAttach.
            it.setOnClickListener {
                // 弹框提示询问是否删除
                FigControlConfigPrompt.deleteControlConfigPrompt(context as Activity) { dialog, which ->
                    // 确认删除
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        FigControlConfigManager.deleteCurrentControlConfig()
                        FigSettingReportManager.reportSettingPanelOptionEvent(
                            "operate",
                            "button_layout",
                            "",
                            "delete_layout"
                        )
                    }
                }
            }
        }

        // 默认左键点击
        mLeftClickTextView = view.findViewById<TextView>(R.id.fig_setting_panel_default_left_click)?.also {
            // As with the mode views, taps write 0, 1 or 2 to the view model, and the highlight
            // follows from the mouseClickType observer.
            it.setOnClickListener {
                mViewModel?.setMouseClickType(0, true)
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "mouse_click",
                    "",
                    "left_mouse"
                )
            }
        }
        // 默认右键点击
        mRightClickTextView = view.findViewById<TextView>(R.id.fig_setting_panel_default_right_click)?.also {
            it.setOnClickListener {
                mViewModel?.setMouseClickType(1, true)
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "mouse_click",
                    "",
                    "right_mouse"
                )
            }
        }
        // 禁用点击
        mDisableClickTextView = view.findViewById<TextView>(R.id.fig_setting_panel_disable_click)?.also {
            it.setOnClickListener {
                mViewModel?.setMouseClickType(2, true)
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "mouse_click",
                    "",
                    "forbid_mouse"
                )
            }
        }

        // 控制面板透明度 StepSlider
        mControlAlphaSlider = view.findViewById<StepSlider>(R.id.fig_transparency_stepslider)
        // The sliders and labels get no listeners here; the controlAlpha and mouseSensitivity
        // observers attach them and fill in the labels when values arrive.
        mControlAlphaTextView = view.findViewById<TextView>(R.id.fig_transparency_value_tv)
        // 鼠标灵敏度 StepSlider
        mMouseSensitivitySlider = view.findViewById<StepSlider>(R.id.fig_mouse_sensitivity_stepslider)
        mMouseSensitivityTextView = view.findViewById<TextView>(R.id.fig_mouse_sensitivity_value_tv)

        // 隐藏按钮开关
        mHideControlButtonSwitch = view.findViewById(R.id.fig_hide_button_switch)
        // 默认情况下, 显示按钮/unchecked
        mHideControlButtonSwitch?.isChecked = false
        // The initial false is set before this listener exists, so it does not call showConfig.
        // Checking records the hidden state in the view model and hides the on-screen controls
        // through hideConfig(false), and unchecking shows them again. Nothing in this class reads
        // the hidden state back, so the switch starts unchecked on each view creation.
        mHideControlButtonSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mViewModel?.setIsHiddenConfig(true)
                FigConfigTransfer.hideConfig(false)
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "other_setting",
                    "hide_button",
                    "off"
                )
            } else {
                mViewModel?.setIsHiddenConfig(false)
                FigConfigTransfer.showConfig()
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "other_setting",
                    "hide_button",
                    "on"
                )
            }
        }

        // 输入键盘开关
        mInputKeyboardSwitch = view.findViewById<SwitchCompat>(R.id.fig_keyboard_button_switch)?.also {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (mUpdatingKeyboardSwitch) return@setOnCheckedChangeListener
                if (isChecked) {
                    mViewModel?.setInputKeyboard(1, true)
                    FigSettingReportManager.reportSettingPanelOptionEvent(
                        "operate",
                        "other_setting",
                        "input_keyboard",
                        "on"
                    )
                } else {
                    mViewModel?.setInputKeyboard(0, true)
                    FigSettingReportManager.reportSettingPanelOptionEvent(
                        "operate",
                        "other_setting",
                        "input_keyboard",
                        "off"
                    )
                }
            }
        }
        // 按键震动开关
        mVibrateSwitch = view.findViewById(R.id.fig_button_vibrate_switch)
        // 游戏静音开关
        mGameMuteSwitch = view.findViewById<SwitchCompat>(R.id.fig_button_game_mute_switch)?.also {
            // Mute state is read from FigGamingRoomConfig before the listener is attached, so the
            // initial value is not written back. Each later toggle updates both the stored flag
            // and the player, then reports on or off.
            it.isChecked = FigGamingRoomConfig.isMute
            it.setOnCheckedChangeListener { _, isChecked ->
                FigGamingRoomConfig.isMute = isChecked
                FigGamingRoomPlayer.setMute(isChecked)
                FigSettingReportManager.reportSettingPanelOptionEvent(
                    "operate",
                    "other_setting",
                    "game_mute",
                    if (isChecked) "on" else "off",
                )
            }
        }


        // 配置游戏按键的 help 按钮
        view.findViewById<ImageButton>(R.id.fig_config_layout_ib).also {
            // Each help button opens a FigKiwiAlert with start-aligned text and a single confirm
            // button. The alert cannot be dismissed by touching outside it.
            it.setOnClickListener {
                // 弹提示, 提示该如何配置
                FigKiwiAlert.Builder(context)
                    .setTitle(R.string.fig_config_msg_title)
                    .setMessage(R.string.fig_config_tip)
                    .setGravity(Gravity.START)
                    .setPositive(R.string.fig_setting_guide_confirm)
                    .setCanceledOnTouchOutside(false)
                    .show()
            }
        }
        // 鼠标移动模式的 help 按钮
        view.findViewById<ImageButton>(R.id.fig_mouse_mode_ib).also {
            // Same alert setup as the configuration help, with the mouse-move title and text.
            it.setOnClickListener {
                // 弹提示, 提示鼠标移动模式说明
                FigKiwiAlert.Builder(context)
                    .setTitle(R.string.fig_mouse_mode_msg_title)
                    .setMessage(R.string.fig_mouse_mode_tip)
                    .setGravity(Gravity.START)
                    .setPositive(R.string.fig_setting_guide_confirm)
                    .setCanceledOnTouchOutside(false)
                    .show()
            }
        }
        // 鼠标点击模式的 help 按钮
        view.findViewById<ImageButton>(R.id.fig_mouse_click_mode_ib).also {
            // Same alert setup again, with the mouse-click title and text.
            it.setOnClickListener {
                // 弹提示, 提示鼠标点击模式说明
                FigKiwiAlert.Builder(context)
                    .setTitle(R.string.fig_mouse_click_msg_title)
                    .setMessage(R.string.fig_mouse_click_tip)
                    .setGravity(Gravity.START)
                    .setPositive(R.string.fig_setting_guide_confirm)
                    .setCanceledOnTouchOutside(false)
                    .show()
            }
        }

        // 根据需要将该展示的引导 guide View 展示
        FigSettingGuidanceHelper.performGuide(this)
    }

}
