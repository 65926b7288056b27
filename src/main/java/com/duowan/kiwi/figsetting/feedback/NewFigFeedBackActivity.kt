/*
 * Runs the feedback form screen, where the user picks a feedback type, types a description and
 * contact, attaches up to MAX_COUNT images, and sends it all through IFeedbackModule. Picked
 * images go from onActivityResult to processChooseImage, then through FigPublisherCompressor and
 * CompressCallback into doImageUpload. Each uploaded URL is collected by ImageUploadListener and
 * appended to the grid by displayResult. On submit, the listener built in init validates the form,
 * throttles repeat taps, joins nickname, content, contact and image paths into one body, and
 * reports it with a progress dialog that ReportCallback dismisses. ContentTextWatcher trims typed
 * text to the length limit and refreshes the counter.
 */
package com.duowan.kiwi.figsetting.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IProgressListener
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.feedback.api.IFeedbackModule
import com.duowan.kiwi.figsetting.R
import com.duowan.kiwi.figsetting.adapter.FigFeedbackTypeAdapter
import com.duowan.kiwi.figsetting.adapter.GridImageAdapter
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.publisher.FigPublisherCompressor
import com.dallevex.fig.publisher.FigPublisherDraft
import com.dallevex.fig.publisher.FigPublisherPickManager
import com.dallevex.fig.publisher.FigPublisherUploader
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figsetting/feedback")
class NewFigFeedBackActivity : FigGamingBaseActivity() {

    private lateinit var mMediaRecyclerView: RecyclerView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: FigFeedbackTypeAdapter
    private lateinit var mTextCount: TextView
    /**
     * Colour of the typed-count part of the counter label drawn by setCountText.
     */
    private val TEXT_GREEN_COLOR = ContextCompat.getColor(BaseApp.gContext, R.color.btn_bg_green_color)
    private var mImageAdapter: GridImageAdapter? = null
    private val selectList = ArrayList<MediaEntity>()
    /**
     * Gates the submit action so repeated taps inside the interval send nothing; it is checked
     * only after the form validates.
     */
    private val mInterval = Interval(1000, 257)

    companion object {
        @JvmField
        val TAG: String = NewFigFeedBackActivity::class.java.simpleName
        // Upper bound on description length; ContentTextWatcher enforces it while typing, ignoring
        // line breaks, and the submit check enforces it again on the raw text.
        const val MAX_CONTENT_LENGTH = 200
        const val MIN_CONTENT_LENGTH = 5
        @JvmField
        val CONST_PADDING = BaseApp.gContext.resources.getDimension(R.dimen.dp8).toInt()
        // Most images the grid is meant to hold; openActivity asks the picker only for the slots
        // still free.
        const val MAX_COUNT = 5
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before init and initWidget, since both look up views by id.
        setContentView(R.layout.fig_feedback_layout)
        setTranslucentStatus()
        init()
        initWidget()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FigLogManager.info(TAG, "onActivityResult $data")
        // Any request code is handled; only a RESULT_OK result is read for picked images.
        when (resultCode) {
            RESULT_OK -> {
                processChooseImage(data)
            }
        }
    }

