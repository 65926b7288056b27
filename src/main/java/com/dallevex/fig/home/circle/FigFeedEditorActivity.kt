/*
 * Hosts a rich-text editor for writing a feed post tied to a chosen game, with a title, body HTML,
 * uploaded images and shared-game links. On startup it fills its state from intent extras, then
 * from a saved draft, then shows it in the views and clears the draft. Picked images are
 * compressed, uploaded and inserted into the HTML, and share URLs typed into the text are resolved
 * by a server call and rewritten into anchors. Posting checks the game, the text length and the
 * link hosts, then reads images, share links and plain text back out of the editor HTML with Jsoup
 * to build the request.
 */
package com.dallevex.fig.home.circle

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.CGMomImageInfo
import com.duowan.HUYA.CGMomShareGameInfo
import com.duowan.HUYA.CGPostMomentReq
import com.duowan.HUYA.CGPostMomentRsp
import com.duowan.HUYA.UserShareCloudGameUrlDescReq
import com.duowan.HUYA.UserShareCloudGameUrlDescRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.event.PostedFromEditor
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.CloudGameNMomentServant
import com.dallevex.fig.home.CloudGameShareGameServant
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.editor.RichEditor
import com.dallevex.fig.home.circle.editor.Utils
import com.dallevex.fig.publisher.FigPublisherCompressor
import com.dallevex.fig.publisher.FigPublisherDraft
import com.dallevex.fig.publisher.FigPublisherPickManager
import com.dallevex.fig.publisher.FigPublisherUploader
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

@RouterPath(value = "feed/feed_editor_url")
class FigFeedEditorActivity : FigGamingBaseActivity(), View.OnClickListener {

    companion object {
        const val TAG = "FeedEditorActivity"

        /**
         * Sent as the request code when opening the game chooser, and also compared against
         * resultCode in onActivityResult.
         */
        const val CHOOSE_GAME_REQUEST_CODE = 1
        const val CHOOSE_GAME_ID = "choose_game_id"
        const val CHOOSE_GAME_NAME = "choose_game_name"

        /**
         * Text limits count the trimmed plain text of the editor body only; the title and images
         * are not counted.
         */
        const val MAX_TEXT_COUNT = 3000
        const val MIN_TEXT_COUNT = 5
        /**
         * Cap on images in one post; the picker is given only the slots that are left.
         */
        const val MAX_IMAGE_COUNT = 15
    }

    /**
     * Game id and name are set together from the intent, a draft or the chooser, and the post is
     * blocked while the id is empty.
     */
    private var mSelectGameId: String? = null
    private var mSelectGameName: String? = null
    /**
     * Title restored from a draft; initView copies it into the title field.
     */
    private var mTitle: String? = null

    private var mIvBack: ImageView? = null
    private var mTvPost: TextView? = null
    private var mLLChooseGame: LinearLayout? = null
    private var mTvGame: TextView? = null
    private var mEtTitle: EditText? = null
    private var mEditor: RichEditor? = null
    private var mEditorMiscContainer: HorizontalScrollView? = null
    private var mFLPickPic: FrameLayout? = null

    /**
     * Dispatches on resultCode, not requestCode: RESULT_OK (-1) is treated as the media picker
     * result, and a resultCode of 1 as the game chooser result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FigLogManager.info(TAG, "onActivityResult $data")
        when (resultCode) {
            Activity.RESULT_OK -> processChooseImage(data)
            CHOOSE_GAME_REQUEST_CODE -> processChooseGame(data)
            else -> {}
        }
    }

    /**
     * The system back key goes through the same save-draft prompt as the toolbar back icon.
     */
    override fun onBackPressed() {
        processBackClick()
    }

    override fun onClick(v: View) {
        when (v) {
            mIvBack -> {
                processBackClick()
            }
            mTvPost -> {
                processPostClick()
            }
            mLLChooseGame -> {
                // Opens the chooser for a result, and its extras are read in processChooseGame.
                KRouter.build("feed/feed_choose_game_url").navigate(BaseApp.gStack.currentActivity, CHOOSE_GAME_REQUEST_CODE)
            }
            mFLPickPic -> {
                // Counts the http(s) images already in the HTML, so with 12 present the picker
                // allows 3 more.
                val size = getEditorImageList().size
                if (size < MAX_IMAGE_COUNT) {
                    FigPublisherPickManager.pickMediaAction(this, MAX_IMAGE_COUNT - size)
                } else {
                    ToastUtil.showStringResToast(R.string.fig_feed_max_image_prompt)
                }
            }
            else -> {}
        }
    }

