/*
 * Shows a report confirmation dialog with a commenter's avatar, name and comment, read from the
 * arguments bundle that newInstance builds. onViewCreated binds the views and routes both buttons
 * to onClick: confirm shows a prompt toast and dismisses, and any other click only dismisses.
 * Outside touches and normal cancelling are disabled, so besides the buttons only the back key
 * closes it.
 */
package com.dallevex.fig.gamedetail.comment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.gamedetail.impl.R

open class FigGameCommentReportFragment: DialogFragment(), View.OnClickListener {

    companion object {

        const val TAG = "FigGameCommentReportFragment"

        const val KEY_ID = "id"

        const val KEY_NAME = "name"

        const val KEY_AVATAR = "avatar"

        const val KEY_COMMENT = "comment"

        /**
         * comment may be null; a null or missing string is shown as empty text, because
         * onViewCreated reads every string with an empty default.
         */
        fun newInstance(id: Long, name: String, avatar: String, comment: String?): DialogFragment {
            return FigGameCommentReportFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putLong(KEY_ID, id)
                    bundle.putString(KEY_NAME, name)
                    bundle.putString(KEY_AVATAR, avatar)
                    bundle.putString(KEY_COMMENT, comment)
                }
            }
        }

    }

    private lateinit var mAvatar: SimpleDraweeView
    private lateinit var mNickName: TextView
    private lateinit var mComment: TextView
    private lateinit var mConfirmView: Button
    private lateinit var mCancelView: Button

    private fun initView(view: View) {
        dialog?.apply {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            // With cancelling disabled, outside touches do nothing; the key listener below still
            // lets back close the dialog, acting on the press and consuming it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // dismissAllowingStateLoss does not throw if the host's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.report_confirm -> {
                // Confirm only shows the prompt toast before closing; the cancel button and any
                // other view fall to the else branch.
                ToastUtil.showResToast(R.string.fig_game_comment_report_prompt)
                dismissAllowingStateLoss()
            }

            else -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fig_game_comment_report_fragment, container, false).apply {
            initView(this)
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // Width fills the screen and height wraps the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAvatar = view.findViewById(R.id.user_avatar)
        mNickName = view.findViewById(R.id.user_name)
        mComment = view.findViewById(R.id.comment_content)
        mConfirmView = view.findViewById(R.id.report_confirm)
        mConfirmView.setOnClickListener(this)
        mCancelView = view.findViewById(R.id.cancel_report)
        mCancelView.setOnClickListener(this)

        arguments?.apply {
            // Bundle.getString with a default returns the empty string when the key is missing or
            // holds null.
            mNickName.text = getString(KEY_NAME, "")
            mComment.text = getString(KEY_COMMENT, "")
            ImageLoader.getInstance().displayImage(getString(KEY_AVATAR, ""), mAvatar)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Exceptions from showing, such as committing after the host's state was saved, are
            // logged instead of reaching the caller, so the dialog just does not appear.
            super.show(manager, tag)
        } catch (e: Exception) {
            KLog.error(TAG, "show error", e)
        }
    }
}
