/*
 * Shows a list of recently played games as image, name and trial badge, and opens a game's detail
 * page when its row is tapped. The adapter keeps its own copy of the rank list. setData replaces
 * that copy and redraws everything. Each row's click handler finds its game again at click time,
 * not at bind time.
 */
package com.dallevex.fig.userinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CloudGamePlayTimeRank
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.fig.userinfo.impl.R
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.oak.componentkit.service.ServiceCenter

class FigRecentlyAdapter : RecyclerView.Adapter<FigRecentlyAdapter.FigRecentlyHolder>() {
    /**
     * Owned by the adapter and filled only through setData.
     */
    val mGameInfos = ArrayList<CloudGamePlayTimeRank>()

    /**
     * Copies the caller's list, so later changes to that list do not reach the adapter until
     * setData is called again.
     */
    fun setData(list: ArrayList<CloudGamePlayTimeRank>) {
        mGameInfos.clear()
        mGameInfos.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mGameInfos.size

    override fun onBindViewHolder(holder: FigRecentlyHolder, position: Int) {
        mGameInfos[position].tBaseInfo.run {
            ImageLoader.getInstance().displayImage(this.sMobilePic, holder.img)
            holder.name.text = this.sGameName
            // Visibility is set in both branches, so a recycled row never keeps the badge state of
            // a game it showed before.
            holder.trialTips.visibility = if (FigGamingParamsUtil.isTrialGame(this.iTrialType)) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // Uses the holder's position at click time, so a row that has moved still opens
                // its current game; NO_POSITION (-1) makes getOrNull return null and the click is
                // ignored.
                val info = mGameInfos.getOrNull(holder.adapterPosition)?.tBaseInfo ?: return@setOnClickListener
                ServiceCenter.getService(IFigGameDetailComponent::class.java).startGameDetail(BaseApp.gStack.getTopActivity(), info.sGamePackage, info.sGameName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FigRecentlyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fig_userinfo_recently, parent, false)
        return FigRecentlyHolder(view)
    }


    class FigRecentlyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<SimpleDraweeView>(R.id.userinfo_recently_game_image)
        val name = itemView.findViewById<TextView>(R.id.userinfo_recently_game_name)
        val trialTips = itemView.findViewById<View>(R.id.userinfo_recently_game_trial_tips)
    }

}
