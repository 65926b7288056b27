/*
 * Shows the user's remaining game time in four categories (total, permanent, experience,
 * new-user), each as hour and minute text, and offers buttons to buy or earn more. onCreate
 * inflates the layout, and initView wires the click handlers and caches the TextViews. onStart
 * registers one ViewBinder per category, plus one for the privilege detail, with
 * FigGameTimeModule, and onStop unbinds all five. Each callback formats its value into the cached
 * views. The callbacks also fill a shared three-slot array and the experience dialog text, which
 * reportExposure and the click handlers read later.
 */
package com.dallevex.fig.home.gametime

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.duowan.HUYA.CloudGameTimePrivilegeDetail
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.wup.model.api.IReportModule
import com.duowan.system.SystemUiUtils
import com.google.common.collect.ImmutableMap
import com.dallevex.fig.activity.FigBaseActivity
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.home.R
import com.dallevex.fig.payorder.IPayOrderModule
import com.dallevex.fig.utils.getRemainMinute
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(
    value = "figgametime/gametime"
)
public class FigGameTimeActivity : FigGamingBaseActivity() {

    /**
     * Set when the first experience-time callback sends the page-show event. It is never cleared
     * in onStop, so that event goes out once per activity instance, not once per start.
     */
    private var mReport = false

    private var mTotalGameHourTv: TextView? = null
    private var mTotalGameHourSuffix: TextView? = null
    private var mTotalGameMinuteTv: TextView? = null

    private var mPermanentGameHourTv: TextView? = null
    private var mPermanentGameHourSuffix: TextView? = null
    private var mPermanentGameMinuteTv: TextView? = null

    private var mExperienceGameHourTv: TextView? = null
    private var mExperienceGameHourSuffix: TextView? = null
    private var mExperienceGameMinuteTv: TextView? = null

    private var mNewUserGameHourTv: TextView? = null
    private var mNewUserGameHourSuffixTv: TextView? = null
    private var mNewUserGameMinuteTv: TextView? = null

    /**
     * Stays null until the privilege binder runs, and until then tapping the experience row opens
     * nothing. The new-user text below starts with a fixed default, so its row can open a dialog
     * from the first tap.
     */
    private var mGameTimeAlertText: String? = null
    private var mNewUserGameTimeAlertText: String? = "新用户BUFF生效期间每日获得的免费时长将在当日24:00清零"

    /**
     * Slot 0 is written by the total binder, slot 1 by the permanent binder and slot 2 by the
     * experience binder. The new-user value is not stored here. reportExposure sends the slots as
     * Ltime_all, Ltime_p and Ltime_np.
     */
    private val mReportContent = longArrayOf(0, 0, 0) //(总时长,永久,体验)

    private fun initView() {
        // Pads the header by the status-bar height because onCreate makes the status bar
        // translucent, so the header would otherwise draw under it.
        findViewById<View>(R.id.game_time_head).setPadding(0, SystemUiUtils.getStatusBarHeight(), 0, 0)

        findViewById<View>(R.id.back_btn).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.experience_game_time_left).setOnClickListener {
            // Exits the handler without a dialog when the privilege text has not arrived yet.
            val textContent = mGameTimeAlertText ?: return@setOnClickListener
            val builder = FigKiwiAlert.Builder(this)
            builder.setMessage(textContent)
            builder.setPositive("知道了")
            // The dialog only informs; its button just dismisses it.
            builder.setClickListener { _, _ -> }
            builder.show()
        }

        findViewById<View>(R.id.new_user_game_time_left).setOnClickListener {
            val textContent = mNewUserGameTimeAlertText ?: return@setOnClickListener
            val builder = FigKiwiAlert.Builder(this)
            builder.setMessage(textContent)
            builder.setPositive("知道了")
            builder.setClickListener { _, _ -> }
            builder.show()
        }

