/*
 * Shows and hides overlay prompts (an idle countdown and two network-error notices) over the
 * current top activity. Callers pass an action code to updatePrompt, which moves to the main
 * thread and routes show codes to addNewPrompt and hide codes to removePrompt. Both work on one
 * shared container, prompt_view, placed inside a view tagged with the fig_prompt_tag string or
 * else inside the activity's content view, and created on first show. Adding the first prompt
 * slides the container in; removing the last prompt, or hiding all, runs an exit animation that
 * empties it when it finishes.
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
import com.dallevex.fig.gamingroom.impl.startup.FigCloudGameStartUp
import com.dallevex.fig.gamingroom.impl.utils.FigAnimatorListener
import com.dallevex.fig.gamingroom.impl.utils.FigSystemUiUtils
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigGamingRoomPrompt {


    private const val TAG = "FigGamingRoomPrompt"

    /**
     * Holds the exit animation started by hideAnim. It is cleared when that animation ends, and
     * addNewPrompt cancels it if it is still running; updatePromptWhole moves calls to the main
     * thread before they reach it.
     */
    private var mExitAnimator: ObjectAnimator? = null

    /**
     * Each show code has a hide code equal to its negation, for example 5 and -5 for the queue
     * network error; HIDE_ALL_VIEW has no show counterpart.
     */
    const val SHOW_IDLE_TIPS = 1
    const val HIDE_IDLE_TIPS = -1

    const val SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE = 5
    const val HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE = -5

    const val SHOW_NETWORK_ERROR_TIPS = 3
    const val HIDE_NETWORK_ERROR_TIPS = -3

    const val HIDE_ALL_VIEW = 7

    fun updatePrompt(action: Int) {
        updatePromptWhole(action)
    }

    /**
     * Runs inline on the main looper, otherwise posts through FigLifecycleManager.runOnMainThread,
     * so all view work below happens on the UI thread; a posted update happens later, after this
     * call returns.
     */
    fun updatePromptWhole(action: Int) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updatePromptInner(action)
        } else {
            FigLifecycleManager.runOnMainThread {
                updatePromptInner(action)
            }
        }
    }

    /**
     * Any value other than the seven codes falls through the when and does nothing.
     */
    internal fun updatePromptInner(action: Int) {
        when (action) {
            SHOW_IDLE_TIPS, SHOW_NETWORK_ERROR_TIPS, SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                addNewPrompt(action)
            }

            HIDE_IDLE_TIPS, HIDE_NETWORK_ERROR_TIPS, HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE, HIDE_ALL_VIEW -> {
                removePrompt(action)
            }

        }
    }

    /**
     * Registers a binder with FigGamingRoomProcessor that rewrites the countdown text on each
     * idle-time value; it is registered on every SHOW_IDLE_TIPS, even when the idle view already
     * exists.
     */
    private fun bindIdleTime() {
        FigGamingRoomProcessor.bindIdleTime(this, object : ViewBinder<FigGamingRoomPrompt, Int>() {
            override fun bindView(view: FigGamingRoomPrompt, value: Int): Boolean {
                // Below IDLE_TIME the text is left alone, but true is still returned.
                if (value < FigGamingRoomProcessor.IDLE_TIME) {
                    return true
                }

                // The view is looked up again on each value from the current top activity, so if
                // no idle view is shown the value is simply skipped.
                val context = FigLifecycleManager.gStack.topActivity()
                if (context is Activity) {
                    context.window.decorView.findViewById<View>(R.id.idle_view)?.let {
                        // findViewById matches a view's own id first, so this returns the same
                        // view found above, used as the TextView.
                        val view = it.findViewById<TextView>(R.id.idle_view)
                        // Remaining time is IDLE_BUFFER_TIME minus the time past IDLE_TIME; for
                        // value = IDLE_TIME + 5 the string receives IDLE_BUFFER_TIME - 5.
                        val msg = it.context.resources.getString(
                            R.string.idle_time_prompt,
                            FigGamingRoomProcessor.IDLE_BUFFER_TIME - (
                                    value - FigGamingRoomProcessor.IDLE_TIME
                                    )
                        )
                        view.text = msg
                    }


                }
                return true
            }

        })
    }

    private fun unbindIdleTime() {
        FigGamingRoomProcessor.unbindIdleTime(this)
    }

    /**
     * Adds or removes one prompt in the container. On add it animates only the first child in and
     * then updates padding; on removal it drops a single view while others remain, otherwise it
     * hands the whole container to hideAnim.
     */
    private fun adapterNotch(view: View?, parent: ViewGroup, isAdd: Boolean, isStatusBar: Boolean) {
        if (isAdd) {
            parent.addView(view)
            enterAnim(parent)
            adapterStatusBar(parent, isStatusBar)
        } else if (view != null && parent.childCount != 1) {
            parent.removeView(view)
            adapterStatusBar(parent, isStatusBar)
        } else {
            hideAnim(parent)
        }

    }

    private fun adapterStatusBar(parent: ViewGroup?, isStatusBar: Boolean) {
        if (parent == null) return
        val context = parent.context

        var isTransparent = false
        var isFull = false

        if (context is Activity) {
            // Kotlin's infix and binds tighter than ==, so this tests both flags together:
            // layout-fullscreen plus fullscreen means the status bar is hidden and content starts
            // at the top edge.
            if (context.window.decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.or(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                ) ) {
                isTransparent = true
            } else {
                isFull = context.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }


        if (isStatusBar) {
            if(isTransparent) {
                val rectBean = NotchAdapter.getNotchParams(parent)

                // With a top notch the container is padded down by the notch rectangle's bottom
                // edge; with no top notch it gets no padding.
                parent.setPadding(0, if (rectBean?.isTop == true) rectBean.mSizeRect!!.bottom else 0, 0, 0)
            }else if(isFull) {
                // Only layout-fullscreen set means content is drawn behind a visible status bar,
                // so the container is pushed below it.
                parent.setPadding(0, FigSystemUiUtils.getStatusBarHeight(), 0, 0)
            }else{
                parent.setPadding(0, 0, 0, 0)
            }

        } else {
            // A tagged host (isStatusBar false) always gets zero padding, as does a non-Activity
            // context.
            parent.setPadding(0, 0, 0, 0)
        }

    }

    /**
     * Does nothing when the top of the stack is not a live Activity.
     */
    private fun addNewPrompt(action: Int) {
        //根据栈顶上的activity决定popup的addView对象
        val context = FigLifecycleManager.gStack.topActivity()
        if (context is Activity && !context.isFinishing) {
            val activity: Activity = context
            val res = FigLifecycleManager.mContext.resources

            var promptViewRoot: ViewGroup? = null
            val tagView = activity.window.decorView.findViewWithTag<View>(
                res.getString(
                    R.string.fig_prompt_tag
                )
            )

            //如果设置了fig_prompt_tag就用这个view
            val isUseTag = tagView is ViewGroup
            // A tagged view counts only when it is a ViewGroup; otherwise the content view is the
            // host.
            if (isUseTag) {
                FigLogManager.info(TAG, "use tag view")
                promptViewRoot = tagView as ViewGroup
            } else {
                FigLogManager.info(TAG, "no use tag view")

                promptViewRoot =
                    activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            }


            promptViewRoot?:return

            // The container is reused if already present in the host, so repeated shows never
            // stack containers.
            var promptView = promptViewRoot.findViewById(R.id.prompt_view) as ViewGroup?
            if (promptView == null) {
                promptView = addParentView(context, promptViewRoot)
            }

            // Cancelling a running exit fires its cancel and end callbacks at once, which empty
            // and hide the container, so the prompt below lands in an empty container and
            // enterAnim animates it in.
            mExitAnimator?.let {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            var view: View?
            when (action) {
                FigGamingRoomPrompt.SHOW_IDLE_TIPS -> {
                    // Skipped if the idle view already exists, keeping one copy of each prompt.
                    if (promptView.findViewById<View>(R.id.idle_view) == null) {
                        FigLogManager.info(TAG, "SHOW_IDLE_TIPS $context")
                        //添加布局
                        view = LayoutInflater.from(context)
                            .inflate(R.layout.fig_prompt_countdown, null)
                        // !isUseTag makes only the content-view host receive status-bar or notch
                        // padding.
                        adapterNotch(view, promptView, true, !isUseTag)
                        //处理按钮逻辑
                        val keepAlive = view.findViewById(R.id.idle_reset) as View
                        // On mobile the keep-alive button is hidden; otherwise a tap asks the
                        // gaming room module to keep the session alive.
                        if (FigCloudGameStartUp.isMobile) {
                            keepAlive.visibility = View.GONE
                        } else {
                            keepAlive.visibility = View.VISIBLE
                            keepAlive.setOnClickListener {
                                FigGamingRoomComponent.getGamingRoomModule()?.keepAlive()
                            }
                        }
                    }
                    //处理文本监听
                    bindIdleTime()
                }


                FigGamingRoomPrompt.SHOW_NETWORK_ERROR_TIPS -> {
                    if (promptView.findViewById<View>(R.id.network_error_view) == null) {
                        FigLogManager.info(TAG, "SHOW_NETWORK_ERROR_TIPS $context")
                        view = LayoutInflater.from(context)
                            .inflate(R.layout.fig_prompt_network_error, null)
                        adapterNotch(view, promptView, true, !isUseTag)
                    }
                }

                FigGamingRoomPrompt.SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                    if (promptView.findViewById<View>(R.id.network_error_view_for_queue) == null) {
                        FigLogManager.info(TAG, "SHOW_NETWORK_ERROR_TIPS_FOR_QUEUE $context")
                        view = LayoutInflater.from(context)
                            .inflate(R.layout.fig_prompt_network_error_for_queue, null)
                        adapterNotch(view, promptView, true, !isUseTag)
                    }
                }
            }
        }
    }

    /**
     * Mirrors addNewPrompt: it needs a live top Activity and an existing container, and returns
     * quietly otherwise.
     */
    private fun removePrompt(action: Int) {
        //根据栈顶上的activity决定popup的addView对象
        val context = FigLifecycleManager.gStack.topActivity()
        if (context is Activity && !context.isFinishing) {
            val activity: Activity = context

            // The lookup starts from the decor view, so a tagged host outside the content
            // view is found as well.
            val contentView =
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                    ?: return
            var promptView = activity.window.decorView.findViewById<ViewGroup>(R.id.prompt_view) ?: return
            // Compares the host's tag with the same resource string addNewPrompt searches for, so
            // the padding choice matches the one made when adding.
            val isTag = (promptView.parent as ViewGroup).tag ==
                    FigLifecycleManager.mContext.resources.getString(R.string.fig_prompt_tag)

            var view: View?
            when (action) {
                FigGamingRoomPrompt.HIDE_ALL_VIEW -> {
                    // An empty container is left untouched, so hiding everything twice starts no
                    // second animation.
                    if (promptView.childCount > 0) {
                        // Stops countdown updates before the idle prompt can disappear.
                        unbindIdleTime()
                        adapterNotch(null, promptView, false, !isTag)
                        FigLogManager.info(TAG, "HIDE_ALL_VIEW $context")
                    }
                }

                FigGamingRoomPrompt.HIDE_IDLE_TIPS -> {
                    view = promptView.findViewById<View>(R.id.idle_view_layout)
                    if (view != null) {
                        unbindIdleTime()
                        adapterNotch(view, promptView, false, !isTag)
                        FigLogManager.info(TAG, "HIDE_IDLE_TIPS $context")
                    }
                }

                FigGamingRoomPrompt.HIDE_NETWORK_ERROR_TIPS -> {
                    view = promptView.findViewById<View>(R.id.network_error_view_layout)
                    if (view != null) {
                        adapterNotch(view, promptView, false, !isTag)

                        FigLogManager.info(TAG, "HIDE_NETWORK_ERROR_TIPS $context")
                    }
                }

                FigGamingRoomPrompt.HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE -> {
                    view = promptView.findViewById<View>(R.id.network_error_view_layout_for_queue)
                    if (view != null) {
                        adapterNotch(view, promptView, false, !isTag)
                        FigLogManager.info(TAG, "HIDE_NETWORK_ERROR_TIPS_FOR_QUEUE $context")
                    }
                }
            }
        }
    }

    /**
     * Creates the container at full width and wrapped height, attached to the host.
     */
    private fun addParentView(context: Context?, parent: ViewGroup): ViewGroup {
        val promptView = LayoutInflater.from(context)
            .inflate(R.layout.fig_gaming_room_prompt_view, null) as ViewGroup
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        parent.addView(promptView, layoutParams)
        // The empty listener makes the container clickable, so taps on it stop there instead of
        // reaching views beneath.
        promptView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })
        return promptView
    }

    /**
     * Animates the whole container, not the single prompt.
     */
    private fun enterAnim(promptView: ViewGroup) {
        // Only the first child triggers the slide-in; later prompts join an already visible
        // container.
        if (promptView.childCount != 1) return
        // Measures against the host's width because the new container has not been laid out yet;
        // measuredHeight sets the start offset above the top edge.
        promptView.measure(
            View.MeasureSpec.makeMeasureSpec((promptView.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            promptView,
            PropertyValuesHolder.ofFloat("alpha", 0F, 1F),
            PropertyValuesHolder.ofFloat("y", -promptView.measuredHeight.toFloat(), 0F)
        )
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : FigAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
            }

            // Reset at start because the container may still be GONE and off-screen after a
            // previous exit.
            override fun onAnimationStart(animation: Animator?) {
                promptView.alpha = 0F
                promptView.y = -promptView.measuredHeight.toFloat()
                promptView.visibility = View.VISIBLE
            }
        })
        animator.start()
    }


    /**
     * Fades the container out and slides it up by its measured height over 200 ms, then removes
     * every prompt.
     */
    private fun hideAnim(promptView: ViewGroup?) {
        // A non-null tag means an exit is already running, so a second hide is ignored.
        if (promptView == null || promptView.tag != null) {
            return
        }
        mExitAnimator = ObjectAnimator.ofPropertyValuesHolder(
            promptView,
            PropertyValuesHolder.ofFloat("alpha",1F,0F),
            PropertyValuesHolder.ofFloat("y",0F,-promptView.measuredHeight.toFloat())
        )

        mExitAnimator?.duration = 200
        mExitAnimator?.interpolator = LinearInterpolator()
        mExitAnimator?.addListener(object : FigAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // The identity check keeps an older animator's end callback from clearing a newer
                // one.
                if (mExitAnimator === animation) mExitAnimator = null
                promptView.visibility = View.GONE
                promptView.removeAllViews()
                promptView.tag = null
            }

            override fun onAnimationStart(animation: Animator?) {
                // a non-null tag marks the exit animation as running
                promptView.tag = Any()
            }

            // Cleanup matches onAnimationEnd so a cancelled exit leaves the container empty,
            // hidden and untagged.
            override fun onAnimationCancel(animation: Animator?) {
                promptView.visibility = View.GONE
                promptView.removeAllViews()
                promptView.tag = null
            }
        })
        mExitAnimator?.start()
    }

}
