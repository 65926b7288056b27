/*
 * Hosts the gaming-room interaction view and wires it to the activity-scoped view model and to a
 * broadcast receiver. onCreate requests the game setting when a game id is known and observes the
 * hidden-config flag, pushing it into the interaction view once that view is bound. onViewCreated
 * reads the intercept-touch argument, binds the view, restores the mouse view's scale on
 * non-mobile clients and registers the receiver, which onDestroyView unregisters.
 */
package com.dallevex.fig.gamingroom.impl.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.player.FigGamingRoomPlayerScaler
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView
import com.dallevex.fig.gamingroom.impl.viewmodel.FigGamingRoomViewModel
import com.dallevex.fig.gamingroom.impl.vip.RefreshGameViewReceiver
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGameFloatViewFragment : Fragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    private var mViewModel: FigGamingRoomViewModel? = null

    //是否拦截触摸事件
    private var isInterceptTouchEvent = true

    private var refreshViewReceiver: RefreshGameViewReceiver? = null

    companion object {
        const val INTERCEPT_TOUCH_EVENT = "intercept_touch_event"

        /**
         * Stores the intercept flag in the arguments Bundle, so it survives fragment recreation;
         * onViewCreated reads it back.
         */
        fun getInstance(interceptTouchEvent: Boolean): FigGameFloatViewFragment {
            val fragment = FigGameFloatViewFragment()
            val bundle = Bundle()
            bundle.putBoolean(INTERCEPT_TOUCH_EVENT, interceptTouchEvent)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The receiver is built only once per fragment, so its mInteractionView stays the one assigned
     * at creation; registration is repeated on every call.
     */
    private fun registerReceiver() {
        if (refreshViewReceiver == null) {
            refreshViewReceiver = RefreshGameViewReceiver()
            refreshViewReceiver?.mInteractionView = mInteractionView
        }

        val intentFilter = IntentFilter().apply {
            this.addAction("com.dallevex.fig.gamingroom.refreshgameview")
        }
        activity?.registerReceiver(refreshViewReceiver, intentFilter)
    }

    private fun unregisterReceiver() {
        refreshViewReceiver?.let {
            activity?.unregisterReceiver(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model instance with anything
        // else using the same activity.
        mViewModel = ViewModelProvider(requireActivity())[FigGamingRoomViewModel::class.java]

        GameConnectManager.gameId?.let {
            mViewModel?.getGameSetting(it)
        }
        // The observer follows the fragment's lifecycle rather than its view's, so the
        // isInitialized check skips the update when no view has been bound.
        mViewModel?.isHiddenConfig?.observe(this) {
            FigLogManager.info("FigGameFloatViewFragment", "getIsHiddenConfig: $it")
            //将隐藏配置同步到交互视图
            if (this::mInteractionView.isInitialized) {
                mInteractionView.mIsHiddenConfig = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fig_gaming_room_fragment, container, false)
    }

    /**
     * Pairs with the registration at the end of onViewCreated, giving one register and one
     * unregister per view instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Intercepting is the default only when there are no arguments at all; a Bundle without
        // the key yields false.
        isInterceptTouchEvent = arguments?.getBoolean(INTERCEPT_TOUCH_EVENT) ?: true

        mInteractionView = view.findViewById(R.id.interaction_view)
        mInteractionView.setInterceptTouchEvent(isInterceptTouchEvent)

        if (!GameConnectManager.isMobile()) {
            // 非手机端时恢复 mouse_view 的缩放
            FigGamingRoomPlayerScaler.recoverScale(view.findViewById(R.id.mouse_view))
        }

        // Registered last so that, on first creation, the receiver is handed the already-bound
        // mInteractionView.
        registerReceiver()
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws, which is why the observer in onCreate
     * checks isInitialized.
     */
    private lateinit var mInteractionView: GamingRoomInteractionView
}
