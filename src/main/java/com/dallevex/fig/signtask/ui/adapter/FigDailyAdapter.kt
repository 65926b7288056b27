/*
 * A RecyclerView adapter that shows a row of daily sign-in days, each drawn with one of four
 * layouts. setData swaps in a new list, the selected index and the first day number, then redraws
 * everything. getItemViewType picks the layout from each item's sDesc and iBig, and
 * onBindViewHolder styles each day by where it sits relative to the selected index. getSpan splits
 * MAX_SPAN_COUNT among the items, giving special items a larger weight than common ones.
 */
package com.dallevex.fig.signtask.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGSignDayInfo
import com.dallevex.fig.signtask.R
import com.raldavex.collections.ListEx

class FigDailyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own list. setData clears it and refills it, so it is never appended to.
     */
    private val mDatas = ArrayList<CGSignDayInfo>()
    /**
     * Stays at -1 until setData runs. At -1 no position equals it or is below it, so every day
     * binds as not selected and not enabled.
     */
    private var mSelectedIndex = -1
    /**
     * Base number for the day labels: each label shows this value plus the position.
     */
    private var mFirstDate = -1


    /**
     * All three fields are set before notifyDataSetChanged, so the rebinds it triggers read the
     * new index and first date.
     */
    fun setData(data: List<CGSignDayInfo>, selectedIndex: Int, firstDate: Int) {
        mSelectedIndex = selectedIndex
        mFirstDate = firstDate
        ListEx.clear(mDatas)
        ListEx.addAll(mDatas, data, false)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each view type maps to its own layout and holder class. Any unknown type falls
            // through to the common layout.
            AWARD_ONE_HOUR -> {
                FigDailyCommonHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fig_daily_sign_common_item,
                        parent,
                        false
                    )
                )
            }
            AWARD_LOTTERY_ONE_HOUR -> {
                FigDailyLotteryCommonHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fig_lottery_daily_sign_common_item,
                        parent,
                        false
                    )
                )
            }
            AWARD_TWO_HOUR -> {
                FigDailySpecialHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fig_daily_sign_special_item,
                        parent,
                        false
                    )
                )
            }
            AWARD_LOTTERY_TWO_HOUR -> {
                FigDailyLotterySpecialHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fig_lottery_daily_sign_special_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                FigDailyCommonHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.fig_daily_sign_common_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding when the position is past the list, so the holder keeps whatever
        // state it had before.
        if (position >= mDatas.size) {
            return
        }

        when (holder) {
            is FigDailyCommonHolder -> {
                // Only the common holder has the receive-state and base views. They are shown only
                // on the selected day and hidden again otherwise, because recycled holders keep
                // their old visibility.
                if (position == mSelectedIndex) {
                    holder.mReceiveState.visibility = View.VISIBLE
                    holder.mMsg.isSelected = true
                    holder.mBase.visibility = View.VISIBLE
                    holder.mImg.isEnabled = true
                } else {
                    holder.mReceiveState.visibility = View.GONE
                    holder.mMsg.isSelected = false
                    holder.mBase.visibility = View.GONE
                    holder.mImg.isEnabled = false
                }
                // Days before the selected one count as past. For example, with a selected index
                // of 2, positions 0 and 1 get isSelected, position 2 is enabled, and positions 3
                // and up get neither.
                holder.mImg.isSelected = position < mSelectedIndex
                setDateText(position, holder.mMsg)
            }
            is FigDailySpecialHolder -> {
                // The other three holders follow the same selected, past and enabled rules, but
                // they have no extra views to toggle.
                holder.mImg.isEnabled = (position == mSelectedIndex)
                holder.mMsg.isSelected = (position == mSelectedIndex)
                holder.mImg.isSelected = (position < mSelectedIndex)
                setDateText(position, holder.mMsg)
            }
            is FigDailyLotteryCommonHolder -> {
                holder.mImg.isEnabled = (position == mSelectedIndex)
                holder.mMsg.isSelected = (position == mSelectedIndex)
                holder.mImg.isSelected = (position < mSelectedIndex)
                setDateText(position, holder.mMsg)
            }
            is FigDailyLotterySpecialHolder -> {
                holder.mImg.isEnabled = (position == mSelectedIndex)
                holder.mMsg.isSelected = (position == mSelectedIndex)
                holder.mImg.isSelected = (position < mSelectedIndex)
                setDateText(position, holder.mMsg)
            }
        }
    }

    /**
     * With mFirstDate 5 and mSelectedIndex 2, position 0 shows "5天", position 1 shows "6天",
     * position 2 shows the fixed "今天" literal and position 3 shows "8天".
     */
    private fun setDateText(position: Int, textView: TextView) {
        textView.text = if (position == mSelectedIndex) {
            "今天"
        } else {
            "${mFirstDate + position}天"
        }
    }

    /**
     * With an empty list any position returns 0 early, so the sum below never divides by zero. The
     * counts are recomputed over the whole list on every call.
     */
    fun getSpan(position: Int): Int {
        if (position >= mDatas.size) {
            return 0
        }
        var specialCount = 0
        var commonCount = 0
        mDatas.forEach {
            if (isSpecialAward(it)) {
                specialCount++
            } else {
                commonCount++
            }
        }

        val itemData = ListEx.get(mDatas, position, CGSignDayInfo())
        // Worked example with four common items and one special: the total weight is 4×1 + 1.3 =
        // 5.3. A common item gets (1/5.3)×1000 = 188.68, truncated to 188. The special item gets
        // 245. The spans add up to 997, because truncation leaves the total a little below
        // MAX_SPAN_COUNT.
        return ((if (isSpecialAward(itemData)) {
            AWARD_SPECIAL_RATIO
        } else {
            AWARD_COMMON_RATIO
        } / (specialCount * AWARD_SPECIAL_RATIO + commonCount * AWARD_COMMON_RATIO)
                )
                * MAX_SPAN_COUNT).toInt()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= mDatas.size) {
            return AWARD_ONE_HOUR
        }
        val itemData = ListEx.get(mDatas, position, CGSignDayInfo())
        // The sDesc text must equal the "2小时" literal exactly to pick a two-hour type. An iBig of
        // 1 then chooses the lottery variant of either size.
        return if ("2小时" == itemData.sDesc) {
            if (itemData.iBig == 1) {
                AWARD_LOTTERY_TWO_HOUR
            } else {
                AWARD_TWO_HOUR
            }
        } else {
            if (itemData.iBig == 1) {
                AWARD_LOTTERY_ONE_HOUR
            } else {
                AWARD_ONE_HOUR
            }
        }
    }

    private fun isSpecialAward(itemData: CGSignDayInfo): Boolean {
        // Either condition alone makes an item special. So an item with iBig 1 but another sDesc
        // binds with the one-hour lottery layout, yet getSpan still gives it the special weight.
        return "2小时" == itemData.sDesc || itemData.iBig == 1

    }

    /**
     * All four holders look up the same view ids, each in its own layout.
     */
    class FigDailyCommonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImg: ImageView = view.findViewById(R.id.fig_daily_sign_received_pic)
        val mReceiveState: View = view.findViewById(R.id.fig_daily_sign_received)
        val mMsg: TextView = view.findViewById(R.id.fig_daily_sign_received_award)
        val mBase: View = view.findViewById(R.id.fig_daily_sign_received_base_bg)
    }

    class FigDailySpecialHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImg: ImageView = view.findViewById(R.id.fig_daily_sign_received_pic)
        val mMsg: TextView = view.findViewById(R.id.fig_daily_sign_received_award)
    }

    class FigDailyLotteryCommonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImg: ImageView = view.findViewById(R.id.fig_daily_sign_received_pic)
        val mMsg: TextView = view.findViewById(R.id.fig_daily_sign_received_award)
    }

    class FigDailyLotterySpecialHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImg: ImageView = view.findViewById(R.id.fig_daily_sign_received_pic)
        val mMsg: TextView = view.findViewById(R.id.fig_daily_sign_received_award)
    }

    companion object {
        /**
         * The view-type ids run from 1 to 4. The ratios are floats, so the division in getSpan
         * happens in floating point before the result is truncated to an Int.
         */
        val MAX_SPAN_COUNT = 1000
        val MAX_ITEM_COUNT = 5
        val AWARD_ONE_HOUR = 1
        val AWARD_LOTTERY_ONE_HOUR = 2
        val AWARD_TWO_HOUR = 3
        val AWARD_LOTTERY_TWO_HOUR = 4
        val AWARD_COMMON_RATIO = 1f
        val AWARD_SPECIAL_RATIO = 1.3f
    }
}
