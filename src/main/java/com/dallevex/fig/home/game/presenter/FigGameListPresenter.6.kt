package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.duowan.HUYA.CloudGameProjectModuleDetail
import com.duowan.HUYA.CloudGameRankSubModuleDetail
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigSpecialSubjectGameComponent
import com.dallevex.fig.home.component.FigSpecialSubjectHeaderComponent
import com.dallevex.fig.home.component.FigTop3GameComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst

open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(), IFigGameListPresenter {

    /**
     * All four configs force static images and turn off multi-size loading. They differ only in
     * their default drawable.
     */
    companion object {
        @JvmField
        val IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig.create(R.drawable.fig_vertical_game_banner_default)
                    .setForceStaticImage(true)
                    .setIsMultiSize(false)
                    .build()

        @JvmField
        val RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig.create(R.drawable.fig_rectangle_game_banner_default)
                    .setForceStaticImage(true)
                    .setIsMultiSize(false)
                    .build()

        @JvmField
        val COMMON_NO_GIF_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig.create().setForceStaticImage(true).setIsMultiSize(false).build()

        @JvmField
        val GAUSS_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig.create(R.drawable.fig_color_ffffff_img)
                    .setForceStaticImage(true)
                    .setIsMultiSize(false)
                    .build()
    }

    /**
     * Stays -1 until a category is assigned, and every report here sends it as it stands.
     */
    var mCategoryType: Int = -1

    /**
     * itemW sets the width of both the picture and the name, so the text stays as wide as the
     * image.
     */
    private fun initSpecialSubjectGameItems(title: String, pos: Int, itemW: Int, itemH: Int, info: CloudGameViewCardGameSubModuleDataBase): LineItem<*, *> {
        // The card position is reported 1-based, and the last flag is true only for iGameType 2.
        FigReportConst.reportHomePageGameCardShow(mCategoryType, "横型卡片", pos + 1, info.sGameId, info.sGameName, info.iGameType == 2)
        val vo = FigSpecialSubjectGameComponent.ViewObject()
        vo.d.apply {
            mWidth = itemW
            mHeight = itemH
            // The picture height ratio is 0.723 here, while the top-3 cards use 1.0 or 0.76.
            d(0.723f)
            c(info.sWebPic, RECTANGLE_IMAGE_CONFIG)
        }
        vo.e.apply {
            mWidth = itemW
            d(info.sGameName)
        }
        val score = getFinalScore(info.dIGNScore)
        // The span runs from 0 to length - 1, so it leaves out the last character. For "8.5" it
        // covers "8." only. The score must not be empty, or the end index of -1 makes setSpan
        // throw.
        val spanScore = SpannableString(score).apply { setSpan(createTypefaceSpan(), 0, score.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
        vo.f.d(BaseApp.gContext.resources.getString(R.string.game_score_format, spanScore))

        vo.c.setClickable(true)
        val event = object : FigSpecialSubjectGameComponent.Event {
            override fun clickCallback(activity: Activity?, interact: View?, key: String?, params: Bundle, position: Int): Boolean {
                // The special-item click is reported for every key, before the key is checked.
                FigReportConst.reportSpecialItemClick(mCategoryType)
                when (key) {
                    "FigSpecialSubjectGameComponent-SUBJECT_GAME" -> {
                        // The source path is the subject title plus a 1-based index, e.g. pos 0
                        // gives "title/index1".
                        startGameDetail(info.sGameId, "${title}/index${pos + 1}")
                        FigReportConst.reportRecommendGotoDetail(mCategoryType, "theme", title, info.sGameId, info.sGameName, info.iGameType == 2)
                        // This uses the position from the click callback, not the pos used when
                        // the card was built.
                        FigReportConst.reportHomePageGameCardClick(mCategoryType, position + 1, info.sGameId, info.sGameName, info.iGameType == 2)
                    }
                }
                // Returns true for every key, so the click counts as handled even when no branch
                // matched.
                return true
            }

            override fun longClickCallback(key: String?, params: Bundle, position: Int): Boolean {
                return true
            }
        }
        return LineItemBuilder<FigSpecialSubjectGameComponent.ViewObject, FigSpecialSubjectGameComponent.Event>()
                .c(FigSpecialSubjectGameComponent::class.java)
                .d(vo)
                .b(event)
                .a()
    }

    private fun initSpecialSubjectHeader(subject: CloudGameProjectModuleDetail?): LineItem<*, *> {
        val vo = FigSpecialSubjectHeaderComponent.ViewObject()
        // A null subject leaves the picture, title and description all null.
        vo.c.c(subject?.sModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
        vo.d.d(subject?.sProjectTitle)
        vo.e.d(subject?.sProjectDesc)
        val event = InitSpecialSubjectHeaderEvent()
        return LineItemBuilder<FigSpecialSubjectHeaderComponent.ViewObject, FigSpecialSubjectHeaderComponent.Event>()
                .c(FigSpecialSubjectHeaderComponent::class.java)
                .d(vo)
                .b(event)
                .a()
    }

    private fun initTop3GameCard(mutableList: MutableList<CloudGameRankSubModuleDetail>, listener: IFigGameListPresenter.OnListItemAction? = null, layoutManagerType: Int): LineItem<*, *> {
        val vo = FigTop3GameComponent.ViewObject()
        val defaultTextMargin: Int
        val defaultImageRatio: Float

        // Type 2 uses a square image (ratio 1.0) with a dp12 text margin. Any other type uses 0.76
        // with dp8.
        if (layoutManagerType == 2) {
            defaultTextMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp12)
            defaultImageRatio = 1.0f
        } else {
            defaultTextMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8)
            defaultImageRatio = 0.76f
        }
        // Each filled slot removes the head of the caller's list, so up to three entries are
        // consumed. If the head's tSubModuleDetail or tDataBase is null, nothing is removed, and
        // the next two slots read the same entry and come out null too.
        val top1 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.j.visibility = View.VISIBLE
            vo.k.d(defaultImageRatio)
            // When the game type matches the layout, one image is shown at the layout ratio.
            // Otherwise the overlay image vo.l is shown at the ratio of the game's own type.
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.k.c(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.k.c(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.l.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.l.d(heightRatio)
                vo.l.visibility = View.VISIBLE
                vo.l.c(it.sMobilePic, IMAGE_CONFIG)

                // This runs after vo.l is loaded and made visible, so type 1 games still load the
                // mobile picture but never show it.
                if (it.iGameType == 1) {
                    vo.l.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }
                // Falls back to sMobilePic when sWebPic is null or empty. The picture bundle below
                // uses the same choice.
                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.k.c(it.sMobilePic, imageConfig)
                    else -> vo.k.c(it.sWebPic, imageConfig)
                }
            }
            vo.b = createGamePicBundle(if (it.sWebPic.isNullOrEmpty()) it.sMobilePic else it.sWebPic)
            vo.m.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
                d("1")
            }
            vo.n.d(it.sGameName)
            vo.o.d(it.sEvaluation)
            vo.j.setClickable(true)
            setupTop3TextParams(it, vo.p)
        }
        // INVISIBLE rather than GONE keeps the empty slot's space, so the other cards keep their
        // positions.
        if (top1 == null) vo.j.visibility = View.INVISIBLE
        // Same steps as slot 1, applied to the second entry left after slot 1 has taken its one.
        val top2 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.c.visibility = View.VISIBLE
            vo.d.d(defaultImageRatio)
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.d.c(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.d.c(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.e.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.e.d(heightRatio)
                vo.e.visibility = View.VISIBLE
                vo.e.c(it.sMobilePic, IMAGE_CONFIG)

                if (it.iGameType == 1) {
                    vo.e.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }

                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.d.c(it.sMobilePic, imageConfig)
                    else -> vo.d.c(it.sWebPic, imageConfig)
                }
            }
            vo.f.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
                d("2")
            }
            vo.g.d(it.sGameName)
            vo.h.d(it.sEvaluation)
            vo.c.setClickable(true)
            setupTop3TextParams(it, vo.i)
        }
        if (top2 == null) vo.c.visibility = View.INVISIBLE
        // Same steps again for the third entry.
        val top3 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.q.visibility = View.VISIBLE
            vo.r.d(defaultImageRatio)
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.r.c(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.r.c(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.s.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.s.d(heightRatio)
                vo.s.visibility = View.VISIBLE
                vo.s.c(it.sMobilePic, IMAGE_CONFIG)

                if (it.iGameType == 1) {
                    vo.s.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }

                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.r.c(it.sMobilePic, imageConfig)
                    else -> vo.r.c(it.sWebPic, imageConfig)
                }
            }
            vo.t.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
                d("3")
            }
            vo.u.d(it.sGameName)
            vo.v.d(it.sEvaluation)
            vo.q.setClickable(true)
            setupTop3TextParams(it, vo.w)
        }
        if (top3 == null) vo.q.visibility = View.INVISIBLE
        // Slots with no data are passed as null.
        val event = InitTop3GameCardEvent(top1, top2, top3, listener)
        return LineItemBuilder<FigTop3GameComponent.ViewObject, FigTop3GameComponent.Event>()
                .c(FigTop3GameComponent::class.java)
                .d(vo)
                .b(event)
                .a()
    }
}
