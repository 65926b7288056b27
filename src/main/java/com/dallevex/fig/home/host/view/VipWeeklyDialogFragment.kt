/*
 * Shows a fixed-size dialog with a title, a text body and a remote image, all taken from fragment
 * arguments. Callers go through showVipWeeklyDialog, which packs the three strings into a Bundle
 * under the companion keys. onViewCreated reads them back under the same keys and fills the views.
 * The close image and the positive button both dismiss the dialog, and the window is made
 * transparent and then sized once the fragment resumes.
 */
package com.dallevex.fig.home.host.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.fagment.BaseAndroidXDialogFragment
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.home.R

class VipWeeklyDialogFragment : BaseAndroidXDialogFragment() {

    fun onBackPressed() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets only the inflated layout's own drawing show around
        // its content.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.fig_vip_weekly_dialog_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The window size is set again each time the fragment resumes, from the two dimension
        // resources in pixels. This overrides whatever size the dialog window had before.
        dialog?.window?.let {
            it.setLayout(resources.getDimensionPixelOffset(R.dimen.dp321), resources.getDimensionPixelOffset(R.dimen.dp333))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or missing arguments, falls back to an empty string, so the views
        // get empty text rather than null.
        val sDesc = arguments?.getString(VIP_SDESC) ?: ""
        val title = arguments?.getString(VIP_TITLE) ?: ""
        val picUrl = arguments?.getString(VIP_PIC_URL) ?: ""
        val button = view.findViewById<Button>(R.id.positive_button)
        val titleView = view.findViewById<TextView>(R.id.vip_title)
        val closeImg = view.findViewById<ImageView>(R.id.close_img)
        val benefitsImg = view.findViewById<SimpleDraweeView>(R.id.vip_benefits_img)
        val contentView = view.findViewById<TextView>(R.id.vip_text_content)
        // Both controls dismiss with state loss allowed, so a tap after the activity has saved its
        // state does not throw.
        closeImg.setOnClickListener {
            dismissAllowingStateLoss()
        }
        button.setOnClickListener {
            dismissAllowingStateLoss()
        }
        titleView.text = title
        contentView.text = sDesc
        // The picture URL, possibly empty, is handed to the shared image loader, which fills the
        // drawee view.
        ImageLoader.getInstance().displayImage(picUrl, benefitsImg)

    }

    companion object {

        const val TAG: String = "VipWeeklyDialogFragment"
        const val VIP_SDESC: String = "sDesc"
        const val VIP_TITLE: String = "title"
        const val VIP_PIC_URL: String = "picUrl"

        /**
         * A null activity, or one that is not a FragmentActivity, falls into the empty branch and
         * nothing is shown.
         */
        fun showVipWeeklyDialog(activity: Activity?, sDesc: String, title: String, picUrl: String) {
            when (activity) {
                !is FragmentActivity -> {

                }
                else -> {
                    val fragmentManager = activity.supportFragmentManager
                    // Reusing a fragment already registered under TAG keeps two copies of the
                    // dialog from being added at once.
                    val fragment = fragmentManager.findFragmentByTag(TAG)
                            ?: VipWeeklyDialogFragment()
                    // Nothing is shown while the activity is finishing or while the fragment is
                    // already added. In that case the existing dialog keeps its old arguments.
                    if (!activity.isFinishing && !fragment.isAdded) {
                        val args = Bundle()
                        args.putString(VIP_SDESC, sDesc)
                        args.putString(VIP_TITLE, title)
                        args.putString(VIP_PIC_URL, picUrl)
                        fragment.arguments = args
                        // If the fragment found under TAG is not this type, its arguments are
                        // still replaced, but show is not called.
                        when (fragment) {
                            is VipWeeklyDialogFragment -> {
                                fragment.show(activity, fragmentManager, TAG)
                            }
                        }
                    }
                }
            }
        }
    }

}
