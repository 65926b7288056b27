/*
 * A span that swaps in a given typeface for both drawing and measuring, and imitates the bold or
 * italic styles the old typeface had but the new one lacks.
 */
package com.dallevex.fig.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, var newType: Typeface) : TypefaceSpan(family) {


    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        // Keeps only the old style bits the new typeface lacks; e.g. old BOLD_ITALIC with new
        // ITALIC leaves BOLD, so fake bold is turned on.
        val oldStyle = (old?.style ?: 0) and tf.style.inv()
        if (oldStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (oldStyle and Typeface.ITALIC != 0) {
            // Skews glyphs to imitate italic when the new typeface has no italic style.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
