/*
 * Shows and removes stacked notices at the top of the current top activity's window: poor video,
 * network error while queued, network error, and an idle countdown. Callers pass an action code to
 * updateTips, which hands it with optional text to FigPromptStateWhole. updateTipsWhole moves to
 * the main thread, and updatePromptInner sends show codes to addNewPrompt and hide codes to
 * removePrompt. Both methods find one shared prompt_view container, hosted either in a tagged view
 * or in the content view. The container slides in when it gets its first child, slides out through
 * mExitAnimator when its last child goes, and a later add cancels that exit.
 */
package com.dallevex.fig.gamingroom.impl.prompt

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.FigAnimatorListener
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.util.HashMap

object FigGamingRoomTips {

    const val TAG = "FigGamingRoomPrompt"

    /**
     * Each show/hide pair uses the same number with opposite signs. HIDE_ALL_VIEW is positive, but
     * updatePromptInner still routes it to removePrompt.
     */
    const val HIDE_CLOUD_GAME_BAD_VIDEO = -9
    const val HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE = -5
    const val HIDE_NETWORK_ERROR_TIPS = -3
    const val HIDE_IDLE_TIPS = -1
    const val SHOW_IDLE_TIPS = 1
    const val SHOW_NETWORK_ERROR_TIPS = 3
    const val SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE = 5
    const val SHOW_CLOUD_GAME_BAD_VIDEO = 9
    const val HIDE_ALL_VIEW = 7


    /**
     * Holds the running exit animation so addNewPrompt can cancel it. A cancelled Animator reports
     * onAnimationCancel and then onAnimationEnd, so the listener in hideAnim empties the container
     * and clears this field before the new notice is added.
     */
    @JvmField
    var mExitAnimator: ObjectAnimator? = null

    /**
     * content is not used here. The poor-video branch of addNewPrompt reads its text from
     * FigPromptStateWhole.stateTexts keyed by the action, and falls back to a string resource when
     * no text is found.
     */
    fun updateTips(action: Int, content: String?=null) {
        FigPromptStateWhole.postSetState(action, content)
    }

