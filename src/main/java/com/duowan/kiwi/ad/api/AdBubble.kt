/*
 * Shows a popup list bubble at an anchor view with a single "not interested" entry, calls back
 * when that entry is tapped, and closes the bubble on any tap.
 */
package com.duowan.kiwi.ad.api

import android.app.Activity
import android.view.View
import com.duowan.ark.app.BaseApp
import com.duowan.biz.ui.R
import com.duowan.kiwi.ui.widget.KiwiSimpleListBubble
import com.duowan.kiwi.ui.widget.PopupCustomView

object AdBubble {

    /**
     * Loaded once from the app context and used both as the shown entry and to recognise its
     * click.
     */
    private val mTextNotInterested =
        BaseApp.gContext.resources.getString(R.string.pop_up_not_interested)

    fun showBubble(activity: Activity, anchorView: View, params: Params, clickCallback: ClickCallback) {
        val contentList = ArrayList<String>()
        assembleContents(contentList)

        val listener = PopupCustomView.ItemClickListener { _, s, _ ->
            if (s == mTextNotInterested) {
                clickCallback.onNotInterestedClick()
            }
            KiwiSimpleListBubble.dismiss()
        }

        KiwiSimpleListBubble.show(
                activity,
                anchorView,
                contentList.toTypedArray(),
                listener)
    }

    private fun assembleContents(contentList: MutableList<String>) {
        contentList.add(mTextNotInterested)
    }

    interface ClickCallback {
        fun onNotInterestedClick()
    }

    class Params
}
