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

open class FigGameListPresenter<T : IFigGameListFragment>(iBaseListView: T) : BaseListPresenter<T>(iBaseListView),
        IFigGameListPresenter {

    companion object {

        //是否开启自动化测试
        private const val AUTO_TEST = "auto_test"

        /**
         * Resolved once, on first use of the companion, so BaseApp.gContext must already be set by
         * then.
         */
        val radius: Float = BaseApp.gContext.getResources().getDimension(R.dimen.dp12)
        val rectangleRadius: Float = BaseApp.gContext.getResources().getDimension(R.dimen.dp4)
        val IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.game_list_item_placeholder)
            g(R.drawable.game_list_item_placeholder)
            // RGB_565 has no alpha and uses 2 bytes per pixel instead of 4 for ARGB_8888. Forcing
            // a static image decodes only the first frame of an animated source.
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(radius)
            o(radius)
            p(radius)
            n(radius)
        }.a()
        val IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.game_list_item_placeholder)
            g(R.drawable.game_list_item_placeholder)
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            // Differs from IMAGE_CONFIG only by this anonymous BasePostprocessor subclass, which
            // overrides nothing.
            h(object : BasePostprocessor() {})
            m(radius)
            o(radius)
            p(radius)
            n(radius)
        }.a()
        /**
         * Same as IMAGE_CONFIG, but the f and g calls are left out.
         */
        val IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(radius)
            o(radius)
            p(radius)
            n(radius)
        }.a()

        val RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.game_list_item_rectangle_placeholder)
            g(R.drawable.game_list_item_rectangle_placeholder)
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(rectangleRadius)
            o(rectangleRadius)
            p(rectangleRadius)
            n(rectangleRadius)
        }.a()

        val RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.game_list_item_rectangle_placeholder)
            g(R.drawable.game_list_item_rectangle_placeholder)
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(rectangleRadius)
            o(rectangleRadius)
            p(rectangleRadius)
            // Differs from RECTANGLE_IMAGE_CONFIG only by this anonymous BasePostprocessor, which
            // overrides nothing.
            h(object : BasePostprocessor() {})
            n(rectangleRadius)
        }.a()
        /**
         * Same as RECTANGLE_IMAGE_CONFIG, but the f and g calls are left out.
         */
        val RECTANGLE_IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(rectangleRadius)
            o(rectangleRadius)
            p(rectangleRadius)
            n(rectangleRadius)
        }.a()

        val STEAM_BUY_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.fig_steam_buy)
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
            m(rectangleRadius)
            o(rectangleRadius)
            p(rectangleRadius)
            n(rectangleRadius)
            e(0)
        }.a()


        val GAME_MODULE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            f(R.drawable.game_list_item_rectangle_placeholder)
            g(R.drawable.game_list_item_rectangle_placeholder)
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
        }.a()
        /**
         * Sets decode options only, with no placeholder or radius calls.
         */
        val COMMON_NO_GIF_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            c(ImageDecodeOptions(ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true)
                    .setBitmapConfig(Bitmap.Config.RGB_565)))
        }.a()
        val GAUSS_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            // Three box-blur passes with radius 30. Repeated box blurs approximate a Gaussian
            // blur. No static-image or RGB_565 decode options are set here, unlike the other
            // configs.
            h(IterativeBoxBlurPostProcessor(3, 30))
            m(rectangleRadius)
            o(rectangleRadius)
            p(rectangleRadius)
            n(rectangleRadius)
        }.a()
        const val FIG_MAX_SCORE = 10
    }

    var mAnnouncement: CloudGameNoticeInfo? = null
    private var mBannerResources: ArrayList<CloudGameBannerResourceItem>? = null
    override var mPage = 0
    /**
     * Starts at -1, so the category 1 announcement stays out until a category is set.
     */
    final override var mCategoryType = -1
    private var mPreReleaseGamePresenter: FigPreReleaseGamePresenter? = FigPreReleaseGamePresenter(iBaseListView)
    private var mContext: CloudGameViewCardListContext = CloudGameViewCardListContext()

