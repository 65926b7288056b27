package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.View
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.HUYA.CloudGameViewCardBannerModuleData
import com.duowan.HUYA.CloudGameViewCardGameListModuleData
import com.duowan.HUYA.CloudGameViewCardGamePreviewModuleData
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigBannerGameComponent
import com.dallevex.fig.home.component.FigCarouselGameItemComponent
import com.dallevex.fig.home.component.FigFindFreshComponent
import com.dallevex.fig.home.component.FigFindFreshGameItemComponent
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigGameListModuleComponent
import com.dallevex.fig.home.component.FigGameListModuleItemComponent
import com.dallevex.fig.home.component.FigGameListModuleItemTagComponent
import com.dallevex.fig.home.component.FigTopGameComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.utils.CustomTypefaceSpan
import com.dallevex.mtp.utils.FP
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Builds the home game list as LineItem rows: notices, banners, new-game groups and game list
 * modules. Each card is reported as shown at the moment its row is built.
 */
open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(),
        IFigGameListPresenter {

    @JvmField
    var mBannerResources: ArrayList<CloudGameBannerResourceItem>? = null

    @JvmField
    var mCategoryType = -1

    private fun createTypefaceSpan(): TypefaceSpan {
        // Each call reads the font asset again and builds a new Typeface, once for every list item
        // that shows a score.
        return CustomTypefaceSpan(
                "",
                Typeface.createFromAsset(BaseApp.gContext.assets, "fonts/DINAlternateBold.ttf")
        )
    }

    /**
     * 封装视频参数
     */
    private fun createVideoBundle(videoUrl: String?): Bundle {
        // A null URL is stored as a null entry under "videoUrl".
        val videoBundle = Bundle()
        videoBundle.putString("videoUrl", videoUrl)

        return videoBundle
    }

    /**
     * Scores below the maximum are truncated to one decimal place.
     */
    private fun getFinalScore(score: Double): String {
        KLog.debug("FigGameListPresenter", "FigGameListPresenter getFinalScore %s", score)
        // At or above FIG_MAX_SCORE the score is shown with no decimal place. DecimalFormat rounds
        // half-even by default, so this branch rounds while the other branch truncates.
        return if (score >= FIG_MAX_SCORE) {
            val finalScore =
                    DecimalFormat("0")
            finalScore.format(score)
        } else {
            val finalScore =
                    DecimalFormat("0.0")
            // Scores below the maximum are truncated, not rounded: 8.76 becomes 87.6, then 87,
            // then 8.7. Negative values truncate toward zero, so -1.25 gives -1.2.
            finalScore.format((score * 10).toInt().toDouble() / 10)
        }
    }

    private fun initAnnouncement(
            announcement: CloudGameNoticeInfo?,
            list: MutableList<LineItem<*, *>>
    ) {
        // A null notice adds no component.
        if (announcement != null) {
            list.add(createAnnouncementComponent(announcement))
        }
    }

    private fun initBanner(
            viewCard: CloudGameViewCardBannerModuleData?,
            list: MutableList<LineItem<*, *>>

    ) {
        // A null view card or a null module base adds nothing.
        val cardData = viewCard?.tGameModuleBase
        cardData?.let { it ->
            if (!it.vGameSubModuleBase.isNullOrEmpty()) {
                val viewObj =
                        FigBannerGameComponent.ViewObject()
                val bundle = Bundle()
                bundle.putBoolean("banner", true)
                viewObj.b = bundle
                viewObj.c.c(
                        it.vGameSubModuleBase,
                        getMCategoryType()
                )
                // Positions reported for banner cards start at 1, in list order. The reports fire
                // when the list is built, once per game, not when each card scrolls into view.
                var count = 0
                for (gameData in it.vGameSubModuleBase) {
                    count += 1
                    FigReportConst.reportHomePageGameCardShow(
                            getMCategoryType(),
                            "banner",
                            count,
                            gameData.sGameId,
                            gameData.sGameName,
                            gameData.iGameType == 2
                    )
                }
                val builder =
                        LineItemBuilder<Any, Any>()
                builder.c(
                        FigBannerGameComponent::class.java
                )
                builder.d(viewObj)
                list.add(builder.a())
            }
        }
    }

    private fun initBannerResource(list: MutableList<LineItem<*, *>>) {
        // Only a null list skips the component. An empty list still adds one.
        mBannerResources?.let {
            list.add(createBannerResourceComponent(it))
        }
    }

    private fun initCarouselGameItems(index: Int, cardData: CloudGameViewCardGameSubModuleDataBase, title: String): LineItem<*, *> {
        // The reported position is 1-based, while index is 0-based.
        FigReportConst.reportHomePageGameCardShow(
                mCategoryType,
                "横型卡片",
                index + 1,
                cardData.sGameId,
                cardData.sGameName,
                cardData.iGameType == 2
        )
        val viewObj =
                FigCarouselGameItemComponent.ViewObject()
        viewObj.g.d(cardData.sGameName)
        // A game of type 2 uses the mobile picture for both the blurred background and the
        // foreground image. Any other type uses the web picture and hides the extra views.
        if (cardData.iGameType == 2) {

            viewObj.e.setVisibility(
                    View.VISIBLE
            )
            viewObj.d.setVisibility(
                    View.VISIBLE
            )
            viewObj.c.c(
                    cardData.sMobilePic,
                    GAUSS_IMAGE_CONFIG
            )
            viewObj.e.c(
                    cardData.sMobilePic,
                    IMAGE_CONFIG_NO_SIZE_INFO
            )
        } else {
            viewObj.e.setVisibility(
                    View.INVISIBLE
            )
            viewObj.d.setVisibility(
                    View.INVISIBLE
            )
            viewObj.c.c(
                    cardData.sWebPic,
                    RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO
            )
        }
        // The online time is in seconds, so it is scaled to milliseconds before formatting as
        // month-day.
        viewObj.f.d(
                SimpleDateFormat("MM-dd").format(
                        Date(cardData.lOnlineTime * 1000)
                )
        )
        viewObj.c.setClickable(true)

        val event =
                object : FigCarouselGameItemComponent.Event {

                    override fun clickCallback(
                            activity: Activity?,
                            view: View?,
                            viewKey: String?, bundle: Bundle,
                            componentPosition: Int
                    ): Boolean {
                        return true
                    }

                    override fun longClickCallback(
                            viewKey: String?,
                            bundle: Bundle,
                            componentPosition: Int
                    ): Boolean {
                        return true
                    }

                    override fun onBindViewHolder(componentPosition: Int) {}
                }
        val builder =
                LineItemBuilder<Any, Any>()
        builder.c(FigCarouselGameItemComponent::class.java)
        builder.d(viewObj).b(event)
        return builder.a()

    }

    private fun initFindFreshItem(cardData: CloudGameViewCardGameSubModuleDataBase, index: Int,
                                  isEnd: Boolean, title: String): LineItem<*, *> {
        val viewObj =
                FigFindFreshGameItemComponent.ViewObject()
        viewObj.i.d(cardData.sGameName)
        when (cardData.iOnlineTimeViewType) {
            /**
             * 展示未知游戏敬请期待
             */
            1 -> {
                viewObj.c.d(
                        "敬请期待"
                )
            }
            /**
             * 展示月份
             */
            2 -> {
                viewObj.c.d(
                        SimpleDateFormat("MM月").format(Date(cardData.lOnlineTime * 1000))
                )
            }
            /**
             * 展示日期
             */
            else -> {
                viewObj.c.d(
                        SimpleDateFormat("MM月dd日").format(Date(cardData.lOnlineTime * 1000))
                )
            }
        }
        viewObj.d.setClickable(true)

        // The width is the value divided by 3.7 and truncated, for example 1080 gives 291.
        viewObj.d.mWidth =
                (SystemUiUtils.getScreenWidth() / 3.7).toInt()

        if (cardData.iGameType == 2) {
            viewObj.e.setVisibility(
                    View.VISIBLE
            )
            viewObj.e.c(
                    cardData.sMobilePic,
                    IMAGE_CONFIG_NO_SIZE_INFO
            )
            viewObj.d.c(
                    cardData.sMobilePic,
                    GAUSS_IMAGE_CONFIG
            )
        } else {
            viewObj.e.setVisibility(
                    View.INVISIBLE
            )
            viewObj.d.c(
                    cardData.sMobilePic,
                    RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO
            )
        }
        // With a single game, index 0 and isEnd are both true; this branch is checked first, so
        // that item gets the first-item visibility.
        if (index == 0) {
            viewObj.g.setVisibility(
                    View.INVISIBLE
            )
            viewObj.h.setVisibility(
                    View.VISIBLE
            )
        } else if (isEnd) {
            viewObj.g.setVisibility(
                    View.VISIBLE
            )
            viewObj.h.setVisibility(
                    View.INVISIBLE
            )
        } else {
            viewObj.g.setVisibility(
                    View.VISIBLE
            )
            viewObj.h.setVisibility(
                    View.VISIBLE
            )
        }
        val builder =
                LineItemBuilder<Any, Any>()
        builder.c(FigFindFreshGameItemComponent::class.java)
        builder.d(viewObj).b(object : FigFindFreshGameItemComponent.Event {

            override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?, bundle: Bundle,
                    componentPosition: Int
            ): Boolean {
                return true
            }

            override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
            ): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        })
        return builder.a()
    }

    private fun initFreshGroup(data: CloudGameViewCardGamePreviewModuleData?, list: MutableList<LineItem<*, *>>) {
        val gameBase = data?.tGameModuleBase
        if (gameBase != null) {
            // An empty or null game list adds nothing, not even the group header, so no title
            // appears without content.
            if (gameBase.vGameSubModuleBase.isNullOrEmpty()) return
            list.add(
                    initGroupItem(
                            gameBase.iModuleId,
                            gameBase.sModuleTitle,
                            7,
                            -1
                    )
            )
            val viewObj =
                    FigFindFreshComponent.ViewObject()
            val ro = mutableListOf<LineItem<*, *>>()
            // The index from withIndex also counts null entries, which are skipped. Positions and
            // the isEnd flag therefore follow the raw list, so if the last entry is null, no built
            // item is marked as the end.
            for ((index, game) in gameBase.vGameSubModuleBase.withIndex())
            if (game != null){
                ro.add(
                            initFindFreshItem(game, index,
                                    index == gameBase.vGameSubModuleBase.size - 1, gameBase.sModuleTitle))

            }
            viewObj.c.flushData(ro, Rect(0, 0, 0, 0))
            val event = object : FigFindFreshComponent.Event {

                override fun onBindViewHolder(componentPosition: Int) {}
                override fun clickCallback(
                        activity: Activity?,
                        view: View?,
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                ): Boolean {
                    // The click is reported for every view key. Only the cover key opens the
                    // special subject.
                    FigReportConst.reportRefreshGroupItemClick(
                            getMCategoryType()
                    )
                    // This must match the view key string exactly; any other key only produces the
                    // report.
                    if (viewKey == "FigSpecialSubjectComponent-GAME_COVER") {
                        startSpecialSubject(gameBase.iModuleId, gameBase.sModuleTitle)
                    }
                    return true
                }

                override fun longClickCallback(
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                ): Boolean {
                    return true
                }
            }
            val builder =
                    LineItemBuilder<Any, Any>()
            builder.c(
                    FigFindFreshComponent::class.java
            )
            builder.d(viewObj).b(event)
            list.add(builder.a())
        }
    }

    private fun initGameLibraryNoMoreItem(): LineItem<*, *> {
        val viewObj = FigGameLibraryNoMoreComponent.ViewObject()

        val builder =
                LineItemBuilder<Any, Any>()
        builder.c(
                FigGameLibraryNoMoreComponent::class.java
        )
        return builder.d(viewObj).a()
    }

    private fun initGameListModule(data: CloudGameViewCardGameListModuleData?, list: MutableList<LineItem<*, *>>) {
        data?.let { cardData ->
            val gameBase =
                    cardData.tGameModuleBase
            if (gameBase != null) {
                // As in the fresh group, an empty module adds no header. Null entries are skipped,
                // but their index is still used, so reported positions can have gaps.
                if (gameBase.vGameSubModuleBase.isNullOrEmpty()) return
                list.add(
                        initGroupItem(
                                gameBase.iModuleId,
                                gameBase.sModuleTitle,
                                10,
                                -1
                        )
                )
                val viewObj =
                        FigGameListModuleComponent.ViewObject()
                val ro = mutableListOf<LineItem<*, *>>()
                for ((key, value) in gameBase.vGameSubModuleBase.withIndex())
                    if (value != null) {
                        ro.add(
                                initGameListModuleItems(gameBase.sModuleTitle, key, value)
                        )
                    }
                viewObj.d.flushData(ro, Rect(0, 0, 0, 0))
                val builder = LineItemBuilder<Any, Any>()
                builder.c(FigGameListModuleComponent::class.java)
                builder.d(viewObj)

                list.add(builder.a())
            }
        }
    }

    private fun initGameListModuleItems(title: String, index: Int, cardData: CloudGameViewCardGameSubModuleDataBase): LineItem<*, *> {
        FigReportConst.reportHomePageGameCardShow(
                mCategoryType,
                "竖型卡片",
                index + 1,
                cardData.sGameId,
                cardData.sGameName,
                cardData.iGameType == 2
        )
        val viewObj =
                FigGameListModuleItemComponent.ViewObject()

        viewObj.d.c(
                cardData.sMainCover,
                RECTANGLE_IMAGE_CONFIG
        )
        viewObj.e.d(cardData.sGameName)
        // With no evaluation the view is made INVISIBLE rather than GONE, so it still takes up
        // layout space and card heights stay equal.
        if (FP.empty(cardData.sEvaluation)) {
            viewObj.f.setVisibility(
                    View.INVISIBLE
            )
        } else {
            viewObj.f.setVisibility(
                    View.VISIBLE
            )
            viewObj.f.d(cardData.sEvaluation)
        }
        val score = getFinalScore(cardData.dIGNScore)
        val spannableString =
                SpannableString(score)
        // The end index is exclusive and set to length - 1, so the last character keeps the
        // default typeface. For "8.7" only "8." gets the custom font, and for a one-character
        // score such as "9" the span is empty.
        spannableString.setSpan(
                createTypefaceSpan(),
                0,
                score.length - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewObj.h.d(spannableString)
        viewObj.c.setClickable(true)

        val ro = mutableListOf<LineItem<*, *>>()
        // Null labels give an empty tag list, which is still flushed so the tag row gets cleared.
        cardData.vLabels?.let { labels ->
            for (value in labels) {
                ro.add(
                        initGameListModuleTagItems(value)
                )
            }
        }
        // The same pixel inset from dp4 is passed with every tag row, placed in the right field of
        // the Rect.
        val rect = Rect(
                0, 0, BaseApp.gContext.resources
                .getDimensionPixelSize(R.dimen.dp4), 0
        )
        viewObj.g.flushData(ro, rect)
        val event = object : FigGameListModuleItemComponent.Event {

            override fun clickCallback(
                    activity: Activity?,
                    view: View?,
                    viewKey: String?, bundle: Bundle,
                    componentPosition: Int
            ): Boolean {
                return true
            }

            override fun longClickCallback(
                    viewKey: String?,
                    bundle: Bundle,
                    componentPosition: Int
            ): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        val builder =
                LineItemBuilder<Any, Any>()
        builder.c(
                FigGameListModuleItemComponent::class.java
        )
        builder.d(viewObj).b(event)
        return builder.a()
    }

    private fun initGameListModuleTagItems(datas: String): LineItem<*, *> {
        val viewObj =
                FigGameListModuleItemTagComponent.ViewObject()
        viewObj.d.d(datas)

        val builder =
                LineItemBuilder<Any, Any>()
        builder.c(FigGameListModuleItemTagComponent::class.java)
        return builder.d(viewObj).a()

    }

    private fun initGameRankGroupItem(id: Int, title: String, viewObj: FigTopGameComponent.ViewObject
    ) {
        viewObj.d.d(title)
        viewObj.d.setClickable(false)
        viewObj.e.setClickable(true)
        viewObj.c.setVisibility(View.VISIBLE)

    }
}
