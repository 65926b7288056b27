/*
 * Network-error status view identified by its id string; it inflates fig_list_net_error_view into
 * the parent without attaching it, and onViewCreated adds no handlers or data to it.
 */
package com.dallevex.fig.ui.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView
import com.dallevex.fig.ui.R

class FigNetErrorView : BaseStatusView() {

    override fun getId(): String {
        return "internal_status_network_error"
    }

    override fun getViewType(): Int {
        return R.layout.fig_list_net_error_view
    }

    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fig_list_net_error_view, parent, false)
    }

    override fun onViewCreated(view: View) {

    }

}
