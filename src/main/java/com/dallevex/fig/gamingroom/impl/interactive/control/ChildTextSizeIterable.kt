/*
 * Walks a ViewGroup's direct children by index, first to last, so callers can loop over them with
 * for.
 */
package com.dallevex.fig.gamingroom.impl.interactive.control

import android.view.View
import android.view.ViewGroup

internal class ChildTextSizeIterable(private val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> {
        return object : Iterator<View> {
            var index = 0
            /**
             * childCount is read live on each check, not captured when the iterator is made.
             */
            override fun hasNext() = index < group.childCount
            override fun next(): View {
                return group.getChildAt(index++)
            }
        }
    }
}
