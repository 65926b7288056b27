/*
 * Status view for a list with no items, identified by its id string; it inflates
 * fig_list_empty_view into the parent without attaching it and returns it as is, since
 * onViewCreated binds nothing.
 */
package com.dallevex.fig.ui.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView
import com.dallevex.fig.ui.R

class FigListEmptyView : BaseStatusView() {

    override fun getId(): String {
        return "internal_status_empty"
    }

    override fun getViewType(): Int {
        return R.layout.fig_list_empty_view
    }

    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fig_list_empty_view, parent, false)
    }

    override fun onViewCreated(view: View) {

    }

}