////////////////////////////////////////////// 自动化测试 ///////////////////////////////////////////

    private val mLibraryGames: MutableList<CloudGameClassifiedGameLibInfo> = mutableListOf()

    private var mTestIndex = 0

    private var mTestGamesMax = 100

    private val mExitGameRunnable = Runnable {
        FigGamingRoomComponent.exitGameHallRoom(GameServiceAdapter.getGameType())
    }

    private val mStartGameRunnable = Runnable {
        autoTest()
    }

    /**
     * A null vInfo adds no items.
     */
    private fun adapterLibraryGames(vInfo: ArrayList<CloudGameClassifiedGameLibInfo>?, list: MutableList<LineItem<*, *>>) {
        vInfo?.forEach {
            val tGameInfo = it.tGameInfo
            list.add(initLibraryGameItem(tGameInfo))
        }
    }

    private fun adapterModuleDetail(page: Int, pageInfo: ArrayList<CloudGameModuleDetailPageInfo>?, list: MutableList<LineItem<*, *>>) {
        pageInfo?.let {
            // Nothing is added when pageInfo or mPreReleaseGamePresenter is null.
            mPreReleaseGamePresenter?.initPreReleaseTop(page, it, list)
        }
    }

    private fun adapterRecommendGames(data: ArrayList<CloudGameViewCard>?, list: MutableList<LineItem<*, *>>) {
        data?.forEach {
            // Cards whose tData is null are skipped.
            val vData: CloudGameViewCardData = it.tData ?: return@forEach
            // Card types that no branch matches add nothing to the list.
            when (vData.iType) {
                9 -> {
                    val tData: CloudGameViewCardGameTagModuleData? = parseJceResponse(vData.vData, CloudGameViewCardGameTagModuleData::class.java)
                    initRandomLabelGroup(tData, list)
                }
                3 -> {
                    val tData: CloudGameViewCardBannerModuleData? = parseJceResponse(vData.vData, CloudGameViewCardBannerModuleData::class.java)
                    initBanner(tData, list)
                    // The announcement is inserted only for category 1, after the banner and
                    // before the banner resources. This order is the order of the list rows.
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
                    // Type 1 skips the card when parsing returns null. The other types pass a
                    // nullable result on.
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

    private fun adapterSpecialSubjectGames(data: CloudGameProjectModuleDetail?, list: MutableList<LineItem<*, *>>, action: IFigGameListPresenter.OnListItemAction? = null) {
        data?.vModuleDetail?.let {
            // The header goes in before its game cards, and only when vModuleDetail is non-null.
            // Each card gets its index within the module.
            list.add(initSpecialSubjectHeader(data))
            it.forEachIndexed { index, cloudGameProjectSubModuleDetail ->
                val tSubModuleDetail: CloudGameViewCardGameSubModuleDataBase = cloudGameProjectSubModuleDetail.tSubModuleDetail.tDataBase
                list.add(initSpecialSubjectGameCard(data.sModuleTitle, index, tSubModuleDetail, action))
            }
        }
    }

    private fun adapterTopGames(data: CloudGameRankModuleDetail?, list: MutableList<LineItem<*, *>>, action: IFigGameListPresenter.OnListItemAction? = null, param: Int) {
        val top3List = mutableListOf<CloudGameRankSubModuleDetail>()
        data?.vModuleDetail?.let {
            it.forEachIndexed { index, cloudGameRankSubModuleDetail ->
                if (cloudGameRankSubModuleDetail.iRank <= 3) {
                    top3List.add(cloudGameRankSubModuleDetail)
                    if (cloudGameRankSubModuleDetail.iRank == min(3, it.size)) {
                        list.add(initTop3GameCard(top3List, action, param))
                    }
                } else {
                    list.add(initTopGameCard(cloudGameRankSubModuleDetail, action))
                }
            }
        }
    }

    private fun autoTest() {
        printThread()
        printFdCount()
        // The flag is read on every call, so clearing it stops the cycle at the next call instead
        // of starting another game.
        val auto = Config.getInstance(BaseApp.gContext).getBoolean(AUTO_TEST, false)
        if (auto) {
            if (mLibraryGames.isNullOrEmpty().not()) {

                // Wraps the index so the test loops through the library games again and again.
                if (mTestIndex >= mLibraryGames.size) {
                    mTestIndex = 0
                }
                KLog.info("StartGameAutoTest", "index $mTestIndex game: ${mLibraryGames[mTestIndex].tGameInfo.sGameName} isVertical: ${mLibraryGames[mTestIndex].tGameInfo.bIsVertical}")
                // The cast throws if the returned object is not an Activity.
                val activity: Activity = BaseApp.gStack.getTopActivity() as Activity
                activity.startGame(mLibraryGames[mTestIndex].tGameInfo)
                // Advanced only after a start, so the next call picks the next game.
                mTestIndex++
            } else {
                KLog.info("StartGameAutoTest", "data empty")
            }
        } else {
            // With auto test off, this presenter unbinds itself so later gaming status events no
            // longer reach it.
            FigGamingRoomComponent.unbindFigGamingStatus(this)
            KLog.info("StartGameAutoTest", "停止自动化测试")
            printThread(true)
        }
    }

    private fun calGameRankItemWidth(): Int {
        val spaceBetweenEachPix = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp16)
        // One dp9 gap is counted for each of three gaps.
        val spacePix = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp9) * 3
        val screenWidth = SystemUiUtils.getScreenWidth()
        // Three and a half item widths fit across the space that is left, and toInt truncates. For
        // example, if the value is 1080 px, dp16 is 48 px and dp9 is 27 px: (1080 - 48 - 81) / 3.5
        // = 271.7, which gives 271.
        val width: Double = (screenWidth - spaceBetweenEachPix - spacePix) / 3.5
        return width.toInt()
    }

}
