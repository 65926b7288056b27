/*
 * A floating panel for editing one on-screen game control. It starts hidden and inflates one of
 * two layouts, chosen by the display's aspect ratio. Each user edit (name, pressed action, size,
 * delete, icon, roulette, combination) is forwarded to FigConfigTransfer under the current control
 * tag and reported through FigEditConfigReportManger. FigConfigTransfer pushes the selected
 * control in through onControlEdit, which refreshes the widgets and picks which ones are visible
 * from the control type. The panel registers with FigConfigTransfer only while attached to a
 * window, and until the first onControlEdit the control is null and the tag is -1.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.stepslider.StepSlider
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view.stepslider.OnSliderPositionChangeListener
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.min
import kotlin.math.roundToInt

class FigControlEditPanel : ConstraintLayout, FigConfigTransfer.FigControlEditTransfer {

    private var mControl: CGClientGameControl? = null
    private var mControlName: EditText? = null
    private var mControlNameListener: TextChangeListener? = null
    private var mControlClickTo: RadioGroup? = null
    private var mControlSize: StepSlider? = null
    private var mControlSizeValue: TextView? = null
    private var mControlIcon: TextView? = null
    private var mControlCombo: TextView? = null
    private var mControlGroup: TextView? = null
    /**
     * Identifies the edited control in every FigConfigTransfer call; it stays -1 until
     * onControlEdit supplies a tag.
     */
    private var mControlTag = -1L
    /**
     * True when width divided by height is at least SCREEN_RATIO_LIMIT; it selects the second
     * layout and hides the pressed-action group entirely instead of leaving its space blank.
     */
    private var mIsSmallScreen = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        initView()
    }

    private fun initView() {
        visibility = View.GONE

        // The ratio is computed in floats: a 1920 by 1080 display gives about 1.78, which is at
        // least 0.5, so the small-screen layout is used.
        mIsSmallScreen = FigSystemUiUtils.getDisplayWidth() * 1.0F / FigSystemUiUtils.getDisplayHeight() >= SCREEN_RATIO_LIMIT
        if (mIsSmallScreen) {
            LayoutInflater.from(context).inflate(R.layout.fig_control_edit_panel2, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.fig_control_edit_panel, this, true)
        }

        mControlName = findViewById(R.id.control_name)
        // The watcher is kept in a field so the focus listener can toggle its mNotify flag; typed
        // changes are forwarded only while the name field has focus.
        mControlNameListener = TextChangeListener()
        mControlName?.addTextChangedListener(mControlNameListener)
        // When the control has no display text, the hint is cleared while the field is focused and
        // the default-name hint comes back when focus is lost.
        mControlName?.setOnFocusChangeListener(android.view.View.OnFocusChangeListener { view, b ->
            mControlNameListener?.mNotify = b
            mControl?.let {
                when {
                    it.sDisplayText.isNullOrEmpty() -> when {
                        b -> mControlName?.setHint("")
                        else -> mControlName?.setHint(R.string.fig_control_name_default)
                    }
                }
            }
        })

        mControlClickTo = findViewById(R.id.control_click_to_rg)

        mControlSizeValue = findViewById(R.id.control_size_value)
        mControlSize = findViewById(R.id.control_size)
        // Slider positions 0 to 5 become percent values in steps of 20; a position is ignored when
        // no control is selected or when it is above 5.
        mControlSize!!.setOnSliderPositionChangeListener(OnSliderPositionChangeListener { position ->
            mControl?:let { return@OnSliderPositionChangeListener}
            if (position > 5)
                return@OnSliderPositionChangeListener

            // Integer arithmetic, e.g. position 3 gives 3 * 100 / 5 = 60; scaleFromValue(60) is
            // 1.3 and the label shows "60".
            val valueStr = (position * 100 / 5)
            FigConfigTransfer.onControlSizeChanged(mControlTag, scaleFromValue(valueStr))
            mControlSizeValue?.setText("${valueStr}")

            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.KEYBOARD_SIZE, valueStr.toString())
        })

        // Combination controls (type 5) need confirmation in a dialog before deletion, other types
        // are deleted at once; the delete event is reported on every click, even with no control
        // or a cancelled dialog.
        findViewById<View>(R.id.delete_control).setOnClickListener {
            mControl?.let {
                if (it.iControlType == 5) {
                    var builder = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                    builder.setMessage("确定要删除组合按键?")
                    builder.setPositive("确定")
                    builder.setNegative("取消")
                    // Either button dismisses the dialog, but only the positive button deletes the
                    // control.
                    builder.setClickListener { dialog, which ->
                        dialog.dismiss()
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ToastUtil.showShortToast("已删除组合按键")
                            FigConfigTransfer.onControlDelete(mControlTag, false)
                        }
                    }
                    builder.show()
                } else {
                    FigConfigTransfer.onControlDelete(mControlTag, false)
                }
            }
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.DELETE, "")
        }

        mControlIcon = findViewById(R.id.control_icon_tv)
        mControlIcon?.setOnClickListener {
            FigLogManager.info("FigControlEditPanel", "编辑图标 入口进入")
            // The icon view's parent is passed along with the control and its tag.
            FigConfigTransfer.onIconEditShow(it.parent as View, mControl, mControlTag)
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.EDIT_ICON, "")
        }

        mControlGroup = findViewById(R.id.control_group_tv)
        mControlGroup?.setOnClickListener {
            FigLogManager.info("FigControlEditPanel", "编辑轮盘按键 入口进入")
            // The roulette board opens with type 6 and the tag, while the combination board below
            // opens with type 5 and no tag.
            FigConfigTransfer.onShowBoard(6, mControl, mControlTag)
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.EDIT_ROULETTE, "")
        }

        mControlCombo = findViewById(R.id.control_combo)
        mControlCombo?.setOnClickListener {
            FigLogManager.info("FigControlEditPanel", "编辑组合按键 入口进入")
            FigConfigTransfer.onShowBoard(5, mControl)
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.EDIT_COMBINATION, "")
        }
    }

    override fun getControlTag(): Long {
        return mControlTag
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching makes this panel the edit target of FigConfigTransfer; detaching clears it by
        // registering null.
        FigConfigTransfer.registerFigControlEditTransfer(this)
    }

    /**
     * Stores the control and its tag and copies the tag into the watcher so name edits go to the
     * right control. A null control updates only these fields and leaves the widgets as they were.
     */
    override fun onControlEdit(control: CGClientGameControl?, tag: Long, scaleFactor: Float, canEditText: Boolean) {
        mControl = control
        mControlTag = tag
        mControlNameListener?.mControlTag = tag
        mControl?.let {
            when {
                it.sDisplayText.isNullOrEmpty() -> {
                    when {
                        mControlName?.hasFocus() == true -> mControlName?.setHint("")
                        else -> mControlName?.setHint(R.string.fig_control_name_default)
                    }
                    mControlName?.setText("")
                }
                else -> {
                    mControlName?.setHint("")
                    mControlName?.setText(it.sDisplayText)
                }
            }

            // The listener is removed before check() so restoring the saved action does not fire
            // onPressedActionChanged or a report; it is attached again afterwards.
            mControlClickTo?.setOnCheckedChangeListener(null)
            // Pressed-action codes are 0 for bounce up, 1 for lock and 2 for move; any other code
            // shows as bounce up.
            val checkId = when (it.iPressedAction) {
                0 -> R.id.control_click_to_up
                1 -> R.id.control_click_to_lock
                2 -> R.id.control_click_to_move
                else -> R.id.control_click_to_up
            }
            mControlClickTo?.check(checkId)
            mControlClickTo?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.control_click_to_move -> {
                        FigConfigTransfer.onPressedActionChanged(mControlTag, 2)
                        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.MOVE, "")
                    }
                    R.id.control_click_to_up -> {
                        FigConfigTransfer.onPressedActionChanged(mControlTag, 0)
                        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.BOUNCE, "")
                    }
                    R.id.control_click_to_lock -> {
                        FigConfigTransfer.onPressedActionChanged(mControlTag, 1)
                        FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.LOCK, "")
                    }
                    else -> {
                    }
                }
            })

            // Turns the stored scale into a slider step, e.g. scale 1.3 gives (0.6 * 5) rounded =
            // 3.
            val scaleFromValue = valueFromScale(scaleFactor)
            mControlSize?.setPosition(scaleFromValue)

            // Types 2, 4, 7, 8 and 9 hide the name, combo, roulette and icon entries. Type 5 shows
            // the combination editor and type 6 the roulette editor. The pressed-action group is
            // visible only for other types; otherwise it is GONE on small screens and INVISIBLE
            // elsewhere, so it keeps its space in the larger layout.
            when (it.iControlType) {
                2,
                4,
                7,
                8,
                9     -> {
                    mControlName?.visibility = View.GONE
                    mControlClickTo?.visibility = if (mIsSmallScreen) View.GONE else View.INVISIBLE
                    mControlCombo?.visibility = View.GONE
                    mControlGroup?.visibility = View.GONE
                    mControlIcon?.visibility = View.GONE
                }
                5          -> {
                    mControlName?.visibility = View.VISIBLE
                    mControlClickTo?.visibility = if (mIsSmallScreen) View.GONE else View.INVISIBLE
                    mControlCombo?.visibility = View.VISIBLE
                    mControlGroup?.visibility = View.GONE
                    mControlIcon?.visibility = View.VISIBLE
                }
                6                -> {
                    mControlName?.visibility = View.VISIBLE
                    mControlClickTo?.visibility = if (mIsSmallScreen) View.GONE else View.INVISIBLE
                    mControlCombo?.visibility = View.GONE
                    mControlGroup?.visibility = View.VISIBLE
                    mControlIcon?.visibility = View.VISIBLE
                }
                else                                                  -> {
                    mControlName?.visibility = View.VISIBLE
                    mControlClickTo?.visibility = View.VISIBLE
                    mControlCombo?.visibility = View.GONE
                    mControlGroup?.visibility = View.GONE
                    mControlIcon?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigControlEditTransfer(null)
    }

    /**
     * Maps a 0 to 100 percent value onto a scale of 0.7 to 1.7, e.g. 0 gives 0.7 and 100 gives
     * 1.7.
     */
    private fun scaleFromValue(value: Int): Float {
        return value / 100.0F * 1.0F + 0.7F
    }

    /**
     * Inverse of scaleFromValue in slider steps: subtract 0.7, multiply by 5, round and clamp to
     * 0..5. For example, scale 0.5 gives -1 and clamps to 0, and 1.9 gives 6 and clamps to 5.
     */
    private fun valueFromScale(scale: Float): Int {
        val curValue = ((scale - 0.7F) / 1.0F * 5).roundToInt()
        return min(5, curValue).coerceAtLeast(0)
    }

    companion object {
        const val SCREEN_RATIO_LIMIT = 0.5F
    }

    /**
     * Forwards name edits for the tag set by the panel, gated by the focus-driven flag.
     */
    class TextChangeListener : TextWatcher {
        var mNotify: Boolean = false
        var mControlTag = -1L
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!mNotify)
                return
            // Each change sends the whole current text, not the changed span, and reports one edit
            // event per change.
            FigConfigTransfer.onControlNameChanged(mControlTag, s.toString())
            FigEditConfigReportManger.reportGameCustomOptionEvent(FigEditConfigReportManger.CustomOption.EDIT_KEYBOARD_TITLE, "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