        findViewById<View>(R.id.buy_game_time).setOnClickListener {
            // Reported before opening the pay screen, so the event carries the minute counts held
            // at the time of the tap.
            reportExposure("usr/click/buying-center/game_time")
            ServiceCenter.getService(IPayOrderModule::class.java)
                .gotoPayActivity(IPayOrderModule.PAY_ACTIVITY_GOTO_PLAYTIME, "/game_time")
        }

        findViewById<View>(R.id.earn_game_time).setOnClickListener {
            reportExposure("usr/click/task_center/game_time")
            // Reported before routing, with the same three values as the buy button.
            KRouter.build("figsign/signtask").navigate(this)
        }

        // Cached here for the binders registered in onStart. findViewById can only find these
        // after onCreate has set the layout.
        mTotalGameHourTv = findViewById(R.id.total_game_time_hour)
        mTotalGameHourSuffix = findViewById(R.id.total_game_time_hour_suffix)
        mTotalGameMinuteTv = findViewById(R.id.total_game_time_minute)

        mPermanentGameHourTv = findViewById(R.id.permanent_game_time_hour)
        mPermanentGameHourSuffix = findViewById(R.id.permanent_game_time_hour_suffix)
        mPermanentGameMinuteTv = findViewById(R.id.permanent_game_time_minute)

        mExperienceGameHourTv = findViewById(R.id.experience_game_time_hour)
        mExperienceGameHourSuffix = findViewById(R.id.experience_game_time_hour_suffix)
        mExperienceGameMinuteTv = findViewById(R.id.experience_game_time_minute)

