/*
 * Shows the game list for one second-level tag of the game library in a RecyclerView, with an
 * optional trailing "no more data" row. Callers feed games through appendDatas, which drops type-2
 * games when FigMobileFilter asks for it and records whether the list has reached its end.
 * getItemCount, getItemViewType and onBindViewHolder all read that flag to decide whether an extra
 * footer row exists at index contentBeans.size. Tapping a game row passes its CloudGameBaseInfo to
 * the optional callBack.
 */
package com.dallevex.fig.home.libraryclassification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.libraryclassification.IClassificationContentCallBack
import com.dallevex.mtp.utils.FP

/**
 * 游戏库二级标签详情页
 */
class FigGameLibraryClassificationContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped game; while it is null, taps do nothing.
     */
    var callBack : IClassificationContentCallBack? = null

    /**
     * Accumulated games in display order; adapter positions 0 to size-1 map straight onto this
     * list.
     */
    private var contentBeans = ArrayList<CloudGameBaseInfo>()

    /**
     * When true, one footer row follows the games. Each appendDatas call overwrites it, so an
     * append that leaves out the argument hides the footer again.
     */
    private var isBottom = false

    companion object {
        const val ITEM_TYPE = 0 //正常游戏展示类型
        const val NO_MORE_TYPE = 1 //无更多数据类型
    }

    /**
     * 追加数据并刷新
     */
    fun appendDatas(datas : ArrayList<CloudGameBaseInfo> , isBottom : Boolean = false  ){
        this.isBottom = isBottom
        for (data in datas){
            // Games with iGameType 2 are skipped only while FigMobileFilter.isNeedFilter() is
            // true, so the list can grow by fewer items than were passed in.
            if (data.iGameType == 2 && FigMobileFilter.isNeedFilter()) {
                continue
            }
            contentBeans.add(data)
        }
        // A full refresh is used, which also redraws the footer row when isBottom changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 5 games with isBottom true gives 6 rows, the last being the footer.
        return if (isBottom){
            contentBeans.size + 1
        }else{
            contentBeans.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (isBottom) {
            // Only the index one past the last game is the footer, matching the extra row counted
            // by getItemCount.
            return if (position == contentBeans.size){
                NO_MORE_TYPE
            }else{
                ITEM_TYPE
            }
        }else{
            return ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no data to bind, and indexing contentBeans at this position would be out
        // of range.
        if (isBottom && position == contentBeans.size){
            return
        }
        if (holder is ContentViewHolder){
            val cloudGameInfo = contentBeans.get(position)
            holder.gameNameTv.text = cloudGameInfo.sGameName
            // The main cover is preferred; the mobile picture is used only when the cover is null
            // or empty.
            if (cloudGameInfo.sMainCover.isNullOrEmpty()) {
                ImageLoader.getInstance().displayImage(
                    cloudGameInfo.sMobilePic,
                    holder.gameIcon,
                    FigGameListPresenter.IMAGE_CONFIG
                )
            } else {
                ImageLoader.getInstance().displayImage(
                    cloudGameInfo.sMainCover,
                    holder.gameIcon,
                    FigGameListPresenter.IMAGE_CONFIG
                )
            }

            if (FP.empty(cloudGameInfo.sEvaluation)) {
                // INVISIBLE rather than GONE keeps the row's space for the evaluation line.
                holder.gameEvaluationTv.visibility = View.INVISIBLE
            } else {
                holder.gameEvaluationTv.visibility = View.VISIBLE
                holder.gameEvaluationTv.text = cloudGameInfo.sEvaluation
            }
            val vLabel = cloudGameInfo.vLabel
            // Up to three labels are shown in order. Each branch sets the visibility of every tag
            // view because a recycled holder keeps whatever the previous game left visible.
            if (vLabel != null && vLabel.isNotEmpty()) {
                holder.gameTag1.visibility = View.VISIBLE
                holder.gameTag1.text = vLabel[0].sLabelName
                if (vLabel.size > 1) {
                    holder.gameTag2.visibility = View.VISIBLE
                    holder.gameTag2.text = vLabel[1].sLabelName
                    if (vLabel.size > 2) {
                        holder.gameTag3.visibility = View.VISIBLE
                        holder.gameTag3.text = vLabel[2].sLabelName
                    } else {
                        holder.gameTag3.visibility = View.GONE
                    }
                } else {
                    holder.gameTag2.visibility = View.GONE
                    holder.gameTag3.visibility = View.GONE
                }
            } else {
                holder.gameTag1.visibility = View.GONE
                holder.gameTag2.visibility = View.GONE
                holder.gameTag3.visibility = View.GONE
            }

            // The listener captures this bind's game, so rebinding the holder replaces it with the
            // new row's game.
            holder.itemView.setOnClickListener {
                callBack?.clickContent(cloudGameInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = LayoutInflater.from(parent.context).inflate(R.layout.fig_homepage_classification_content_item,parent,false)
        val noMoreView = LayoutInflater.from(parent.context).inflate(R.layout.fig_homepage_classification_no_more_item,parent,false)
        // Any view type other than ITEM_TYPE gets the footer holder.
        if (viewType == ITEM_TYPE) {
            return ContentViewHolder(contentView)
        }else{
            return NoMoreViewHolder(noMoreView)
        }
    }


    /**
     * Clears the games so a new list can be appended from scratch; the isBottom flag is not
     * touched here.
     */
    fun removeAllData() {
        contentBeans.clear()
        notifyDataSetChanged()
    }

    /**
     * Holds the views of a game row, looked up once per inflated view.
     */
    class ContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var gameNameTv : TextView = itemView.findViewById(R.id.game_name)
        var trialIv : ImageView = itemView.findViewById(R.id.game_trial_tips)
        var gameIcon : SimpleDraweeView = itemView.findViewById(R.id.game_icon)
        var gameEvaluationTv :TextView = itemView.findViewById(R.id.game_evaluation)
        var gameTag1 : TextView = itemView.findViewById(R.id.game_tag_1)
        var gameTag2 : TextView = itemView.findViewById(R.id.game_tag_2)
        var gameTag3 : TextView = itemView.findViewById(R.id.game_tag_3)
    }

    class NoMoreViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    }
}
