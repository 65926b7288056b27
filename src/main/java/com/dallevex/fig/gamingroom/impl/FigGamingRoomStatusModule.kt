/*
 * Drives the loading overlay for the game room: stage reports come into updateProgress, which
 * records a percentage, then lets a timer push it up one point at a time towards the next stage.
 * Each step goes through onLoading to the main thread, where onLoadingInner adds or rebuilds the
 * loading view inside the container given to create. The view is updated and then removed when
 * progress reaches 100. All state lives in this single object, shared by every caller. create must
 * run first, or nothing is shown. destroy drops the container and view, and onError hides the
 * overlay.
 */
package com.dallevex.fig.gamingroom.impl

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.ui.widget.FigLoadingView
import com.dallevex.fig.gamingroom.impl.utils.ToastInfo
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomBitrateVipStrategy
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import kotlin.math.min

@SuppressLint("StaticFieldLeak")
object FigGamingRoomStatusModule {

    private const val TAG = "FigGamingStatusModule"

    /**
     * The order of these values matters: initStatus only acts on statuses at or below
     * STATUS_LOADING.
     */
    private const val STATUS_INIT       = 0
    private const val STATUS_LOADING    = 1
    private const val STATUS_PLAYING    = 2
    private const val STATUS_ERROR      = 3

    private var mStatus: Int = STATUS_INIT

    private var mContainer: ViewGroup? = null

    private var mStatusView: View? = null

    /**
     * The percentage shown, from 0 to 100. It is raised by stage reports and by timer ticks.
     */
    private var mProgress: Int = 0
    private var mLoadingProgress: FigLoadingProgress = FigLoadingProgress.FigLoadingInit
    /**
     * The stage after mLoadingProgress. Timer ticks stop one point below its key.
     */
    private var mNextLoadingProgress: FigLoadingProgress = FigLoadingProgress.FigLoadingInit
    private var mProgressiveTimer: CountDownTimer? = null

    //游戏加载进度
    enum class FigLoadingProgress(val key: Int, val value: String) {
        /**
         * Each key is the percentage its stage jumps to. The keys rise in declaration order, and
         * nextProgress walks that same order.
         */
        FigLoadingInit              (0,    "初始化"),
        FigLoadingMeasureStart    (5,    "开始测速"),
        FigLoadingMeasureEnd      (50,   "测速完成"),
        FigLoadingConnecting        (55,   "启动游戏"),
        FigLoadingConnected         (60,   "启动成功"),
        FigLoadingSocketConnected   (65,   "socket连接成功"),
        FigLoadingUserLogin         (70,   "开始连接云端"),
        FigLoadingSendCodecParams   (75,   "成功连上云端，发送编码包"),
        FigLoadingPushStream        (80,   "开始推流"),
        FigLoadingStreamReady       (90,   "推流成功"),
        FigLoadingPullStream        (95,   "开始拉流"),
        FigLoadingDone              (100,  "加载成功")
    }

    fun getStatus(): Int {
        return mStatus
    }

    fun create(viewGroup: ViewGroup) {
        mContainer = viewGroup
        FigLogManager.info(TAG, "create")
    }

    /**
     * Clears the view state, the timer and the status, but leaves mProgress and the stage fields
     * alone. A later create plus initStatus therefore resumes at the stored percentage, and only
     * resetLoadingProgress starts it from 0.
     */
    fun destroy() {
        FigLogManager.info(TAG, "destroy")
        ToastUtil.cancelToast()
        mProgressiveTimer?.cancel()
        mProgressiveTimer = null
        mStatus = STATUS_INIT
        mContainer = null
        mStatusView = null
    }

    /**
     * After this, initStatus does nothing because 3 > STATUS_LOADING. A later updateProgress still
     * reaches onLoadingInner, which switches back to loading and shows the view again.
     */
    fun onError() {
        FigLogManager.info(TAG, "onError")
        mProgressiveTimer?.cancel()
        mProgressiveTimer = null
        mStatus = STATUS_ERROR
        if(Looper.getMainLooper() == Looper.myLooper()) {
            hideStatusView()
        }else{
            FigLifecycleManager.runOnMainThread {
                hideStatusView()
            }
        }

    }

