/*
 * Declares four callbacks: two receive a RecyclerView view holder plus a direction, two take no
 * arguments.
 */
package com.duowan.kiwi.ui.cardswipelayout

import androidx.recyclerview.widget.RecyclerView

interface OnSwipeListener {

    fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)

    fun onSwiped(viewHolder: RecyclerView.ViewHolder, layoutPosition: Int, direction: Int)

    fun onClearView()

    fun onSwipedClear()

}
