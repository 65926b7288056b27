/*
 * Holds back a game launch behind a notice dialog for games with Tencent login types. Reconnect
 * launches, other login types and a relaunch of the game already running go straight to the
 * callback. Otherwise judge stores the current uid under a config key and builds a message whose
 * last seven characters open a web page. It then shows a non-cancelable FigNoticeAlert on the top
 * activity. The alert's positive, no-save and will-not-show callbacks each invoke
 * OnJudgeAction.onAction, so callers must do their start work inside that callback and not after
 * judge returns.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.content.Intent
import android.app.Dialog
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import com.dallevex.fig.gamingroom.alert.FigNoticeAlert
import com.dallevex.fig.gamingroom.api.FigGamingRoomSourceEnum
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.ui.widget.FigClickableSpan
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.dallevex.mtp.utils.Config

class FigTencentJudge {
    companion object {
        const val TAG = "FigTencentJudge"
        const val TENCENT_URL = "https://aq.qq.com/cn2/mobile_index"
        /**
         * Calls action right away on the skip paths, later from a dialog callback otherwise, and
         * not at all when there is no top activity.
         */
        fun judge(startUpArgs: GameStartArgs, action: OnJudgeAction) {
            if (FigGamingRoomSourceEnum.CRASH_RECONNECT.source == startUpArgs.mSource
                    || FigGamingRoomSourceEnum.CROSS_RECONNECT.source == startUpArgs.mSource
                    || FigGamingRoomSourceEnum.QUEUE_RECONNECT.source == startUpArgs.mSource
                    || !FigGamingParamsUtil.isTencentGame(startUpArgs.mLoginTypes)
            ) {
                action.onAction()
                return
            }
            //如果游戏已经开启了，就不再提示
            if (FigGamingStatusManager.isStarted() && startUpArgs.mGameId == FigGamingRoomComponent.gamingRoomUI?.gameId) {
                action.onAction()
                return
            }
            val topActivity = FigLifecycleManager.gStack.topActivity()
            if (topActivity == null) {
                FigLogManager.info(TAG, "activity不能为null")
                return
            }

            // Writes the same key and value that onShowToken and onShowTokenValue hand to the
            // alert below.
            Config.getInstance(FigLifecycleManager.mContext)
                .setString(
                    "fig_qq_account_will_no_safe",
                    UserIdGenerator.getUid().toString()
                )

            val builder = SpannableStringBuilder()
            //添加提示文案
            builder.append(FigLifecycleManager.mContext.getString(R.string.fig_tencent_judge_display))

            //为提示文案末尾的文字添加跳转点击事件
            val interval = ClickInterval(1000, 257)
            val normal =
                FigLifecycleManager.mContext.getResources().getColor(R.color.fig_notice_text_color)
            val press = FigLifecycleManager.mContext.getResources()
                .getColor(R.color.transparent)
            // Covers the last seven characters. For a 20-character message lastIndex is 19, so the
            // span runs from 13 up to but not including 20. The interval object above is created
            // once per message and shared by every click on this span.
            builder.setSpan(
                object : FigClickableSpan(normal, press, false) {
                    override fun onClick(widget: View) {
                        if (interval.isClickAllowed()) {
                            try {
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context rather than from an Activity.
                                val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(TENCENT_URL))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                FigLifecycleManager.mContext.startActivity(intent)
                            } catch (e: Exception) {
                                // If starting the view intent throws, for example when no app can
                                // handle it, the page opens in the in-app web router instead.
                                // Share and refresh are hidden, and it uses whichever activity is
                                // on top at click time.
                                val params = HYWebRouterParamBuilder()
                                    .setShowShareButton(false)
                                    .setShowRefreshButton(false)
                                    .build()
                                val topActivity1 = FigLifecycleManager.gStack.topActivity()
                                HYWebRouter.openUrl(topActivity1, TENCENT_URL, params)
                            }
                        }
                    }
                },
                builder.lastIndex - 6,
                builder.lastIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val b = FigNoticeAlert.Builder(topActivity)
            // Not cancelable, so the dialog ends only through its buttons, and each of them
            // continues the launch.
            b.setCancelable(false)
            val tencentJudgeTitle = FigLifecycleManager.mContext
                .getString(R.string.fig_tencent_judge_title)
            b.setTitle(tencentJudgeTitle)
            b.setMessage(builder)
            b.setPositive("我知道了")
            b.setNoSave("不再提醒")
            b.setListener(object : FigNoticeAlert.OnFigNoticeActionListener {
                override fun onDialogShow() {
                    FigGamingRoomReport.reportTencentJudgeShow()
                }

                override fun onPositive(dialog: Dialog) {
                    FigGamingRoomReport.reportTencentJudgeAction(true)
                    dialog.dismiss()
                    action.onAction()
                }

                override fun onNoShow(dialog: Dialog) {
                    FigGamingRoomReport.reportTencentJudgeAction(false)
                    dialog.dismiss()
                    action.onAction()
                }

                // Continues the launch without reporting or dismissing anything; this is the path
                // the alert takes when it does not show.
                override fun onWillNotShow() {
                    action.onAction()
                }

                override fun onShowTokenValue(): String {
                    return UserIdGenerator.getUid().toString()
                }

                override fun onShowToken(): String {
                    return "fig_qq_account_will_no_safe"
                }


            })
            b.show()
        }
    }

    /**
     * Continuation that judge invokes once the game start may proceed.
     */
    interface OnJudgeAction {
        fun onAction()
    }
}
