/*
 * A Switch with the app's thumb and track drawables that reports to one optional listener only
 * when setChecked actually changes the checked state.
 */
package com.dallevex.fig.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.dallevex.fig.ui.R

class FigBaseSwitch : Switch {

    /**
     * Holds a single listener, and setting a new one replaces the previous one, while null
     * disables the callback.
     */
    private var mOnCheckedStatusChangedListener: OnCheckedStatusChangedListener? = null

    interface OnCheckedStatusChangedListener {
        fun onCheckedChanged(checked: Boolean)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        setThumbResource(R.drawable.fig_switch_thumb)
        setTrackResource(R.drawable.fig_switch_track_selector)
    }

    fun setOnCheckedStatusChangedListener(l: OnCheckedStatusChangedListener?) {
        mOnCheckedStatusChangedListener = l
    }

    override fun setChecked(checked: Boolean) {
        // The old state is read before super.setChecked changes it, because afterwards it could no
        // longer tell whether the state changed.
        val isChecked: Boolean = isChecked
        super.setChecked(checked)
        // Setting the value the switch already has fires no callback, so only real changes reach
        // the listener.
        if (isChecked != checked) {
            mOnCheckedStatusChangedListener?.onCheckedChanged(checked)
        }
    }
}
