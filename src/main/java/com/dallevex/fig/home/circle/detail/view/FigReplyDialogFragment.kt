/*
 * Dialog for writing a reply to a circle moment or comment. setReplyInfo stores the target ids,
 * nickname, comment and type, and onViewCreated wires the input, publish and close controls.
 * publish checks the trimmed text length and posts a CGPostCommentReq. On success, on the main
 * thread, the dialog closes and then either appends a locally built CGCommentReplyInfo to the held
 * comment or fills in the server-returned comment with the current user's name and avatar. It then
 * broadcasts NewCommentEvent and PublishCommentEvent through ArkUtils, while the close button
 * toggles the input between a full-screen and a compact layout.
 */
package com.dallevex.fig.home.circle.detail.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.CGCommentInfo
import com.duowan.HUYA.CGCommentReplyInfo
import com.duowan.HUYA.CGMomUserInfo
import com.duowan.HUYA.CGPostCommentReq
import com.duowan.HUYA.CGPostCommentRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.CloudGameNMomentServant
import com.dallevex.fig.home.R
import com.dallevex.fig.home.bean.PublishCommentEvent
import com.dallevex.fig.home.circle.detail.CommentType
import com.dallevex.fig.home.circle.detail.event.NewCommentEvent
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 圈子回复
 */
class FigReplyDialogFragment : FigGamingRoomDialogFragment() {

    companion object {
        const val TAG = "FigReplyDialogFragment"
        /**
         * Inclusive bounds on the trimmed reply length checked in publish; text outside them gets
         * a toast and no request.
         */
        const val MIN_TEXT_SIZE = 5
        const val MAX_TEXT_SIZE = 500

    }

    private var mCloseView: ImageView? = null
    private var mContentView: EditText? = null
    private var mPublishButton: Button? = null
    /**
     * True while the input is in the expanded full-screen layout; only the close button handler
     * flips it.
     */
    private var mFullScreen: Boolean = false

    private var mMomentId: String? = null
    /**
     * Comment count of the moment before this reply; publish sends it plus one in
     * PublishCommentEvent, or null if this is null.
     */
    private var mMomentCommentCount: Int? = 0
    private var mReplyToNickname: String? = null
    private var mParentId: String? = null
    private var mReplyToComId: String? = null
    /**
     * Stays 0 until setReplyInfo supplies the uid of the user being replied to.
     */
    private var mReplyToUid: Long = 0
    private var mPublishLayout: ConstraintLayout? = null
    private var mCommentType: CommentType? = null
    /**
     * Comment whose reply list and reply count are changed in place after a successful post on the
     * local append path.
     */
    private var mComment: CGCommentInfo? = null
    /**
     * When true, publish skips the local append to mComment and broadcasts the server-returned
     * comment instead.
     */
    private var mIsShowMore : Boolean = false


    /**
     * Hides the soft keyboard only when both the input view and a context exist, then dismisses
     * even if state was already saved.
     */
    private fun exit() {
        mContentView?.let {
            context?.let { context ->
                KeyBoardUtil.hideKeyboard(it,context)
            }
        }
        dismissAllowingStateLoss()
    }

