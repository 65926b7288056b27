/*
 * Loading status view that inflates fig_list_loading_easy_view without attaching it and binds
 * nothing afterwards; it reports the same id string as FigListLoadingView and differs from it only
 * in layout.
 */
package com.dallevex.fig.ui.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView
import com.dallevex.fig.ui.R

class FigListLoadingEasyView : BaseStatusView() {

    override fun getId(): String {
        return "internal_status_loading"
    }

    override fun getViewType(): Int {
        return R.layout.fig_list_loading_easy_view
    }

    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.fig_list_loading_easy_view, parent, false)
    }

    override fun onViewCreated(view: View) {

    }

}
