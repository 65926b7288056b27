package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.guidance

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.app.hubert.guide.model.RelativeGuide

class FigRelativeGuide(layout: Int, gravity: Int, padding: Int) :
    RelativeGuide(layout, gravity, padding) {
    // Aligns the guide to the right edge of the highlighted area
    override fun offsetMargin(marginInfo: MarginInfo?, parent: ViewGroup?, guideLayout: View?) {
        val rectF = highLight.getRectF(parent)
        marginInfo?.apply {
            gravity = Gravity.END
            // measured from the right edge alone, so the guide has the room left of it for its text
            leftMargin = 0
            // The right margin is the gap from the highlight's right edge to the parent's right
            // edge, plus padding. For example, parent 1080, right 900 and padding 9 give 189.
            rightMargin = (parent!!.width - rectF.right + this@FigRelativeGuide.padding).toInt()
        }
    }
}