    /**
     * Order matters: intent extras are read before the draft, so a saved game replaces the intent
     * game, and initView runs last so it shows whichever won.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry and resizes the layout around it once it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContentView(R.layout.activity_feed_editor)

        mIvBack = findViewById(R.id.iv_back)
        mTvPost = findViewById(R.id.tv_post)
        mLLChooseGame = findViewById(R.id.ll_choose_game)
        mTvGame = findViewById(R.id.tv_game)
        mEtTitle = findViewById(R.id.et_feed_title)
        mEditor = findViewById(R.id.editor)
        mEditorMiscContainer = findViewById(R.id.hsv_container)
        mFLPickPic = findViewById(R.id.fl_pick_pic)
        mIvBack?.setOnClickListener(this)
        mTvPost?.setOnClickListener(this)
        mLLChooseGame?.setOnClickListener(this)
        mFLPickPic?.setOnClickListener(this)

        initIntentParam()
        initEditor()
        initDraftContent()
        initView()

        // The draft is cleared as soon as it is loaded, so it only survives if the user saves
        // again on leaving.
        FigFeedDraftManager.clearDraftContent()
        FeedReportManager.pageViewPageFeedEditor()
    }

    /**
     * Uploads already compressed local files, and on success appends one linked image block per
     * uploaded item to the end of the editor HTML.
     */
    internal fun doImageUpload(data: ArrayList<FigPublisherDraft.FigPublisherPicDraft>) {
        val imageUploader = FigPublisherUploader(data)
        imageUploader.setListener(object : FigPublisherUploader.OnUploadStatusListener {
            override fun onStart() {
                FigLogManager.info(TAG, "开始上传 $data")
            }

            override fun onItemStart(itemId: String) {
                FigLogManager.info(TAG, "单个文件开始上传 $itemId")
            }

            override fun onItemProgress(itemId: String, progress: Int) {
                FigLogManager.info(TAG, "上传进度： $itemId, $progress")
            }

            override fun onItemEnd(itemId: String, remoteUrl: String?) {
                FigLogManager.info(TAG, "单个文件上传完成 $itemId, $remoteUrl")
            }

            override fun onEnd(success: Boolean) {
                FigLogManager.info(TAG, "上传完成 $success")
                // Upload callbacks are moved onto the UI thread before the WebView-backed editor
                // is touched.
                runOnUiThread {
                    // Any failure shows one toast and inserts nothing, even for items that did
                    // upload.
                    if (!success) {
                        ToastUtil.showStringResToast(R.string.fig_feed_upload_failed_prompt)
                        return@runOnUiThread
                    }
                    imageUploader.getData()?.forEach {
                        mEditor?.let { editor ->
                            val url = it.getUrl()
                            // The img src is the remote URL, which getEditorImageList later
                            // collects; the anchor carries the encoded URL under a click_images
                            // route.
                            editor.insertHtml("<br><div class=\"image_style\"><a href=\"#/editor/click_images/${Utils.encodeUrl(url)}\"><img class=\"image_style_img\" src=\"$url\"></a></div><br>")
                        }
                    }
                }
            }
        })
        imageUploader.start()
    }

