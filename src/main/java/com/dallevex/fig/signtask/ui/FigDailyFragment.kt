/*
 * Shows the daily sign-in dialog and ends the sign-in UI step of the task chain when the user is
 * done with it. The companion opens it on a FragmentActivity under TAG and later finds it by that
 * tag to dismiss it. onViewCreated builds the grid and registers a binder with the sign-task
 * module; the binder turns the module's CGSignPanel into a window of days for the adapter, and
 * onDestroyView removes that binder. Closing, tapping the backdrop, or the action button when a
 * lottery item is set all call TaskChain.done; otherwise the button opens the sign-task page.
 */
package com.dallevex.fig.signtask.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGSignDayInfo
import com.duowan.HUYA.CGSignPanel
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.home.report.eventWithProps
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.abstask.impl.FigDailyTask
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.report.FigTaskReport
import com.dallevex.fig.signtask.ui.adapter.FigDailyAdapter
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import com.raldavex.collections.MapEx
import com.draviria.krouter.KRouter
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.min

class FigDailyFragment : FigGamingRoomDialogFragment(), View.OnClickListener {
    companion object {
        const val TAG = "FigDailyFragment"
        private fun newInstance(): DialogFragment = FigDailyFragment().apply {
            arguments = Bundle()
        }

        fun showFigDailyFragment(context: Context?) {
            if (context is FragmentActivity && !context.isFinishing) {
                context.supportFragmentManager?.let {
                    (it.findFragmentByTag(TAG) ?: newInstance()).apply {
                        if (this !is FigDailyFragment) {
                            return@apply
                        }
                        if (!this.isAdded) {
                            this.showNow(it, TAG)
                        }
                    }
                }
            } else {
                // Any context that is not a live FragmentActivity shows nothing, and only debug
                // builds crash here.
                ArkUtils.crashIfDebug("showFigDailyFragment activity not match")
            }
        }

        fun hideFigDailyFragment() {
            // Works on whatever activity is on top of the app stack; a dialog shown on a different
            // activity is not reached.
            BaseApp.gStack.currentActivity?.run {
                if (this !is FragmentActivity || this.isFinishing) {
                    return
                }
                supportFragmentManager?.findFragmentByTag(TAG)?.let {
                    if (it is FigDailyFragment) {
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private lateinit var mAdapter: FigDailyAdapter
    lateinit var mLayout: View
    lateinit var mClose: View
    private lateinit var mSignCount: TextView
    lateinit var mAction: View
    private lateinit var mActionDisplay: TextView
    private lateinit var mActionIcon: View

    var mActionDirectClose = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window animation is set before super builds the view.
        dialog?.run {
            window?.run {
                setWindowAnimations(R.style.AnimAlpha)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayout(): Int {
        return R.layout.fig_daily_sign_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fig_daily_sign_heaven_recycler).run {
            layoutManager = GridLayoutManager(this@FigDailyFragment.context, FigDailyAdapter.MAX_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // mAdapter is lateinit but is assigned just below, before any layout pass asks
                    // for a span.
                    override fun getSpanSize(position: Int): Int = mAdapter.getSpan(position)
                }
            }
            mAdapter = FigDailyAdapter()
            adapter = mAdapter
        }

        mClose = view.findViewById(R.id.fig_daily_sign_close)
        mClose.setOnClickListener(this)
        // bindView below runs at once with the panel already fetched, and writes the count.
        mSignCount = view.findViewById(R.id.fig_daily_sign_continuous)

        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindSignPanel(this, object : ViewBinder<FigDailyFragment, CGSignPanel>() {
            override fun bindView(view: FigDailyFragment?, vo: CGSignPanel?): Boolean {
                if (vo != null) {
                    val data = ArrayList<CGSignDayInfo>()
                    // span is the window length, capped by the list size. index is the list slot
                    // for today: while the total fits before the last span entries it is total -
                    // 1; beyond that it cycles through the last span entries. Example with 10
                    // entries and span 7: total 2 gives index 1; total 9 gives base (9-1-10+7)%7 =
                    // 5 and index 3+5 = 8; total 12 gives base 1 and index 4.
                    val span = min(FigDailyAdapter.MAX_ITEM_COUNT, vo.vSignInfo.size)
                    val index = if (vo.iSignNoTotal > vo.vSignInfo.size - span) {
                        val base = (vo.iSignNoTotal - 1 - vo.vSignInfo.size + span) % span
                        vo.vSignInfo.size - span + base
                    } else {
                        vo.iSignNoTotal - 1
                    }
                    try {
                        // Reports a lottery event, with the 1-based slot, only when today's entry
                        // has iBig set to 1.
                        if (vo.vSignInfo[index].iBig == 1) {
                            reportLotterySuccess(index + 1)
                        }
                    } catch (e: Exception) {
                        // an out-of-range index only skips the report
                    }

                    // offset is today's position inside the window, so the window starts offset
                    // slots before index. With span 7 and total 9, offset 1 and start 7, and end
                    // is cut to 10, giving three days; with total 2 the window is slots 0 to 6.
                    val offset = (vo.iSignNoTotal - 1) % span
                    val start = index - offset
                    val end = min(start + span, vo.vSignInfo.size)
                    for (i in start until end) {
                        // i is wrapped by the list size. ListEx.get falls back to an empty
                        // CGSignDayInfo.
                        ListEx.add(data, ListEx.get(vo.vSignInfo, i % vo.vSignInfo.size, CGSignDayInfo()))
                    }
                    // Passes today's position and total - offset, the 1-based day number at the
                    // window's first slot (9 - 1 = 8 in the example above).
                    mAdapter.setData(data, offset, vo.iSignNoTotal - offset)
                    mSignCount.text = "%s".format(vo.iSignNoTotal)
                }
                return true
            }
        })

        mLayout = view.findViewById(R.id.fig_daily_sign)
        mLayout.setOnClickListener(this)

        mAction = view.findViewById(R.id.fig_daily_sign_action)
        mAction.setOnClickListener(this)
        mActionDisplay = view.findViewById(R.id.fig_daily_sign_action_display)
        mActionIcon = view.findViewById(R.id.fig_daily_sign_action_icon)

        val lotteryAward = ServiceCenter.getService(ISignTaskComponent::class.java).module.getLotteryInfo()
        // A lottery item with args makes the button read as a start-lottery action and close the
        // dialog; otherwise it points to the task page and shows its icon.
        mActionDirectClose = lotteryAward?.tItem?.mArgs != null
        if (mActionDirectClose) {
            mActionDisplay.text = "开始抽奖"
            mActionIcon.visibility = View.GONE
        } else {
            mActionDisplay.text = "做任务领更多奖励"
            mActionIcon.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter.getService(ISignTaskComponent::class.java).module.unBindSignPanel(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_daily_sign_close, R.id.fig_daily_sign -> {
                // All three targets are disabled first, so further taps cannot report the same
                // task state again while the dialog is closing.
                mLayout.isClickable = false
                mClose.isClickable = false
                mAction.isClickable = false
                TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
            }
            R.id.fig_daily_sign_action -> {
                // Plays a 150 ms press-down to 0.85 and a 150 ms return before acting, so the
                // action runs only after the full animation ends.
                v.animate().scaleX(0.85F).scaleY(0.85F).setDuration(150).withEndAction {
                    v.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150).withEndAction {
                        if (mActionDirectClose) {
                            mLayout.isClickable = false
                            mClose.isClickable = false
                            mAction.isClickable = false
                            TaskChain.done(FigDailyTask::class.java, IAbsTask.AbsTaskState.SHOW_UI_DONE)
                        } else {
                            KRouter.build("figsign/signtask").navigate(context)
                            FigTaskReport.reportEnterTaskWebFromDailyFragment()
                        }
                    }
                }.start()
            }
        }
    }

    fun reportLotterySuccess(date: Int) {
        // The slot number goes into the event path itself, one path per day.
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/gamble-$date/people", buildMap())
    }

    private fun buildMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // Every lottery event carries the user id and the Mobile platform tag.
            MapEx.put(this, "uid", WupHelper.getUserId().lUid)
            MapEx.put(this, "game_platform", "Mobile")
        }
    }
}
