/*
 * Fills the share dialog's RecyclerView with game cards showing icon, name and play time. It
 * builds them the same way as the game experience list, but uses its own item layout and has no
 * click handling or reporting. Each holder looks up its views once, and each bind reads the entry
 * at its position.
 */
package com.dallevex.fig.userinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameUserGamePlayInfo
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.fig.userinfo.impl.R
import com.dallevex.fig.userinfo.utils.TimeUtils

class FigUserShareDialogAdapter(var list: List<CloudGameUserGamePlayInfo>?) :
    RecyclerView.Adapter<FigUserShareDialogAdapter.GameExperienceViewHolder>() {
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: GameExperienceViewHolder, position: Int) {
        // Only a null list is guarded here. The position is assumed to be below getItemCount,
        // which returns 0 for a null list.
        if (list == null) return
        val info = list!!.get(position)
        ImageLoader.getInstance().displayImage(info.sMobilePic, holder.img)
        holder.name.text = info.sGameName
        val strings = TimeUtils.getTime(info.lPlayTime)
        holder.gameTime.text = strings[0] + strings[1]
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameExperienceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fig_user_share_dialog_item, null)
        return GameExperienceViewHolder(view)
    }

    class GameExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: SimpleDraweeView = itemView.findViewById(R.id.iv_love_game_icon)
        val name: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameTime: TextView = itemView.findViewById(R.id.tv_game_time)
    }
}
