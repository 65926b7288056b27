/*
 * Runs a dialog for writing a post, comment or reply, with up to three attached images, and keeps
 * an on-disk draft in step with what the user does. newInstance packs the reply target into
 * arguments. onViewCreated reads them to resume or create a draft, then sets the title and hint.
 * Picked images pass through the compressor and are posted to mUIHandler, which updates the
 * adapter on the main thread. Each media change rewrites the draft's picture list. Closing either
 * asks before leaving unsaved changes, deletes an empty draft, or just exits; publishing hands the
 * draft to FigPublisherSender.
 */
package com.dallevex.fig.publisher

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.core.model.MimeType
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import kotlin.math.min

class FigPublisherFragment : FigGamingRoomDialogFragment() {
    companion object {

        const val TAG = "FigPublisherFragment"

        /**
         * Cap on attached images. Picking, appending and the pick button's enabled state all
         * compare against it.
         */
        const val MAX_IMAGE_CNT = 3

        /**
         * 传入发布来源页面
         */
        const val ARG_PAGE = "page"

        /**
         * 传入该发布的sourceId
         */
        const val ARG_ID = "id"

        /**
         * 传入回复该发布的主题 ID
         */
        const val ARG_REPLY_ID = "reply_id"
        /**
         * 传入回复该发布的主题发布者UID
         */
        const val ARG_REPLY_UID = "reply_uid"
        /**
         * 传入回复该发布的主题发布者昵称
         */
        const val ARG_REPLY_NICKNAME = "reply_nickname"
        /**
         * 传入游戏标签
         */
        const val ARG_TAGS = "gameTags"

        /**
         * 发布内容
         */
        const val CONTENT = "content"

        /**
         * Values of Message.what handled by mUIHandler. Append adds to the shown list; reset
         * replaces it, or clears it when obj is null.
         */
        const val MSG_ID_APPEND_MEDIA = 3
        const val MSG_ID_RESET_MEDIA = 4

        /**
         * Packs every argument into the Bundle under the ARG_* keys and CONTENT, so they survive
         * recreation. Nullable strings and tags are stored as null and read back as null in
         * onViewCreated.
         */
        fun newInstance(
            page: Int,
            parentId: String,
            replyId: String?,
            uid: Long,
            replyNickname: String?,
            tags: ArrayList<String>?,
            content: String?
        ): DialogFragment {
            val fragment = FigPublisherFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_PAGE, page)
            arguments.putString(ARG_ID, parentId)
            arguments.putString(ARG_REPLY_ID, replyId)
            arguments.putLong(ARG_REPLY_UID, uid)
            arguments.putString(ARG_REPLY_NICKNAME, replyNickname)
            arguments.putStringArrayList(ARG_TAGS, tags)
            arguments.putString(CONTENT, content)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var mTitleView: TextView? = null

    private var mPublishView: View? = null

    private var mCloseVIew: View? = null

    private var mPickPicView: View? = null

    private var mContentView: EditText? = null

    private var mContentLengthView: TextView? = null

    private var mTagView: TextView? = null

    private var mPicLayout: RecyclerView? = null

    private var mMediaAdapter: FigMediaAdapter? = null

    /**
     * Set only by the second text watcher, which is registered after the programmatic setText
     * calls. It therefore marks edits made by the user, not text restored from a draft or
     * argument.
     */
    private var mIsContentChanged = false

    /**
     * Set by onPublisherMediaChanged on any add, reset or adapter-side change. Together with
     * mIsContentChanged it decides whether closing shows the quit warning.
     */
    private var mIsMediaChanged = false

    override fun getLayout(): Int {
        return R.layout.fig_publisher_fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.info(TAG, "onActivityResult $data")
        // 处理选取媒体后的回调
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The result extra is cast to a list of MediaEntity and goes through the append path
            // with compression on.
            appendPickedMedias(data.getSerializableExtra("PHOENIX_RESULT") as MutableList<MediaEntity>)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Routes back presses through the close button's listener, so the same draft and warning
        // logic runs as for a tap.
        mCloseVIew?.performClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the soft keyboard shown and resizes the dialog so the input area stays above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only each adapter item's non-null mediaEntity is kept. Items without one are dropped
        // from the saved list.
        val adapterDatas = mMediaAdapter?.getMediaInfoList()?.map {
            it.mediaEntity
        }?.filterNotNull()
        adapterDatas?.let {
            outState.putParcelableArrayList("_mediaInfos", ArrayList<MediaEntity>().apply {
                addAll(it)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleView = view.findViewById(R.id.action_title)
        mPublishView = view.findViewById(R.id.publish)
        // Publish stays disabled until the first text watcher sees at least one character.
        mPublishView?.isEnabled = false
        mCloseVIew = view.findViewById(R.id.close_btn)
        mPickPicView = view.findViewById(R.id.pick_pic)
        mContentView = view.findViewById(R.id.content)
        mContentLengthView = view.findViewById(R.id.content_length)
        mTagView = view.findViewById(R.id.tag)
        mPicLayout = view.findViewById(R.id.pictures)
        // Updates the character counter and enables publish whenever the text is non-empty. With
        // "ab" the counter shows 2 and publish is enabled; an empty text disables it.
        mContentView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                KLog.info(TAG, "doAfterTextChanged $p0")
                mContentLengthView?.text = "${p0?.length}"
                mPublishView?.isEnabled = p0?.length ?: 0 > 0
            }

        })
        // This empty listener takes clicks on the content area, so they do not reach the root
        // view's listener below, which closes the dialog.
        view.findViewById<View>(R.id.publisher_container).setOnClickListener {
        }
        view.setOnClickListener {
            mCloseVIew?.performClick()
        }
        mCloseVIew?.setOnClickListener {
            // A draft counts as empty only when both the text and the media list are empty or
            // null.
            val isDraftEmpty = mContentView?.text.isNullOrEmpty() && mMediaAdapter?.getMediaInfoList().isNullOrEmpty()
            // Asks for confirmation only when there is something to lose and the user changed it
            // in this session. An empty draft is deleted; an unchanged non-empty one is kept as it
            // is.
            if (!isDraftEmpty && (mIsContentChanged || mIsMediaChanged)) {
                showQuitWarning()
            } else {
                if (isDraftEmpty) {
                    FigPublisherDraftManager.deleteDraft()
                }
                FigPublisherEventReporter.onStopPublisher()
                exit()
            }
        }
        mPickPicView?.setOnClickListener {
            // With nothing picked the picker opens with its own default limit; otherwise it is
            // limited to the remaining slots. With 1 image attached, 3 - 1 = 2 more may be picked.
            val pickCount = mMediaAdapter?.getMediaCount() ?: 0
            if (pickCount == 0) {
                FigPublisherPickManager.pickMediaAction(this)
            } else {
                FigPublisherPickManager.pickMediaAction(this, MAX_IMAGE_CNT - pickCount)
            }
            FigPublisherEventReporter.onSelectPhoto()
        }
        mPublishView?.setOnClickListener {
           publish()
        }
        initMediaRecyclerViewStyle()
        arguments?.let {
            mTagView?.let { tagView ->
                tagView.text = it.getStringArrayList(ARG_TAGS)?.firstOrNull()
            }
            val srcPage = it.getInt(ARG_PAGE)
            val id = it.getString(ARG_ID)
            val replyId: String? = it.getString(ARG_REPLY_ID)
            val replyUID: Long = it.getLong(ARG_REPLY_UID)
            val replyNickname: String? = it.getString(ARG_REPLY_NICKNAME)
            val tags: ArrayList<String>?  = it.getStringArrayList(ARG_TAGS)
            // The draft is resumed before the title and the CONTENT argument are applied. A
            // non-null CONTENT argument therefore replaces the draft's text in the editor.
            if (id != null) {
                tryResumeDraft(id, replyId, replyUID, replyNickname, tags)
            }
            var commentType = 0
            // Reply type 1 applies when the source id equals the reply id, which includes both
            // being null. Type 2 needs a positive uid and a non-empty nickname. Anything else is a
            // plain comment, type 0.
            if (id == replyId) {
                mTitleView?.text = context?.resources?.getString(R.string.fig_publisher_action_reply_poster)
                mContentView?.hint = context?.resources?.getString(R.string.fig_publisher_reply_hint)
                commentType = 1
            } else if (replyUID > 0 && replyNickname?.isNotEmpty() == true) {
                mTitleView?.text = context?.resources?.getString(R.string.fig_publisher_action_reply_comment, replyNickname)
                mContentView?.hint = context?.resources?.getString(R.string.fig_publisher_reply_hint)
                commentType = 2
            } else {
                mTitleView?.text = context?.resources?.getString(R.string.fig_publisher_action_comment)
                mContentView?.hint = context?.resources?.getString(R.string.fig_publisher_comment_hint)
            }
            val content = it.getString(CONTENT)
            if (content != null) {
                mContentView?.setText(content)
                mContentView?.setSelection(content.length)
            }
            FigPublisherEventReporter.initCommentType(srcPage, commentType)
            FigPublisherEventReporter.onStartPublisher()
        }
        // Registered last on purpose: the setText calls above run before it exists and do not set
        // mIsContentChanged.
        mContentView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mIsContentChanged = true
                KLog.info(TAG, "doOnTextChanged $p0, $p1, $p2, $p3")
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Entities saved in onSaveInstanceState replace the shown list without compression.
            val medias = it.getParcelableArrayList<MediaEntity>("_mediaInfos")!!
            updatePickedMedias(medias)
        }
    }

