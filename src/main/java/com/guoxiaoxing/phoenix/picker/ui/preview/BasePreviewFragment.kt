/*
 * Shows a subclass-supplied layout in a full-screen dialog with no title and a transparent
 * background, and closes the host activity when the dialog is dismissed. The layout comes from
 * getContentViewId during onCreateView, while the window is styled in onActivityCreated.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.duowan.ark.ui.BaseDialogFragment

open class BasePreviewFragment : BaseDialogFragment() {
    /**
     * True from onSaveInstanceState until the next onCreateView resets it.
     */
    private var mHasSavedState: Boolean = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Requested before super, because Android rejects window features once content has been
        // set.
        dialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // The transparent background and match-parent layout let the inflated view fill the
        // screen.
        dialog!!.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mHasSavedState = false
        return inflater!!.inflate(getContentViewId(), container, false)
    }

    /** The fragment's view; it must have been created. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    /** The fragment's arguments; they must have been set. */
    fun requireArguments(): Bundle = arguments ?: throw IllegalStateException("Fragment $this has no arguments")

    /**
     * Subclasses override this to supply the layout resource that onCreateView inflates.
     */
    open fun getContentViewId(): Int {
        return 0
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Dismissing the preview also finishes the hosting activity, if one is still attached.
        activity?.finish()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mHasSavedState = true
    }
}
