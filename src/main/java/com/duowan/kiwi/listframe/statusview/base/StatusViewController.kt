package com.duowan.kiwi.listframe.statusview.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * Shows one status view at a time in a host container; the others are hidden.
 */
class StatusViewController {

    private var host: ViewGroup? = null
    private var insertIndex = 0
    private val statusViews = LinkedHashMap<String, BaseStatusView>()

    var currentStatusId: String? = null
        private set

    fun setHost(host: ViewGroup, index: Int) {
        this.host = host
        this.insertIndex = index
    }

    /**
     * The view is created at once, hidden: a status view replaced by a later one of the same id
     * (a fragment's own loading view) keeps a view its owner can still start and stop.
     */
    fun putStatusView(statusView: BaseStatusView) {
        statusViews[statusView.getId()] = statusView
        val parent = host ?: return
        if (statusView.view == null) {
            val view = statusView.onCreateView(parent)
            statusView.view = view
            view.visibility = View.GONE
            parent.addView(view, minOf(insertIndex, parent.childCount))
            statusView.onViewCreated(view)
        }
    }

    fun putContentView(contentView: ContentView) {
        val parent = host ?: return
        contentView.view = contentView.onCreateView(parent)
        putStatusView(contentView)
    }

    fun showStatusView(status: String) {
        showStatusView(status, null)
    }

    fun showStatusView(status: String, extras: Bundle?) {
        val parent = host ?: return
        for ((id, statusView) in statusViews) {
            val visible = id == status
            var view = statusView.view
            if (view == null) {
                if (!visible) {
                    continue
                }
                view = statusView.onCreateView(parent)
                statusView.view = view
                parent.addView(view, minOf(insertIndex, parent.childCount))
                statusView.onViewCreated(view)
            }
            view.visibility = if (visible) View.VISIBLE else View.GONE
            statusView.onVisibleChange(visible, extras)
        }
        currentStatusId = statusViews[status]?.getId()
    }
}