    /**
     * Runs on the main looper, so the compressor callback and state restore can post media updates
     * from any thread. Every message returns true, marking it as handled.
     */
    val mUIHandler = Handler(Looper.getMainLooper()) {
        if (it.what == MSG_ID_APPEND_MEDIA) {
            val pickedMedias  = it.obj
            if (pickedMedias is List<*>) {
                onAppendMedias(pickedMedias as List<MediaEntity>)
            }
        } else if (it.what == MSG_ID_RESET_MEDIA) {
            val pickedMedias  = it.obj
            if (pickedMedias == null) {
                onResetMedias(null)
            } else if (pickedMedias is List<*>) {
                onResetMedias(pickedMedias as List<MediaEntity>)
            }
        }
        return@Handler true
    }

    /**
     * Returns early without an adapter or when the list is full. Picks beyond the free capacity
     * are dropped and the rest are numbered after the existing items. With 1 attached and 3
     * picked, the free capacity is 2, so two are kept and numbered 2 and 3.
     */
    private fun appendPickedMedias(pickedMedias: List<MediaEntity>, needCompress: Boolean = true) {
        val adapter = mMediaAdapter ?: return
        val adatperDataCnt = adapter.getMediaCount()
        val restCapacity = MAX_IMAGE_CNT - adatperDataCnt
        if (restCapacity <= 0) {
            return
        }
        val validMedias = pickedMedias.subList(0, min(restCapacity, pickedMedias.size))
        for ((index, it) in validMedias.withIndex()) {
            it.setNumber(index + 1 + adatperDataCnt)
        }
        if (needCompress) {
            compress(validMedias, true)
        } else {
            mUIHandler.sendMessage(
                mUIHandler.obtainMessage(
                    MSG_ID_APPEND_MEDIA,
                    validMedias
                )
            )
        }
    }

