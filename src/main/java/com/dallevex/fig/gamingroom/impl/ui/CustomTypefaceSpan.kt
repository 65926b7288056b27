/*
 * Applies one fixed Typeface to the span's text when drawing and when measuring. If the paint's
 * previous style has bold or italic and the new typeface lacks it, that trait is faked.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private var newType: Typeface) : TypefaceSpan(family) {


    var mStart = 0
    var mEnd = 0

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // fake holds the style bits the old typeface had but tf lacks. For example, old
        // BOLD_ITALIC (3) with tf BOLD (1) gives 3 and ~1 = 2, so only italic is simulated by
        // skewing.
        val fake = oldStyle and tf.style.inv()

        if (0 != fake and Typeface.BOLD) {
            paint.isFakeBoldText = true
        }

        if (0 != fake and Typeface.ITALIC) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
