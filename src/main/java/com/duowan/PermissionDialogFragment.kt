/*
 * Shows a permission explanation as a small dialog pinned near the top of the current screen. The
 * companion's showPermissionDialog finds the top FragmentActivity, reuses or creates the fragment
 * registered under TAG, passes the two texts as arguments and shows it. dismissDialog looks the
 * fragment up by the same TAG and closes it. The lifecycle overrides then make the window
 * transparent, place it, size it and fill in the texts.
 */
package com.duowan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.duowan.zero.util.R

class PermissionDialogFragment: DialogFragment() {

    companion object {
        val TAG = "PermissionDialogFragment"
        val PERMISSION = "permission"
        val PERMISSION_ILLUSTRATE = "permissionIllustrate"

        fun showPermissionDialog(permission: String, permissionIllustrate: String) {
            val topActivity = BaseApp.gStack.topActivity()
            if (topActivity is FragmentActivity) {
                if (topActivity.isFinishing) {
                    return
                }
                val supportFragmentManager = topActivity.supportFragmentManager
                // Reuses a fragment already registered under TAG, so repeated calls never stack
                // two dialogs; if that one is already added, the call returns without updating its
                // texts.
                val dialog = supportFragmentManager.findFragmentByTag(PermissionDialogFragment.TAG)?:PermissionDialogFragment()
                if (!topActivity.isFinishing && !dialog.isAdded) {
                    val bundle = Bundle()
                    bundle.putString(PERMISSION, permission)
                    bundle.putString(PERMISSION_ILLUSTRATE, permissionIllustrate)
                    dialog.arguments = bundle
                    // The fragment found under TAG may be of another type; only a
                    // PermissionDialogFragment is shown.
                    if (dialog is PermissionDialogFragment) {
                        dialog.show(supportFragmentManager, TAG)
                    }
                }
            }
        }

        fun dismissDialog() {
            val topActivity = BaseApp.gStack.topActivity()
            if (topActivity is FragmentActivity) {
                val supportFragmentManager = topActivity.supportFragmentManager
                val dialog = supportFragmentManager.findFragmentByTag(TAG)
                if (dialog != null && dialog is PermissionDialogFragment) {
                    // Allowing state loss lets the dismiss go through even after the activity has
                    // saved its state, where a plain dismiss would throw.
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.permission_dialog_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(resources.getDimensionPixelOffset(R.dimen.dp343),resources.getDimensionPixelOffset(R.dimen.dp74))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        var attributes = window?.attributes
        // onStart runs before onResume, so the window is first anchored to the top with a vertical
        // offset from R.dimen.dp44 and then sized in onResume.
        attributes?.y = resources.getDimensionPixelOffset(R.dimen.dp44)
        window?.attributes = attributes
        window?.setGravity(Gravity.TOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissionView = view.findViewById<TextView>(R.id.fig_permission)
        val permissionIllustrateView = view.findViewById<TextView>(R.id.fig_permission_illustrate)
        // Without arguments, both TextViews keep whatever text the layout gives them.
        arguments?.let {
            permissionView.text = it.getString(PERMISSION)
            permissionIllustrateView.text = it.getString(PERMISSION_ILLUSTRATE)
        }
    }
}
