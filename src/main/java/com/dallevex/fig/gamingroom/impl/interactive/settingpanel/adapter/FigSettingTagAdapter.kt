/*
 * Shows a list of selectable tags in a RecyclerView, with each row's icon, text color and
 * background taken from its bean's selected flag. setTags replaces the adapter's own list and
 * redraws every row. A row click marks only that tag as selected, reports that tag's reportType,
 * passes the position to the callback and then redraws all rows, so the tag that was selected
 * before loses its highlight.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingReportManager
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.FigSettingTagBean
import com.dallevex.fig.gamingroom.impl.interactive.settingpanel.ISettingTagCallback
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigSettingTagAdapter : RecyclerView.Adapter<FigSettingTagAdapter.TagViewHolder>() {

    var callback: ISettingTagCallback? = null
    val tags: ArrayList<FigSettingTagBean> = arrayListOf()

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * The adapter keeps its own list, but the beans are the caller's objects, so a click's change
     * to isSelected is visible on them too.
     */
    fun setTags(tags: ArrayList<FigSettingTagBean>) {
        this.tags.clear()
        this.tags.addAll(tags)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val bean = tags[position]
        holder.tagTextView.setText(bean.title)
        // Both branches set the image, the text color and the background, because a recycled
        // holder still shows the look of the row it last displayed.
        if (bean.isSelected) {
            holder.tagImageView.setImageResource(bean.selectedImageRes)
            holder.tagTextView.setTextColor(FigLifecycleManager.mContext.resources.getColor(R.color.color_00F9A6))
            holder.tagItem.setBackgroundColor(FigLifecycleManager.mContext.resources.getColor(R.color.color_1D3845))
        } else {
            holder.tagImageView.setImageResource(bean.normalImageRes)
            holder.tagTextView.setTextColor(FigLifecycleManager.mContext.resources.getColor(R.color.white))
            holder.tagItem.setBackgroundColor(FigLifecycleManager.mContext.resources.getColor(R.color.color_14252E))
        }
        // The listener keeps the position from this bind. That position stays correct because
        // setTags and every click call notifyDataSetChanged, which rebinds all rows and replaces
        // their listeners.
        holder.tagItem.setOnClickListener {
            // Only the clicked tag stays selected
            tags.forEachIndexed { index, item ->
                item.isSelected = position == index
                if (position == index) {
                    FigSettingReportManager.reportSettingPanelNaviEvent(item.reportType)
                }
            }
            // With no callback, the selection and the report still change and only the
            // notification is skipped.
            callback?.onClick(position)
            notifyDataSetChanged()
        }
    }

    /**
     * attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
     * params still apply to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.fig_setting_panel_tag_item, parent, false)
        )
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tagTextView: TextView = itemView.findViewById(R.id.tv_tag)
        var tagImageView: ImageView = itemView.findViewById(R.id.iv_tag)
        var tagItem: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