    private fun publish() {
        // Length is measured after trimming, so surrounding whitespace does not count, and a
        // missing view gives 0 and fails the minimum. Example: "  abcd  " trims to 4 and is
        // rejected.
        val replyTextLength = mContentView?.text?.trim()?.length ?: 0
        if (replyTextLength < MIN_TEXT_SIZE) {
            ToastUtil.showShortToast("至少输入5个字符")
            return
        }
        if (replyTextLength > MAX_TEXT_SIZE) {
            ToastUtil.showShortToast("最多输入500个字")
            return
        }
        // Target fields come from setReplyInfo; without that call the ids are null and the reply
        // uid is 0.
        val req = CGPostCommentReq()
        req.tId = WupHelper.getUserId()
        req.sMomentId = mMomentId
        req.sParentId = mParentId
        req.sReplyToComId = mReplyToComId
        req.lReplyToUid = mReplyToUid
        // The full untrimmed text is sent, while the length check used the trimmed text.
        req.sContent = mContentView?.text?.toString()
        // Callbacks arrive asynchronously; cancellation and errors are only logged, with no toast,
        // and the dialog stays open.
        NS.get(CloudGameNMomentServant::class.java).postCGComment(req).enqueue(object : NSCallback<CGPostCommentRsp> {
            override fun onCancelled() {
                FigLogManager.info(TAG, "postCGComment cancel")
            }

            override fun onError(exception: NSException?) {
                FigLogManager.error(TAG, "postCGComment error:$exception")
            }

            override fun onResponse(response: NSResponse<CGPostCommentRsp>?) {
                FigLogManager.info(TAG, "postCGComment rsp:" + response?.data)
                // Toasts, dismissal and events run on the main thread; a null response or null
                // data does nothing.
                FigLifecycleManager.runOnMainThread {
                    response?.data?.let { result ->
                        if (result.iCode == 0) {
                            ToastUtil.showShortToast("发送成功")
                            exit()
                            val userInfo = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo
                            // Local append path: for a comment or sub-comment reply that is not
                            // under a "show more" list, a reply is built from the request and the
                            // current user and added to mComment, so the list can update without
                            // refetching.
                            if ((mCommentType == CommentType.COMMENT_TO_SUBCOMMENT || mCommentType == CommentType.COMMENT_TYPE) && !mIsShowMore) {
                                val replyInfo = CGCommentReplyInfo()
                                // Only the new comment id comes from the response; content, parent
                                // and target uid are copied from the request.
                                replyInfo.sCommentId =  result.tComment.sCommentId
                                replyInfo.sContent = req.sContent
                                replyInfo.sParentId = req.sParentId
                                replyInfo.lReplyToUid = req.lReplyToUid
                                replyInfo.sReplyToNickName = mReplyToNickname
                                val userInfo1 = CGMomUserInfo()
                                // An empty nickname is stored as an empty string rather than left
                                // unset.
                                if(!TextUtils.isEmpty(userInfo.nickName)){
                                    userInfo1.sNickName = userInfo.nickName
                                } else{
                                    userInfo1.sNickName = ""
                                }
                                userInfo1.lUid = userInfo.uid
                                userInfo1.sAvatarUrl = userInfo.avatar
                                replyInfo.tUserInfo = userInfo1
                                // If mComment is null, nothing is added, counted or sent. If only
                                // its vCommentReply is null, the count still rises (for example 3
                                // to 4) and the event is still sent.
                                mComment?.apply {
                                    vCommentReply?.add(replyInfo)
                                }
                                mComment?.apply {
                                    iReplyCount = iReplyCount + 1
                                }
                                mComment?.also {
                                    ArkUtils.send(NewCommentEvent(mCommentType, it))
                                }
                            } else {
                                // Server path: if the returned user info has uid 0, it takes the
                                // comment's own lUid. Name and avatar are then overwritten with
                                // the current user's before broadcasting.
                                if(null != result.tComment.tUserInfo && result.tComment.tUserInfo.lUid == 0L){
                                    result.tComment.tUserInfo?.lUid = result.tComment.lUid
                                }
                                if(!TextUtils.isEmpty(userInfo.nickName)) {
                                    result.tComment?.tUserInfo?.sNickName = userInfo.nickName
                                } else{
                                    result.tComment?.tUserInfo?.sNickName = ""
                                }
                                result.tComment?.tUserInfo?.sAvatarUrl = userInfo.avatar
                                ArkUtils.send(NewCommentEvent(mCommentType, result.tComment))
                            }
                            // Sent after every successful post on either path, carrying the
                            // previous count plus one, for example 7 becomes 8.
                            ArkUtils.send(PublishCommentEvent(mMomentId, (mMomentCommentCount?.plus(1))))
                        } else {
                            ToastUtil.showShortToast(result.sMsg)
                        }
                    }
                }

            }

        })
    }

