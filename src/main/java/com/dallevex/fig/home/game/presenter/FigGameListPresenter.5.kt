package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameViewCardGameModuleData
import com.duowan.HUYA.CloudGameViewCardGameProjectModuleData
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.FigGameListRectangleComponent
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigRecommendCommonComponent
import com.dallevex.fig.home.component.FigRecommendGameComponent
import com.dallevex.fig.home.component.FigSpecialSubjectComponent
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst
import com.raldavex.collections.ListEx

open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(), IFigGameListPresenter {

    companion object {
        // 游戏封面图宽高比3:4
        private const val NORMAL_GAME_COVER_WIDTH_RATIO = 0.75f
        // 游戏封面图宽高比1:1
        private const val MOBILE_GAME_COVER_WIDTH_RATIO = 1f

        /**
         * These must be assigned before any item is built, or reading them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var STEAM_BUY_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var GAME_MODULE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var COMMON_NO_GIF_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
    }

    /**
     * Stays -1 in every click report until a category is assigned.
     */
    var mCategoryType: Int = -1

    /**首页Top开始*/

    /**
     * 首页Top推荐
     * 一共有3种类型
     * 一对一
     * 一对多
     * 长列表 横向滚动
     * */
    private fun initRecommendCommon(imageUrl: String, url: String): LineItem<*, *> {
        val viewObject = FigRecommendCommonComponent.ViewObject()
        viewObject.c.isClickable = true
        // A 1.777 ratio is about 16:9 for the module picture.
        viewObject.d.d(1.777f)
        viewObject.d.c(imageUrl, GAME_MODULE_IMAGE_CONFIG)
        return LineItemBuilder<FigRecommendCommonComponent.ViewObject, Any>().let {
            it.c(FigRecommendCommonComponent::class.java)
            it.d(viewObject)
            it.b(InitRecommendCommonEvent(url))
            it.a()
        }
    }

    /**
     * 推荐专题
     * 一对一 一对多 或者长列表
     * */
    private fun initRecommendGame(viewCard: CloudGameViewCardGameModuleData, list: MutableList<LineItem<*, *>>) {
        viewCard.tGameModuleBase?.let { moduleData ->
            if (!moduleData.vGameSubModuleBase.isNullOrEmpty()) {
                // The group header goes in before the cards and only when there are sub-modules,
                // so an empty module adds nothing to the list.
                val groupItem = initGroupItem(moduleData.iModuleId, moduleData.sModuleTitle, 1, -1)
                list.add(groupItem)

                when {
                    // Sizes 1 to 3 give one card per sub-module; the empty case was already
                    // excluded above, so the else branch is reached only with 4 or more, which
                    // become a single horizontally scrolling card.
                    moduleData.vGameSubModuleBase.size > 0 && moduleData.vGameSubModuleBase.size < 4 -> {
                        // 一对多
                        var gameIndex = 0
                        moduleData.vGameSubModuleBase.forEach {
                            val card = initRecommendGameCard(moduleData.sModuleTitle, gameIndex, it)
                            list.add(card)
                            gameIndex += 1
                        }
                    }
                    else -> { // 四个或以上 则走长列表 横向滚动
                        val card = initHomepageBaseGameCard(moduleData.sModuleTitle, moduleData.vGameSubModuleBase)
                        list.add(card)
                    }
                }
            }
        }
    }

    private fun initRecommendGameCard(title: String, index: Int, game: CloudGameViewCardGameSubModuleDataBase): LineItem<*, *> {
        // Without a game id the entry becomes the image-only card from initRecommendCommon, which
        // carries sH5Action as its target instead of opening a game.
        if (game.sGameId.isNullOrEmpty()) { // 一对一 只有图片 跳URL
            return initRecommendCommon(game.sSubModulePicUrl, game.sH5Action)
        } else { // 有可以跳转的游戏
            val game_vo = FigRecommendGameComponent.ViewObject()
            game_vo.d.d(1.777f)
            game_vo.d.c(game.sSubModulePicUrl, GAME_MODULE_IMAGE_CONFIG)
            // Type 2 uses the square mobile picture; every other type uses the 3:4 web picture.
            if (game.iGameType == 2) { // 移动
                game_vo.g.d(MOBILE_GAME_COVER_WIDTH_RATIO)
                game_vo.g.c(game.sMobilePic, IMAGE_NO_PLACE_CONFIG)
            } else {
                game_vo.g.d(NORMAL_GAME_COVER_WIDTH_RATIO)
                game_vo.g.c(game.sWebPic, RECTANGLE_IMAGE_NO_PLACE_CONFIG)
            }
            game_vo.h.d(game.sGameName)
            if (game.vLabel.isNullOrEmpty()) {
                game_vo.i.visibility = View.GONE
            } else {
                // Takes the first label, with null as the fallback; a null result hides the tag
                // like an empty list does.
                val label = ListEx.get(game.vLabel, 0, null)
                if (label != null) {
                    game_vo.i.visibility = View.VISIBLE
                    game_vo.i.d(label.sLabelName)
                    game_vo.i.tag = label.iLabelId
                    game_vo.i.isClickable = true
                } else {
                    game_vo.i.visibility = View.GONE
                }
            }
            game_vo.j.d(game.sEvaluation)
            game_vo.k.d(getFinalScore(game.dIGNScore))
            game_vo.c.isClickable = true

            // Without a video URL the cover does not react to clicks, the play button is hidden,
            // and no video bundle is set.
            if (game.sVideoUrl.isNullOrEmpty()) { // 没有视频链接 视频功能禁用
                game_vo.d.isClickable = false
                game_vo.e.visibility = View.GONE
            } else {
                game_vo.d.isClickable = true
                game_vo.e.visibility = View.VISIBLE
                game_vo.e.isClickable = true
                game_vo.b = createVideoBundle(game.sVideoUrl)
            }

            return LineItemBuilder<FigRecommendGameComponent.ViewObject, Any>().let {
                it.c(FigRecommendGameComponent::class.java)
                it.d(game_vo)
                it.b(object : FigRecommendGameComponent.Event {
                    override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        FigReportConst.reportCommonItemClick(mCategoryType)
                        when (viewKey) {
                            "FigRecommendGameComponent-START_PLAY", "FigRecommendGameComponent-GAME_COVER" -> {
                                // 开始播放
                                startPlayVideo(view.parent as ViewGroup, componentPosition, game.sVideoUrl)
                            }
                            "FigRecommendGameComponent-GAME_TAG" -> {
                                // The tag is the Int label id set on this view in
                                // initRecommendGameCard, and the name is read back from the view's
                                // text.
                                val labelId = view.tag as Int
                                val labelName = (view as TextView).text as String
                                startLabelGame(labelId, labelName)
                            }
                            "FigRecommendGameComponent-RECOMMEND_GAME" -> { // 点击跳转游戏详情界面
                                // The source path uses a 1-based position, e.g. the third card of
                                // module "Hot" gives "Hot/index3".
                                startGameDetail(game.sGameId, title + "/index" + (index + 1))
                                FigReportConst.reportRecommendGotoDetail(mCategoryType, "card", title, game.sGameId, game.sGameName, game.iGameType == 2)
                            }
                        }
                        // Every key is reported as handled, including keys not matched above.
                        return true
                    }

                    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        return true
                    }
                })
                it.a()
            }
        }
    }
    /** 首页Top推荐 结束 */


    /**游戏分类 */

    private fun initRectangleLineItem(item: CloudGameBaseInfo): LineItem<*, *> {
        val viewObject = FigGameListRectangleComponent.ViewObject().apply {
            c.c(item.sWebPic, RECTANGLE_IMAGE_CONFIG)
            c.isClickable = true
            g.d(item.sGameName)
            h.isClickable = true
            // Only the first corner mark is used; a null or empty list hides the mark.
            val cornerMark = if (item.b() == null || item.b().size <= 0) {
                null
            } else {
                ListEx.get(item.b(), 0, null)
            }
            // The mark container is hidden when there is no mark, while the text and image are
            // still bound with null values.
            d.visibility = if (cornerMark == null) View.GONE else View.VISIBLE
            f.d(cornerMark?.sDesc)
            e.c(cornerMark?.sPicUrl, STEAM_BUY_CONFIG)
        }
        return LineItemBuilder<FigGameListRectangleComponent.ViewObject, Any>().let {
            it.c(FigGameListRectangleComponent::class.java)
            it.b(InitRectangleLineItemEvent(item))
            it.d(viewObject)
            it.a()
        }
    }

    /**
     * 运营活动
     */
    private fun initSpecialSubject(viewCard: CloudGameViewCardGameProjectModuleData?, list: MutableList<LineItem<*, *>>) {
        if (viewCard?.tGameModuleBase != null) {
            viewCard.tGameModuleBase?.let { gameBase ->
                if (gameBase.vGameSubModuleBase.isNullOrEmpty()) { // 子模块有数据才干活
                    return@let
                }
                val viewObject = FigSpecialSubjectComponent.ViewObject().apply {
                    // The title is shown between dashes, e.g. "- Summer -".
                    d.d("- " + viewCard.sProjectTitle + " -")
                    e.d(viewCard.sProjectDesc)
                    c.d(2.34f)
                    c.c(gameBase.sModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
                }

                val items = ArrayList<LineItem<*, *>>()
                var isMobile = 1

                val itemW = calGameRankItemWidth()
                // Height is derived from the item width and truncated, e.g. itemW 300 gives
                // 400.99, stored as 400.
                val itemH = (itemW * 1.3366337f).toInt()

                // 下标按原列表位置计数, 空元素也占位
                var index = 0
                // The index advances for null entries too, so it stays the position in the server
                // list, e.g. [A, null, B] gives B index 2.
                gameBase.vGameSubModuleBase.forEach {
                    if (it != null) {
                        // isMobile ends as the type of the last non-null entry and stays 1 if
                        // every entry is null.
                        isMobile = it.iGameType
                        items.add(initSpecialSubjectGameItems(gameBase.sModuleTitle, index, itemW, itemH, it))
                    }
                    index++
                }
                // Type 1 keeps a dp2 end gap; any other type, including mobile type 2, gets dp10.
                val endingWidth = if (isMobile == 1) {
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp2)
                } else {
                    // 针对移动类型最后右边加间距10
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp10)
                }

                // Left inset dp8 and right inset endingWidth, with no vertical inset.
                val rect = Rect(BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8), 0, endingWidth, 0)
                viewObject.f.flushData(items, rect)

                // 拼数据
                val item = LineItemBuilder<FigSpecialSubjectComponent.ViewObject, Any>().let {
                    it.c(FigSpecialSubjectComponent::class.java)
                    it.d(viewObject)

                    viewObject.c.isClickable = true

                    // 事件处理
                    it.b(object : FigSpecialSubjectComponent.Event {
                        override fun onBindViewHolder(componentPosition: Int) {

                        }

                        override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                            FigReportConst.reportSpecialItemClick(mCategoryType)
                            if (viewKey == "FigSpecialSubjectComponent-GAME_COVER") {
                                startSpecialSubject(gameBase.iModuleId, gameBase.sModuleTitle)
                            }
                            return true
                        }

                        override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                            return true
                        }
                    })
                    it.a()
                }
                list.add(item)

            }

        }
    }

    private fun initSpecialSubjectGameCard(title: String, index: Int, game: CloudGameViewCardGameSubModuleDataBase,
                                           action: IFigGameListPresenter.OnListItemAction? = null): LineItem<*, *> {
        val game_vo = FigSpecialSubjectGameCardComponent.ViewObject().apply {
            d.c(game.sSubModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
            if (game.iGameType == 2) { // 移动
                f.d(1f)
                f.c(game.sMobilePic, COMMON_NO_GIF_IMAGE_CONFIG)
            } else {
                f.d(0.75f)
                f.c(game.sWebPic, COMMON_NO_GIF_IMAGE_CONFIG)
            }
            h.d(game.sGameName)
            i.d(game.sEvaluation)
            g.d(getFinalScore(game.dIGNScore))
            // 状态为 1 或 3(维护中) 时不能点击
            if (game.iGameStatus == 1 || game.iGameStatus == 3) {
                j.isClickable = false
                j.setBackgroundResource(R.color.transparent)
            } else {
                j.isClickable = true
                j.setBackgroundResource(R.drawable.fig_start_game_btn_bg)
            }

            // 按钮的文本样式
            when (game.iGameStatus) {
                1 -> {
                    j.m = R.color.text_black3_color
                    j.n = 12
                    j.d(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                3 -> {
                    j.m = R.color.text_black3_color
                    j.n = 12
                    j.d(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                else -> {
                    j.m = R.color.text_white_or_black_color
                    j.n = 14
                    j.d(if (FigGamingParamsUtil.isTrialGame(game.iTrialType))
                        BaseApp.gContext.getString(R.string.trial_game)
                    else
                        BaseApp.gContext.getString(R.string.start_game)
                    )
                }
            }

            if (game.sVideoUrl.isNullOrEmpty()) { // 没有视频链接 视频功能禁用
                d.isClickable = false
                e.visibility = View.GONE
            } else {
                d.isClickable = true
                e.visibility = View.VISIBLE
                e.isClickable = true
                b = createVideoBundle(game.sVideoUrl)
            }
        }

        game_vo.c.isClickable = true
        game_vo.j.isClickable = true

        // Click handling for the card is delegated to this event object, which receives the
        // position, the optional action and this presenter.
        val onClick = InitSpecialSubjectGameCardEvent(game, title, index, action, this)
        return LineItemBuilder<FigSpecialSubjectGameCardComponent.ViewObject, Any>().let {
            it.c(FigSpecialSubjectGameCardComponent::class.java)
            it.d(game_vo)
            it.b(onClick)
            it.a()
        }
    }

}
