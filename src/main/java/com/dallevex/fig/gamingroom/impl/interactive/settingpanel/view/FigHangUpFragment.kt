/*
 * Lets the player switch idle hang-up on or off for the current cloud game room and choose how
 * long it runs. Each resume asks the server for the room's hang-up status and remaining playable
 * time. changeHangState then draws one of three modes: recharge when time is too short, a seek bar
 * when idle, or a countdown while running. The switch button sends the new state through
 * performHangUp, which re-fetches the status on success. While hang-up is on, runnable keeps
 * re-posting updateHangingTime until the time runs out and hang-up is stopped; onDestroyView
 * cancels it.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.duowan.HUYA.GetCloudGameUserHangingRsp
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomUI
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomProcessor
import com.dallevex.fig.gamingroom.impl.repository.FigGameSettingRequestManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.duowan.biz.util.DoubleClickDefender
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.payorder.IPayOrderModule
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigHangUpFragment : Fragment() {
    companion object {
        const val TAG = "FigHangUpFragment"
        @JvmField
        val NUMBER_TEXT_SETTING_PADDING = FigLifecycleManager.mContext.resources.getDimensionPixelOffset(
            R.dimen.dp12)
        /**
         * Lowest selectable duration in minutes; it is also the threshold at or below which the
         * panel only offers recharging.
         */
        const val MIN_MINUTE = 10L
    }

    private var mSwitchHangUp: TextView? = null
    private var mTvSetMinute: TextView? = null
    private var mTvSetHour: TextView? = null
    private var mHangUpTimeTitle: TextView? = null
    private var mGroupTimeDisplay: View? = null
    private var mSeekBar: SeekBar? = null
    private var mTvMinTime: TextView? = null
    private var mTvMaxTime: TextView? = null
    /**
     * Available time in whole minutes, rounded up by bindAvailableTime; it sets the seek bar range
     * and which mode the panel shows.
     */
    private var mCanHangUpMaxMinute = 0L

    @Volatile
    private var mHangingUp = false
    /**
     * Duration in seconds: picked on the seek bar when idle, and replaced by the server's
     * lHangTime when running, where it becomes the countdown length.
     */
    private var mSetSecond = 0L
    /**
     * Server start time of the running hang-up, in seconds, so it can be compared with
     * System.currentTimeMillis() / 1000.
     */
    private var mStartTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing view instead of inflating a second one when the fragment already
        // holds one.
        return view ?: inflater.inflate(R.layout.fig_handing_fragment, container, false)
    }


    override fun onResume() {
        // Status is re-fetched on every resume, so the panel matches the server after the user
        // comes back.
        super.onResume()
        // 1. 获取云游戏挂机时间
        getCloudGameUserHanging()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KLog.info(TAG, "onDestroyView")
        // The countdown posts itself again and again, so it must be removed here or it would keep
        // touching released views.
        FigLifecycleManager.removeOnMainThread(runnable)
        GameStartArgs.unbindHandingStatus(this@FigHangUpFragment)
    }

    private fun getCloudGameUserHanging() {
        // Without a room id no request is made and the panel keeps its inflated defaults.
        GameConnectManager.getRoomId()?.let {
            FigGameSettingRequestManager.getCloudGameUserHanging(it,object : FigGameSettingRequestManager.OnGetCloudGameUserHangingCallBack {
                override fun onResult(rsp: GetCloudGameUserHangingRsp?) {
                    // The result is moved to the main thread because every step below changes
                    // views or fields the UI thread reads.
                    FigLifecycleManager.runOnMainThread {
                        // 3. 更新UI
                        rsp?.let {
                            bindAvailableTime(rsp.lCanHangTime)
                            // GetCloudGameUserHangingRsp.i_status 当前状态(1开启0关闭)
                            if (rsp.iStatus == 1) {
                                // mHangingUp must be set before changeHangState runs below,
                                // because that method reads it to pick the mode.
                                setIsHandingUp(true)
                                mSetSecond = rsp.lHangTime
                                val startTime = rsp.lGameHangingTime
                                // The countdown only starts if the server gave a start time and
                                // the view still exists.
                                if (startTime > 0 && view != null) {
                                    // 时间开始走动，直接更新倒计时。
                                    mStartTime = startTime
                                    updateHangingTime()
                                }
                            } else {
                                setIsHandingUp(false)
                            }
                        } ?: setIsHandingUp(false)
                        changeHangState()

                        FigConfigTransfer.toggleHandingVisible(mHangingUp)
                        // Idle auto-exit is turned off while hang-up is on and back on otherwise.
                        FigGamingRoomProcessor.setIdleExitGame(!mHangingUp)
                    }
                }
            })
        }
    }

    private fun initView(view: View) {
        mSwitchHangUp = view.findViewById(R.id.tv_button_switch)
        mHangUpTimeTitle = view.findViewById(R.id.fig_handing_up_title)
        mTvSetHour = view.findViewById(R.id.tv_hour_set)
        mTvSetMinute = view.findViewById(R.id.tv_minute_set)
        mSeekBar = view.findViewById(R.id.control_time_seek_bar)
        mTvMinTime = view.findViewById(R.id.tv_min_time)
        mTvMaxTime = view.findViewById(R.id.tv_max_time)
        mGroupTimeDisplay = view.findViewById(R.id.group_time_value)

        mSwitchHangUp?.setOnClickListener {
            // Repeated fast taps are dropped so that only one request is sent.
            if (DoubleClickDefender.isDoubleClick()) {
                KLog.info(TAG, "fastclick")
                return@setOnClickListener
            }

            FigSettingReportManager.reportSettingPanelOptionEvent(
                "onhook",
                "",
                "",
                if (mHangingUp) {
                    "stop_onhook"
                } else {
                    "start_onhook"
                }
            )

            // With MIN_MINUTE or less of time left, any tap opens the payment page, even while
            // hang-up is running.
            if (mCanHangUpMaxMinute <= MIN_MINUTE) {
                ServiceCenter.getService(IPayOrderModule::class.java).gotoPayActivity(IPayOrderModule.PAY_ACTIVITY_GOTO_PLAYTIME, "/game_time")
            } else {
                if (mHangingUp){
                    //确保用户知道要结束游戏
                    FigKiwiAlert.Builder(context).apply {
                        setMessage(R.string.game_end_handing_msg)
                        setPositive(R.string.queue_poll_confirm)
                        setNegative(R.string.queue_poll_cancel)
                        setCanceledOnTouchOutside(false)
                        setClickListener { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // mHangingUp is read when the positive button is pressed, so the
                                // request still targets the opposite of the current state.
                                performHangUp(!mHangingUp)
                            }
                        }
                    }.show()
                } else {
                    performHangUp(!mHangingUp)
                }
            }
        }
        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // When time is at or below the minimum, moving the bar changes nothing.
                if (mCanHangUpMaxMinute > MIN_MINUTE) {
                    // Progress is treated as a percentage of the range from MIN_MINUTE to the
                    // maximum. With 130 minutes and progress 50 this gives 120 * 50 / 100 + 10 =
                    // 70 minutes. That is shown as 1 hour 10 minutes and stored as 4200 seconds.
                    val minuteAll = ((mCanHangUpMaxMinute - MIN_MINUTE) * progress) / 100 + MIN_MINUTE
                    mSetSecond = minuteAll * 60
                    val hour = minuteAll / 60
                    val minute = minuteAll % 60
                    mTvSetMinute?.text = minute.toString()
                    mTvSetHour?.text = hour.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //nothing
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //nothing
            }

        })
        view.findViewById<View>(R.id.fig_iv_warning).setOnClickListener {
            FigKiwiAlert.Builder(context).apply {
                setTitle(R.string.fig_setting_panel_help_title)
                setMessage(R.string.fig_hang_up_warning_content)
                setGravity(Gravity.START)
                setPositive(R.string.queue_poll_confirm)
                setCanceledOnTouchOutside(false)
            }.show()
        }
    }

    /**
     * The target state is sent with mSetSecond. A success triggers a fresh status fetch that
     * redraws the panel, and a toast reports success or failure either way.
     */
    private fun performHangUp(isHangingUp: Boolean) {
        GameConnectManager.getRoomId()?.let {
            FigGameSettingRequestManager.updateGameHandingState(
                it,
                isHangingUp,
                mSetSecond,
                object : FigGameSettingRequestManager.OnUpdateGameHandingCallback {
                    override fun onResult(success: Boolean) {
                        val msg = if (success) {
                            val message = if (isHangingUp) {
                                "设置挂机成功"
                            } else {
                                "结束挂机成功"
                            }
                            // The callback thread is not assumed here, so the re-fetch is posted
                            // to the main thread.
                            FigLifecycleManager.runOnMainThread { getCloudGameUserHanging() } // 直接更新挂机状态
                            message
                        } else {
                            if (isHangingUp) {
                                "设置挂机失败"
                            } else {
                                "结束挂机失败"
                            }
                        }
                        FigLogManager.info(TAG, msg)
                        ToastUtil.showLongToast(msg)
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAvailableTime(availableTime: Long) {
        // Seconds are rounded up to whole minutes: 3601 becomes 61, shown as 1小时1分钟, while 3600
        // stays 60.
        val roundUp = availableTime / 60 + if (availableTime % 60 == 0L) 0 else 1
        mCanHangUpMaxMinute = roundUp // 保存该信息，计算seekbar用
        val message = "${roundUp / 60}小时${roundUp % 60}分钟"
        mTvMaxTime?.text = message
    }

    private fun changeHangState() {
        // Nothing is redrawn when the fragment has no context, for example after it has been
        // detached.
        context?.applicationContext?.let { context ->
            if (mCanHangUpMaxMinute > MIN_MINUTE) {
                if (mHangingUp) {
                    // 当前正在挂机
                    mSwitchHangUp?.background = ContextCompat.getDrawable(context, R.drawable.fig_handle_up_btn_normal_bg)
                    mSwitchHangUp?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mSwitchHangUp?.text = getString(R.string.fig_hand_up_stop)

                    mHangUpTimeTitle?.text = getString(R.string.fig_handing_up_time_remain_title)
                    mHangUpTimeTitle?.setTextColor(ContextCompat.getColor(context, R.color.white_transparent_65))
                    // Hour and minute fields lose their edit background while counting down,
                    // because the countdown only displays them.
                    mTvSetMinute?.setBackgroundResource(0)
                    mTvSetHour?.setBackgroundResource(0)
                    mSeekBar?.visibility = View.GONE
                    mTvMinTime?.visibility = View.GONE
                    mTvMaxTime?.visibility = View.GONE
                    mGroupTimeDisplay?.visibility = View.VISIBLE
                } else {
                    // 当前未挂机
                    mSwitchHangUp?.background = ContextCompat.getDrawable(context, R.drawable.fig_handle_up_stop_bg)
                    mSwitchHangUp?.setTextColor(ContextCompat.getColor(context, R.color.color_000d14))
                    mSwitchHangUp?.text = getString(R.string.fig_hand_up_start)

                    mHangUpTimeTitle?.text = getString(R.string.fig_handing_up_time_title)
                    mHangUpTimeTitle?.setTextColor(ContextCompat.getColor(context, R.color.white_transparent_65))

                    // Stops any pending countdown once the server reports hang-up off.
                    FigLifecycleManager.removeOnMainThread(runnable)

                    mTvSetMinute?.setBackgroundResource(R.drawable.fig_hang_up_time_set_edit_bg)
                    mTvSetHour?.setBackgroundResource(R.drawable.fig_hang_up_time_set_edit_bg)

                    mSeekBar?.visibility = View.VISIBLE
                    mTvMinTime?.visibility = View.VISIBLE
                    mTvMaxTime?.visibility = View.VISIBLE
                    mGroupTimeDisplay?.visibility = View.VISIBLE

                    // The duration goes back to the minimum so the value, the labels and progress
                    // 0 all agree.
                    mSetSecond = MIN_MINUTE * 60

                    mTvSetMinute?.text = MIN_MINUTE.toString()
                    mTvSetHour?.text = 0.toString()
                    mSeekBar?.progress = 0
                }
            } else {
                // 重新充值
                mSwitchHangUp?.background = ContextCompat.getDrawable(context, R.drawable.fig_handle_up_stop_bg)
                mSwitchHangUp?.setTextColor(ContextCompat.getColor(context, R.color.color_000d14))
                mSwitchHangUp?.text = getString(R.string.fig_to_recharge)

                mHangUpTimeTitle?.text = getString(R.string.fig_tips_for_recharge)
                mHangUpTimeTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
                mSeekBar?.visibility = View.GONE
                mTvMinTime?.visibility = View.GONE
                mTvMaxTime?.visibility = View.GONE
                mGroupTimeDisplay?.visibility = View.GONE
            }
        }
    }

    /**
     * The state is also passed to the gaming room UI, but only when that UI is a FigGamingRoomUI.
     */
    private fun setIsHandingUp(isHandingUp: Boolean) {
        mHangingUp = isHandingUp
        val gamingRoomUI = FigGamingRoomComponent.gamingRoomUI
        if (gamingRoomUI is FigGamingRoomUI) {
            gamingRoomUI.setIsHandingUp(isHandingUp)
        }
    }

    private fun updateHangingTime() {
        // A tick that arrives after hang-up ended cancels itself instead of counting.
        if (!mHangingUp) {
            FigLifecycleManager.removeOnMainThread(runnable)
            return
        }

        val currentTime = System.currentTimeMillis() / 1000
        // Remaining = duration minus elapsed time. With 3600 seconds set and 1000 elapsed, 2600
        // remain, shown as 0 hours 43 minutes.
        val remainTime = mSetSecond - currentTime + mStartTime
        val second = remainTime % 60
        val minute = remainTime / 60
        val hour = minute / 60
        val remainMinute = minute % 60
        val remainHour = hour

        FigLogManager.info(TAG, "${remainHour}小时${remainMinute}分钟${second}秒")

        if (remainTime > 0) {
            mTvSetHour?.text = remainHour.toString()
            mTvSetMinute?.text = remainMinute.toString()
            // Any pending tick is removed before posting, so only one is ever queued.
            FigLifecycleManager.removeOnMainThread(runnable)
            // The next tick comes after the remaining seconds, capped at 60. With 30 seconds left
            // it fires in 30000 ms, close to the end time.
            FigLifecycleManager.runOnMainThread(runnable, (1000 * remainTime.coerceAtMost(60L)))
        } else {
            FigLogManager.info(TAG, "挂机完成")
            //结束
            FigLifecycleManager.removeOnMainThread(runnable)
            // The early return above makes mHangingUp true here, so this sends a stop request.
            performHangUp(!mHangingUp)
        }
    }
    /**
     * One instance is kept so that removeOnMainThread can find and cancel the same runnable that
     * was posted.
     */
    val runnable: Runnable = Runnable {
        updateHangingTime()
    }
}
