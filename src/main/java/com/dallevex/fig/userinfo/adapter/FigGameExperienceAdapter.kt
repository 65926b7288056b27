/*
 * Shows a user's played games as a RecyclerView list of cards (icon, name, play time) and reports
 * both the showing and the tapping of each card. onCreateViewHolder inflates the item layout, and
 * the holder looks up its three views once. onBindViewHolder then fills those views from the list
 * entry at that position and sets a click handler that opens the game detail page. The list and
 * enableEdit are public vars read at bind time, so replacing them affects only rows bound
 * afterwards.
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
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.dallevex.fig.userinfo.utils.TimeUtils
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigGameExperienceAdapter(var list: MutableList<CloudGameUserGamePlayInfo>?, var enableEdit: Boolean) :
    RecyclerView.Adapter<FigGameExperienceAdapter.GameExperienceViewHolder>() {
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: GameExperienceViewHolder, position: Int) {
        // A null list or a position past its end binds nothing, and the recycled holder keeps
        // whatever it showed last.
        if (list == null || position >= list!!.size) return
        val info = list!!.get(position)
        ImageLoader.getInstance().displayImage(info.sMobilePic, holder.img)
        holder.name.text = info.sGameName
        val strings = TimeUtils.getTime(info.lPlayTime)
        // Only the first two entries returned by TimeUtils.getTime are joined, with no separator,
        // so that result must have at least two elements.
        holder.gameTime.text = strings[0] + strings[1]
        holder.itemView.setOnClickListener {
            ServiceCenter.getService(IFigGameDetailComponent::class.java)
                .startGameDetail(it.context, info.sGameId, info.sGameName, "我的页")
            // Reports use a 1-based index: the row at position 0 is reported as 1.
            FigUserInfoReport.reportClickGameExperienceCard(
                (position + 1),
                info.sGameId,
                info.sGameName,
                info.iGameType == 2,
                enableEdit
            )
        }
        // This runs on every bind, so a row that is scrolled away and back is reported again.
        FigUserInfoReport.reportShowGameExperienceCard(
            (position + 1),
            info.sGameId,
            info.sGameName,
            info.iGameType == 2,
            enableEdit
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameExperienceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fig_user_game_experience_item, null)
        return GameExperienceViewHolder(view)
    }

    class GameExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: SimpleDraweeView = itemView.findViewById(R.id.iv_love_game_icon)
        val name: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameTime: TextView = itemView.findViewById(R.id.tv_game_time)
    }
}
