/*
 * Drives the editing toolbar of a control-layout editor: a layout inflated into this LinearLayout
 * holds the layout name field, the add-control buttons, the save, cancel and reset actions, and a
 * collapse toggle. Clicks and popup choices are forwarded as board ids, prompts and save or revert
 * calls to FigConfigTransfer and FigControlConfigManager, and most actions also send a report
 * event. FigConfigTransfer calls back through the FigConfigEditTransfer methods to swap the
 * visible sub-panel, update button states and show or hide the toolbar. The panel registers itself
 * with FigConfigTransfer only while attached to a window, and the dialogs need the view's context
 * to be an Activity.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.FigControlConfigManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.FigAnimatorListener
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil

/**
 * 操作面板
 */
class FigConfigEditPanel : LinearLayout, FigConfigTransfer.FigConfigEditTransfer, View.OnClickListener {
    /**
     * Single hide listener; registering another replaces it, and it is called only at the end of
     * the hide animation.
     */
    private var mListener: FigConfigCustomListener? = null

    //添加单个按键
    private var mAddKeyboard: View? = null

    //添加组合按键
    private var mAddComboControl: View? = null

    //添加手柄
    private var mAddGamepad: Button? = null

    //展开/收起面板的图标
    private var mToggleIcon: View? = null

    //展开/收起面板的开关
    private var mToggleView: View? = null

    //配置面板
    private var mConfigPanel: View? = null

    //控件编辑模式按键
    private var mControlEditView: View? = null

    //额外功能
    private var mControlMore: Button? = null

    //轮盘对象
    private var mGroupControlPanel: View? = null

    //点击增加设置更多弹窗
    private var mEditKeyPopupWindow: FigEditKeyPopupWindow? = null

    //配置名
    private var mConfigName: TextView? = null

    //保存按键
    private var mSaveView: View? = null

    /**
     * Tag of the control last passed to onControlEdit; it stays -1 until the first call.
     */
    private var mControlTag: Long = -1

