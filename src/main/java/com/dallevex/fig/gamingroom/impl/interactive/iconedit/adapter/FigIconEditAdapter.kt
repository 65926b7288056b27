/*
 * Lists the selectable control icons in a RecyclerView, marks the currently selected one, and
 * reports the chosen id through OnIconSelectedCallback. The data comes once from
 * FigControlIconRepository.getIconResList. Each list position equals the entity id, because ids
 * run from 0 upward in order.
 */
package com.dallevex.fig.gamingroom.impl.interactive.iconedit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.FigControlIconRepository
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.api.OnIconSelectedCallback

class FigIconEditAdapter(
    icon: Int
) : RecyclerView.Adapter<FigIconEditAdapter.FigIconSettingViewHolder>() {

    private var mCallback: OnIconSelectedCallback? = null
    /**
     * The list is built once from the icon id passed to the constructor. Later selection changes
     * only flip the isSelected flags.
     */
    private val mDataList: List<FigIconEntity> =
        FigControlIconRepository.getIconResList(icon)

    fun setOnIconSelectedCallback(callback: OnIconSelectedCallback?) {
        mCallback = callback
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FigIconSettingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = layoutInflater.inflate(
            R.layout.fig_setting_icon_item,
            parent, false
        )
        return FigIconSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FigIconSettingViewHolder, position: Int) {
        holder.bind(mDataList[position])
        // A click compares each entity's id with the position captured at bind time. It refreshes
        // each row whose flag changed and passes the newly selected id to the callback. Clicking
        // the row that is already selected still fires the callback without redrawing anything.
        holder.itemView.setOnClickListener {
            val ite = mDataList.iterator()
            var id = 0
            while (ite.hasNext()) {
                val bean: FigIconEntity = ite.next()
                val old = bean.isSelected
                bean.isSelected = bean.id == position
                if (old != bean.isSelected) {
                    notifyItemChanged(id)
                }
                if (bean.isSelected) {
                    mCallback?.onSelected(bean.id)
                }
                id++
            }
        }
    }


    class FigIconSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mIcon: ImageView = itemView.findViewById(R.id.fig_iv_icon_item)
        fun bind(entity: FigIconEntity) {
            // A res of 0, which only the "none" entry has, shows the fig_control_for_none image
            // instead.
            if (entity.res > 0) {
                mIcon.setImageResource(entity.res)
            } else {
                mIcon.setImageResource(R.drawable.fig_control_for_none)
            }
            itemView.isSelected = entity.isSelected
        }
    }

}
