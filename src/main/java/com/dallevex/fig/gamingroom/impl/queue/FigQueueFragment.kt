/*
 * A queue dialog that places its FigQueueView as a bottom sheet in portrait or as a right-side
 * panel in landscape, then relays queue events into it. onViewCreated reads the arguments written
 * by newInstance and applies the orientation layout. It then fills the queue view and only then
 * registers with FigGamingRoomQueue, while onDestroyView unregisters. Queue callbacks are posted
 * to the main thread and forwarded to mQueueView, and outQueue dismisses the dialog. Clicks on the
 * root or the queue view become onAction calls: the cancel ids send false and every other id sends
 * true. onStart hides the status bar each time the dialog starts.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.dallevex.fig.gamingroom.api.FigGamingRoomQueueCallback
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.mtp.utils.DensityUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FigQueueFragment : FigGamingRoomDialogFragment(), View.OnClickListener, FigGamingRoomQueueCallback {

    companion object {
        const val TAG = "FigQueueFragment"

        /**
         * These keys are shared by newInstance and onViewCreated, so renaming one side alone makes
         * the reader fall back to its defaults.
         */
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_COVER = "cover"
        const val KEY_ICON = "icon"
        const val KEY_MOBILE = "mobile"
        const val PORTRAIT = "portrait"
        const val SOURCE = "source"

        fun newInstance(id: String, name: String, cover: String, icon: String, mobile: Boolean, portrait: Boolean, source: String): DialogFragment {
            val fragment = FigQueueFragment()
            val data = Bundle()
            data.putString(KEY_ID, id)
            data.putString(KEY_NAME, name)
            data.putString(KEY_COVER, cover)
            data.putString(KEY_ICON, icon)
            data.putBoolean(KEY_MOBILE, mobile)
            data.putBoolean(PORTRAIT, portrait)
            data.putString(SOURCE, source)
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Both stay null until onViewCreated assigns them, and the safe calls below skip their work
     * while they are null.
     */
    private var mRootView: LinearLayout? = null
    private var mQueueView: FigQueueView? = null

    /**
     * rank is -1 when the update comes from queueTiming.
     */
    private fun update(rank: Int, remainTime: Long) {
        FigLifecycleManager.runOnMainThread {
            mQueueView?.onQueueChanged(rank, remainTime)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_queue_fragment
    }

    fun hideStatusBar() {
        // Assigns only the fullscreen flag, replacing any other system UI flags; this does nothing
        // while the dialog or its window is null.
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun inQueue(rank: Int, waitTime: Long) {
        // Unlike FigGamingRoomQueuingFragment, the wait time is passed on as the remaining time.
        update(rank, waitTime)
    }

    /**
     * In portrait the dialog sits at the bottom with the bottom-sheet animation, and the queue
     * view is 324dp tall for open sources or wraps its content otherwise. In landscape the dialog
     * sits at the right, and the queue view is 374dp wide at full height. The dp values are
     * converted with the application context.
     */
    fun initOrientation(portrait: Boolean, source: String) {
        if (portrait) {
            mRootView?.gravity = Gravity.BOTTOM
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.attributes?.windowAnimations = R.style.bottomSheet_animation
            if (FigGamingRoomSourceEnum.isOpenSource(source)) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(FigLifecycleManager.mContext, 324f))
                mQueueView?.layoutParams = params
            } else {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mQueueView?.layoutParams = params
            }
        } else {
            mRootView?.gravity = Gravity.RIGHT
            dialog?.window?.attributes?.gravity = Gravity.RIGHT
            dialog?.window?.attributes?.windowAnimations = R.style.rightSheet_animation
            val params = LinearLayout.LayoutParams(DensityUtil.dip2px(FigLifecycleManager.mContext, 374f), ViewGroup.LayoutParams.MATCH_PARENT)
            mQueueView?.layoutParams = params
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // Both cancel ids map to the same negative action.
            R.id.queue_cancel,R.id.starting_game_cancel -> {
                FigGamingRoomQueue.onAction(false)
            }
            R.id.starting_game_confirm -> {
                FigGamingRoomQueue.onAction(true)
            }
            else -> {
                FigGamingRoomQueue.onAction(true)
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FigGamingRoomQueue.removeCallback(this)
    }

    override fun onStart() {
        super.onStart()
        // The status bar is hidden in onStart, when the dialog window exists, and again on every
        // restart.
        hideStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(this)

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        mRootView = view as LinearLayout?
        mQueueView = view.findViewById(R.id.queue_view)
        mQueueView?.initClickListener(this)

        val data = arguments
        // Without arguments both the orientation setup and the base data are skipped, but the
        // callback is still registered.
        if (data != null) {
            val cover = data.getString(KEY_COVER, "")
            val icon = data.getString(KEY_ICON, "")
            val name = data.getString(KEY_NAME, "")
            val mobile = data.getBoolean(KEY_MOBILE, false)
            val source = data.getString(SOURCE, "")
            // A missing portrait flag defaults to the portrait layout.
            val portrait = data.getBoolean(PORTRAIT, true)

            // The layout params are applied before initBaseData fills the view.
            initOrientation(portrait, source)
            mQueueView?.initBaseData(name,cover,mobile,icon,source)
        }
        // Registration comes last, so queue updates arrive only after the view has been
        // configured.
        FigGamingRoomQueue.setCallback(this)
    }

    override fun outQueue() {
        dismissAllowingStateLoss()
    }

    override fun queueTiming(remainTime: Long) {
        // Non-positive remaining times are ignored; a positive value updates the view with rank
        // -1.
        if (remainTime <= 0L) {
            return
        }
        update(-1, remainTime)
    }
}