    override fun getLayout(): Int {
        return R.layout.fig_circle_reply_fragment
    }

    /**
     * Base handling runs first, then exit hides the keyboard and dismisses.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exit()
    }

    override fun onResume() {
        super.onResume()
        // On each resume the window resizes above the soft keyboard and asks for it to be shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCloseView = view.findViewById(R.id.close_btn)
        mContentView = view.findViewById(R.id.content)
        mPublishButton = view.findViewById(R.id.publish)
        mPublishLayout = view.findViewById(R.id.publisher_container)
        mPublishButton?.setOnClickListener {
            publish()
        }
        // The hint names the target when a nickname was set before the view was created; otherwise
        // the default string resource is used.
        if (!mReplyToNickname.isNullOrEmpty()) {
            mContentView?.hint = "回复$mReplyToNickname:"
        } else {
            mContentView?.setHint(R.string.fig_reply_comment_hint)
        }
        mContentView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Publish is enabled for any non-empty text, even whitespace only; the length
                // limits are enforced only in publish.
                mPublishButton?.isEnabled = !(s.isNullOrEmpty())
            }

        })
        // A tap on the root view outside the input container closes the dialog.
        view.setOnClickListener {
            exit()
        }
        // This empty listener consumes taps on the container so they do not reach the root's close
        // handler.
        mPublishLayout?.setOnClickListener {
        }

        mCloseView?.setOnClickListener {
            KLog.info(TAG, "setFullScreen $mFullScreen")
            // Expanding makes the container fill the parent and the input fill the container. It
            // also sets a 16dp top padding and a 16 px right padding and switches the icon.
            if (!mFullScreen) {
                mCloseView!!.setImageResource(R.drawable.circle_detail_reply_close)
                mPublishLayout?.let {
                    // A new LayoutParams replaces the old one, so any constraints it held are
                    // dropped.
                    it.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                }
                mPublishLayout?.requestLayout()
                mContentView?.layoutParams?.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                mContentView?.layoutParams?.let {
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                mContentView?.setPadding(0, DensityUtil.dip2px(context, 16f), 16, 0)
                mContentView?.requestLayout()
                mFullScreen = true
            } else {
                mCloseView!!.setImageResource(R.drawable.circle_detail_reply_open)
                (mPublishLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                }
                mPublishLayout?.requestLayout()
                mContentView?.layoutParams?.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                mContentView?.layoutParams?.let {
                    it.height = DensityUtil.dip2px(context, 60f)
                }
                mContentView?.setPadding(0, DensityUtil.dip2px(context, 0f), 0, 0)
                mContentView?.requestLayout()
                mFullScreen = false
            }
        }
        // Focus goes to the input so the keyboard requested in onResume types into it.
        mContentView?.requestFocus()
    }




    /**
     * Call this before the view is created so onViewCreated can set the nickname hint and publish
     * has target ids. The hint line here only has an effect once the view exists, and unlike
     * onViewCreated it does not check for an empty nickname.
     */
    fun setReplyInfo(
        momentCommentCount: Int?,
        comment: CGCommentInfo?,
        momentId: String?,
        parentId: String?,
        replyToComId: String?,
        replyToUid: Long,
        replyToNickname: String?,
        commentType: CommentType?,
        isShowMore: Boolean
    ) {
        this.mMomentId = momentId
        this.mParentId = parentId
        this.mReplyToComId = replyToComId
        this.mReplyToUid = replyToUid
        this.mReplyToNickname = replyToNickname
        this.mContentView?.hint = "回复$mReplyToNickname:"
        this.mCommentType = commentType
        this.mComment = comment
        this.mIsShowMore = isShowMore
        this.mMomentCommentCount = momentCommentCount
    }




}