        mNewUserGameHourTv = findViewById(R.id.new_user_game_time_hour)
        mNewUserGameHourSuffixTv = findViewById(R.id.new_user_game_time_hour_suffix)
        mNewUserGameMinuteTv = findViewById(R.id.new_user_game_time_minute)
    }

    private fun reportExposure(event: String) {
        // Any slot whose binder has not run yet still holds its initial 0 and is reported as 0.
        val arrayString = mReportContent.contentToString()
        KLog.debug("reportExposure", "$event $arrayString")
        ServiceCenter.getService(IReportModule::class.java)
            .eventWithProps(event, ImmutableMap.of(
                "Ltime_all", mReportContent[0].toString(),
                "Ltime_p", mReportContent[1].toString(),
                "Ltime_np", mReportContent[2].toString()
            ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which looks up and wires views from it.
        setContentView(R.layout.fig_game_time_activity)
        setTranslucentStatus()
        initView()
    }

    override fun onStart() {
        super.onStart()
        FigGameTimeModule.bindGameTime(this, object : ViewBinder<FigGameTimeActivity?, Long>() {
            override fun bindView(view: FigGameTimeActivity?, vo: Long): Boolean {
                // Example: if getRemainMinute returns 135, hour is 2 and minute is 15. With 45,
                // hour is 0, so the hour number and its suffix are hidden and only 45 shows.
                val remainMinute = getRemainMinute(vo)
                mReportContent[0] = remainMinute
                val hour = remainMinute / 60
                val minute = remainMinute % 60
                if (hour > 0) {
                    mTotalGameHourTv?.visibility = View.VISIBLE
                    mTotalGameHourSuffix?.visibility = View.VISIBLE
                    mTotalGameHourTv?.text = "$hour"
                } else {
                    mTotalGameHourTv?.visibility = View.GONE
                    mTotalGameHourSuffix?.visibility = View.GONE
                }
                mTotalGameMinuteTv?.text = "$minute"
                return true
            }
        })

        FigGameTimeModule.bindPermanentGameTime(this, object : ViewBinder<FigGameTimeActivity?, Long>() {
            override fun bindView(view: FigGameTimeActivity?, vo: Long): Boolean {
                val remainMinute = getRemainMinute(vo)
                mReportContent[1] = remainMinute
                val hour = remainMinute / 60
                val minute = remainMinute % 60
                // Same hour and minute split and hiding rule as the total binder.
                if (hour > 0) {
                    mPermanentGameHourTv?.visibility = View.VISIBLE
                    mPermanentGameHourSuffix?.visibility = View.VISIBLE
                    mPermanentGameHourTv?.text = "$hour"
                } else {
                    mPermanentGameHourTv?.visibility = View.GONE
                    mPermanentGameHourSuffix?.visibility = View.GONE
                }
                mPermanentGameMinuteTv?.text = "$minute"
                return true
            }
        })

        FigGameTimeModule.bindExperienceGameTime(this, object : ViewBinder<FigGameTimeActivity?, Long>() {
            override fun bindView(view: FigGameTimeActivity?, vo: Long): Boolean {
                val remainMinute = getRemainMinute(vo)
                mReportContent[2] = remainMinute
                // Page-show is reported from the first experience callback, after slot 2 is
                // written, so at least that slot holds a real value when it is sent.
                if (!mReport) {
                    mReport = true
                    reportExposure("sys/pageshow/game_time")
                }
                val hour = remainMinute / 60
                val minute = remainMinute % 60
                // Same hour and minute split and hiding rule as the total binder.
                if (hour > 0) {
                    mExperienceGameHourTv?.visibility = View.VISIBLE
                    mExperienceGameHourSuffix?.visibility = View.VISIBLE
                    mExperienceGameHourTv?.text = "$hour"
                } else {
                    mExperienceGameHourTv?.visibility = View.GONE
                    mExperienceGameHourSuffix?.visibility = View.GONE
                }
                mExperienceGameMinuteTv?.text = "$minute"
                return true
            }
        })

        FigGameTimeModule.bindGameTimePrivilege(this, object : ViewBinder<FigGameTimeActivity?, CloudGameTimePrivilegeDetail?>() {
            override fun bindView(view: FigGameTimeActivity?, vo: CloudGameTimePrivilegeDetail?): Boolean {
                // Reset to the base text on every callback, so a repeated callback replaces the
                // expiry sentence rather than appending a second one. A null detail leaves only
                // the base text.
                mGameTimeAlertText = "每周完成任务获得的时长将在【下周五凌晨6:00】清零"
                vo?.let {
                    val remainMinute = getRemainMinute(it.lAvailableTime)
                    val hour = remainMinute / 60
                    val minute = remainMinute % 60
                    // Expiry is treated as epoch seconds, and the gap is divided down to whole
                    // days with truncation. For example, 2 days 5 hours ahead gives 2, and less
                    // than a day gives 0.
                    val leftDays = (it.lExpireTime - System.currentTimeMillis() / 1000) / 3600 / 24
                    mGameTimeAlertText = "$mGameTimeAlertText：您有${hour}小时${minute}分钟的游戏时长在${leftDays}天后过期，请及时使用。"
                }
                return true
            }
        })

        FigGameTimeModule.bindNewUserGameTime(this, object : ViewBinder<FigGameTimeActivity?, Long>() {
            override fun bindView(view: FigGameTimeActivity?, vo: Long): Boolean {
                // New-user minutes are shown but not written into mReportContent, so they are
                // never reported.
                val remainMinute = getRemainMinute(vo)
                val hour = remainMinute / 60
                val minute = remainMinute % 60
                if (hour > 0) {
                    mNewUserGameHourTv?.visibility = View.VISIBLE
                    mNewUserGameHourSuffixTv?.visibility = View.VISIBLE
                    mNewUserGameHourTv?.text = "$hour"
                } else {
                    mNewUserGameHourTv?.visibility = View.GONE
                    mNewUserGameHourSuffixTv?.visibility = View.GONE
                }
                mNewUserGameMinuteTv?.text = "$minute"
                return true
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Unbinds each of the five bindings made in onStart, so no callback updates the views
        // while the screen is stopped. The next onStart binds them again.
        FigGameTimeModule.unbindGameTime(this)
        FigGameTimeModule.unbindExperienceGameTime(this)
        FigGameTimeModule.unbindNewUserGameTime(this)
        FigGameTimeModule.unbindPermanentGameTime(this)
        FigGameTimeModule.unbindGameTimePrivilege(this)
    }
}
