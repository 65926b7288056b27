/*
 * Hosts the add-gamepad-control panel. Each constructor inflates the layout and switches its
 * FigGamePadBoard into add-gamepad-key mode. While attached, the board stays registered with
 * FigConfigTransfer, and show and hide set the transfer's add-gamepad button selection to match.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

class FigAddGamePadControlBoard : FigControlBoard {
    /**
     * Holds the FigGamePadBoard bound from the layout, or null if the id is absent.
     */
    var mFigKeyBoardView: FigGamePadBoard? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.fig_add_gamepad_control_board, this, true)
        mFigKeyBoardView = findViewById(R.id.key_board_view)
        mFigKeyBoardView?.setAddGamepadKey(true)
    }

    override fun hide(needAnim: Boolean) {
        super.hide(needAnim)
        FigConfigTransfer.setAddGamePadButtonSelected(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigAddGamePadControlTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlike the add-control board, detaching only unregisters and leaves the gamepad button
        // selection unchanged.
        FigConfigTransfer.registerFigAddGamePadControlTransfer(null)
    }

    override fun show(needAnim: Boolean) {
        super.show(needAnim)
        FigConfigTransfer.setAddGamePadButtonSelected(true)
    }
}
