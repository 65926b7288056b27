package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameRankSubModuleDetail
import com.duowan.HUYA.CloudGameViewCardRankModuleData
import com.duowan.HUYA.CloudGameViewCardRankSubModuleData
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.system.SystemUiUtils
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigPopularityGameComponent
import com.dallevex.fig.home.component.FigScoreGameEpxComponent
import com.dallevex.fig.home.component.FigScoreGameEpxMoreComponent
import com.dallevex.fig.home.component.FigTopGameComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.oak.componentkit.service.ServiceCenter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import kotlin.math.min

open class FigGameListPresenter<T : IFigGameListFragment>() : BaseListPresenter<T>(),
    IFigGameListPresenter {
    companion object {
        /**
         * These are lateinit, so reading one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var GAUSS_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
    }

    /**
     * Stays -1 until it is assigned. It is passed to every report call here.
     */
    var mCategoryType = -1

    private val mExitGameRunnable = Runnable {
        FigGamingRoomComponent.gamingRoomUI.exitGame(true)
    }

    private val mStartGameRunnable = Runnable {
        autoTest()
    }

    private fun initTopGame(viewCard: CloudGameViewCardRankModuleData?, list: MutableList<LineItem<*, *>>) {
        // Only the exact value "yes_start" turns this on; if the key is missing, the default
        // "no_start" leaves it off.
        val isPlanA = ServiceCenter.getService(IDynamicConfigModule::class.java)
            .getString("rank_start", "no_start") == "yes_start"
        viewCard?.let {
            // A null card or a null or empty sub-module list adds nothing to the list. This check
            // also keeps lastIndex from ever being -1.
            if (!it.vSubModuleData.isNullOrEmpty()) {
                val gameType = it.iGameType
                val viewObject = FigTopGameComponent.ViewObject()
                // Type 0 adds a separate group header line before the row. Other types put the
                // title into the row's own view object.
                if (gameType == 0) {
                    list.add(initGroupItem(it.iModuleId, it.sModuleTitle, 4, -1, gameType))
                } else {
                    initGameRankGroupItem(gameType, it.sModuleTitle, viewObject)
                }
                val items = ArrayList<LineItem<*, *>>()
                // At most eight cards are shown in one row
                val lastIndex = min(it.vSubModuleData.size - 1, 7)
                val itemWidth = calGameRankItemWidth()
                // The height follows from the width, e.g. a 200 px width gives 267 px.
                val itemHeight = (itemWidth * 1.3366337f).toInt()
                // Null entries are skipped but keep their index, so ranks and positions below come
                // from the list position, not from how many cards were added.
                for (index in 0..lastIndex) {
                    val data = it.vSubModuleData[index]
                    if (data != null) {
                        if (gameType == 0) {
                            items.add(initTopGameEpxItems(it.sModuleTitle, index, data))
                        } else {
                            items.add(
                                initGameRankMobilePCItems(
                                    it.sModuleTitle,
                                    index,
                                    data,
                                    itemWidth,
                                    itemHeight,
                                    isPlanA
                                )
                            )
                        }
                    }
                }
                // The "more" card is always appended, even when every entry was null.
                if (gameType == 0) {
                    items.add(initTopGameEpxMoreItems(gameType, it.sModuleTitle))
                } else {
                    items.add(initGameRankMobilePCMoreItems(gameType, it.sModuleTitle, itemWidth, itemHeight))
                }
                val rect = Rect(0, 0, BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp9), 0)
                viewObject.topGameListParams.flushData(items, rect)
                val event = object : FigTopGameComponent.Event() {
                    override fun clickCallback(
                        activity: Activity?,
                        view: View?,
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                    ): Boolean {
                        // `it` is the rank card, so a click opens the full ranking for this type
                        // and title.
                        startTopGame(gameType, it.sModuleTitle)
                        return true
                    }
                }
                val builder = LineItemBuilder<FigTopGameComponent.ViewObject, FigTopGameComponent.Event>()
                builder.setLineViewType(FigTopGameComponent::class.java)
                builder.setViewObject(viewObject)
                builder.setLineEvent(event)
                val lineItem = builder.build()
                list.add(lineItem)
            }
        }
    }

    private fun initTopGameCard(
        data: CloudGameRankSubModuleDetail,
        action: IFigGameListPresenter.OnListItemAction? = null
    ): LineItem<*, *> {
        // The game may be null. The card is still built, with empty text, and a click does
        // nothing.
        val game = data.tSubModuleDetail?.tDataBase
        val viewObject = FigPopularityGameComponent.ViewObject()
        viewObject.gameRankParams.setText(data.iRank.toString())
        // Type 2 uses the square mobile picture. Every other type uses the web picture at 0.75.
        if (game?.iGameType == 2) {
            viewObject.gameIconParams.setAspectRatio(1.0f)
            viewObject.gameIconParams.setImageUrl(game.sMobilePic, IMAGE_CONFIG)
        } else {
            viewObject.gameIconParams.setAspectRatio(0.75f)
            viewObject.gameIconParams.setImageUrl(game?.sWebPic, RECTANGLE_IMAGE_CONFIG)
        }
        viewObject.gameNameParams.setText(game?.sGameName)
        viewObject.gameEvaluationParams.setText(game?.sEvaluation)
        viewObject.gameScoreParams.setText(
            BaseApp.gContext.resources.getString(
                R.string.game_score_format,
                if (game == null) null else getFinalScore(game.dIGNScore)
            )
        )
        viewObject.containerParams.setClickable(true)

        // Statuses 1 and 3 disable the button. The text set in the when below must stay in step
        // with these two cases.
        if (game?.iGameStatus == 1 || game?.iGameStatus == 3) {
            viewObject.startGameParams.setClickable(false)
            viewObject.startGameParams.setBackgroundResource(R.color.transparent)
        } else {
            viewObject.startGameParams.setClickable(true)
            viewObject.startGameParams.setBackgroundResource(R.drawable.fig_popularity_game_start_bg)
        }

        when (game?.iGameStatus) {
            3 -> {
                viewObject.startGameParams.textColorResId = R.color.text_black3_color
                viewObject.startGameParams.textSize = 12
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
            }
            1 -> {
                viewObject.startGameParams.textColorResId = R.color.text_black3_color
                viewObject.startGameParams.textSize = 12
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
            }
            else -> {
                viewObject.startGameParams.textColorResId = R.color.text_green1_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.start_game))
            }
        }
        val event = object : FigPopularityGameComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                if (game != null) {
                    // The source carries the rank, e.g. rank 3 gives "ranking/index3".
                    startGameDetail(game.sGameId, "ranking/index${data.iRank}")
                }
                return true
            }
        }
        val builder = LineItemBuilder<FigPopularityGameComponent.ViewObject, FigPopularityGameComponent.Event>()
        builder.setLineViewType(FigPopularityGameComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        val item = builder.build()
        return item
    }

    private fun initTopGameEpxItems(
        title: String?,
        index: Int,
        data: CloudGameViewCardRankSubModuleData
    ): LineItem<*, *> {
        val viewObject = FigScoreGameEpxComponent.ViewObject()
        val game = data.tGameModuleBase
        // INVISIBLE rather than GONE keeps the icon's space, so both kinds of card keep the same
        // layout.
        if (game?.iGameType == 2) {
            viewObject.iconParams.setVisibility(View.VISIBLE)
            viewObject.iconParams.setImageUrl(game.sMobilePic, IMAGE_CONFIG_NO_SIZE_INFO)
            viewObject.coverParams.setImageUrl(game.sMobilePic, GAUSS_IMAGE_CONFIG)
        } else {
            viewObject.iconParams.setVisibility(View.INVISIBLE)
            viewObject.coverParams.setImageUrl(game?.sMobilePic, RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO)
        }
        // The cover is a fixed fraction of the screen, e.g. 1080 px / 3.7 gives 291 px.
        viewObject.coverParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
        viewObject.gameNameParams.setText(game?.sGameName)
        // Ranks are 1-based, so index 0 shows "1".
        val rank = index + 1
        viewObject.rankParams.setText(rank.toString())
        viewObject.itemParams.setClickable(true)
        // Only the first three ranks get their own background; rank 4 and later share one.
        when (index) {
            0 -> viewObject.rankBackgroundParams.setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
            1 -> viewObject.rankBackgroundParams.setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
            2 -> viewObject.rankBackgroundParams.setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
            else -> viewObject.rankBackgroundParams.setBackgroundResource(R.drawable.fig_score_game_top4_icon_bg)
        }
        // The card show is reported each time this item is built.
        FigReportConst.reportHomePageGameCardShow(
            mCategoryType,
            "\u6a2a\u578b\u5361\u7247",
            rank,
            game.sGameId,
            game.sGameName,
            game.iGameType == 2
        )
        val event = object : FigScoreGameEpxComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                // The rank click is reported for any view key. Only the item group key below opens
                // the detail page.
                FigReportConst.reportRankItemClick(mCategoryType)
                if (viewKey == "FigScoreGameEpxComponent-FIG_RANK_ITEM_GROUP") {
                    game?.let {
                        startGameDetail(it.sGameId, title + "/index" + (index + 1))
                        FigReportConst.reportRecommendGotoDetail(
                            mCategoryType,
                            "ranking",
                            title,
                            it.sGameId,
                            it.sGameName,
                            it.iGameType == 2
                        )
                    }
                }
                return true
            }

            // Long clicks are consumed and do nothing.
            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
        val builder = LineItemBuilder<FigScoreGameEpxComponent.ViewObject, FigScoreGameEpxComponent.Event>()
        builder.setLineViewType(FigScoreGameEpxComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        val item = builder.build()
        return item
    }

    private fun initTopGameEpxMoreItems(id: Int, title: String): LineItem<*, *> {
        val viewObject = FigScoreGameEpxMoreComponent.ViewObject()
        // With id 0 the width matches the cover width of the cards before it, so the row lines up.
        // Other ids get a fixed 101 x 135 dp.
        if (id == 0) {
            viewObject.moreParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
        } else {
            viewObject.moreParams.mWidth = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp101)
            viewObject.moreParams.mHeight = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp135)
        }
        viewObject.moreParams.setClickable(true)
        val event = object : FigScoreGameEpxMoreComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                FigReportConst.reportRankItemClick(mCategoryType)
                // id is the game type passed in by the caller.
                startTopGame(id, title)
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        val builder = LineItemBuilder<FigScoreGameEpxMoreComponent.ViewObject, FigScoreGameEpxMoreComponent.Event>()
        builder.setLineViewType(FigScoreGameEpxMoreComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        val item = builder.build()
        return item
    }

    // Whether one of the login modes is a Steam account
    private fun isSteamGame(logins: ArrayList<String>): Boolean {
        // This is an exact, case-sensitive match. An empty list gives false.
        for (login in logins) {
            if ("steam\u8d26\u53f7" == login) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when data is null or when an instance cannot be created. If readFrom throws,
     * the instance was already assigned, so a partly filled object is returned rather than null.
     */
    private fun <T> parseJceResponse(data: ByteArray?, responseClass: Class<T>): T? {
        var response: Any? = null
        if (data != null) {
            try {
                val stream = JceInputStream(data)
                response = responseClass.newInstance()
                (response as JceStruct?)!!.readFrom(stream)
            } catch (e: Exception) {
                KLog.error("FigGamingProtocolUtil", "parseJceResponse error ", e)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return response as T?
    }

    /**
     * listFiles returns null when the directory cannot be read, and then nothing is logged.
     */
    private fun printFdCount() {
        val files = File("proc/self/fd").listFiles()
        if (files != null) {
            KLog.info("StartGameAutoTest", "fdcount " + files.size)
        }
    }

    private fun printFdLimits() {
        var reader: BufferedReader? = null
        try {
            // Only lines containing "Max open files" are logged. Read errors are swallowed.
            reader = BufferedReader(InputStreamReader(FileInputStream("proc/self/limits")), 1024)
            do {
                val line = reader.readLine()
                if (line.contains("Max open files")) {
                    KLog.info("StartGameAutoTest", line)
                }
            } while (line != null)
            reader.close()
        } catch (e: IOException) {
        } catch (e: Exception) {
        } finally {
            // The reader is closed here even when reading throws, and errors from close are
            // ignored.
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * With printDesc false, only the thread count is logged. With true, every thread's stack is
     * logged as well.
     */
    private fun printThread(printDesc: Boolean = false) {
        val allStackTraces = Thread.getAllStackTraces()
        if (printDesc) {
            for (thread in allStackTraces.keys) {
                val elements = allStackTraces[thread]
                if (elements != null) {
                    KLog.info(
                        "printThread",
                        "---- print thread: " + thread.name + " tid=" + thread.id + " group=" +
                            thread.threadGroup + " start ----"
                    )
                    for (element in elements) {
                        KLog.info("printThread", "StackTraceElement: " + element)
                    }
                }
                KLog.info("StartGameAutoTest", "---- print thread: " + thread.name + " end ----")
            }
        }
        KLog.info("StartGameAutoTest", "threadcoutn " + allStackTraces.size)
    }
}
