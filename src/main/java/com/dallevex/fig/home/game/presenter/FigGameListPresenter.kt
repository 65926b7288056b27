/*
 * Builds the rows of the game list screens from server replies and hands them to the list view.
 * The fetch methods advance or reset the shared page counter, ask FigGameModule for data, and pass
 * each reply to adapterData. adapterData picks a branch by the reply's class and calls the init
 * builders; each builder fills a component's ViewObject, reports card shows and attaches a click
 * event. Announcement and banner replies are cached in fields so that later list builds can place
 * them as rows, and mCategoryType tags every report with the current tab. A config flag turns on a
 * loop that launches collected library games one after another and exits them.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.graphics.Bitmap
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.HUYA.CloudGameModuleDetailPageInfo
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.HUYA.CloudGameProjectModuleDetail
import com.duowan.HUYA.CloudGameRankModuleDetail
import com.duowan.HUYA.CloudGameRankSubModuleDetail
import com.duowan.HUYA.CloudGameViewCard
import com.duowan.HUYA.CloudGameViewCardBannerModuleData
import com.duowan.HUYA.CloudGameViewCardData
import com.duowan.HUYA.CloudGameViewCardGameListModuleData
import com.duowan.HUYA.CloudGameViewCardGameModuleData
import com.duowan.HUYA.CloudGameViewCardGamePreviewModuleData
import com.duowan.HUYA.CloudGameViewCardGameProjectModuleData
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.HUYA.CloudGameViewCardGameTagModuleData
import com.duowan.HUYA.CloudGameViewCardListContext
import com.duowan.HUYA.CloudGameViewCardLiveModuleData
import com.duowan.HUYA.CloudGameViewCardNewGameModuleData
import com.duowan.HUYA.CloudGameViewCardRankModuleData
import com.duowan.HUYA.CloudGameViewCardVoteModuleData
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.system.SystemUiUtils
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.BasePostprocessor
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.R
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.mtp.utils.Config
import kotlin.math.min
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.dallevex.fig.FigDiscoveryComponent
import com.dallevex.fig.callback.FigGameBaseCallback
import com.dallevex.fig.callback.FigGameBaseData
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.FigGameListComponent
import com.dallevex.fig.home.FigGameListRectangleComponent
import com.dallevex.fig.home.component.FigAnnouncementComponent
import com.dallevex.fig.home.component.FigBannerGameComponent
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.component.FigCarouselGameItemComponent
import com.dallevex.fig.home.component.FigCarouselScaleComponent
import com.dallevex.fig.home.component.FigFindFreshComponent
import com.dallevex.fig.home.component.FigFindFreshGameItemComponent
import com.dallevex.fig.home.component.FigGameGroupComponent
import com.dallevex.fig.home.component.FigGameLibraryNoDataComponent
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigGameListModuleComponent
import com.dallevex.fig.home.component.FigGameListModuleItemComponent
import com.dallevex.fig.home.component.FigGameListModuleItemTagComponent
import com.dallevex.fig.home.component.FigGameRankMobilePCComponent
import com.dallevex.fig.home.component.FigGameRankMobilePCMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.component.FigNoMoreGameComponent
import com.dallevex.fig.home.component.FigPopularityGameComponent
import com.dallevex.fig.home.component.FigRandomLabelComponent
import com.dallevex.fig.home.component.FigRecommendBaseComponent
import com.dallevex.fig.home.component.FigRecommendCommonComponent
import com.dallevex.fig.home.component.FigRecommendGameComponent
import com.dallevex.fig.home.component.FigScoreGameEpxComponent
import com.dallevex.fig.home.component.FigScoreGameEpxMoreComponent
import com.dallevex.fig.home.component.FigSpecialSubjectComponent
import com.dallevex.fig.home.component.FigSpecialSubjectGameCardComponent
import com.dallevex.fig.home.component.FigSpecialSubjectGameComponent
import com.dallevex.fig.home.component.FigSpecialSubjectHeaderComponent
import com.dallevex.fig.home.component.FigTop3GameComponent
import com.dallevex.fig.home.component.FigTopGameComponent
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.librarypro.presenter.IGameStorePresenterEpx
import com.dallevex.fig.home.notice.FigNoticeCallback
import com.dallevex.fig.home.report.FigReportConst
import com.dallevex.fig.home.report.ReportHomeEventEnum
import com.dallevex.fig.home.umeng.UmengReporter
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.fig.trace.FigStartGameReporter
import com.dallevex.fig.utils.CustomTypefaceSpan
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibTagFilter
import com.duowan.HUYA.CloudGameViewCardRankSubModuleData
import com.duowan.HUYA.GetCloudGameBannerResourceItemRsp
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.HUYA.GetCloudGameHomePageViewCardRsp
import com.duowan.HUYA.GetCGMobileHomePageRsp
import com.duowan.HUYA.GetCloudGameModuleDetailPageRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailByTypeRsp
import com.duowan.HUYA.GetCloudGameRankModuleDetailRsp
import com.duowan.HUYA.GetCloudProjectModuleDetailRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams
import com.duowan.kiwi.listline.params.TextViewParams
import com.duowan.kiwi.listline.params.ViewParams
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import com.raldavex.collections.ListEx
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Generic over the fragment type so that methods needing the fragment's own API, such as
 * gotoGameLibrary and onAnnouncementArrived, can reach it through mIBaseListView. The class is
 * open: parseLibraryTabs is an override hook, and startAutoTest checks at runtime whether this
 * instance also implements IGameStorePresenterEpx before paging through the library.
 */
open class FigGameListPresenter<T : IFigGameListFragment>(iBaseListView: T) : BaseListPresenter<T>(iBaseListView),
        IFigGameListPresenter {

    /**
     * Holds image display configs built once and shared by every presenter instance, plus
     * navigation, bundle and parsing helpers that can be called without an instance.
     */
    companion object {

        //是否开启自动化测试
        private const val AUTO_TEST = "auto_test"

        /**
         * Both radii are read from resources through BaseApp.gContext the first time the companion
         * is touched, so the application context must already be set by then. The plain configs
         * use the 12dp value and the RECTANGLE configs the 4dp value, each truncated to whole
         * pixels with toInt.
         */
        val radius: Float = BaseApp.gContext.getResources().getDimension(R.dimen.dp12)
        val rectangleRadius: Float = BaseApp.gContext.getResources().getDimension(R.dimen.dp4)
        /**
         * Default config for game icons. The placeholder drawable is passed to setScaleIntG and
         * setMaxWidth as they stand. Animated images are decoded as one still frame, and RGB_565
         * stores two bytes per pixel instead of four, so there is no transparency. All four
         * corners get the 12dp radius.
         */
        val IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.game_list_item_placeholder)
            setMaxWidth(R.drawable.game_list_item_placeholder)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            // Each corner is set one by one; leaving one out would give that corner square edges
            // while the others stay rounded.
            setTopLeftRadius(radius.toInt())
            setTopRightRadius(radius.toInt())
            setBottomRightRadius(radius.toInt())
            setBottomLeftRadius(radius.toInt())
        }.build()
        /**
         * Matches IMAGE_CONFIG except for an anonymous BasePostprocessor with no overrides. The
         * carousel, fresh-game and ranking cards use it for the sharp mobile picture that sits
         * over a blurred copy.
         */
        val IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.game_list_item_placeholder)
            setMaxWidth(R.drawable.game_list_item_placeholder)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setPostprocessor(object : BasePostprocessor() {})
            setTopLeftRadius(radius.toInt())
            setTopRightRadius(radius.toInt())
            setBottomRightRadius(radius.toInt())
            setBottomLeftRadius(radius.toInt())
        }.build()
        /**
         * Same as IMAGE_CONFIG, but the placeholder and failure images are left out.
         */
        val IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setTopLeftRadius(radius.toInt())
            setTopRightRadius(radius.toInt())
            setBottomRightRadius(radius.toInt())
            setBottomLeftRadius(radius.toInt())
        }.build()

        /**
         * Rectangle counterpart of IMAGE_CONFIG, with the rectangle placeholder and the smaller
         * 4dp radius. It is used for web cover pictures in game-list modules, rank cards,
         * special-subject strips and random-label cards.
         */
        val RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.game_list_item_rectangle_placeholder)
            setMaxWidth(R.drawable.game_list_item_rectangle_placeholder)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setTopLeftRadius(rectangleRadius.toInt())
            setTopRightRadius(rectangleRadius.toInt())
            setBottomRightRadius(rectangleRadius.toInt())
            setBottomLeftRadius(rectangleRadius.toInt())
        }.build()

        /**
         * Same as RECTANGLE_IMAGE_CONFIG plus an empty BasePostprocessor. It is used where a
         * non-mobile game's picture fills the place that the blurred copy takes for mobile games.
         */
        val RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.game_list_item_rectangle_placeholder)
            setMaxWidth(R.drawable.game_list_item_rectangle_placeholder)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setTopLeftRadius(rectangleRadius.toInt())
            setTopRightRadius(rectangleRadius.toInt())
            setBottomRightRadius(rectangleRadius.toInt())
            setPostprocessor(object : BasePostprocessor() {})
            setBottomLeftRadius(rectangleRadius.toInt())
        }.build()
        /**
         * Same as RECTANGLE_IMAGE_CONFIG, but the placeholder and failure images are left out.
         */
        val RECTANGLE_IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setTopLeftRadius(rectangleRadius.toInt())
            setTopRightRadius(rectangleRadius.toInt())
            setBottomRightRadius(rectangleRadius.toInt())
            setBottomLeftRadius(rectangleRadius.toInt())
        }.build()

        /**
         * Used for the corner-mark background in initRectangleLineItem. The fig_steam_buy drawable
         * goes to setScaleIntG, there is no setMaxWidth call, and setFadeDuration(0) makes the
         * mark appear without a fade-in.
         */
        val STEAM_BUY_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.fig_steam_buy)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            setTopLeftRadius(rectangleRadius.toInt())
            setTopRightRadius(rectangleRadius.toInt())
            setBottomRightRadius(rectangleRadius.toInt())
            setBottomLeftRadius(rectangleRadius.toInt())
            setFadeDuration(0)
        }.build()


        /**
         * No corner radius is set, so images keep square corners; recommend cards use it for their
         * 1.777-ratio covers.
         */
        val GAME_MODULE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setScaleIntG(R.drawable.game_list_item_rectangle_placeholder)
            setMaxWidth(R.drawable.game_list_item_rectangle_placeholder)
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
        }.build()
        /**
         * Forces only the static RGB_565 decode, with no placeholder and no corner radius;
         * special-subject covers and icons use it.
         */
        val COMMON_NO_GIF_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(ImageDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
        }.build()
        /**
         * Blurs the image with IterativeBoxBlurPostProcessor using 3 iterations and a blur radius
         * of 30, and rounds the corners by 4dp. It serves as the background behind a sharp
         * mobile-game picture. Unlike the other configs, it sets no static-image decode option.
         */
        val GAUSS_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setPostprocessor(IterativeBoxBlurPostProcessor(3, 30))
            setTopLeftRadius(rectangleRadius.toInt())
            setTopRightRadius(rectangleRadius.toInt())
            setBottomRightRadius(rectangleRadius.toInt())
            setBottomLeftRadius(rectangleRadius.toInt())
        }.build()
        /**
         * Threshold for getFinalScore: a score at or above it is shown as a whole number, and a
         * score below it gets one decimal.
         */
        const val FIG_MAX_SCORE = 10

        // 游戏封面图宽高比3:4
        private const val NORMAL_GAME_COVER_WIDTH_RATIO = 0.75f

        // 游戏封面图宽高比1:1
        private const val MOBILE_GAME_COVER_WIDTH_RATIO = 1f


        /**
         * Sets the report location first, so the launch and the click report that follows both
         * carry it. isShare is true only for iGameType 2. The click is reported with the current
         * user's id after the launch call.
         */
        fun startGame(activity: Activity, item: CloudGameBaseInfo, source: String = "game_list", location: String = "") {
            FigReportTrace.updateCustomLocation(location)
            val isShare = item.iGameType == 2
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, item.sGamePackage)
            FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid, item.sGamePackage, item.sGameName, isShare)
        }


        /**
         * Same flow as the CloudGameBaseInfo overload, but keyed by sGameId. Here location comes
         * before source, the reverse of that overload, so positional string arguments land in
         * different parameters.
         */
        fun startGame(activity: Activity, item: CloudGameViewCardGameSubModuleDataBase, location: String = "", source: String = "game_list") {
            FigReportTrace.updateCustomLocation(location)
            val isShare = item.iGameType == 2
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, item.sGameId)
            FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid, item.sGameId, item.sGameName, isShare)
        }


        /**
         * Does not touch the report location, so the click is reported under whatever location was
         * set last.
         */
        fun startGameRecommend(activity: Activity, gameId: String, gameName: String, gameType: Int) {
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
            FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid, gameId, gameName, gameType == 2)
        }

        /** Starts a game picked in the library's hot list; the report names that page. */
        fun startGameLibraryHot(activity: Activity, gameId: String, gameName: String, gameType: Int) {
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
            FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid, gameId, gameName, gameType == 2, "游戏库热门")
        }

        /** Starts a game picked in the library's newest list. */
        fun startGameLibraryNew(activity: Activity, gameId: String, gameName: String, gameType: Int) {
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, gameId)
            FigStartGameReporter.clickStartGame(WupHelper.getUserId().lUid, gameId, gameName, gameType == 2, "游戏库最新")
        }


        /**
         * A two-string call such as startGameDetail(id, "title/index1") resolves here: the second
         * string becomes the location and the game name is passed as empty.
         */
        fun startGameDetail(gameId: String, location: String = "") = startGameDetail(gameId, "", location)

        /**
         * The location is updated before the activity check, so it changes even when no page
         * opens.
         */
        fun startGameDetail(gameId: String, gameName: String, location: String, source: String = "") {
            FigReportTrace.updateCustomLocation(location)
            // Nothing opens if the top of the stack is not an Activity or is finishing; the detail
            // service receives the game id, name and source as given.
            val activity = BaseApp.gStack.getTopActivity()
            if (activity is Activity && !activity.isFinishing) {
                ServiceCenter.getService(IFigGameDetailComponent::class.java)
                    .startGameDetail(activity, gameId, gameName, source)
            }
        }


        /**
         * Opens the shared common game-list page in tag mode. The header selects the fig/tag_game
         * fragment, the id and title travel as extras, and 1001 is the request code given to
         * navigate together with the application context.
         */
        fun startLabelGame(moduleId: Int, title: String) {
            val fragment = "fig/tag_game"
            KRouter.build("figgamelist/commongamelist")
                .putHeader("module_fragment", fragment).putInt("module_id", moduleId)
                .putString("module_title", title)
                .navigate(BaseApp.gContext, 1001)
        }


        /**
         * Uses the same list page as startLabelGame, but selects the fig/top_game fragment and
         * puts only the module id into the route.
         */
        fun startTopGame(moduleId: Int, title: String) {
            val fragment = "fig/top_game"
            KRouter.build("figgamelist/commongamelist")
                .putHeader("module_fragment", fragment).putInt("module_id", moduleId)
                .navigate(BaseApp.gContext, 1001)
        }


        /**
         * Writes the URL under "imageUrl", the key that parseGamePicBundle reads back.
         */
        fun createGamePicBundle(url: String): Bundle {
            val mBundle = Bundle()
            mBundle.putString("imageUrl", url)
            return mBundle
        }


        /**
         * The title is the only content shown. Making it clickable lets
         * AnnouncementComponentEvent, built from the same notice, receive taps.
         */
        fun createAnnouncementComponent(announcement: CloudGameNoticeInfo): LineItem<out Parcelable, out BaseLineEvent> {
            return LineItemBuilder<Parcelable, BaseLineEvent>()
                .setViewType(
FigAnnouncementComponent::class.java)
                .setViewObject(FigAnnouncementComponent.ViewObject().apply {
                    figAnnouncementContentParams.setText(announcement.sTitle)
                    figAnnouncementContentParams.setClickable(true)
                })
                .setLineEvent(AnnouncementComponentEvent(announcement))
                .build()
        }


        /**
         * Builds the resource-banner row from the whole list, with no line event attached.
         */
        fun createBannerResourceComponent(list: ArrayList<CloudGameBannerResourceItem>): LineItem<out Parcelable, out BaseLineEvent> {
            return LineItemBuilder<Parcelable, BaseLineEvent>()
                .setViewType(
FigBannerResourceComponent::class.java)
                .setViewObject(FigBannerResourceComponent.ViewObject().apply {
                    resourceBannerParams.setItems(list)
                })
                .build()
        }


        /**
         * Returns null when data is null. The instance comes from Class.newInstance, so T needs an
         * accessible no-argument constructor and must be a JceStruct for readFrom to run. Any
         * exception is logged and swallowed. The instance is assigned before readFrom runs, so a
         * stream that fails partway returns a partly filled object rather than null.
         */
        fun <T> parseJceResponse(data: ByteArray?, responseClass: Class<T>): T? {
            var response: T? = null
            if (data != null) {
                try {
                    val jis = JceInputStream(data)
                    response = responseClass.newInstance()
                    (response as JceStruct).readFrom(jis)
                } catch (e: Exception) {
                    KLog.error("FigGamingProtocolUtil", "parseJceResponse error ", e)
                }

            }
            return response
        }
    }

    /**
     * Last notice stored by getCloudGameNoticeInfo, or null. adapterRecommendGames inserts it
     * after the banner, and only on tab 1.
     */
    var mAnnouncement: CloudGameNoticeInfo? = null
    /**
     * Written by getCloudGameBannerByLocation(location) and read by initBannerResource. It holds
     * whatever the latest completed reply stored, which may be null.
     */
    private var mBannerResources: ArrayList<CloudGameBannerResourceItem>? = null
    /**
     * Zero-based page number for the next request, shared by every fetch method through initPage.
     */
    var mPage = 0
    /**
     * Tab that goes into every report call and into the banner pager; it stays -1 until
     * fetchGameListByType sets it.
     */
    var mCategoryType = -1
    private var mPreReleaseGamePresenter: FigPreReleaseGamePresenter? = FigPreReleaseGamePresenter(iBaseListView)
    /**
     * The same context object goes to every fetchGameList and fetchGameListByType request for the
     * whole life of the presenter.
     */
    private var mContext: CloudGameViewCardListContext = CloudGameViewCardListContext()

