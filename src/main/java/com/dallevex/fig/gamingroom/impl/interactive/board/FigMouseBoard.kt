/*
 * Builds a panel of seven mouse controls and reports a tapped one to FigConfigTransfer.onAddMouse.
 * initView inflates fig_mouse_board and gives each FigMouseControl a CGClientGameControl with
 * control type 1 and its own iMouseType, then routes its clicks here. onClick maps the view id
 * back to (mouse type, pressed action, label). Only the shot control sets iPressedAction, and it
 * shares mouse type 0 with the left button, so the second onAddMouse argument is all that tells
 * the two apart. The values in initView and onClick are kept in step by hand.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.control.FigMouseControl
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * 鼠标操作面板，可进行鼠标左、右、中键，滚轮点击和滚轮上下滑动的操控
 */
class FigMouseBoard : FigControlBoard, View.OnClickListener {
    /**
     * Used when the board is created from code; all three constructors build the panel right after
     * the superclass is set up.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Runs once per instance from the constructor; each block gives its control a fresh config,
     * full alpha and this board as click listener.
     */
    private fun initView() {
        // A clickable view consumes the touches it receives, so taps between controls stay on the
        // board.
        isClickable = true
        // Attaching to this board lets the findViewById calls below search the inflated children;
        // each listed id must exist in the layout.
        LayoutInflater.from(context).inflate(R.layout.fig_mouse_board, this, true);
        // Shot uses mouse type 0 plus iPressedAction 2, matching onAddMouse(0, 2, ...) in onClick.
        findViewById<FigMouseControl>(R.id.mouse_type_shot).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 0
                iPressedAction = 2
            }
            initWithConfig(config)
            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        // Left has the same mouse type as shot but leaves iPressedAction unset; its click reports
        // 0 in that position.
        findViewById<FigMouseControl>(R.id.mouse_type_left).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 0
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        findViewById<FigMouseControl>(R.id.mouse_type_right).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 1
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        findViewById<FigMouseControl>(R.id.mouse_type_middle).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 2
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        // Mouse types 3 and 4 here must match the first onAddMouse argument in the wheel branches
        // of onClick.
        findViewById<FigMouseControl>(R.id.mouse_type_wheel_up).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 3
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        findViewById<FigMouseControl>(R.id.mouse_type_wheel_down).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 4
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
        // Type 5 is the highest mouse type in this panel; its onClick branch reports 5.
        findViewById<FigMouseControl>(R.id.mouse_type_multi_middle).apply {
            setEnableTouch(false)

            val config = CGClientGameControl().apply {
                iControlType = 1
                iMouseType = 5
            }
            initWithConfig(config)

            onControlAlphaChanged(1F)

            setOnClickListener(this@FigMouseBoard)
        }
    }

    /**
     * Passes (mouse type, pressed action, label), reading the label through
     * FigLifecycleManager.mContext rather than this view's context.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Only this branch passes a nonzero pressed action (2); every other branch passes 0,
            // and an unlisted id falls through and reports nothing.
            R.id.mouse_type_shot ->
                FigConfigTransfer.onAddMouse(0, 2,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_shot))
            R.id.mouse_type_left ->
                FigConfigTransfer.onAddMouse(0, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_left))
            R.id.mouse_type_right ->
                FigConfigTransfer.onAddMouse(1, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_right))
            R.id.mouse_type_middle ->
                FigConfigTransfer.onAddMouse(2, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_middle))
            R.id.mouse_type_wheel_up ->
                FigConfigTransfer.onAddMouse(3, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_wheel_up))
            R.id.mouse_type_wheel_down ->
                FigConfigTransfer.onAddMouse(4, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_wheel_down))
            R.id.mouse_type_multi_middle ->
                FigConfigTransfer.onAddMouse(5, 0,
                        FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_multi_middle))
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
