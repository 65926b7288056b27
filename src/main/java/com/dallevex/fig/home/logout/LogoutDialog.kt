/*
 * Shows an exit prompt that cannot be cancelled and whose content depends on type. For the
 * time-limit type it hides the claim button and highlights a formatted minute value. For the
 * claimable type it shows the claim button and highlights the tail of a fixed message. onCreate
 * inflates the layout, binds the views, fills the tip text, wires the buttons and reports a show
 * event whose status also depends on type. Each click reports its button name: close dismisses,
 * exit posts a kill-app event without dismissing, and claim routes to the home page and then
 * dismisses.
 */
package com.dallevex.fig.home.logout

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan
import com.dallevex.fig.home.FigHomeEvent
import com.dallevex.fig.home.R
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.draviria.krouter.KRouter

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * context is exposed under the JVM getter name getContext1 because a plain getContext() would
 * clash with the one Dialog already declares. time is a millisecond count that only the time-limit
 * type reads.
 */
class LogoutDialog(
    @get:JvmName("getContext1")
    val context: Context,
    var type : Int,
    var time :Long = 0
) : Dialog(context) {

    /**
     * These are bound in findView, which onCreate runs before anything reads them; touching them
     * earlier throws for an uninitialized lateinit.
     */
    private lateinit var tvTip : TextView
    private lateinit var ivClose : ImageView
    private lateinit var btnExit : Button
    private lateinit var btnGet : Button

    /**
     * These are the values for type. Any other value matches no branch in selectType or
     * figReportStatusEvent, so the claim button keeps its layout visibility, the tip keeps its
     * layout text and no show event is sent.
     */
    companion object {
        const val FIG_LOGOUT_TYPE_TIME_LIMIT = 0    //用户限时
        const val FIG_LOGOUT_TYPE_GET = 1    //用户可领时长
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the default window background so only the layout's own drawing is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.fig_logout_dialog)
        // Back presses and outside touches no longer dismiss the dialog; only the close icon and
        // the claim button do.
        setCancelable(false)
        findView()
        // findView must come first because selectType and setOnclick use the bound views.
        selectType()
        setOnclick()
        figReportStatusEvent()
    }

    final override fun dismiss() {
        super.dismiss()
    }

    private fun figReportStatusEvent() {
        when(type) {
            FIG_LOGOUT_TYPE_TIME_LIMIT -> {
                FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_EXIT_TIP_SHOW.figReportEntity)
                    .addProperty("status","3")
                    .reportEvent()
            }
            FIG_LOGOUT_TYPE_GET -> {
                FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_EXIT_TIP_SHOW.figReportEntity)
                    .addProperty("status","2")
                    .reportEvent()
            }
        }
    }

    private fun figReportClickEvent(buttonName:String) {
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_EXIT_TIP_CLICK.figReportEntity)
            .addProperty("button_name",buttonName)
            .reportEvent()
    }

    private fun selectType() {
        when (type) {
            FIG_LOGOUT_TYPE_TIME_LIMIT  -> {
                btnGet.visibility = View.GONE
                doCountDownTimer()
            }
            FIG_LOGOUT_TYPE_GET -> {
                btnGet.visibility = View.VISIBLE
                setTipTextColor()
            }
        }
    }

    private fun setTipTextColor() {
        val builder = SpannableStringBuilder(context.getString(R.string.fig_logout_dialog_play_new_user))
        var span = CustomForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00E599))
        span.apply {
            // The span's highlightColor and textColor fields are passed to setSpan as start and
            // end indexes, so the colour covers index 9 through the last character; for example, a
            // 20-character string gets indexes 9 to 19 coloured.
            highlightColor = 9
        }.apply {
            textColor = builder.toString().length
        }.apply {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span start take the colour, but not
            // text added at its end.
            builder.setSpan(span, this!!.getHighlightColor(), this.getTextColor(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvTip.text = builder
    }

    private fun doCountDownTimer() {
        // Formatting the millisecond time with pattern mm gives the two-digit minute field, so
        // 300000 ms gives "05". Using UTC keeps the device's zone offset out of the minutes.
        val sdf = SimpleDateFormat("mm")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.format(time)
        var span : CustomForegroundColorSpan? = null
        var builder: SpannableStringBuilder? = null
        val s = context.getString(R.string.fig_logout_dialog_play_time_can_get)
        if (s != null) {
            val finalText = String.format(s, date)
            builder = SpannableStringBuilder(finalText)
            span = CustomForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00E599))
            span?.apply {
                // The colour runs from index 2 to the exclusive end date.length + 4, so a date of
                // "05" colours indexes 2 to 5 of the formatted text.
                highlightColor = 2
            }?.apply {
                textColor = date.length + 2 + 2
            }?.apply {
                builder.setSpan(span, this.getHighlightColor(), this.getTextColor(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        tvTip.text = builder
    }

    private fun findView(){
        tvTip = findViewById(R.id.tv_tip)
        ivClose = findViewById(R.id.iv_close)
        btnExit = findViewById(R.id.btn_exit)
        btnGet = findViewById(R.id.btn_get)
    }

    /**
     * Each listener reports its own button_name: close, continue or receive.
     */
    private fun setOnclick(){
        ivClose.apply {
            setOnClickListener {
                figReportClickEvent("close")
                dismiss()
            }
        }
        btnExit.setOnClickListener {
            figReportClickEvent("continue")
            // Exit only sends a kill-app event on the ArkUtils bus and leaves the dialog open.
            ArkUtils.send(FigHomeEvent.FigHomeKillApp())
        }
        btnGet.setOnClickListener {
            // Claim opens the home page route with goto_mine set, launched from the top activity
            // on the app stack, then reports and dismisses.
            val router = KRouter.build("main/homepage")
            router.putBoolean("goto_mine",true)
            router.navigate(BaseApp.gStack.getTopActivity())
            figReportClickEvent("receive")
            dismiss()
        }
    }
}
