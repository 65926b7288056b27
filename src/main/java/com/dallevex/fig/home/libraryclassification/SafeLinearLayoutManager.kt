package com.dallevex.fig.home.libraryclassification

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog

/**
 * Vertical LinearLayoutManager for the category game list, whose adapter is cleared and refilled
 * while a layout pass may still be running: an inconsistency RecyclerView reports as an
 * IndexOutOfBoundsException is logged instead of crashing the page.
 */
class SafeLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            KLog.error("SafeLinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