    private fun updatePickedMedias(pickedMedias: List<MediaEntity>) {
        mUIHandler.sendMessage(
            mUIHandler.obtainMessage(
                MSG_ID_RESET_MEDIA,
                pickedMedias
            )
        )
    }

    /**
     * Collects each entity's final path, compresses them and stores the result on the same entity
     * objects. It then posts them as an append or a reset, depending on the append flag.
     */
    private fun compress(validMedias: List<MediaEntity>, append: Boolean) {
        val pathList = ArrayList<String>(validMedias.size)
        for (it in validMedias) {
            pathList.add(it.getFinalPath())
        }
        KLog.info(TAG, "compress start:$pathList")
        val compressor = FigPublisherCompressor(pathList, object : FigPublisherCompressor.ImageCompressListener {
            override fun onTaskFinish(pathMap: kotlin.collections.Map<String, String>, success: Boolean) {
                KLog.info(TAG, "compress finish, success:$success, pathMap:$pathMap")
                for (it in validMedias) {
                    // Lookup is keyed by the original path from getFinalPath(). A path absent from pathMap
                    // yields null.
                    val compressedPath = pathMap[it.getFinalPath()]
                    it.setCompressPath(compressedPath)
                }
                if (append) {
                    mUIHandler.sendMessage(
                        mUIHandler.obtainMessage(
                            MSG_ID_APPEND_MEDIA,
                            validMedias
                        )
                    )
                } else {
                    mUIHandler.sendMessage(
                        mUIHandler.obtainMessage(
                            MSG_ID_RESET_MEDIA,
                            validMedias
                        )
                    )
                }
            }
        })
        // The listener fires once the whole batch is done, whether or not it succeeded.
        compressor.execute()
    }

