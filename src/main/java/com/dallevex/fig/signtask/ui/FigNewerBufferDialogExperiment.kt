/*
 * Shows an experimental newcomer buffer dialog: a frameless, fixed-size dialog whose description
 * links one keyword to the sign task page and whose button only dismisses it. It is shown through
 * its companion function in the same way as FigNewcomerBufferFragment, and it reports the show and
 * each choice ("known", "task", "other" on back) as events. It never touches the task chain or any
 * bound data.
 */
package com.dallevex.fig.signtask.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.Interval
import com.duowan.kiwi.ui.CustomClickableSpan
import com.duowan.kiwi.ui.widget.ClickableSpanTextView
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.report.ReportNewBufferEnum
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter
import java.util.HashMap

class FigNewerBufferDialogExperiment : FigGamingRoomDialogFragment(){


    companion object {
        /**
         * Same tag string as FigNewcomerBufferFragment, so both share one slot in the fragment
         * manager; if the other class is registered there, the type check fails and nothing is
         * shown.
         */
        const val TAG = "FigNewcomerBufferFragment"
        private fun newInstance(): DialogFragment {
            val figNewcomerBufferFragment = FigNewerBufferDialogExperiment()
            val bundle = Bundle()
            figNewcomerBufferFragment.arguments = bundle
            return figNewcomerBufferFragment
        }

        fun showNewcomerBufferFragment(context: Context?) {
            if (context !is FragmentActivity || context.isFinishing) {
                ArkUtils.crashIfDebug("showFigNewcomerBufferFragment activity not match")
                return
            }

            val fragmentManager = context.supportFragmentManager
            var fragment =
                fragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = newInstance()
            }

            if (fragment is FigNewerBufferDialogExperiment && !fragment.isAdded) {
                fragment.showNow(fragmentManager, TAG)
                FigReportEvent.newEvent(ReportNewBufferEnum.SHOW_DIALOG.figReportEntity)
                        .reportEvent()
            }
        }

        /**
         * Both colors are resolved once from the app context when the companion is first used: a
         * transparent pressed background and a white keyword color.
         */
        private val PRESSED_BG_COLOR =
                BaseApp.gContext.getResources().getColor(R.color.transparent)
        private val KEYWORD_COLOR = BaseApp.gContext.getResources().getColor(R.color.white)
    }

    override fun getLayout() = R.layout.fig_newer_buffer_experiment_layout

    /**
     * Back closes the dialog and reports the choice as "other".
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismissAllowingStateLoss()
        val buttonName: HashMap<String, String> = HashMap()
        MapEx.put(buttonName, "button_name", "other")
        FigReportEvent.newEvent(ReportNewBufferEnum.CLICK_BUTTON.figReportEntity)
                .addProperties(buttonName)
                .reportEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created; theme 0 keeps the default theme for the
        // frameless style.
        setStyle(STYLE_NO_FRAME, 0);
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        var window: Window?
        dialog?.apply {
            window = this.window
            window?.setWindowAnimations(R.style.AnimAlpha)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The size is applied in onResume, once the dialog window exists, using the width and height
     * from dimension resources.
     */
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            window?.setLayout(resources.getDimensionPixelOffset(R.dimen.fig_newer_dialog_width),
                    resources.getDimensionPixelOffset(R.dimen.fig_newer_dialog_height))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.fig_positive_bt).setOnClickListener {
            val buttonName: HashMap<String, String> = HashMap()
            MapEx.put(buttonName, "button_name", "known")
            FigReportEvent.newEvent(ReportNewBufferEnum.CLICK_BUTTON.figReportEntity)
                    .addProperties(buttonName)
                    .reportEvent()
            dismissAllowingStateLoss()
        }
        // The keyword is located inside the resource text; when indexOf returns -1 the text is
        // shown with no link.
        val stringBuilder =
                SpannableStringBuilder(resources.getString(R.string.fig_newer_card_desc))
        val index = stringBuilder.indexOf("任务中心")
        if (index != -1) {
            // Throttles taps on the link: while getShouldFire is false a tap is ignored.
            val interval = Interval(1000L, 257)
            stringBuilder.setSpan(object : CustomClickableSpan(KEYWORD_COLOR, PRESSED_BG_COLOR, false) {
                override fun onClick(widget: View) {
                    try {
                        if (!interval.getShouldFire()) {
                            return
                        }
                        // Navigation runs before the report, so if it throws, nothing is reported
                        // and the empty catch also leaves no log.
                        KRouter.build("figsign/signtask").navigate(context)
                        val buttonName: HashMap<String, String> = HashMap()
                        MapEx.put(buttonName, "button_name", "task")
                        FigReportEvent.newEvent(ReportNewBufferEnum.CLICK_BUTTON.figReportEntity)
                                .addProperties(buttonName)
                                .reportEvent()
                    } catch (e: Exception) {
                    }
                }
            }, index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // The text is set only after the span is attached, so the link is part of what the view
        // displays.
        view.findViewById<ClickableSpanTextView>(R.id.fig_card_desc_tv).text = stringBuilder
    }
}
