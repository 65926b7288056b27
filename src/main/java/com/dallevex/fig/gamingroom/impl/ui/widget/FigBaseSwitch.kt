/*
 * Switch subclass that applies the fig thumb and track drawables in every constructor and reports
 * check changes to one optional listener. The overridden setChecked compares the state from before
 * the super call with the requested value, and fires the listener only when they differ. Repeated
 * calls with the same value stay silent.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.dallevex.fig.gamingroom.impl.R

/**
 * @Des 开关
 */
class FigBaseSwitch : Switch {

    /**
     * Callback that receives only the new checked value, and only when it differs from the
     * previous one.
     */
    interface OnCheckedStatusChangedListener {

        fun onCheckedChanged(isChecked: Boolean)
    }


    /**
     * Null means changes are not reported. It can be assigned directly or through
     * setOnCheckedStatusChangedListener.
     */
    var mOnCheckedStatusChangedListener: OnCheckedStatusChangedListener? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val thumbResId = R.drawable.fig_switch_thumb
        setThumbResource(thumbResId)
        setTrackResource(R.drawable.fig_switch_track_selector)
    }

    /**
     * The old state is read before super.setChecked so it can be compared. For example, false then
     * setChecked(true) calls onCheckedChanged(true), while true then setChecked(true) returns
     * without calling the listener. The super call runs in both cases.
     */
    override fun setChecked(checked: Boolean) {
        val preCheckedStatus = isChecked
        super.setChecked(checked)
        if (preCheckedStatus == checked) {
            return
        }
        mOnCheckedStatusChangedListener?.onCheckedChanged(checked)
    }

    fun setOnCheckedStatusChangedListener(onCheckedStatusChangedListener: OnCheckedStatusChangedListener?) {
        this.mOnCheckedStatusChangedListener = onCheckedStatusChangedListener
    }
}
