/*
 * Lists the second-level category tags and highlights the one whose index is stored in
 * FigGameClassificationDataCenter.selectedIndex. The adapter keeps no selection of its own:
 * binding reads the shared index, while taps and the next/previous helpers write it, each clamped
 * to the tag range. None of these methods calls a notify method, so the highlight changes on
 * screen only after the list is rebound.
 */
package com.dallevex.fig.home.libraryclassification.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameCategoriesInfo
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.libraryclassification.FigGameCategoryReport
import com.dallevex.fig.home.libraryclassification.FigGameClassificationDataCenter

import kotlin.math.max
import kotlin.math.min

/**
 * 游戏库二级标签
 */
class FigGameLibraryClassificationTagAdapter : RecyclerView.Adapter<FigGameLibraryClassificationTagAdapter.TagViewHolder>(){

    /**
     * Private copy of the tags; adapter positions and selectedIndex both index into it.
     */
    private var tags = ArrayList<CloudGameCategoriesInfo>()

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * 选中下一个标签
     */
    fun onNextTag() {
        // Clamped at the last tag: with 4 tags and index 3 it stays 3. With no tags the result is
        // -1.
        FigGameClassificationDataCenter.selectedIndex = min(tags.size - 1, (FigGameClassificationDataCenter.selectedIndex + 1))
    }

    /**
     * 选中上一个标签
     */
    fun onPreviousTag() {
        // Clamped at 0, so stepping back from the first tag keeps it selected.
        FigGameClassificationDataCenter.selectedIndex = max(0, (FigGameClassificationDataCenter.selectedIndex - 1))
    }

    /**
     * Copies the given list, so later changes to the caller's list have no effect. It does not
     * refresh the views, so callers must notify afterwards.
     */
    fun setTags(tags: ArrayList<CloudGameCategoriesInfo>) {
        this.tags.clear()
        this.tags.addAll(tags)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        holder.tagTextView.text = tag.sName
        // The selected tag shows the indicator and accent text at 16 on a darker background. The
        // others use white text at 14 and keep the indicator's space with INVISIBLE.
        if (position == FigGameClassificationDataCenter.selectedIndex) {
            holder.tagImageView.visibility = View.VISIBLE
            holder.tagTextView.setTextColor(
                FigLifecycleManager.mContext.getResources()
                    .getColor(R.color.color_00F3A2)
            )
            holder.tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            holder.tagItem.setBackgroundColor(
                FigLifecycleManager.mContext.getResources()
                    .getColor(R.color.color_0F1A1D)
            )
        } else {
            holder.tagImageView.visibility = View.INVISIBLE
            holder.tagTextView.setTextColor(
                FigLifecycleManager.mContext.getResources()
                    .getColor(R.color.white)
            )
            holder.tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            holder.tagItem.setBackgroundColor(
                FigLifecycleManager.mContext.getResources()
                    .getColor(R.color.color_242F31)
            )
        }
        holder.itemView.setOnClickListener {
            val tagName = tag.sName
            // The tap is reported with the tag's name before the selection changes.
            FigGameCategoryReport.clickGameCategory(tagName)
            // The index is looked up from the captured tag instead of the bind position. A result
            // of -1 means no equal tag remains in the list, and then the selection is left as it
            // was.
            val index = tags.indexOf(tag)
            if (index != -1) {
                FigGameClassificationDataCenter.selectedIndex = index
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fig_homepage_classification_tag_item,parent,false)
        return TagViewHolder(view)
    }


    /**
     * Views of one tag row: the label, the selection indicator, and the root layout whose
     * background marks the selection.
     */
    class TagViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        var tagTextView : TextView = itemView.findViewById(R.id.tv_tag)
        var tagImageView : ImageView = itemView.findViewById(R.id.iv_tag)
        var tagItem : RelativeLayout = itemView.findViewById(R.id.rl_root)
    }

}