    private fun showQuitWarning() {
        // The stop event is reported when the warning appears, before the user chooses; the choice
        // is reported separately.
        FigPublisherEventReporter.onStopPublisher()
        val builder = FigKiwiAlert.Builder(activity)
        builder.setTitle("内容还未发布，确定退出吗？")
            .setMessage("未发布的内容会自动保存在当前页面")
            .setPositive("退出")
            .setNegative("取消")
            .setClickListener { p0, p1 ->
                if (p1 == DialogInterface.BUTTON_POSITIVE) {
                    // On confirm the current text is written into the draft and saved before the
                    // dialog closes. Cancel leaves the dialog open.
                    saveDraft()
                    FigPublisherEventReporter.onStopPublisherConfirm("confirm")
                    exit()
                } else {
                    FigPublisherEventReporter.onStopPublisherConfirm("cancel")
                }
            }
            .show()
    }

    private fun tryResumeDraft(id: String, replyId: String?, replyUID: Long, replyNickname: String?, tags: ArrayList<String>?)
    {
        val draft: FigPublisherDraft
        // An existing draft for this id is reused; a draft for another reply id is copied with the
        // new one, and its reply target is overwritten when the uid differs. Otherwise a new draft
        // is created and stored at once.
        val existedDraft = FigPublisherDraftManager.getDraft(id)
        if (existedDraft != null) {
            draft = if (existedDraft.getReplyId() != replyId) existedDraft.copy(mReplyId = replyId) else existedDraft
            FigPublisherDraftManager.setDraft(draft)
            KLog.info(TAG, "tryResumeDraft $draft")
            if (draft.getReplyUid() != replyUID) {
                KLog.info(TAG, "updateDraft $draft")
                draft.setReplyUid(replyUID)
                draft.setReplyNickname(replyNickname)
            }
        } else {
            // A new draft takes the current time in milliseconds as a string for its second field.
            // It starts with empty content and null pictures.
            draft = FigPublisherDraft(id, System.currentTimeMillis().toString(),"",
                tags,null, replyId, replyUID, replyNickname)
            FigPublisherDraftManager.setDraft(draft)
            KLog.info(TAG, "initDraft $draft")
        }
        initView(draft)
    }

    /**
     * Fills the editor, tag and media list from the draft, with the cursor at the end of the text.
     * Pictures are rebuilt as image entities from their stored URLs and numbered from 1. The pick
     * button is disabled once the count reaches MAX_IMAGE_CNT.
     */
    private fun initView(draft: FigPublisherDraft) {
        mContentView?.setText(draft.getContent())
        mContentView?.setSelection(draft.getContent().length)
        mTagView?.setText(draft.getTags()?.firstOrNull())
        if (draft.getPictures() != null) {
            val medias = ArrayList<MediaEntity>()
            for ((index, it) in draft.getPictures()!!.withIndex()) {
                val media =
                    MediaEntity(it.getUrl(), 0, MimeType.ofImage(), "")
                media.setNumber(index + 1)
                medias.add(media)
            }
            initMedias(medias)
            mPickPicView?.isEnabled = !(medias.isNotEmpty() && medias.size >= MAX_IMAGE_CNT)
        }
    }

