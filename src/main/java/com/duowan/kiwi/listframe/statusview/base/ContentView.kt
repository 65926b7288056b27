/*
 * Wraps a view the caller already built as the content status; it skips inflation and needs no
 * setup once created.
 */
package com.duowan.kiwi.listframe.statusview.base

import android.view.View
import android.view.ViewGroup

class ContentView(private val contentView: View) : BaseStatusView() {

    /**
     * Ignores the parent and returns the same view instance on every call.
     */
    override fun onCreateView(parent: ViewGroup) = contentView

    override fun onViewCreated(view: View) {
    }

    override fun getId() = ViewStatus.CONTENT

    override fun getViewType(): Int = -1
}
