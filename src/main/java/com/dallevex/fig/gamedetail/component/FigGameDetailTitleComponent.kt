/*
 * Fills the detail page's title bar with a game's name, icon and score. The constructor looks up
 * the views. bindViewHolder picks the icon source and aspect ratio by game type and formats the
 * score. setAlpha fades the three children together, and setViewOnClick forwards taps on the whole
 * bar to an IFigGameDetailToolBarListener.
 */
package com.dallevex.fig.gamedetail.component

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.fig.gamedetail.impl.R
import com.dallevex.fig.gamedetail.presenter.FigGameDetailPresenter

import java.text.DecimalFormat

internal class FigGameDetailTitleComponent(view: ConstraintLayout?) {

    private var mGameIcon: SimpleDraweeView? = null
    private var mGameName: TextView? = null
    private var mGameScore: TextView? = null
    private var mRootView: ConstraintLayout? = null

    private fun findViewHolderInner(view: ConstraintLayout?) {
        mGameIcon = view?.findViewById(R.id.game_icon_bar)
        mGameName = view?.findViewById(R.id.game_name_bar)
        mGameScore = view?.findViewById(R.id.game_score_bar)
        mRootView = view
    }

    init {
        findViewHolderInner(view)
    }

    /**
     * bind data
     */
    fun bindViewHolder(baseInfo: CloudGameBaseInfo) {
        mGameName?.text = baseInfo.sGameName
        // Type 2 uses the mobile picture, the rectangle image config and a square 1:1 ratio. Every
        // other type uses the web picture and a width-to-height ratio of 0.75, which makes the
        // icon taller than it is wide.
        if (baseInfo.iGameType == 2) {
            ImageLoader.getInstance().displayImage(
                baseInfo.sMobilePic,
                mGameIcon,
                FigGameDetailPresenter.RECTANGLE_IMAGE_NO_PLACE_CONFIG
            )
            mGameIcon?.aspectRatio = 1f
        } else {
            ImageLoader.getInstance().displayImage(
                baseInfo.sWebPic,
                mGameIcon,
                FigGameDetailPresenter.IMAGE_NO_PLACE_CONFIG
            )
            mGameIcon?.aspectRatio = 0.75f
        }
        mGameScore?.text = getFinalScore(baseInfo.dIGNScore)
    }

    /**
     * Scores of 10 or more print with no decimals, so 10.0 gives "10". Lower scores are cut to one
     * decimal, not rounded, so 8.97 becomes 89.7, then 89, then 8.9, giving "8.9". DecimalFormat
     * uses the default locale, so the decimal mark may be a comma.
     */
    private fun getFinalScore(originScore: Double): String {
        KLog.debug("FigGameDetailPresenter", "FigGameDetailPresenter getFinalScore %s", originScore)
        if (originScore >= 10) {
            return DecimalFormat("0").format(originScore)
        }
        val decimalFormat = DecimalFormat("0.0")
        return decimalFormat.format(((originScore * 10).toInt()).toDouble() / 10)
    }

    /**
     * Only the three children fade, and the root layout's own alpha is left alone.
     */
    fun setAlpha(alpha: Float) {
        mGameIcon?.alpha = alpha
        mGameName?.alpha = alpha
        mGameScore?.alpha = alpha
    }

    /**
     * Calling this again replaces the earlier listener on the root.
     */
    fun setViewOnClick(iFigGameDetailToolBarListener: IFigGameDetailToolBarListener) {
        mRootView?.setOnClickListener {
            iFigGameDetailToolBarListener.onClick(it)
        }
    }

    interface IFigGameDetailToolBarListener {
        fun onClick(view: View)
    }


}