////////////////////////////////////////////// 自动化测试 ///////////////////////////////////////////

    private val mLibraryGames: MutableList<CloudGameClassifiedGameLibInfo> = mutableListOf()

    /**
     * Position in mLibraryGames of the next auto-test game. autoTest wraps it to 0 once it passes
     * the end, and onResume restarts the test only while it is 0.
     */
    private var mTestIndex = 0

    /**
     * Cap on how many eligible library games startAutoTest collects before it stops asking for
     * more pages.
     */
    private var mTestGamesMax = 100

    /**
     * Posted by the status listener 2 s after a queue or gaming status, and removed on queue end;
     * when it runs, it leaves the current game.
     */
    private val mExitGameRunnable = Runnable {
        FigGamingRoomComponent.gamingRoomUI.exitGame(true)
    }

    /**
     * Posted 5 s after an Invalid status; when it runs, it performs the next autoTest step.
     */
    private val mStartGameRunnable = Runnable {
        autoTest()
    }

    /**
     * Adds one library row per entry, in reply order; a null list adds nothing.
     */
    private fun adapterLibraryGames(vInfo: ArrayList<CloudGameClassifiedGameLibInfo>?, list: MutableList<LineItem<*, *>>) {
        vInfo?.forEach {
            val tGameInfo = it.tGameInfo
            list.add(initLibraryGameItem(tGameInfo))
        }
    }

    /**
     * Delegates to the pre-release presenter with the reply's page number; a null page list adds
     * nothing.
     */
    private fun adapterModuleDetail(page: Int, pageInfo: ArrayList<CloudGameModuleDetailPageInfo>?, list: MutableList<LineItem<*, *>>) {
        pageInfo?.let {
            mPreReleaseGamePresenter?.initPreReleaseTop(page, it, list)
        }
    }

    /**
     * Each card's tData.iType picks the payload class used to decode vData and the builder that
     * turns it into rows. Cards are handled in the order they arrive. A card with null tData, or
     * with a type not listed here, adds nothing. Most builders accept a null decode result and
     * return early.
     */
    private fun adapterRecommendGames(data: ArrayList<CloudGameViewCard>?, list: MutableList<LineItem<*, *>>) {
        data?.forEach {
            // Skips only this card; return@forEach continues with the next card instead of leaving
            // the method.
            val vData: CloudGameViewCardData = it.tData ?: return@forEach
            when (vData.iType) {
                9 -> {
                    val tData: CloudGameViewCardGameTagModuleData? = parseJceResponse(vData.vData, CloudGameViewCardGameTagModuleData::class.java)
                    initRandomLabelGroup(tData, list)
                }
                // A banner card adds up to three rows, in this order: the banner pager, the
                // announcement on tab 1, then the cached resource banner.
                3 -> {
                    val tData: CloudGameViewCardBannerModuleData? = parseJceResponse(vData.vData, CloudGameViewCardBannerModuleData::class.java)
                    initBanner(tData, list)
                    if (1 == mCategoryType) {
                        initAnnouncement(mAnnouncement, list)
                    }
                    initBannerResource(list)
                }
                10 -> {
                    val tData: CloudGameViewCardGameListModuleData? = parseJceResponse(vData.vData, CloudGameViewCardGameListModuleData::class.java)
                    initGameListModule(tData, list)
                }
                2 -> {
                    val tData: CloudGameViewCardGameProjectModuleData? = parseJceResponse(vData.vData, CloudGameViewCardGameProjectModuleData::class.java)
                    initSpecialSubject(tData, list)
                }
                1 -> {
                    // Unlike the other branches, a failed decode here skips the card before the
                    // builder runs, because initRecommendGame takes a non-null module.
                    val tData: CloudGameViewCardGameModuleData = parseJceResponse(vData.vData, CloudGameViewCardGameModuleData::class.java)
                            ?: return@forEach
                    initRecommendGame(tData, list)
                }
                4 -> {
                    val tData: CloudGameViewCardRankModuleData? = parseJceResponse(vData.vData, CloudGameViewCardRankModuleData::class.java)
                    initTopGame(tData, list)
                }
                5 -> {
                    parseJceResponse(vData.vData, CloudGameViewCardLiveModuleData::class.java)
                }
                6 -> {
                    val tData: CloudGameViewCardNewGameModuleData? = parseJceResponse(vData.vData, CloudGameViewCardNewGameModuleData::class.java)
                    initNewGroup(tData, list)
                }
                7 -> {
                    //fresh
                    val tData: CloudGameViewCardGamePreviewModuleData? = parseJceResponse(vData.vData, CloudGameViewCardGamePreviewModuleData::class.java)
                    initFreshGroup(tData, list)
                }
                8 -> {
                    val tData: CloudGameViewCardVoteModuleData? = parseJceResponse(vData.vData, CloudGameViewCardVoteModuleData::class.java)
                    mPreReleaseGamePresenter?.initPreReleaseGame(tData, list)
                }
            }
        }
    }

    /**
     * Adds the header first, then one card per sub-module, with the sub-module's position as the
     * card index. When the module or its list is null, nothing is added, not even the header.
     */
    private fun adapterSpecialSubjectGames(data: CloudGameProjectModuleDetail?, list: MutableList<LineItem<*, *>>, action: IFigGameListPresenter.OnListItemAction? = null) {
        data?.vModuleDetail?.let {
            list.add(initSpecialSubjectHeader(data))
            it.forEachIndexed { index, cloudGameProjectSubModuleDetail ->
                val tSubModuleDetail: CloudGameViewCardGameSubModuleDataBase = cloudGameProjectSubModuleDetail.tSubModuleDetail.tDataBase
                list.add(initSpecialSubjectGameCard(data.sModuleTitle, index, tSubModuleDetail, action))
            }
        }
    }

    /**
     * Entries ranked 1 to 3 are gathered and turned into one combined card when the entry whose
     * rank equals min(3, list size) arrives; later ranks each get their own card. Example: ranks
     * 1..5 give a top-3 card at rank 3, then separate cards for 4 and 5; a two-entry list builds
     * the combined card at rank 2. The result depends on the ranks arriving in ascending order.
     * param becomes the top-3 layout type.
     */
    private fun adapterTopGames(data: CloudGameRankModuleDetail?, list: MutableList<LineItem<*, *>>, action: IFigGameListPresenter.OnListItemAction? = null, param: Int) {
        val top3List = mutableListOf<CloudGameRankSubModuleDetail>()
        data?.vModuleDetail?.let {
            it.forEachIndexed { index, cloudGameRankSubModuleDetail ->
                if (cloudGameRankSubModuleDetail.iRank <= 3) {
                    top3List.add(cloudGameRankSubModuleDetail)
                    // initTop3GameCard removes the entries it uses from top3List, so the list is
                    // empty again after the combined card is built.
                    if (cloudGameRankSubModuleDetail.iRank == min(3, it.size)) {
                        list.add(initTop3GameCard(top3List, action, param))
                    }
                } else {
                    list.add(initTopGameCard(cloudGameRankSubModuleDetail, action))
                }
            }
        }
    }

    /**
     * Performs one auto-test step. It logs thread and file-descriptor counts, then, while the
     * auto_test flag is on and games have been collected, launches the game at mTestIndex from the
     * top activity and moves the index on. When the flag is off, it unbinds the gaming status
     * listener and logs a full thread dump, which ends the loop.
     */
    private fun autoTest() {
        printThread()
        printFdCount()
        val auto = Config.getInstance(BaseApp.gContext).getBoolean(AUTO_TEST, false)
        if (auto) {
            if (mLibraryGames.isNullOrEmpty().not()) {

                // Example: with 3 games and an index of 3, the index resets to 0, game 0 starts
                // and the index becomes 1.
                if (mTestIndex >= mLibraryGames.size) {
                    mTestIndex = 0
                }
                KLog.info("StartGameAutoTest", "index $mTestIndex game: ${mLibraryGames[mTestIndex].tGameInfo.sGameName} isVertical: ${mLibraryGames[mTestIndex].tGameInfo.bIsVertical}")
                // The top activity is cast without a check; the launch needs a live Activity on
                // top of the stack.
                val activity: Activity = BaseApp.gStack.getTopActivity() as Activity
                startGame(activity, mLibraryGames[mTestIndex].tGameInfo)
                mTestIndex++
            } else {
                KLog.info("StartGameAutoTest", "data empty")
            }
        } else {
            FigGamingRoomComponent.unbindFigGamingStatus(this)
            KLog.info("StartGameAutoTest", "停止自动化测试")
            printThread(true)
        }
    }

    /**
     * Width of one rank or subject card chosen so that three and a half cards fill the screen
     * after a 16dp margin and three 9dp gaps are subtracted.
     */
    private fun calGameRankItemWidth(): Int {
        val spaceBetweenEachPix = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp16)
        val spacePix = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp9) * 3
        val screenWidth = SystemUiUtils.getScreenWidth()
        // Example at density 3 on a 1080 px screen: (1080 − 48 − 81) / 3.5 = 271.7, truncated to
        // 271 px.
        val width: Double = (screenWidth - spaceBetweenEachPix - spacePix) / 3.5
        return width.toInt()
    }



    /**
     * Creates a new Typeface from the bundled DIN font on every call, with an empty family name; a
     * missing asset would make createFromAsset throw.
     */
    private fun createTypefaceSpan(): TypefaceSpan {
        return CustomTypefaceSpan(
                "",
                Typeface.createFromAsset(BaseApp.gContext.assets, "fonts/DINAlternateBold.ttf")
        )
    }


    /**
     * 封装视频参数
     */
    private fun createVideoBundle(videoUrl: String?): Bundle {
        // Stores the URL under "videoUrl"; a null URL is stored as null, and the video component
        // reads it from the extra bundle.
        val videoBundle = Bundle()
        videoBundle.putString("videoUrl", videoUrl)

        return videoBundle
    }


    /**
     * Scores below the maximum are truncated to one decimal place.
     */
    private fun getFinalScore(score: Double): String {
        KLog.debug("FigGameListPresenter", "FigGameListPresenter getFinalScore %s", score)
        // Examples: 9.87 becomes 98.7, then 98, then 9.8, shown as "9.8"; 10.0 becomes "10"; 12.6
        // becomes "13", because the "0" pattern rounds rather than truncates. DecimalFormat uses
        // the default locale, so the decimal mark may not be a dot.
        return if (score >= FIG_MAX_SCORE) {
            val finalScore =
                    DecimalFormat("0")
            finalScore.format(score)
        } else {
            val finalScore =
                    DecimalFormat("0.0")
            // The Int conversion truncates toward zero, so negative values move up: −1.25 becomes
            // −12, then "-1.2".
            finalScore.format((score * 10).toInt().toDouble() / 10)
        }
    }


    /**
     * Adds the announcement row only when a notice exists.
     */
    private fun initAnnouncement(
            announcement: CloudGameNoticeInfo?,
            list: MutableList<LineItem<*, *>>
    ) {
        if (announcement != null) {
            list.add(createAnnouncementComponent(announcement))
        }
    }


    /**
     * Builds the banner pager only when the module has sub-modules. The extra bundle flags the
     * item as a banner, and the pager receives all sub-modules together with the current tab. No
     * click event is attached here.
     */
    private fun initBanner(
            viewCard: CloudGameViewCardBannerModuleData?,
            list: MutableList<LineItem<*, *>>

    ) {
        val cardData = viewCard?.tGameModuleBase
        cardData?.let { it ->
            if (!it.vGameSubModuleBase.isNullOrEmpty()) {
                val viewObj =
                        FigBannerGameComponent.ViewObject()
                val bundle = Bundle()
                bundle.putBoolean("banner", true)
                viewObj.extraBundle = bundle
                viewObj.pagerParams.setItemsAndPosition(
                        it.vGameSubModuleBase,
                        mCategoryType
                )
                // Reports one show per game, with a 1-based position, before the row is added, so
                // every game in the pager is counted as shown at build time.
                var count = 0
                for (gameData in it.vGameSubModuleBase) {
                    count += 1
                    FigReportConst.reportHomePageGameCardShow(
                            mCategoryType,
                            "banner",
                            count,
                            gameData.sGameId,
                            gameData.sGameName,
                            gameData.iGameType == 2
                    )
                }
                val builder =
                        LineItemBuilder<Parcelable, BaseLineEvent>()
                builder.setViewType(
FigBannerGameComponent::class.java
                )
                builder.setViewObject(viewObj)
                list.add(builder.build())
            }
        }
    }


    /**
     * Adds nothing if no banner reply has arrived yet or the last one was empty.
     */
    private fun initBannerResource(list: MutableList<LineItem<*, *>>) {
        mBannerResources?.let {
            list.add(createBannerResourceComponent(it))
        }
    }


    /**
     * Reports the show under the horizontal-card label, with position index + 1. Mobile games
     * (type 2) put the mobile picture in the foreground view, over a blurred copy of the same
     * picture. Other games hide the foreground and its shadow and show the web picture in
     * rectangle style.
     */
    private fun initCarouselGameItems(index: Int, cardData: CloudGameViewCardGameSubModuleDataBase, title: String): LineItem<*, *> {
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
        viewObj.gameNameParams.setText(cardData.sGameName)
        if (cardData.iGameType == 2) {

            viewObj.mobileParams.setVisibility(
                    View.VISIBLE
            )
            viewObj.pcGaussShadowParams.setVisibility(
                    View.VISIBLE
            )
            // For type 2, the same mobile URL feeds both the blurred background and the sharp
            // foreground.
            viewObj.pcGaussParams.setImageUrl(
                    cardData.sMobilePic,
                    GAUSS_IMAGE_CONFIG
            )
            viewObj.mobileParams.setImageUrl(
                    cardData.sMobilePic,
                    IMAGE_CONFIG_NO_SIZE_INFO
            )
        } else {
            viewObj.mobileParams.setVisibility(
                    View.INVISIBLE
            )
            viewObj.pcGaussShadowParams.setVisibility(
                    View.INVISIBLE
            )
            viewObj.pcGaussParams.setImageUrl(
                    cardData.sWebPic,
                    RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO
            )
        }
        // lOnlineTime is in seconds and Date takes milliseconds, hence the × 1000. The month-day
        // text uses the device time zone and locale.
        viewObj.dateParams.setText(
                SimpleDateFormat("MM-dd").format(
                        Date(cardData.lOnlineTime * 1000)
                )
        )
        viewObj.pcGaussParams.setClickable(true)

        val event =
                object : FigCarouselGameItemComponent.Event() {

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
                LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(
FigCarouselGameItemComponent::class.java)
        builder.setViewObject(viewObj).setLineEvent(event)
        return builder.build()

    }


    /**
     * Builds one card of the upcoming-games strip. The release text depends on
     * iOnlineTimeViewType: 1 shows fixed text, 2 shows the month, and any other value shows month
     * and day, all taken from lOnlineTime in seconds.
     */
    private fun initFindFreshItem(cardData: CloudGameViewCardGameSubModuleDataBase, index: Int,
                                  isEnd: Boolean, title: String): LineItem<*, *> {
        val viewObj =
                FigFindFreshGameItemComponent.ViewObject()
        viewObj.gameNameParams.setText(cardData.sGameName)
        when (cardData.iOnlineTimeViewType) {
            /**
             * 展示未知游戏敬请期待
             */
            1 -> {
                viewObj.displayParams.setText(
                        "敬请期待"
                )
            }
            /**
             * 展示月份
             */
            2 -> {
                viewObj.displayParams.setText(
                        SimpleDateFormat("MM月").format(Date(cardData.lOnlineTime * 1000))
                )
            }
            /**
             * 展示日期
             */
            else -> {
                viewObj.displayParams.setText(
                        SimpleDateFormat("MM月dd日").format(Date(cardData.lOnlineTime * 1000))
                )
            }
        }
        viewObj.pcGaussParams.setClickable(true)

        // About 27% of the screen width; for example, 1080 / 3.7 = 291.9, truncated to 291 px.
        viewObj.pcGaussParams.mWidth =
                (SystemUiUtils.getScreenWidth() / 3.7).toInt()

        // Non-mobile games also feed the cover from the mobile picture, shown with the rectangle
        // config and no overlay.
        if (cardData.iGameType == 2) {
            viewObj.mobileParams.setVisibility(
                    View.VISIBLE
            )
            viewObj.mobileParams.setImageUrl(
                    cardData.sMobilePic,
                    IMAGE_CONFIG_NO_SIZE_INFO
            )
            viewObj.pcGaussParams.setImageUrl(
                    cardData.sMobilePic,
                    GAUSS_IMAGE_CONFIG
            )
        } else {
            viewObj.mobileParams.setVisibility(
                    View.INVISIBLE
            )
            viewObj.pcGaussParams.setImageUrl(
                    cardData.sMobilePic,
                    RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO
            )
        }
        // The connector lines form a timeline: the first card hides its left line, the last hides
        // its right line, and middle cards show both. A single card is index 0, so it takes the
        // first branch and keeps its right line.
        if (index == 0) {
            viewObj.lineLeftParams.setVisibility(
                    View.INVISIBLE
            )
            viewObj.lineRightParams.setVisibility(
                    View.VISIBLE
            )
        } else if (isEnd) {
            viewObj.lineLeftParams.setVisibility(
                    View.VISIBLE
            )
            viewObj.lineRightParams.setVisibility(
                    View.INVISIBLE
            )
        } else {
            viewObj.lineLeftParams.setVisibility(
                    View.VISIBLE
            )
            viewObj.lineRightParams.setVisibility(
                    View.VISIBLE
            )
        }
        val builder =
                LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(
FigFindFreshGameItemComponent::class.java)
        builder.setViewObject(viewObj).setLineEvent(object : FigFindFreshGameItemComponent.Event() {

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
        return builder.build()
    }


    /**
     * Adds a type-7 header, then one row holding the nested strip; an empty or null game list adds
     * neither.
     */
    private fun initFreshGroup(data: CloudGameViewCardGamePreviewModuleData?, list: MutableList<LineItem<*, *>>) {
        val gameBase = data?.tGameModuleBase
        if (gameBase != null) {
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
            // Null entries are skipped but still count toward the index and the isEnd test. If the
            // final entry is null, no card hides its right line.
            for ((index, game) in gameBase.vGameSubModuleBase.withIndex())
            if (game != null){
                ro.add(
                            initFindFreshItem(game, index,
                                    index == gameBase.vGameSubModuleBase.size - 1, gameBase.sModuleTitle))

            }
            viewObj.nestedGameItemParams.flushData(ro, Rect(0, 0, 0, 0))
            val event = object : FigFindFreshComponent.Event() {

                override fun onBindViewHolder(componentPosition: Int) {}
                // Every click on the strip is reported; only the cover key opens the
                // special-subject page for this module.
                override fun clickCallback(
                        activity: Activity?,
                        view: View?,
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                ): Boolean {
                    FigReportConst.reportRefreshGroupItemClick(
                            mCategoryType
                    )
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
                    LineItemBuilder<Parcelable, BaseLineEvent>()
            builder.setViewType(
FigFindFreshComponent::class.java
            )
            builder.setViewObject(viewObj).setLineEvent(event)
            list.add(builder.build())
        }
    }


    /**
     * Trailing end marker for the library list, with no event.
     */
    private fun initGameLibraryNoMoreItem(): LineItem<*, *> {
        val viewObj = FigGameLibraryNoMoreComponent.ViewObject()

        val builder =
                LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(
FigGameLibraryNoMoreComponent::class.java
        )
        return builder.setViewObject(viewObj).build()
    }


    /**
     * Adds a type-10 header and one row holding a horizontal list of cards; an empty module adds
     * neither.
     */
    private fun initGameListModule(data: CloudGameViewCardGameListModuleData?, list: MutableList<LineItem<*, *>>) {
        data?.let { cardData ->
            val gameBase =
                    cardData.tGameModuleBase
            if (gameBase != null) {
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
                // The card index is the position in the original list, null entries included, so
                // report positions match the server order.
                for ((key, value) in gameBase.vGameSubModuleBase.withIndex())
                    if (value != null) {
                        ro.add(
                                initGameListModuleItems(gameBase.sModuleTitle, key, value)
                        )
                    }
                viewObj.recyclerViewParams.flushData(ro, Rect(0, 0, 0, 0))
                val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
                builder.setViewType(
FigGameListModuleComponent::class.java)
                builder.setViewObject(viewObj)

                list.add(builder.build())
            }
        }
    }


    /**
     * Reports the show under the vertical-card label, with position index + 1. An empty evaluation
     * makes the description INVISIBLE, which keeps its space in the layout.
     */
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

        viewObj.iconParams.setImageUrl(
                cardData.sMainCover,
                RECTANGLE_IMAGE_CONFIG
        )
        viewObj.nameParams.setText(cardData.sGameName)
        if (FP.empty(cardData.sEvaluation)) {
            viewObj.descParams.setVisibility(
                    View.INVISIBLE
            )
        } else {
            viewObj.descParams.setVisibility(
                    View.VISIBLE
            )
            viewObj.descParams.setText(cardData.sEvaluation)
        }
        // The score goes through getFinalScore, so the text has the form "9.8" or "10".
        val score = getFinalScore(cardData.dIGNScore)
        val spannableString =
                SpannableString(score)
        // The font span runs from 0 to length − 1 with an exclusive end. For "9.8", the DIN font
        // covers "9." and the last character keeps the default font.
        spannableString.setSpan(
                createTypefaceSpan(),
                0,
                score.length - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewObj.scoreParams.setText(spannableString)
        viewObj.itemLayoutParams.setClickable(true)

        val ro = mutableListOf<LineItem<*, *>>()
        // Each label becomes one chip row; a null label list leaves the chip strip empty.
        cardData.vLabels?.let { labels ->
            for (value in labels) {
                ro.add(
                        initGameListModuleTagItems(value)
                )
            }
        }
        // Chips get a 4dp gap on their right side only.
        val rect = Rect(
                0, 0, BaseApp.gContext.resources
                .getDimensionPixelSize(R.dimen.dp4), 0
        )
        viewObj.tagRecyclerParams.flushData(ro, rect)
        val event = object : FigGameListModuleItemComponent.Event() {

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
                LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(
FigGameListModuleItemComponent::class.java
        )
        builder.setViewObject(viewObj).setLineEvent(event)
        return builder.build()
    }


    /**
     * Builds one chip holding a single label text, with no event.
     */
    private fun initGameListModuleTagItems(datas: String): LineItem<*, *> {
        val viewObj =
                FigGameListModuleItemTagComponent.ViewObject()
        viewObj.tagParams.setText(datas)

        val builder =
                LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(
FigGameListModuleItemTagComponent::class.java)
        return builder.setViewObject(viewObj).build()

    }


    /**
     * For non-zero game types, the title goes inside the rank component itself instead of a
     * separate header row. The group name is not clickable, while the description area is, so the
     * row event receives taps there.
     */
    private fun initGameRankGroupItem(id: Int, title: String, viewObj: FigTopGameComponent.ViewObject
    ) {
        viewObj.groupNameParams.setText(title)
        viewObj.groupNameParams.setClickable(false)
        viewObj.groupDescParams.setClickable(true)
        viewObj.groupTitleLayoutParams.setVisibility(View.VISIBLE)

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
        // The icon takes the fixed size computed by the caller and a 0.723 ratio, so these cards
        // match the special-subject strip cards.
        val tGameModuleBase = data.tGameModuleBase
        val vo = FigGameRankMobilePCComponent.ViewObject().apply {
            gameIconParams.mWidth = itemWidth
            gameIconParams.mHeight = itemHeight
        }
        tGameModuleBase.let { game ->
            vo.gameIconParams.apply {
                setAspectRatio(0.723f)
                setImageUrl(game.sWebPic, RECTANGLE_IMAGE_CONFIG)
            }
            vo.gameNameParams.setText(game?.sGameName)
            val score = getFinalScore(game.dIGNScore)
            val spannable = SpannableString(score)
            spannable.setSpan(createTypefaceSpan(), 0, score.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The DIN span covers all but the last score character, and the spannable is then
            // passed to the score format string. Plan A hides the score and its icon and shows a
            // start button; plan B does the reverse.
            vo.gameScoreParams.setText(BaseApp.gContext.resources.getString(R.string.game_score_format, spannable))
            //AB测试
            if (isPlanA) {
                vo.gameScoreParams.visibility = View.GONE
                vo.gameScoreIconParams.visibility = View.GONE
                vo.startGameParams.visibility = View.VISIBLE
            } else {
                vo.gameScoreParams.visibility = View.VISIBLE
                vo.gameScoreIconParams.visibility = View.VISIBLE
                vo.startGameParams.visibility = View.GONE
            }
            //排名背景
            if (index >= 8) {
                // From index 8 the badge is hidden. Below that, indices 0–2 each get their own
                // background and 3–7 share one.
                vo.gameRankParams.visibility = View.GONE
            } else {
                vo.gameRankParams.visibility = View.VISIBLE
                when (index) {
                    0 -> vo.gameRankParams.setBackgroundResource(R.drawable.fig_game_rank_1)
                    1 -> vo.gameRankParams.setBackgroundResource(R.drawable.fig_game_rank_2)
                    2 -> vo.gameRankParams.setBackgroundResource(R.drawable.fig_game_rank_3)
                    else -> {
                        vo.gameRankParams.setBackgroundResource(R.drawable.fig_game_rank_more)
                    }
                }
            }
            // displayIndex is 1-based and serves both the badge text and the show report.
            val displayIndex = index + 1
            val text = displayIndex.toString()
            val rankSpan = SpannableString(text)
            rankSpan.setSpan(createTypefaceSpan(), 0, text.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            vo.gameRankParams.setText(rankSpan)
            vo.topGamePlanAbtestParams.setClickable(true)
            vo.startGameParams.setClickable(true)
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
                // Despite their names, the first parameter is the activity and the third is the
                // view key. reportRankItemClick counts every click, whatever the key.
                override fun clickCallback(
                    highlightView: Activity?,
                    highlightInfoType: View?, highlightInfo: String?,
                    styleParams: Bundle, idx: Int
                ): Boolean {
                    FigReportConst.reportRankItemClick(mCategoryType)
                    // These keys carry the full package prefix, unlike the short keys matched by
                    // the other components in this class. The plan-A card area opens the detail
                    // page and the start button launches the game; each is reported first with the
                    // 1-based position, under the location "title/index{n}".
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
                        // A launch needs the activity; with a null activity the click is reported
                        // but no game starts.
                        highlightView?.let {
                            startGame(
                                highlightView,
                                tGameModuleBase,
                                "$title/index${index + 1}"
                            )
                        }
                    }
                    return true
                }

                override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                    return true
                }
            }

        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
         return builder.setViewType(
FigGameRankMobilePCComponent::class.java)
            .setViewObject(vo)
            .setLineEvent(mRankItemEvent)
            .build()
    }


    /**
     * Sized like the rank cards so the trailing "more" tile lines up with them. Its click opens
     * the full rank list using the id the caller passes, which is the game type.
     */
    private fun initGameRankMobilePCMoreItems(id: Int, title: String, itemWidth: Int, itemHeight: Int): LineItem<*, *> {
        val vo = FigGameRankMobilePCMoreComponent.ViewObject()
        vo.moreItemActionParams.run {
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

        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
         return builder.setViewType(
FigGameRankMobilePCMoreComponent::class.java)
            .setViewObject(vo)
            .setLineEvent(event)
            .build()
    }


    /**
     * Section header row. GroupItemEvent receives the type, this presenter, the game type, the
     * title and the label id.
     */
    private fun initGroupItem(id: Int, title: String, type: Int, labelId: Int, gameType: Int = -1): LineItem<*, *> {
        val vo = FigGameGroupComponent.ViewObject().apply {
            groupName.setText(title)
            // Only type 4 (rank) and type 9 (random label) get the right arrow and a clickable
            // name; other types get a plain title with no compound drawables.
            if (type == 4 || type == 9) {
                groupName.setClickable(true)
                groupName.setCompoundDrawables(0, 0, R.drawable.icon_rank_right_arrow, 0)
            } else {
                groupName.setClickable(false)
                groupName.setCompoundDrawables(0, 0, 0, 0)
            }
        }
        val event = GroupItemEvent(type, this, gameType, title, labelId)

        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
         return builder.setViewType(
FigGameGroupComponent::class.java).setViewObject(vo).setLineEvent(event).build()
    }

    /**
     * 首页基础模板（宫格型）
     */
    private fun initHomepageBaseGameCard(
        title: String, game: ArrayList<CloudGameViewCardGameSubModuleDataBase>
    ): LineItem<*, *> {
        // The parallel lists map slot n (0..3) to its icon, name, score, layout and three tag
        // views, so one index reaches every view of a slot.
        val vo = FigRecommendBaseComponent.ViewObject()
        val ivGameIcons: MutableList<SimpleDraweeViewParams> = ArrayList()
        ivGameIcons.add(vo.gameIconOne)
        ivGameIcons.add(vo.gameIconTwo)
        ivGameIcons.add(vo.gameIconThree)
        ivGameIcons.add(vo.gameIconFour)
        val tvGameNames: MutableList<TextViewParams> = ArrayList()
        tvGameNames.add(vo.gameNameOne)
        tvGameNames.add(vo.gameNameTwo)
        tvGameNames.add(vo.gameNameThree)
        tvGameNames.add(vo.gameNameFour)
        val tvGameScores: MutableList<TextViewParams> = ArrayList()
        tvGameScores.add(vo.gameScoreOne)
        tvGameScores.add(vo.gameScoreTwo)
        tvGameScores.add(vo.gameScoreThree)
        tvGameScores.add(vo.gameScoreFour)
        val tvGameDetails: MutableList<ViewParams> = ArrayList()
        tvGameDetails.add(vo.gameLayoutOne)
        tvGameDetails.add(vo.gameLayoutTwo)
        tvGameDetails.add(vo.gameLayoutThree)
        tvGameDetails.add(vo.gameLayoutFour)
        val tvLabel1s: MutableList<TextViewParams> = ArrayList()
        tvLabel1s.add(vo.gameTagOneOne)
        tvLabel1s.add(vo.gameTagTwoOne)
        tvLabel1s.add(vo.gameTagThreeOne)
        tvLabel1s.add(vo.gameTagFourOne)
        val tvLabel2s: MutableList<TextViewParams> = ArrayList()
        tvLabel2s.add(vo.gameTagOneTwo)
        tvLabel2s.add(vo.gameTagTwoTwo)
        tvLabel2s.add(vo.gameTagThreeTwo)
        tvLabel2s.add(vo.gameTagFourTwo)
        val tvLabel3s: MutableList<TextViewParams> = ArrayList()
        tvLabel3s.add(vo.gameTagOneThree)
        tvLabel3s.add(vo.gameTagTwoThree)
        tvLabel3s.add(vo.gameTagThreeThree)
        tvLabel3s.add(vo.gameTagFourThree)


        var dataIndex = 0
        // dataIndex is incremented before the checks, so it is 1-based. An entry without a game
        // id, at any position reached, replaces the whole grid with a single image card that
        // receives its H5 action. This includes a fifth entry, because the id test runs before the
        // four-slot limit.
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
                // getOrNull keeps the lookup from throwing if the slot lists and the limit ever
                // disagree.
                ivGameIcons.getOrNull(dataIndex - 1)?.apply {
                    setAspectRatio(0.75f)
                    setImageUrl(item.sWebPic, IMAGE_NO_PLACE_CONFIG)
                }
                tvGameNames.getOrNull(dataIndex - 1)?.apply {
                    setText(item.sGameName)
                }

                // No labels hides all three tag slots. One label shows only the first, two labels
                // show the first two, and three or more show all three. A label with an empty name
                // hides its slot; a shown tag stores the label id in its tag and becomes
                // clickable.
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
                    val label1 = ListEx.get(item.vLabel, 0, null)
                    if (label1 != null && !TextUtils.isEmpty(label1.sLabelName)) {
                        tvLabel1s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.VISIBLE
                            setText(label1.sLabelName)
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
                            setText(label1.sLabelName)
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
                            setText(label2.sLabelName)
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
                            setText(label1.sLabelName)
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
                            setText(label2.sLabelName)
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
                            setText(label3.sLabelName)
                            tag = label3.iLabelId
                            isClickable = true
                        }
                    } else {
                        tvLabel3s.getOrNull(dataIndex - 1)?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                }

                // Each slot's score is formatted and given the DIN span over all but its last
                // character.
                val score = getFinalScore(item.dIGNScore)
                val spannable = SpannableString(score)
                spannable.setSpan(
                    createTypefaceSpan(),
                    0,
                    score.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvGameScores.getOrNull(dataIndex - 1)?.apply {
                    setText(spannable)
                }
                // Making the slot layout clickable lets the card event receive taps for it. Slots
                // left without a game keep the ViewObject's default state.
                tvGameDetails.getOrNull(dataIndex - 1)?.apply {
                    isClickable = true
                }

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
        // The event receives the full input list, not just the four shown entries, together with
        // the title and this presenter.
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        return builder.setViewType(
FigRecommendBaseComponent::class.java).setViewObject(vo).setLineEvent(event).build()
    }


    /**
     * Library row with the mobile picture, the name, and the evaluation (INVISIBLE when empty).
     */
    private fun initLibraryGameItem(item: CloudGameBaseInfo): LineItem<*, *> {
        val viewObject = FigLibraryGameComponent.ViewObject()
        viewObject.gameIconParams.setImageUrl(item.sMobilePic, IMAGE_CONFIG)
        viewObject.gameNameParams.setText(item.sGameName)
        item?.let { game ->
            if (FP.empty(game.sEvaluation)) {
                viewObject.gameEvaluationParams.setVisibility(View.INVISIBLE)
            } else {
                viewObject.gameEvaluationParams.setVisibility(View.VISIBLE)
                viewObject.gameEvaluationParams.setText(game.sEvaluation)
            }
        }
        viewObject.startGameParams.setClickable(true)

        val vLabel: ArrayList<CloudGameClassifiedGameLibLabel>? = item.vLabel
        // Tags cascade: a tag appears only when every earlier tag exists, and missing ones are
        // GONE, so the row shrinks.
        if (vLabel != null && !vLabel.isEmpty()) {
            viewObject.gameTag1Params.setVisibility(View.VISIBLE)
            viewObject.gameTag1Params.setText(vLabel[0].sLabelName)
            viewObject.gameTag1Params.tag = vLabel[0].iLabelId
            // label two
            if (vLabel.size > 1) {
                viewObject.gameTag2Params.setVisibility(View.VISIBLE)
                viewObject.gameTag2Params.setText(vLabel[1].sLabelName)
                viewObject.gameTag2Params.tag = vLabel[1].iLabelId
                //label three
                if (vLabel.size > 2) {
                    viewObject.gameTag3Params.setVisibility(View.VISIBLE)
                    viewObject.gameTag3Params.setText(vLabel[2].sLabelName)
                    viewObject.gameTag3Params.tag = vLabel[2].iLabelId
                    viewObject.gameTag3Params.setClickable(true)
                } else {
                    viewObject.gameTag3Params.setVisibility(View.GONE)
                }
            } else {
                viewObject.gameTag2Params.setVisibility(View.GONE)
                viewObject.gameTag3Params.setVisibility(View.GONE)
            }
        } else {
            viewObject.gameTag1Params.setVisibility(View.GONE)
            viewObject.gameTag2Params.setVisibility(View.GONE)
            viewObject.gameTag3Params.setVisibility(View.GONE)
        }
        viewObject.libraryGameParams.setClickable(true)
        // The trial tip is shown only when iTrialType counts as a trial game.
        viewObject.gameTrialTipsParams.setVisibility(if (FigGamingParamsUtil.isTrialGame(item.iTrialType)) View.VISIBLE else View.GONE)
        // Statuses 1 and 3 turn the start button into a flat, unclickable label with grey text at
        // size 12. Any other status shows the play text on the button background at size 14. The
        // two when blocks must agree on which statuses are blocked.
        when (item.iGameStatus) {
            1, 3 -> {
                viewObject.startGameParams.setClickable(false)
                viewObject.startGameParams.setBackgroundResource(R.color.transparent)
            }
            else -> {
                viewObject.startGameParams.setClickable(true)
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
            }
        }
        when (item.iGameStatus) {
            1 -> {
                viewObject.startGameParams.textColorResId = R.color.text_black3_color
                viewObject.startGameParams.textSize = 12
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
            }
            3 -> {
                viewObject.startGameParams.textColorResId = R.color.text_black3_color
                viewObject.startGameParams.textSize = 12
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
            }
            else -> {
                viewObject.startGameParams.textColorResId = R.color.text_white_or_black_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_play))
            }
        }

        val o = LibraryGameItemEvent(item)
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigLibraryGameComponent::class.java).setViewObject(viewObject).setLineEvent(o)
        return builder.build()
    }


    private fun initLibraryNoDataComponent(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoDataComponent.ViewObject()
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigGameLibraryNoDataComponent::class.java).setViewObject(viewObject)
        return builder.build()
    }


    /**
     * Plain list row: the icon and the start button are both clickable, and LineItemEvent handles
     * both with the same game.
     */
    private fun initLineItem(item: CloudGameBaseInfo): LineItem<*, *> {
        val viewObject = FigGameListComponent.ViewObject()
        viewObject.gameIcon.setImageUrl(item.sMobilePic, IMAGE_CONFIG)
        viewObject.gameIcon.setClickable(true)
        viewObject.gameName.setText(item.sGameName)
        viewObject.startGame.setClickable(true)
        val o = LineItemEvent(item)
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigGameListComponent::class.java).setLineEvent(o).setViewObject(viewObject)
        return builder.build()
    }


    /**
     * Fixed first row of the library, built from resources only, with a two-line description and
     * no tags or trial tip.
     */
    private fun initLocalGameItem(): LineItem<*, *> {
        val viewObject = FigLibraryGameComponent.ViewObject()
        viewObject.gameIconParams.setImageResId(R.drawable.fig_local_game_icon)
        viewObject.gameNameParams.setTextResId(R.string.fig_local_game_name)
        viewObject.gameEvaluationParams.setVisibility(View.VISIBLE)
        viewObject.gameEvaluationParams.setTextResId(R.string.fig_local_game_desc)
        viewObject.gameEvaluationParams.singleLine = false
        viewObject.gameEvaluationParams.maxLines = 2
        viewObject.startGameParams.setClickable(true)
        viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.fig_local_game_start))
        viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg)
        viewObject.startGameParams.textColorResId = R.color.white
        viewObject.startGameParams.textSize = 14
        viewObject.gameTag1Params.setVisibility(View.GONE)
        viewObject.gameTag2Params.setVisibility(View.GONE)
        viewObject.gameTag3Params.setVisibility(View.GONE)
        viewObject.libraryGameParams.setClickable(true)
        viewObject.gameTrialTipsParams.setVisibility(View.GONE)
        val o: FigLibraryGameComponent.Event = object : FigLibraryGameComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // Only runs with a non-null activity. It opens the discovery page, sets the report
                // location to the library selection plus a fixed suffix, logs two click events and
                // asks for the location-3 banner.
                activity?.let {
                    FigDiscoveryComponent.startDiscover(it)
                    val customLocation = FigReportConst.getLibrarySelect() + "/远程游戏体验"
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
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigLibraryGameComponent::class.java).setViewObject(viewObject).setLineEvent(o)
        return builder.build()
    }


    /**
     * Adds a type-6 header and a carousel of new games; a null or empty module adds neither.
     */
    private fun initNewGroup(data: CloudGameViewCardNewGameModuleData?, list: MutableList<LineItem<*, *>>) {
        if (data == null) return
        val gameBase = data.tGameModuleBase
        if (gameBase?.vGameSubModuleBase == null || gameBase.vGameSubModuleBase.isEmpty()) {
            return
        }
        list.add(initGroupItem(gameBase.iModuleId, gameBase.sModuleTitle, 6, -1))
        val viewObject = FigCarouselScaleComponent.ViewObject()
        val itemList = ArrayList<LineItem<*, *>>()
        var index = 0
        // index also grows for null entries, so report positions follow the original list.
        for (base in gameBase.vGameSubModuleBase) {
            base?.let {
                itemList.add(initCarouselGameItems(index, it, gameBase.sModuleTitle))
            }
            ++index
        }
        viewObject.scaleViewParams.flushData(itemList)
        val o: FigCarouselScaleComponent.Event = object : FigCarouselScaleComponent.Event() {
            // Every click is reported; only the cover key opens the module's special-subject page.
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                FigReportConst.reportNewGroupItemClick(mCategoryType)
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
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigCarouselScaleComponent::class.java).setViewObject(viewObject).setLineEvent(o)
        list.add(builder.build())
    }


    /**
     * Trailing row whose game-library text is clickable.
     */
    private fun initNoMoreItem(): LineItem<*, *> {
        val viewObject = FigNoMoreGameComponent.ViewObject()
        viewObject.gameLibraryParams.setClickable(true)
        val o: FigNoMoreGameComponent.Event = object : FigNoMoreGameComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // Only the game-library key switches the fragment to the library, with argument 0;
                // other keys are consumed without action.
                if ("FigNoMoreGameComponent-TV_GAME_LIBRAY" == viewKey) {
                    (mIBaseListView as T).gotoGameLibrary(0)
                }
                return true
            }
        }
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigNoMoreGameComponent::class.java).setViewObject(viewObject).setLineEvent(o)
        return builder.build()
    }



    /**
     * A refresh resets the page to 0, and load-more increments it before the request is sent.
     * Example: a refresh followed by two load-mores requests pages 0, 1 and 2. Because mPage is
     * shared, calling a different fetch method with loadMore = true continues from the last count.
     */
    private fun initPage(loadMore: Boolean) {
        if (loadMore) {
            mPage++
        } else {
            mPage = 0
        }
    }


    /**
     * Adds a type-9 header carrying the module's label id, then one row per pair of games; a null
     * or empty module adds nothing.
     */
    private fun initRandomLabelGroup(data: CloudGameViewCardGameTagModuleData?, list: MutableList<LineItem<*, *>>) {
        if (data == null) return
        val gameModuleBase = data.tGameModuleBase
        if (gameModuleBase?.vGameSubModuleBase == null || gameModuleBase.vGameSubModuleBase.isEmpty()) {
            return
        }
        list.add(initGroupItem(gameModuleBase.iModuleId, gameModuleBase.sModuleTitle, 9, data.iLabelId))
        // each random label item shows two games
        var index = 0
        // Example: five games give rows starting at 0, 2 and 4, and the last row holds a single
        // game.
        while (index < gameModuleBase.vGameSubModuleBase.size) {
            list.add(initRandomLabelItem(gameModuleBase.vGameSubModuleBase, index, gameModuleBase.sModuleTitle))
            index += 2
        }

    }


    /**
     * Fills slot one from itemIndex and slot two from itemIndex + 1, passing a fresh empty struct
     * as the default to ListEx.get.
     */
    private fun initRandomLabelItem(item: List<CloudGameViewCardGameSubModuleDataBase>,
                                    itemIndex: Int,
                                    title: String): LineItem<*, *> {
        val viewObject = FigRandomLabelComponent.ViewObject()
        val item1 = ListEx.get(item, itemIndex, CloudGameViewCardGameSubModuleDataBase())
        viewObject.itemOneParams.setClickable(true)
        viewObject.coverOneParams.setImageUrl(item1?.sMainCover, RECTANGLE_IMAGE_CONFIG)
        viewObject.nameOneParams.setText(item1?.sGameName)
        viewObject.evaluationOneParams.setText(item1?.sEvaluation)
        // Without a second game, the second slot is INVISIBLE, which keeps the row's layout
        // unchanged.
        if (itemIndex + 1 < item.size) {
            val item2 = ListEx.get(item, itemIndex + 1, CloudGameViewCardGameSubModuleDataBase())
            viewObject.itemTwoParams.setClickable(true)
            viewObject.itemTwoParams.setVisibility(View.VISIBLE)
            viewObject.coverTwoParams.setImageUrl(item2?.sMainCover, RECTANGLE_IMAGE_CONFIG)
            viewObject.nameTwoParams.setText(item2?.sGameName)
            viewObject.evaluationTwoParams.setText(item2?.sEvaluation)
        } else {
            viewObject.itemTwoParams.setVisibility(View.INVISIBLE)
        }

        val o: FigRandomLabelComponent.Event = object : FigRandomLabelComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                FigReportConst.reportRandomItemClick(mCategoryType)
                // The view key selects which slot's game opens; an unknown key opens nothing but
                // still counts as a click. The page name uses itemIndex + 1 for both slots, while
                // the card-click report uses componentPosition + 1.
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
                    FigReportConst.reportHomePageGameCardClick(mCategoryType, componentPosition + 1, data.sGameId, data.sGameName,
                            data.iGameType == 2)
                }
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
        val builder = LineItemBuilder<Parcelable, BaseLineEvent>()
        builder.setViewType(FigRandomLabelComponent::class.java).setViewObject(viewObject).setLineEvent(o)
        return builder.build()
    }


    /**首页Top开始*/

    /**
     * 首页Top推荐
     * 一共有3种类型
     * 一对一
     * 一对多
     * 长列表 横向滚动
     * */
    private fun initRecommendCommon(imageUrl: String, url: String): LineItem<*, *> {
        // Full-width image card with a 1.777 ratio, about 16:9. RecommendCommonEvent receives the
        // URL to act on when the card is tapped.
        val viewObject = FigRecommendCommonComponent.ViewObject()
        viewObject.recommendCommonParams.setClickable(true)
        viewObject.recommendCoverParams.setAspectRatio(1.777f)
        viewObject.recommendCoverParams.setImageUrl(imageUrl, GAME_MODULE_IMAGE_CONFIG)
        return LineItemBuilder<FigRecommendCommonComponent.ViewObject, BaseLineEvent>().let {
            it.setViewType(
FigRecommendCommonComponent::class.java)
            it.setViewObject(viewObject)
            it.setLineEvent(RecommendCommonEvent(url))
            it.build()
        }
    }


    /**
     * 推荐专题
     * 一对一 一对多 或者长列表
     * */
    private fun initRecommendGame(viewCard: CloudGameViewCardGameModuleData, list: MutableList<LineItem<*, *>>) {
        // Adds a type-1 header, then the cards; a null module or an empty list adds nothing.
        viewCard.tGameModuleBase?.let { moduleData ->
            if (!moduleData.vGameSubModuleBase.isNullOrEmpty()) {
                val groupItem = initGroupItem(moduleData.iModuleId, moduleData.sModuleTitle, 1, -1)
                list.add(groupItem)

                // One to three entries each get their own card. Four or more go into a single grid
                // card, which shows at most the first four.
                when {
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
        // An entry with no game id becomes an image card that receives its H5 action. Otherwise,
        // mobile games (type 2) show the 1:1 mobile picture and others the 3:4 web picture.
        if (game.sGameId.isNullOrEmpty()) { // 一对一 只有图片 跳URL
            return initRecommendCommon(game.sSubModulePicUrl, game.sH5Action)
        } else { // 有可以跳转的游戏
            val game_vo = FigRecommendGameComponent.ViewObject()
            game_vo.gameCoverParams.setAspectRatio(1.777f)
            game_vo.gameCoverParams.setImageUrl(game.sSubModulePicUrl, GAME_MODULE_IMAGE_CONFIG)
            if (game.iGameType == 2) { // 移动
                game_vo.gameIconParams.setAspectRatio(MOBILE_GAME_COVER_WIDTH_RATIO)
                game_vo.gameIconParams.setImageUrl(game.sMobilePic, IMAGE_NO_PLACE_CONFIG)
            } else {
                game_vo.gameIconParams.setAspectRatio(NORMAL_GAME_COVER_WIDTH_RATIO)
                game_vo.gameIconParams.setImageUrl(game.sWebPic, RECTANGLE_IMAGE_NO_PLACE_CONFIG)
            }
            game_vo.gameNameParams.setText(game.sGameName)
            // Only the first label is shown. Below, the score is set as plain text, without the
            // DIN span that the grid and list cards use.
            if (game.vLabel.isNullOrEmpty()) {
                game_vo.gameTagParams.visibility = View.GONE
            } else {
                val label = ListEx.get(game.vLabel, 0, null)
                if (label != null) {
                    game_vo.gameTagParams.visibility = View.VISIBLE
                    game_vo.gameTagParams.setText(label.sLabelName)
                    game_vo.gameTagParams.tag = label.iLabelId
                    game_vo.gameTagParams.setClickable(true)
                } else {
                    game_vo.gameTagParams.visibility = View.GONE
                }
            }
            game_vo.gameEvaluationParams.setText(game.sEvaluation)
            game_vo.gameScoreParams.setText(getFinalScore(game.dIGNScore))
            game_vo.recommendGameParams.setClickable(true)

            // With a video URL, the cover and the play button become clickable and the URL travels
            // in the extra bundle. Without one, both stay inert.
            if (game.sVideoUrl.isNullOrEmpty()) { // 没有视频链接 视频功能禁用
                game_vo.gameCoverParams.setClickable(false)
                game_vo.startPlayParams.visibility = View.GONE
            } else {
                game_vo.gameCoverParams.setClickable(true)
                game_vo.startPlayParams.visibility = View.VISIBLE
                game_vo.startPlayParams.setClickable(true)
                game_vo.extraBundle = createVideoBundle(game.sVideoUrl)
            }

            return LineItemBuilder<FigRecommendGameComponent.ViewObject, BaseLineEvent>().let {
                it.setViewType(
FigRecommendGameComponent::class.java)
                it.setViewObject(game_vo)
                it.setLineEvent(object : FigRecommendGameComponent.Event() {
                    override fun clickCallback(activity: Activity?, view: View, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        FigReportConst.reportCommonItemClick(mCategoryType)
                        // Play and cover keys start inline playback anchored to the clicked view's
                        // parent. The tag key reads the label id from the view's tag and the name
                        // from its text, so these casts depend on an Int tag and plain String
                        // text. The card key opens the detail page with the location
                        // "title/index{n}".
                        when (viewKey) {
                            "FigRecommendGameComponent-START_PLAY", "FigRecommendGameComponent-GAME_COVER" -> {
                                // 开始播放
                                startPlayVideo(view.parent as ViewGroup, componentPosition, game.sVideoUrl)
                            }
                            "FigRecommendGameComponent-GAME_TAG" -> {
                                val labelId = view.tag as Int
                                val labelName = (view as TextView).text as String
                                startLabelGame(labelId, labelName)
                            }
                            "FigRecommendGameComponent-RECOMMEND_GAME" -> { // 点击跳转游戏详情界面
                                startGameDetail(game.sGameId, title + "/index" + (index + 1))
                                FigReportConst.reportRecommendGotoDetail(mCategoryType, "card", title, game.sGameId, game.sGameName, game.iGameType == 2)
                            }
                        }
                        return true
                    }

                    override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                        return true
                    }
                })
                it.build()
            }
        }
    }

    /** 首页Top推荐 结束 */


    /**游戏分类 */

    private fun initRectangleLineItem(item: CloudGameBaseInfo): LineItem<*, *> {
        // Rectangle list row built from the web picture.
        val viewObject = FigGameListRectangleComponent.ViewObject().apply {
            gameIcon.setImageUrl(item.sWebPic, RECTANGLE_IMAGE_CONFIG)
            gameIcon.isClickable = true
            gameName.setText(item.sGameName)
            startGame.isClickable = true
            // Only the first corner mark is used. Without one, the mark layout is GONE, and its
            // text and image get null.
            val cornerMark = if (item.vCornerMark == null || item.vCornerMark.size <= 0) {
                null
            } else {
                ListEx.get(item.vCornerMark, 0, null)
            }
            gameSteamBuyLayout.visibility = if (cornerMark == null) View.GONE else View.VISIBLE
            gameSteamBuyTv.setText(cornerMark?.sDesc)
            gameSteamBuyBg.setImageUrl(cornerMark?.sPicUrl, STEAM_BUY_CONFIG)
        }
        return LineItemBuilder<FigGameListRectangleComponent.ViewObject, BaseLineEvent>().let {
            it.setViewType(
FigGameListRectangleComponent::class.java)
            it.setLineEvent(RectangleLineItemEvent(item))
            it.setViewObject(viewObject)
            it.build()
        }
    }


    /**
     * 运营活动
     */
    private fun initSpecialSubject(viewCard: CloudGameViewCardGameProjectModuleData?, list: MutableList<LineItem<*, *>>) {
        // Operations banner with a horizontal strip. The title is wrapped in "- " and " -", the
        // cover uses a 2.34 ratio, and the cards share the rank-card size, with height = width ×
        // 1.3366337 (271 gives 362).
        if (viewCard?.tGameModuleBase != null) {
            viewCard.tGameModuleBase?.let { gameBase ->
                if (gameBase.vGameSubModuleBase.isNullOrEmpty()) { // 子模块有数据才干活
                    return@let
                }
                val viewObject = FigSpecialSubjectComponent.ViewObject().apply {
                    subjectTitle.setText("- " + viewCard.sProjectTitle + " -")
                    subjectDesc.setText(viewCard.sProjectDesc)
                    gameCover.setAspectRatio(2.34f)
                    gameCover.setImageUrl(gameBase.sModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
                }

                val items = ArrayList<LineItem<*, *>>()
                // Ends up holding the iGameType of the last non-null entry, and that value alone
                // decides the strip's trailing spacing.
                var isMobile = 1

                val itemW = calGameRankItemWidth()
                val itemH = (itemW * 1.3366337f).toInt()

                // 下标按原列表位置计数, 空元素也占位
                var index = 0
                gameBase.vGameSubModuleBase.forEach {
                    if (it != null) {
                        isMobile = it.iGameType
                        items.add(initSpecialSubjectGameItems(gameBase.sModuleTitle, index, itemW, itemH, it))
                    }
                    index++
                }
                val endingWidth = if (isMobile == 1) {
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp2)
                } else {
                    // 针对移动类型最后右边加间距10
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp10)
                }

                // There is 8dp on the left; the right side gets 2dp when the last game type is 1
                // and 10dp otherwise.
                val rect = Rect(BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8), 0, endingWidth, 0)
                viewObject.subjectGameRecyclerView.flushData(items, rect)

                // 拼数据
                val item = LineItemBuilder<FigSpecialSubjectComponent.ViewObject, BaseLineEvent>().let {
                    it.setViewType(
FigSpecialSubjectComponent::class.java)
                    it.setViewObject(viewObject)

                    // The cover is made clickable so the row event can open this module's
                    // special-subject page; every click on the row is reported.
                    viewObject.gameCover.isClickable = true

                    // 事件处理
                    it.setLineEvent(object : FigSpecialSubjectComponent.Event() {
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
                    it.build()
                }
                list.add(item)

            }

        }
    }


    /**
     * Special-subject list card with a cover, an icon (1:1 mobile picture for type 2, 0.75 web
     * picture otherwise), plain score text and a start button styled by iGameStatus.
     */
    private fun initSpecialSubjectGameCard(title: String, index: Int, game: CloudGameViewCardGameSubModuleDataBase,
                                           action: IFigGameListPresenter.OnListItemAction? = null): LineItem<*, *> {
        val game_vo = FigSpecialSubjectGameCardComponent.ViewObject().apply {
            gameCover.setImageUrl(game.sSubModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
            if (game.iGameType == 2) { // 移动
                gameIcon.setAspectRatio(1f)
                gameIcon.setImageUrl(game.sMobilePic, COMMON_NO_GIF_IMAGE_CONFIG)
            } else {
                gameIcon.setAspectRatio(0.75f)
                gameIcon.setImageUrl(game.sWebPic, COMMON_NO_GIF_IMAGE_CONFIG)
            }
            gameName.setText(game.sGameName)
            gameEvaluation.setText(game.sEvaluation)
            gameScore.setText(getFinalScore(game.dIGNScore))
            // 状态为 1 或 3(维护中) 时不能点击
            if (game.iGameStatus == 1 || game.iGameStatus == 3) {
                startGame.isClickable = false
                startGame.setBackgroundResource(R.color.transparent)
            } else {
                startGame.isClickable = true
                startGame.setBackgroundResource(R.drawable.fig_start_game_btn_bg)
            }

            // 按钮的文本样式
            when (game.iGameStatus) {
                1 -> {
                    startGame.textColorResId = R.color.text_black3_color
                    startGame.textSize = 12
                    startGame.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                3 -> {
                    startGame.textColorResId = R.color.text_black3_color
                    startGame.textSize = 12
                    startGame.setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                else -> {
                    startGame.textColorResId = R.color.text_white_or_black_color
                    startGame.textSize = 14
                    startGame.setText(if (FigGamingParamsUtil.isTrialGame(game.iTrialType))
                        BaseApp.gContext.getString(R.string.trial_game)
                    else
                        BaseApp.gContext.getString(R.string.start_game)
                    )
                }
            }

            // With a video URL, the cover and the play button become clickable and the URL goes
            // into the extra bundle; without one, the cover is inert.
            if (game.sVideoUrl.isNullOrEmpty()) { // 没有视频链接 视频功能禁用
                gameCover.isClickable = false
                startPlay.visibility = View.GONE
            } else {
                gameCover.isClickable = true
                startPlay.visibility = View.VISIBLE
                startPlay.isClickable = true
                extraBundle = createVideoBundle(game.sVideoUrl)
            }
        }

        // startGame.isClickable is set again here with the same rule used inside apply.
        // SpecialSubjectGameCardEvent receives the game, title, index, the caller's action and
        // this presenter.
        game_vo.subjectGame.isClickable = true
        game_vo.startGame.isClickable = !(game.iGameStatus == 1 || game.iGameStatus == 3)

        val onClick = SpecialSubjectGameCardEvent(game, title, index, action, this)
        return LineItemBuilder<FigSpecialSubjectGameCardComponent.ViewObject, BaseLineEvent>().let {
            it.setViewType(
FigSpecialSubjectGameCardComponent::class.java)
            it.setViewObject(game_vo)
            it.setLineEvent(onClick)
            it.build()
        }
    }


    /**
     * Horizontal subject card of the size computed by the caller. The show is reported while the
     * card is built, with position pos + 1.
     */
    private fun initSpecialSubjectGameItems(title: String, pos: Int, itemW: Int, itemH: Int, info: CloudGameViewCardGameSubModuleDataBase): LineItem<*, *> {
        FigReportConst.reportHomePageGameCardShow(mCategoryType, "横型卡片", pos + 1, info.sGameId, info.sGameName, info.iGameType == 2)
        val vo = FigSpecialSubjectGameComponent.ViewObject()
        vo.gameIcon.apply {
            mWidth = itemW
            mHeight = itemH
            setAspectRatio(0.723f)
            setImageUrl(info.sWebPic, RECTANGLE_IMAGE_CONFIG)
        }
        vo.gameName.apply {
            mWidth = itemW
            setText(info.sGameName)
        }
        val score = getFinalScore(info.dIGNScore)
        // The DIN span covers all but the last character, and the spannable is passed into the
        // score format string.
        val spanScore = SpannableString(score).apply { setSpan(createTypefaceSpan(), 0, score.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
        vo.gameScore.setText(BaseApp.gContext.resources.getString(R.string.game_score_format, spanScore))

        vo.subjectGame.setClickable(true)
        val event = object : FigSpecialSubjectGameComponent.Event() {
            // Only the subject-game key opens the detail page. Its location uses pos + 1 from
            // build time, while the click report uses the adapter position + 1.
            override fun clickCallback(activity: Activity?, interact: View?, key: String?, params: Bundle, position: Int): Boolean {
                FigReportConst.reportSpecialItemClick(mCategoryType)
                when (key) {
                    "FigSpecialSubjectGameComponent-SUBJECT_GAME" -> {
                        startGameDetail(info.sGameId, "${title}/index${pos + 1}")
                        FigReportConst.reportRecommendGotoDetail(mCategoryType, "theme", title, info.sGameId, info.sGameName, info.iGameType == 2)
                        FigReportConst.reportHomePageGameCardClick(mCategoryType, position + 1, info.sGameId, info.sGameName, info.iGameType == 2)
                    }
                }
                return true
            }

            override fun longClickCallback(key: String?, params: Bundle, position: Int): Boolean {
                return true
            }
        }
        return LineItemBuilder<FigSpecialSubjectGameComponent.ViewObject, FigSpecialSubjectGameComponent.Event>()
                .setViewType(
FigSpecialSubjectGameComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }


    /**
     * Header of the special-subject list; a null subject leaves the cover, title and description
     * null.
     */
    private fun initSpecialSubjectHeader(subject: CloudGameProjectModuleDetail?): LineItem<*, *> {
        val vo = FigSpecialSubjectHeaderComponent.ViewObject()
        vo.subjectCover.setImageUrl(subject?.sModulePicUrl, COMMON_NO_GIF_IMAGE_CONFIG)
        vo.subjectTitle.setText(subject?.sProjectTitle)
        vo.subjectDesc.setText(subject?.sProjectDesc)
        val event = SpecialSubjectHeaderEvent()
        return LineItemBuilder<FigSpecialSubjectHeaderComponent.ViewObject, FigSpecialSubjectHeaderComponent.Event>()
                .setViewType(
FigSpecialSubjectHeaderComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }


    /**
     * Each of the three slots takes the head of the list and removes it, so up to three entries
     * leave the caller's list. A slot with no entry becomes INVISIBLE and keeps its space.
     */
    private fun initTop3GameCard(mutableList: MutableList<CloudGameRankSubModuleDetail>, listener: IFigGameListPresenter.OnListItemAction? = null, layoutManagerType: Int): LineItem<*, *> {
        val vo = FigTop3GameComponent.ViewObject()
        val defaultTextMargin: Int
        val defaultImageRatio: Float

        // A layoutManagerType of 2 gives a square image and a 12dp text margin; any other value
        // gives a 0.76 ratio and 8dp.
        if (layoutManagerType == 2) {
            defaultTextMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp12)
            defaultImageRatio = 1.0f
        } else {
            defaultTextMargin = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8)
            defaultImageRatio = 0.76f
        }
        // Removal happens inside also, so a head entry whose detail is null is neither used nor
        // removed. The later slots then read that same entry and stay empty too.
        val top1 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.top1GameItem.visibility = View.VISIBLE
            vo.top1GameItemGameIcon.setAspectRatio(defaultImageRatio)
            // When the game type matches the layout, one image is shown at the layout ratio.
            // Otherwise the overlay image vo.top1GameItemGameMask is shown at the ratio of the game's own type.
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.top1GameItemGameIcon.setImageUrl(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.top1GameItemGameIcon.setImageUrl(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.top1GameItemGameMask.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                // Example: a type-2 game in a type-1 layout shows its mobile picture as a 1:1
                // overlay, with a blurred web picture behind it, or the mobile picture when the
                // web one is empty. A type-1 game in the square layout hides the overlay and shows
                // its picture unblurred with IMAGE_CONFIG.
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.top1GameItemGameMask.setAspectRatio(heightRatio)
                vo.top1GameItemGameMask.visibility = View.VISIBLE
                vo.top1GameItemGameMask.setImageUrl(it.sMobilePic, IMAGE_CONFIG)

                // This runs after vo.top1GameItemGameMask is loaded and made visible, so type 1 games still load the
                // mobile picture but never show it.
                if (it.iGameType == 1) {
                    vo.top1GameItemGameMask.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }
                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.top1GameItemGameIcon.setImageUrl(it.sMobilePic, imageConfig)
                    else -> vo.top1GameItemGameIcon.setImageUrl(it.sWebPic, imageConfig)
                }
            }
            // Only the first slot stores its picture URL in the extra bundle, which
            // parseGamePicBundle reads back.
            vo.extraBundle = createGamePicBundle(if (it.sWebPic.isNullOrEmpty()) it.sMobilePic else it.sWebPic)
            vo.top1GameItemFigRankItemRank.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
                setText("1")
            }
            vo.top1GameItemGameName.setText(it.sGameName)
            vo.top1GameItemGameEvaluation.setText(it.sEvaluation)
            vo.top1GameItem.setClickable(true)
            setupTop3TextParams(it, vo.top1GameItemStartGame)
        }
        // The top2 and top3 blocks repeat the same steps with their own views and rank
        // backgrounds; a change to one slot's logic has to be made in all three.
        if (top1 == null) vo.top1GameItem.visibility = View.INVISIBLE
        val top2 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.top2GameItem.visibility = View.VISIBLE
            vo.top2GameItemGameIcon.setAspectRatio(defaultImageRatio)
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.top2GameItemGameIcon.setImageUrl(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.top2GameItemGameIcon.setImageUrl(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.top2GameItemGameMask.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.top2GameItemGameMask.setAspectRatio(heightRatio)
                vo.top2GameItemGameMask.visibility = View.VISIBLE
                vo.top2GameItemGameMask.setImageUrl(it.sMobilePic, IMAGE_CONFIG)

                if (it.iGameType == 1) {
                    vo.top2GameItemGameMask.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }

                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.top2GameItemGameIcon.setImageUrl(it.sMobilePic, imageConfig)
                    else -> vo.top2GameItemGameIcon.setImageUrl(it.sWebPic, imageConfig)
                }
            }
            vo.top2GameItemFigRankItemRank.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
                setText("2")
            }
            vo.top2GameItemGameName.setText(it.sGameName)
            vo.top2GameItemGameEvaluation.setText(it.sEvaluation)
            vo.top2GameItem.setClickable(true)
            setupTop3TextParams(it, vo.top2GameItemStartGame)
        }
        if (top2 == null) vo.top2GameItem.visibility = View.INVISIBLE
        val top3 = mutableList.firstOrNull()?.tSubModuleDetail?.tDataBase?.also {
            mutableList.removeAt(0)
            vo.top3GameItem.visibility = View.VISIBLE
            vo.top3GameItemGameIcon.setAspectRatio(defaultImageRatio)
            if (it.iGameType == layoutManagerType) { // if game type == load by default layoutManagerType
                when (layoutManagerType) {
                    2 -> vo.top3GameItemGameIcon.setImageUrl(it.sMobilePic, IMAGE_CONFIG)
                    else -> vo.top3GameItemGameIcon.setImageUrl(it.sWebPic, RECTANGLE_IMAGE_CONFIG)
                }
                vo.top3GameItemGameMask.visibility = View.GONE
            } else { // game type and layoutManagerType is diff
                val heightRatio = when (it.iGameType) {
                    2 -> 1.0f
                    else -> 0.76f
                }
                vo.top3GameItemGameMask.setAspectRatio(heightRatio)
                vo.top3GameItemGameMask.visibility = View.VISIBLE
                vo.top3GameItemGameMask.setImageUrl(it.sMobilePic, IMAGE_CONFIG)

                if (it.iGameType == 1) {
                    vo.top3GameItemGameMask.visibility = View.GONE
                }
                val imageConfig = when (it.iGameType) {
                    1 -> IMAGE_CONFIG
                    else -> GAUSS_IMAGE_CONFIG
                }

                when (it.sWebPic.isNullOrEmpty()) {
                    true -> vo.top3GameItemGameIcon.setImageUrl(it.sMobilePic, imageConfig)
                    else -> vo.top3GameItemGameIcon.setImageUrl(it.sWebPic, imageConfig)
                }
            }
            vo.top3GameItemFigRankItemRank.apply {
                setMargins(defaultTextMargin, 0, 0, 0)
                setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
                setText("3")
            }
            vo.top3GameItemGameName.setText(it.sGameName)
            vo.top3GameItemGameEvaluation.setText(it.sEvaluation)
            vo.top3GameItem.setClickable(true)
            setupTop3TextParams(it, vo.top3GameItemStartGame)
        }
        if (top3 == null) vo.top3GameItem.visibility = View.INVISIBLE
        // The event receives the three games, any of which may be null, plus the caller's
        // listener.
        val event = Top3GameCardEvent(top1, top2, top3, listener)
        return LineItemBuilder<FigTop3GameComponent.ViewObject, FigTop3GameComponent.Event>()
                .setViewType(
FigTop3GameComponent::class.java)
                .setViewObject(vo)
                .setLineEvent(event)
                .build()
    }


    private fun initTopGame(viewCard: CloudGameViewCardRankModuleData?, list: MutableList<LineItem<*, *>>) {
        // Plan A is on only when the dynamic config "rank_start" reads "yes_start"; a missing key
        // falls back to "no_start".
        val isPlanA = ServiceCenter.getService(IDynamicConfigModule::class.java)
            .getString("rank_start", "no_start") == "yes_start"
        viewCard?.let {
            if (!it.vSubModuleData.isNullOrEmpty()) {
                val gameType = it.iGameType
                val viewObject = FigTopGameComponent.ViewObject()
                // Game type 0 uses a separate clickable type-4 header and the score-style cards.
                // Other types put the title inside the row and use the mobile/PC cards.
                if (gameType == 0) {
                    list.add(initGroupItem(it.iModuleId, it.sModuleTitle, 4, -1, gameType))
                } else {
                    initGameRankGroupItem(gameType, it.sModuleTitle, viewObject)
                }
                val items = ArrayList<LineItem<*, *>>()
                // At most eight cards are shown in one row
                val lastIndex = min(it.vSubModuleData.size - 1, 7)
                // The card size is computed once and shared by every card and by the more tile.
                val itemWidth = calGameRankItemWidth()
                val itemHeight = (itemWidth * 1.3366337f).toInt()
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
                // Both layouts end with a "more" tile after the cards.
                if (gameType == 0) {
                    items.add(initTopGameEpxMoreItems(gameType, it.sModuleTitle))
                } else {
                    items.add(initGameRankMobilePCMoreItems(gameType, it.sModuleTitle, itemWidth, itemHeight))
                }
                // Cards are separated by a 9dp right gap.
                val rect = Rect(0, 0, BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp9), 0)
                viewObject.topGameRecyclerViewParams.flushData(items, rect)
                val event = object : FigTopGameComponent.Event() {
                    override fun clickCallback(
                        activity: Activity?,
                        view: View?,
                        viewKey: String?,
                        bundle: Bundle,
                        componentPosition: Int
                    ): Boolean {
                        // A tap on the row opens the full rank list, passing the game type as the
                        // module id.
                        startTopGame(gameType, it.sModuleTitle)
                        return true
                    }
                }
                val builder = LineItemBuilder<FigTopGameComponent.ViewObject, FigTopGameComponent.Event>()
                builder.setViewType(FigTopGameComponent::class.java)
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
        val game = data.tSubModuleDetail?.tDataBase
        val viewObject = FigPopularityGameComponent.ViewObject()
        viewObject.gameRankParams.setText(data.iRank.toString())
        // Rank list card that shows iRank as given. Type 2 games get a square mobile picture;
        // others, including a missing detail, get the 0.75 web picture.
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
        viewObject.topGameParams.setClickable(true)

        // Statuses 1 and 3 make the button an unclickable label, each with its own string; any
        // other status, including a missing detail, shows the start text in green.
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
                // Without a game detail, a tap is consumed and nothing opens; otherwise the
                // location is "ranking/index{rank}".
                if (game != null) {
                    startGameDetail(game.sGameId, "ranking/index${data.iRank}")
                }
                return true
            }
        }
        val builder = LineItemBuilder<FigPopularityGameComponent.ViewObject, FigPopularityGameComponent.Event>()
        builder.setViewType(FigPopularityGameComponent::class.java)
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
        // Score-style rank card used for game type 0. Mobile games get the sharp overlay over a
        // blurred copy; other games hide the overlay and show the mobile picture in rectangle
        // style.
        if (game?.iGameType == 2) {
            viewObject.figRankItemMobileParams.setVisibility(View.VISIBLE)
            viewObject.figRankItemMobileParams.setImageUrl(game.sMobilePic, IMAGE_CONFIG_NO_SIZE_INFO)
            viewObject.figRankItemPcWithGaussParams.setImageUrl(game.sMobilePic, GAUSS_IMAGE_CONFIG)
        } else {
            viewObject.figRankItemMobileParams.setVisibility(View.INVISIBLE)
            viewObject.figRankItemPcWithGaussParams.setImageUrl(game?.sMobilePic, RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO)
        }
        // Width is screen / 3.7, matching the more tile built for id 0.
        viewObject.figRankItemPcWithGaussParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
        viewObject.figRankItemNameParams.setText(game?.sGameName)
        val rank = index + 1
        viewObject.figRankItemRankParams.setText(rank.toString())
        viewObject.figRankItemGroupParams.setClickable(true)
        // Indices 0–2 each get their own badge background; every later index shares the fourth.
        when (index) {
            0 -> viewObject.figRankItemRankBgParams.setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
            1 -> viewObject.figRankItemRankBgParams.setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
            2 -> viewObject.figRankItemRankBgParams.setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
            else -> viewObject.figRankItemRankBgParams.setBackgroundResource(R.drawable.fig_score_game_top4_icon_bg)
        }
        // The show is reported while the card is built, with rank = index + 1.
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
                FigReportConst.reportRankItemClick(mCategoryType)
                // Only the group key opens the detail page, but every click is counted.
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

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }
        }
        val builder = LineItemBuilder<FigScoreGameEpxComponent.ViewObject, FigScoreGameEpxComponent.Event>()
        builder.setViewType(FigScoreGameEpxComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        val item = builder.build()
        return item
    }


    private fun initTopGameEpxMoreItems(id: Int, title: String): LineItem<*, *> {
        val viewObject = FigScoreGameEpxMoreComponent.ViewObject()
        // For id 0, the tile matches the screen / 3.7 width of the score cards; otherwise it gets
        // a fixed 101 × 135 dp size.
        if (id == 0) {
            viewObject.figRankMoreItemActionParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
        } else {
            viewObject.figRankMoreItemActionParams.mWidth = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp101)
            viewObject.figRankMoreItemActionParams.mHeight = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp135)
        }
        viewObject.figRankMoreItemActionParams.setClickable(true)
        val event = object : FigScoreGameEpxMoreComponent.Event() {
            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                FigReportConst.reportRankItemClick(mCategoryType)
                startTopGame(id, title)
                return true
            }

            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        val builder = LineItemBuilder<FigScoreGameEpxMoreComponent.ViewObject, FigScoreGameEpxMoreComponent.Event>()
        builder.setViewType(FigScoreGameEpxMoreComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        val item = builder.build()
        return item
    }


    // Whether one of the login modes is a Steam account
    private fun isSteamGame(logins: ArrayList<String>): Boolean {
        // Returns true at the first entry equal to the literal, and false for an empty list.
        for (login in logins) {
            if ("steam\u8d26\u53f7" == login) {
                return true
            }
        }
        return false
    }


    /**
     * Behaves like the companion's parseJceResponse: null for null data, exceptions logged and
     * swallowed, and a partly read object if readFrom fails after the instance exists.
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
        // The cast to T is unchecked, so a mismatched class shows up only where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return response as T?
    }


    private fun printFdCount() {
        // Counts the entries of the listed directory; a null listing logs nothing.
        val files = File("proc/self/fd").listFiles()
        if (files != null) {
            KLog.info("StartGameAutoTest", "fdcount " + files.size)
        }
    }


    private fun printFdLimits() {
        var reader: BufferedReader? = null
        try {
            // Reads the limits file line by line and logs the line naming "Max open files". Every
            // exception is swallowed and the reader is closed again in finally, so a failure only
            // means nothing is logged.
            reader = BufferedReader(InputStreamReader(FileInputStream("proc/self/limits")), 1024)
            do {
                val line = reader.readLine()
                if (line != null && line.contains("Max open files")) {
                    KLog.info("StartGameAutoTest", line)
                }
            } while (line != null)
            reader.close()
        } catch (e: IOException) {
        } catch (e: Exception) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }


    private fun printThread(printDesc: Boolean = false) {
        // The thread count is logged on every call. With printDesc, each thread's name, id, group
        // and stack frames are logged as well.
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

    //region 初始化ItemComponent
    private fun setupTop3TextParams(game: CloudGameViewCardGameSubModuleDataBase?, startBtnParams: TextViewParams) {
        val desGameStatus = 1 == game?.iGameStatus || 3 == game?.iGameStatus
        startBtnParams.apply {
            if (desGameStatus) {
                setClickable(false)
                setBackgroundResource(R.color.transparent)
            } else {
                setClickable(true)
                setBackgroundResource(R.drawable.fig_start_game_btn_bg)
            }
            when (game?.iGameStatus) {
                3 -> { //维护
                    textColorResId = R.color.white_transparent_65
                    textSize = 12
                    setText(BaseApp.gContext.getString(R.string.fig_search_game_state_maintain))
                }
                1 -> { //研发
                    textColorResId = R.color.white_transparent_65
                    textSize = 12
                    setText(BaseApp.gContext.getString(R.string.fig_search_game_state_feature))
                }
                else -> {
                    textColorResId = R.color.text_white_or_black_color
                    textSize = 14
                    val trialGameTip = FigGamingParamsUtil.isTrialGame(game?.iTrialType)
                    val text = if (trialGameTip) {
                        BaseApp.gContext.getString(R.string.trial_game)
                    } else {
                        BaseApp.gContext.getString(R.string.start_game)
                    }
                    setText(text)
                }
            }
        }
    }

    //endregion

    private fun startAutoTest(vInfo: ArrayList<CloudGameClassifiedGameLibInfo>?, hasMore: Boolean) {

        // Runs only while the auto_test flag is on, so normal library loads skip it.
        if (Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false)) {
            if (vInfo != null) {
                for (game in vInfo) {
                    val gameInfo = game.tGameInfo
                    // Keeps only games with iGameStatus 2 that are not vertical, and stops at
                    // mTestGamesMax. Entries pile up across pages and refreshes.
                    if (gameInfo.iGameStatus == 2 && !gameInfo.bIsVertical) {
                        mLibraryGames.add(game)
                        // Example: a page yields 30 candidates and more pages exist, so the next
                        // page is requested with loadMore = true, and this runs again once
                        // adapterData gets that page.
                        if (mTestGamesMax <= mLibraryGames.size) {
                            break
                        }
                    }
                }
            }

            // Paging continues only when this presenter also implements IGameStorePresenterEpx,
            // reusing its mode, tag filter and sort type.
            if (hasMore && mLibraryGames.size < mTestGamesMax) {
                val presenter = this
                if (presenter is IGameStorePresenterEpx) {
                    fetchLibraryGameList(presenter.getMode(), presenter.getTagFilter(), presenter.getSortType(), true)
                }
            } else {
                // When collection ends, the screen is kept on through a post to the main handler;
                // the cast expects the view to be a FigBaseListRecyclerFragment.
                BaseApp.gMainHandler.post {
                    //测试时禁止息屏
                    (mIBaseListView as FigBaseListRecyclerFragment<*, *>).activity
                        ?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                // The status loop starts only while the list is visible; otherwise onResume starts
                // it later, as long as no game has been launched yet.
                if (mIBaseListView.isVisibleToUser()) {
                    startAutoTest()
                }
            }
        }
    }


    
    
    /**
     * Uses the same route and extras as the companion's startLabelGame.
     */
    fun startLabelGame(labelId: Int, title: String) {
        val route = KRouter.build("figgamelist/commongamelist")
        route.putHeader("module_fragment", "fig/tag_game")
        route.putInt("module_id", labelId)
        route.putString("module_title", title)
        route.navigate(BaseApp.gContext, 1001)
    }


    /**
     * Plays the video inside the given anchor with 12dp rounded corners and no listener.
     */
    fun startPlayVideo(anchorView: ViewGroup, position: Int, videoUrl: String) {
        val defaultRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp12)
        FigListPlayerHelper.startPlayVideo(anchorView, position, videoUrl, FigListPlayerHelper.Builder().radius(defaultRadius.toFloat()).build(), null)
        // Scrolls the list to the playing item's position after playback starts.
        mIBaseListView.scrollToPosition(position)
    }


    
    
    /**
     * Opens the special-subject page with the module id and title, using request code 1001.
     */
    fun startSpecialSubject(moduleId: Int, title: String) {
        val route = KRouter.build("figsubject/specialsubject")
        route.putInt("module_id", moduleId)
        route.putString("module_title", title)
        route.navigate(BaseApp.gContext, 1001)
    }


    /**
     * Turns one reply into rows and pushes them with onDataArrived, treating page 0 as a refresh.
     * An unknown reply class returns without notifying the view.
     */
    fun adapterData(figGameListData: FigGameListData, action: IFigGameListPresenter.OnListItemAction? = null) {
        if (figGameListData.data == null) {
            // A null payload still reaches the view, as a null list with no further pages.
            mIBaseListView.onDataArrived(null, figGameListData.page == 0, false)
            return
        }
        val list = mutableListOf<LineItem<*, *>>()
        var hasMore = false
        var bottomMore = false
        when (val rsp = figGameListData.data) {
            is GetCloudGameHomePageViewCardRsp -> {
                bottomMore = true
                // Where a reply carries iHasMore, only the value 1 means more pages.
                // Homepage-style replies set bottomMore, so an end row is added when nothing more
                // will come.
                hasMore = rsp.iHasMore == 1
                adapterRecommendGames(rsp.vViewCard, list)
            }
            is GetCGMobileHomePageRsp -> {
                // Each module is a view card: its type and its card data.
                bottomMore = true
                // This reply carries no more-pages flag, so hasMore stays false and a non-empty
                // page ends with the no-more row.
                adapterRecommendGames(rsp.vModuleList?.mapTo(ArrayList()) {
                    CloudGameViewCard().apply { tData = CloudGameViewCardData().apply { iType = it.iModuleType; vData = it.vData } }
                }, list)
            }
            is GetCloudGameModuleDetailPageRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterModuleDetail(figGameListData.page, rsp.vPageInfo, list)
            }
            is GetCloudProjectModuleDetailRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterSpecialSubjectGames(rsp.tModuleDetail, list, action)
            }
            is GetCloudGameRankModuleDetailRsp -> {
                hasMore = rsp.iHasMore == 1
                adapterTopGames(rsp.tModuleDetail, list, action, figGameListData.param)
            }
            is GetCloudGameRankModuleDetailByTypeRsp ->
                adapterTopGames(rsp.tModuleDetail, list, action, figGameListData.param)
            is GetCloudGameClassifiedGameLibInfoRsp -> {
                hasMore = rsp.iHasMore == 1
                //广告/本地游戏入口
                if (figGameListData.page == 0) {
                    // On page 0, the cached resource banner and the local-game row come before any
                    // library games.
                    initBannerResource(list)
                    list.add(initLocalGameItem())
                }
                adapterLibraryGames(rsp.vInfo, list)
                // Passes this page's games to the auto-test collector, which may request the next
                // page itself.
                startAutoTest(rsp.vInfo, hasMore)
                rsp.vLabelInfo?.let {
                    if (it.size > 0) {
                        // Tabs are parsed only for a non-empty label list; a null game-type list
                        // is replaced by an empty one.
                        parseLibraryTabs(rsp.vGameType ?: arrayListOf(), it)
                    }
                }
                // Example: page 0 with an empty vInfo and no more pages gives the cached banner
                // (if any), the local-game row and the no-data row. The library no-more row needs
                // at least one game.
                if (!hasMore && !rsp.vInfo.isNullOrEmpty())
                    list.add(initGameLibraryNoMoreItem())

                if (figGameListData.page == 0 && rsp.vInfo.isNullOrEmpty()) {
                    list.add(initLibraryNoDataComponent())
                }
            }
            else -> return
        }
        // This applies to homepage replies only, and needs no further pages and at least one row.
        if (bottomMore && !hasMore && list.size > 0) {
            list.add(initNoMoreItem())
        }
        mIBaseListView.onDataArrived(list, figGameListData.page == 0, hasMore)
    }


    /**
     * Takes no page argument and leaves mPage alone; the page in the reply decides between refresh
     * and append.
     */
    override fun fetchGameHistoryList() {
        FigGameModule.fetchGameHistoryList(object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }


    override fun fetchGameList(category: Int, loadMore: Boolean) {
        // The page counter changes before the request. The reply's own page value then decides
        // whether the view replaces or appends.
        initPage(loadMore)
        FigGameModule.fetchGameList(category, mPage, mContext, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }


    override fun fetchGameListByType(tab: Int, loadMore: Boolean) {
        // mCategoryType must be set before the request, so rows built from this reply report the
        // right tab.
        mCategoryType = tab
        initPage(loadMore)
        FigGameModule.fetchGameListByType(tab, mPage, mContext, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })

        // On refresh, it also fetches the notice for tab 1 and the location-0 banner. These
        // replies race the list reply, so rows built first may use the previous cache, while the
        // view gets the new data through its own callbacks.
        if (!loadMore) {
            if (1 == mCategoryType) {
                getCloudGameNoticeInfo()
            }
            getCloudGameBannerByLocation(0)
        }
    }


    override fun fetchGameModuleDetail(moduleId: Int, loadMore: Boolean) {
        initPage(loadMore)
        FigGameModule.fetchGameModuleDetail(moduleId, mPage, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
    }


    override fun fetchLibraryGameList(gameType: Int, params: ArrayList<CloudGameClassifiedGameLibTagFilter>?, iSortType: Int, loadMore: Boolean) {
        initPage(loadMore)
        FigGameModule.fetchLibraryGameList(gameType, params, mPage, iSortType, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, null)
            }
        })
        // A library refresh also requests the location-2 banner, which becomes the cached row
        // placed on page 0.
        if (!loadMore) {
            getCloudGameBannerByLocation(2)
        }
    }


    /**
     * Passes the caller's action through to the special-subject cards.
     */
    override fun fetchSpecialSubjectGameList(subjectId: Int, loadMore: Boolean, action: IFigGameListPresenter.OnListItemAction?) {
        initPage(loadMore)
        FigGameModule.fetchSpecialSubjectGameList(subjectId, mPage, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }


    override fun fetchTopGameList(moduleId: Int, loadMore: Boolean, action: IFigGameListPresenter.OnListItemAction?) {
        initPage(loadMore)
        FigGameModule.fetchTopGameList(moduleId, mPage, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }


    /**
     * Resets mPage to 0, but the request itself takes no page, so this list has no load-more form.
     */
    override fun fetchTopGameNewList(gameTYpe: Int, action: IFigGameListPresenter.OnListItemAction?) {
        initPage(false)
        FigGameModule.fetchTopGameNewList(gameTYpe, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, action)
            }
        })
    }


    override fun getCloudGameBannerByLocation(location: Int) {
        FigGameModule.getCloudGameBannerByLocation(location, object : FigGameBaseCallback {
            override fun onDataArrived(figGameBaseData: FigGameBaseData) {
                (figGameBaseData.data as? GetCloudGameBannerResourceItemRsp)?.vBannerInfo?.let {
                    // A non-empty banner list is cached and sent to the view; anything else clears
                    // the cache and sends null. Unlike the notice callback, this one does not
                    // switch to the main thread itself.
                    if (it.isNotEmpty()) {
                        mBannerResources = it
                        mIBaseListView.onResourceBannerArrived(it)
                        return
                    }
                }
                mBannerResources = null
                mIBaseListView.onResourceBannerArrived(null)
            }
        })
    }


    override fun getCloudGameNoticeInfo() {
        FigGameModule.getCloudGameNoticeInfo(object : FigNoticeCallback {
            override fun onNoticeResult(noticeList: ArrayList<CloudGameNoticeInfo>?) {
                KLog.info("FigGameListPresenter", "当前通知:%s", noticeList)
                if (noticeList != null && noticeList.size > 0) {
                    val info = ListEx.get(noticeList, 0, null)
                    if (info != null) {
                        mAnnouncement = info
                        // Only the first notice is kept, and a null first entry counts as none.
                        // The field is updated before the main-thread post, so lists built
                        // afterwards already include the new notice.
                        BaseApp.runOnMainThread(Runnable { (mIBaseListView as IFigGameListFragment).onAnnouncementArrived(info) })
                        return
                    }
                }
                mAnnouncement = null
                BaseApp.runOnMainThread(Runnable { (mIBaseListView as IFigGameListFragment).onAnnouncementArrived(null) })
            }
        })
    }


    override fun onResume() {
        super.onResume()
        mPreReleaseGamePresenter?.onResume()
        if (Config.getInstance(BaseApp.gContext).getBoolean("auto_test", false) && !mLibraryGames.isEmpty()) {
            // Restarts the gaming-status loop on resume only when the auto_test flag is on, games
            // have been collected and mTestIndex is 0, which holds before the first launch.
            if (0 == mTestIndex) {
                startAutoTest()
            }
        }
    }


    /**
     * Returns null when the bundle has no "imageUrl" entry.
     */
    fun parseGamePicBundle(bundle: Bundle): String? {
        return bundle.getString("imageUrl", null)
    }


    /**
     * Location-3 banner request used by the local-game row. Unlike the public overload, it leaves
     * mBannerResources unchanged.
     */
    private fun getCloudGameBannerByLocation() {
        FigGameModule.getCloudGameBannerByLocation(3, object : FigGameBaseCallback {
            override fun onDataArrived(figGameBaseData: FigGameBaseData) {
                val banners = (figGameBaseData.data as? GetCloudGameBannerResourceItemRsp)?.vBannerInfo
                mIBaseListView.onResourceBannerArrived(if (banners.isNullOrEmpty()) null else banners)
            }
        })
    }


    /**
     * Binds a gaming-status listener that drives the test loop through the two runnables. If the
     * status that follows an exit is Invalid, each game runs about 2 s, with a 5 s pause before
     * the next autoTest step.
     */
    private fun startAutoTest() {
        KLog.info("StartGameAutoTest", "开启自动化测试")
        printFdLimits()

        FigGamingRoomComponent.bindFigGamingStatus(this, object : ViewBinder<FigGameListPresenter<T>, FigGamingStatus>() {
            override fun bindView(view: FigGameListPresenter<T>, vo: FigGamingStatus?): Boolean {
                // A null status is ignored; the listener returns true in every case.
                if (vo != null) {
                    if (vo.isInQueue || vo.isGaming) {
                        //开始游戏后2s关闭
                        BaseApp.gMainHandler.postDelayed(mExitGameRunnable, 2000)
                    } else if (vo.isQueueEnd) {
                        //显示排队之后,取消关闭游戏任务
                        BaseApp.gMainHandler.removeCallbacks(mExitGameRunnable)
                    } else if (vo == FigGamingStatus.Invalid) {
                        //开始游戏失败,5s后再起
                        BaseApp.gMainHandler.postDelayed(mStartGameRunnable, 5 * 1000)
                    }
                }
                return true
            }
        })
    }


    /**
     * Open with an empty body, so the library tabs in a reply have no effect unless a subclass
     * overrides it.
     */
    open fun parseLibraryTabs(gameType: ArrayList<Int>, labelInfo: ArrayList<CloudGameClassifiedGameLibLabelInfo>?) {
    }
}
