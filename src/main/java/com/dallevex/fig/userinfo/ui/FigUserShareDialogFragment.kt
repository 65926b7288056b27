/*
 * Shows a full-screen, undimmed dialog with a user's profile card and play statistics, and turns
 * that card into a bitmap to save or share. The caller sets the user id with setUid and the
 * receiver with setShareBoardListener, then calls show. onViewCreated asks for storage permission
 * if needed and calls initView. initView registers two ViewBinder callbacks, one for profile data
 * keyed by the shared companion uid and one for game experience, and each fills the views when its
 * data arrives. A share-board click reaches doShare, which draws the card into a bitmap and either
 * writes it to the public DCIM folder or hands it to the listener. onDismiss removes both
 * bindings.
 */
package com.dallevex.fig.userinfo.ui

import android.Manifest
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameUserGameExperienceInfo
import com.duowan.PermissionDialogFragment
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.KHandlerThread
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2
import com.duowan.kiwi.base.share.api2.listener.OnUserShareListener
import com.duowan.kiwi.base.share.impl2.view.KiwiShareView
import com.duowan.kiwi.ui.fagment.BaseDialogFragment
import com.duowan.kiwi.ui.widget.CircleImageView
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamingroom.span.CustomAbsoluteSizeColorSpan
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.adapter.FigUserShareDialogAdapter
import com.dallevex.fig.userinfo.impl.FigPersonalHomePageModule
import com.dallevex.fig.userinfo.impl.FigUserShareComponent
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.dallevex.fig.userinfo.utils.TimeUtils
import com.dallevex.fig.utils.Constellations
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FigUserShareDialogFragment : BaseDialogFragment() {
    /**
     * Set in show before super.show so a second call before the fragment is added is refused;
     * cleared in onDismiss and when show throws.
     */
    private var mShown = false
    private val TAG = "FigUserShareDialogFragment"
    private val SEX_MAN = 1
    private val SEX_WOMAN = 2
    /**
     * Both are requested together in onViewCreated when either one is missing.
     */
    private val IMPORTANT_PERMISSIONS =
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val RC_REQUIRED_PERMISSIONS = 0xb2
    /**
     * Gets share clicks with the captured bitmap and file, plus dismiss notices; while it is null
     * those calls are skipped.
     */
    private var onUserShareListener: OnUserShareListener? = null

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance: setUid writes it,
         * initView binds with it and onDismiss unbinds with whatever value was set last.
         */
        private var uid: Long = 0
    }

    /**
     * Goes through dismissAllowingStateLoss, so dismissing after the activity has saved its state
     * does not throw.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * Dismisses only while the fragment is added and visible and the host activity is neither
     * finishing nor destroyed. The cancel button, a background tap and the end of a share handoff
     * all use it.
     */
    fun dismissShareDialog() {
        if (isAdded() && (!isHidden)) {
            if (!activity!!.isFinishing && !activity!!.isDestroyed) {
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is already in place when the dialog is
        // built later.
        setStyle(DialogFragment.STYLE_NORMAL, com.duowan.kiwi.base.share.impl2.R.style.Pub_Widget_Share_Dialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // size comes from setWindows instead.
        return inflater?.inflate(R.layout.fig_user_share_dialog, null)
    }

    /**
     * Resets mShown so show works again, then drops both data bindings so later updates no longer
     * write into this fragment's views.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        KLog.info(TAG, "onDismiss")
        mShown = false
        onUserShareListener?.onDismiss()
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module.unbindUserOrVisitorInfo(this, uid)
        FigPersonalHomePageModule.unbindFigUserGameExperienceInfo(this)
    }

    override fun onStart() {
        // DialogFragment shows its dialog in super.onStart, so the window is configured here
        // before it first appears.
        setWindows()
        super.onStart()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either storage permission is missing, both are requested and an explanation dialog is
        // shown. initView runs either way, so the card renders even when permission is refused.
        if (PermissionChecker.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(
                        activity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat
                    .requestPermissions(activity!!, IMPORTANT_PERMISSIONS, RC_REQUIRED_PERMISSIONS)
            val title = activity!!.resources.getString(R.string.storage_permission)
            val illustrate = activity!!.resources.getString(R.string.storage_permission_illustrate)
            PermissionDialogFragment.showPermissionDialog(title, illustrate)
        }
        initView()
    }

    /**
     * Each view is looked up once and captured in the binder closures below; those callbacks can
     * fire again with newer data and overwrite the same views.
     */
    private fun initView() {
        val ivAvatar = findViewById<CircleImageView>(R.id.iv_avatar)
        val tvName = findViewById<TextView>(R.id.tv_name)
        val ivSex = findViewById<ImageView>(R.id.iv_sex)
        val ivVip = findViewById<ImageView>(R.id.iv_vip)
        val tvId = findViewById<TextView>(R.id.tv_id)
        val tvIntroduce = findViewById<TextView>(R.id.tv_introduce)
        val tvStatus = findViewById<TextView>(R.id.tv_status)
        val tvAddress = findViewById<TextView>(R.id.tv_address)
        val tvConstellation = findViewById<TextView>(R.id.tv_constellation)
        val tvGameCount = findViewById<TextView>(R.id.tv_game_count)
        val tvGameTime = findViewById<TextView>(R.id.tv_game_time)
        val rvGame = findViewById<RecyclerView>(R.id.rv_game)
        val kiwiShareView = findViewById<KiwiShareView>(R.id.kiwi_share_view)
        val btnCancel = findViewById<Button>(R.id.btn_cancel)
        val clDialog = findViewById<ConstraintLayout>(R.id.cl_dialog)
        val clParent = findViewById<ConstraintLayout>(R.id.cl_parent)
        val tvGameNullTip = findViewById<TextView>(R.id.tv_game_null_tip)
        ServiceCenter.getService(IFigUserInfoComponent::class.java).module
                .bindUserOrVisitorInfo(this, uid, object : ViewBinder<FigUserShareDialogFragment, FigUserInfo>() {
                    override fun bindView(
                        view: FigUserShareDialogFragment,
                        vo: FigUserInfo?
                    ): Boolean {
                        vo?.let {
                            ImageLoader.getInstance()
                                .displayImage(it.avatar, ivAvatar)
                            tvName?.text = vo?.nickName
                            // Gender 1 gets the boy icon; every other value, 0 included, gets the
                            // girl icon.
                            ivSex?.setImageResource(
                                if (vo?.gender == SEX_MAN)
                                    R.drawable.fig_personal_homepage_gender_boy else
                                    R.drawable.fig_personal_homepage_gender_girl
                            )
                            if (it.isVip) {
                                ivVip?.setImageResource(R.drawable.fig_personal_homepage_vip)
                            } else {
                                ivVip?.setImageResource(R.drawable.fig_personal_homepage_not_vip)
                            }
                            tvId?.text = "ID：${vo?.passport}"
                            tvIntroduce!!.text =
                                    BaseApp.gContext.resources.getString(
                                        R.string.fig_user_share_introduce,
                                        vo!!.sign
                                    )
                            // Status 1 hides the label completely. Other values show the
                            // userStatus text with a leading dot: 2 uses the gaming drawable,
                            // while 0 and unknown values use the offline one.
                            if (vo?.status == 1) {
                                tvStatus?.visibility = View.GONE
                            } else {
                                tvStatus?.text = vo?.userStatus
                                when (vo?.status) {
                                    0 -> tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                                        BaseApp.gContext.getDrawable(R.drawable.fig_personal_homepage_userstatus_offline_bg)
                                        , null, null, null
                                    )
                                    1 -> tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                                        BaseApp.gContext.getDrawable(R.drawable.fig_personal_homepage_userstatus_online_bg)
                                        , null, null, null
                                    )
                                    2 -> tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                                        BaseApp.gContext.getDrawable(R.drawable.fig_personal_homepage_userstatus_gaming_bg)
                                        , null, null, null
                                    )
                                    else -> tvStatus?.setCompoundDrawablesWithIntrinsicBounds(
                                        BaseApp.gContext.getDrawable(R.drawable.fig_personal_homepage_userstatus_offline_bg),
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                            // Hidden when area and location joined give an empty string; otherwise
                            // it shows "area·location".
                            if (TextUtils.isEmpty(it.area + it.location)) {
                                tvAddress?.visibility = View.GONE
                            }
                            else {
                                tvAddress?.text = it.area + "·" + it.location
                            }

                            // The birthday is an integer read as yyyyMMdd, and 0 hides the
                            // constellation row. For example, 19950321 becomes "19950321", parses
                            // to 21 March 1995, and that Date goes to Constellations.get. If parse
                            // gives null, the row keeps its layout text.
                            if (vo?.birthday == 0) {
                                tvConstellation?.visibility = View.GONE
                            } else {
                                val formatter =
                                        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                                val date: Date? =
                                        formatter.parse(vo?.birthday.toString())
                                date?.let { date ->
                                    val constellations = Constellations
                                    tvConstellation?.text = constellations.get(date)
                                }

                            }
                        }
                        return true
                    }
                })
        // Fills the game count and total play time, emphasising the number inside each sentence
        // with getSpannableStringBuilder.
        FigPersonalHomePageModule.bindFigUserGameExperienceInfo(
                this,
                object : ViewBinder<FigUserShareDialogFragment, CloudGameUserGameExperienceInfo>() {
                    override fun bindView(
                        view: FigUserShareDialogFragment?,
                        vo: CloudGameUserGameExperienceInfo?
                    ): Boolean {
                        vo?.let {
                            val string1 =
                                    BaseApp.gContext.getString(R.string.fig_user_experience_play_game_count, it.iPlayGameCount)
                            tvGameCount?.text = getSpannableStringBuilder(
                                string1,
                                it.iPlayGameCount.toString()
                            )
                            // Index 0 of the result is the part that gets highlighted; index 1
                            // follows it after a space in the formatted sentence.
                            val time = TimeUtils.getTime(it.lTotalGameTime)
                            val string2 =
                                    BaseApp.gContext.getString(R.string.fig_user_experience_play_game_time, time[0] + " " + time[1])
                            tvGameTime?.text = getSpannableStringBuilder(string2, time[0])
                            // An empty or null play list shows the empty tip and hides the grid;
                            // otherwise the games go in a grid of 4 columns.
                            if (ListEx.isNullOrEmpty(it.vPlayInfo)) {
                                tvGameNullTip?.visibility = View.VISIBLE
                                rvGame?.visibility = View.GONE
                            } else {
                                rvGame?.adapter = FigUserShareDialogAdapter(it.vPlayInfo)
                                rvGame?.layoutManager =
                                        GridLayoutManager(rvGame?.context, 4)
                            }
                        }
                        return true
                    }
                })
        // The config is applied only when the component returns one; otherwise the share view
        // keeps its own setup.
        val userShareConfig = FigUserShareComponent.getUserShareConfig()
        if (userShareConfig != null) {
            kiwiShareView.setShareConfig(userShareConfig!!, false)
        }
        // Only exceptions thrown while doShare and reportEvent run are caught here and shown as a
        // toast. The work doShare posts runs later, outside this try.
        kiwiShareView.setOnShareBoardListener(object : OnShareBoardListener2 {
            override fun onClick(type: KiwiShareType) {
                KLog.info(TAG, "onClick, type=%s", type)
                try {
                    doShare(clDialog, type)
                    reportEvent(type)
                } catch (e: Exception) {
                    KLog.error(TAG, "doShare exception:" + e)
                    ToastUtil.showResToast(R.string.fig_user_share_error)
                }
            }

            // The board's own dismiss goes to the same listener callback that onDismiss of the
            // dialog uses.
            override fun onDismiss() {
                onUserShareListener?.onDismiss()
            }
        })

        btnCancel?.setOnClickListener {
            dismissShareDialog()
        }
        // The window fills the screen with no dim, so the parent layout around the card stands in
        // for an outside touch that closes the dialog.
        clParent.setOnClickListener {
            dismissShareDialog()
        }
    }

    /**
     * Applies the size and colour spans to the first place where count occurs in text. For
     * example, text "Played 12 games" with count "12" gives start 7 and end 9, so only "12" is
     * styled. INCLUSIVE_EXCLUSIVE means text inserted at the start would take the style but text
     * at the end would not.
     */
    fun getSpannableStringBuilder(text: String, count: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)

        // The colour comes from the top activity's context, or from the application context when
        // there is none.
        val customAbsoluteSizeSpan = CustomAbsoluteSizeColorSpan(16, true)
        // Set font color
        val customForegroundColorSpan = CustomForegroundColorSpan(
            ContextCompat.getColor(
                BaseApp.gStack.topContext() ?: BaseApp.gContext,
                R.color.text_black1_color
            )
        )
        val start = text.indexOf(count)
        val end = start + count.length
        spannableStringBuilder.setSpan(
            customAbsoluteSizeSpan,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            customForegroundColorSpan,
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * The capture is posted to the card so it runs after any pending layout pass, when the
     * measured size is set. The bitmap is drawn on the main thread because view drawing belongs
     * there. Only the file work moves to a background thread.
     */
    private fun doShare(clDialog: ConstraintLayout?, type: KiwiShareType) {
        if (clDialog != null) {
            clDialog.post(Runnable {
                if (isActivityFinish()) {
                    return@Runnable
                }
                val bitmap = view2Bitmap(clDialog)
                when (type) {
                    // Save writes the PNG off the main thread and broadcasts a media scan so
                    // galleries pick it up. It then toasts the result on the main thread and
                    // recycles the bitmap. The listener is not called and the dialog stays open.
                    KiwiShareType.Save -> {
                        KHandlerThread.runAsync({
                            val file = createPictureFile()
                            val isSuccess = savePicture(bitmap, file)
                            sendRefreshPicture(BaseApp.gContext, file)
                            KHandlerThread.runOnMainThread({
                                if (isSuccess) {
                                    ToastUtil.showResToast(R.string.fig_user_share_save_bitmap_success)
                                } else {
                                    ToastUtil.showResToast(R.string.fig_user_share_save_bitmap_error)
                                }
                                bitmap?.run {
                                    bitmap.recycle()
                                }
                            })
                        })
                    }
                    // QQ writes the file too, then passes the file to the listener, or null if
                    // writing failed, and dismisses. Here the bitmap is recycled only when the
                    // activity is already gone; otherwise it goes to the listener.
                    KiwiShareType.QQ -> {
                        KHandlerThread.runAsync({
                            val file = createPictureFile()
                            val isSuccess = savePicture(bitmap, file)
                            KHandlerThread.runOnMainThread({
                                if (isActivityFinish()) {
                                    bitmap?.recycle()
                                    return@runOnMainThread
                                }
                                if (isSuccess) {
                                    onUserShareListener?.onClick(type, bitmap, file)
                                    dismissShareDialog()
                                } else {
                                    onUserShareListener?.onClick(type, bitmap, null)
                                    dismissShareDialog()
                                }
                            })
                        })
                    }
                    else -> {
                        // Every other share type skips the file and gives the listener only the
                        // bitmap.
                        KHandlerThread.runOnMainThread({
                            if (isActivityFinish()) {
                                bitmap?.recycle()
                                return@runOnMainThread
                            }
                            onUserShareListener?.onClick(type, bitmap, null)
                            dismissShareDialog()
                        })
                    }
                }

            })
        }
    }

    /**
     * True when there is no activity or it is finishing or destroyed; it is checked before
     * capturing and again before each handoff.
     */
    private fun isActivityFinish(): Boolean {
        return activity == null || activity?.isFinishing!! || activity?.isDestroyed!!
    }

    private fun reportEvent(type: KiwiShareType) {
        when (type) {
            KiwiShareType.Save -> FigUserInfoReport.reportSave()
            else -> FigUserInfoReport.reportShareLink()
        }
    }

    /**
     * ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file. A null file, from
     * failed folder creation, sends nothing.
     */
    private fun sendRefreshPicture(context: Context, mediaFile: File?) {
        mediaFile?.run {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(mediaFile)
            context.sendBroadcast(intent)
        }
    }

    /**
     * Anchors the dialog window at the bottom, centred horizontally.
     */
    private fun setWindowGravity() {
        val displayMetrics = DisplayMetrics()
        val display =
                activity!!.windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Returns early if the dialog or its window does not exist yet. Otherwise it makes the window
     * full-screen with zero dim, so the page behind stays fully visible.
     */
    private fun setWindows() {
        val dialog = this.dialog ?: return
        val window = dialog.window ?: return
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        val windowParams = window.attributes
        windowParams.dimAmount = 0.0f
        window.attributes = windowParams
        setWindowGravity()
    }

    /**
     * Sized from the measured width and height. RGB_565 uses 2 bytes per pixel with no alpha
     * channel, so a 1080×1600 card takes 1080·1600·2 = 3,456,000 bytes, about 3.5 MB.
     */
    private fun view2Bitmap(clDialog: ConstraintLayout): Bitmap {
        val bitmap = Bitmap.createBitmap(
                clDialog.measuredWidth,
                clDialog.measuredHeight, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        clDialog.draw(canvas)
        return bitmap
    }

    /**
     * Only builds the path; the file itself is created when savePicture opens it. Returns null
     * when DCIM is missing and cannot be created. The name is "IMG_" plus a yyyyMMdd_HHmmss stamp
     * plus the current millisecond count, then ".png", so two saves in the same second still get
     * different names.
     */
    fun createPictureFile(): File? {
        val photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (!photoDir.exists()) {
            val makeSuccess = photoDir.mkdirs()
            if (!makeSuccess) {
                return null
            }
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val videoName = "IMG_" + timeStamp + System.currentTimeMillis()
        val newPath = photoDir.path + File.separator + videoName + ".png"
        return File(newPath)
    }

    /**
     * Refuses when the fragment is already added or the flag is set. The flag is set before
     * super.show, so a repeated tap before the transaction commits does not add a second copy. If
     * show throws, the flag is cleared so later calls can try again.
     */
    fun show(manager: FragmentManager?) {
        try {
            if (!isAdded() && !mShown) {
                mShown = true
                super.show(manager, TAG)
            } else {
                KLog.debug(TAG, "show failed, cause: isAdded() || mShown")
            }
        } catch (e: Exception) {
            mShown = false
            KLog.warn(TAG, "show failed", e)
        }
    }

    /**
     * A null file returns false straight away. PNG is lossless, so the quality value 100 has no
     * effect. True is returned only after the stream has closed; an IOException is logged and
     * falls through to false.
     */
    fun savePicture(bitmap: Bitmap, mediaFile: File?): Boolean {
        var stream: FileOutputStream? = null
        mediaFile?.let {
            try {
                stream = FileOutputStream(mediaFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream?.close()
                KLog.info(TAG, "save bitmap success" + it.path)
                return true
            } catch (e: IOException) {
                KLog.error(TAG, "save bitmap exception:$e")
                stream?.close()
            }
        }
        return false
    }

    /**
     * Must be set before a share click for the bitmap and file to reach anyone, since every
     * handoff goes through this listener.
     */
    fun setShareBoardListener(onUserShareListener: OnUserShareListener) {
        this.onUserShareListener = onUserShareListener
    }

    /**
     * Writes the companion field shared by all instances, so it should be called before show for
     * initView to bind the right user.
     */
    fun setUid(uid: Long) {
        FigUserShareDialogFragment.uid = uid
    }
}
