/*
 * Shows a full-width login prompt, 73dp tall, that routes to the login page or closes, and reports
 * each show and click. The constructor inflates the layout, binds the views, wires the clicks,
 * then fills the texts for the given type. That fill starts a countdown that refreshes one label
 * every second and dismisses the window when time runs out. Dismissing, hiding, re-showing and
 * dropdown showing all check first that the context is a live Activity; hide and reShow only
 * resize the window, so the countdown keeps running between them.
 */
package com.dallevex.fig.home

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.duowan.ark.util.KLog
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.draviria.krouter.KRouter

import java.text.SimpleDateFormat
import java.util.TimeZone

class FigLoginGiftPopupWindow(
    var context: Context,
    var type: Int,
    var dismissTime: Long = 0
) : PopupWindow(
    WindowManager.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        73f,
        context.resources.displayMetrics
    ).toInt()
) {

    /**
     * Bound by findView during construction; reading any of these views earlier throws, because
     * each is lateinit.
     */
    private lateinit var ivFigLoginPrivilege: AppCompatImageView
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvUserTip: AppCompatTextView
    private lateinit var tvUserHintTip: AppCompatTextView
    private lateinit var tvUserTimeTip: AppCompatTextView
    private lateinit var btnLogin: AppCompatButton
    /**
     * Held so dismiss can cancel the countdown; it is null before selectType starts one and after
     * dismiss.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        initView()
    }

    /**
     * Counts down from dismissTime in one-second ticks and writes the remaining time into tv
     * through a format string; with the default dismissTime of 0 there is nothing to count, so the
     * timer goes straight to onFinish and dismisses the window.
     */
    private fun doCountDownTimer(tv: TextView) {
        // UTC keeps the local offset out of the minutes: 125000 ms formats as 02:05; hours are not
        // shown, so 3725000 ms also formats as 02:05.
        val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        countDownTimer = object : CountDownTimer(dismissTime, 1000) {
            override fun onTick(mills: Long) {
                val time = simpleDateFormat.format(mills)
                tv.text = String.format(context.getString(R.string.fig_login_gift_limit_time_tip), time)
            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    private fun findView(view: View) {
        btnLogin = view.findViewById(R.id.btn_login)
        ivFigLoginPrivilege = view.findViewById(R.id.iv_fig_login_privilege)
        ivClose = view.findViewById(R.id.iv_close)
        tvUserTip = view.findViewById(R.id.tv_user_tip)
        tvUserHintTip = view.findViewById(R.id.tv_user_hint_tip)
        tvUserTimeTip = view.findViewById(R.id.tv_user_time_tip)
    }

    private fun initView() {

        // findView must run before setOnClick and selectType, because both use the lateinit views
        // it assigns.
        val view = LayoutInflater.from(context).inflate(R.layout.fig_login_gift_windows, null)
        findView(view)
        setOnClick()
        selectType()
        contentView = view

        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_LOGIN_GUIDE_SHOW.figReportEntity).reportEvent()
    }

    /**
     * True only when the context is an Activity that is neither finishing nor destroyed; any other
     * kind of Context gives false, which makes dismiss, hide, reShow and showAsDropDown do
     * nothing.
     */
    private fun isActivityFinishing(): Boolean {
        return context is Activity && !(context as Activity).isFinishing && !(context as Activity).isDestroyed
    }

    /**
     * Any type other than the two constants keeps the layout's default texts and starts no
     * countdown.
     */
    private fun selectType() {
        when (type) {
            LOGIN_BY_NEW_USER -> {
                ivFigLoginPrivilege.visibility = View.GONE
                tvUserTip.text = context.getText(R.string.fig_login_gift_tip)
                tvUserTimeTip.text = context.getText(R.string.fig_login_gift_queue_tip)
                tvUserHintTip.visibility = View.VISIBLE
                doCountDownTimer(tvUserHintTip)
            }
            LOGIN_BY_NEW_USER_LIMIT_TIME -> {
                ivFigLoginPrivilege.visibility = View.VISIBLE
                tvUserTip.text = context.getText(R.string.fig_login_gift_send_vip_tip)
                tvUserHintTip.visibility = View.GONE
                doCountDownTimer(tvUserTimeTip)
            }
        }
    }


    private fun setOnClick() {
        btnLogin.setOnClickListener {
            KRouter.build("login/newLoginPage").navigate(context)

            FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_LOGIN_GUIDE_CLICK.figReportEntity)
                .addProperty("button_name", "login")
                .reportEvent()
            dismiss()
        }
        ivClose.setOnClickListener {
            FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_LOGIN_GUIDE_CLICK.figReportEntity)
                .addProperty("button_name", "close")
                .reportEvent()
            dismiss()
        }
    }

    /**
     * Always stops the countdown, but removes the window only when the Activity is live; any
     * exception is logged and not rethrown.
     */
    override fun dismiss() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            if (isActivityFinishing()) {
                super.dismiss()
            }
        } catch (e: Exception) {
            KLog.error(FigHomePageActivity.TAG, "popWindow dismiss error", e)
        }

    }

    /**
     * Shrinks the window to zero size rather than dismissing it, so the countdown keeps running
     * and reShow can bring it back.
     */
    fun hide() {
        if (isActivityFinishing()) {
            update(0, 0)
        }
    }

    /**
     * Restores the constructor's size: full screen width and 73dp, for example 219 px at a density
     * of 3.0.
     */
    fun reShow() {
        if (isActivityFinishing()) {
            update(
                context.resources.displayMetrics.widthPixels,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    73f,
                    context.resources.displayMetrics
                ).toInt()
            )
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (isActivityFinishing()) {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }
    }

    companion object {
        const val LOGIN_BY_NEW_USER = 0x01
        const val LOGIN_BY_NEW_USER_LIMIT_TIME = 0x02
    }


}
