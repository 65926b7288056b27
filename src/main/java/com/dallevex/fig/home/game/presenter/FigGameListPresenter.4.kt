package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.HUYA.CloudGameViewCardGameTagModuleData
import com.duowan.HUYA.CloudGameViewCardNewGameModuleData
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.FigDiscoveryComponent
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.FigGameListComponent
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigCarouselScaleComponent
import com.dallevex.fig.home.component.FigGameLibraryNoDataComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.component.FigNoMoreGameComponent
import com.dallevex.fig.home.component.FigRandomLabelComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.umeng.UmengReporter
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.mtp.utils.FP
import com.raldavex.collections.ListEx

open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(), IFigGameListPresenter {

    companion object {

        /**
         * Both configs are lateinit. They must be assigned before any item builder runs, or the
         * first image URL access throws UninitializedPropertyAccessException.
         */
        lateinit var IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
    }

    /**
     * This is reset to 0 by a refresh and raised by one on each load more, through initPage.
     */
    var mPage = 0
    /**
     * The default of -1 is passed as-is to the click reports until a category is set.
     */
    var mCategoryType = -1

    private fun initLibraryGameItem(item: CloudGameBaseInfo): LineItem<*, *> {
        val viewObject = FigLibraryGameComponent.ViewObject()
        viewObject.iconParams.setImageUrl(item.sMobilePic, IMAGE_CONFIG)
        viewObject.nameParams.setText(item.sGameName)
        item?.let { game ->
            if (FP.empty(game.sEvaluation)) {
                // INVISIBLE keeps the evaluation line's height, so rows with and without an
                // evaluation stay the same size.
                viewObject.evaluationParams.setVisibility(View.INVISIBLE)
            } else {
                viewObject.evaluationParams.setVisibility(View.VISIBLE)
                viewObject.evaluationParams.setText(game.sEvaluation)
            }
        }
        // This default is overridden below by the status check. It matters only if that check is
        // changed.
        viewObject.startButtonParams.setClickable(true)

        val vLabel: ArrayList<CloudGameClassifiedGameLibLabel>? = item.vLabel
        // At most three labels are shown, and further entries are ignored. Each tag holds the
        // label id for later click handling.
        if (vLabel != null && !vLabel.isEmpty()) {
            viewObject.labelOneParams.setVisibility(View.VISIBLE)
            viewObject.labelOneParams.setText(vLabel[0].sLabelName)
            viewObject.labelOneParams.tag = vLabel[0].iLabelId
            // label two
            if (vLabel.size > 1) {
                viewObject.labelTwoParams.setVisibility(View.VISIBLE)
                viewObject.labelTwoParams.setText(vLabel[1].sLabelName)
                viewObject.labelTwoParams.tag = vLabel[1].iLabelId
                //label three
                if (vLabel.size > 2) {
                    viewObject.labelThreeParams.setVisibility(View.VISIBLE)
                    viewObject.labelThreeParams.setText(vLabel[2].sLabelName)
                    viewObject.labelThreeParams.tag = vLabel[2].iLabelId
                    viewObject.labelThreeParams.setClickable(true)
                } else {
                    viewObject.labelThreeParams.setVisibility(View.GONE)
                }
            } else {
                viewObject.labelTwoParams.setVisibility(View.GONE)
                viewObject.labelThreeParams.setVisibility(View.GONE)
            }
        } else {
            viewObject.labelOneParams.setVisibility(View.GONE)
            viewObject.labelTwoParams.setVisibility(View.GONE)
            viewObject.labelThreeParams.setVisibility(View.GONE)
        }
        viewObject.rootParams.setClickable(true)
        viewObject.trialParams.setVisibility(if (FigGamingParamsUtil.isTrialGame(item.iTrialType)) View.VISIBLE else View.GONE)
        // Statuses 1 and 3 disable the start button and clear its background. The next when must
        // treat the same statuses alike, or the text would not match the button state.
        when (item.iGameStatus) {
            1, 3 -> {
                viewObject.startButtonParams.setClickable(false)
                viewObject.startButtonParams.setBackgroundResource(R.color.transparent)
            }
            else -> {
                viewObject.startButtonParams.setClickable(true)
                viewObject.startButtonParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
            }
        }
        // Status 1 and status 3 get the small grey text with their own labels. Every other status
        // shows the play label at 14.
        when (item.iGameStatus) {
            1 -> {
                viewObject.startButtonParams.textColorResId = R.color.text_black3_color
                viewObject.startButtonParams.textSize = 12
                viewObject.startButtonParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
            }
            3 -> {
                viewObject.startButtonParams.textColorResId = R.color.text_black3_color
                viewObject.startButtonParams.textSize = 12
                viewObject.startButtonParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
            }
            else -> {
                viewObject.startButtonParams.textColorResId = R.color.text_white_or_black_color
                viewObject.startButtonParams.textSize = 14
                viewObject.startButtonParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_play))
            }
        }

        val o = LibraryGameItemEvent(item)
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigLibraryGameComponent::class.java).setViewObject(viewObject).setEvent(o)
        return builder.build()
    }

    private fun initLibraryNoDataComponent(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoDataComponent.ViewObject()
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigGameLibraryNoDataComponent::class.java).setViewObject(viewObject)
        return builder.build()
    }

    private fun initLineItem(item: CloudGameBaseInfo): LineItem<*, *> {
        val viewObject = FigGameListComponent.ViewObject()
        viewObject.coverParams.setImageUrl(item.sMobilePic, IMAGE_CONFIG)
        viewObject.coverParams.setClickable(true)
        viewObject.titleParams.setText(item.sGameName)
        viewObject.itemParams.setClickable(true)
        val o = LineItemEvent(item)
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigGameListComponent::class.java).setEvent(o).setViewObject(viewObject)
        return builder.build()
    }

    private fun initLocalGameItem(): LineItem<*, *> {
        val viewObject = FigLibraryGameComponent.ViewObject()
        viewObject.iconParams.setImageResId(R.drawable.fig_local_game_icon)
        viewObject.nameParams.setTextResId(R.string.fig_local_game_name)
        viewObject.evaluationParams.setVisibility(View.VISIBLE)
        viewObject.evaluationParams.setTextResId(R.string.fig_local_game_desc)
        // The local entry allows its description to wrap to two lines, unlike library games.
        viewObject.evaluationParams.singleLine = false
        viewObject.evaluationParams.maxLines = 2
        viewObject.startButtonParams.setClickable(true)
        viewObject.startButtonParams.setText(BaseApp.gContext.getString(R.string.fig_local_game_start))
        viewObject.startButtonParams.setBackgroundResource(R.drawable.fig_list_start_game_bg)
        viewObject.startButtonParams.textColorResId = R.color.white
        viewObject.startButtonParams.textSize = 14
        viewObject.labelOneParams.setVisibility(View.GONE)
        viewObject.labelTwoParams.setVisibility(View.GONE)
        viewObject.labelThreeParams.setVisibility(View.GONE)
        viewObject.rootParams.setClickable(true)
        viewObject.trialParams.setVisibility(View.GONE)
        // This entry has no CloudGameBaseInfo, so it handles its own click instead of using
        // LibraryGameItemEvent.
        val o: FigLibraryGameComponent.Event = object : FigLibraryGameComponent.Event {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // Without an activity nothing is started or reported, yet the click still counts
                // as consumed.
                activity?.let {
                    FigDiscoveryComponent.startDiscover(it)
                    val customLocation = FigReportConst.librarySelect + "/远程游戏体验"
                    FigReportTrace.updateCustomLocation(customLocation)
                    FigReportEvent.newEvent(ReportHomeEventEnum.CLICK_DISTANCE_LINK_ENTRY.figReportEntity).reportEvent()
                    getCloudGameBannerByLocation()
                    UmengReporter.reportGameLibRemoteGameClick()
                }
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigLibraryGameComponent::class.java).setViewObject(viewObject).setEvent(o)
        return builder.build()
    }

    private fun initNewGroup(data: CloudGameViewCardNewGameModuleData?, list: MutableList<LineItem<*, *>>) {
        if (data == null) return
        val gameBase = data.tGameModuleBase
        // A module with no sub-modules adds nothing at all, not even its group header.
        if (gameBase?.vGameSubModuleBase == null || gameBase.vGameSubModuleBase.isEmpty()) {
            return
        }
        // The header is added before the carousel so that it sits above it in the list.
        list.add(initGroupItem(gameBase.iModuleId, gameBase.sModuleTitle, 6, -1))
        val viewObject = FigCarouselScaleComponent.ViewObject()
        val itemList = ArrayList<LineItem<*, *>>()
        var index = 0
        for (base in gameBase.vGameSubModuleBase) {
            // Null entries are skipped, but index still advances, so each carousel item keeps its
            // position in the server list.
            base?.let {
                itemList.add(initCarouselGameItems(index, it, gameBase.sModuleTitle))
            }
            ++index
        }
        viewObject.carouselParams.flushData(itemList)
        val o: FigCarouselScaleComponent.Event = object : FigCarouselScaleComponent.Event {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                FigReportConst.reportNewGroupItemClick(mCategoryType)
                // Every click is reported, but only the cover key opens the special subject.
                if ("FigSpecialSubjectComponent-GAME_COVER" == viewKey) {
                    startSpecialSubject(gameBase.iModuleId, gameBase.sModuleTitle)
                }
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigCarouselScaleComponent::class.java).setViewObject(viewObject).setEvent(o)
        list.add(builder.build())
    }

    private fun initNoMoreItem(): LineItem<*, *> {
        val viewObject = FigNoMoreGameComponent.ViewObject()
        viewObject.gameLibraryParams.setClickable(true)
        val o: FigNoMoreGameComponent.Event = object : FigNoMoreGameComponent.Event {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // Only the library link navigates. Other keys in this component are consumed
                // without action.
                if ("FigNoMoreGameComponent-TV_GAME_LIBRAY" == viewKey) {
                    (mIBaseListView as T).gotoGameLibrary()
                }
                return true
            }
        }
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigNoMoreGameComponent::class.java).setViewObject(viewObject).setEvent(o)
        return builder.build()
    }


    private fun initPage(loadMore: Boolean) {
        if (loadMore) {
            mPage++
        } else {
            mPage = 0
        }
    }

    private fun initRandomLabelGroup(data: CloudGameViewCardGameTagModuleData?, list: MutableList<LineItem<*, *>>) {
        if (data == null) return
        val gameModuleBase = data.tGameModuleBase
        if (gameModuleBase?.vGameSubModuleBase == null || gameModuleBase.vGameSubModuleBase.isEmpty()) {
            return
        }
        list.add(initGroupItem(gameModuleBase.iModuleId, gameModuleBase.sModuleTitle, 9, data.iLabelId))
        // each random label item shows two games
        var index = 0
        // Each row holds two games, so the index steps by 2. Five games give rows starting at 0, 2
        // and 4, and the last row has only one game.
        while (index < gameModuleBase.vGameSubModuleBase.size) {
            list.add(initRandomLabelItem(gameModuleBase.vGameSubModuleBase, index, gameModuleBase.sModuleTitle))
            index += 2
        }

    }

    private fun initRandomLabelItem(item: List<CloudGameViewCardGameSubModuleDataBase>,
                                    itemIndex: Int,
                                    title: String): LineItem<*, *> {
        val viewObject = FigRandomLabelComponent.ViewObject()
        val item1 = ListEx.get(item, itemIndex, CloudGameViewCardGameSubModuleDataBase())
        viewObject.itemOneParams.setClickable(true)
        viewObject.coverOneParams.setImageUrl(item1?.sMainCover, RECTANGLE_IMAGE_CONFIG)
        viewObject.nameOneParams.setText(item1?.sGameName)
        viewObject.evaluationOneParams.setText(item1?.sEvaluation)
        // The second card is filled only when itemIndex + 1 is still inside the list.
        if (itemIndex + 1 < item.size) {
            val item2 = ListEx.get(item, itemIndex + 1, CloudGameViewCardGameSubModuleDataBase())
            viewObject.itemTwoParams.setClickable(true)
            viewObject.itemTwoParams.setVisibility(View.VISIBLE)
            viewObject.coverTwoParams.setImageUrl(item2?.sMainCover, RECTANGLE_IMAGE_CONFIG)
            viewObject.nameTwoParams.setText(item2?.sGameName)
            viewObject.evaluationTwoParams.setText(item2?.sEvaluation)
        } else {
            // An odd count leaves the second slot empty. INVISIBLE rather than GONE keeps its
            // space, so the lone card keeps the same width as the cards in the full rows.
            viewObject.itemTwoParams.setVisibility(View.INVISIBLE)
        }

        val o: FigRandomLabelComponent.Event = object : FigRandomLabelComponent.Event {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                FigReportConst.reportRandomItemClick(mCategoryType)
                // The view key decides which card in the row was clicked. Any other key gives
                // null, so nothing opens, but the random item click above is still reported.
                val data = if ("FigRandomLabelComponent-FIG_RANDOM_LABLE_ITEM1" == viewKey) {
                    ListEx.get(item, itemIndex, CloudGameViewCardGameSubModuleDataBase())
                } else if ("FigRandomLabelComponent-FIG_RANDOM_LABLE_ITEM2" == viewKey) {
                    ListEx.get(item, itemIndex + 1, CloudGameViewCardGameSubModuleDataBase())
                } else {
                    null
                }

                data?.let { data ->
                    val pageName = "$title/index${itemIndex + 1}"
                    startGameDetail(data.sGameId, pageName)
                    FigReportConst.reportRecommendGotoDetail(mCategoryType,
                            "game_random_tag", title, data.sGameId, data.sGameName,
                            data.iGameType == 2)
                    // componentPosition is 0-based, and the report gets it plus one.
                    FigReportConst.reportHomePageGameCardClick(mCategoryType, componentPosition + 1, data.sGameId, data.sGameName,
                            data.iGameType == 2)
                }
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
        val builder = LineItemBuilder<Any, Any>()
        builder.setComponentClass(FigRandomLabelComponent::class.java).setViewObject(viewObject).setEvent(o)
        return builder.build()
    }
}