    private fun showStatusView() {
        // The status check means only onLoadingInner, which sets STATUS_LOADING first, can build a
        // view.
        if (mContainer == null || mStatus != STATUS_LOADING) return
        val context = mContainer?.context!!
        val statusView = FigLoadingView(context)
        showStatusViewSafely(statusView)
    }

    /**
     * Removes any earlier overlay first, so the container never holds two.
     */
    private fun showStatusViewSafely(statusView: View) {
        val oldStatusView = mStatusView
        if (oldStatusView != null) {
            mContainer?.removeView(oldStatusView)
        }
        mContainer?.addView(statusView)
        mStatusView = statusView
    }

    /**
     * Detaches the view but keeps the mStatusView reference. Because its parent is then no longer
     * the container, the next onLoadingInner rebuilds it.
     */
    private fun hideStatusView() {
        if (mStatusView == null || mContainer == null) return
        mContainer?.removeView(mStatusView)
    }

    fun onPause() {
        FigLogManager.info(TAG, "onPause")
        ToastUtil.cancelToast()
    }

    fun onStop() {
        FigLogManager.info(TAG, "onStop")
        ToastUtil.cancelToast()
    }

    /**
     * Re-shows the overlay at the stored percentage, for example after the container was
     * recreated. It acts only in the init or loading status.
     */
    fun initStatus() {
        if (mStatus <= STATUS_LOADING) {
            onLoading(mProgress)
        }
    }