    private var mControl: CGClientGameControl? = null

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
     * Shared by all three constructors, so the panel always starts GONE until show() fades it in.
     */
    private fun initView() {
        visibility = View.GONE
        val inflater: LayoutInflater? = LayoutInflater.from(context)
        val displayWidth: Int = FigSystemUiUtils.getDisplayWidth()
        val displayHeight: Int = FigSystemUiUtils.getDisplayHeight()
        // Chooses the layout by aspect ratio: 1080x1920 gives 0.5625 >= 0.5 and inflates panel2,
        // while 1080x2400 gives 0.45 and inflates the other layout.
        if (displayWidth * 1.0f / displayHeight >= (9f / 18f)) {
            inflater?.inflate(R.layout.fig_config_custom_panel2, this, true)
        } else {
            inflater?.inflate(R.layout.fig_config_custom_panel, this, true)
        }
        mConfigName = findViewById(R.id.config_name)
        // Sends the title report each time the name field loses focus, whether or not the text
        // changed.
        mConfigName?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus == false) {
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.MODIFY_LAYOUT_TITLE, "")
            }
        }
        mConfigName?.addTextChangedListener(object : TextWatcher {
            // An empty name disables save; only non-empty text is forwarded to the manager, so
            // clearing the field leaves the manager's last name in place.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    mSaveView?.setEnabled(false)
                } else {
                    mSaveView?.setEnabled(true)
                    FigControlConfigManager.onConfigNameChanged(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mAddKeyboard = findViewById(R.id.add_control)
        mAddKeyboard?.setOnClickListener(this)
        mAddComboControl = findViewById(R.id.add_combo_control)
        mAddComboControl?.setOnClickListener(this)
        mAddGamepad = findViewById(R.id.add_gamepad_control)
        mAddGamepad?.setOnClickListener(this)
        mToggleView = findViewById(R.id.toggle_switcher)
        mToggleView?.setOnClickListener(this)
        mToggleIcon = findViewById(R.id.toggle_switcher_icon)
        mToggleIcon?.alpha = 0.5f
        mConfigPanel = findViewById(R.id.config_panel_cl)
        mControlEditView = findViewById(R.id.control_edit)
        mGroupControlPanel = findViewById(R.id.group_edit_panel)
        mControlMore = findViewById(R.id.control_config_more)
        // The same button toggles the popup: it dismisses it when it is showing and opens it
        // otherwise.
        mControlMore?.setOnClickListener { _ ->
            if (mEditKeyPopupWindow != null && mEditKeyPopupWindow!!.isShowing) {
                mEditKeyPopupWindow?.dismiss()
            } else {
                mEditKeyPopupWindow?.showPopupWindow()
            }
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.MORE, "")
        }
        // The popup is anchored to the more button, so that view must exist in whichever layout
        // was inflated.
        mEditKeyPopupWindow = FigEditKeyPopupWindow(
            context,
            mControlMore!!
        )
        mEditKeyPopupWindow!!.setOnEditKeyClickListener(object : FigEditKeyPopupWindow.EditKeyClickListener {
            override fun onClearKeyLayout() {
                clearControls()
            }

            override fun onDeleteLayout() {
                deleteConfig()
            }

            override fun onSwitchEditPanelLayout() {
                // A result of 1 means keyboard and mouse mode, so the gamepad board (id 3, which
                // the gamepad add button opens) is hidden; any other result switches to gamepad
                // mode and hides board 0.
                val toggleControlConfigType = FigConfigTransfer.toggleControlConfigType()
                if (toggleControlConfigType == 1) {
                    switch2KeyboardAndMouse()
                    FigConfigTransfer.onHideBoard(3)
                    FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.SWITCH_KEYBOARD, "")
                } else {
                    switch2GamePad()
                    FigConfigTransfer.onHideBoard(0)
                    FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.SWITCH_GAMEPAD, "")
                }
            }

        })
        mSaveView = findViewById(R.id.control_config_save)
        mSaveView?.setOnClickListener(this)
        findViewById<View>(R.id.config_cancel).setOnClickListener(this)
        findViewById<View>(R.id.add_group_control).setOnClickListener(this)
        findViewById<View>(R.id.control_config_default).setOnClickListener(this)
    }

    /**
     * Each branch turns a click into a board id or an action on FigConfigTransfer, followed by a
     * report event.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_control -> {
                // Board -1 is the board opened for adding a single key.
                FigConfigTransfer.onShowBoard(-1)
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.ADD_MOUSE, "")
            }
            R.id.add_gamepad_control -> {
                FigConfigTransfer.onShowBoard(3)
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.ADD_GAMEPAD, "")
            }
            R.id.add_combo_control -> {
                // Board 5 and the other add boards are closed before board 5 is shown again, which
                // resets the combo board to a single fresh opening.
                FigConfigTransfer.onHideBoard(5)
                //隐藏键盘、组合、手苮等编辑面板
                FigConfigTransfer.hideAddControlBoards()

                FigConfigTransfer.onShowBoard(5)

                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.ADD_COMBINATION, "")
            }

            R.id.add_group_control -> {
                // Here the group board is shown before the add boards are hidden, the reverse of
                // the combo order.
                FigConfigTransfer.onShowBoard(6)
                //隐藏键盘、组合、手苮等编辑面板
                FigConfigTransfer.hideAddControlBoards()
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.ADD_REOULETTE, "")
            }

            R.id.config_cancel -> {
                onCancel()
            }
            R.id.control_config_save -> {
                // The count limit is checked before the name, so at the limit the max-config toast
                // appears even if the name is empty.
                if (FigControlConfigManager.isEnableAddConfig()) {
                    val text = mConfigName?.text
                    if (text == null || text.isEmpty()) {
                        ToastUtil.showStringResToast(R.string.control_config_name_prompt)
                    } else {
                        // With showAnimator false this only writes the name back into the field;
                        // the save itself never overwrites another config.
                        onConfigEdit(text.toString(), false)
                        //保存该键位配置
                        FigConfigTransfer.onSave(false)
                    }
                } else {
                    ToastUtil.showStringResToast(R.string.fig_max_config_tip)
                }
                // The save report is sent on every click, including when a toast blocked the save.
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.SAVE, "")
            }
            R.id.toggle_switcher -> {
                //隐藏或出现配置Panel
                editToggle()
            }
            R.id.control_config_default -> {
                // The cast requires the panel's context to be an Activity, otherwise it throws
                // ClassCastException; only the positive button switches to the default config.
                FigControlConfigPrompt.resetControlConfigPrompt(context as Activity) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //重新配置表示放弃之前的配置，使用默认的配置
                        FigControlConfigManager.switchDefaultConfig()
                    }
                }
                FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.RESETTING, "")
            }


        }
    }

    private fun clearControls() {
        // The report below is sent as soon as the dialog opens, whether the user confirms or not.
        FigControlConfigPrompt.clearControlConfigPrompt(context as Activity) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                //已提示给用户，这边直接清空屏幕上的按键
                FigConfigTransfer.clearControl()
            }
        }

        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.CLEAR_LAYOUT, "")
    }

    /**
     * Deletion only happens on the positive button; as with clearing, the report is sent right
     * away.
     */
    private fun deleteConfig() {
        //删除该配置
        FigControlConfigPrompt.deleteControlConfigPrompt(context as Activity) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                FigConfigTransfer.deleteConfig()
            }
        }
        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.DELETE_LAYOUT, "")
    }

    /**
     * Swaps the toolbar between the config panel and the control edit view with a slide-up, swap,
     * slide-down sequence, and records which control is being edited.
     */
    override fun onControlEdit(control: CGClientGameControl?, tag: Long, scaleFactor: Float, canEditText: Boolean) {
        // 更新当前的 CGClientGameControl 对象
        mControl = control
        // 更新当前的控件的 tag
        mControlTag = tag

        // A GONE or not-yet-measured panel reports height 0, so the edit view's height is used for
        // the slide distance instead.
        var configPanelHeight: Int = mConfigPanel?.height ?: 0
        val controlEditHeight: Int = mControlEditView?.height ?: 0
        if (configPanelHeight <= 0) {
            configPanelHeight = controlEditHeight
        }
        // For a 120 px panel this moves the toolbar from 0 to -120 over 150 ms, and anim2 brings
        // it back from -120 to 0, 300 ms in all.
        val anim = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            0f,
            -configPanelHeight.toFloat()
        )
        val anim2 = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            -configPanelHeight.toFloat(),
            0f
        )
        anim.duration = 150L
        anim2.duration = 150L
        // A non-null control means editing starts: the edit view replaces the config panel.
        if (control != null) {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    mConfigPanel?.visibility = View.GONE
                    mControlEditView?.visibility = View.VISIBLE
                    anim2.start()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }
            })
            // A negative y is treated as the collapsed state left by editToggleHide; the views are
            // swapped at once and only the slide-in runs.
            if (this.y < 0) {
                mConfigPanel?.visibility = View.GONE
                mControlEditView?.visibility = View.VISIBLE
                anim2.start()
                // 没有图标时继续走下面的配置界面分支
                if (mToggleIcon != null) {
                    mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_up_icon)
                    return
                }
            } else {
                // Expanded case: the swap happens in the end listener, after the toolbar has slid
                // out.
                anim.start()
                return
            }
        }
        //当配置界面已经显示时，直接返回
        if (mConfigPanel?.visibility == View.VISIBLE) {
            return
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                mConfigPanel?.visibility = View.VISIBLE
                mControlEditView?.visibility = View.GONE
                anim2.start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        // The slide-in also sets the up icon, so a collapsed toolbar is shown as expanded
        // afterwards.
        if (this.y < 0) {
            mConfigPanel?.visibility = View.VISIBLE
            mControlEditView?.visibility = View.GONE
            anim2.start()
            mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_up_icon)
        } else {
            anim.start()
        }
    }

    override fun onControlChanged(hasControl: Boolean) {

    }

    /**
     * @param enter true 进入轮盘模式
     *              false 退出轮盘模式
     */
    override fun onCreateGroup(enter: Boolean) {
        // Same slide-out, swap and slide-in sequence as onControlEdit, but the config panel is
        // swapped with the group panel.
        var configPanelHeight: Int = mConfigPanel?.height ?: 0
        val controlEditHeight: Int = mGroupControlPanel?.height ?: 0
        if (configPanelHeight <= 0) {
            configPanelHeight = controlEditHeight
        }
        val anim = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            0f,
            -configPanelHeight.toFloat()
        )
        val anim2 = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            -configPanelHeight.toFloat(),
            0f
        )
        anim.duration = 150L
        anim2.duration = 150L
        // Entering always returns after starting its animation, so the exit listener below is
        // attached only when leaving.
        if (enter) {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    mConfigPanel?.visibility = View.GONE
                    mGroupControlPanel?.visibility = View.VISIBLE
                    anim2.start()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }
            })
            if (this.y < 0) {
                // Collapsed toolbar: the views are swapped without sliding out first.
                mConfigPanel?.visibility = View.GONE
                mGroupControlPanel?.visibility = View.VISIBLE
                anim2.start()
                mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_up_icon)
            } else {
                anim.start()
            }
            return
        }
        // Leaving group mode brings back the config panel, with no check whether it is already
        // visible.
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                mConfigPanel?.visibility = View.VISIBLE
                mGroupControlPanel?.visibility = View.GONE
                anim2.start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        // As on entry, a collapsed toolbar is swapped directly and marked as expanded.
        if (this.y < 0) {
            mConfigPanel?.visibility = View.VISIBLE
            mGroupControlPanel?.visibility = View.GONE
            anim2.start()
            mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_up_icon)
        } else {
            anim.start()
        }
    }

    /**
     * Ends an edit session: changes under a non-empty name get a save prompt, and every other case
     * discards the edits without asking.
     */
    override fun onCancel() {

        if (FigConfigTransfer.isControlConfigChanged()) {
            //当前配置名不为空，提示保存当前的配置
            val hasConfigName = mConfigName?.text != null && (mConfigName?.text!!.isNotEmpty())
            if (hasConfigName) {
                // Positive saves without overwriting; any other button pops the stash and then
                // reverts, the reverse of the order used in the branches below.
                FigControlConfigPrompt.saveControlConfigPrompt(
                    context as Activity
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //不覆盖其他配置文件
                        val overWrite = false
                        FigConfigTransfer.onSave(overWrite)
                    } else {
                        FigConfigTransfer.stashPop()
                        FigConfigTransfer.revertLatestConfig()

                    }
                }
            } else {
                // An unnamed layout cannot be saved, so its changes are reverted and the stash is
                // cancelled without a prompt.
                FigConfigTransfer.revertLatestConfig()
                FigConfigTransfer.stashCancel()
            }
        } else {
            FigConfigTransfer.revertLatestConfig()
            FigConfigTransfer.stashCancel()
        }
        // The cancel report is sent immediately, before the user has answered any dialog.
        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.CANCEL, "")
    }

    /**
     * Selection state lets FigConfigTransfer mark which add button has its board open.
     */
    override fun setAddControlButtonSelected(selected: Boolean) {
        mAddKeyboard?.isSelected = selected
    }

    override fun setAddComboPadButtonSelected(selected: Boolean) {
        mAddComboControl?.isSelected = selected
    }

    override fun setAddGamePadButtonSelected(selected: Boolean) {
        mAddGamepad?.isSelected = selected
    }

    override fun setPanelVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /**
     * Uses the same negative-y test as the sub-panel swaps to decide whether to expand or
     * collapse.
     */
    private fun editToggle() {
        if (this.y < 0) {
            editToggleShow()
        } else {
            editToggleHide()
        }
    }

    /**
     * Moves the toolbar up by its height minus the toggle height: with a 300 px panel and a 40 px
     * toggle it ends at -260, leaving only the 40 px toggle strip on screen.
     */
    override fun editToggleHide() {
        val height = this.height
        val toggleHeight = mToggleView?.height ?: 0
        val fl = height - toggleHeight
        // The animation always starts from 0, so it assumes the toolbar is fully expanded when
        // called.
        val anim = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            0f,
            -fl.toFloat()
        )
        anim.duration = 200L
        anim.start()
        mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_down_icon)
    }

    /**
     * Reverses editToggleHide by sliding from -(height - toggleHeight) back to 0 over 200 ms and
     * setting the up icon.
     */
    override fun editToggleShow() {
        val height = this.height
        val toggleHeight = mToggleView?.height ?: 0
        val tranY = height - toggleHeight
        val anim = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            -tranY.toFloat(),
            0f
        )
        anim.duration = 200L
        anim.start()
        mToggleIcon?.setBackgroundResource(R.drawable.fig_toggle_switcher_up_icon)
    }

    /**
     * Returns null only when the name view is missing; an empty field gives an empty string.
     */
    override fun getControlName(): String? {
        return mConfigName?.text?.toString()
    }

    /**
     * Only a true showAnimator fades the panel in; either way the name field is overwritten, which
     * also runs the text watcher's save-button check.
     */
    override fun onConfigEdit(configName: String?, showAnimator: Boolean) {
        if (showAnimator) {
            show()
        }
        mConfigName?.text = configName
    }

    override fun show() {
        // Fades from 0 to 1 while sliding down from one full height above, over 100 ms at a
        // constant rate.
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -height.toFloat(), 0f)
        )
        anim.duration = 100L
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            // The panel starts GONE, so it is made visible only when the animation starts, with
            // alpha reset to 0 so it does not flash at full opacity.
            override fun onAnimationStart(animation: Animator?) {
                alpha = 0f
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {

            }
        })
        anim.start()
        // Type 1 shows the keyboard buttons and type 2 the gamepad buttons; any other value leaves
        // the add buttons as they were.
        val userSelectedConfigType = FigControlConfigManager.getUserSelectedConfigType()
        if (userSelectedConfigType == 1) {
            switch2KeyboardAndMouse()
        } else if (userSelectedConfigType == 2) {
            switch2GamePad()
        }
    }

    /**
     * Mirrors show(): fades out while sliding up one full height, then sets GONE and notifies the
     * listener when the animation ends.
     */
    override fun hide() {
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -height.toFloat())
        )
        anim.duration = 100L
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                visibility = GONE
                mListener?.onHide()
            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })
        anim.start()
    }

    /**
     * The combo button stays visible in both modes; only the keyboard and gamepad add buttons are
     * swapped.
     */
    private fun switch2KeyboardAndMouse() {
        mAddKeyboard?.visibility = VISIBLE
        mAddComboControl?.visibility = VISIBLE
        mAddGamepad?.visibility = GONE
    }

    private fun switch2GamePad() {
        mAddGamepad?.visibility = VISIBLE
        mAddComboControl?.visibility = VISIBLE
        mAddKeyboard?.visibility = GONE
    }

    fun registerConfigCustomListener(listener: FigConfigCustomListener) {
        mListener = listener
    }

    interface FigConfigCustomListener {
        fun onHide()
    }

    override fun getControlTag(): Long {
        return mControlTag
    }

    /**
     * Registration follows window attachment, so FigConfigTransfer reaches this panel only while
     * it is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigConfigEditTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears the registration by passing null, whichever panel is registered at that
        // moment.
        FigConfigTransfer.registerFigConfigEditTransfer(null)
    }
}
