/*
 * Shared stateless click handler that opens the gift package through the trial task, whichever
 * view was clicked.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.view.View

import com.dallevex.fig.gamingroom.impl.trial.FigTrialTask4Wish

internal object GiftPackageClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FigTrialTask4Wish.openGiftPackage()
    }
}