    private fun onLoading(progress: Int) {
        FigLogManager.info(TAG, "onLoading progress=%s", progress)
        // View changes must happen on the main thread, so calls from other threads are posted
        // there.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            onLoadingInner(progress)
        }else{
            FigLifecycleManager.runOnMainThread {
                onLoadingInner(progress)
            }
        }
    }

    private fun onLoadingInner(gotProgress: Int) {
        // A new view is built when the status is not loading, when there is no view, or when the
        // view is no longer attached to the current container.
        if (mStatus != STATUS_LOADING
            || mStatusView == null
            || mStatusView?.parent != mContainer) {
            mStatus = STATUS_LOADING
            showStatusView()
        }

        val statusView = mStatusView
        if (statusView is FigLoadingView) {
            statusView.updateProgress(gotProgress)
        }

        // Reaching exactly 100 ends loading, and onPlaying hides the overlay in the same call.
        if (gotProgress == 100) {
            onPlaying()
        }
    }


    private fun onPlaying() {
        FigLogManager.info(TAG, "onPlaying")
        mStatus = STATUS_PLAYING
        hideStatusView()
    }

    fun resetLoadingProgress() {
        mProgress = 0
        mLoadingProgress = FigLoadingProgress.FigLoadingInit
        mNextLoadingProgress = FigLoadingProgress.FigLoadingInit
        mProgressiveTimer?.cancel()
        mProgressiveTimer = null
    }

    /**
     * Example: after FigLoadingDone, mProgress is 100, so it drops back to 95. A later
     * updateProgress(FigLoadingPullStream) then passes the rollback check and creeps up again.
     */
    fun reset2PullStreamProgress() {
        if (mProgress >= FigLoadingProgress.FigLoadingPullStream.key) {
            mLoadingProgress = FigLoadingProgress.FigLoadingPullStream
            mProgress = mLoadingProgress.key
        }
    }

    //游戏启动更新进度(用来改变UI)
    fun updateProgress(progress: FigLoadingProgress) {
        // Reports below the current percentage are ignored, including ones the timer has already
        // passed. Equal keys go through. Example: while the timer sits at 54, FigLoadingMeasureEnd
        // (50) is skipped and FigLoadingConnecting (55) is applied.
        if (progress.key < mProgress) {
            FigLogManager.info(TAG,"游戏加载进度:进度回滚，跳过")
            return
        }
        FigLogManager.info(TAG,"游戏加载进度:%s, %s", progress.key, progress.value)
        mLoadingProgress = progress
        mProgress = progress.key

        mNextLoadingProgress = nextProgress(progress)

        //如不是最终进度，则自增进度
        if(mNextLoadingProgress.key > progress.key) {
            // The timer is created on the main thread, so its ticks arrive on the main thread too.
            FigLifecycleManager.runOnMainThread {
                mProgressiveTimer?.cancel()
                if(mProgressiveTimer == null) {
                    // The timer runs 20 s with a 500 ms interval, so there are at most 40 ticks,
                    // each adding one point.
                    mProgressiveTimer = object : CountDownTimer(20 * 1000, 500) {
                        override fun onFinish() {
                            mProgressiveTimer = null
                        }
                        override fun onTick(millisUntilFinished: Long) {
                            mProgress ++
                            updateProgress()
                        }
                    }
                }
                mProgressiveTimer?.start()
            }
        } else {
            // FigLoadingDone maps to FigLoadingInit (key 0), which is not greater than 100. So the
            // percentage is pushed directly and the overlay closes.
            updateProgress()
        }
    }

    /**
     * Maps each stage to the one declared after it. FigLoadingDone falls through to
     * FigLoadingInit, which marks the final stage.
     */
    private fun nextProgress(progress: FigLoadingProgress): FigLoadingProgress {
        val nextProgressKey = when(progress) {
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingInit -> {
                FigLoadingProgress.FigLoadingMeasureStart
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingMeasureStart -> {
                FigLoadingProgress.FigLoadingMeasureEnd
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingMeasureEnd -> {
                FigLoadingProgress.FigLoadingConnecting
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingConnecting -> {
                 FigLoadingProgress.FigLoadingConnected
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingConnected -> {
                FigLoadingProgress.FigLoadingSocketConnected
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingSocketConnected -> {
                FigLoadingProgress.FigLoadingUserLogin
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingUserLogin -> {
                FigLoadingProgress.FigLoadingSendCodecParams
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingSendCodecParams -> {
                FigLoadingProgress.FigLoadingPushStream
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingPushStream -> {
                FigLoadingProgress.FigLoadingStreamReady
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingStreamReady -> {
                FigLoadingProgress.FigLoadingPullStream
            }
            FigGamingRoomStatusModule.FigLoadingProgress.FigLoadingPullStream -> {
                FigLoadingProgress.FigLoadingDone
            }
            else -> FigLoadingProgress.FigLoadingInit
        }

        return nextProgressKey
    }

    private fun updateProgress() {
        // Stops creeping one point below the next stage. Example: from FigLoadingMeasureEnd (50),
        // ticks give 51 to 54, then cancel at 54 = 55 − 1, and the display holds there until
        // FigLoadingConnecting arrives.
        if(mProgress == mNextLoadingProgress.key -1) {
            mProgressiveTimer?.cancel()
        }
        if(mProgress >= FigLoadingProgress.FigLoadingDone.key) {
            mProgressiveTimer?.cancel()
            mProgressiveTimer = null
        }

        // Caps the displayed value at 100, even if ticks overshoot.
        mProgress = min(mProgress, FigLoadingProgress.FigLoadingDone.key)

        onLoading(mProgress)
    }

    fun showVipBitrateToast() {
        val isVip = FigGamingRoomVipManager.isVipUser()
        val isVipBitrate = (FigGamingRoomAVCodec.getBitrate() == FigGamingRoomAVCodec.BITRATE_VIP_VALUE)
        val isForeGround = FigLifecycleManager.isForeGround()
        // The toast shows only for a VIP user, while the VIP bitrate is active, with the app in
        // the foreground.
        if (!isVip || !isVipBitrate || !isForeGround)
            return

        FigLogManager.info(TAG,"showVipBitrateToast")

        val toastInfo = ToastInfo(
            FigLifecycleManager.mContext.resources.getString(R.string.switch_bitrate_vip_success_prompt),
            Gravity.CENTER,
            0,
            0
        )
        // Shown one second later through the container's handler. If there is no container,
        // nothing is posted.
        mContainer?.postDelayed({
            ToastUtil.showWithStrategy(FigGamingRoomBitrateVipStrategy::class.java, toastInfo)
        },1 * 1000)
    }

}
