package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo
import com.duowan.HUYA.CloudGameNoticeInfo
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.gamedetail.IFigGameDetailComponent
import com.dallevex.fig.gamingroom.api.FigGamingStatus
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.home.component.FigAnnouncementComponent
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.game.IFigGameListFragment
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.fig.trace.FigStartGameReporter
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import java.util.ArrayList

open class FigGameListPresenter<T : IFigGameListFragment> : BaseListPresenter<T>(), IFigGameListPresenter {

    /**
     * Both runnables must be assigned before the status binding fires, or posting them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mExitGameRunnable: Runnable

    lateinit var mStartGameRunnable: Runnable

    private fun startAutoTest() {
        KLog.info("StartGameAutoTest", "开启自动化测试")
        printFdLimits()

        // The binder reacts to every status update. Each in-queue or gaming update posts another
        // exit callback, and a single removeCallbacks at queue end clears all pending ones.
        FigGamingRoomComponent.bindFigGamingStatus(this, object : ViewBinder<FigGameListPresenter<T>, FigGamingStatus?>() {
            override fun bindView(view: FigGameListPresenter<T>, vo: FigGamingStatus?): Boolean {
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
                // Always returns true, whatever the status.
                return true
            }
        })
    }

    open fun parseLibraryTabs(labelInfo: ArrayList<CloudGameClassifiedGameLibLabelInfo>?) {
    }

    companion object {

        /**
         * The two overloads take location and source in opposite order, so pass them by name to
         * avoid swapping the strings.
         */
        fun startGame(activity: Activity, item: CloudGameBaseInfo, source: String = "game_list", location: String = "") {
            FigReportTrace.updateCustomLocation(location)
            // A game type of 2 marks the start as shared for the click report only. The launch
            // itself ignores it.
            val isShare = item.iGameType == 2
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, item.sGamePackage)
            FigStartGameReporter.clickStartGame(item.sGamePackage, item.sGameName, isShare)
        }

        fun startGame(activity: Activity, item: CloudGameViewCardGameSubModuleDataBase, location: String = "", source: String = "game_list") {
            FigReportTrace.updateCustomLocation(location)
            val isShare = item.iGameType == 2
            FigGamingRoomComponent.gamingRoomUI.startGame(activity, item.sGameId)
            FigStartGameReporter.clickStartGame(item.sGameId, item.sGameName, isShare)
        }

        fun startGameDetail(gameId: String, location: String = "") {
            FigReportTrace.updateCustomLocation(location)
            // The detail page opens only when the top of the stack is a live Activity. Otherwise
            // the request is silently dropped, though the location is already updated.
            val activity = BaseApp.gStack.getTopActivity()
            if (activity is Activity && !activity.isFinishing) {
                ServiceCenter.getService(IFigGameDetailComponent::class.java)
                    .startGameDetail(activity, gameId)
            }
        }

        fun startLabelGame(moduleId: Int, title: String) {
            val fragment = "fig/tag_game"
            // Both list routes use request code 1001 with the application context. Only the label
            // list also passes a title.
            KRouter.build("figgamelist/commongamelist")
                .putHeader("module_fragment", fragment).putInt("module_id", moduleId)
                .putString("module_title", title)
                .navigate(BaseApp.gContext, 1001)
        }

        fun startTopGame(moduleId: Int, title: String) {
            val fragment = "fig/top_game"
            KRouter.build("figgamelist/commongamelist")
                .putHeader("module_fragment", fragment).putInt("module_id", moduleId)
                .navigate(BaseApp.gContext, 1001)
        }

        fun createGamePicBundle(url: String): Bundle {
            val mBundle = Bundle()
            mBundle.putString("imageUrl", url)
            return mBundle
        }

        fun createAnnouncementComponent(announcement: CloudGameNoticeInfo): LineItem<out Parcelable, out BaseLineEvent> {
            return LineItemBuilder<Parcelable, BaseLineEvent>()
                .c(FigAnnouncementComponent::class.java)
                .d(FigAnnouncementComponent.ViewObject().apply {
                    d.d(announcement.sTitle)
                    d.setClickable(true)
                })
                .b {
                    when (it.id) {
                        // An empty or null jump URL makes the click do nothing.
                        IDToBE.CLICK_ITEM -> {
                            if (!TextUtils.isEmpty(announcement.sJumpUrl)) {
                                FigWebActivity.startFigWebActivity(
                                    BaseApp.gStack.current!!,
                                    announcement.sJumpUrl!!
                                )
                            }
                        }

                        IDToBE.CLICK_AVATAR -> {
                            val miniGameConfig = FigMiniGameService.getMiniGameConfig()
                            // Without a mini-game config the avatar click is ignored.
                            if (null != miniGameConfig) {
                                FigMiniGameService.jumpToMiniGame(
                                    announcement.sJumpUrl, miniGameConfig, FigMiniGameConfig.SCENE_DAILY,
                                    FigMiniGameConfig.TARGET, FigMiniGameConfig.FRAME_DEVOTION
                                )
                            }
                        }
                    }
                }
                .a()
        }

        fun createBannerResourceComponent(list: ArrayList<CloudGameBannerResourceItem>): LineItem<out Parcelable, out BaseLineEvent> {
            return LineItemBuilder<Parcelable, BaseLineEvent>()
                .c(FigBannerResourceComponent::class.java)
                .d(FigBannerResourceComponent.ViewObject().apply {
                    c.b(list)
                })
                .a()
        }

        /**
         * These configs must be assigned before first read. Reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var STEAM_BUY_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_CONFIG_NO_SIZE_INFO: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var RECTANGLE_IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var IMAGE_NO_PLACE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var COMMON_NO_GIF_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var GAME_MODULE_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig
        lateinit var GAUSS_IMAGE_CONFIG: IImageLoaderStrategy.ImageDisplayConfig

        val FIG_MAX_SCORE: Int = 10

        /**
         * Returns null when data is null or the instance cannot be created. If newInstance
         * succeeds but the cast or readFrom then throws, the error is logged and that
         * already-created instance is still returned, possibly partly filled, so a non-null result
         * does not prove a full decode.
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
}
