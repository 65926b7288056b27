/*
 * Builds a panel of gamepad buttons and sticks from one inflated layout and turns a click on any
 * of them into a request to FigConfigTransfer to add that key, stick or group of keys. Every
 * constructor runs initView once: each control is looked up by id, wired to this board as its
 * click listener and, for most, given a CGClientGameControl with a control type, a gamepad type
 * number and a label string. onClick maps the clicked id back to the same gamepad type number and
 * a label, then calls onAddGamePadKey, onAddGamePadControl or onAddGamepadStick. setAddGamepadKey
 * picks which of two sets of views takes clicks: the grouped images or the single keys. The twelve
 * fields hold exactly the controls that setAddGamepadKey toggles; the other buttons are configured
 * in place and not kept.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGameControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigGamePadControl
import com.dallevex.fig.gamingroom.impl.interactive.control.FigJoystickControl
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import kotlin.math.roundToInt

/**
 * Each constructor ends in initView, so a board built in code or from XML gets the same children
 * and listeners. The board is the one View.OnClickListener for every control that initView wires.
 */
class FigGamePadBoard : FigControlBoard, View.OnClickListener {

    /**
     * Grouped direction image, typed FigGameControl rather than FigGamePadControl; one click on it
     * adds all four arrow keys. Its clickability is always set opposite to the four arrow-key
     * fields.
     */
    @JvmField
    var directionPad: FigGameControl? = null

    /**
     * The four arrow-key fields use gamepad types left 15, right 16, up 17, down 18. They are
     * clickable only after setAddGamepadKey(false).
     */
    @JvmField
    var leftDirectionPad: FigGamePadControl? = null

    @JvmField
    var rightDirectionPad: FigGamePadControl? = null

    /**
     * Configured with gamepad type 1 and sent to onAddGamepadStick with 1 on click; lPadJoyStick
     * uses 0. setAddGamepadKey(false) sets both to GONE.
     */
    @JvmField
    var rPadJoyStick: FigJoystickControl? = null

    @JvmField
    var lPadJoyStick: FigJoystickControl? = null

    /**
     * Grouped face-button image; one click adds the controls for gamepad types 13, 11, 12 and 14
     * together.
     */
    @JvmField
    var xabyPad: FigGameControl? = null

    @JvmField
    var downDirectionPad: FigGamePadControl? = null

    @JvmField
    var upDirectionPad: FigGamePadControl? = null

    /**
     * Single face keys: A 11, B 12, X 13, Y 14. These are the same numbers the grouped image
     * sends.
     */
    @JvmField
    var aPad: FigGamePadControl? = null

    @JvmField
    var bPad: FigGamePadControl? = null

    @JvmField
    var xPad: FigGamePadControl? = null

    @JvmField
    var yPad: FigGamePadControl? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every control follows the same steps: find it by id, register this board as its listener,
     * call setEnableTouch(false) and, for most, pass a fresh CGClientGameControl to
     * initWithConfig. Each gamepad type number set here is written again as a literal in onClick
     * rather than read back from the control, so a change to one must be made in both places.
     */
    private fun initView() {
        // A clickable view consumes the touches it receives, so taps on the board's empty areas
        // stop here instead of reaching views behind it.
        setClickable(true)
        // With attachToRoot true, the layout's views become children of this board. That is why
        // the findViewById calls below find them and why their layoutParams already exist.
        LayoutInflater.from(context).inflate(R.layout.fig_gamepad_board, this, true)
        // The rs, pause, start, ls, lt, lb, rb and rt buttons all use control type 3. Each gets a
        // gamepad type and a label, and onClick sends the same pair through onAddGamePadKey.
        findViewById<FigGamePadControl>(R.id.fig_gamepad_rs_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 3
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_rs)
            it.initWithConfig(cgClientGameControl)
        }
        // The let block returns size, so pauseSize holds the pixel size computed for pause, and
        // start reuses it below.
        val pauseSize = findViewById<FigGamePadControl>(R.id.fig_gamepad_pause_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 10
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_pause)
            it.initWithConfig(cgClientGameControl)

