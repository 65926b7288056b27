/*
 * Loading status view that inflates fig_list_loading_view into the parent without attaching it; it
 * shares its id string with FigListLoadingEasyView, and onViewCreated leaves the layout unchanged.
 */
package com.dallevex.fig.ui.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView
import com.dallevex.fig.ui.R

class FigListLoadingView : BaseStatusView() {

    override fun getId(): String {
        return "internal_status_loading"
    }

    override fun getViewType(): Int {
        return R.layout.fig_list_loading_view
    }

    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fig_list_loading_view, parent, false)
    }

    override fun onViewCreated(view: View) {

    }

}
