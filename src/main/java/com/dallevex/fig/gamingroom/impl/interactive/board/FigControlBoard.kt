package com.dallevex.fig.gamingroom.impl.interactive.board

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the control boards (keyboard, mouse, game pad ...): a frame that slides up into view
 * and down out of it through FigGameBoard.
 */
open class FigControlBoard : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open fun show(needAnim: Boolean) {
        if (needAnim) {
            FigGameBoard.show(this)
        } else {
            visibility = VISIBLE
        }
    }

    open fun hide(needAnim: Boolean) {
        if (needAnim) {
            FigGameBoard.hide(this)
        } else {
            visibility = GONE
        }
    }
}