    /**
     * Builds the post entirely from the current editor state, so the image list, share links and
     * plain text all come from the same HTML.
     */
    private fun doPostMoment() {
        val shareGameInfos = getEditorShareGameUrlList()
        val imageLinks = getEditorImageList()
        NS.get(CloudGameNMomentServant::class.java).postCGMoment(CGPostMomentReq().apply {
            tId = WupHelper.getUserId()
            sTitle = mEtTitle?.text.toString()
            // Leading and trailing empty breaks and divs are stripped before sending, while the
            // plain-text field below is sent separately.
            sContent = removeNeedlessTag(mEditor?.html)
            // The type is 1 for a text-only post and 2 as soon as one http(s) image is present.
            iType = if (imageLinks.isEmpty()) 1 else 2
            sGameId = mSelectGameId
            vImageUrl = ArrayList(imageLinks.map { CGMomImageInfo(it) })
            tPosition = null
            iStatus = 0
            iUserType = 0
            vShareGameInfo = shareGameInfos
            sUserInputContent = getEditorText()
        }).enqueue(object : NSCallback<CGPostMomentRsp> {
            override fun onCancelled() {
                FigLogManager.error(TAG, "postCGMoment.onCancelled")
                ToastUtil.showStringResToast(R.string.fig_feed_post_failed)
            }

            override fun onError(e: NSException?) {
                FigLogManager.error(TAG, "postCGMoment.onError e: $e")
                ToastUtil.showStringResToast(R.string.fig_feed_post_failed)
            }

            override fun onResponse(response: NSResponse<CGPostMomentRsp>?) {
                FigLogManager.info(TAG, "postCGMoment.onResponse data: ${response?.data}")
                // A response without data ends silently, with no toast and the page still open.
                val data = response?.data ?: return
                // Only iCode 0 counts as success; then listeners are told through
                // PostedFromEditor(true), the keyboard is hidden and the page closes, otherwise
                // the server message is shown.
                if (data.iCode == 0) {
                    ToastUtil.showStringResToast(R.string.fig_feed_post_success)
                    ArkUtils.send(PostedFromEditor(true))
                    hideInputMethod()
                    finish()
                } else {
                    ToastUtil.showShortToast(data.sMsg)
                }
            }
        })
        // Reported right after the request is queued, so it runs whether or not the post later
        // succeeds.
        FeedReportManager.clickPostPublish(shareGameInfos.size, mSelectGameName)
    }

    private fun filterGameShareUrlList(content: String): ArrayList<String> {
        val shareUrls = ArrayList<String>()
        val pattern = "https{0,1}://[^\\x{4e00}-\\x{9fa5}\\n\\r\\s\\]]{3,}"
        val m = Pattern.compile(pattern).matcher(content)
        while (m.find()) {
            val mu = m.group()
            if (!FP.empty(mu)) {
                shareUrls.add(mu)
            }
        }
        return shareUrls
    }

    /**
     * Only http(s) img sources count, so the local icon_link.png icons inside share anchors are
     * left out of the image list and its count.
     */
    private fun getEditorImageList(): List<String> {
        val editor = mEditor ?: return emptyList()
        if (TextUtils.isEmpty(editor.html)) return emptyList()
        val imageLinks = ArrayList<String>()
        Jsoup.parse(editor.html).select("img").forEach {
            val src = it.attr("src")
            if (src.startsWith("https://") || src.startsWith("http://")) {
                imageLinks.add(src)
            }
        }
        return imageLinks
    }

    /*提取编辑器里面的分享游戏列表*/
    private fun getEditorShareGameUrlList(): ArrayList<CGMomShareGameInfo> {
        val editor = mEditor ?: return ArrayList()
        if (TextUtils.isEmpty(editor.html)) return ArrayList()
        val shareUrlList = ArrayList<CGMomShareGameInfo>()
        Jsoup.parse(editor.html).select("a").forEach {
            val href = it.attr("href")
            // Matches the anchors written by the text-change handler in initEditor; Jsoup returns
            // the attribute already HTML-decoded.
            if (href.startsWith("#/editor/shared_games/")) {
                shareUrlList.add(CGMomShareGameInfo().apply {
                    sShareUrl = href.replace("#/editor/shared_games/", "")
                    sDesc = getElementPaintText(it)
                })
            }
        }
        return shareUrlList
    }

    private fun getEditorText(): String {
        val editor = mEditor ?: return ""
        if (TextUtils.isEmpty(editor.html)) return ""
        // wholeText keeps the text of every node, so the result is the body as the user sees it,
        // trimmed at both ends.
        val text = Jsoup.parse(editor.html).wholeText()
        return text.trim()
    }

