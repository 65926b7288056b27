/*
 * Callback reporting a drag movement as dx and dy offsets.
 */
package com.dallevex.fig.gamedetail.view

interface OnViewDragListener {
    fun onDrag(dx: Float, dy: Float)
}
