package com.dallevex.fig.gamedetail.view

/**
 * Interface definition for a callback to be invoked when the ImageView is scaled.
 */
interface OnScaleChangedListener {
    /**
     * focusX and focusY give the point the scale is centred on.
     */
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}