            // Size is panel height × defaultSize × 1.1, rounded to the nearest pixel. For example,
            // a panel height of 600 and a defaultSize of 0.1 give 66. Height and width both get
            // it, so the button is square. The params are changed in place during construction,
            // before any layout pass.
            val size =
                (GamingRoomInteractionView.getPanelHeight() * it.defaultSize(cgClientGameControl) * 1.1f).roundToInt()
            (it.layoutParams.height) = size
            (it.layoutParams.width) = size
            size
        }
        // This must come after the pause block because it reads pauseSize.
        findViewById<FigGamePadControl>(R.id.fig_gamepad_start_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 9
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_start)
            it.initWithConfig(cgClientGameControl)

            // the start button takes the pause button's size
            (it.layoutParams.height) = pauseSize
            (it.layoutParams.width) = pauseSize
        }
        // ls uses gamepad type 2, lt 5, lb 6, rb 8 and rt 7. None of them gets a size override, so
        // they keep the layout's dimensions.
        findViewById<FigGamePadControl>(R.id.fig_gamepad_ls_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 2
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_ls)
            it.initWithConfig(cgClientGameControl)
        }
        findViewById<FigGamePadControl>(R.id.fig_gamepad_lt_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 5
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_lt)
            it.initWithConfig(cgClientGameControl)
        }
        findViewById<FigGamePadControl>(R.id.fig_gamepad_lb_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 6
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_lb)
            it.initWithConfig(cgClientGameControl)
        }
        findViewById<FigGamePadControl>(R.id.fig_gamepad_rb_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 8
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_rb)
            it.initWithConfig(cgClientGameControl)
        }
        findViewById<FigGamePadControl>(R.id.fig_gamepad_rt_img).let {
            it.setOnClickListener(this)
            it.setEnableTouch(false)
            val cgClientGameControl = CGClientGameControl()
            cgClientGameControl.iControlType = 3
            cgClientGameControl.iGamepadType = 7
            cgClientGameControl.sDefaultText = context.getString(R.string.fig_gamepad_control_rt)
            it.initWithConfig(cgClientGameControl)
        }
        // The grouped face image gets no config of its own; its click stands for the four single
        // face keys set up next.
        xabyPad = findViewById(R.id.fig_gamepad_abxy_img)
        xabyPad?.setOnClickListener(this)
        xabyPad?.setEnableTouch(false)

        // The face keys use control type 4, the same type the arrow keys and sticks use below.
        xPad = findViewById(R.id.x_gamepad_control)
        val cgClientGameControlx = CGClientGameControl()
        cgClientGameControlx.iControlType = 4
        cgClientGameControlx.iGamepadType = 13
        cgClientGameControlx.sDefaultText = context.getString(R.string.fig_gamepad_control_x)
        xPad?.initWithConfig(cgClientGameControlx)
        xPad?.setEnableTouch(false)
        xPad?.setOnClickListener(this)

        yPad = findViewById(R.id.y_gamepad_control)
        val cgClientGameControly = CGClientGameControl()
        cgClientGameControly.iControlType = 4
        cgClientGameControly.iGamepadType = 14
        cgClientGameControly.sDefaultText = context.getString(R.string.fig_gamepad_control_y)
        yPad?.initWithConfig(cgClientGameControly)
        yPad?.setEnableTouch(false)
        yPad?.setOnClickListener(this)

        bPad = findViewById(R.id.b_gamepad_control)
        val cgClientGameControlb = CGClientGameControl()
        cgClientGameControlb.iControlType = 4
        cgClientGameControlb.iGamepadType = 12
        cgClientGameControlb.sDefaultText = context.getString(R.string.fig_gamepad_control_b)
        bPad?.initWithConfig(cgClientGameControlb)
        bPad?.setEnableTouch(false)
        bPad?.setOnClickListener(this)

        aPad = findViewById(R.id.a_gamepad_control)
        val cgClientGameControla = CGClientGameControl()
        cgClientGameControla.iControlType = 4
        cgClientGameControla.iGamepadType = 11
        cgClientGameControla.sDefaultText = context.getString(R.string.fig_gamepad_control_a)
        aPad?.initWithConfig(cgClientGameControla)
        aPad?.setEnableTouch(false)
        aPad?.setOnClickListener(this)

        // Like xabyPad, the grouped direction image gets only a listener and touch setting. Its
        // click adds the four arrow keys configured next.
        directionPad = findViewById(R.id.fig_gamepad_direction_img)
        directionPad?.setOnClickListener(this)
        directionPad?.setEnableTouch(false)

        // The arrow keys get a control type and gamepad type but no sDefaultText. Their labels are
        // given only when onClick sends them.
        upDirectionPad = findViewById(R.id.up_gamepad_control)
        val cgClientGameControup = CGClientGameControl()
        cgClientGameControup.iControlType = 4
        cgClientGameControup.iGamepadType = 17
        upDirectionPad?.initWithConfig(cgClientGameControup)
        upDirectionPad?.setEnableTouch(false)
        upDirectionPad?.setOnClickListener(this)

        downDirectionPad = findViewById(R.id.down_gamepad_control)
        downDirectionPad?.setOnClickListener(this)
        val cgClientGameControldow = CGClientGameControl()
        cgClientGameControldow.iControlType = 4
        cgClientGameControldow.iGamepadType = 18
        downDirectionPad?.initWithConfig(cgClientGameControldow)
        downDirectionPad?.setEnableTouch(false)

        leftDirectionPad = findViewById(R.id.left_gamepad_control)
        leftDirectionPad?.setOnClickListener(this)
        val cgClientGameControlLeft = CGClientGameControl()
        cgClientGameControlLeft.iControlType = 4
        cgClientGameControlLeft.iGamepadType = 15
        leftDirectionPad?.initWithConfig(cgClientGameControlLeft)
        leftDirectionPad?.setEnableTouch(false)

        rightDirectionPad = findViewById(R.id.right_gamepad_control)
        rightDirectionPad?.setOnClickListener(this)
        val cgClientGameControlright = CGClientGameControl()
        cgClientGameControlright.iControlType = 4
        cgClientGameControlright.iGamepadType = 16
        rightDirectionPad?.initWithConfig(cgClientGameControlright)
        rightDirectionPad?.setEnableTouch(false)
        rightDirectionPad?.setOnClickListener(this)
        // The sticks take their initWithConfig labels from fig_gamepad_control_r and
        // fig_gamepad_control_l. onClick sends the joystick_type strings instead.
        rPadJoyStick = findViewById(R.id.fig_gamepad_r_img)
        val cgClientGameControlstickR = CGClientGameControl()
        cgClientGameControlstickR.iControlType = 4
        cgClientGameControlstickR.iGamepadType = 1
        cgClientGameControlstickR.sDefaultText = context.getString(R.string.fig_gamepad_control_r)
        rPadJoyStick?.setOnClickListener(this)
        rPadJoyStick?.setEnableTouch(false)
        rPadJoyStick?.initWithConfig(cgClientGameControlstickR)

        lPadJoyStick = findViewById(R.id.fig_gamepad_l_img)
        val cgClientGameControlstickL = CGClientGameControl()
        cgClientGameControlstickL.iControlType = 4
        cgClientGameControlstickL.iGamepadType = 0
        cgClientGameControlstickL.sDefaultText = context.getString(R.string.fig_gamepad_control_l)
        lPadJoyStick?.setOnClickListener(this)
        lPadJoyStick?.setEnableTouch(false)
        lPadJoyStick?.initWithConfig(cgClientGameControlstickL)
    }

    /**
     * Dispatches on the clicked view's id. Any id not listed falls into the empty else branch, so
     * such a click does nothing. Which branch a tap can reach depends on the clickability that
     * setAddGamepadKey left on each view.
     */
    override fun onClick(v: View) {

        // Only one branch runs per click, so a grouped image never also triggers the single-key
        // branches for the same numbers.
        when (v.id) {
            R.id.fig_gamepad_rs_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    3,
                    context.getString(R.string.fig_gamepad_control_rs)
                )
            }
            R.id.fig_gamepad_pause_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    10,
                    context.getString(R.string.fig_gamepad_control_pause)
                )
            }
            R.id.fig_gamepad_start_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    9,
                    context.getString(R.string.fig_gamepad_control_start)
                )
            }
            R.id.fig_gamepad_ls_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    2,
                    context.getString(R.string.fig_gamepad_control_ls)
                )
            }
            R.id.fig_gamepad_lt_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    5,
                    context.getString(R.string.fig_gamepad_control_lt)
                )
            }
            R.id.fig_gamepad_lb_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    6,
                    context.getString(R.string.fig_gamepad_control_lb)
                )
            }
            R.id.fig_gamepad_rb_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    8,
                    context.getString(R.string.fig_gamepad_control_rb)
                )
            }
            R.id.fig_gamepad_rt_img -> {
                FigConfigTransfer.onAddGamePadKey(
                    7,
                    context.getString(R.string.fig_gamepad_control_rt)
                )
            }
            // One click makes four onAddGamePadControl calls, in the order X 13, A 11, B 12, Y 14.
            // The single face keys further down use onAddGamePadKey with the same numbers instead.
            R.id.fig_gamepad_abxy_img -> {
                FigConfigTransfer.onAddGamePadControl(
                    13,
                    context.getString(R.string.fig_gamepad_control_x)
                )
                FigConfigTransfer.onAddGamePadControl(
                    11,
                    context.getString(R.string.fig_gamepad_control_a)
                )
                FigConfigTransfer.onAddGamePadControl(
                    12,
                    context.getString(R.string.fig_gamepad_control_b)
                )
                FigConfigTransfer.onAddGamePadControl(
                    14,
                    context.getString(R.string.fig_gamepad_control_y)
                )
            }
            // Adds the arrow set in the order left 15, down 18, up 17, right 16. This order
            // differs from the order the single arrow keys are declared and configured.
            R.id.fig_gamepad_direction_img -> {
                FigConfigTransfer.onAddGamePadControl(
                    15,
                    context.getString(R.string.fig_gamepad_control_left)
                )
                FigConfigTransfer.onAddGamePadControl(
                    18,
                    context.getString(R.string.fig_gamepad_control_down)
                )
                FigConfigTransfer.onAddGamePadControl(
                    17,
                    context.getString(R.string.fig_gamepad_control_up)
                )
                FigConfigTransfer.onAddGamePadControl(
                    16,
                    context.getString(R.string.fig_gamepad_control_right)
                )

            }
            // Stick labels are read through FigLifecycleManager.mContext rather than this view's
            // context. Left sends 0 and right sends 1, matching their iGamepadType values.
            R.id.fig_gamepad_l_img -> {
                FigConfigTransfer.onAddGamepadStick(
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.joystick_type_left)
                )
            }
            R.id.fig_gamepad_r_img -> {
                FigConfigTransfer.onAddGamepadStick(
                    1,
                    FigLifecycleManager.mContext.resources.getString(R.string.joystick_type_right)
                )
            }

            // Single arrow keys go through onAddGamePadKey, with the same numbers the grouped
            // direction image passes to onAddGamePadControl. Their labels also come from
            // FigLifecycleManager.mContext.
            R.id.up_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    17,
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_gamepad_control_up)
                )
            }
            R.id.down_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    18,
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_gamepad_control_down)
                )
            }
            R.id.left_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    15,
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_gamepad_control_left)
                )
            }
            R.id.right_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    16,
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_gamepad_control_right)
                )
            }

            // Single face keys read their labels from the view's own context. The number sent
            // equals the iGamepadType given to the same key in initView.
            R.id.x_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    13,
                    context.getString(R.string.fig_gamepad_control_x)
                )
            }
            R.id.y_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    14,
                    context.getString(R.string.fig_gamepad_control_y)
                )
            }
            R.id.b_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    12,
                    context.getString(R.string.fig_gamepad_control_b)
                )
            }
            R.id.a_gamepad_control -> {
                FigConfigTransfer.onAddGamePadKey(
                    11,
                    context.getString(R.string.fig_gamepad_control_a)
                )
            }
            else -> {

            }
        }
    }

    /**
     * Switches between two ways of adding controls. With true, only the grouped ABXY and direction
     * images take clicks; with false, only the single A/B/X/Y and direction keys do, and both
     * sticks are hidden. Nothing here makes the sticks visible again after a false call.
     * Clickability must be set after setOnClickListener, because Android's setOnClickListener
     * makes a view clickable again.
     */
    fun setAddGamepadKey(isAddGamepad: Boolean) {
        // Grouped mode turns the eight single keys off and the two grouped images on. Stick
        // visibility is left unchanged.
        if (isAddGamepad) {
            leftDirectionPad?.isClickable = false
            rightDirectionPad?.isClickable = false
            upDirectionPad?.isClickable = false
            downDirectionPad?.isClickable = false
            directionPad?.isClickable = true
            aPad?.isClickable = false
            bPad?.isClickable = false
            xPad?.isClickable = false
            yPad?.isClickable = false
            xabyPad?.isClickable = true
        } else {
            // Single-key mode is the exact reverse for these ten views, with the sticks also
            // hidden below.
            leftDirectionPad?.isClickable = true
            rightDirectionPad?.isClickable = true
            upDirectionPad?.isClickable = true
            downDirectionPad?.isClickable = true
            directionPad?.isClickable = false
            // GONE removes the sticks from layout as well as from drawing, so they take no space
            // and get no taps.
            rPadJoyStick?.visibility = View.GONE
            lPadJoyStick?.visibility = View.GONE
            aPad?.isClickable = true
            bPad?.isClickable = true
            xPad?.isClickable = true
            yPad?.isClickable = true
            xabyPad?.isClickable = false
        }
    }

}
