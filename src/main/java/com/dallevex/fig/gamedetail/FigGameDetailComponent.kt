/*
 * Opens the game detail screen and the comment detail screen through KRouter. Both static starters
 * check one shared Interval first, so a call that shouldFire rejects does nothing. The service
 * method startGameDetail forwards to the game starter with no next action and no content.
 */
package com.dallevex.fig.gamedetail

import android.content.Context
import android.os.Bundle
import com.duowan.kiwi.base.Interval
import com.dallevex.oak.componentkit.service.AbsXService
import com.draviria.krouter.KRouter

class FigGameDetailComponent : AbsXService(), IFigGameDetailComponent {
    companion object {

        /**
         * Shared by both starters, so opening one screen also holds back the other.
         */
        private val mStartInterval = Interval(1000, 257)

        fun startGameDetailInner(
            context: Context,
            gameId: String,
            gameName: String,
            nextAction: String? = null,
            content: String? = null,
            source: String? = ""
        ) {
            if(mStartInterval.shouldFire()) {
                val bundle = Bundle()
                bundle.putString("game_id", gameId)
                bundle.putString("game_name", gameName)
                bundle.putString("next_action", nextAction)
                bundle.putString("content", content)
                bundle.putString("from_source", source)
                // The route gets all five values as extras and is opened with request code 9002.
                KRouter.build("figgamedetail/gamedetail").addExtras(bundle)
                    .navigate(context, 9002)
            }
        }

        fun startCommentDetailInner(
            context: Context, gameId: String, commentId: String,
            commentReplyId: String
        ) {
            if(mStartInterval.shouldFire()) {
                // Only commentId is sent, as moment_id, with show_comment false.
                KRouter.build("feed/feed_detail_url").putString(
                    "moment_id",
                    commentId
                )
                    .putBoolean("show_comment", false).navigate(context)
            }
        }
    }

    override fun startGameDetail(context: Context, gameId: String, gameName: String, source: String) {
        startGameDetailInner(context, gameId, gameName, null, null, source)
    }


}
