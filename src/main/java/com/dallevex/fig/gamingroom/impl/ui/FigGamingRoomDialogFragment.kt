package com.dallevex.fig.gamingroom.impl.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments. A subclass names its layout in getLayout() (or builds its
 * own view in onCreateView), and the back key is handed to onBackPressed().
 */
open class FigGamingRoomDialogFragment : DialogFragment() {

    /**
     * 0 means the subclass builds its view itself.
     */
    @LayoutRes
    open fun getLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getLayout()
        return if (layout != 0) inflater.inflate(layout, container, false) else super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    onBackPressed()
                }
                true
            } else {
                false
            }
        }
        return dialog
    }

    /**
     * Closes a cancelable dialog. A subclass that overrides this without calling it keeps the
     * dialog open on back.
     */
    open fun onBackPressed() {
        if (isCancelable) {
            dismissAllowingStateLoss()
        }
    }
}