    /**
     * Same extraction as getEditorText, returning only the length that processPostClick checks
     * against the 5 and 3000 limits.
     */
    private fun getEditorTextCount(): Int {
        val editor = mEditor ?: return 0
        if (TextUtils.isEmpty(editor.html)) return 0
        val text = Jsoup.parse(editor.html).wholeText()
        return text.trim().length
    }

    /**
     * Parses the element's inner HTML again to get its text alone; the icon img adds nothing.
     */
    private fun getElementPaintText(it: Element): String {
        val html = it.html()
        return Jsoup.parse(html).wholeText().trim()
    }

    /**
     * A chosen game or a non-empty title counts as content right away; otherwise the body counts
     * if it has any img or any text that is not blank.
     */
    private fun hasUserInputContent() = when {
        !TextUtils.isEmpty(mSelectGameId) -> true
        !TextUtils.isEmpty(mEtTitle?.text) -> true
        mEditor == null -> false
        TextUtils.isEmpty(mEditor?.html) -> false
        else -> {
            val html = mEditor?.html ?: ""
            val document = Jsoup.parse(html)
            when {
                document.select("img").size > 0 -> true
                else -> !TextUtils.isEmpty(document.wholeText().trim())
            }
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideInputMethod() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /*从草稿中初始化动态内容*/
    private fun initDraftContent() {
        val savedGameId = FigFeedDraftManager.getDraftGameId()
        val savedGameName = FigFeedDraftManager.getDraftGameName()
        if (!TextUtils.isEmpty(savedGameId) && !TextUtils.isEmpty(savedGameName)) {
            mSelectGameId = savedGameId
            mSelectGameName = savedGameName
        }
        val savedTitle = FigFeedDraftManager.getDraftTitle()
        if (!TextUtils.isEmpty(savedTitle)) {
            // Kept in a field instead of set on the view, and initView applies it.
            mTitle = savedTitle
        }
        val savedContent = FigFeedDraftManager.getDraftHtml()
        if (!TextUtils.isEmpty(savedContent)) {
            // The body HTML goes straight into the editor, images and share anchors included.
            setEditorHtml(savedContent)
        }
    }

    private fun initEditor() {
        val color1 = resources.getColor(R.color.page_bg_grey_color)
        //初始化编辑器
        mEditor?.setEditorFontSize(16)
        mEditor?.setEditorFontColor(Color.WHITE)
        mEditor?.setBackgroundColor(color1)
        mEditor?.setPlaceholder(resources.getString(R.string.fig_feed_editor_prompt))
        // Any change in rich-text state, such as bold or underline, reveals the formatting bar;
        // nothing here hides it again.
        mEditor?.setOnDecorationChangeListener { text, types -> //监听编辑器加粗 下划线 文字 等富文本状态变化的监听
            FigLogManager.debug(TAG, "initEditor.setOnDecorationChangeListener text: $text, types: $types")
            mEditorMiscContainer?.visibility = View.VISIBLE
        }
        // On every text change the plain text is scanned for share URLs, and if any are found the
        // server is asked to describe them.
        mEditor?.setOnTextChangeListener {
            FigLogManager.debug(TAG, "initEditor.onTextChange: $it")
            val allShareUrlList = filterGameShareUrlList(getEditorText())
            if (allShareUrlList.isNotEmpty()) {
                NS.get(CloudGameShareGameServant::class.java).getUserShareCloudGameUrlDesc(UserShareCloudGameUrlDescReq().apply {
                    tId = WupHelper.getUserId()
                    vShareUrl = allShareUrlList
                }).enqueue(object : NSCallback<UserShareCloudGameUrlDescRsp> {
                    override fun onCancelled() {
                        FigLogManager.error(TAG, "getUserShareCloudGameUrlDesc.onCancelled")
                    }

                    override fun onError(e: NSException?) {
                        FigLogManager.error(TAG, "getUserShareCloudGameUrlDesc.onError e: $e")
                    }

                    override fun onResponse(response: NSResponse<UserShareCloudGameUrlDescRsp>?) {
                        FigLogManager.info(TAG, "getUserShareCloudGameUrlDesc.onResponse data: ${response?.data}")
                        val data = response?.data ?: return
                        // The reply comes back on the network callback and is handled on the UI
                        // thread, where it is dropped if the editor view is gone.
                        this@FigFeedEditorActivity.runOnUiThread {
                            mEditor ?: return@runOnUiThread

                            // htmlStr starts from the editor's current html, and the inner it is
                            // each returned description.
                            var htmlStr = mEditor?.html ?: it
                            data.vUrlDesc.forEach {
                                // Code and description are HTML-encoded before being built into
                                // markup, so quotes or angle brackets in them stay text.
                                val shareUrl = "#/editor/shared_games/${TextUtils.htmlEncode(it.sShareCode ?: "")}"
                                val anchor = "<br><div><a href=\"$shareUrl\" class=\"ticket_a\"><img src=\"icon_link.png\" class=\"ticket_img\" />${TextUtils.htmlEncode(it.sDesc ?: "")}</a></div>"
                                // Replaces every occurrence of that raw URL in the HTML with the
                                // anchor. Example: a pasted link returned with the description
                                // "Game A" becomes a linked icon followed by "Game A".
                                htmlStr = htmlStr.replace(it.sShareUrl, anchor)
                            }
                            // Resetting the HTML also refocuses the editor through setEditorHtml.
                            setEditorHtml(htmlStr)
                        }
                    }
                })
            }
        }
    }

    /**
     * Both extras must be non-empty for the preselected game to be taken.
     */
    private fun initIntentParam() {
        val gameId = intent.getStringExtra(CHOOSE_GAME_ID)
        val gameName = intent.getStringExtra(CHOOSE_GAME_NAME)
        if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(gameName)) {
            mSelectGameId = gameId
            mSelectGameName = gameName
        }
    }

    private fun initView() {
        if (!TextUtils.isEmpty(mSelectGameName)) {
            mTvGame?.text = mSelectGameName
        }
        mTitle?.let {
            if (!TextUtils.isEmpty(it)) {
                mEtTitle?.setText(it)
                // Moves the cursor to the end of the restored title.
                mEtTitle?.setSelection(it.length)
            }
        }
    }

    /**
     * With nothing entered, the page closes at once; otherwise a save-or-discard dialog decides,
     * and both choices send PostedFromEditor(false) and close.
     */
    private fun processBackClick() {
        if (!hasUserInputContent()) {
            ArkUtils.send(PostedFromEditor(false))
            hideInputMethod()
            finish()
            return
        }
        FigKiwiAlert.Builder(this).also {
            it.setMessage(R.string.fig_feed_save_content_prompt)
            it.setPositive(R.string.fig_feed_save)
            it.setNegative(R.string.fig_feed_not_save)
            it.setClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Discarding clears any draft, including one saved earlier.
                        FigFeedDraftManager.clearDraftContent()
                        ArkUtils.send(PostedFromEditor(false))
                        FeedReportManager.clickPostDraftPopup(false)
                        finish()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The saved draft keeps the game, the title text, the raw editor HTML and
                        // the set of image URLs.
                        val mediaLinks = getEditorImageList()
                        FigFeedDraftManager.saveDraftContent(
                                mSelectGameId, mSelectGameName,
                                mEtTitle?.text.toString(), mEditor?.html,
                                HashSet(mediaLinks))
                        ArkUtils.send(PostedFromEditor(false))
                        FeedReportManager.clickPostDraftPopup(true)
                        finish()
                    }
                }
            }
        }.show()
        // Reported when the dialog is shown, before the user makes a choice.
        FeedReportManager.showPostDraftPopup()
    }

    /**
     * Takes the extras as they are, so a missing extra sets the field to null and clears the game
     * shown.
     */
    private fun processChooseGame(data: Intent?) {
        data ?: return
        mSelectGameId = data.getStringExtra(CHOOSE_GAME_ID)
        mSelectGameName = data.getStringExtra(CHOOSE_GAME_NAME)
        this.runOnUiThread { mTvGame?.text = mSelectGameName }
    }

    /**
     * Reads the picker's list under "PHOENIX_RESULT", compresses each file's final path, then
     * uploads the results.
     */
    private fun processChooseImage(data: Intent?) {
        data ?: return
        (data.getSerializableExtra("PHOENIX_RESULT"))?.let { chosenList ->
            val realList = chosenList as MutableList<MediaEntity>
            if (realList.size > 0) {
                val uploadList = ArrayList<String>().apply { realList.forEach { add(it.getFinalPath()) }}
                FigPublisherCompressor(uploadList, object : FigPublisherCompressor.ImageCompressListener {
                    override fun onTaskFinish(pathMap: Map<String, String>, success: Boolean) {
                        if (!success) {
                            ToastUtil.showStringResToast(R.string.fig_feed_upload_failed_prompt)
                            return
                        }
                        FigLogManager.info(TAG, "FigPublisherCompressor.onTaskFinish: $pathMap")
                        val result = ArrayList<FigPublisherDraft.FigPublisherPicDraft>()
                        // Walks the original path list so upload order follows pick order, and
                        // skips any path with no compressed entry in the map.
                        uploadList.forEach {
                            pathMap[it]?.let { url -> result.add(FigPublisherDraft.FigPublisherPicDraft(url)) }
                        }
                        doImageUpload(result)
                    }
                }).execute()
            }
        }
    }

    private fun processPostClick() {
        // The checks run in order (game, minimum text, maximum text, links), and only the first
        // failure is shown.
        if (TextUtils.isEmpty(mSelectGameId)) {
            ToastUtil.showStringResToast(R.string.fig_feed_choose_game_prompt)
            return
        }
        val textCount = getEditorTextCount()
        if (textCount < MIN_TEXT_COUNT) {
            ToastUtil.showStringResToast(R.string.fig_feed_min_word_prompt)
            return
        }
        if (textCount > MAX_TEXT_COUNT) {
            ToastUtil.showStringResToast(R.string.fig_feed_max_word_prompt)
            return
        }
        // Blocks posting when a URL's host does not end with "games.example"; a URL whose host
        // parses as null gives null, not false, so it is not counted.
        val hitOss = filterGameShareUrlList(getEditorText()).any { Uri.parse(it).host?.endsWith("games.example") == false }
        if (hitOss) {
            ToastUtil.showStringResToast(R.string.fig_feed_content_outlink)
            return
        }
        doPostMoment()
    }

    /**
     * Strips repeated leading copies of value, so "<br><br>x" with "<br>" gives "x". Callers pass
     * non-empty values, since every string starts with an empty one.
     */
    private fun recursionRemoveFirst(originStr: String, value: String): String {
        var str = originStr
        while (str.startsWith(value)) {
            str = str.substring(value.length)
        }
        return str
    }

    /**
     * Mirror of recursionRemoveFirst for the tail: "x<br><br>" with "<br>" gives "x".
     */
    private fun recursionRemoveLast(originStr: String, value: String): String {
        var str = originStr
        while (str.endsWith(value)) {
            str = str.substring(0, str.length - value.length)
        }
        return str
    }

    private fun remoteHtmlScriptTag(html: String?): String {
        html ?: return ""
        val parse = Jsoup.parse(html)
        parse.select("script").remove()
        return parse.html()
    }

    private fun removeNeedlessTag(html: String?): String {
        return trimHtml(html)
    }

    /**
     * Replacing the HTML is followed by clearing and then restoring focus, so the editor is
     * focused afterwards.
     */
    internal fun setEditorHtml(html: String) {
        mEditor?.let {
            it.setHtml(html)
            it.clearFocusEditor()
            it.focusEditor()
        }
    }

    /**
     * Each pattern in the list is stripped from both ends in turn, in list order. Example:
     * "<br>hi<div><br></div>" becomes "hi". A "<br>" that ends up at an edge only after a later
     * pattern is removed stays, since the "<br>" pass has already run.
     */
    private fun trimHtml(html: String?): String {
        var str = html ?: return ""
        val items = listOf(
            "<br>",
            "<div></div>",
            "<div><br></div>",
            "<div style=\"text-align: center;\"><br></div>",
            "<div style=\"text-align: left;\"><br></div>",
            "<div style=\"text-align: right;\"><br></div>")

        items.forEach {
            str = recursionRemoveLast(recursionRemoveFirst(str, it), it)
        }

        return str
    }
}
