/*
 * Shows queue progress for a game inside a dialog, as a bottom sheet in portrait or as a
 * right-side panel otherwise. newInstance packs the game details into arguments. onViewCreated
 * reads them back, sizes and places the window through initOrientation, passes the data to
 * FigQueueView and registers with FigGamingRoomQueue. Queue callbacks then flow through update
 * onto the main thread into FigQueueView, button clicks go back to FigGamingRoomQueue.onAction,
 * and outQueue dismisses the dialog. The callback stays registered from onViewCreated until
 * onDestroyView.
 */
package com.dallevex.fig.queue

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.dallevex.fig.cgsupport.R
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigQueueFragment : FigGamingRoomDialogFragment(),
    View.OnClickListener,
    FigGamingRoomQueueCallback {

    companion object {
        const val TAG = "FigQueueFragment"

        const val KEY_ID = "id"
        const val KEY_COVER = "cover"
        const val KEY_NAME = "name"
        const val KEY_ICON = "icon"
        const val KEY_MOBILE = "mobile"
        const val SOURCE = "source"
        const val PORTRAIT = "portrait"

        /**
         * The portarit flag is stored under PORTRAIT and decides the layout in initOrientation.
         * Every value is read back in onViewCreated under the same keys.
         */
        fun newInstance(
            id: String,
            name: String,
            cover: String,
            icon: String,
            isMobile: Boolean,
            portarit: Boolean,
            source: String
        ): DialogFragment {
            val fragment = FigQueueFragment()
            val args = Bundle()
            args.putString(KEY_ID, id)
            args.putString(KEY_NAME, name)
            args.putString(KEY_COVER, cover)
            args.putString(KEY_ICON, icon)
            args.putBoolean(KEY_MOBILE, isMobile)
            args.putBoolean(PORTRAIT, portarit)
            args.putString(SOURCE, source)
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    var mQueueView: FigQueueView? = null
    @JvmField
    var mRootView: LinearLayout? = null

    override fun getLayout(): Int = R.layout.fig_queue_fragment

    override fun onStart() {
        super.onStart()
        hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click on the root outside the buttons reaches the else branch in onClick and calls
        // onAction(true).
        view.setOnClickListener(this)
        // The cast needs a LinearLayout at the top of the layout, or it throws ClassCastException.
        mRootView = view as LinearLayout
        mQueueView = view.findViewById(R.id.queue_view)
        mQueueView?.initClickListener(this)
        // With no arguments this whole setup is skipped. A missing key falls back to an empty
        // string, to false for mobile or to true for portrait, so the default is the bottom sheet.
        arguments?.apply {
            val cover = getString(KEY_COVER, "")
            val icon = getString(KEY_ICON, "")
            val name = getString(KEY_NAME, "")
            val isMobile = getBoolean(KEY_MOBILE, false)
            val source = getString(SOURCE, "")
            val portrait = getBoolean(PORTRAIT, true)
            // This runs after mRootView and mQueueView are set, because it writes their gravity
            // and layout params.
            initOrientation(portrait, source)
            mQueueView?.initBaseData(name, cover, isMobile, icon, source)
        }
        FigGamingRoomQueue.setCallback(this)
    }

    /**
     * In portrait the panel sits at the bottom at full width, with a fixed dp324 height when
     * isOpenSource accepts the source and wrap-content otherwise. In any other case a dp360-wide,
     * full-height panel is pinned to the right. The dialog window gets the matching gravity and
     * slide animation.
     */
    fun initOrientation(portrait: Boolean, source: String) {
        if (portrait) {
            mRootView?.gravity = Gravity.BOTTOM
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.attributes?.windowAnimations = R.style.bottomSheet_animation
            mQueueView?.layoutParams = if (FigGamingRoomSourceEnum.isOpenSource(source)) {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp324)
                )
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

        } else {
            mRootView?.gravity = Gravity.RIGHT
            dialog?.window?.attributes?.gravity = Gravity.RIGHT
            dialog?.window?.attributes?.windowAnimations = R.style.rightSheet_animation

            mQueueView?.layoutParams = LinearLayout.LayoutParams(
                FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp360),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * This is applied in every onStart, so the fullscreen flag is set again each time the dialog
     * returns to the foreground.
     */
    fun hideStatusBar() {
        val decorView = dialog?.window?.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        update(rank, waitTime)
    }

    override fun queueTiming(remainTime: Long) {
        // Only positive times are shown. For example, remainTime 15 becomes update(-1, 15), with
        // -1 passed in place of a rank, while 0 or less is ignored.
        if (remainTime > 0) {
            update(-1, remainTime)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.queue_cancel -> {
                FigGamingRoomQueue.onAction(false)
            }
            R.id.starting_game_confirm -> {
                FigGamingRoomQueue.onAction(true)
            }
            R.id.starting_game_cancel -> {
                FigGamingRoomQueue.onAction(false)
            }
            else -> {
                FigGamingRoomQueue.onAction(true)
            }
        }
    }

    /**
     * State loss is allowed, so leaving the queue can close the dialog even after its host has
     * saved state.
     */
    override fun outQueue() {
        dismissAllowingStateLoss()
    }

    override fun adRemainTime(remainAdvTime: Long) {
        FigLifecycleManager.runOnMainThread {
            FigLogManager.info(TAG, "remainAdvTime = $remainAdvTime")
            mQueueView?.setAdRemainTime(remainAdvTime)
        }
    }

    /**
     * Posting through runOnMainThread means FigQueueView is touched only on the main thread,
     * whatever thread the callback arrives on.
     */
    private fun update(rank: Int, remainTime: Long) {
        FigLifecycleManager.runOnMainThread {
            mQueueView?.onQueueChanged(rank, remainTime)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with setCallback in onViewCreated, so the queue stops calling a fragment
        // whose views are gone.
        FigGamingRoomQueue.removeCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // FigQueueView refreshes its state each time the dialog resumes.
        mQueueView?.updateQueueViewForResume()
    }
}
