/*
 * A queue screen for a cloud game, built as a ConstraintLayout: it shows the game, a three-digit
 * rank, the wait time, a paid "accelerate" offer, queue tasks, and a start-or-give-up panel once
 * the turn arrives. The constructors inflate the layout and wire the buttons. The host then calls
 * initBaseData and initClickListener, and pushes rank updates through onQueueChanged. On attach,
 * unless the source is an open source, the view binds to FigQueuePrivilegeManager and
 * FigQueueTaskManager, which feed initPrivilegeInfo and initTaskInfo; detaching unbinds them.
 * mPrivilegeInfo is shared by initPrivilegeInfo, the animation listener and onQueueChanged, and
 * marks an acceleration that is still being animated.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigImageLoader
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator

/**
 * Every constructor ends in initView, so the layout is inflated exactly once, however the view is
 * created.
 */
class FigQueueView : ConstraintLayout {

    private lateinit var mGameIcon: ImageView
    private var mQueueName: TextView? = null
    private var mRankOne: TextView? = null
    private var mRankTen: TextView? = null
    private var mRankHundred: TextView? = null
    private var mWaitTime: TextView? = null
    private var mExceedCount: TextView? = null
    private var mExceedPay: TextView? = null
    private var mExceedPayDesc: TextView? = null
    private var mGameName: TextView? = null
    private var mQueueStatus: TextView? = null
    private var mQueueTask: TextView? = null
    private var mGameQueueSuccess: TextView? = null
    private var mGameQueueTaskTime: TextView? = null
    private var mQueueTaskAward: TextView? = null
    /**
     * Written by initBaseData and read in onAttachedToWindow, so initBaseData must run before the
     * view is attached for the open-source layout to apply.
     */
    private var mSource: String? = null
    private var mQueueStatusLayout: LinearLayout? = null
    private var mQueueTaskView: View? = null
    private var mInView: FigQueueInView? = null
    private var mTimingView: FigQueueTimingView? = null
    private var mRemainTimeView: Button? = null
    /**
     * Set by initPrivilegeInfo only while an acceleration is pending, and cleared by the animation
     * listener once the success state is shown; while it is set, onQueueChanged may hold back rank
     * updates.
     */
    private var mPrivilegeInfo: FigQueuePrivilegeInfo? = null
    private var mGameQueueTaskLayout: RelativeLayout? = null
    private var mFigQueueTaskComponent: FigGameQueueTaskComponent? = null
    /**
     * Null until initClickListener is called; clicks on the four forwarded buttons are dropped
     * until then.
     */
    private var mClickListener: OnClickListener? = null
    constructor(context: Context) : super(context) {
        initView()
    } // kotlin的构造函数有主次之分
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }


    private fun initView() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // returned ViewGroup is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.fig_queue_view, this) as ViewGroup
        // Cancel, collapse, give-up and confirm all go to the same external listener, which has to
        // tell them apart by view id.
        view.findViewById<View>(R.id.queue_cancel).setOnClickListener { v ->
            mClickListener?.onClick(v)
        }
        view.findViewById<View>(R.id.queue_collapse).setOnClickListener { v ->
            mClickListener?.onClick(v)
        }
        view.findViewById<View>(R.id.starting_game_cancel).setOnClickListener { v ->
            mClickListener?.onClick(v)
        }
        view.findViewById<View>(R.id.starting_game_confirm).setOnClickListener { v ->
            mClickListener?.onClick(v)
        }
        mTimingView = view.findViewById(R.id.timing_view)
        mInView = view.findViewById(R.id.in_view)
        mGameQueueTaskLayout = view.findViewById(R.id.layout_fig_game_queue_task_view)
        mFigQueueTaskComponent = FigGameQueueTaskComponent(mGameQueueTaskLayout)
        mGameIcon = view.findViewById(R.id.game_icon)
        mGameQueueSuccess = view.findViewById(R.id.tv_fig_game_room_queue_title)
        mGameQueueTaskTime = view.findViewById(R.id.tv_fig_game_room_queue_task_time)
        mGameName = view.findViewById(R.id.game_name)
        mQueueStatusLayout = view.findViewById(R.id.queue_task_status)
        mQueueStatus = view.findViewById(R.id.queue_status)
        mQueueTask = view.findViewById(R.id.queue_task)
        mQueueTaskView = view.findViewById(R.id.queue_task_view)
        mQueueTaskAward = view.findViewById(R.id.queue_task_award)
        mQueueName = view.findViewById(R.id.queue_name)
        mRankOne = view.findViewById(R.id.queue_rank_one)
        mRankTen = view.findViewById(R.id.queue_rank_ten)
        mRankHundred = view.findViewById(R.id.queue_rank_hundred)
        mWaitTime = view.findViewById(R.id.queue_wait_time)
        mExceedCount = view.findViewById(R.id.queue_exceed_count)
        // This is the same button as starting_game_cancel, so its text carries the give-up
        // countdown while its click is still forwarded.
        mRemainTimeView = view.findViewById(R.id.starting_game_cancel)
        // Must be assigned before initAnimator; otherwise the safe call there would silently
        // attach no update listener.
        mAnimationView = view.findViewById(R.id.queue_animation)
        initAnimator()
        mExceedPayDesc = view.findViewById(R.id.queue_exceed_pay_desc)
        mExceedPay = view.findViewById(R.id.queue_exceed_pay_btn)
        // A logged-out user is sent to login. Otherwise the click requests purchase and reports
        // the pending rank and wait time; with no pending info, Kotlin's null toString puts "null"
        // in both fields.
        mExceedPay?.setOnClickListener {
            val callback = FigGamingRoomComponent.mCallback
            if (FigGamingRoomComponent.isNotLogin()) {
                callback?.validLogin()
            } else {
                FigGamingRoomComponent.mGamingEventCallback?.buyPrivilege(1)
                FigGamingRoomReport.onEvent("usr/click/accelerate_buy/queue", mutableMapOf<String, String>().apply {
                    this["uid"] = UserIdGenerator.getUid().toString()
                    this["queue_rank"] = mPrivilegeInfo?.mRank.toString()
                    this["expected_time"] = mPrivilegeInfo?.mWaitTime.toString()
                } as HashMap<String, String>)
            }
        }

        // The labels are chosen once, at construction. When nobody is logged in, the task entry is
        // hidden, the award text shows the remaining minutes and the pay button asks for login;
        // otherwise the pay button offers acceleration.
        val isLogin = FigGamingRoomComponent.isNotLogin()
        if(isLogin){
            mQueueTask?.visibility = View.GONE
            mQueueTaskAward?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_view_left_time_task,
                FigGameTimeLimit.getRemainMinute(FigGameTimeLimit.remainTime))
            mExceedPayDesc?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_login_desc)
            mExceedPay?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_login)
        }else{
            mExceedPayDesc?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_exceed_desc)
            mExceedPay?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_exceed_with_card)
        }
    }

    private val radius = FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp12).toInt()
    /**
     * The dp6 dimension, converted to whole pixels, is used for all four corners of the game icon.
     */
    private val iconRadius = FigLifecycleManager.mContext.resources.getDimension(R.dimen.dp6).toInt()
    /**
     * The cover and mobile parameters are not read here; only the name, the icon and the source
     * take effect.
     */
    fun initBaseData(gameNameText: String?, cover: String?, mobile: Boolean, gameIconUrl: String?, source: String) {
        mGameName?.text = gameNameText
        loadImage(gameIconUrl, iconRadius, iconRadius, mGameIcon)
        this.mSource = source
    }

    /**
     * The top corners take topRadius and the bottom corners take bottomRadius. The placeholder
     * doubles as the error image, and RGB_565 stores 2 bytes per pixel instead of 4.
     */
    private fun loadImage(url: String?, topRadius: Int, bottomRadius: Int, target: ImageView) {
        val options = RequestOptions.bitmapTransform(FigImageLoader.FigRoundedCorners(
                topRadius, topRadius, bottomRadius, bottomRadius))
                .dontAnimate()
                .placeholder(R.drawable.fig_gaming_room_starting_placeholder)
                .error(R.drawable.fig_gaming_room_starting_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_RGB_565)
        val bitmapRequestBuilder = Glide.with(this).asBitmap().apply(options)
        bitmapRequestBuilder.load(url)
        bitmapRequestBuilder.into(target)
    }

    fun initClickListener(listener: OnClickListener) {
        this.mClickListener = listener
    }


    /**
     * initView runs in the secondary constructor bodies, after every property initializer, so this
     * null does not overwrite the view found there; moving initView into an earlier init block
     * would change that.
     */
    var mAnimationView: FigAnimationView? = null

    /**
     * Progress is split into three phases, using the same frame numbers, out of 577, that are
     * passed to setMinAndMaxFrame: up to 191/577 (about 0.331) nothing changes, up to 458/577
     * (about 0.794) the accelerating title is shown, and beyond that the success state is shown.
     */
    private fun initAnimator() {
        mAnimationView?.addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction <= 191.0f / 577.0f) {
                // 播放正常ui
            } else if (animation.animatedFraction <= 458.0f / 577.0f) {
                // 加速阶段
                if (mPrivilegeInfo != null && mQueueName?.isSelected == false && mQueueName?.isActivated == false) {
                    // VIP_START sets isSelected to true, so this guard lets it run once, not on
                    // every frame of the phase; a title that is already activated is skipped too.
                    initPrivilegeView(FigPrivilegeStatus.VIP_START)
                }
            } else {
                val info = mPrivilegeInfo
                if (info != null && mQueueName?.isActivated == false) {
                    initPrivilegeView(FigPrivilegeStatus.VIP_SUCCESS)
                    info.run {
                        // Tells the manager about the change before the final rank is drawn.
                        FigQueuePrivilegeManager.changePrivilegeStatus(1)
                        // Only three digit views exist, so a rank such as 1234 is shown as 999.
                        val rank = mRank.coerceAtMost(999)
                        val waitTime = FigGameTimeLimit.getRemainMinute(mWaitTime)

                        // update view
                        updateRankInfo(rank, waitTime)
                        // Clearing this stops the success branch from running again on later
                        // frames and lets onQueueChanged refresh the rank again.
                        this@FigQueueView.mPrivilegeInfo = null
                    }
                }
            }
        }
    }

    /**
     * With a privilege, the buy controls are hidden and the exceed count is shown only once
     * acceleration is done and the count is positive. Without one, the buy controls are shown. A
     * VIP user then overrides both: the controls are hidden and the VIP title is set.
     */
    private fun initPrivilegeInfoView(privilege: FigQueuePrivilegeInfo) {
        privilege.run {
            if (hasPrivilege()) {
                // Inside run, a bare mExceedCount resolves to the privilege info's count, so the
                // view field needs the this@FigQueueView qualifier.
                this@FigQueueView.mExceedCount?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_exceed_count, mExceedCount)
                this@FigQueueView.mExceedCount?.visibility = if (isDone() && mExceedCount>0) View.VISIBLE else View.GONE
                mExceedPay?.visibility = View.GONE
                mExceedPayDesc?.visibility = View.GONE
            } else {
                this@FigQueueView.mExceedCount?.visibility = View.GONE
                mExceedPay?.visibility = View.VISIBLE
                mExceedPayDesc?.visibility = View.VISIBLE
            }
        }

        if (FigGamingRoomVipManager.isVipUser()) {
            mExceedPay?.visibility = View.GONE
            mExceedPayDesc?.visibility = View.GONE
            mQueueName?.text = FigLifecycleManager.mContext.resources.getString(R.string.vip_queue_title)
        }
    }

    /**
     * The selected and activated flags on the title and digits drive their drawable states and
     * also act as the once-only guards in the animation listener. NORMAL_START limits playback to
     * frames 1–191, VIP_SUCCESS limits it to 459–577, and VIP_START leaves the range as it is.
     */
    private fun initPrivilegeView(status: Int) {
        when (status) {
            FigPrivilegeStatus.NORMAL_START -> {
                // 开始排队
                FigLogManager.info("FigQueueView", "开始排队")
                mAnimationView?.setMinAndMaxFrame(1, 191)
                mQueueName?.text = FigLifecycleManager.mContext.resources.getString(R.string.normal_queue_title)
                mQueueName?.isSelected = false
                mQueueName?.isActivated = false
                mRankOne?.isSelected = false
                mRankTen?.isSelected = false
                mRankHundred?.isSelected = false
                mExceedCount?.visibility = View.GONE
            }
            FigPrivilegeStatus.VIP_START -> {
                FigLogManager.info("FigQueueView", "加速中")
                mQueueName?.text = FigLifecycleManager.mContext.resources.getString(R.string.normal_2_vip_queue_title)
                mQueueName?.isSelected = true
                mQueueName?.isActivated = false
                mRankOne?.isSelected = false
                mRankTen?.isSelected = false
                mRankHundred?.isSelected = false
                mExceedCount?.visibility = View.GONE
            }
            FigPrivilegeStatus.VIP_SUCCESS -> {
                FigLogManager.info("FigQueueView", "加速完成")
                mAnimationView?.setMinAndMaxFrame(459, 577)
                mQueueName?.text = FigLifecycleManager.mContext.resources.getString(R.string.vip_queue_title)
                mQueueName?.isSelected = false
                mQueueName?.isActivated = true
                mRankOne?.isSelected = true
                mRankTen?.isSelected = true
                mRankHundred?.isSelected = true
                mPrivilegeInfo?.run {
                    // The count is shown only when positive; with no pending info it is hidden.
                    this@FigQueueView.mExceedCount?.visibility = if (mExceedCount>0) View.VISIBLE else View.GONE
                } ?: let {
                    mExceedCount?.visibility = View.GONE
                }
            }
        }
    }

    private object FigPrivilegeStatus {
        const val NORMAL_START = 0
        const val VIP_START = 1
        const val VIP_SUCCESS = 2
    }

    /**
     * For an open source, the acceleration, title and task views are hidden and nothing is bound,
     * so no updates arrive.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (FigGamingRoomSourceEnum.isOpenSource(mSource)) {
            mAnimationView?.visibility = GONE
            mExceedCount?.visibility = GONE
            mExceedPayDesc?.visibility = GONE
            mExceedPay?.visibility = GONE
            mQueueName?.visibility = View.GONE
            mQueueTaskView?.visibility = View.GONE
            mGameQueueTaskTime?.visibility = View.GONE
            mGameQueueTaskLayout?.visibility = View.GONE
            return
        }
        mAnimationView?.visibility = VISIBLE
        bindInfo()
        // Applied after bindInfo, so the VIP title and the hidden buy controls are the last
        // settings made in this call.
        if (FigGamingRoomVipManager.isVipUser()) {
            mExceedPay?.visibility = View.GONE
            mExceedPayDesc?.visibility = View.GONE
            mQueueName?.text = FigLifecycleManager.mContext.resources.getString(R.string.vip_queue_title)
        }
    }

    /**
     * 绑定数据观察者
     */
    private fun bindInfo() {
        // A logged-out user gets the normal animation and no observers; unbindInfo checks the same
        // condition to skip unbinding.
        if (FigGamingRoomComponent.isNotLogin()) {
            initPrivilegeView(FigPrivilegeStatus.NORMAL_START)
            mAnimationView?.playAnimation()
            return
        }

        // Seeds the manager with the callback's privilege flag before binding, using false when
        // there is no callback.
        FigQueuePrivilegeManager.onPrivilegeInfoChanged(FigGamingRoomComponent.mGamingEventCallback?.hasPrivilege() ?: false)

        FigQueuePrivilegeManager.bindPrivilegeInfo(this, object : ViewBinder<FigQueueView, FigQueuePrivilegeInfo>() {
            // Every delivered value, null included, goes to initPrivilegeInfo.
            override fun bindView(view: FigQueueView, vo: FigQueuePrivilegeInfo?): Boolean {
                this@FigQueueView.initPrivilegeInfo(vo)
                return true
            }
        })

        FigQueueTaskManager.bindTaskInfo(this, object : ViewBinder<FigQueueView, List<CloudGameQueueTaskInfo>>() {
            override fun bindView(view: FigQueueView, vo: List<CloudGameQueueTaskInfo>?): Boolean {
                this@FigQueueView.initTaskInfo(vo)
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindInfo()
    }

    private fun unbindInfo() {
        // Login is checked again at detach rather than remembered from attach, so the two checks
        // give the same answer only if the login state did not change in between.
        if (!FigGamingRoomComponent.isNotLogin()) {
            FigQueuePrivilegeManager.unbindPrivilegeInfo(this)
            FigQueueTaskManager.unbindTaskInfo(this)
        }
    }

    /**
     * A privilege that is both owned and done shows the success state at once. Anything else
     * starts from NORMAL_START (frames 1–191). For a pending privilege, meaning owned but not
     * done, the frame range is then widened to 192–577, so playback runs through the accelerate
     * and success phases, and the info is kept for the listener.
     */
    fun initPrivilegeInfo(privilegeInfo: FigQueuePrivilegeInfo?) {
        //判断是否加速完成
        val isFinish = privilegeInfo?.hasPrivilege() == true && privilegeInfo.isDone()
        initPrivilegeView(if (isFinish) FigPrivilegeStatus.VIP_SUCCESS else FigPrivilegeStatus.NORMAL_START)
        privilegeInfo?.run {
            initPrivilegeInfoView(this)
            if (hasPrivilege() && !isFinish) {
                // This rank is not capped here, unlike the listener and onQueueChanged paths.
                val rank: Int = mQueueRank
                val waitTime = FigGameTimeLimit.getRemainMinute(mQueueWaitTime)

                // update view
                updateRankInfo(rank, waitTime)
                mAnimationView?.setMinAndMaxFrame(192, 577)
                mPrivilegeInfo = this
            }
        }
        mAnimationView?.playAnimation()
        FigLogManager.info("FigQueueView", "加速帧数=${mAnimationView?.maxFrame}")
    }

    /**
     * Splits the rank into decimal digits: 357 gives 3, 5, 7, and 42 gives 0, 4, 2. Ranks of 1000
     * or more would put more than one digit in the hundreds view, which is why callers cap at 999.
     */
    private fun updateRankInfo(rank: Int, waitTime: Long) {
        mRankHundred?.text = (rank / 100).toString()
        mRankTen?.text = (rank / 10 % 10).toString()
        mRankOne?.text = (rank % 10).toString()
        mWaitTime?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_wait_time, waitTime)
    }

    /**
     * A non-empty list is bound only while the task layout is visible; onQueueChanged makes it
     * visible during queueing and hides it once the turn arrives. The older task view is hidden in
     * both cases. An empty list hides the task layout, and null hides both.
     */
    fun initTaskInfo(taskInfos: List<CloudGameQueueTaskInfo>?) {
        taskInfos?.let {
            if (it.isNotEmpty()) {
                if (mGameQueueTaskLayout?.visibility == View.VISIBLE){
                    mFigQueueTaskComponent?.bindViewHolder(it, mGameQueueTaskTime)
                }
                mQueueTaskView?.visibility = View.GONE
            } else {
                mGameQueueTaskLayout?.visibility = View.GONE
            }
        } ?: let {
            mQueueTaskView?.visibility = View.GONE
            mGameQueueTaskLayout?.visibility = View.GONE
        }
    }

    /**
     * A negative rank switches to the ready panel: cancel and collapse become invisible and the
     * give-up button shows remainTime. Any other rank restores the queue panel.
     */
    fun onQueueChanged(rank: Int, remainTime: Long) {
        if (rank < 0) {
            // 已经轮到你了
            findViewById<View>(R.id.queue_cancel).visibility = View.INVISIBLE
            findViewById<View>(R.id.queue_collapse).visibility = View.INVISIBLE
            mQueueStatus?.text = FigLifecycleManager.mContext.resources.getString(R.string.queue_rank_success)
            mQueueStatusLayout?.visibility = View.GONE
            mQueueTaskView?.visibility = View.GONE
            mInView?.visibility = View.GONE
            mTimingView?.visibility = View.VISIBLE
            mGameQueueTaskLayout?.visibility = View.GONE
            mRemainTimeView?.text = FigLifecycleManager.mContext.resources.getString(R.string.give_up_start_game, remainTime)
        } else {
            findViewById<View>(R.id.queue_cancel).visibility = View.VISIBLE
            findViewById<View>(R.id.queue_collapse).visibility = View.VISIBLE
            mQueueStatus?.text = FigLifecycleManager.mContext.resources.getString(R.string.offer_queue_title)
            mQueueStatusLayout?.visibility = View.VISIBLE
            mInView?.visibility = View.VISIBLE
            mTimingView?.visibility = View.GONE
            mGameQueueTaskLayout?.visibility = View.VISIBLE
            // 没有加速信息或已加速完成时才刷新排名
            val isDone = mPrivilegeInfo?.let { it.hasPrivilege() && it.isDone() } ?: true
            if (isDone) {
                updateRankInfo(rank.coerceAtMost(999), FigGameTimeLimit.getRemainMinute(remainTime))
                // The uncapped rank and the raw remaining time are stored back, keeping the info
                // in step with the latest queue values.
                mPrivilegeInfo?.mQueueRank = rank
                mPrivilegeInfo?.mQueueWaitTime = remainTime
            }
        }
    }
}
