/*
 * Shows a panel with two lists of game saves, automatic saves and saves the user made, plus a
 * button for the user to save now. On attach it binds four observers on FigGameArchiveManager: the
 * automatic list, the user-saved list, the id of the save in use, and whether a user save is in
 * progress. On detach it unbinds them. Each observer rebuilds or restyles rows in its container.
 * Each row carries its archive id as the view tag, and an empty-list placeholder carries
 * EMPTY_TAG. Loading or deleting a row asks for confirmation in a dialog, and each click and
 * dialog choice is reported as an event.
 */
package com.dallevex.fig.gamingroom.impl.archive

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.CloudGame.GameArchiveInfo
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigBasePanel
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A folded panel shows only the first automatic save. Unfolding shows all of them, while the
 * user-saved list is always shown in full.
 */
class FigGameArchiveListView : FigBasePanel {
    private var mFold = true //折叠状态，默认折叠
    private lateinit var mArchiveContainer: LinearLayout
    private lateinit var mUserSavingArchiveContainer: LinearLayout
    private lateinit var mFoldTextView: TextView
    private lateinit var mUserSavingAction: TextView
    private lateinit var mUserSavingTv: TextView
    /**
     * Id of the save in use, as last pushed by the bindArchiveId observer. It stays null until
     * that first push, so rows built earlier get no using/load status.
     */
    private var mArchiveId: Long? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Reports the delete click, then opens a confirm/cancel dialog. The manager is asked to delete
     * only on the positive button, and only when GameConnectManager.mStartUpArgs is non-null,
     * because that object supplies mGameId. Without start-up args a confirm silently does nothing
     * except report.
     */
    private fun deleteArchiveConfirm(archiveId: Long) {
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.DELETE_ARCHIVE_CLICK, null)
        val mAlertBuilder = FigKiwiAlert.Builder(context)
        mAlertBuilder.setTitle(R.string.fig_game_archive_delete_title)
        mAlertBuilder.setMessage(R.string.fig_game_archive_delete_msg)
        mAlertBuilder.setPositive(R.string.input_confirm)
        mAlertBuilder.setNegative(R.string.queue_timeout_cancel)
        mAlertBuilder.setClickListener(DialogInterface.OnClickListener { dialog, which ->
            run {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    GameConnectManager.mStartUpArgs?.apply {
                        FigGameArchiveManager.deleteArchive(mGameId, archiveId)
                    }
                }

                // The dialog choice is reported for both buttons, and any non-positive result,
                // such as negative, counts as "cancel".
                val reportMap = HashMap<String, String>()
                reportMap["button_name"] =
                    if (which == DialogInterface.BUTTON_POSITIVE) "confirm" else "cancel"
                FigGamingRoomReport.onEvent(
                    FigGamingRoomEventEnum.DELETE_ARCHIVE_DIALOG_CLICK,
                    reportMap
                )
            }
        })
        mAlertBuilder.show()
    }

    /**
     * Inflates the layout into this view and caches the child views that later binders update.
     * Every binder callback relies on these lateinit fields, so this must run in each constructor
     * before the view is attached.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.fig_game_archive_list_view, this)
        findViewById<View>(R.id.fig_archive_layout).setOnClickListener {
            //拦截点击事件
        }
        mUserSavingAction = findViewById(R.id.fig_user_saving_archive)
        // Only starts a save. The button's label and selected state change later, when the manager
        // pushes a new user-saving state to the observer bound in onAttachedToWindow.
        mUserSavingAction.setOnClickListener {
            FigGameArchiveManager.saveArchiveByUser()
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.SAVE_ARCHIVE_CLICK, null)
        }
        mArchiveContainer = findViewById(R.id.archive_container)
        mUserSavingArchiveContainer = findViewById(R.id.archive_user_saving_container)
        findViewById<View>(R.id.back_btn).setOnClickListener {
            FigConfigTransfer.hideArchivePanel()
        }

        mFoldTextView = findViewById(R.id.fig_switch_fold)
        // Toggling goes through switchFoldState, which only flips the flag and asks the manager to
        // notify again. The rows are not rebuilt here directly.
        mFoldTextView.setOnClickListener {
            switchFoldState(!mFold)
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.MORE_AUTO_ARCHIVE_CLICK, null)
        }

        mUserSavingTv = findViewById(R.id.fig_user_saving_archive_tv)
    }

    /**
     * Like deleteArchiveConfirm, but on confirm it switches the archive in the manager and then
     * notifies FigConfigTransfer. The event names differ for automatic and user saves, both for
     * the click and for the dialog choice.
     */
    private fun loadArchiveConfirm(archiveId: Long, isAutoArchive: Boolean) {
        if (isAutoArchive) {
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.LOAD_AUTO_ARCHIVE_CLICK, null)
        } else {
            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.LOAD_USER_ARCHIVE_CLICK, null)
        }
        val mAlertBuilder = FigKiwiAlert.Builder(context)
        mAlertBuilder.setTitle(R.string.fig_game_archive_load_title)
        mAlertBuilder.setMessage(R.string.fig_game_archive_load_msg)
        mAlertBuilder.setPositive(R.string.input_confirm)
        mAlertBuilder.setNegative(R.string.queue_timeout_cancel)
        mAlertBuilder.setClickListener(DialogInterface.OnClickListener { dialog, which ->
            run {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    FigGameArchiveManager.switchArchive(archiveId)
                    FigConfigTransfer.switchArchive()
                }
                val reportMap = HashMap<String, String>()
                reportMap["button_name"] =
                    if (which == DialogInterface.BUTTON_POSITIVE) "confirm" else "cancel"
                if (isAutoArchive) {
                    FigGamingRoomReport.onEvent(
                        FigGamingRoomEventEnum.LOAD_AUTO_ARCHIVE_DIALOG_CLICK,
                        reportMap
                    )
                } else {
                    FigGamingRoomReport.onEvent(
                        FigGamingRoomEventEnum.LOAD_USER_ARCHIVE_DIALOG_CLICK,
                        reportMap
                    )
                }
            }
        })
        mAlertBuilder.show()
    }

    /**
     * Returns the first child at index from or later whose tag equals tag, or null. Tags are boxed
     * Long ids, so equals compares values, not identity. Searching only from the current index
     * leaves rows already placed before it untouched.
     */
    private fun findRowByTag(parent: LinearLayout, from: Int, tag: Any): View? =
        (from until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it.tag == tag }

    /**
     * Applies the in-use id to both containers, because the save in use may be in either list.
     */
    private fun onArchiveIdChanged(archiveId: Long) {
        onArchiveIdChangedInner(mArchiveContainer, archiveId)
        onArchiveIdChangedInner(mUserSavingArchiveContainer, archiveId)
    }

    /**
     * The row whose tag equals archiveId shows the selected "using" status and hides its delete
     * button. Every other archive row shows "load" with delete visible. INVISIBLE rather than GONE
     * keeps the row layout the same width either way. The placeholder row has no status or delete
     * views, so it is skipped.
     */
    private fun onArchiveIdChangedInner(view: LinearLayout, archiveId: Long) {
        val childCount = view.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val childAt = view.getChildAt(index)
                if (childAt.tag == EMPTY_TAG) {
                    continue
                }
                val savedArchiveId = childAt.tag
                val archiveUsing = savedArchiveId == archiveId
                val statusTv = childAt.findViewById<TextView>(R.id.archive_status)
                statusTv.isSelected = archiveUsing
                statusTv.setText(
                    if (archiveUsing) R.string.fig_game_archive_status_using else R.string.fig_game_archive_status_load
                )
                val deleteTv = childAt.findViewById<View>(R.id.archive_delete)
                deleteTv.visibility = if (archiveUsing) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Reconciles viewParent's children with list, keyed by archive id. An empty or null list
     * leaves only a placeholder with a message that depends on isAutoArchive. Otherwise it removes
     * rows whose id is gone, places rows in list order, fills their text and click handlers, and
     * reapplies the in-use status.
     */
    private fun onArchiveListChanged(
        list: ArrayList<GameArchiveInfo>?,
        viewParent: LinearLayout,
        isAutoArchive: Boolean
    ) {
        if (list.isNullOrEmpty()) {
            // Children are walked from last to first so that removing one does not shift the
            // indices still to visit. Untagged children are removed, as are tagged ones other than
            // the placeholder.
            var childCount = viewParent.childCount - 1
            while (childCount >= 0) {
                val view = viewParent.getChildAt(childCount)
                view.tag?.let {
                    if (view.tag != EMPTY_TAG) {
                        viewParent.removeViewAt(childCount)
                    }
                } ?: viewParent.removeViewAt(childCount)
                childCount--
            }
            // An existing placeholder is reused, so repeated empty updates never stack several of
            // them. Only its text is refreshed.
            var emptyView = viewParent.findViewWithTag<TextView>(EMPTY_TAG)
            if (emptyView == null) {
                emptyView = TextView(context)
                emptyView.tag = EMPTY_TAG
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin =
                    FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp12).toInt()
                layoutParams.bottomMargin =
                    FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp12).toInt()
                viewParent.addView(emptyView, layoutParams)
            }
            emptyView.text = if (isAutoArchive) {
                FigLifecycleManager.mContext.resources.getString(R.string.fig_auto_archive_empty)
            } else {
                FigLifecycleManager.mContext.resources.getString(R.string.fig_user_archive_empty)
            }
        } else {
            // Ids are boxed as Any so that contains can compare them directly against view tags,
            // which are typed Any.
            val savedArchiveIds = list.map {
                return@map it.lArchiveId as Any
            }
            // This pass also removes the placeholder, since EMPTY_TAG is a String and never
            // matches a Long id. Untagged children are removed as well.
            var childCount = viewParent.childCount - 1
            while (childCount >= 0) {
                val view = viewParent.getChildAt(childCount)
                view.tag?.let {
                    if (!savedArchiveIds.contains(view.tag)) {
                        viewParent.removeViewAt(childCount)
                    }
                } ?: kotlin.run {
                    viewParent.removeViewAt(childCount)
                }
                childCount--
            }
            for ((index, archiveInfo) in list.withIndex()) {
                // A row is reused only when the child already at this index holds the same archive
                // id; otherwise a later row with that id is moved here, or a new row is inserted at
                // this index. After the removal pass, this
                // keeps the children in list order. For example, with children [5, 9] and a list
                // [7, 5, 9], a row for 7 is inserted at 0, and rows 5 and 9 are reused at 1 and 2.
                val mSubView = if (index < viewParent.childCount && (viewParent.getChildAt(index).tag == archiveInfo.lArchiveId)) {
                    viewParent.getChildAt(index)
                } else {
                    (findRowByTag(viewParent, index, archiveInfo.lArchiveId)?.also { viewParent.removeView(it) }
                        ?: View.inflate(context, R.layout.fig_game_archive_list_item, null)).apply {
                        viewParent.addView(this, index, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                    }
                }

                // lCreationTime is scaled by 1000, so it is taken as seconds and turned into the
                // milliseconds Date expects. For example, 60 becomes 60000 ms.
                val createTime = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(
                    Date(archiveInfo.lCreationTime * 1000)
                )

                // The row name uses the 1-based position in the shown list, so with the panel
                // folded the single automatic row is always number 1.
                mSubView.findViewById<TextView>(R.id.archive_name).apply {
                    text = FigLifecycleManager.mContext.resources.getString(
                        if (isAutoArchive) R.string.fig_game_archive_name_format else R.string.fig_game_archive_name_format_user_saving,
                        index + 1,
                        createTime
                    )
                }
                mSubView.findViewById<TextView>(R.id.archive_size).apply {
                    text = FigLifecycleManager.mContext.resources.getString(
                        R.string.fig_game_archive_size_format,
                        archiveInfo.iArchiveSize
                    )
                }
                // Click handlers are set again on every update, so reused rows capture the current
                // archive id and list kind.
                mSubView.findViewById<View>(R.id.archive_status).setOnClickListener {
                    loadArchiveConfirm(archiveInfo.lArchiveId, isAutoArchive)
                }
                mSubView.findViewById<View>(R.id.archive_delete).setOnClickListener {
                    deleteArchiveConfirm(archiveInfo.lArchiveId)
                }
                // The tag is set last. Reused rows already carry this id, and new or moved rows
                // get it here, so later passes and onArchiveIdChangedInner can find them.
                mSubView.tag = archiveInfo.lArchiveId
            }
            // New rows start without status styling, so the known in-use id is applied again after
            // each rebuild.
            mArchiveId?.let { onArchiveIdChangedInner(viewParent, it) }
        }
    }

    /**
     * Fixed panel height used for the vertical orientation, read from a dimension resource.
     */
    override fun getVerticalChildHeight() =
        FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp289)

    /**
     * Panel width for the horizontal orientation, computed as the sum of two dimension resources.
     */
    override fun getHorizontalChildWidth() =
        FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp350) + FigLifecycleManager.mContext.resources.getDimensionPixelSize(
            R.dimen.dp40
        )

    /**
     * Registers this view with FigConfigTransfer and binds the manager observers. Each binder
     * returns true from bindView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigConfigTransfer.registerFigGameArchiveTransfer(this)
        FigGameArchiveManager.bindArchiveList(this, object :
            ViewBinder<FigGameArchiveListView, ArrayList<GameArchiveInfo>?>() {
            override fun bindView(
                view: FigGameArchiveListView?,
                vo: ArrayList<GameArchiveInfo>?
            ): Boolean {
                // When folded, a non-empty list is cut to a new one-element list holding its first
                // entry. An empty or null list becomes null, which produces the placeholder.
                val tempList = if (mFold) {
                    if (vo.isNullOrEmpty()) null else arrayListOf(vo.first())
                } else {
                    vo
                }
                onArchiveListChanged(tempList, mArchiveContainer, true)

                // The fold toggle only appears when there are at least two automatic saves. The
                // check uses the full list vo, not the trimmed one, so a folded panel with three
                // saves still shows it.
                if (vo.isNullOrEmpty() || vo.size <= 1) {
                    mFoldTextView.visibility = View.GONE
                } else {
                    mFoldTextView.visibility = View.VISIBLE
                }
                mFoldTextView.text = if (mFold) {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_more_archive)
                } else {
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_less_archive)
                }
                // The arrow icon follows the fold state. The bounds must be set by hand, because
                // setCompoundDrawables draws nothing for a drawable with empty bounds.
                val drawable = if (mFold) {
                    FigLifecycleManager.mContext.resources.getDrawable(R.drawable.fig_archive_more)
                } else {
                    FigLifecycleManager.mContext.resources.getDrawable(R.drawable.fig_archive_more_up)
                }
                drawable.bounds = Rect(
                    0, 0, drawable.minimumWidth,
                    drawable.intrinsicHeight
                )
                mFoldTextView.setCompoundDrawables(null, null, drawable, null)
                return true
            }

        })

        FigGameArchiveManager.bindUserSavingArchiveList(this, object :
            ViewBinder<FigGameArchiveListView, ArrayList<GameArchiveInfo>?>() {
            override fun bindView(
                view: FigGameArchiveListView?,
                vo: ArrayList<GameArchiveInfo>?
            ): Boolean {
                onArchiveListChanged(vo, mUserSavingArchiveContainer, false)

                // The count comes from the full user-saved list, and a null list counts as 0.
                val userSavingInfo = FigLifecycleManager.mContext.resources.getString(R.string.fig_user_saving_archive_count)
                mUserSavingTv.text = String.format(userSavingInfo, vo?.size ?: 0)
                return true
            }

        })

        // Stores the id before restyling, so rows built by later list updates can reapply it at
        // the end of onArchiveListChanged.
        FigGameArchiveManager.bindArchiveId(this, object : ViewBinder<FigGameArchiveListView, Long>() {
            override fun bindView(view: FigGameArchiveListView?, vo: Long): Boolean {
                mArchiveId = vo
                onArchiveIdChanged(vo)
                return true
            }

        })

        // While a user save is in progress, the save button shows the in-progress label and is
        // selected. Otherwise it shows the save-now label.
        FigGameArchiveManager.bindUserSavingState(this, object : ViewBinder<FigGameArchiveListView, Boolean>() {
            override fun bindView(view: FigGameArchiveListView?, vo: Boolean): Boolean {
                mUserSavingAction.text = if (vo) {
                    "保存中..."
                } else {
                    "立即保存"
                }
                mUserSavingAction.isSelected = vo
                return true
            }

        })
    }

    /**
     * Clears the FigConfigTransfer registration and unbinds all four observers. Resetting mFold
     * means the panel reopens folded the next time it is attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FigConfigTransfer.registerFigGameArchiveTransfer(null)
        FigGameArchiveManager.unbindArchiveList(this)
        FigGameArchiveManager.unbindUserSavingArchiveList(this)
        FigGameArchiveManager.unbindArchiveId(this)
        FigGameArchiveManager.unbindUserSavingState(this)
        mFold = true
    }

    /**
     * Does nothing if the state is unchanged. Otherwise it stores the new state and relies on the
     * manager's notifyArchiveList to send the list again, so the bound observer can rebuild the
     * rows in the new fold state.
     */
    private fun switchFoldState(fold: Boolean) {
        if (fold == mFold) {
            return
        }
        mFold = fold
        FigGameArchiveManager.notifyArchiveList()
    }

    companion object {
        /**
         * Marks the empty-list placeholder row. Archive rows carry Long ids as tags, so this
         * String tag cannot be mistaken for one.
         */
        val EMPTY_TAG = "empty_tag"
    }
}