    /**
     * View changes must run on the Android main thread, so a call made there runs at once and any
     * other call is posted to it.
     */
    fun updateTipsWhole(action: Int) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updatePromptInner(action)
        } else {
            FigLifecycleManager.runOnMainThread { updatePromptInner(action) }
        }
    }


    /**
     * Does nothing when there is no top Activity or it is finishing. Each notice type is added at
     * most once per container.
     */
    private fun addNewPrompt(action: Int) {
        val topActivity = FigLifecycleManager.gStack.topActivity() as? Activity ?: return
        if (topActivity.isFinishing) return
        // A view tagged with the fig_prompt_tag string hosts the container when it is a ViewGroup;
        // otherwise the content view hosts it. rootView !is ViewGroup is later passed as
        // isActivity, so status-bar padding is applied only in the content-view case.
        var rootView =
            topActivity.window.decorView.findViewWithTag<View>(FigLifecycleManager.mContext.resources.getString(R.string.fig_prompt_tag))
        val tag = if (rootView is ViewGroup) {
            FigLogManager.info(TAG,"use tag view")
            rootView
        } else {
            FigLogManager.info(TAG,"no use tag view")
            topActivity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        } ?: return

        // Reuses the existing container, or inflates one and attaches it to the chosen host.
        val parentView = tag.findViewById<ViewGroup>(R.id.prompt_view) ?: addParentView(
            topActivity,
            tag
        )
        // Cancelling a running exit clears the old notices now. Without this, the exit's end would
        // later remove the notice added below and hide the container.
        val animator = mExitAnimator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }
        when (action) {


            SHOW_CLOUD_GAME_BAD_VIDEO -> {
                if (parentView.findViewById<View>(R.id.could_bad_video_view) == null) {
                    FigLogManager.info(TAG,"SHOW_CLOUD_GAME_BAD_VIDEO $topActivity")
                    val view = LayoutInflater.from(topActivity)
                        .inflate(R.layout.fig_prompt_cloud_bad_video, null)
                    val bad_video_view = view.findViewById<TextView>(R.id.could_bad_video_view)
                    // Uses the text stored for this action if there is one, otherwise the default
                    // poor-video string.
                    val text=FigPromptStateWhole.stateTexts[action]
                    bad_video_view.setText(text?:FigLifecycleManager.mContext.resources.getString(R.string.fig_cloud_bad_video))
                    adapterNotch(view, parentView, true, rootView !is ViewGroup)
                    // Reports notice type "cloud". Both network notices report "no_network".
                    reportEventShowBuy("cloud")
                }
            }

            SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                if (parentView.findViewById<View>(R.id.network_error_view_for_queue) == null) {
                    FigLogManager.info(TAG,"SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE $topActivity")
                    val view = LayoutInflater.from(topActivity)
                        .inflate(R.layout.fig_prompt_network_error_for_queue, null)
                    adapterNotch(view, parentView, true, rootView !is ViewGroup)
                    reportEventShowBuy("no_network")
                }
            }

            SHOW_NETWORK_ERROR_TIPS -> {
                if (parentView.findViewById<View>(R.id.network_error_view) == null) {
                    FigLogManager.info(TAG,"SHOW_NETWORK_ERROR_TIPS $topActivity")
                    val view =
                        LayoutInflater.from(topActivity).inflate(R.layout.fig_prompt_network_error, null)
                    adapterNotch(view, parentView, true, rootView !is ViewGroup)
                    reportEventShowBuy("no_network")
                }
            }

            // bindIdleTime runs even when the idle notice already exists, so a repeated show still
            // binds the countdown.
            SHOW_IDLE_TIPS -> {
                if (parentView.findViewById<View>(R.id.idle_view) == null) {
                    FigLogManager.info(TAG,"SHOW_IDLE_TIPS $topActivity")
                    val view = LayoutInflater.from(topActivity)
                        .inflate(R.layout.fig_prompt_countdown, null)
                    adapterNotch(view, parentView, true, rootView !is ViewGroup)
                    val btnReset = view.findViewById<View>(R.id.idle_reset)
                    // The reset button is hidden on mobile. Elsewhere a tap asks the gaming room
                    // module, if one exists, to keepAlive.
                    if (GameConnectManager.isMobile()) {
                        btnReset.visibility = View.GONE
                    } else {
                        btnReset.visibility = View.VISIBLE
                        btnReset.setOnClickListener v@{
                            val gamingRoomModule = FigGamingRoomComponent.getGamingRoomModule() ?: return@v
                            gamingRoomModule.keepAlive()
                        }
                    }
                }
                bindIdleTime()
            }
        }
    }

    /**
     * Ticks below IDLE_TIME are ignored. Later ticks show IDLE_BUFFER_TIME minus the ticks past
     * IDLE_TIME. For example, 10 past IDLE_TIME shows IDLE_BUFFER_TIME - 10.
     */
    private fun bindIdleTime() {
        FigGamingRoomProcessor.bindIdleTime(this, object : ViewBinder<FigGamingRoomTips, Int>() {
            override fun bindView(view: FigGamingRoomTips, time: Int): Boolean {
                if (time < FigGamingRoomProcessor.IDLE_TIME) return true
                val topActivity = FigLifecycleManager.gStack.topActivity() as? Activity ?: return true
                // The view is searched in the decor view, not in the container. findViewById also
                // matches the view itself, so the second lookup returns idleView when its id is
                // idle_view.
                val idleView = topActivity.window.decorView.findViewById<View>(R.id.idle_view)
                    ?: return true
                idleView.findViewById<TextView>(R.id.idle_view).text = idleView.context.resources.getString(
                    R.string.idle_time_prompt,
                    FigGamingRoomProcessor.IDLE_BUFFER_TIME - (time - FigGamingRoomProcessor.IDLE_TIME)
                )
                return true
            }
        })
    }

    /**
     * Called before the idle notice or all notices are removed, so later ticks no longer write
     * into a detached view.
     */
    private fun unbindIdleTime() {
        FigGamingRoomProcessor.unbindIdleTime(this)
    }

    /**
     * Inflates the container and adds it to the host at full width and content height.
     */
    private fun addParentView(topActivity: Context, tag: ViewGroup): ViewGroup {
        val parent = LayoutInflater.from(topActivity)
            .inflate(R.layout.fig_gaming_room_prompt_view, null) as ViewGroup
        tag.addView(parent, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // Setting a listener makes the container clickable, so taps on the notice area are
        // consumed and do not reach the views beneath it.
        parent.setOnClickListener {
            // activate click event
        }
        return parent
    }

    /**
     * Sets only the container's top padding. When the window has both FULLSCREEN and
     * LAYOUT_FULLSCREEN flags, a top notch sets the padding to the notch rect's bottom and no
     * notch sets zero. LAYOUT_FULLSCREEN alone sets the status bar height. Any other case, a
     * non-Activity context, or isActivity false sets zero.
     */
    private fun adapterStatusBar(promptView: ViewGroup?, isActivity: Boolean) {
        if (promptView == null) return
        val context = promptView.context

        var isActionbar = false
        var isFullScreen = false

        if (context is Activity) {
            val activity = context as Activity
            if ((activity.window.decorView
                    .systemUiVisibility and (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)) == (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            ) {
                isActionbar = true
            } else if ((activity.window.decorView
                    .systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            ) {
                isFullScreen = true
            }
        }

        if (isActivity) {
            if (isActionbar) {
                val notchParams = NotchAdapter.getNotchParams(promptView)
                if (notchParams != null && notchParams.isTop) {
                    promptView.setPadding(0, notchParams.mSizeRect.bottom, 0, 0)
                } else {
                    promptView.setPadding(0, 0, 0, 0)
                }
            } else if (isFullScreen) {
                promptView.setPadding(0, FigSystemUiUtils.getStatusBarHeight(), 0, 0)
            } else {
                promptView.setPadding(0, 0, 0, 0)
            }
        } else {
            promptView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * When adding, the view is attached, the enter animation is tried, and the padding is
     * recomputed. When removing a view while other children remain, only that child is detached.
     * Removing the last child, or passing null, starts the exit animation, which removes every
     * child when it ends.
     */
    private fun adapterNotch(view: View?, promptView: ViewGroup, isAddView: Boolean, isActivity: Boolean) {
        if (isAddView) {
            promptView.addView(view)
            enterAnim(promptView)
            adapterStatusBar(promptView, isActivity)
        } else {
            if (view != null && promptView.childCount != 1) {
                promptView.removeView(view)
                adapterStatusBar(promptView, isActivity)
            } else {
                hideAnim(promptView)
            }
        }
    }

    private fun removePrompt(action: Int) {
        val topActivity = FigLifecycleManager.gStack.topActivity() as? Activity ?: return
        if (topActivity.isFinishing) return
        val decorView = topActivity.window.decorView
        val rootView = decorView.findViewById<FrameLayout>(android.R.id.content) ?: return

        val parentView = decorView.findViewById<ViewGroup>(R.id.prompt_view) ?: return
        // True when the container's parent carries fig_prompt_tag. Its negation is passed on as
        // isActivity, matching rootView !is ViewGroup in addNewPrompt.
        val isActivity = (parentView.parent as ViewGroup).tag == FigLifecycleManager.mContext.resources.getString(R.string.fig_prompt_tag)
        when (action) {
            HIDE_CLOUD_GAME_BAD_VIDEO -> {
                // Each hide looks up the notice by its layout id and removes it only if it is
                // present, so hiding a notice that is not shown does nothing.
                val view = parentView.findViewById<View>(R.id.could_bad_video_view_layout)
                if (view != null) {
                    adapterNotch(view, parentView, false, !isActivity)
                    FigLogManager.info(TAG,"HIDE_CLOUD_GAME_BAD_VIDEO $topActivity")
                }
            }
            HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                val view = parentView.findViewById<View>(R.id.network_error_view_layout_for_queue)
                if (view != null) {
                    adapterNotch(view, parentView, false, !isActivity)
                    FigLogManager.info(TAG,"HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE $topActivity")
                }
            }
            HIDE_NETWORK_ERROR_TIPS -> {
                val view = parentView.findViewById<View>(R.id.network_error_view_layout)
                if (view != null) {
                    adapterNotch(view, parentView, false, !isActivity)
                    FigLogManager.info(TAG,"HIDE_NETWORK_ERROR_TIPS $topActivity")
                }
            }
            HIDE_IDLE_TIPS -> {
                val idleTipsView = parentView.findViewById<View>(R.id.idle_view_layout)
                if (idleTipsView != null) {
                    unbindIdleTime()
                    adapterNotch(idleTipsView, parentView, false, !isActivity)
                    FigLogManager.info(TAG,"HIDE_IDLE_TIPS $topActivity")
                }
            }
            HIDE_ALL_VIEW -> {
                // Runs only if notices exist. Passing null sends adapterNotch to the exit
                // animation, which removes all children at once.
                if (parentView.childCount > 0) {
                    unbindIdleTime()
                    adapterNotch(null, parentView, false, !isActivity)
                    FigLogManager.info(TAG,"HIDE_ALL_VIEW $topActivity")
                }
            }
        }
    }

    /**
     * The container's tag marks a running exit: it is set to a new object at start and cleared on
     * end or cancel. A non-null tag skips a second exit. Alpha goes from 1 to 0 and y from 0 to
     * minus the measured height over 200 ms.
     */
    private fun hideAnim(promptView: ViewGroup?) {
        if (promptView != null && promptView.tag == null) {
            mExitAnimator = ObjectAnimator.ofPropertyValuesHolder(
                promptView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("y", 0f, -promptView.measuredHeight.toFloat())
            )
            mExitAnimator?.duration = 200
            mExitAnimator?.interpolator = LinearInterpolator()
            mExitAnimator?.addListener(object : FigAnimatorListener() {
                override fun onAnimationCancel(animation: Animator?) {
                    promptView.visibility = View.GONE
                    promptView.removeAllViews()
                    promptView.tag = null
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // Clears the field only if it still points to this animation, so a newer exit
                    // animator stored there is kept.
                    if (mExitAnimator === animation) mExitAnimator = null
                    promptView.visibility = View.GONE
                    promptView.removeAllViews()
                    promptView.tag = null
                }

                override fun onAnimationStart(animation: Animator?) {
                    promptView.tag = Any()
                }

            })
            mExitAnimator?.start()
        }
    }

    /**
     * Animates only when the first notice arrives (childCount 1). Later notices join without
     * animation.
     */
    private fun enterAnim(promptView: ViewGroup) {
        if (promptView.childCount != 1) {
            return
        }

        // Measures at the parent's exact width with unbounded height, so measuredHeight gives the
        // starting offset above the top edge before layout.
        promptView.measure(
            View.MeasureSpec.makeMeasureSpec((promptView.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val enter = ObjectAnimator.ofPropertyValuesHolder(
            promptView,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
            PropertyValuesHolder.ofFloat("y", -promptView.measuredHeight.toFloat(), 0f)
        )

        enter.duration = 200
        enter.interpolator = LinearInterpolator()
        enter.addListener(object : FigAnimatorListener() {
            // Applies the start values and visibility at once, because a finished exit left the
            // container GONE at alpha 0.
            override fun onAnimationStart(animation: Animator?) {
                promptView.alpha = 0f
                promptView.y = -promptView.measuredHeight.toFloat()
                promptView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {

            }

        })
        enter.start()
    }


    /**
     * Sends GAME_BUY_TIME_TOP_TIP_SHOW with notice_type set to the given type.
     */
    private fun reportEventShowBuy(noticeType: String) {
        val map = HashMap<String, String>()
        map["notice_type"] = noticeType
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TOP_TIP_SHOW, map)
    }

    /**
     * Codes outside these cases are ignored.
     */
    private fun updatePromptInner(action: Int) {
        when (action) {

            SHOW_CLOUD_GAME_BAD_VIDEO -> addNewPrompt(action)

            HIDE_CLOUD_GAME_BAD_VIDEO -> removePrompt(action)

            SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                addNewPrompt(action)
            }
            HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE -> removePrompt(action)

            SHOW_NETWORK_ERROR_TIPS -> {
                addNewPrompt(action)
            }
            HIDE_NETWORK_ERROR_TIPS -> removePrompt(action)
            SHOW_IDLE_TIPS -> {
                addNewPrompt(action)
            }
            HIDE_IDLE_TIPS -> removePrompt(action)
            HIDE_ALL_VIEW -> removePrompt(action)
        }
    }
}
