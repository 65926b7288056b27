/*
 * Shows a two-button confirmation dialog with a title for deleting an account. The caller uses the
 * companion's show method, which stores the title and callback in companion fields that every
 * instance reads. The view reads the title when it is created, each button calls the stored
 * callback and then dismisses, and the callback is cleared when the view is destroyed, except
 * during a configuration change.
 */
package com.duowan.kiwi.loginui.impl.fragment

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.ui.fagment.BaseAndroidXDialogFragment

class LoginDeleteAccountDialogFragment : BaseAndroidXDialogFragment() {

    /**
     * Dismisses allowing state loss, so it works even after the host has saved its state.
     */
    fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_login_delete_account_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback lives in the companion and is shared by every instance, so it is cleared
        // here to stop it outliving the view, but kept across a configuration change.
        if (activity?.isChangingConfigurations != true) {
            dialogCallBack = null
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once it is started, so the fixed width and wrap-content
        // height are applied here.
        dialog?.window?.setLayout(resources.getDimensionPixelOffset(R.dimen.dp312), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.fig_title)
        val tvNegativButton = view.findViewById<TextView>(R.id.fig_button_negative)
        val tvPositiveButton = view.findViewById<TextView>(R.id.fig_button_positive)
        // The callback runs before the dismiss. With no callback, a tap only dismisses.
        tvNegativButton.setOnClickListener {
            dialogCallBack?.onNegative()
            this.dismissAllowingStateLoss()
        }
        tvPositiveButton.setOnClickListener {
            dialogCallBack?.onPositive()
            this.dismissAllowingStateLoss()
        }
        // The title is read once, so a later show call changes a visible dialog's callback but not
        // its title.
        tvTitle.text = title
    }

    interface DialogCallBack {
        fun onNegative()
        fun onPositive()
    }

    companion object {
        const val TAG = "LoginDeleteAccountDialogFragment"
        var title: String? = null
        var dialogCallBack: DialogCallBack? = null

        /**
         * Title and callback are stored before the activity check, so they are replaced even when
         * nothing is shown.
         */
        fun showDeleteAccountDialog(activity: Activity, title: String?, dialogCallBack: DialogCallBack?) {
            this.dialogCallBack = dialogCallBack
            this.title = title
            if (activity !is FragmentActivity) return
            val fragmentManager = activity.supportFragmentManager
            // Reuses a fragment already registered under TAG. The isAdded check stops a second
            // show, and the type check skips any other fragment class holding the same tag.
            val fragment = fragmentManager.findFragmentByTag(TAG)
                ?: LoginDeleteAccountDialogFragment()
            if (!activity.isFinishing && !fragment.isAdded && fragment is LoginDeleteAccountDialogFragment) {
                fragment.show(activity, fragmentManager, TAG)
            }
        }
    }
}
