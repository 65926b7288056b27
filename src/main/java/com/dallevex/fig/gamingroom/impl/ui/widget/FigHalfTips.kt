/*
 * A TextView that registers itself with FigConfigTransfer as the half-tips target while it is
 * attached to a window and clears that registration when it is detached. setVisible shows or hides
 * the view and, inside a ConstraintLayout, sets its width from the half-control width percent.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.fig.gamingroom.impl.FigGamingRoomControlModule
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

@SuppressLint("AppCompatCustomView")
class FigHalfTips : TextView, FigConfigTransfer.FigHalfTipsTransfer {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigHalfTipsTransfer(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null clears the registration, so tip updates stop targeting a detached view.
        FigConfigTransfer.registerFigHalfTipsTransfer(null)
    }

    override fun setVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE

        // The width percent is applied on both show and hide. Layouts other than ConstraintLayout
        // keep their width unchanged.
        val percent = FigGamingRoomControlModule.getHalfControlWidthPercent()
        val lp = layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            lp.matchConstraintPercentWidth = percent
            layoutParams = lp
        }
    }
}
