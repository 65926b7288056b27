/*
 * Builds a Paint preset for image drawing, with its color taken from a color resource and a stroke
 * width of 3.
 */
package com.guoxiaoxing.phoenix.picker.util

import android.graphics.Paint

import com.duowan.biz.util.ColorUtils
import com.guoxiaoxing.phoenix.R

object PaintUtil {

    /**
     * Constructs a new Paint on every call, so changes a caller makes never reach other callers.
     */
    fun newRotateBottomImagePaint(): Paint {
        val mRotateBottomPaint = Paint()
        mRotateBottomPaint.setColor(ColorUtils.getColor2(R.color.kiwi_page_bg_white_color))
        mRotateBottomPaint.setStrokeWidth(3f)
        return mRotateBottomPaint
    }
}
