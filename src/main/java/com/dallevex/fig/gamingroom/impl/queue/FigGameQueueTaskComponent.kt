/*
 * Drives a panel that tracks three queue tasks, each with a reward-minute label, a queue-time
 * label, a status image and a one-shot animation, plus a shared progress bar with a moving fire
 * marker. The constructor looks up every child view from the given RelativeLayout, applies the
 * night colors and wires the help dialog. After that, bindViewHolder is the entry point, called
 * with the task list each time it changes. It walks the first three list positions, derives a
 * stage from 1 to 4 from their statuses, writes texts and images, and calls onStatusUpdate only
 * when the stage changes, so each highlight change and pass animation runs once per transition.
 * The stage, the three reward-minute values and the award counters persist between calls and feed
 * getAwardName, getAwardNum and getUnAwardNum, whose results go to FigGamingRoomReport at the end
 * of every bind.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.duowan.HUYA.CloudGameQueueTaskInfo
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.CustomTypefaceSpan
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.span.CustomAbsoluteSizeColorSpan
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.DensityUtil

/**
 * 补偿排队任务进度view
 */
class FigGameQueueTaskComponent {
    val TAG: String = "FigGameQueueTaskComponent"


    /**
     * Description line, rewritten by the two spannable builders while a task is pending and by
     * updateWaitingTimeLast once position 2 is done.
     */
    var mFigGameQueueDesc: TextView? = null
    /**
     * The only view given a click listener; setViewOnClick attaches it once, from the constructor.
     */
    var mFigGameQueueIcon: TextView? = null

    /**
     * Reward labels for list positions 0, 1 and 2, filled by showWaitingTime; bindViewHolder makes
     * them visible and blue only for tasks in status 0.
     */
    var mFigGameQueueTaskTimeTen: TextView? = null
    var mFigGameQueueTaskTimeFifTeen: TextView? = null
    var mFigGameQueueTaskTimeThirty: TextView? = null

    /**
     * Track behind the filled bar; only its night background is set in this class.
     */
    var mProgressBar: View? = null

    /**
     * Status images for positions 0, 1 and 2; bindViewHolder picks one of three drawables by the
     * task's status 0, 1 or 2.
     */
    var mFigGameQueueTaskStartTen: ImageView? = null
    var mFigGameQueueTaskStartFifteen: ImageView? = null
    var mFigGameQueueTaskStartThirty: ImageView? = null

    /**
     * Animations for positions 0, 1 and 2, played by onStatusUpdate on entering stage 2, 3 or 4
     * respectively, and visible only while playing.
     */
    var mFigGameQueueTaskIconAnimTen: FigAnimationView? = null
    var mFigGameQueueTaskIconAnimFifteen: FigAnimationView? = null
    var mFigGameQueueTaskIconAnimThirty: FigAnimationView? = null

    /**
     * Filled part of the progress bar; setSeekWidth sets its width from the stage after the next
     * layout pass.
     */
    var mFigGameQueueTaskProgressBar: FrameLayout? = null
    /**
     * Fire marker placed by setFireMargin so that it follows the right end of the filled bar.
     */
    var mFigGameQueueTaskSeekFire: FigAnimationView? = null

    /**
     * Queue-time labels for positions 0, 1 and 2, written by setWaitingTime; onStatusUpdate colors
     * the one for the current stage with text_black1 and the rest with text_black3.
     */
    var mFigGameQueueIconOne: TextView? = null
    var mFigGameQueueIconFive: TextView? = null
    var mFigGameQueueIconFifteen: TextView? = null

    /**
     * Reward minutes parsed from sTaskDesc of positions 1, 2 and 0 respectively; they keep their
     * last values across binds and are summed by getAwardName.
     */
    var mWaitingTimeFive = 0
    var mWaitingTimeFifteen = 0
    var mWaitingTimeOne = 0
    /**
     * Current stage, 1 to 4, the same values as the SEEK_FIRE constants. It starts at 1, so a
     * first bind that stays in stage 1 never calls onStatusUpdate.
     */
    var stage = 1

    /**
     * mUnAWardNum counts type-1 tasks in status 0 among positions 0 to 2, as of the last bind with
     * at least three entries. aWardNum holds one plus the position of the highest-placed task in
     * status 2. A bind with no such task does not reset it, so it keeps its earlier value.
     */
    var mUnAWardNum = 0
    var aWardNum = 0


