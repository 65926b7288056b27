package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.HUYA.CloudGameViewCardRankSubModuleData
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams
import com.duowan.kiwi.listline.params.TextViewParams
import com.duowan.kiwi.listline.params.ViewParams
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigGameGroupComponent
import com.dallevex.fig.home.component.FigGameRankMobilePCComponent
import com.dallevex.fig.home.component.FigGameRankMobilePCMoreComponent
import com.dallevex.fig.home.component.FigRecommendBaseComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst
import com.raldavex.collections.ListEx

/**
 * Builds list rows for a game category page. Every row reports show and click events with
 * mCategoryType, so it should be set before any row is built.
 */
open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(), IFigGameListPresenter {

    /**
     * Stays -1 until a category is assigned, and -1 is what the reports receive until then.
     */
    var mCategoryType = -1



    /**
     * Both image configs only turn animation off. The rank rows use RECTANGLE_IMAGE_CONFIG and the
     * grid card uses IMAGE_NO_PLACE_CONFIG, so either can change without affecting the other.
     */
    companion object{
        /**
         * 默认的图片配置，无占位图片
         */
        @JvmField
        val IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig().newBuilder()
                .setAnimated(false)
                .build()

        /**
         * ABTest新样式专用图片配置
         */
        @JvmField
        val RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig =
            IImageLoaderStrategy.ImageDisplayConfig().newBuilder()
                .setAnimated(false)
                .build()
    }



    /**
     * 支持方案A、B的游戏分类排行榜
     */
    private fun initGameRankMobilePCItems(
        title: String,
        index: Int,
        data: CloudGameViewCardRankSubModuleData,
        itemWidth: Int,
        itemHeight: Int,
        isPlanA: Boolean
    ): LineItem<*, *> {
        // The click callback below captures this and index, so each row opens or starts the game
        // it was built for.
        val tGameModuleBase = data.tGameModuleBase
        val vo = FigGameRankMobilePCComponent.ViewObject().apply {
            d.mWidth = itemWidth
            d.mHeight = itemHeight
        }
        tGameModuleBase.let { game ->
            vo.d.apply {
                d(0.723f)
                c(game.sWebPic, RECTANGLE_IMAGE_CONFIG)
            }
            vo.f.d(game?.sGameName)
            val score = getFinalScore(game.dIGNScore)
            val spannable = SpannableString(score)
            // The typeface span runs from 0 to length - 1, so it covers every character except the
            // last. For a 3-character score it covers characters 0 and 1.
            spannable.setSpan(createTypefaceSpan(), 0, score.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            vo.h.d(BaseApp.gContext.resources.getString(R.string.game_score_format, spannable))
            //AB测试
            if (isPlanA) {
                vo.h.visibility = View.GONE
                vo.g.visibility = View.GONE
                vo.i.visibility = View.VISIBLE
            } else {
                vo.h.visibility = View.VISIBLE
                vo.g.visibility = View.VISIBLE
                vo.i.visibility = View.GONE
            }
            //排名背景
            if (index >= 8) {
                vo.e.visibility = View.GONE
            } else {
                vo.e.visibility = View.VISIBLE
                when (index) {
                    0 -> vo.e.setBackgroundResource(R.drawable.fig_game_rank_1)
                    1 -> vo.e.setBackgroundResource(R.drawable.fig_game_rank_2)
                    2 -> vo.e.setBackgroundResource(R.drawable.fig_game_rank_3)
                    else -> {
                        vo.e.setBackgroundResource(R.drawable.fig_game_rank_more)
                    }
                }
            }
            // Index is 0-based and everything shown or reported is 1-based. Index 2 appears as "3"
            // and is reported as position 3.
            val displayIndex = index + 1
            val text = displayIndex.toString()
            val rankSpan = SpannableString(text)
            // As with the score, the last character is left out of the typeface span. For "10"
            // only the "1" gets it.
            rankSpan.setSpan(createTypefaceSpan(), 0, text.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            vo.e.d(rankSpan)
            vo.c.isClickable = true
            vo.i.isClickable = true
            FigReportConst.reportHomePageGameCardShow(
                mCategoryType,
                "横型卡片",
                displayIndex,
                game.sGameId,
                game.sGameName,
                game.iGameType == 2
            )
        }

        //点击事件
        val mRankItemEvent: FigGameRankMobilePCComponent.Event =
            object : FigGameRankMobilePCComponent.Event() {
                override fun clickCallback(
                    highlightView: Activity?,
                    highlightInfoType: View?, highlightInfo: String?,
                    styleParams: Bundle, idx: Int
                ): Boolean {
                    FigReportConst.reportRankItemClick(mCategoryType)
                    // highlightInfo picks the action. One key opens the detail page and the other
                    // starts the game. Any other value is only reported through
                    // reportRankItemClick.
                    if ("com.dallevex.fig.home.component.FigGameRankMobilePCComponent-TOP_GAME_PLAN_ABTEST" == highlightInfo) {
                        //打开详情页
                        FigReportConst.reportHomePageGameCardClick(
                            mCategoryType,
                            index + 1,
                            tGameModuleBase.sGameId,
                            tGameModuleBase.sGameName,
                            tGameModuleBase.iGameType == 2
                        )
                        startGameDetail(
                            tGameModuleBase.sGameId,
                            "$title/index${index + 1}"
                        )
                    } else if ("com.dallevex.fig.home.component.FigGameRankMobilePCComponent-START_GAME" == highlightInfo) {
                        //启动游戏
                        FigReportConst.reportHomePageGamePlayClick(
                            mCategoryType,
                            index + 1,
                            tGameModuleBase.sGameId,
                            tGameModuleBase.sGameName,
                            tGameModuleBase.iGameType == 2
                        )
                        // Starting a game needs an Activity. With a null highlightView the play
                        // click is still reported, but nothing starts.
                        highlightView?.let {
                            startGame(
                                highlightView,
                                tGameModuleBase,
                                "$title/index${index + 1}"
                            )
                        }
                    }
                    // Returns true on every path, including unmatched keys, so the click counts as
                    // handled either way.
                    return true
                }

                override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                    return true
                }
            }

        val builder = LineItemBuilder<Any, Any>()
         return builder.c(FigGameRankMobilePCComponent::class.java)
            .d(vo)
            .b(mRankItemEvent)
            .a()
    }

    /**
     * The trailing "more" cell of a rank list. Clicking it reports the rank click and opens the
     * whole category for id and title.
     */
    private fun initGameRankMobilePCMoreItems(id: Int, title: String, itemWidth: Int, itemHeight: Int): LineItem<*, *> {
        val vo = FigGameRankMobilePCMoreComponent.ViewObject()
        vo.d.run {
            mWidth = itemWidth
            mHeight = itemHeight
            isClickable = true
        }

        val event = object : FigGameRankMobilePCMoreComponent.Event() {
            override fun clickCallback(
                highlightView: Activity?,
                highlightInfoType: View?, highlightInfo: String?,
                styleParams: Bundle, idx: Int
            ): Boolean {
                //点击更多，打开该分类
                FigReportConst.reportRankItemClick(mCategoryType)
                startTopGame(id, title)
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }

        val builder = LineItemBuilder<Any, Any>()
         return builder.c(FigGameRankMobilePCMoreComponent::class.java)
            .d(vo)
            .b(event)
            .a()
    }

    /**
     * gameType defaults to -1 when the caller has none.
     */
    private fun initGroupItem(id: Int, title: String, type: Int, labelId: Int, gameType: Int = -1): LineItem<*, *> {
        val vo = FigGameGroupComponent.ViewObject().apply {
            c.d(title)
            // Only types 4 and 9 get a clickable header with a right arrow. Every other type is
            // not clickable and has all compound drawables cleared.
            if (type == 4 || type == 9) {
                c.isClickable = true
                c.a(0, 0, R.drawable.icon_rank_right_arrow, 0)
            } else {
                c.isClickable = false
                c.a(0, 0, 0, 0)
            }
        }
        val event = GroupItemEvent(type, this, gameType, title, labelId)

        val builder = LineItemBuilder<Any, Any>()
         return builder.c(FigGameGroupComponent::class.java).d(vo).b(event).a()
    }
    /**
     * 首页基础模板（宫格型）
     */
    private fun initHomepageBaseGameCard(
        title: String, game: ArrayList<CloudGameViewCardGameSubModuleDataBase>
    ): LineItem<*, *> {
        val vo = FigRecommendBaseComponent.ViewObject()
        val ivGameIcons: MutableList<SimpleDraweeViewParams> = ArrayList()
        ivGameIcons.add(vo.f)
        ivGameIcons.add(vo.m)
        ivGameIcons.add(vo.u)
        ivGameIcons.add(vo.B)
        val tvGameNames: MutableList<TextViewParams> = ArrayList()
        tvGameNames.add(vo.k)
        tvGameNames.add(vo.r)
        tvGameNames.add(vo.z)
        tvGameNames.add(vo.G)
        val tvGameScores: MutableList<TextViewParams> = ArrayList()
        tvGameScores.add(vo.j)
        tvGameScores.add(vo.q)
        tvGameScores.add(vo.y)
        tvGameScores.add(vo.F)
        val tvGameDetails: MutableList<ViewParams> = ArrayList()
        tvGameDetails.add(vo.e)
        tvGameDetails.add(vo.l)
        tvGameDetails.add(vo.t)
        tvGameDetails.add(vo.A)
        val tvLabel1s: MutableList<TextViewParams> = ArrayList()
        tvLabel1s.add(vo.g)
        tvLabel1s.add(vo.n)
        tvLabel1s.add(vo.v)
        tvLabel1s.add(vo.C)
        val tvLabel2s: MutableList<TextViewParams> = ArrayList()
        tvLabel2s.add(vo.h)
        tvLabel2s.add(vo.o)
        tvLabel2s.add(vo.w)
        tvLabel2s.add(vo.D)
        val tvLabel3s: MutableList<TextViewParams> = ArrayList()
        tvLabel3s.add(vo.i)
        tvLabel3s.add(vo.p)
        tvLabel3s.add(vo.x)
        tvLabel3s.add(vo.E)


        var dataIndex = 0
        // dataIndex is 1-based and counted before the checks, so slot lookups use dataIndex - 1.
        for (item in game) {
            dataIndex ++
            if (item.sGameId.isNullOrEmpty()) { //如果不是游戏数据，展示为普通大卡片样式,直接跳转
                return initRecommendCommon(
                    item.sSubModulePicUrl,
                    item.sH5Action
                )
            }

            //最多展示前四个游戏
            if (dataIndex <= 4) {
                ivGameIcons.getOrNull(dataIndex - 1)?.apply {
                    d(0.75f)
                    c(item.sWebPic, IMAGE_NO_PLACE_CONFIG)
                }
                tvGameNames.getOrNull(dataIndex - 1)?.apply {
                    d(item.sGameName)
                }

                // Missing or empty label lists hide all three labels with INVISIBLE, which keeps
                // their space in the layout.
                if (item.vLabel.isNullOrEmpty()) {
                    tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                        setVisibility(View.INVISIBLE)
                    }
                    tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                        setVisibility(View.INVISIBLE)
                    }
                    tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                        setVisibility(View.INVISIBLE)
                    }
                } else if (item.vLabel.size <= 1) {
                    tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.INVISIBLE
                    }
                    tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.INVISIBLE
                    }
                    // Returns null when the index is out of range, so the null check covers short
                    // label lists.
                    val label1 = ListEx.get(item.vLabel, 0, null)
                    if (label1 != null && !TextUtils.isEmpty(label1.sLabelName)) {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label1.sLabelName)
                            // The label id is stored as the view tag, and the label becomes
                            // clickable only when its name is shown.
                            tag = label1.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                } else if (item.vLabel.size <= 2) {
                    tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.INVISIBLE
                    }
                    val label1 = ListEx.get(item.vLabel, 0, null)
                    if (label1 != null && !TextUtils.isEmpty(label1.sLabelName)) {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label1.sLabelName)
                            tag = label1.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                    val label2 = ListEx.get(item.vLabel, 1, null)
                    if (label2 != null && !TextUtils.isEmpty(label2.sLabelName)) {
                        tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label2.sLabelName)
                            tag = label2.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                } else {
                    tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                        visibility = View.VISIBLE
                    }
                    val label1 = ListEx.get(item.vLabel, 0, null)
                    if (label1 != null && !TextUtils.isEmpty(label1.sLabelName)) {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label1.sLabelName)
                            tag = label1.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                    val label2 = ListEx.get(item.vLabel, 1, null)
                    if (label2 != null && !TextUtils.isEmpty(label2.sLabelName)) {
                        tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label2.sLabelName)
                            tag = label2.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel2s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                    val label3 = ListEx.get(item.vLabel, 2, null)
                    if (label3 != null && !TextUtils.isEmpty(label3.sLabelName)) {
                        tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            d(label3.sLabelName)
                            tag = label3.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                }

                val score = getFinalScore(item.dIGNScore)
                val spannable = SpannableString(score)
                spannable.setSpan(
                    createTypefaceSpan(),
                    0,
                    score.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvGameScores.getOrNull(dataIndex - 1)?.apply {
                    d(spannable)
                }
                tvGameDetails.getOrNull(dataIndex - 1)?.apply {
                    isClickable = true
                }

                // Reported position is dataIndex, so the grid reports positions 1 to 4.
                FigReportConst.reportHomePageGameCardShow(
                    mCategoryType,
                    "宫格型卡片",
                    dataIndex,
                    item.sGameId,
                    item.sGameName,
                    item.iGameType == 2
                )
            } else {
                break
            }
        }

        //点击事件
        val event = HomepageBaseGameCardEvent(game, title, this)
        val builder = LineItemBuilder<Any, Any>()
        return builder.c(FigRecommendBaseComponent::class.java).d(vo).b(event).a()
    }



}
