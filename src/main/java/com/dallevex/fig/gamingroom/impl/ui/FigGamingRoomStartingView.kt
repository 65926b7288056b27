/*
 * Shows a game's icon and name above a title, a message or queue rank, and confirm, cancel and
 * close buttons, and switches between queue, game-start, recovery and trial-end states. Each
 * constructor inflates the layout and binds the child views, so the state methods can be called on
 * any built instance. The caller sets the icon and name with initBaseData and registers one
 * listener with initClickListener. It then calls onQueueChanged, initRecoveryView,
 * initTrialEndView or onRecoveryRemainTime as the state changes. Clicks on the three buttons all
 * pass through onClick to that single listener.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * 排队、试玩时间超限、恢复运行等界面控件
 */
class FigGamingRoomStartingView : FrameLayout, View.OnClickListener {

    /**
     * These pixel sizes are read from FigLifecycleManager.mContext, not from the view's own
     * context, so that context must be set before any instance is constructed.
     */
    @JvmField
    val mobileRadius: Int = FigLifecycleManager.mContext.getResources()
        .getDimension(R.dimen.dp6).toInt()
    @JvmField
    val radius: Int = FigLifecycleManager.mContext.getResources()
        .getDimension(R.dimen.dp2).toInt()
    /**
     * This is the decode width for the icon; loadImage gets the height by multiplying it by an
     * aspect ratio.
     */
    @JvmField
    val width: Float = FigLifecycleManager.mContext.getResources()
        .getDimension(R.dimen.dp82)
    lateinit var mGameIcon: ImageView
    lateinit var mGameName: TextView
    lateinit var mTitle: TextView
    lateinit var mProgress: TextView
    lateinit var mRankView: View
    lateinit var mRank: TextView
    lateinit var mConfirmView: Button
    lateinit var mCancelView: Button
    lateinit var mCloseView: View
    /**
     * This stays null until initClickListener is called, and onClick drops any click that comes
     * before then.
     */
    @JvmField
    var mClickListener: OnClickListener? = null