    /**
     * Loads the font from assets on every call, so each styled range gets its own Typeface and
     * span. Callers fill mStart and mEnd before passing them to setSpan.
     */
    private fun createTypefaceSpan(): CustomTypefaceSpan {
        val typeface: Typeface = Typeface.createFromAsset(
            FigLifecycleManager.mContext.assets,
            "fonts/DINAlternateBold.ttf"
        )
        return CustomTypefaceSpan("", typeface)
    }

    /**
     * Every lookup is null-safe, so a null root leaves all view fields null and turns the rest of
     * this class into no-ops. The lookups must come before the let block, which styles the views
     * they find.
     */
    private fun findViewHolderInner(view: RelativeLayout?) {
        mFigGameQueueDesc = view?.findViewById(R.id.tv_fig_game_room_queue_message_desc)
        mFigGameQueueIcon = view?.findViewById(R.id.tv_fig_game_room_queue_message_icon)
        mFigGameQueueTaskTimeTen = view?.findViewById(R.id.tv_fig_game_queue_task_time_ten)
        mFigGameQueueTaskTimeFifTeen = view?.findViewById(R.id.tv_fig_game_queue_task_time_fifteen)
        mFigGameQueueTaskTimeThirty = view?.findViewById(R.id.tv_fig_game_queue_task_time_thirty)
        mProgressBar = view?.findViewById(R.id.layout_fig_game_queue_task_seek_not)
        mFigGameQueueTaskStartTen = view?.findViewById(R.id.iv_fig_game_queue_task_start_ten)
        mFigGameQueueTaskStartFifteen = view?.findViewById(R.id.iv_fig_game_queue_task_start_fifteen)
        mFigGameQueueTaskStartThirty = view?.findViewById(R.id.iv_fig_game_queue_task_start_thirty)
        mFigGameQueueTaskIconAnimTen = view?.findViewById(R.id.lottie_fig_game_queue_task_icon_ten)
        mFigGameQueueTaskIconAnimFifteen = view?.findViewById(R.id.lottie_fig_game_queue_task_icon_fifteen)
        mFigGameQueueTaskIconAnimThirty = view?.findViewById(R.id.lottie_fig_game_queue_task_icon_thirty)
        mFigGameQueueTaskProgressBar = view?.findViewById(R.id.layout_fig_game_queue_task_progress_bar)
        mFigGameQueueTaskSeekFire = view?.findViewById(R.id.tv_fig_game_room_queue_seek_fire)

        mFigGameQueueIconOne = view?.findViewById(R.id.tv_fig_game_room_queue_task_time_one_min)
        mFigGameQueueIconFive = view?.findViewById(R.id.tv_fig_game_room_queue_task_time_five_min)
        mFigGameQueueIconFifteen =
            view?.findViewById(R.id.tv_fig_game_room_queue_task_time_fifteen)


        // Animations are only assigned here, not played; onStatusUpdate starts them. The starting
        // label colors match the stage 1 scheme in onStatusUpdate, so the initial stage of 1 needs
        // no update.
        view?.let {
            mFigGameQueueTaskSeekFire?.setAnimation("anim/fig_game_room_queue_task_fire.json")
            mFigGameQueueTaskIconAnimTen?.setAnimation("anim/fig_game_room_queue_task_pass.json")
            mFigGameQueueTaskIconAnimFifteen?.setAnimation("anim/fig_game_room_queue_task_pass.json")
            mFigGameQueueTaskIconAnimThirty?.setAnimation("anim/fig_game_room_queue_task_pass.json")


            view.setBackgroundResource(R.drawable.fig_game_room_queue_task_bg_night)
            mFigGameQueueDesc?.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.text_black1_color_night
                )
            )
            mFigGameQueueIcon?.setBackgroundResource(R.drawable.fig_game_room_queue_task_tip_night)
            mProgressBar?.setBackgroundResource(R.drawable.fig_game_room_queue_task_seek_white_bg_night)
            mFigGameQueueIconOne?.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.text_black1_color_night
                )
            )
            mFigGameQueueIconFive?.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.text_black3_color_night
                )
            )
            mFigGameQueueIconFifteen?.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.text_black3_color_night
                )
            )

        }

    }


    /**
     * Applies the visuals of a newly entered stage and calls FigGamingRoomReport.onGetAwardDesc on
     * every call, whatever the value. The label of the task being waited on gets text_black1 and
     * the others text_black3; stage 4 highlights none. Stages 2, 3 and 4 also play the pass
     * animation of position 0, 1 or 2. A value outside 1 to 4 changes no view.
     */
    private fun onStatusUpdate(stage: Int) {
        FigGamingRoomReport.onGetAwardDesc()
        when (stage) {
            1 -> {
                mFigGameQueueIconOne?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black1_color_night
                    )
                )
                mFigGameQueueIconFive?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFifteen?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
            }
            2 -> {
                mFigGameQueueIconOne?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFive?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black1_color_night
                    )
                )
                mFigGameQueueIconFifteen?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )

                // The listener shows the view only while the animation runs and hides it again on
                // end or cancel, so the icon beneath shows again afterwards.
                mFigGameQueueTaskIconAnimTen?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        mFigGameQueueTaskIconAnimTen?.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mFigGameQueueTaskIconAnimTen?.visibility = View.GONE

                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        mFigGameQueueTaskIconAnimTen?.visibility = View.GONE
                    }
                })
                mFigGameQueueTaskIconAnimTen?.playAnimation()
            }
            3 -> {
                mFigGameQueueIconOne?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFive?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFifteen?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black1_color_night
                    )
                )
                // Same show-while-playing pattern as stage 2, for position 1's animation.
                mFigGameQueueTaskIconAnimFifteen?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        mFigGameQueueTaskIconAnimFifteen?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mFigGameQueueTaskIconAnimFifteen?.visibility = View.GONE

                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        mFigGameQueueTaskIconAnimFifteen?.visibility = View.GONE

                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
                mFigGameQueueTaskIconAnimFifteen?.playAnimation()
            }

            4 -> {
                mFigGameQueueIconOne?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFive?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                mFigGameQueueIconFifteen?.setTextColor(
                    ContextCompat.getColor(
                        FigLifecycleManager.mContext,
                        R.color.text_black3_color_night
                    )
                )
                // Same pattern again, for position 2's animation when the sequence completes.
                mFigGameQueueTaskIconAnimThirty?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        mFigGameQueueTaskIconAnimThirty?.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        mFigGameQueueTaskIconAnimThirty?.visibility = View.GONE

                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        mFigGameQueueTaskIconAnimThirty?.visibility = View.GONE

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }
                })
                mFigGameQueueTaskIconAnimThirty?.playAnimation()
            }
        }

    }

    /**
     * Places the fire marker by its left margin for stages 1 to 3 and hides it for stage 4 with
     * INVISIBLE, which keeps its space. The view's layout params must be
     * RelativeLayout.LayoutParams for the cast to succeed. Each margin sits 24dp short of the bar
     * width that setSeekWidth gives the same stage. For example, stage 2 yields 116dp against a
     * 140dp bar, so the marker tracks the bar's right end. For a stage outside 1 to 4, the marker
     * is made visible with its margin unchanged.
     */
    fun setFireMargin(stage: Int, figGameQueueTaskSeekFire: View?) {
        val params: ViewGroup.LayoutParams? = figGameQueueTaskSeekFire?.layoutParams
        val lp = params as RelativeLayout.LayoutParams
        figGameQueueTaskSeekFire?.visibility = View.VISIBLE
        when (stage) {
            SEEK_FIRE_ONE -> lp.setMargins(
                DensityUtil.dip2px(
                    FigLifecycleManager.mContext,
                    20f
                ), 0, 0, 0
            )
            SEEK_FIRE_TWO -> lp.setMargins(
                DensityUtil.dip2px(
                    FigLifecycleManager.mContext,
                    116f
                ), 0, 0, 0
            )
            SEEK_FIRE_THREE -> lp.setMargins(
                DensityUtil.dip2px(
                    FigLifecycleManager.mContext,
                    226f
                ), 0, 0, 0
            )
            SEEK_FIRE_FOUR -> {
                figGameQueueTaskSeekFire?.visibility = View.INVISIBLE
            }
        }

        // Reassigning the params makes the view request a new layout; changing the fields of lp
        // alone would not request one.
        figGameQueueTaskSeekFire?.layoutParams = lp
    }

    /**
     * Sets the filled width to 44, 140 or 250dp (converted to pixels) for stages 1 to 3, and to
     * MATCH_PARENT for stage 4. Any other stage keeps the current width. It runs from the layout
     * listener in bindViewHolder, paired with setFireMargin.
     */
    fun setSeekWidth(stage: Int, figGameQueueTaskProgressBar: FrameLayout?) {
        val params: ViewGroup.LayoutParams? = figGameQueueTaskProgressBar?.layoutParams
        when (stage) {
            SEEK_FIRE_ONE -> params?.width = DensityUtil.dip2px(
                FigLifecycleManager.mContext,
                44f
            )
            SEEK_FIRE_TWO -> params?.width = DensityUtil.dip2px(
                FigLifecycleManager.mContext,
                140f
            )
            SEEK_FIRE_THREE -> params?.width = DensityUtil.dip2px(
                FigLifecycleManager.mContext,
                250f
            )
            SEEK_FIRE_FOUR -> params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        figGameQueueTaskProgressBar?.layoutParams = params
    }

    /**
     * The top activity is checked only once, at construction; if there is none then, the icon
     * never gets a listener. The handler looks up the top activity again at click time for both
     * the builder and the inflater. The dialog is built non-cancelable, and its click listener
     * dismisses it only on the positive button.
     */
    private fun setViewOnClick() {
        if (FigLifecycleManager.gStack.topActivity() == null) {
            return
        }
        mFigGameQueueIcon?.setOnClickListener { view ->
            val builder: FigKiwiAlert.Builder =
                FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
            val root: View = LayoutInflater.from(
                FigLifecycleManager.gStack.topActivity()
            )
                .inflate(R.layout.fig_queue_compensate_content_view, null)
            builder.setCustomView(root)
            builder.setCancelable(false)
            builder.setPositive(FigLifecycleManager.mContext.getString(R.string.fig_gaming_queue_task_dialog_button))
            builder.setClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                }
            }
            builder.show()
        }
    }

    /**
     * Rounds seconds to whole minutes, with a floor of one. For example, 45s gives 0 minutes,
     * which is raised to 1. 150s gives 2 with 30 left over, and 30 is not above 30, so it stays 2.
     * 151s gives 2 with 31 left over, so it becomes 3.
     */
    private fun setWaitingTime(lRemainQueueTime: Long, textView: TextView?) {
        val value = 60
        val seconds = lRemainQueueTime % value

        var time = lRemainQueueTime / value
        if (time == 0L) {
            time = 1
        } else if (seconds > 30) {
            time += 1
        }
        val formatVip = String.format("%d分钟", time)
        textView?.text = formatVip
    }

    /**
     * Shows sTaskDesc unchanged, with the minute suffix; bindViewHolder parses the same field as
     * an integer, so it holds a whole number of minutes.
     */
    private fun showWaitingTime(task: CloudGameQueueTaskInfo, textTv: TextView?) {
        val formatVip = String.format("%s分钟", task.sTaskDesc)
        textTv?.text = formatVip
    }


    /**
     * Builds the description for the first pending task from five parts: a prefix, the minutes
     * rounded from lRemainQueueTime (same rounding as setWaitingTime), a middle text, sTaskDesc
     * and a suffix. The minutes range and the sTaskDesc range each get three spans: size 16, the
     * blue night color and the DIN typeface.
     */
    private fun upDateWaitingTime(
        lRemainQueueTime: Long,
        sTaskDesc: String,
        textView: TextView?
    ) {
        val value = 60
        val seconds = lRemainQueueTime % value

        var time = lRemainQueueTime / value
        if (time == 0L) {
            time = 1
        } else if (seconds > 30) {
            time += 1
        }

        val builder = SpannableStringBuilder("")

        builder.append("等待")
        val minuteColor = CustomAbsoluteSizeColorSpan(16, true)
        val minuteColorGreen = CustomForegroundColorSpan(
            ContextCompat.getColor(
                FigLifecycleManager.mContext,
                R.color.text_blue_color_night
            )
        )
        val minuteTypeface = createTypefaceSpan()
        // Each span's start is the builder length before the append and its end the length after
        // it, so the range covers exactly the appended digits. With the two-character prefix and 3
        // minutes, the range is 2 to 3. The size and color spans keep these offsets in their
        // highlightColor and textColor fields and read them back for setSpan.
        minuteTypeface.mStart = builder.toString().length
        minuteColor.highlightColor = builder.toString().length
        minuteColorGreen.setHighlightColor(builder.toString().length)


        builder.append(time.toString())
        minuteTypeface.mEnd = builder.toString().length

        minuteColor.textColor = builder.toString().length
        minuteColorGreen.setTextColor(builder.toString().length)

        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a range's start joins the span, but text
        // appended at its end does not, so the middle text appended next stays unstyled.
        builder.setSpan(
            minuteColor,
            minuteColor.highlightColor,
            minuteColor.textColor,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            minuteColorGreen,
            minuteColorGreen.getHighlightColor(),
            minuteColorGreen.getTextColor(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            minuteTypeface,
            minuteTypeface.mStart,
            minuteTypeface.mEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.append("分钟，即可获得")

        val gameTimeColor = CustomAbsoluteSizeColorSpan(16, true)
        val gameTimeColorGreen = CustomForegroundColorSpan(
            ContextCompat.getColor(
                FigLifecycleManager.mContext,
                R.color.text_blue_color_night
            )
        )
        val gameTimeTypeface = createTypefaceSpan()
        // The second range starts after the middle text, so its offsets depend on how many digits
        // the minute count has. For example, 12 minutes shift it one place later than 3 minutes.
        gameTimeTypeface.mStart = builder.toString().length
        gameTimeColor.highlightColor = builder.toString().length
        gameTimeColorGreen.setHighlightColor(builder.toString().length)

        builder.append(sTaskDesc)
        gameTimeTypeface.mEnd = builder.toString().length

        gameTimeColor.textColor = builder.toString().length
        gameTimeColorGreen.setTextColor(builder.toString().length)

        builder.setSpan(
            gameTimeColor,
            gameTimeColor.highlightColor,
            gameTimeColor.textColor,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            gameTimeColorGreen,
            gameTimeColorGreen.getHighlightColor(),
            gameTimeColorGreen.getTextColor(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            gameTimeTypeface,
            gameTimeTypeface.mStart,
            gameTimeTypeface.mEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        builder.append("分钟游戏时长")
        // The TextView receives the builder itself, so the spans are kept.
        textView?.text = builder
    }

    /**
     * Same layout as upDateWaitingTime but with a three-character prefix and a different middle
     * text. It is used for positions 1 and 2 once every earlier position has left status 0.
     * Offsets start one place later, e.g. 3 to 4 for a single-digit minute count.
     */
    private fun upDateWaitingTimeAgain(
        lRemainQueueTime: Long,
        sTaskDesc: String,
        textView: TextView?
    ) {
        val value = 60
        val seconds = lRemainQueueTime % value

        var time = lRemainQueueTime / value
        if (time == 0L) {
            time = 1
        } else if (seconds > 30) {
            time += 1
        }

        val builder = SpannableStringBuilder("")

        builder.append("再等待")
        val minuteColor = CustomAbsoluteSizeColorSpan(16, true)
        val minuteColorGreen = CustomForegroundColorSpan(
            ContextCompat.getColor(
                FigLifecycleManager.mContext,
                R.color.text_blue_color_night
            )
        )
        val minuteTypeface = createTypefaceSpan()
        minuteTypeface.mStart = builder.toString().length
        minuteColor.highlightColor = builder.toString().length
        minuteColorGreen.setHighlightColor(builder.toString().length)


        builder.append(time.toString())
        minuteTypeface.mEnd = builder.toString().length

        minuteColor.textColor = builder.toString().length
        minuteColorGreen.setTextColor(builder.toString().length)

        builder.setSpan(
            minuteColor,
            minuteColor.highlightColor,
            minuteColor.textColor,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            minuteColorGreen,
            minuteColorGreen.getHighlightColor(),
            minuteColorGreen.getTextColor(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            minuteTypeface,
            minuteTypeface.mStart,
            minuteTypeface.mEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.append("分钟，即可再获得")

        val gameTimeColor = CustomAbsoluteSizeColorSpan(16, true)
        val gameTimeColorGreen = CustomForegroundColorSpan(
            ContextCompat.getColor(
                FigLifecycleManager.mContext,
                R.color.text_blue_color_night
            )
        )
        val gameTimeTypeface = createTypefaceSpan()
        gameTimeTypeface.mStart = builder.toString().length
        gameTimeColor.highlightColor = builder.toString().length
        gameTimeColorGreen.setHighlightColor(builder.toString().length)

        builder.append(sTaskDesc)
        gameTimeTypeface.mEnd = builder.toString().length

        gameTimeColor.textColor = builder.toString().length
        gameTimeColorGreen.setTextColor(builder.toString().length)

        builder.setSpan(
            gameTimeColor,
            gameTimeColor.highlightColor,
            gameTimeColor.textColor,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            gameTimeColorGreen,
            gameTimeColorGreen.getHighlightColor(),
            gameTimeColorGreen.getTextColor(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            gameTimeTypeface,
            gameTimeTypeface.mStart,
            gameTimeTypeface.mEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        builder.append("分钟游戏时长")
        textView?.text = builder
    }

    /**
     * Shows the compensation total only when gameTime is positive, and otherwise hides the view.
     * gameTime is the sum of sTaskDesc over type-1 tasks in status 1 at positions 0 to 2. The
     * number gets the size and blue spans but, unlike the waiting texts, no typeface span.
     */
    private fun updateQueueGameTime(gameQueueTask: TextView?, gameTime: Int) {
        if (gameTime > 0) {

            val builder = SpannableStringBuilder("")

            builder.append("本次排队补偿游戏时长")
            val time = CustomAbsoluteSizeColorSpan(16, true)
            val timeColorGreen = CustomForegroundColorSpan(
                ContextCompat.getColor(
                    FigLifecycleManager.mContext,
                    R.color.text_blue_color_night
                )
            )
            time.highlightColor = builder.toString().length
            timeColorGreen.setHighlightColor(builder.toString().length)


            builder.append(gameTime.toString())

            time.textColor = builder.toString().length
            timeColorGreen.setTextColor(builder.toString().length)

            builder.setSpan(
                time,
                time.highlightColor,
                time.textColor,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                timeColorGreen,
                timeColorGreen.getHighlightColor(),
                timeColorGreen.getTextColor(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )


            builder.append("分钟 进入游戏后自动发放")
            gameQueueTask?.text = builder
            gameQueueTask?.visibility = View.VISIBLE
        } else {
            gameQueueTask?.visibility = View.GONE
        }
    }

    /**
     * The text comes from the top activity's resources. With no activity, the context is null and
     * the text is set to null, which a TextView shows as empty.
     */
    private fun updateWaitingTimeLast(textView: TextView?) {
        if (null != textView) {
            val context = FigLifecycleManager.gStack.topActivity()
            textView.text = context?.getString(R.string.fig_gaming_queue_task_desc_last)
        }

    }

    /**
     * The lookups run before setViewOnClick, because the listener goes on mFigGameQueueIcon, which
     * would otherwise still be null.
     */
    constructor(view: RelativeLayout?) {
        findViewHolderInner(view)
        setViewOnClick()
    }

    /**
     * Needs at least three tasks. A shorter or null list leaves the views, stage and mUnAWardNum
     * untouched. The report calls after the run block still execute with the stored values, since
     * return@run only leaves the block.
     */
    fun bindViewHolder(
        taskInfos: List<CloudGameQueueTaskInfo>?,
        gameQueueTask: TextView?
    ) {
        taskInfos?.run {
            if (taskInfos.size < 3) {
                return@run
            }


            // count is the list position: it increases for every task, so a task whose type is not
            // 1 is skipped but still uses up its slot, and positions past 2 match no branch.
            // gameTime and unAWardNum restart at zero on each bind.
            var gameTime = 0
            var count = 0
            var unAWardNum = 0
            for (task in taskInfos) {
                // Every handled branch parses sTaskDesc with toInt, which throws
                // NumberFormatException on text that is not a number, so each handled task must
                // carry a whole number there.
                when (task.iTaskType) {
                    1 -> task.also {
                        when (it.iStatus) {
                            // Status 0: the row is shown as in progress, its reward label becomes
                            // visible and blue, and it counts toward mUnAWardNum.
                            0 -> {
                                when (count) {
                                    0 -> {
                                        mFigGameQueueTaskTimeTen?.visibility = View.VISIBLE
                                        mFigGameQueueTaskTimeTen?.setTextColor(
                                            ContextCompat.getColor(
                                                FigLifecycleManager.mContext,
                                                R.color.text_blue_color_night
                                            )
                                        )

                                        // Reward minutes are stored for every handled status, so
                                        // getAwardName can sum them later.
                                        mWaitingTimeOne = it.sTaskDesc.toInt()
                                        showWaitingTime(it, mFigGameQueueTaskTimeTen)
                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconOne)
                                        mFigGameQueueTaskStartTen?.setImageResource(R.drawable.fig_game_room_queue_task_starting)
                                        ++unAWardNum
                                        // A pending task at position 0 always means stage 1, and
                                        // its description is always written, since no earlier task
                                        // exists.
                                        if (stage != 1) {
                                            stage =
                                                1
                                            onStatusUpdate(stage)
                                        }
                                        //更新等待描述
                                        upDateWaitingTime(
                                            it.lRemainQueueTime,
                                            it.sTaskDesc,
                                            mFigGameQueueDesc
                                        )
                                    }
                                    1 -> {
                                        mFigGameQueueTaskTimeFifTeen?.run {
                                            visibility = View.VISIBLE
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    FigLifecycleManager.mContext,
                                                    R.color.text_blue_color_night
                                                )
                                            )
                                        }
                                        mWaitingTimeFive = it.sTaskDesc.toInt()
                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFive)
                                        showWaitingTime(it, mFigGameQueueTaskTimeFifTeen)
                                        mFigGameQueueTaskStartFifteen?.setImageResource(R.drawable.fig_game_room_queue_task_starting)
                                        ++unAWardNum
                                        // Stage 2 applies only when the list entry at index 0 is
                                        // no longer in status 0, whatever its type. For example,
                                        // statuses 1 then 0 select stage 2 and the second-round
                                        // description.
                                        if (stage != 2
                                            && taskInfos[0].iStatus != 0
                                        ) {
                                            stage =
                                                2
                                            onStatusUpdate(stage)
                                        }
                                        if (taskInfos[0].iStatus != 0) {
                                                upDateWaitingTimeAgain(
                                                    it.lRemainQueueTime,
                                                    it.sTaskDesc,
                                                    mFigGameQueueDesc
                                                )
                                        }
                                    }
                                    2 -> {
                                        mFigGameQueueTaskTimeThirty?.run {
                                            visibility = View.VISIBLE
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    FigLifecycleManager.mContext,
                                                    R.color.text_blue_color_night
                                                )
                                            )
                                        }
                                        mWaitingTimeFifteen = it.sTaskDesc.toInt()

                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFifteen)
                                        showWaitingTime(it, mFigGameQueueTaskTimeThirty)
                                        mFigGameQueueTaskStartThirty?.setImageResource(R.drawable.fig_game_room_queue_task_starting)

                                        ++unAWardNum
                                        // Stage 3 needs entries 0 and 1 both out of status 0. With
                                        // statuses 0, 0, 0, all three rows show as pending, but
                                        // the stage stays 1 and the description is the one for
                                        // position 0.
                                        if (stage != 3
                                            && (taskInfos[0].iStatus != 0
                                                    ) && (taskInfos[1].iStatus != 0)
                                        ) {
                                            stage =
                                                3
                                            onStatusUpdate(stage)
                                        }
                                        if (taskInfos[0].iStatus != 0
                                            && taskInfos[1].iStatus != 0
                                        ) {
                                                upDateWaitingTimeAgain(
                                                    it.lRemainQueueTime,
                                                    it.sTaskDesc,
                                                    mFigGameQueueDesc
                                                )
                                        }
                                    }
                                }
                            }
                            // Status 1: shows the pass icon and adds the reward minutes to
                            // gameTime for the compensation line. At position 2, this completes
                            // the sequence and moves the stage to 4.
                            1 -> {
                                when (count) {
                                    0 -> {
                                        mFigGameQueueTaskStartTen?.setImageResource(
                                            R.drawable.fig_game_room_queue_icon_pass
                                        )
                                        gameTime += it.sTaskDesc.toInt()
                                        mWaitingTimeOne = it.sTaskDesc.toInt()
                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconOne)
                                        showWaitingTime(it, mFigGameQueueTaskTimeTen)
                                    }
                                    1 -> {
                                        mFigGameQueueTaskStartFifteen?.setImageResource(R.drawable.fig_game_room_queue_icon_pass)
                                        gameTime += it.sTaskDesc.toInt()
                                        mWaitingTimeFive = it.sTaskDesc.toInt()
                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFive)
                                        showWaitingTime(it, mFigGameQueueTaskTimeFifTeen)
                                    }
                                    2 -> {
                                        mFigGameQueueTaskStartThirty?.setImageResource(R.drawable.fig_game_room_queue_icon_pass)
                                        gameTime += it.sTaskDesc.toInt()
                                        mWaitingTimeFifteen = it.sTaskDesc.toInt()
                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFifteen)
                                        showWaitingTime(it, mFigGameQueueTaskTimeThirty)
                                        // Because position 2 is handled last, this final text
                                        // replaces any waiting text written earlier in the same
                                        // loop.
                                        updateWaitingTimeLast(mFigGameQueueDesc)
                                        if (stage != 4) {
                                            stage =
                                                4
                                            onStatusUpdate(stage)
                                        }
                                    }
                                }
                            }
                            // Status 2: shows the started icon and sets aWardNum to the position
                            // plus one. Later positions overwrite earlier ones, so statuses 2, 2,
                            // 0 leave it at 2. Position 2 in this status also moves the stage to
                            // 4.
                            2 -> {
                                when (count) {
                                    0 -> {
                                        mFigGameQueueTaskStartTen?.setImageResource(R.drawable.fig_game_room_queue_task_started)
                                        aWardNum = 1
                                        mWaitingTimeOne = it.sTaskDesc.toInt()

                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconOne)
                                        showWaitingTime(it, mFigGameQueueTaskTimeTen)
                                    }
                                    1 -> {
                                        mFigGameQueueTaskStartFifteen?.setImageResource(R.drawable.fig_game_room_queue_task_started)
                                        aWardNum = 2
                                        mWaitingTimeFive = it.sTaskDesc.toInt()

                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFive)
                                        showWaitingTime(it, mFigGameQueueTaskTimeFifTeen)

                                    }
                                    2 -> {
                                        mFigGameQueueTaskStartThirty?.setImageResource(R.drawable.fig_game_room_queue_task_started)
                                        aWardNum = 3
                                        mWaitingTimeFifteen = it.sTaskDesc.toInt()

                                        setWaitingTime(it.lQueueTime, mFigGameQueueIconFifteen)
                                        showWaitingTime(it, mFigGameQueueTaskTimeThirty)
                                        updateWaitingTimeLast(mFigGameQueueDesc)
                                        if (stage != 4) {
                                            stage =
                                                4
                                            onStatusUpdate(stage)
                                        }
                                    }
                                }

                            }
                        }
                    }

                }
                ++count
            }
            // Width and margin are applied after the next layout pass. The listener removes itself
            // first, so it runs once per bind. It reads stage when it fires, so if several binds
            // happen before a layout, all their listeners apply the latest stage.
            mFigGameQueueTaskProgressBar?.viewTreeObserver?.run {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        removeOnGlobalLayoutListener(this)
                        setSeekWidth(stage, mFigGameQueueTaskProgressBar)
                        setFireMargin(stage, mFigGameQueueTaskSeekFire)

                    }

                })
            }

            updateQueueGameTime(gameQueueTask, gameTime)

            // Replaced only here, after the loop, so it holds this bind's pending count.
            mUnAWardNum = unAWardNum
        }
        // These run on every call, including for a null or short list, and they report the stored
        // values.
        FigGamingRoomReport.setAwardNum(getAwardNum())
        FigGamingRoomReport.setUnAwardNum(getUnAwardNum())
        KLog.info(TAG, "award-name: ${getAwardName()}")
        FigGamingRoomReport.setAwardName(getAwardName())
    }

    // 获取补偿排队领取的时间
    fun getAwardName(): Int {
        // Sums the reward minutes of the tasks before the current stage: stage 2 gives position
        // 0's value, stage 3 adds position 1's, and stage 4 adds position 2's. For example, values
        // of 10 and 15 give 25 at stage 3. Stage 1 gives 0.
        return when (stage) {
            2 -> {
                mWaitingTimeOne
            }
            3 -> {
                mWaitingTimeOne + mWaitingTimeFive
            }
            4 -> {
                mWaitingTimeOne + mWaitingTimeFive + mWaitingTimeFifteen
            }
            else -> {
                0
            }
        }
    }

    /**
     * Pending count from the last bind that had at least three tasks.
     */
    fun getUnAwardNum(): Int {
        return mUnAWardNum
    }

    /**
     * One plus the position of the last status-2 task seen; 0 until any appears.
     */
    fun getAwardNum(): Int {
        return aWardNum
    }


    /**
     * Stage values shared by setFireMargin, setSeekWidth and the stage field; bindViewHolder
     * assigns the same numbers as literals.
     */
    companion object {
        const val SEEK_FIRE_ONE = 1
        const val SEEK_FIRE_TWO = 2
        const val SEEK_FIRE_THREE = 3
        const val SEEK_FIRE_FOUR = 4

    }
}
