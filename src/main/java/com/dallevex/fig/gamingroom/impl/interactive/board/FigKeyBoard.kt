/*
 * Hosts the key picker and five mouse buttons for choosing inputs, and hands each choice to
 * FigConfigTransfer. Key entries come from the nested FigKeyBoardView, which gets its keyboard
 * only through onAnchorSizeChanged. Mouse buttons are handled here in onClick. The board passes
 * itself to FigConfigTransfer when attached to a window and passes null on detach, so the
 * registration follows the view's time in a window.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigKeyBoard : FigControlBoard, View.OnClickListener {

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
     * The class has no primary constructor, so these initializers run after the super call and
     * before each constructor body. That order keeps initView's assignments from being reset to
     * null.
     */
    private var mFigKeyBoardView: FigKeyBoardView? = null
    private var mMouseBoard: View? = null


    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_key_board, this, true)
        mFigKeyBoardView = findViewById(R.id.key_virtual_board)
        findViewById<View>(R.id.mouse_left).setOnClickListener(this)
        findViewById<View>(R.id.mouse_right).setOnClickListener(this)
        findViewById<View>(R.id.mouse_middle).setOnClickListener(this)
        findViewById<View>(R.id.mouse_wheel_down).setOnClickListener(this)
        findViewById<View>(R.id.mouse_wheel_up).setOnClickListener(this)
        mMouseBoard = findViewById(R.id.mouse_board_tab)
    }


    /**
     * Forwards the size only when GameConnectManager.isMobile() returns false. Otherwise this call
     * neither pads the key view nor gives it a keyboard.
     */
    fun onAnchorSizeChanged(w: Int, h: Int) {
        if ((!GameConnectManager.isMobile())) {
            mFigKeyBoardView?.onAnchorSizeChanged(w, h)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigKeyboardTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigKeyboardTransfer(null)
    }

    /**
     * Each button sends a distinct index (0 left, 1 right, 2 middle, 3 wheel up, 4 wheel down),
     * always with 0 as the second argument and a label from string resources. Any other id adds
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mouse_left -> {
                FigConfigTransfer.onAddMouse(
                    0,
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_left)
                )
            }
            R.id.mouse_right -> {
                FigConfigTransfer.onAddMouse(
                    1,
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_right)
                )
            }
            R.id.mouse_middle -> {
                FigConfigTransfer.onAddMouse(
                    2,
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_middle)
                )
            }
            R.id.mouse_wheel_up -> {
                FigConfigTransfer.onAddMouse(
                    3,
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_wheel_up)
                )
            }
            R.id.mouse_wheel_down -> {
                FigConfigTransfer.onAddMouse(
                    4,
                    0,
                    FigLifecycleManager.mContext.resources.getString(R.string.mouse_type_wheel_down)
                )
            }
        }
    }
}
