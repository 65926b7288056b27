/*
 * Abstract ClickableSpan that paints its text in a fixed color with an optional underline. Its
 * background uses the pressed color while mIsPressed is set, and otherwise the transparent
 * resource. Subclasses supply onClick.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

abstract class FigClickableSpan(val mTextColor: Int, val mPressedBgColor: Int,
                                val mShowUnderline: Boolean) : ClickableSpan() {
    var mIsPressed: Boolean = false
    val mDefaultBgColor: Int

    init {
        // This reads FigLifecycleManager.mContext when the span is built, so that context has to
        // be available before any span is created.
        this.mDefaultBgColor = FigLifecycleManager.mContext.resources.getColor(R.color.transparent)
    }

    fun setPressed(isSelected: Boolean) {
        mIsPressed = isSelected
    }

    /**
     * The pressed flag only takes effect when the text is next drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = mShowUnderline
        ds.color = mTextColor
        ds.bgColor = if (mIsPressed) mPressedBgColor else mDefaultBgColor
    }
}