    private fun initMediaRecyclerViewStyle() {
        // Guarded so the adapter, layout manager, decoration and touch helper are attached only
        // once for this fragment instance.
        if (mMediaAdapter == null) {
            val adapter = FigMediaAdapter(activity)
            mMediaAdapter = adapter
            mPicLayout?.adapter = mMediaAdapter
            mPicLayout?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mPicLayout?.let {recyclerView ->
                adapter.itemDecoration?.let {
                    recyclerView.addItemDecoration(it)
                }
            }
            adapter.itemTouchHelper?.let {
                it.attachToRecyclerView(mPicLayout)
            }
            // Changes made inside the adapter, such as removal or reordering through the touch
            // helper, hide the list when it becomes empty and update the draft.
            adapter.setOnMediaChangedListener {
                val cnt = mMediaAdapter?.getMediaInfoList()
                mPicLayout?.visibility = if (cnt.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                onPublisherMediaChanged()
            }
        }
    }

    /**
     * Replaces the adapter's whole list. A null or empty list hides the RecyclerView.
     */
    private fun initMedias(medias: List<MediaEntity>?) {
        val adapter = mMediaAdapter ?: return
        KLog.info(TAG, "initMedias ${medias?.size}")
        mPicLayout?.visibility = if (medias.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        adapter.replaceMedia(medias)
    }

    private fun onAppendMedias(medias: List<MediaEntity>) {
        val adapter = mMediaAdapter ?: return
        KLog.info(TAG, "onAppendMedias ${medias.size}")
        mPicLayout?.visibility = View.VISIBLE
        adapter.addMedia(medias)
        onPublisherMediaChanged()
    }

    private fun onResetMedias(medias: List<MediaEntity>?) {
        val adapter = mMediaAdapter ?: return
        KLog.info(TAG, "onResetMedias")
        initMedias(medias)
        onPublisherMediaChanged()
    }

    /**
     * Every media change marks the draft as changed and rewrites its picture list. Picking stays
     * enabled below the cap, so with 3 images the pick button is disabled and with 2 it is
     * enabled.
     */
    private fun onPublisherMediaChanged() {
        mIsMediaChanged = true
        updateDraft()
        val cnt = mMediaAdapter?.getMediaInfoList()
        mPickPicView?.isEnabled = !(!cnt.isNullOrEmpty() && cnt.size >= MAX_IMAGE_CNT)
    }

    /**
     * Rebuilds the current draft's pictures from the adapter items that have a path, skipping
     * those without one. An empty adapter stores an empty list. Does nothing when there is no
     * current draft.
     */
    private fun updateDraft(): FigPublisherDraft? {
        val draft = FigPublisherDraftManager.getDraft()
        draft?.let {
            val pictures = ArrayList<FigPublisherDraft.FigPublisherPicDraft>()
            val itemDatas = mMediaAdapter?.getMediaInfoList()
            itemDatas?.let { it1 ->
                for (it in it1) {
                    val url = it.path ?: continue
                    pictures.add(FigPublisherDraft.FigPublisherPicDraft(url))
                }
            }
            it.setPictures(pictures)
        }
        KLog.info(TAG, "updateDraft $draft")
        return draft
    }

    /**
     * Hides the keyboard first, then dismisses with state loss allowed, so closing also works
     * after the state has been saved.
     */
    private fun exit() {
        mContentView?.let {
            context?.let { context ->
                KeyBoardUtil.hideKeyboard(it, context)
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Copies the editor text into the current draft before saving it. Pictures are already kept
     * current by updateDraft.
     */
    private fun saveDraft() {
        FigPublisherDraftManager.getDraft()?.let {
            it.setContent(mContentView?.text.toString())
            FigPublisherDraftManager.saveDraft(it)
        }
    }

    /**
     * Locks every input so publish cannot be tapped twice and the content cannot change while it
     * is sent.
     */
    private fun disableUI() {
        mPublishView?.isEnabled = false
        mPickPicView?.isEnabled = false
        mPicLayout?.isEnabled = false
        mContentView?.isEnabled = false
    }

    /**
     * Sends the current draft with the latest text and closes. If there is no draft, only an error
     * is logged and the controls stay disabled.
     */
    private fun publish() {
        disableUI()
        FigPublisherDraftManager.getDraft()?.let {
            it.setContent(mContentView?.text.toString())
            FigPublisherSender.publish(it)
            exit()
        } ?: run {
            KLog.error(TAG, "publish error draft is null")
        }
    }
}