    /**
     * Requests the image as a bitmap sized width by width*aspectRatio, both truncated to Int, with
     * rounded corners. The same placeholder shows while loading and on failure, every variant is
     * disk-cached, and RGB_565 decoding uses half the memory per pixel of ARGB_8888.
     */
    private fun loadImage(url: String, radius: Int, target: ImageView, aspectRatio: Float) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(radius))
            .dontAnimate()
            .override(width.toInt(), (width * aspectRatio).toInt())
            .placeholder(R.drawable.fig_gaming_room_starting_placeholder)
            .error(R.drawable.fig_gaming_room_starting_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .format(DecodeFormat.PREFER_RGB_565)

        val builder: RequestBuilder<Bitmap> = Glide.with(this)
            .asBitmap()
            .apply(options)
        builder.load(url)
        builder.into(target)
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the root attaches the layout's views directly to this
        // FrameLayout, and the findViewById calls below depend on that.
        inflater.inflate(R.layout.fig_gaming_room_starting_view, this) as ViewGroup

        mGameIcon = findViewById(R.id.game_icon)
        mGameName = findViewById(R.id.game_name)
        mTitle = findViewById(R.id.starting_title)
        mProgress = findViewById(R.id.starting_game_progress)
        mRankView = findViewById(R.id.starting_rank_layout)
        mRank = findViewById(R.id.starting_rank)
        mConfirmView = findViewById(R.id.starting_game_confirm)
        // The confirm, cancel and close buttons share this view as their listener, so all their
        // clicks reach onClick.
        mConfirmView.setOnClickListener(this)
        mCancelView = findViewById(R.id.starting_game_cancel)
        mCancelView.setOnClickListener(this)
        mCloseView = findViewById(R.id.close)
        mCloseView.setOnClickListener(this)
    }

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
     * When isMobile is true, the icon gets the dp2 radius and a square size. Otherwise it gets the
     * dp6 radius and a height of 0.75 of the width; for example, an 82 px width gives 61 px (61.5
     * truncated).
     */
    fun initBaseData(isMobile: Boolean, gameIcon: String, gameName: String) {
        if (isMobile) {
            loadImage(gameIcon, radius, mGameIcon, 1f)
        } else {
            loadImage(gameIcon, mobileRadius, mGameIcon, 0.75f)
        }

        mGameName.setText(gameName)
    }

    fun initClickListener(listener: OnClickListener) {
        mClickListener = listener
    }


    /**
     * Visibility is reset first so that rank or hidden-button state from an earlier call does not
     * carry over. An action that matches no branch keeps these visibilities but leaves the
     * previous texts in place.
     */
    fun initRecoveryView(action: Int) {
        mRankView.visibility = GONE
        mProgress.visibility = VISIBLE
        mConfirmView.visibility = VISIBLE
        mCancelView.visibility = VISIBLE

        when (action) {
            FigGamingRoomRecoveryFragment.RECOVERY_ACTION -> {
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.abnormal_game_title)
                mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.abnormal_game_msg)
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.poll_queue_start_game)
            }
            FigGamingRoomRecoveryFragment.PLATFORM_NOT_SUPPORT_ACTION -> {
                // Both unsupported-platform cases offer only the confirm button.
                mCancelView.visibility = GONE
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.platform_not_support_title)
                mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.platform_not_support_desc)
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_confirm)
            }
            FigGamingRoomRecoveryFragment.PLATFORM_NOT_SUPPORT_SWITCH_ACTION -> {
                mCancelView.visibility = GONE
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_running_not_support_title)
                mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_running_not_support_desc)
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_confirm)
            }
            FigGamingRoomRecoveryFragment.MULTI_PLATFORM_ACTION -> {
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_running_title)
                mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_running_desc)
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_running_confirm)
                mCancelView.text = FigLifecycleManager.mContext.resources.getString(R.string.other_device_confirm)
            }
        }
    }

    /**
     * A null or empty cancel hides the cancel button, and the close button is always shown here.
     * The rank and message visibility stay as earlier calls set them.
     */
    fun initTrialEndView(title: String, progress: String, confirm: String, cancel: String?) {
        mTitle.text = title
        mProgress.text = progress
        mConfirmView.text = confirm
        if (cancel.isNullOrEmpty()) {
            mCancelView.visibility = GONE
        } else {
            mCancelView.visibility = VISIBLE
            mCancelView.text = cancel
        }
        mCloseView.visibility = VISIBLE
    }

    /**
     * Only rewrites the cancel label with the given time formatted into it; visibility is
     * unchanged.
     */
    fun onRecoveryRemainTime(time: Int) {
        mCancelView.text = FigLifecycleManager.mContext.resources.getString(R.string.give_up_start_game, time)
    }

    /**
     * Passes the clicked view on unchanged, so the listener tells the buttons apart by that view.
     */
    override fun onClick(v: View) {
        mClickListener?.onClick(v)
    }

    /**
     * There are three states: queuing without a rank, queuing with a rank, and not queuing. When
     * not queuing the game is starting, so both buttons are hidden and only the progress message
     * shows.
     */
    fun onQueueChanged(queuing: Boolean, rank: Int, remainTime: Long) {
        if (queuing) {
            mConfirmView.visibility = VISIBLE
            mCancelView.visibility = VISIBLE
            if (rank < 0) {
                // 尚未获得排名，"停止等待"按钮显示剩余时间
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.poll_queue_title)
                mRankView.visibility = GONE
                mProgress.visibility = VISIBLE
                mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.poll_queue_msg)
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.poll_queue_start_game)
                // remainTime is passed as the format argument of the give-up string, so the label
                // counts down with each call.
                mCancelView.text = FigLifecycleManager.mContext.resources.getString(R.string.give_up_start_game, remainTime)
            } else {
                // 排队中 rank >= 0
                mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.offer_queue_title)
                mRankView.visibility = VISIBLE
                mProgress.visibility = GONE
                // Ranks of 999 and above get a plus after the actual number; for example, 1200
                // shows "1200+" and 998 shows "998".
                mRank.text = if (rank >= 999) "$rank+" else "$rank"
                mConfirmView.text = FigLifecycleManager.mContext.resources.getString(R.string.keep_queuing)
                mCancelView.text = FigLifecycleManager.mContext.resources.getString(R.string.cancel_queue)
            }
        } else {
            // 启动游戏中
            mTitle.text = FigLifecycleManager.mContext.resources.getString(R.string.starting_game)
            mRankView.visibility = GONE
            mProgress.visibility = VISIBLE
            mProgress.text = FigLifecycleManager.mContext.resources.getString(R.string.starting_game_progress)
            mConfirmView.visibility = View.GONE
            mCancelView.visibility = View.GONE
        }
    }
}
