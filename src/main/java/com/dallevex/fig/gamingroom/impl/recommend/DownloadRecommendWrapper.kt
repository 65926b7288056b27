/*
 * Shows a download-recommendation view, sliding it up after a delay, and keeps it hidden for the
 * rest of a game once closeView is called. gameId and isClose are shared: showView records the
 * current game and resets isClose, and clear forgets the game so the next showView shows again.
 */
package com.dallevex.fig.gamingroom.impl.recommend

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.duowan.HUYA.GetCGLiveEntranceItemRsp
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.ui.widget.FigGamingRecommendDownloadView
import com.dallevex.fig.gamingroom.log.FigLogManager

internal object DownloadRecommendWrapper {

    const val TAG = "DownloadRecommendWrapper";
    const val DELAY_MILLIS: Long = 2000;
    const val DURATION :Long = 500;

    var gameId: String? = null;
    var isClose = false;

    fun clear() {
        FigLogManager.info(TAG, "clear")

        gameId = null;
    }

    fun closeView() {
        FigLogManager.info(TAG, "closeView")

        isClose = true;
    }

    fun showView(view: FigGamingRecommendDownloadView, model: GetCGLiveEntranceItemRsp) {
        // For example, after closeView during game A, a later showView for A hides the view, but
        // showView for game B shows it again.
        if (gameId != null && gameId == GameConnectManager.mStartUpArgs?.mGameId && isClose) {
            view.visibility = View.GONE;
            return
        }

        gameId = GameConnectManager.mStartUpArgs?.mGameId
        isClose = false;

        FigLogManager.info(TAG, "showView gameId=${gameId}")

        // Slides the view from one own height below its place up into it.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        anim.duration = DURATION

        val item = model.tItem;
        view.updateView(item)
        // INVISIBLE marks a pending show. The delayed task reveals the view only if nothing set it
        // GONE or closed it during the two-second wait.
        view.visibility = View.INVISIBLE;

        view.postDelayed(
            {
                if (!isClose && view.visibility == View.INVISIBLE) {
                    view.visibility = View.VISIBLE;
                    view.startAnimation(anim)
                }
            },
            DELAY_MILLIS
        )
    }

    fun hideView(view: FigGamingRecommendDownloadView) {
        FigLogManager.info(TAG, "hideView")

        view.visibility = View.GONE;
    }
}
