package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

/**
 * Base of the control boards (keyboard, mouse, game pad ...): a frame that slides up into view
 * and down out of it through FigGameBoard. FigConfigTransfer shows and hides the registered boards.
 */
open class FigControlBoard : FrameLayout, FigConfigTransfer.FigControlBoardTransfer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun show(needAnim: Boolean) {
        if (needAnim) {
            FigGameBoard.show(this)
        } else {
            visibility = VISIBLE
        }
    }

    override fun hide(needAnim: Boolean) {
        if (needAnim) {
            FigGameBoard.hide(this)
        } else {
            visibility = GONE
        }
    }
}
