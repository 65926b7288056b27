package com.dallevex.fig.home.host

import android.view.View
import com.duowan.ark.ArkValue

/**
 * The host page's snapshot panel: shown only in snapshot builds, hidden in every other build.
 */
object HostFragmentDebug {

    private var mSnapshotPanel: View? = null

    fun onViewCreated(snapshotPanel: View?) {
        mSnapshotPanel = snapshotPanel
        snapshotPanel?.let { setupSnapShotPanel(it) }
    }

    fun setupSnapShotPanel(panel: View) {
        panel.visibility = if (ArkValue.isSnapshot()) View.VISIBLE else View.GONE
    }

    fun onDestroyView() {
        mSnapshotPanel = null
    }
}
