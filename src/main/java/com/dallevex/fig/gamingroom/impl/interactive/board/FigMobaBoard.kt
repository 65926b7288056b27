/*
 * Builds a panel of MOBA controls (two joysticks and four skill buttons) whose taps report the
 * tapped control's settings to FigConfigTransfer.onAddMobaControl. Every constructor runs
 * initView, which inflates fig_moba_board, gives each FigJoystickControl a fresh
 * CGClientGameControl with a control type and, for skills, a key code, and routes clicks from the
 * controls and two wrapper layouts to this board. onClick maps the view id back to the same type
 * and key code and adds a localized label. The numbers in initView and onClick are duplicated by
 * hand, so changing one side means changing the other.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.control.FigJoystickControl
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * MOBA游戏操控板，可添加视角移动、角色移动和技能键的操控
 */
class FigMobaBoard : FigControlBoard, View.OnClickListener {
    /**
     * Used when the board is created from code; like the two XML constructors below, it builds the
     * panel right after the superclass is set up.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Configures the controls for display and connects every tappable view to onClick; it runs
     * once per instance, from the constructor.
     */
    private fun initView() {
        // A clickable view consumes the touches it receives, so taps on empty parts of the board
        // do not reach views behind it.
        isClickable = true
        // With attachToRoot true the layout's views become children of this board, which is what
        // lets the findViewById calls below find them; a missing id would throw once the control
        // is configured.
        LayoutInflater.from(context).inflate(R.layout.fig_moba_board, this, true)
        // Each control gets its own config object and full alpha; the type set here must equal the
        // first argument onClick reports for this view, 7.
        val perspectiveMoveControl = findViewById<FigJoystickControl>(R.id.perspective_move_control).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 7
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }
        val characterMovingControl = findViewById<FigJoystickControl>(R.id.moba_character_moving_control).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 8
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }
        // All four skill buttons share control type 9 and differ only in iKeyCode; this view's
        // 0x51 reappears as the second argument of its onClick branch.
        val skillQControl = findViewById<FigJoystickControl>(R.id.moba_release_skills_control_Q).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 9
                iKeyCode = 0x51
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }
        val skillWControl = findViewById<FigJoystickControl>(R.id.moba_release_skills_control_W).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 9
                iKeyCode = 0x57
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }
        val skillEControl = findViewById<FigJoystickControl>(R.id.moba_release_skills_control_E).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 9
                iKeyCode = 0x45
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }
        val skillRControl = findViewById<FigJoystickControl>(R.id.moba_release_skills_control_R).apply {
            setOnClickListener(this@FigMobaBoard)
            setEnableTouch(false)
            val config = CGClientGameControl().apply {
                iControlType = 9
                iKeyCode = 0x52
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)
        }

        perspectiveMoveControl.setOnClickListener(this)
        characterMovingControl.setOnClickListener(this)
        skillQControl.setOnClickListener(this)
        skillWControl.setOnClickListener(this)
        skillEControl.setOnClickListener(this)
        skillRControl.setOnClickListener(this)
        // The wrapper layouts are routed too, so a tap anywhere in the perspective or
        // character-moving area reports the same control as its joystick.
        findViewById<View>(R.id.perspective_move_layout).setOnClickListener(this)
        findViewById<View>(R.id.moba_character_moving_layout).setOnClickListener(this)
    }

    /**
     * Reports (control type, key code, label) for the tapped view, reading the label through
     * FigLifecycleManager.mContext rather than this view's context.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Layout and control ids share a branch, so either tap gives type 7 with key code 0,
            // as this joystick's config sets no key code.
            R.id.perspective_move_layout, R.id.perspective_move_control -> {
                FigConfigTransfer.onAddMobaControl(7, 0,
                        FigLifecycleManager.mContext.getString(R.string.perspective_move))
            }
            R.id.moba_character_moving_control, R.id.moba_character_moving_layout -> {
                FigConfigTransfer.onAddMobaControl(8, 0,
                        FigLifecycleManager.mContext.getString(R.string.moba_character_moving))
            }
            // A skill branch sends type 9 plus the key code initView gave the same view; an id not
            // listed falls through the when and nothing is reported.
            R.id.moba_release_skills_control_Q -> {
                FigConfigTransfer.onAddMobaControl(9, 0x51,
                        FigLifecycleManager.mContext.getString(R.string.moba_release_skills_q))
            }
            R.id.moba_release_skills_control_W -> {
                FigConfigTransfer.onAddMobaControl(9, 0x57,
                        FigLifecycleManager.mContext.getString(R.string.moba_release_skills_w))
            }
            R.id.moba_release_skills_control_E -> {
                FigConfigTransfer.onAddMobaControl(9, 0x45,
                        FigLifecycleManager.mContext.getString(R.string.moba_release_skills_e))
            }
            R.id.moba_release_skills_control_R -> {
                FigConfigTransfer.onAddMobaControl(9, 0x52,
                        FigLifecycleManager.mContext.getString(R.string.moba_release_skills_r))
            }
        }
    }


    /**
     * Used when the board is inflated from XML; initView runs after the superclass has read the
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Same as the two-argument constructor, with a default style attribute passed through.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }


}
