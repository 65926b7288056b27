/*
 * Shows one flat list of group headers and country rows. Each position's view type decides which
 * layout and holder are built. Binding fills in a header's key, or a country's text plus a divider
 * that shows only when another country row follows. Tapping a country row calls onAreaClick on the
 * owning MobileAreaPickActivity.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.kiwi.loginui.impl.R

class MobileAreaAdapter(val mDataList:List<ViewObject>, val mView: MobileAreaPickActivity) : RecyclerView.Adapter<ViewHolder>() {
    companion object {
        const val VIEW_HOLDER_SIMPLE_TEXT = 0
        const val VIEW_HOLDER_HINT = 1
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // Entries with a non-empty key are group headers, the rest are country rows
    override fun getItemViewType(position: Int): Int {
        var rs = VIEW_HOLDER_SIMPLE_TEXT
        if (mDataList[position].key.isEmpty()) {
            rs = VIEW_HOLDER_HINT
        }
        // The xor flips the flag: an empty key gives 1 xor 1 = 0, the simple text type, and a
        // non-empty key gives 0 xor 1 = 1, the hint type.
        return rs xor VIEW_HOLDER_HINT
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is SimpleTextHolder) {
            val countryCode = mDataList[position].countryCode
            holder.textView.text = countryCode.toString()
            // The divider shows only between two country rows; on the last item, or one followed
            // by a header, it is hidden.
            if (position<mDataList.size-1 && mDataList[position+1].key.isEmpty()) {
                holder.divider.visibility = View.VISIBLE
            } else {
                holder.divider.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                mView.onAreaClick(countryCode.phoneCode, countryCode.countryName)
            }
        } else if (holder is HintHolder) {
            holder.textView.text = mDataList[position].key
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == VIEW_HOLDER_HINT) {
            val view: View = layoutInflater.inflate(R.layout.item_login_area_pick_hint, viewGroup, false)
            HintHolder(view)
        } else {
            val view: View = layoutInflater.inflate(R.layout.item_login_area_pick_simple_text, viewGroup, false)
            SimpleTextHolder(view)
        }
    }
}
