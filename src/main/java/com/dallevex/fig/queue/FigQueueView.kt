/*
 * Draws the panel shown while a player waits in line before a game starts, and switches it between
 * a waiting state and a ready state as onQueueChanged reports the rank. Privilege data from
 * FigQueuePrivilegeManager and task data from FigQueueTaskManager arrive through ViewBinder
 * callbacks. These are registered in onAttachedToWindow and removed in onDetachedFromWindow. When
 * a speed-up is pending, mPrivilegeInfo holds it, and the animator listener moves the panel to
 * status 1 and then status 2 as the animation plays, then clears it. Clicks on the cancel,
 * collapse and start buttons go to one listener supplied by the caller. initBaseData must run
 * before the view is attached, because onAttachedToWindow reads mSource.
 */
package com.dallevex.fig.queue

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.cgsupport.R
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigImageLoader
import com.dallevex.fig.gamingroom.impl.queue.FigGameQueueTaskComponent
import com.dallevex.fig.gamingroom.impl.queue.FigQueueInView
import com.dallevex.fig.gamingroom.impl.queue.FigQueuePrivilegeInfo
import com.dallevex.fig.gamingroom.impl.queue.FigQueueTimingView
import com.dallevex.fig.gamingroom.impl.queue.FigQueueTaskManager
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.timelimit.FigGameTimeLimit
import com.dallevex.fig.gamingroom.impl.ui.CustomTypefaceSpan
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import kotlin.math.min

/**
 * 排队
 */
class FigQueueView : ConstraintLayout {
    /**
     * Corner radius in pixels for the game icon, taken from the app-wide context's dimension
     * resource rather than the constructor's context.
     */
    private val iconRadius: Int
    private val radius: Int
    var mCancelView: Button? = null
    /**
     * Single receiver for the cancel, collapse, starting_game_cancel and starting_game_confirm
     * clicks; the receiver tells them apart by the clicked view's id.
     */
    var mClickListener: OnClickListener? = null
    private var mRankLeft: TextView? = null
    private var mRankRight: TextView? = null
    private var mQueueCollapse: ImageButton? = null
    private var mDivideLine1: View? = null
    private var mDivideLine2: View? = null
    private var mQueueStatusLayout: LinearLayout? = null
    private var mQueueStatus: TextView? = null
    private var mQueueTask: TextView? = null
    private var mQueueTaskView: View? = null
    private var mQueueTaskAward: TextView? = null
    private var mGameName: TextView? = null
    private var mQueueName: TextView? = null
    private var mRankOne: TextView? = null
    private var mRankTen: TextView? = null
    private var mRankHundred: TextView? = null
    private var mExceedCount: TextView? = null
    private lateinit var mGameIcon: ImageView
    private var mRemainTimeView: Button? = null
    private var mTimingView: FigQueueTimingView? = null
    private var mInView: FigQueueInView? = null
    private var mGameQueueTaskLayout: RelativeLayout? = null
    private var mGameQueueLayout: RelativeLayout? = null
    private var mGameQueueTaskTime: TextView? = null
    private var mGameQueueSuccess: TextView? = null
    private var mAnimationView: FigAnimationView? = null
    private var mRlAd: RelativeLayout? = null
    private var mLlExceedPay: LinearLayout? = null
    private var mClVip: ConstraintLayout? = null
    /**
     * Last ad count accepted by setAdRemainTime. The ad click handler treats a value below 1 as
     * having no ads left.
     */
    private var mRemainAdvTimes: Long = 0
    private var mFigQueueTaskComponent: FigGameQueueTaskComponent? = null
    /**
     * A speed-up that is still animating. It is set by onPrivilegeInfoUpdate only when the
     * privilege exists and is not yet done, and cleared by the animator once status 2 is reached.
     * While it is non-null and not done, onQueueChanged leaves the rank digits alone.
     */
    var mPrivilegeInfo: FigQueuePrivilegeInfo? = null

    // 会到购卡页面
    var isGoingBuyActivity = false

