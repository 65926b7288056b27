/*
 * Shows a button labelled from the bound control's display text, with its text size scaled by the
 * current factor. Releasing it opens the room's input dialog rather than sending game input, and
 * it is kept out of grouping.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R

class FigTypewritingControl@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FigGameControl(context, attrs, defStyleAttr) {

    private var mDisplayText : TextView? = null

    override fun initView() {
        setBackgroundResource(R.drawable.fig_typewriting_selector)
        // The layout is inflated and mDisplayText is looked up before super.initView runs.
        LayoutInflater.from(context).inflate(R.layout.fig_typewriting_control, this, true)
        mDisplayText = findViewById(R.id.display_text)
        super.initView()
    }

    override fun initWithConfig(config: JceStruct?) {
        super.initWithConfig(config)
        onDisplayChanged()
    }

    override fun onDisplayChanged() {
        super.onDisplayChanged()
        mControl?.let {
            mDisplayText?.text = it.sDisplayText
            // Text size is the base dip constant times mScaleFactor, so a scale of 2 doubles the
            // label.
            mDisplayText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DISPLAY_TEXT_COMPLEX_UNIT_DIP * mScaleFactor)
        }
    }

    override fun onSizeChange(scaleFactor: Float) {
        super.onSizeChange(scaleFactor)
        // Applies the incoming scaleFactor the same way onDisplayChanged applies mScaleFactor,
        // keeping the label in step with resizing.
        mDisplayText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DISPLAY_TEXT_COMPLEX_UNIT_DIP * scaleFactor)
    }

    override fun onTouchUp(event: MotionEvent) {
        super.onControlTouchUp()
        // Release opens the input dialog, passing false as its flag.
        FigGamingRoomComponent.gamingRoomUI.showInputDialog(false)
    }

    override fun canBeGrouped(): Boolean {
        return false
    }
}
