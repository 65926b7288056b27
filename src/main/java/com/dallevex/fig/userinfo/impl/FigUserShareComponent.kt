/*
 * Singleton service that shows a user share dialog and, when a platform is picked, builds
 * platform-specific share parameters and hands them to the share UI service.
 * showUserShareDialog(activity, uid) wraps the FragmentManager overload with a listener whose
 * onClick calls shareUser. shareUser builds KiwiShareParams through getUserShareParams and reports
 * start, success, cancel and failure through toasts. getUserShareConfig picks the platform list
 * from a dynamic-config flag that gates WeiXin, and the bitmap handed to a share is recycled once
 * the share ends, whatever the outcome.
 */
package com.dallevex.fig.userinfo.impl

import android.app.Activity
import android.app.FragmentManager
import android.graphics.Bitmap
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.share.api2.KiwiShareParams
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.api.IFigUserShareComponent
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI
import com.duowan.kiwi.base.share.api2.config.ShareConfig2
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.duowan.kiwi.base.share.api2.listener.OnUserShareListener
import com.fig.userinfo.impl.R
import com.dallevex.fig.userinfo.ui.FigUserShareDialogFragment
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.brisaria.social.share.ShareParams
import com.brisaria.social.share.listener.OnShareListener
import java.io.File

object FigUserShareComponent : AbsXService(), IFigUserShareComponent {
    const val TAG = "FigUserShareComponent"
    /**
     * Dynamic-config key; when it reads false WeiXin is dropped from the platform list, and a
     * missing value counts as true.
     */
    const val FIG_SHARE_MANAGER_SUPPORT_WX = "fig_share_manager_support_wx"
    const val FIG_SHARE_DOWNLOAD_URL = "https://download.example/download.html"

    /**
     * QQ shares the saved image file by path plus the download link, WeiXin shares the in-memory
     * bitmap, and every other type, Save included, becomes a text share with title, message and
     * link. A null file leaves imageUrl null for QQ, and a null bitmap leaves image null for
     * WeiXin.
     */
    private fun getUserShareParams(type: KiwiShareType, file: File?, bitmap: Bitmap?): KiwiShareParams {
        val params = KiwiShareParams(type)
        when (type) {
            KiwiShareType.QQ -> {
                params.imageUrl = file?.absolutePath
                params.url = FIG_SHARE_DOWNLOAD_URL
                params.contentType = ShareParams.ContentType.PIC
            }
            KiwiShareType.WeiXin -> {
                params.image = bitmap
                params.contentType = ShareParams.ContentType.PIC
            }
            else -> {
                params.title = BaseApp.gContext.getString(R.string.fig_user_share_game_title)
                params.message = BaseApp.gContext.getString(R.string.fig_user_share_game_content)
                params.url = FIG_SHARE_DOWNLOAD_URL
            }
        }
        return params
    }

    private fun getUserShareTypes(): List<KiwiShareType> {
        // With the flag true or absent the order is WeiXin, QQ, Save; with it false just QQ and
        // Save remain.
        return if (ServiceCenter.getService(IDynamicConfigModule::class.java).getBoolean(FIG_SHARE_MANAGER_SUPPORT_WX, true)) {
            mutableListOf(
                    KiwiShareType.WeiXin,
                    KiwiShareType.QQ,
                    KiwiShareType.Save
            )
        } else {
            mutableListOf(
                    KiwiShareType.QQ,
                    KiwiShareType.Save
            )
        }
    }

    /**
     * The listener captures type so onFailed can choose the not-installed message for the platform
     * that was tried.
     */
    private fun shareUser(activity: Activity, type: KiwiShareType, bitmap: Bitmap?, file: File?) {
        val shareParams = getUserShareParams(type, file, bitmap)
        ServiceCenter.getService(IKiwiShareUI::class.java).shareToPlatform(activity, shareParams, object : KiwiShareListener {
            override fun onStart(shareParams: KiwiShareParams?) {
                ToastUtil.showResToast(R.string.share_start)
            }

            override fun onSuccess(shareParams: KiwiShareParams?) {
                // The bitmap is recycled on success, cancel and failure, so the caller must not
                // reuse it after the share ends; onStart leaves it intact.
                bitmap?.recycle()
                ToastUtil.showResToast(R.string.share_success)
            }

            override fun onCancel(shareParams: KiwiShareParams?) {
                bitmap?.recycle()
                ToastUtil.showResToast(R.string.share_cancle)
            }

            override fun onFailed(shareParams: KiwiShareParams?, shareErrorType: OnShareListener.ShareErrorType?) {
                bitmap?.recycle()
                // Only a not-installed error gets a platform-specific toast: WeiXin and Circle
                // share one message, QQ and QZone another, and types with no app mapping, such as
                // Save, fall back to the generic failure text.
                if (shareErrorType == OnShareListener.ShareErrorType.NOT_INSTALL) {
                    when (type) {
                        KiwiShareType.WeiXin, KiwiShareType.Circle -> ToastUtil.showResToast(R.string.no_install_weixin)
                        KiwiShareType.QQ, KiwiShareType.QZone -> ToastUtil.showResToast(R.string.no_install_qq)
                        KiwiShareType.SinaWeibo -> ToastUtil.showResToast(R.string.no_install_sina_weibo)
                        else -> ToastUtil.showResToast(R.string.share_failed)
                    }
                } else {
                    ToastUtil.showResToast(R.string.share_failed)
                }
            }
        })
    }

    /**
     * Builds the share board config from the flag-dependent platform list, so each call rereads
     * the dynamic config.
     */
    fun getUserShareConfig(): ShareConfig2 {
        val mShareTypes = getUserShareTypes()
        return ShareConfig2.Builder().apply {
            setPlatforms(mShareTypes)
        }.build()
    }

    /**
     * A null fragmentManager makes this a silent no-op; otherwise a fresh dialog fragment receives
     * the uid and listener before it is shown.
     */
    override fun showUserShareDialog(fragmentManager: FragmentManager?, uid: Long, listener: OnUserShareListener) {
        fragmentManager?.let {
            FigUserShareDialogFragment().apply {
                setUid(uid)
                setShareBoardListener(listener)
            }.show(it)
        }
    }

    /**
     * Entry for callers without their own listener: clicks go to shareUser with this activity, and
     * dismissal does nothing.
     */
    fun showUserShareDialog(activity: Activity, uid: Long) {
        showUserShareDialog(activity.fragmentManager, uid, object : OnUserShareListener {
            override fun onClick(type: KiwiShareType, bitmap: Bitmap?, file: File?) {
                shareUser(activity, type, bitmap, file)
            }

            override fun onDismiss() {
            }
        })
    }
}
