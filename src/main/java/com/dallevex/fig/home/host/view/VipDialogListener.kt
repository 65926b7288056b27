/*
 * A callback pair for a dialog's positive and negative button clicks.
 */
package com.dallevex.fig.home.host.view

interface VipDialogListener {
    fun onPositiveClick()

    fun onNegativeClick()
}
