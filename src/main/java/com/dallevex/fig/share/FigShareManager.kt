/*
 * Shares a game or a task through the app's share UI service. Each public method builds a platform
 * list, which depends on a dynamic config flag, and opens the share dialog with it. When the user
 * picks a platform in the dialog, the matching private overload builds KiwiShareParams and calls
 * shareToPlatform. Both overloads turn cancel, failure, success and start into toasts. Only the
 * task path also passes start and success, plus a per-platform hook, to the caller's listener.
 */
package com.dallevex.fig.share

import android.app.Activity
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.share.api2.KiwiShareParams
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI
import com.duowan.kiwi.base.share.api2.config.ShareConfig2
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2
import com.dallevex.fig.ui.R
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.brisaria.social.share.listener.OnShareListener

object FigShareManager {
    /**
     * This dynamic config key is read with a default of true, so WeiXin is offered unless the
     * config sets it to false.
     */
    const val FIG_SHARE_MANAGER_SUPPORT_WX: String = "fig_share_manager_support_wx" 

    /**
     * These are callbacks for shareTask only. onStart and onSuccess receive the chosen platform's
     * type value. onShareToWX and onShareToQQ fire during start, for WeiXin/Circle and QQ/QZone
     * respectively.
     */
    interface OnSuccessShareListener {
        fun onStart(shareType: String?) 

        fun onSuccess(shareType: String?) 

        fun onShareToWX() 

        fun onShareToQQ() 
    }

    private fun getShareTypes(): MutableList<KiwiShareType>{
        val isSupportWX = ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean(FIG_SHARE_MANAGER_SUPPORT_WX, true)
        return if(isSupportWX)
            // When the flag is false, only WeiXin is left out; Circle, QQ, SinaWeibo, QZone and
            // Copy are still offered.
            mutableListOf(KiwiShareType.WeiXin, KiwiShareType.Circle, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.QZone, KiwiShareType.Copy)
        else
            mutableListOf(KiwiShareType.Circle, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.QZone, KiwiShareType.Copy)
    }

    /**
     * 分享游戏
     */
    fun shareGame(activity: Activity, gameId: String, gameName: String, gameIcon: String) {
        val shareTypes = getShareTypes()

        
        // The dialog shows only the platforms in this list.
        val shareConfig = ShareConfig2.Builder()
            .apply { setPlatforms(shareTypes) }
            .build()

        val shareUIService = ServiceCenter.getService(IKiwiShareUI::class.java)
        // A click hands the chosen type to the private shareGame overload. Dismissing the dialog
        // does nothing.
        shareUIService.showShareDialog(activity.fragmentManager, shareConfig, object : OnShareBoardListener2 {
            override fun onClick(type: KiwiShareType) {
                shareGame(activity, type, gameId, gameName, gameIcon)
            }

            override fun onDismiss() {

            }

        })
    }

    /**
     * Works like shareGame, but the caller supplies all share text and gets the outcome through
     * the listener.
     */
    fun shareTask(activity: Activity, title: String, content: String, shareUrl: String, imageUrl: String, listener: OnSuccessShareListener) {

        val shareTypes = getShareTypes()

        
        val shareConfig = ShareConfig2.Builder()
            .apply { setPlatforms(shareTypes) }
            .build()

        val shareUIService = ServiceCenter.getService(IKiwiShareUI::class.java)
        shareUIService.showShareDialog(activity.fragmentManager, shareConfig, object : OnShareBoardListener2 {
            override fun onClick(type: KiwiShareType) {
                shareTask(activity, type, title, content, shareUrl, imageUrl, listener)
            }

            override fun onDismiss() {

            }

        })
    }

    private fun shareGame(activity: Activity, type: KiwiShareType, gameId: String, gameName: String, gameIcon: String) {
        val params = KiwiShareParams(type).apply {
            // Title and message are fixed texts; only the game name is inserted into the title.
            title = "我正在YOWA玩《$gameName》，加入一起玩吧！"
            message = "无需下载，一键开玩，快速加入与好友一起开黑！"
            // The game id is placed into the query string as given, without encoding.
            url = "http://m-game.example/detail.html?gameId=${gameId}"
            imageUrl = gameIcon
        }

        val shareUIService = ServiceCenter.getService(IKiwiShareUI::class.java)
        shareUIService.shareToPlatform(activity, params, object : KiwiShareListener {
            override fun onCancel(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_cancle)
            }

            override fun onFailed(shareParams: KiwiShareParams?, shareErrorType: OnShareListener.ShareErrorType?) {
                // A NOT_INSTALL error shows a per-app "not installed" toast, and Copy or any other
                // type falls back to share_failed. Any other error type, null included, shows
                // share_failed.
                if (shareErrorType == OnShareListener.ShareErrorType.NOT_INSTALL) {
                    when (type) {
                        KiwiShareType.WeiXin,
                        KiwiShareType.Circle -> ToastUtil.showResToast(R.string.no_install_weixin)

                        KiwiShareType.SinaWeibo -> ToastUtil.showResToast(R.string.no_install_sina_weibo)

                        KiwiShareType.QQ,
                        KiwiShareType.QZone -> ToastUtil.showResToast(R.string.no_install_qq)

                        else -> ToastUtil.showResToast(R.string.share_failed)
                    }
                } else {
                    ToastUtil.showResToast(R.string.share_failed)
                }
            }

            override fun onSuccess(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_success)
            }

            override fun onStart(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_start)
            }
        })
    }

    private fun shareTask(activity: Activity, type: KiwiShareType, title:String, content:String, shareUrl: String, imageUrl: String, listener: OnSuccessShareListener){
        // Every field comes straight from the caller; nothing is added or checked.
        val params = KiwiShareParams(type).apply {
            this.title = title
            message = content
            url = shareUrl
            this.imageUrl = imageUrl
        }

        val shareUIService = ServiceCenter.getService(IKiwiShareUI::class.java)
        shareUIService.shareToPlatform(activity, params, object : KiwiShareListener {
            override fun onCancel(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_cancle)
            }

            override fun onFailed(shareParams: KiwiShareParams?, shareErrorType: OnShareListener.ShareErrorType?) {
                if (shareErrorType == OnShareListener.ShareErrorType.NOT_INSTALL) {
                    when (type) {
                        KiwiShareType.WeiXin,
                        KiwiShareType.Circle -> ToastUtil.showResToast(R.string.no_install_weixin)

                        KiwiShareType.SinaWeibo -> ToastUtil.showResToast(R.string.no_install_sina_weibo)

                        KiwiShareType.QQ,
                        KiwiShareType.QZone -> ToastUtil.showResToast(R.string.no_install_qq)

                        else -> ToastUtil.showResToast(R.string.share_failed)
                    }
                } else {
                    ToastUtil.showResToast(R.string.share_failed)
                }
            }

            override fun onSuccess(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_success)
                // If shareParams or its type is null, the listener receives null.
                listener.onSuccess(shareParams?.type?.value)
            }

            override fun onStart(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_start)
                // onStart runs before the platform hook, and the hooks fire at start, not on
                // success. SinaWeibo and Copy trigger neither hook.
                listener.onStart(shareParams?.type?.value)

                when (shareParams?.type) {
                    KiwiShareType.WeiXin,KiwiShareType.Circle -> listener.onShareToWX()

                    KiwiShareType.QQ,KiwiShareType.QZone -> listener.onShareToQQ()

                    else -> {}
                }
            }
        })
    }
}
