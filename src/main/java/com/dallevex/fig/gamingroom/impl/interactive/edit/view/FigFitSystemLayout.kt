/*
 * Lays out its children as a ConstraintLayout and, on each inset change, adjusts the bottom
 * constraint of the child with id fig_combo_recycler. Of the system window insets, only the bottom
 * one is passed on.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.fig.gamingroom.impl.R

class FigFitSystemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // Posting defers the check until after the current layout pass, so height and view.bottom
        // are current.
        post {
            // With no bottom inset, the recycler is detached from the parent bottom; -1 is
            // ConstraintLayout's unset value.
            if (insets != null && insets.systemWindowInsetBottom == 0) {
                findViewById<View>(R.id.fig_combo_recycler)?.also { view ->
                    (view.layoutParams as? LayoutParams)?.also { params ->
                        params.bottomToBottom = -1
                        // Reassigning layoutParams makes the view request a new layout.
                        view.layoutParams = params
                    }
                }
            } else {
                findViewById<View>(R.id.fig_combo_recycler)?.also { view ->
                    (view.layoutParams as? LayoutParams)?.also { params ->
                        if (height - view.bottom < insets!!.systemWindowInsetBottom) {
                            // 0 is ConstraintLayout's parent id.
                            params.bottomToBottom = 0
                            view.layoutParams = params
                        }
                    }
                }
            }
        }
        // Left, top and right insets are zeroed, so the superclass sees only the bottom inset.
        return super.onApplyWindowInsets(
            insets?.replaceSystemWindowInsets(
                0, 0, 0, insets.systemWindowInsetBottom
            )
        )
    }
}
