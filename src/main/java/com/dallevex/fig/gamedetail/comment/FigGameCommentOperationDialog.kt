/*
 * Shows a full-screen menu of actions on one game comment, managed as a single shared instance
 * that the companion builds, shows and dismisses on the main thread. The constructor records
 * whether the viewer is an admin and whether the comment's uid is the logged-in user's, and for
 * admins requests which admin operations apply to the comment. The request's callback shows and
 * labels the mute and recommend buttons from the returned type codes, while onStart sets delete
 * and report visibility from ownership and hides the admin buttons for non-admins. Every button
 * forwards to the listener, if any, and then dismisses; dismissal clears the shared instance.
 */
package com.dallevex.fig.gamedetail.comment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.duowan.HUYA.GetCGMomentAdminOperateInfoReq
import com.duowan.HUYA.GetCGMomentAdminOperateInfoRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.module.CloudGameUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * parentId is used only for the admin request; uid is used for that request and to decide
 * ownership.
 */
class FigGameCommentOperationDialog constructor(context: Context, parentId: String, admin: Boolean, uid: Long, listener: FigGameCommentOperationListener?) : Dialog(context) {

    companion object {
        /**
         * The one dialog the companion manages: set by showInner, cleared by the dismiss listener,
         * so at most one is kept at a time.
         */
        private var mDialog: FigGameCommentOperationDialog? = null

        /**
         * Callable from any thread; off the main thread the work is posted to it, because the
         * dialog's views may only be touched there.
         */
        fun dismiss() {
            if (Looper.getMainLooper() === Looper.myLooper()) {
                dismissInner()
            } else {
                BaseApp.runOnMainThread {
                    dismissInner()
                }
            }
        }

        private fun dismissInner() {
            mDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }

        fun show(context: Context, parentId: String, admin: Boolean, uid: Long, listener: FigGameCommentOperationListener?) {
            if (Looper.getMainLooper() === Looper.myLooper()) {
                showInner(context, parentId, admin, uid, listener)
            } else {
                BaseApp.runOnMainThread {
                    showInner(context, parentId, admin, uid, listener)
                }
            }
        }

        private fun showInner(context: Context, parentId: String, admin: Boolean, uid: Long, listener: FigGameCommentOperationListener?) {
            // An existing instance is reused as it is, so the arguments of a later show are
            // ignored until the current dialog has been dismissed.
            if (mDialog == null) {
                mDialog = FigGameCommentOperationDialog(context, parentId, admin, uid, listener)
            }
            mDialog?.apply {
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    private var mIsSelf = false
    private var mAdmin = false
    private var mUid = 0L
    private var mListener: FigGameCommentOperationListener? = null

    init {
        mAdmin = admin
        mUid = uid
        // Ownership is fixed here by comparing the comment's uid with the logged-in user's uid.
        mIsSelf = uid == ServiceCenter.getService(ILoginComponent::class.java).loginModule.uid
        mListener = listener

        init()

        // Back is handled on key release and consumed, so the press closes the dialog without the
        // listener being told.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        setOnDismissListener {
            KLog.info("FigGamingRoomInputDialog", "onDismissListener")
            // Clearing the shared reference on every dismissal path lets the next show build a
            // fresh dialog with its new arguments.
            mDialog = null
        }

        // The request starts at construction, before show, so its result may arrive before or
        // after onStart; onStart does not touch mute or recommend for admins, so it never
        // overrides this result.
        if (mAdmin) {
            getCGMomentAdminOperateInfo(parentId, uid)
        }
    }

    private fun getCGMomentAdminOperateInfo(parentId: String, uid: Long) {
        val req = GetCGMomentAdminOperateInfoReq(WupHelper.getUserId(), parentId, uid)
        NS.get(CloudGameUI::class.java)
                .getCGMomentAdminOperateInfo(req)
                .enqueue(object : NSCallback<GetCGMomentAdminOperateInfoRsp> {
                    override fun onResponse(response: NSResponse<GetCGMomentAdminOperateInfoRsp>?) {
                        // Each callback posts its work to the main thread because it changes
                        // views.
                        BaseApp.runOnMainThread {
                            val vOptType = response?.getData()?.vOptType
                            // A missing response, missing data or empty list hides both admin
                            // buttons, the same as an error or cancellation.
                            if (vOptType.isNullOrEmpty()) {
                                setRecommendVisibility(View.GONE)
                                setMuteVisibility(View.GONE)
                            } else {
                                // Codes 1 and 2 show the mute button as mute or un-mute, 3 and 4
                                // show the recommend button as recommend or un-recommend, and
                                // other codes are ignored; a button with no matching code keeps
                                // its current visibility. For example, a list of [2, 3] shows
                                // un-mute, selected, and recommend, unselected.
                                vOptType.forEach {
                                    when (it) {
                                        1 -> {
                                            setMuteVisibility(View.VISIBLE, 1)
                                        }
                                        2 -> {
                                            setMuteVisibility(View.VISIBLE, 2)
                                        }
                                        3 -> {
                                            setRecommendVisibility(View.VISIBLE, 3)
                                        }
                                        4 -> {
                                            setRecommendVisibility(View.VISIBLE, 4)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(e: NSException?) {
                        BaseApp.runOnMainThread {
                            setRecommendVisibility(View.GONE)
                            setMuteVisibility(View.GONE)
                        }
                    }

                    override fun onCancelled() {
                        BaseApp.runOnMainThread {
                            setRecommendVisibility(View.GONE)
                            setMuteVisibility(View.GONE)
                        }
                    }
                })
    }

    private fun init() {
        // requestFeature must be called before setContentView, which is why it comes first here.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.fig_game_comment_operation_dialog)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        initView()
    }

    private fun initView() {
        // Clicking input_container dismisses without calling the listener, unlike the cancel
        // button, which calls onCancel first.
        findViewById<View>(R.id.input_container).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.operation_cancel).setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }

        findViewById<View>(R.id.operation_reply).setOnClickListener {
            mListener?.onReply()
            dismiss()
        }

        findViewById<View>(R.id.operation_delete).setOnClickListener {
            mListener?.onDelete()
            dismiss()
        }

        findViewById<View>(R.id.operation_recommend).setOnClickListener {
            // The selected flag set by setRecommendVisibility picks the code: a button shown for
            // type 4 is selected and sends 4, one shown for type 3 sends 3, so the listener gets
            // the code the response carried.
            mListener?.onRecommend(if (it.isSelected) 4 else 3)
            dismiss()
        }

        findViewById<View>(R.id.operation_mute).setOnClickListener {
            // Same scheme as recommend: a button shown for type 2 is selected and sends 2, one
            // shown for type 1 sends 1.
            mListener?.onMute(if (it.isSelected) 2 else 1)
            dismiss()
        }

        findViewById<View>(R.id.operation_report).setOnClickListener {
            mListener?.onReport()
            dismiss()
        }
    }

    private fun setDeleteVisibility(visibility: Int) {
        findViewById<View>(R.id.operation_delete).visibility = visibility
        findViewById<View>(R.id.line_delete).visibility = visibility
    }

    /**
     * Besides visibility, type sets label and selected state: only 1 gives the mute label and
     * unselected; any other value, including the default 0 used when hiding, gives the un-mute
     * label and selected.
     */
    private fun setMuteVisibility(visibility: Int, type: Int = 0) {
        findViewById<View>(R.id.operation_mute).visibility = visibility
        findViewById<View>(R.id.line_mute).visibility = visibility
        findViewById<android.widget.Button>(R.id.operation_mute).text = if (type == 1)
            BaseApp.gContext.resources.getString(R.string.fig_game_mute_comment)
        else BaseApp.gContext.resources.getString(R.string.fig_game_un_mute_comment)
        findViewById<android.widget.Button>(R.id.operation_mute).isSelected = type != 1
    }

    /**
     * Works like setMuteVisibility with 3 as the only value that gives the recommend label and
     * unselected state.
     */
    private fun setRecommendVisibility(visibility: Int, type: Int = 0) {
        findViewById<View>(R.id.operation_recommend).visibility = visibility
        findViewById<View>(R.id.line_recommend).visibility = visibility
        findViewById<android.widget.Button>(R.id.operation_recommend).text = if (type == 3)
            BaseApp.gContext.resources.getString(R.string.fig_game_recommend_comment)
        else BaseApp.gContext.resources.getString(R.string.fig_game_un_recommend_comment)
        findViewById<android.widget.Button>(R.id.operation_recommend).isSelected = type != 3
    }

    private fun setReportVisibility(visibility: Int) {
        findViewById<View>(R.id.operation_report).visibility = visibility
        findViewById<View>(R.id.line_report).visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置bar背景
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        val decorView = window?.decorView
        // Laying out fullscreen and stable lets content draw under the transparent status bar
        // while the insets the layout sees stay constant.
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // navigationBarColor is only available from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.navigationBarColor = context.resources.getColor(com.dallevex.fig.ui.R.color.page_bg_white_color)
        }
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawableResource(R.color.transparent)
        // The transparent background and full-screen layout make the content view fill the whole
        // window.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Owners see delete but not report; everyone else sees report.
        if (mIsSelf) {
            setDeleteVisibility(View.VISIBLE)
            setReportVisibility(View.GONE)
        } else {
            setDeleteVisibility(View.GONE)
            setReportVisibility(View.VISIBLE)
        }

        // Admins always get delete, even on other users' comments, overriding the choice above;
        // their mute and recommend visibility is left to the admin request.
        if (!mAdmin) {
            setRecommendVisibility(View.GONE)
            setMuteVisibility(View.GONE)
        } else {
            setDeleteVisibility(View.VISIBLE)
        }
    }

    /**
     * onRecommend receives 3 or 4 and onMute receives 1 or 2, the same codes as the admin
     * response.
     */
    interface FigGameCommentOperationListener {
        fun onCancel()

        fun onReply()

        fun onDelete()

        fun onRecommend(type: Int)

        fun onMute(type: Int)

        fun onReport()
    }
}