    private fun initWidget() {
        mMediaRecyclerView = findViewById<RecyclerView>(R.id.feedback_media_type_rv)
        // Four columns, with the 8dp gaps spread by GridSpacingItemDecoration.
        val manager = FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        mMediaRecyclerView.layoutManager = manager
        mMediaRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8f), false))
        mMediaRecyclerView.setHasFixedSize(true)
        mMediaRecyclerView.isNestedScrollingEnabled = false

        mImageAdapter = GridImageAdapter(this, selectList)
        mMediaRecyclerView.adapter = mImageAdapter
        mImageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun openPicture() {
                openActivity()
            }

            override fun onItemClick(v: View?, position: Int) {
            }
        })
    }


    /**
     * Gives each cell horizontal offsets that keep all columns the same width, and vertical
     * spacing above the first row and below every row.
     */
    class GridSpacingItemDecoration(val spanCount: Int, val spacing: Int, val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column

            if (includeEdge) {
                // With spanCount 4 and spacing 8, columns get left/right of 8/2, 6/4, 4/6, 2/8, so
                // the outer edges get the full gap and each column's offsets total 10.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            } else {
                // With spanCount 4 and spacing 8, columns get left/right of 0/6, 2/4, 4/2, 6/0, so
                // each column loses 6 and the outer edges get no gap.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        }
    }

    /**
     * A grid that lays out all its rows, so the picked images show in full inside the scrolling
     * page.
     */
    class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        GridLayoutManager(context, spanCount, orientation, reverseLayout)

    /**
     * Spaces the feedback type cells by CONST_PADDING on their right and bottom.
     */
    class FeedbackItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only right and bottom offsets are set, so the first column and top row sit flush
            // against the list edges.
            outRect.set(0, 0, CONST_PADDING, CONST_PADDING)
        }
    }

    /**
     * Uploads the compressed images in pick order. A failed compression uploads nothing.
     */
    class CompressCallback(val uris: ArrayList<String>, val newFigFeedBackActivity: NewFigFeedBackActivity) :
        FigPublisherCompressor.ImageCompressListener {
        override fun onTaskFinish(pathMap: Map<String, String>, success: Boolean) {
            if (!success) {
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_feedback_upload_pic_failed))
                return
            }
            val drafts = ArrayList<FigPublisherDraft.FigPublisherPicDraft>()
            // A uri with no entry in pathMap is skipped instead of failing the batch.
            uris.forEach { uri -> pathMap[uri]?.let { drafts.add(FigPublisherDraft.FigPublisherPicDraft(it)) } }
            newFigFeedBackActivity.doImageUpload(drafts)
        }
    }

    /**
     * Hears how sending the feedback goes: a failure keeps the page for another try, success
     * closes it.
     */
    class ReportCallback(val newFigFeedBackActivity: NewFigFeedBackActivity) : IProgressListener {
        override fun onStart() {
            KLog.info(TAG, "feedback start")
        }

        override fun onProgress(now: Long, total: Long) {
            KLog.debug(TAG, "feedback progress $now/$total")
        }

        /**
         * The dialog is dismissed and the toast shown on the main thread whichever thread reports;
         * the activity stays open so the user can submit again.
         */
        override fun onFail(error: String?) {
            KLog.info(TAG, "feedback fail $error")
            BaseApp.runOnMainThread {
                ProgressDialogFragment.dismiss(TAG, newFigFeedBackActivity)
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_feedback_fail))
            }
        }

        override fun onComplete() {
            KLog.info(TAG, "feedback complete")
            BaseApp.runOnMainThread {
                ProgressDialogFragment.dismiss(TAG, newFigFeedBackActivity)
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_feedback_success))
                // Skips finish when the activity is already finishing, such as after the user
                // pressed back during the upload.
                if (!newFigFeedBackActivity.isFinishing) {
                    newFigFeedBackActivity.finish()
                }
            }
        }
    }

    fun openActivity() {
        // With 2 images already shown, the picker is asked for 5 - 2 = 3 more; a null adapter
        // counts as empty.
        val size = mImageAdapter?.data?.size ?: 0
        FigPublisherPickManager.pickMediaAction(this, MAX_COUNT - size)
    }

    private fun processChooseImage(data: Intent?) {
        data ?: return

        // A missing intent or missing result extra ends handling silently; an empty list also does
        // nothing.
        val result: MutableList<MediaEntity> = (data.getSerializableExtra("PHOENIX_RESULT") ?: return)
            as MutableList<MediaEntity>
        if (result.size > 0) {
            val uris = ArrayList<String>()
            for (item in result) {
                uris.add(item.getFinalPath())
            }
            // The same uris list goes to the callback, so the compressed paths can be matched back
            // in pick order.
            FigPublisherCompressor(uris, CompressCallback(uris, this)).execute()
        }
    }

    fun init() {
        findViewById<View>(R.id.hide_soft_layout).setOnClickListener { hideSoft() }
        findViewById<View>(R.id.fig_feedback_layout).setOnClickListener { hideSoft() }
        findViewById<View>(R.id.fig_feedback_faq).setOnClickListener {
            hideSoft()
            val push = KRouter.build("https://yowa.dallevex.com/faq.html")
            push.addExtras(HYWebRouterParamBuilder()
                .showShareButton(false)
                .showRefreshButton(false)
                .build())

            push.navigate(this)
        }

        val qaType = findViewById<TextView>(R.id.qa_type)
        val typeString = SpannableStringBuilder(BaseApp.gContext.getString(R.string.fig_feedback_select_type))
        // The first seven characters of the type label get the normal text colour and the eighth
        // gets red.
        typeString.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_black1_color)), 0, 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        typeString.setSpan(ForegroundColorSpan(baseContext.resources.getColor(R.color.auxiliary_red2_color)), 7, 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        qaType.text = typeString

        val qaDescription = findViewById<TextView>(R.id.qa_description)
        val descriptionString =
            SpannableStringBuilder(BaseApp.gContext.getString(R.string.fig_feedback_problem_description))
        // Here the first five characters get the normal colour and the sixth gets red.
        descriptionString.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_black1_color)), 0, 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        descriptionString.setSpan(ForegroundColorSpan(baseContext.resources.getColor(R.color.auxiliary_red2_color)),
            5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        qaDescription.text = descriptionString

        mRecyclerView = findViewById<View>(R.id.qa_type_rv) as RecyclerView
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addItemDecoration(FeedbackItemDecoration())
        mAdapter = FigFeedbackTypeAdapter()
        mRecyclerView.adapter = mAdapter
        // The preselected type comes from the "qa_type" extra and defaults to position 0.
        mAdapter.selectedPosition = intent.getIntExtra("qa_type", 0)

        mTextCount = findViewById<TextView>(R.id.qa_text_count)
        setCountText(0)
        findViewById<View>(R.id.fig_feedback_back).setOnClickListener {
            hideSoft()
            finish()
        }
        val editText = findViewById<EditText>(R.id.fig_feedback_content)
        editText.addTextChangedListener(ContentTextWatcher(editText, this))
        findViewById<View>(R.id.fig_feedback_action).setOnClickListener {
            val contact = findViewById<EditText>(R.id.fig_feedback_contact).text.toString()
            val content = findViewById<EditText>(R.id.fig_feedback_content).text.toString()
            // A null selected item means no type is chosen, so a toast is shown and nothing is
            // sent.
            val typeId = getType() ?: run {
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_empty_feedback_type))
                return@setOnClickListener
            }
            // The length checks run on the raw text, so line breaks count here even though the
            // typing limit skips them.
            if (FP.empty(content) || content.length < MIN_CONTENT_LENGTH!!) {
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_feedback_content_to_less))
                return@setOnClickListener
            }
            if (content.length > MAX_CONTENT_LENGTH) {
                ToastUtil.showShortToast(BaseApp.gContext.resources.getString(R.string.fig_feedback_content_to_match))
                return@setOnClickListener
            }
            // Placed after validation so invalid taps still get their toast while valid repeats
            // inside the interval are dropped.
            if (!mInterval.shouldFire()) {
                return@setOnClickListener
            }
            val sbImageUrl = StringBuffer()
            val imageDatas = mImageAdapter?.data
            if (null != imageDatas) {
                for (sb in imageDatas) {
                    // Every path is followed by a comma, so two images give "p1,p2," with a
                    // trailing comma.
                    sbImageUrl.append(sb.getFinalPath() + ",")
                }
            }
            val nickName = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName
            val text = "$nickName&$content&$contact"
            // For nickname "A", content "hello", contact "x" and images p1, p2 the body is
            // "A&hello&x p1,p2,"; with no images it ends in a single space.
            val body = String.format("%s%s", text, " $sbImageUrl")
            ProgressDialogFragment.showProgress(TAG, this, "正在上传", true, null)
            // The game id comes from the "game_id" extra, falling back to the current gaming
            // room's id, and may still be null.
            ServiceCenter.getService(IFeedbackModule::class.java)
                .report(this, typeId, body, ReportCallback(this),
                    false, 0, 0,
                    ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.passport,
                    ServiceCenter.getService(IFigUserInfoComponent::class.java).module.userInfo.nickName,
                    intent.getStringExtra("game_id") ?: FigGamingRoomComponent.getGamingInfo()?.mGameId)
        }
    }

    private fun doImageUpload(needUploadPics: ArrayList<FigPublisherDraft.FigPublisherPicDraft>) {
        val uploadPics = ArrayList<MediaEntity>()
        val uploader = FigPublisherUploader(needUploadPics)
        // runOnUiThread shows the dialog on the UI thread whichever thread calls this.
        runOnUiThread {
            ProgressDialogFragment.showProgress(TAG, this, "正在上传", true, null)
        }
        // uploadPics starts empty and is filled by the listener as each picture finishes.
        uploader.setListener(ImageUploadListener(needUploadPics, this, uploader, uploadPics))
        uploader.uploadFeedbackPic()
    }

    private fun displayResult(uploadPics: ArrayList<MediaEntity>) {
        val medias = mImageAdapter?.data ?: return

        KLog.info(TAG, "displayResult")
        val before = medias.size
        medias.addAll(uploadPics)
        // When the total reaches or passes MAX_COUNT the whole grid is redrawn; otherwise only the
        // new cells are inserted at the old end. For example, 2 shown plus 2 new inserts positions
        // 2 and 3, while 3 plus 2 redraws all.
        if (medias.size >= MAX_COUNT) {
            mImageAdapter?.notifyDataSetChanged()
        } else {
            mImageAdapter?.notifyItemRangeInserted(before, uploadPics.size)
        }
    }

    private fun setCountText(count: Int) {
        // The total shown is the fixed text "/200", not read from MAX_CONTENT_LENGTH.
        val countString = "$count/200"
        val content = SpannableStringBuilder(countString)
        // The last three characters are the total; everything before them, the slash included, is
        // green. For "12/200", "12/" is green and "200" is grey.
        content.setSpan(ForegroundColorSpan(TEXT_GREEN_COLOR), 0, countString.length - 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(ForegroundColorSpan(resources.getColor(R.color.text_black2_color)), countString.length - 3,
            countString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTextCount.text = content
    }


    private fun getType(): String? {
        // Null when the adapter has no selected item, which makes submit stop with a toast.
        return mAdapter.selectedItem
    }

    private fun hideSoft() {
        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
        // Both fields are hidden separately, since either one may hold the keyboard.
        imm.hideSoftInputFromWindow(findViewById<View>(R.id.fig_feedback_content).windowToken, 0)
        imm.hideSoftInputFromWindow(findViewById<View>(R.id.fig_feedback_contact).windowToken, 0)
    }

    class ContentTextWatcher(val editText: EditText, val newFigFeedBackActivity: NewFigFeedBackActivity) :
        TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Line breaks are excluded from the remaining allowance, so a text with newlines can
            // exceed 200 raw characters.
            val limit =
                MAX_CONTENT_LENGTH - editText.text.toString().replace("\n", "").replace("\r", "").length
            // When newly inserted characters go past the limit, the part of the insertion beyond
            // the limit is removed.
            if (limit < 0 && count > 0) {
                if (TextUtils.isEmpty(s)) {
                    return
                }
                // With 198 counted characters and 5 pasted at start 198, limit is -3 and keep is
                // 2, so the text becomes the first 200 characters plus whatever followed the paste
                // and the cursor goes to 200.
                val keep = maxOf(0, count + limit)
                // The watcher is detached around setText so the replacement does not re-enter
                // onTextChanged.
                editText.removeTextChangedListener(this)
                editText.setText(s.toString().substring(0, start + keep) + s.toString().substring(start + count))
                editText.addTextChangedListener(this)
                editText.setSelection(start + keep)
            }
            // The counter shows the raw length, newlines included, which can differ from the count
            // the limit uses.
            newFigFeedBackActivity.setCountText(editText.text.length)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * Collects the remote URL of each picture that uploaded; when the last one ends the progress
     * dialog is hidden and the uploaded pictures are shown, in completion order.
     */
    class ImageUploadListener(
        val needUploadPics: ArrayList<FigPublisherDraft.FigPublisherPicDraft>,
        val newFigFeedBackActivity: NewFigFeedBackActivity,
        val uploader: FigPublisherUploader,
        val uploadPics: ArrayList<MediaEntity>,
    ) : FigPublisherUploader.OnUploadStatusListener {
        override fun onItemEnd(itemId: String, remoteUrl: String?) {
            // A picture that failed to upload is left out of the results.
            remoteUrl ?: return
            val media = MediaEntity()
            // The remote URL is stored as the compress path of a fresh MediaEntity; at submit each
            // grid entry's getFinalPath is joined into the body.
            media.setCompressPath(remoteUrl)
            uploadPics.add(media)
        }

        /**
         * The success flag is not read, so whatever pictures did upload are still shown even when
         * the batch reports failure.
         */
        override fun onEnd(success: Boolean) {
            BaseApp.runOnMainThread {
                ProgressDialogFragment.dismiss(TAG, newFigFeedBackActivity)
                newFigFeedBackActivity.displayResult(uploadPics)
            }
        }

        override fun onStart() {

        }

        override fun onItemStart(itemId: String) {

        }

        override fun onItemProgress(itemId: String, progress: Int) {

        }

    }

}
