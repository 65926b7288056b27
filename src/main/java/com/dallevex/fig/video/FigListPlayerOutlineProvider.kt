/*
 * Gives a view a rounded-rectangle outline sized to its drawing area, with a fixed corner radius,
 * and logs that area each time the outline is computed.
 */
package com.dallevex.fig.video

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import com.duowan.ark.util.KLog

class FigListPlayerOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        view.getDrawingRect(rect)
        KLog.info("getOutline", "$rect")
        // Only the rect's size is used, anchored at 0,0, so a scrolled rect such as 0,100-200,400
        // still yields a 200 by 300 outline.
        outline.setRoundRect(
                0,
                0,
                rect.right - rect.left,
                rect.bottom - rect.top,
                mRadius
        )
    }
}
