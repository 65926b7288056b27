/*
 * Shows and hides a loading dialog that uses the fig_ad_loading layout on whatever activity is on
 * top of BaseApp.gStack. Both companion functions switch to the main thread and find the dialog by
 * its TAG, so at most one tagged instance is shown per fragment manager. If the top activity is
 * not a FragmentActivity, they do nothing.
 */
package com.dallevex.fig.figbusiness.impl.inner.fragment

import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.figbusiness.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment

class FigAdLoadingDialogFragment : FigGamingRoomDialogFragment(){

    companion object {
        val TAG = "FigAdLoadingDialogFragment"
        /**
         * Reuses a fragment already registered under TAG and shows it only when it is not yet
         * added. A failing show call is caught here and does not propagate.
         */
        fun show() {
            BaseApp.runOnMainThread {
                BaseApp.gStack.getTop().let {
                    if (it is FragmentActivity) {
                        val fragmentManager = it.supportFragmentManager
                        val fragment = fragmentManager.findFragmentByTag(TAG) ?: FigAdLoadingDialogFragment()
                        if (fragment is FigAdLoadingDialogFragment && !fragment.isAdded) {
                            try {
                                fragment.show(fragmentManager, TAG)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        /**
         * Does nothing when no fragment is registered under TAG. Dismissing with state loss
         * allowed lets this run even after the activity has saved its state.
         */
        fun hide() {
            BaseApp.runOnMainThread {
                BaseApp.gStack.getTop().let {
                    if (it is FragmentActivity) {
                        val fragment = it.supportFragmentManager.findFragmentByTag(TAG)
                        if (fragment is FigAdLoadingDialogFragment) {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_ad_loading
    }
}
