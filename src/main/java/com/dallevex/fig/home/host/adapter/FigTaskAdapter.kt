/*
 * A RecyclerView adapter that lists sign-task entries, each with a title, a description and an
 * action button. setDatas replaces the list and rebinds every row. onBindViewHolder fills each row
 * from a CGTaskInfo and attaches a click handler. A click passes a shared throttle, plays a short
 * press animation, and then asks the sign-task module to start the task (state 0) or claim its
 * reward (state 1), reporting the click. updateTaskState refreshes only the action labels and
 * styles of attached rows, using the RecyclerView captured when the adapter was attached.
 */
package com.dallevex.fig.home.host.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CGTaskInfo
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.base.Interval
import com.dallevex.fig.home.R
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx

class FigTaskAdapter : RecyclerView.Adapter<FigTaskAdapter.FigTaskItemHolder>() {

    class FigTaskItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTitle: TextView = itemView.findViewById(R.id.fig_host_task_title)
        val mDesc: TextView = itemView.findViewById(R.id.fig_host_task_desc)
        val mAction: TextView = itemView.findViewById(R.id.fig_host_task_action)
    }

    private val mData: MutableList<CGTaskInfo> = mutableListOf()
    /**
     * Set only in onAttachedToRecyclerView, so updateTaskState does nothing until the adapter is
     * attached.
     */
    private var mRv: RecyclerView? = null
    /**
     * One instance is shared by every row's click handler, so the throttle covers the whole list
     * rather than each row.
     */
    private var mInterval: Interval = Interval(1000L, 257)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRv = recyclerView
    }

    // 任务状态：0 未完成，1 可领取，2 已完成
    private fun buildAction(info: CGTaskInfo, holder: FigTaskItemHolder, position: Int) = View.OnClickListener { view ->
        if (mInterval.shouldFire()) {
            // Completed tasks ignore the click, with no animation and no action.
            if (info.iState == 2) {
                return@OnClickListener
            }
            // Moves the view 6 px down and back over 100 ms each way. The task action runs only
            // after both steps end, and it reads iState from the bound object at that moment.
            view.animate().
            translationY(6f)
                .setDuration(100).withEndAction {
                    view.animate().translationY(0f)
                        .setDuration(100).withEndAction {
                            if (info.iState == 0) {
                                // State 0 starts the task by its template id. Any state other than
                                // 0 or 1 does nothing.
                                val task = ServiceCenter.getService(ISignTaskComponent::class.java).module
                                task.taskAction(info.iTemplateId)
                                figReportEvent(position, info, "finish")
                            } else if (info.iState == 1) {
                                // State 1 claims the reward by task id.
                                val task = ServiceCenter.getService(ISignTaskComponent::class.java).module
                                task.award(info.sTaskId)
                                figReportEvent(position, info, "receive")
                            }
                        }
                }.start()
        }
    }

    /**
     * State 0 shows the share label for template 10 and the do-task label for other templates.
     * State 1 shows the claim label, and any other state shows the done label.
     */
    private fun buildActionDesc(info: CGTaskInfo): String {
        val desc = when (info.iState) {
            0 -> {
                // 模板10为分享任务
                if (info.iTemplateId == 10) {
                    BaseApp.gContext.getString(R.string.fig_task_center_to_share)
                } else {
                    BaseApp.gContext.getString(R.string.fig_task_center_do_task)
                }
            }
            1 -> {
                BaseApp.gContext.getString(R.string.fig_task_center_get_task_time)
            }
            else -> {
                BaseApp.gContext.getString(R.string.fig_task_center_done)
            }
        }
        return desc
    }

    private fun buildDesc(info: CGTaskInfo): String {
        return info.sDescTail
    }

    private fun buildTitle(info: CGTaskInfo): String {
        // 模板12为按游戏分钟计的任务
        val title = if (info.iTemplateId == 12) {
            // Template 12 appends the remaining minutes while iCurrent < iTotal. Example: total 30
            // and current 10 append 20 minutes, and no suffix is added once current reaches the
            // total.
            val titleRight = if (info.iCurrent < info.iTotal) "(还要再玩" + (info.iTotal - info.iCurrent) + "分钟)" else ""
            "${info.sDescHead}$titleRight"
        } else {
            // Other templates show "(current/total)" only when the total is above 1. Example:
            // total 3 and current 1 give "(1/3)".
            val titleRight = if (info.iTotal > 1) "(${info.iCurrent}/${info.iTotal})" else ""
            "${info.sDescHead}$titleRight"
        }
        return title
    }

    private fun figReportEvent(position: Int, info: CGTaskInfo, buttonName: String) {
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_TASK_CLICK.figReportEntity, position)
                .addProperty("task_id", info.sTaskId)
                .addProperty("task_type", if (info.iTemplateId == 21 || info.iTemplateId == 22) "1" else "2")
                .addProperty("button_name", buttonName)
                .reportEvent()
    }

    /**
     * mData is the adapter's own list, cleared and then refilled from taskInfos, after which every
     * row is rebound.
     */
    fun setDatas(taskInfos: ArrayList<CGTaskInfo>) {
        ListEx.clear(mData)
        ListEx.addAll(mData, taskInfos, false)
        notifyDataSetChanged()
    }

    /**
     * Does nothing if there is no top activity, so a recycled view keeps its previous style. Only
     * state 1 marks the button as selected.
     */
    private fun setActionBtn(info: CGTaskInfo, tv: TextView) {
        (BaseApp.gStack.topActivity)?.let {
            when (info.iState) {
                0 -> {
                    tv.isSelected = false
                    tv.setTextColor(it.resources.getColor(R.color.text_green1_color))
                }
                1 -> {
                    tv.isSelected = true
                    tv.setTextColor(it.resources.getColor(R.color.text_white_or_black_color))
                }
                else -> {
                    tv.isSelected = false
                    tv.setTextColor(it.resources.getColor(R.color.text_black3_color))
                }
            }
        }
    }

    /**
     * Visits only the row views currently attached and skips those whose adapter position is
     * outside mData, such as -1 during layout changes. The click listeners are not replaced, but
     * they read iState from the same objects when clicked.
     */
    fun updateTaskState() {
        mRv?.let { rv ->
            rv.children.forEach {
                val pos = rv.getChildAdapterPosition(it)
                if (pos >= 0 && pos < mData.size) {
                    // A fresh CGTaskInfo is the fallback value for the lookup.
                    val info = ListEx.get(mData, pos, CGTaskInfo())
                    val holder = rv.getChildViewHolder(it) as FigTaskItemHolder
                    holder.mAction.text = buildActionDesc(info)
                    setActionBtn(info, holder.mAction)
                }

            }

        }
    }



    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: FigTaskItemHolder, position: Int) {
        // Skips binding when the position is past the end of the data.
        if (position >= mData.size) {
            return
        }
        val info = ListEx.get(mData, position, CGTaskInfo())
        holder.mTitle.text = buildTitle(info)
        holder.mDesc.text = buildDesc(info)
        holder.mAction.text = buildActionDesc(info)
        setActionBtn(info, holder.mAction)
        // A new listener replaces the one left from the recycled row, and it keeps this bind-time
        // position for reporting.
        holder.mAction.setOnClickListener(buildAction(info, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FigTaskItemHolder {
        // Uses attachToRoot = false because RecyclerView attaches the row view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fig_host_task_item, parent, false)
        return FigTaskItemHolder(view)
    }

}
