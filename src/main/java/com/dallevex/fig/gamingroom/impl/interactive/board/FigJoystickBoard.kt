/*
 * Provides a board with a left and a right joystick entry, each reachable through two views: a
 * FigJoystickControl preview and a separate clickable view. Both views of one side send the same
 * joystick type to FigConfigTransfer.onAddJoystick: 1 for left and 2 for right. Each call also
 * carries a label taken from string resources. Each preview is set up once during construction
 * with its own new CGClientGameControl.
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

class FigJoystickBoard : FigControlBoard, View.OnClickListener {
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

    private fun initView() {
        isClickable = true
        val view = LayoutInflater.from(context).inflate(R.layout.fig_joystick_board, this, true)
        // Inside apply, this refers to the control, so the board has to be named as
        // this@FigJoystickBoard to register it as the listener.
        view.findViewById<FigJoystickControl>(R.id.joystick_left_control).apply {
            setOnClickListener(this@FigJoystickBoard)
            setEnableTouch(false) //不需响应layer的点击事件
            // The config is built locally and not kept by the board. Its iJoystickType matches the
            // type that a click on this side sends.
            this.initWithConfig(CGClientGameControl().apply {
                this.iControlType = 2 //虚构CGClientGameControl为joystick方控件
                this.iJoystickType = 1 //方向代表左->1，右->2
            })
            this.onControlAlphaChanged(1f)
        }

        view.findViewById<FigJoystickControl>(R.id.joystick_right_control).apply {
            setOnClickListener(this@FigJoystickBoard)
            setEnableTouch(false) //不需响应layer的点击事件
            this.initWithConfig(CGClientGameControl().apply {
                this.iControlType = 2 //虚构CGClientGameControl为joystick方控件
                this.iJoystickType = 2 //方向代表左->1，右->2
            })
            this.onControlAlphaChanged(1f)
        }

        view.findViewById<View>(R.id.joystick_left).setOnClickListener(this)
        view.findViewById<View>(R.id.joystick_right).setOnClickListener(this)
    }

    /**
     * Labels come from FigLifecycleManager.mContext rather than the board's own context. Clicks
     * from any view other than these four are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.joystick_left || v.id == R.id.joystick_left_control) {
            FigConfigTransfer.onAddJoystick(
                1,
                FigLifecycleManager.mContext.resources.getString(R.string.joystick_type_left)
            )
        } else if (v.id == R.id.joystick_right || v.id == R.id.joystick_right_control) {
            FigConfigTransfer.onAddJoystick(
                2,
                FigLifecycleManager.mContext.resources.getString(R.string.joystick_type_right)
            )
        }

    }
}