    /**
     * Each constructor fills in the two val radii and then inflates the layout through initView,
     * so every view reference is ready before the caller can use the view.
     */
    constructor(context: Context) : super(context) {
        iconRadius =
            FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp6).toInt()
        radius = FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp12).toInt()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        iconRadius =
            FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp6).toInt()
        radius = FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp12).toInt()
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        iconRadius =
            FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp6).toInt()
        radius = FigLifecycleManager.mContext.getResources().getDimension(R.dimen.dp12).toInt()
        initView()
    }

    /**
     * Inflates fig_queue_view into this layout and looks up every child view. It wires the click
     * handlers, styles the panel for VIP or regular users, and trims the task text for guests.
     */
    private fun initView() {
        LayoutInflater.from(this.context).inflate(R.layout.fig_queue_view, this)
        mCancelView = findViewById(R.id.queue_cancel)
        mCancelView?.setOnClickListener {
            mClickListener?.onClick(it)
        }
        mRankLeft = findViewById(R.id.tv_fig_game_queue_view_rank_left)
        mRankRight = findViewById(R.id.tv_fig_game_queue_view_rank_right)
        mDivideLine1 = findViewById(R.id.view_fig_queue_view_line1)
        mDivideLine2 = findViewById(R.id.view_fig_queue_view_line2)
        mQueueCollapse = findViewById(R.id.queue_collapse)
        mQueueCollapse?.setOnClickListener {
            mClickListener?.onClick(it)
        }
        // The same local holds the start-cancel button and then the start-confirm button; both
        // forward to mClickListener.
        var btn = findViewById<View>(R.id.starting_game_cancel)
        btn.setOnClickListener {
            mClickListener?.onClick(it)
        }
        btn = findViewById(R.id.starting_game_confirm)
        btn.setOnClickListener {
            mClickListener?.onClick(it)
        }
        mTimingView = findViewById(R.id.timing_view)
        mInView = findViewById(R.id.in_view)
        //任务奖励
        mGameQueueTaskLayout = findViewById(R.id.layout_fig_game_queue_task_view)
        // The task component wraps the task layout found on the previous line, so the lookup must
        // come first.
        mFigQueueTaskComponent = FigGameQueueTaskComponent(mGameQueueTaskLayout)
        mGameIcon = findViewById(R.id.game_icon)
        mGameQueueSuccess = findViewById(R.id.tv_fig_game_room_queue_title)
        mGameQueueTaskTime = findViewById(R.id.tv_fig_game_room_queue_task_time)
        mGameQueueLayout = findViewById(R.id.layout_queue_view_relayout)
        mGameName = findViewById(R.id.game_name)
        mQueueStatusLayout = findViewById(R.id.queue_task_status)
        mQueueStatus = findViewById(R.id.queue_status)
        mQueueTask = findViewById(R.id.queue_task)
        mQueueTaskView = findViewById(R.id.queue_task_view)
        mQueueTaskAward = findViewById(R.id.queue_task_award)
        mQueueName = findViewById(R.id.queue_name)
        mRankOne = findViewById(R.id.queue_rank_one)
        mRankTen = findViewById(R.id.queue_rank_ten)
        mRankHundred = findViewById(R.id.queue_rank_hundred)
        mExceedCount = findViewById(R.id.queue_exceed_count)
        mRemainTimeView = findViewById(R.id.starting_game_cancel)
        mAnimationView = findViewById(R.id.queue_animation)
        // Must run after mAnimationView is looked up; otherwise the update listener has no view to
        // attach to.
        initAnimator()
        mRlAd = findViewById(R.id.rl_ad)
        // A guest is sent to login, a user with no ads left gets a toast, and anyone else starts
        // an ad. The click is reported in every case, with the current ad count.
        mRlAd?.setOnClickListener {
            if (FigGamingRoomComponent.isNotLogin()) {
                FigGamingRoomComponent.mCallback?.validLogin()
            } else if (mRemainAdvTimes < 1) {
                ToastUtil.showStringResToast(R.string.queue_exceed_with_ad_null)
            } else {
                FigGamingRoomComponent.mGamingEventCallback?.watchAd()
            }
            FigGamingRoomReport.reportClickAdvertSpeedup(
                mRemainAdvTimes.toString()
            )
        }
        // These fields are declared below initView, but their null initializers run before any
        // constructor body, so the values stored here are not overwritten.
        mLlExceedPay = findViewById(R.id.ll_queue_exceed_pay)
        mRlGoToBuyTimeLayout = findViewById(R.id.rl_card)
        mClVip = findViewById(R.id.cl_vip)
        mTvQueueCardTip = findViewById(R.id.tv_queue_card_tip)
        mIvQueueCardTip = findViewById(R.id.iv_queue_pay_card_tip)
        // Colours are picked once at inflation time; updateQueueViewForResume calls setVipView
        // again if the user becomes VIP later.
        if (FigGamingRoomVipManager.isVipUser()) {
            setVipView()
        } else {
            setGeneralUserView()
        }
        // Only a logged-in user reaches the purchase flow. isGoingBuyActivity is set so that
        // updateQueueViewForResume refreshes the panel on return.
        mRlGoToBuyTimeLayout?.setOnClickListener {
            if (FigGamingRoomComponent.isNotLogin()) {
                FigGamingRoomComponent.mCallback?.validLogin()
            } else {
                FigGamingRoomComponent.mGamingEventCallback?.buyPrivilege(1)
                isGoingBuyActivity = true
                // mutableMapOf returns a LinkedHashMap, which is a HashMap, so the cast holds. A
                // null mPrivilegeInfo reports the text "null" for rank and time.
                FigGamingRoomReport.onEvent(
                    "usr/click/accelerate_buy/queue",
                    mutableMapOf(
                        Pair("uid", UserIdGenerator.getUid().toString()),
                        Pair("queue_rank", mPrivilegeInfo?.mRank.toString()),
                        Pair("expected_time", mPrivilegeInfo?.mWaitTime.toString())
                    ) as HashMap<String, String>
                )
            }
        }

        // Opens the member centre for logged-in users and flags the return for
        // updateQueueViewForResume. The member click is reported even for guests.
        mClVip?.setOnClickListener {
            if (FigGamingRoomComponent.isNotLogin()) {
                FigGamingRoomComponent.mCallback?.validLogin()
            } else {
                FigGamingRoomComponent.mGamingEventCallback?.openVipCenter(1)
                isGoingBuyActivity = true
            }
            FigGamingRoomReport.reportClickMember()
        }
        // Guests get no task entry, and the award line shows the remaining play minutes from
        // FigGameTimeLimit instead.
        if (FigGamingRoomComponent.isNotLogin()) {
            // 隐藏掉任务授时入口和提示文案
            mQueueTask?.visibility = View.GONE
            mQueueTaskAward?.text = FigLifecycleManager.mContext.getResources()
                .getString(
                    R.string.queue_view_left_time_task,
                    FigGameTimeLimit.getRemainMinute(
                        FigGameTimeLimit.remainTime
                    )
                )
        }
    }

    private var mRlGoToBuyTimeLayout: RelativeLayout? = null
    private var mTvQueueCardTip: TextView? = null
    private var mIvQueueCardTip: ImageView? = null
    /**
     * Drives the speed-up display from the animation's progress. The first half of the condition
     * switches to status 1 once, because status 1 sets mQueueName selected. Past 75% it switches
     * to status 2, which sets activated. Then it writes the saved rank, capped at 999, and clears
     * mPrivilegeInfo so this runs only once.
     */
    private fun initAnimator() {
        mAnimationView?.addAnimatorUpdateListener(object :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Frames at fraction 0, such as the first update after a restart, are ignored so
                // no status change fires before playback has moved.
                if (animation.animatedFraction <= 0.0f) return
                if (animation.animatedFraction <= 0.75f) {
                    if (mPrivilegeInfo != null && mQueueName?.isSelected == false &&
                        mQueueName?.isActivated == false) {
                        updatePrivilegeView(1)
                    }
                } else {
                    if (mPrivilegeInfo != null && mQueueName?.isActivated == false) {
                        updatePrivilegeView(2)
                        // Guards the following !! reads in case mPrivilegeInfo was cleared while
                        // status 2 was being drawn.
                        if (null == mPrivilegeInfo) {
                            return
                        }
                        FigQueuePrivilegeManager.changePrivilegeStatus(1)
                        updateRankInfo(
                            min(mPrivilegeInfo!!.mRank, 999),
                            FigGameTimeLimit.getRemainMinute(
                                mPrivilegeInfo!!.mWaitTime
                            )
                        )
                        // Clearing it ends the speed-up sequence and lets onQueueChanged update
                        // the rank digits again.
                        mPrivilegeInfo = null
                    }
                }
            }
        })
    }

    /**
     * 更新状态
     */
    private fun updatePrivilegeView(status: Int) {
        // Status 1 shows the speed-up in progress and status 2 shows it finished. Any other value
        // resets to the plain queue look. The selected and activated flags on mQueueName also act
        // as the guards that the animator listener checks.
        when (status) {
            1 -> {
                FigLogManager.info("FigQueueView", "加速中")
                if (FigGamingRoomVipManager.isVipUser()) {
                    hideLayoutForVip()
                    mQueueName?.text = FigLifecycleManager.mContext.getResources()
                        .getString(R.string.normal_3_vip_queue_title)
                } else {
                    hideLayoutForPayPrivilege()
                    mQueueName?.text = FigLifecycleManager.mContext.getResources()
                        .getString(R.string.normal_2_vip_queue_title)
                }
                mQueueName?.isSelected = true
                mQueueName?.isActivated = false
                mRankOne?.isSelected = false
                mRankTen?.isSelected = false
                mRankHundred?.isSelected = false
                mExceedCount?.visibility = GONE
            }
            2 -> {
                FigLogManager.info("FigQueueView", "加速完成")
                // Status 2 limits playback to frames 360 to 480; the other branch uses 1 to 164.
                // onPrivilegeInfoUpdate may replace either range afterwards.
                mAnimationView?.setMinAndMaxFrame(360, 480)
                if (FigGamingRoomVipManager.isVipUser()) {
                    mQueueName?.text = FigLifecycleManager.mContext.getResources()
                        .getString(R.string.vip_queue_title)
                } else {
                    mQueueName?.text = FigLifecycleManager.mContext.getResources()
                        .getString(R.string.pay_queue_title)
                }
                mQueueName?.isSelected = false
                mQueueName?.isActivated = true
                mRankOne?.isSelected = true
                mRankTen?.isSelected = true
                mRankHundred?.isSelected = true

                if (null != mPrivilegeInfo) {
                    mExceedCount?.text = FigLifecycleManager.mContext.getResources()
                        .getString(R.string.queue_exceed_count, mPrivilegeInfo!!.mExceedCount)
                    // The count of players passed is shown only when it is above zero; for
                    // example, 0 hides the line.
                    mExceedCount?.visibility =
                        if (mPrivilegeInfo!!.mExceedCount <= 0) GONE else VISIBLE
                } else {
                    mExceedCount?.visibility = GONE
                }
            }
            else -> {
                FigLogManager.info("FigQueueView", "开始排队")
                mAnimationView?.setMinAndMaxFrame(1, 164)
                mQueueName?.text = FigLifecycleManager.mContext.getResources()
                    .getString(R.string.normal_queue_title)
                mQueueName?.isSelected = false
                mQueueName?.isActivated = false
                mRankOne?.isSelected = false
                mRankTen?.isSelected = false
                mRankHundred?.isSelected = false
                mExceedCount?.visibility = GONE
            }
        }
    }

    /**
     * Splits the rank into three single-digit boxes; for example, 357 gives 3, 5 and 7. The shown
     * callers cap the rank at 999, so the hundreds box stays one digit; 1234 would give 12 there.
     * waitTime is not written to any view here.
     */
    private fun updateRankInfo(rank: Int, waitTime: Long) {
        mRankHundred?.text = (rank / 100).toString()
        mRankTen?.text = (rank / 10 % 10).toString()
        mRankOne?.text = (rank % 10).toString()
    }

    var mSource: String? = null

    /**
     * Shows the game name and loads the icon with equal top and bottom radius. It also stores the
     * source string that onAttachedToWindow checks.
     */
    fun initBaseData(
        gameNameText: String?,
        cover: String?,
        mobile: Boolean,
        gameIconUrl: String?,
        source: String,
    ) {
        mGameName?.text = gameNameText
        loadImage(gameIconUrl, iconRadius, iconRadius, mGameIcon)
        mSource = source
    }

    /**
     * Loads url into target as a bitmap with rounded top and bottom corners, and uses the same
     * placeholder while loading and on error. Requests made with Glide.with(this) follow this
     * view's lifecycle. The disk cache strategy is ALL, and RGB_565 decoding is preferred.
     */
    private fun loadImage(url: String?, topRadius: Int, bottomRadius: Int, target: ImageView) {
        val options = RequestOptions.bitmapTransform(
            FigImageLoader.FigRoundedCorners(topRadius, topRadius, bottomRadius, bottomRadius)
        ).dontAnimate().placeholder(R.drawable.fig_gaming_room_starting_placeholder)
            .error(R.drawable.fig_gaming_room_starting_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .format(DecodeFormat.PREFER_RGB_565)
        val builder: RequestBuilder<Bitmap> = Glide.with(this).asBitmap().apply(options)
        builder.load(url)
        builder.into(target)
    }

    /**
     * 初始化点击监听
     */
    fun initClickListener(listener: OnClickListener) {
        mClickListener = listener
    }

    /**
     * 初始化任务信息
     */
    fun initTaskInfo(taskInfos: List<CloudGameQueueTaskInfo>?) {
        // A null list hides both the task entry and the task list. An empty list hides only the
        // list.
        if (null == taskInfos) {
            mQueueTaskView?.visibility = GONE
            mGameQueueTaskLayout?.visibility = GONE
            return
        }
        if (taskInfos.size > 0) {
            // Tasks are bound only while the list is visible; onQueueChanged shows it for rank 0
            // and above and hides it once the rank is negative.
            if (null != mGameQueueTaskLayout && mGameQueueTaskLayout?.getVisibility() == VISIBLE) {
                mFigQueueTaskComponent?.bindViewHolder(taskInfos, mGameQueueTaskTime)
            }
            mQueueTaskView?.setVisibility(GONE)
        } else {
            mGameQueueTaskLayout?.setVisibility(GONE)
        }
    }

    /**
     * 更新特权信息
     */
    fun onPrivilegeInfoUpdate(privilegeInfo: FigQueuePrivilegeInfo?) {
        // Chooses the status to draw: 2 if the privilege is both held and done, otherwise 0. A
        // pending privilege then gets its own rank, the frame range 192 to 577, and is kept in
        // mPrivilegeInfo. The animator later moves it through status 1 and 2. For example, held
        // but not done draws status 0, then plays frames 192 to 577.
        var status = 0
        var isDone = false
        if (null != privilegeInfo) {
            isDone = privilegeInfo.hasPrivilege() && privilegeInfo.isDone()
        }
        if (isDone) {
            status = 2
        }
        updatePrivilegeView(status)
        if (null != privilegeInfo) {
            initPrivilegeInfoView(privilegeInfo)
            if (privilegeInfo.hasPrivilege() && !isDone) {
                updateRankInfo(
                    privilegeInfo.mQueueRank,
                    FigGameTimeLimit.getRemainMinute(privilegeInfo.mQueueWaitTime)
                )
                // Replaces the 1 to 164 range that updatePrivilegeView(0) set a few lines above.
                mAnimationView?.setMinAndMaxFrame(192, 577)
                mPrivilegeInfo = privilegeInfo
            }
        }
        mAnimationView?.playAnimation()
        // The frame log runs after playAnimation, so it shows whichever range was chosen above.
        FigLogManager.info("FigQueueView", "加速帧数=" + mAnimationView?.maxFrame)
    }

    /**
     * 加载特权信息
     */
    private fun initPrivilegeInfoView(privilege: FigQueuePrivilegeInfo) {
        // VIP is checked before paid privilege, so a VIP user with a paid card takes the VIP
        // branch; neither case hides the exceed count.
        when {
            FigGamingRoomVipManager.isVipUser() -> {
                hideLayoutForVip()
                onDoExceed(privilege)
            }

            privilege.hasPayPrivilege() -> {
                hideLayoutForPayPrivilege()
                onDoExceed(privilege)
            }

            else -> {
                mExceedCount?.visibility = GONE
            }
        }
    }

    /**
     * The exceed count is shown only for a finished speed-up with at least one player passed. The
     * member entry is hidden whichever branch called this.
     */
    private fun onDoExceed(privilege: FigQueuePrivilegeInfo) {
        mExceedCount?.visibility =
            if (privilege.isDone() && privilege.mExceedCount > 0) VISIBLE else GONE
        hideLayoutForVip()
    }

    /**
     * 更新排队信息(在队列信息接口更新)
     */
    fun onQueueChanged(rank: Int, remainTime: Long) {
        // A negative rank means the wait is over. Cancel and collapse become invisible, the
        // waiting widgets and task list are hidden, and the timing view appears. The give-up
        // button text takes remainTime as its format argument.
        if (rank < 0) {
            findViewById<View>(R.id.queue_cancel).setVisibility(INVISIBLE)
            findViewById<View>(R.id.queue_collapse).setVisibility(INVISIBLE)
            // 排队成功
            mQueueStatus?.text =
                FigLifecycleManager.mContext.getResources().getString(R.string.queue_rank_success)
            // 隐藏预计时间
            mQueueStatusLayout?.visibility = GONE
            // 隐藏任务授时
            mQueueTaskView?.visibility = GONE
            //关闭转圈
            mInView?.visibility = GONE
            mTimingView?.visibility = VISIBLE
            //隐藏任务列表
            mGameQueueTaskLayout?.visibility = GONE
            mRemainTimeView?.text = FigLifecycleManager.mContext.getResources()
                .getString(R.string.give_up_start_game, remainTime)
            //加速卡
            mLlExceedPay?.visibility = GONE
        } else {
            // Rank 0 and above restores the waiting state and shows the task list, which
            // initTaskInfo relies on before binding tasks.
            findViewById<View>(R.id.queue_cancel).setVisibility(VISIBLE)
            findViewById<View>(R.id.queue_collapse).setVisibility(VISIBLE)
            mQueueStatus?.text = FigLifecycleManager.mContext.getResources()
                .getString(R.string.offer_queue_title)
            mQueueStatusLayout?.visibility = VISIBLE
            //转圈
            mInView?.visibility = VISIBLE
            //等待时间
            mTimingView?.visibility = GONE
            //打开任务列表
            mGameQueueTaskLayout?.visibility = VISIBLE

            val privilegeInfo = mPrivilegeInfo
            // Ranks are drawn only when no speed-up is held or it has finished. The stored copy is
            // updated too, so a later read of mPrivilegeInfo sees the newest rank and wait time.
            if (privilegeInfo == null || privilegeInfo.hasPrivilege() && privilegeInfo.isDone()) {
                updateRankInfo(min(rank, 999), FigGameTimeLimit.getRemainMinute(remainTime))
                if (null != mPrivilegeInfo) {
                    mPrivilegeInfo!!.mQueueRank = rank
                    mPrivilegeInfo!!.mQueueWaitTime = remainTime
                }
            }
        }
    }

    /**
     * Guests get the plain animation without any binding. Logged-in users first push the three
     * card and VIP flags into FigQueuePrivilegeManager, then register for privilege and task
     * updates. The flags are pushed before the bindings are registered.
     */
    private fun bindInfo() {
        if (FigGamingRoomComponent.isNotLogin()) {
            updatePrivilegeView(0)
            mAnimationView?.playAnimation()
            return
        }
        FigQueuePrivilegeManager.onQueueCardPrivilegeInfoChanged(
            FigGamingRoomComponent.mGamingEventCallback?.hasPayQueueCardPrivilege() ?: false,
            FigGamingRoomComponent.mGamingEventCallback?.hasPayTimeCardPrivilege() ?: false,
            FigGamingRoomComponent.mGamingEventCallback?.hasVipPrivilege() ?: false,
        )
        FigQueuePrivilegeManager.bindPrivilegeInfo(
            this,
            object : ViewBinder<FigQueueView, FigQueuePrivilegeInfo?>() {
                // Each privilege update goes through onPrivilegeInfoUpdate; returning true tells
                // the binder the value was handled.
                override fun bindView(
                    view: FigQueueView,
                    privilegeInfo: FigQueuePrivilegeInfo?
                ): Boolean {
                    onPrivilegeInfoUpdate(privilegeInfo)
                    return true
                }
            })
        // Each task update goes through initTaskInfo.
        FigQueueTaskManager.bindTaskInfo(
            this,
            object : ViewBinder<FigQueueView, MutableList<CloudGameQueueTaskInfo>?>() {
                override fun bindView(
                    view: FigQueueView,
                    taskInfos: MutableList<CloudGameQueueTaskInfo>?
                ): Boolean {
                    initTaskInfo(taskInfos)
                    return true
                }
            })
    }

    /**
     * Hides the ad entry only when both the new count and the stored count are zero. Any other
     * call stores the new count and shows the exceed-pay and ad views. For example, stored 2 and
     * new 0 stores 0 and keeps the entry visible, so a tap then shows the no-ads toast; a second
     * call with 0 hides it.
     */
    fun setAdRemainTime(remainAdvTime: Long) {
        if (remainAdvTime == 0L && mRemainAdvTimes == 0L) {
            //无广告次数隐藏广告位
            mRlAd?.visibility = GONE
            FigLogManager.info("FigQueueView", "setAdRemainTime: gone")
        } else {
            mRemainAdvTimes = remainAdvTime
            mLlExceedPay?.visibility = VISIBLE
            mRlAd?.visibility = VISIBLE
            FigLogManager.info("FigQueueView", "mRemainAdvTimes $mRemainAdvTimes")
        }
    }

    /**
     * Reads the font file from app assets on every call and wraps the resulting typeface in a
     * CustomTypefaceSpan.
     */
    private fun createTypefaceSpan(): CustomTypefaceSpan {
        val typeface =
            Typeface.createFromAsset(FigLifecycleManager.mContext.assets, "fonts/DINAlternateBold.ttf")
        return CustomTypefaceSpan("", typeface)
    }

    /**
     * 可充值
     */
    private fun hideLayoutForPayPrivilege() {
        FigLogManager.info("FigQueueView", "hideLayoutForPayPrivilege")
    }

    /**
     * vip
     */
    private fun hideLayoutForVip() {
        mClVip?.setVisibility(GONE)
        FigLogManager.info("FigQueueView", "hideLayoutForVip")
    }

    /**
     * Unbinds only for logged-in users, matching bindInfo, which binds only for them.
     */
    private fun unbindInfo() {
        if (!FigGamingRoomComponent.isNotLogin()) {
            FigQueuePrivilegeManager.unbindPrivilegeInfo(this)
            FigQueueTaskManager.unbindTaskInfo(this)
        }
    }

    /**
     * Applies the VIP colours and backgrounds to the rank digits, panel, buttons and text, then
     * hides the member entry.
     */
    private fun setVipView() {
        mRankHundred?.setBackgroundResource(R.drawable.fig_queue_rank_vip_bg)
        mRankHundred?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_vip_color)
        )
        mRankTen?.setBackgroundResource(R.drawable.fig_queue_rank_vip_bg)
        mRankTen?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_vip_color)
        )
        mRankOne?.setBackgroundResource(R.drawable.fig_queue_rank_vip_bg)
        mGameQueueLayout?.setBackgroundResource(R.drawable.fig_start_game_queue_vip_bg)
        mRankOne?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_vip_color)
        )
        mCancelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black1_color_night))
        mQueueCollapse?.setImageResource(R.drawable.fig_queue_collapse_night)
        mGameName?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color_night))
        mDivideLine1?.setBackgroundResource(R.color.divider_line1_color_night)
        mDivideLine2?.setBackgroundResource(R.color.divider_line1_color_night)
        mQueueStatus?.setTextColor(ContextCompat.getColor(context, R.color.text_white_color))
        mQueueTask?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mQueueTaskAward?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mQueueName?.setTextColor(ContextCompat.getColor(context, R.color.color_e4b977))
        mRankLeft?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mRankRight?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mExceedCount?.setTextColor(ContextCompat.getColor(context, R.color.text_black3_color))
        hideLayoutForVip()
    }

    /**
     * Same set of views as setVipView but with the regular colours. It also hides the member
     * entry.
     */
    private fun setGeneralUserView() {
        mRankHundred?.setBackgroundResource(R.drawable.fig_queue_rank_bg)
        mRankHundred?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_color)
        )
        mRankTen?.setBackgroundResource(R.drawable.fig_queue_rank_bg)
        mRankTen?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_color)
        )
        mRankOne?.setBackgroundResource(R.drawable.fig_queue_rank_bg)
        mRankOne?.setTextColor(
            FigLifecycleManager.mContext.getResources().getColor(R.color.fig_queue_rank_color)
        )
        mGameQueueLayout?.setBackgroundResource(R.drawable.fig_queue_view_bg)
        mCancelView?.setTextColor(ContextCompat.getColor(context, R.color.text_black1_color))
        mQueueCollapse?.setImageResource(R.drawable.fig_queue_collapse)
        mGameName?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mDivideLine1?.setBackgroundResource(R.color.divider_line1_color)
        mDivideLine2?.setBackgroundResource(R.color.divider_line1_color)
        mQueueStatus?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mQueueTask?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mQueueTaskAward?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mQueueName?.setTextColor(ContextCompat.getColor(context, R.color.text_black1_color))
        mRankLeft?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mRankRight?.setTextColor(ContextCompat.getColor(context, R.color.text_black2_color))
        mExceedCount?.setTextColor(ContextCompat.getColor(context, R.color.text_black3_color))
        hideLayoutForVip()
    }

    /**
     * Runs on every attach. For the source that isFigGamingRoomSourceEnum.isOpenSource accepts,
     * the animation, exceed and task widgets and the member entry are all hidden and nothing is
     * bound. Any other source loads the animation and binds data.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 开源版本不显示动图，不显示文案
        if (FigGamingRoomSourceEnum.isOpenSource(mSource)) {
            mAnimationView?.setVisibility(GONE)
            mExceedCount?.setVisibility(GONE)
            mLlExceedPay?.setVisibility(GONE)
            mQueueName?.setVisibility(GONE)
            mQueueTaskView?.setVisibility(GONE)
            mGameQueueTaskTime?.setVisibility(GONE)
            mGameQueueTaskLayout?.setVisibility(GONE)
            mClVip?.setVisibility(GONE)
            FigLogManager.info("FigQueueFragment", "onAttachedToWindow")
        } else {
            setAnimation()
            bindInfo()
        }
    }

    /**
     * Removes the manager bindings so they stop calling back into this view after it leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindInfo()
    }

    /**
     * Loads the VIP or regular animation file and makes the view visible. It does not start
     * playback; the callers call playAnimation.
     */
    fun setAnimation() {
        if (FigGamingRoomVipManager.isVipUser()) {
            mAnimationView?.setAnimation("anim/fig_queue_animation_vip.json")
        } else {
            mAnimationView?.setAnimation("anim/fig_queue_animation.json")
        }
        mAnimationView?.visibility = VISIBLE
    }

    /**
     * Runs on resume after the card or member entry was tapped. Work happens only if the user has
     * since become VIP or gained a paid privilege; otherwise isGoingBuyActivity stays set for a
     * later resume. VIP users get the VIP styling and status 2. Other users get status 2 only if
     * the held mPrivilegeInfo has paid privilege.
     */
    fun updateQueueViewForResume() {
        if (isGoingBuyActivity && (FigGamingRoomVipManager.isVipUser() || FigGamingRoomComponent.mGamingEventCallback?.hasPayPrivilege() == true)) {
            isGoingBuyActivity = false

            setAnimation()
            // Republishes the card and VIP flags so FigQueuePrivilegeManager holds the state after
            // the purchase before the panel is redrawn.
            FigQueuePrivilegeManager.onQueueCardPrivilegeInfoChanged(
                FigGamingRoomComponent.mGamingEventCallback?.hasPayQueueCardPrivilege() ?: false,
                FigGamingRoomComponent.mGamingEventCallback?.hasPayTimeCardPrivilege() ?: false,
                FigGamingRoomComponent.mGamingEventCallback?.hasVipPrivilege() ?: false
            )
            if (FigGamingRoomVipManager.isVipUser()) {
                setVipView()
                updatePrivilegeView(2)
                mAnimationView?.playAnimation()
            } else {
                mPrivilegeInfo?.let {
                    if (it.hasPayPrivilege()) {
                        updatePrivilegeView(2)
                        mAnimationView?.playAnimation()
                    }
                }
            }
        }
    }
}
