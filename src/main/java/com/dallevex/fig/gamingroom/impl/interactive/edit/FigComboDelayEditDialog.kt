/*
 * Shows a full-screen, undimmed dialog holding a ComboEditView, reusing one instance stored in the
 * companion. The companion's show and dismiss run on the main thread, posting there when called
 * from another thread. The companion also holds the current text: show stores the caller's
 * default, each edit overwrites it, and onStart fills the field from it when it parses to a
 * positive number. Dismissing by a tap, the back key or the companion hides the keyboard, clears
 * the stored instance and tells the listener.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigComboDelayEditDialog(context: Context): Dialog(context), InputViewListener {

    companion object {
        val MIN_DELAY = 0
        val MAX_DELAY = 9999

        private var mDialog: FigComboDelayEditDialog? = null

        /**
         * Overwritten by each show and each edit, and read by onStart to fill the field.
         */
        private var mDefaultText: String? = null

        /**
         * Gap between repeated steps while a button is held in ComboEditView.
         */
        val LONG_CLICK_GAP = 100L

        fun show(context: Context, defaultText: String?, listener: InputViewListener?) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showInner(context, defaultText, listener)
            } else {
                FigLifecycleManager.runOnMainThread {
                    showInner(context, defaultText, listener)
                }
            }
        }

        fun dismiss() {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                dismissInner()
            } else {
                FigLifecycleManager.runOnMainThread {
                    dismissInner()
                }
            }
        }

        fun setDefaultText(defaultText: String?) {
            mDefaultText = defaultText;
        }

        private fun showInner(context: Context, defaultText: String?, listener: InputViewListener?) {
            setDefaultText(defaultText)
            if (mDialog == null) {
                // A dialog left over from an earlier show keeps the Context it was first built
                // with.
                mDialog = FigComboDelayEditDialog(context)
            }
            // Replacing the listener means only the latest caller hears edits and dismissal.
            mDialog!!.setListener(listener)
            mDialog?.window?.setDimAmount(0f)
            // A show call while the dialog is visible only updates the stored text and listener.
            // onStart does not run again, so the field is not refilled.
            if (mDialog?.isShowing != true) {
                mDialog!!.show()
            }
        }

        private fun dismissInner() {
            if (mDialog?.isShowing == true) {
                mDialog!!.dismiss()
            }
        }
    }

    private val mContentView: ComboEditView
    private var mListener: InputViewListener? = null

    init {
        // Must come before setContentView, because window features have to be requested before
        // content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        mContentView = ComboEditView(context)
        setContentView(mContentView)
        mContentView.setInputDialogListener(this)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // A tap on this container from the inflated layout closes the dialog.
        findViewById<View>(R.id.input_container).setOnClickListener {
            dismiss()
        }
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        setOnDismissListener {
            FigLogManager.info(
                "FigGamingRoomInputDialog",
                "onDismissListener"
            )
            // Clearing the stored instance lets the next show build a fresh dialog.
            mDialog = null
            this.mListener?.dismiss()
        }
    }

    private fun setListener(listener: InputViewListener?) {
        mListener = listener
    }

    override fun dismiss() {
        // Every dismissal path reaches this override: the companion, the container tap and the
        // back key.
        this.mContentView.hideKeyboard()
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var num = 0
        try {
            num = mDefaultText?.toInt() ?: 0
        } catch (e: NumberFormatException) {
        }
        // Zero, negative, empty or non-numeric text leaves the field as the layout defines it. A
        // value such as "25" is written in with the cursor at its end.
        if (num > 0) {
            this.mContentView.initText(mDefaultText)
        }
    }

    override fun onTextChanged(text: String?) {
        // Keeps the companion's text in step with the field, then forwards the edit.
        mDefaultText = text
        mListener?.onTextChanged(text)
    }
}
