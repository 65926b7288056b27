/*
 * Builds the list rows for a pre-release game voting section and keeps their vote buttons in step
 * with vote requests. initPreReleaseTop turns one page of detail entries into a podium card for
 * the first three entries of page 0 and single ranked rows for the rest, while initPreReleaseGame
 * adds one module card that holds a horizontal list of game cards. Every vote button checks login
 * through preVote, disables itself and calls vote, whose callback runs updateVote on success or
 * onVoteError on failure; both find the row again by the game and module ids stored in each view
 * object's extraBundle. mGameCount carries the number of entries seen on earlier pages so ranks
 * keep counting, and onResume copies votes recorded in FigPreReleaseGameVoteHelper onto the module
 * card when the host is a FigRecommendGameListFragment.
 */
package com.dallevex.fig.home.game.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameModuleDetailPageInfo
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.HUYA.CloudGameViewCardVoteModuleData
import com.duowan.HUYA.CloudGameVoteModuleDetailPageInfo
import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.listframe.IBaseListView
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.listline.params.TextViewParams
import com.duowan.system.SystemUiUtils
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigPreReleaseGameComponent
import com.dallevex.fig.home.component.FigPreReleaseItemComponent
import com.dallevex.fig.home.component.FigPreReleaseTop3Component
import com.dallevex.fig.home.component.FigPreReleaseTopItemComponent
import com.dallevex.fig.home.component.FigScoreGameEpxMoreComponent
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.game.module.FigPreReleaseGameVoteHelper
import com.dallevex.fig.home.recommend.FigRecommendGameListFragment
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter
import kotlin.math.min

/**
 * Keeps the list view for its whole lifetime; every method that refreshes rows casts it to
 * FigBaseListRecyclerFragment, so a view of another type makes those casts throw
 * ClassCastException when they run.
 */
class FigPreReleaseGamePresenter(iBaseListView: IBaseListView) {

    /**
     * Number of detail entries handled on earlier pages. initPreReleaseTop resets it on page 0 and
     * adds each page's size after building that page's rows, so getRank keeps numbering across
     * pages; after a first page of 20 entries, index 0 of the next page gets rank 0 + 1 + 20 = 21.
     */
    private var mGameCount = 0

    private val iBaseListView = iBaseListView

    /**
     * Builds one ranked row for an entry outside the podium, using the isNormal styling; the rank
     * comes from getRank and the vote button's first state comes from setVoteStatus.
     */
    @SuppressLint("ResourceType")
    private fun initPreReleaseItem(
        index: Int,
        game: CloudGameViewCardGameSubModuleDataBase
    ): LineItem<*, *> {
        // Read once and captured by the click handler, so a vote from this row passes the score
        // seen at build time, which vote raises by one before updateVote shows it.
        val score = getScore(game.mpExtraKVData)

        val viewObj = FigPreReleaseItemComponent.ViewObject()
        viewObj.run {
            gameRank.setText("${getRank(index, game.mpExtraKVData)}")
            // Type 2 entries show the mobile picture in a square frame; every other type uses the
            // web picture at a 0.75 width-to-height ratio.
            if (game.iGameType == 2) {
                gameIcon.setAspectRatio(1F)
                gameIcon.setImageUrl(game.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
            } else {
                gameIcon.setAspectRatio(0.75F)
                gameIcon.setImageUrl(game.sWebPic, FigGameListPresenter.RECTANGLE_IMAGE_CONFIG)
            }
            gameName.setText(game.sGameName)
            gameEvaluation.setText(game.sEvaluation)
            voteValue.setText(
                BaseApp.gContext.resources.getString(
                    R.string.pre_release_vote_value,
                    score.toString()
                )
            )
            topGame.setClickable(true)
            setVoteStatus(game, vote, isNormal = true)
            // updateVote and onVoteError find this row again by comparing this id with the voted
            // game.
            extraBundle.putString("gameId", game.sGameId)
        }
        return LineItemBuilder<FigPreReleaseItemComponent.ViewObject, FigPreReleaseItemComponent.Event>()
            .setViewType(FigPreReleaseItemComponent::class.java)
            .setViewObject(viewObj)
            .setLineEvent(object : FigPreReleaseItemComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    v: View?,
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    when (viewKey) {
                        "FigPreReleaseItemComponent-VOTE" -> {
                            // Without an activity the login page can't be opened, so the tap is
                            // consumed and nothing else happens.
                            activity ?: return true
                            // preVote returns false after sending a logged-out user to the login
                            // page; the button then stays enabled and no request goes out.
                            if (preVote(activity)) {
                                // Disabled before the request, with payload 0 to redraw the row,
                                // so the button can't be pressed again while the vote is pending;
                                // onVoteError re-enables it, and updateVote does so only while
                                // votes remain.
                                viewObj.vote.setClickable(false)
                                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                    componentPosition,
                                    0
                                )
                                vote(game.sGameId, score)
                            }
                            return true
                        }
                        "FigPreReleaseItemComponent-TOP_GAME" -> {
                            // The source label is "index" plus the 1-based position within the
                            // page, so index 4 passes "index5".
                            FigGameListPresenter.startGameDetail(
                                game.sGameId,
                                game.sGameName,
                                "index${index + 1}"
                            )
                            return true
                        }
                    }
                    // Keys other than the vote and game keys are reported as not handled.
                    return false
                }

                // Long presses are always reported as consumed.
                override fun longClickCallback(
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean =
                    true

                override fun onBindViewHolder(ViewHolderPosition: Int) {}
            })
            .build()
    }

    /**
     * 游戏列表中的更多游戏
     */
    private fun initPreReleaseItemMore(): LineItem<*, *> {
        val viewObj: FigScoreGameEpxMoreComponent.ViewObject = FigScoreGameEpxMoreComponent.ViewObject().apply {
            figRankMoreItemActionParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
            figRankMoreItemActionParams.setAspectRatio(0.723f)
            figRankMoreItemActionParams.setClickable(true)
        }
        return LineItemBuilder<FigScoreGameEpxMoreComponent.ViewObject, FigScoreGameEpxMoreComponent.Event>()
            .setViewType(FigScoreGameEpxMoreComponent::class.java)
            .setViewObject(viewObj)
            .setLineEvent(object : FigScoreGameEpxMoreComponent.Event() {

                override fun clickCallback(
                    activity: Activity?,
                    v: View?,
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    return true
                }

                override fun longClickCallback(
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean = true

                override fun onBindViewHolder(ViewHolderPosition: Int) {
                }
            })
            .build()
    }

    /**
     * Fills the podium card from the front of games, taking at most three entries and removing
     * each one it uses, so the caller's list is left with whatever follows; initPreReleaseTop
     * depends on this removal to know the podium was built. A slot with no entry stays null and
     * its taps return early.
     */
    private fun initPreReleaseTop3(games: MutableList<CloudGameViewCardGameSubModuleDataBase>): LineItem<*, *> {
        // Captured by the click handler below; a null slot makes both its item key and its vote
        // key do nothing.
        var top1: CloudGameViewCardGameSubModuleDataBase? = null
        var top2: CloudGameViewCardGameSubModuleDataBase? = null
        var top3: CloudGameViewCardGameSubModuleDataBase? = null

        // Build-time scores handed to vote; they stay 0 for empty slots.
        var top1Score = 0
        var top2Score = 0
        var top3Score = 0

        val viewObj: FigPreReleaseTop3Component.ViewObject = FigPreReleaseTop3Component.ViewObject().apply {
            // Taking the first element and removing it makes top2 and top3 read the next entries
            // in turn; with a single entry only top1 is set, and with none all three stay null.
            top1 = games.firstOrNull()
            top1?.run {
                games.removeAt(0)
                top1ItemParams.setClickable(true)
                // Type 1 hides the mask view and shows a rectangular picture, using the web
                // picture unless its URL is null or empty and the mobile picture otherwise; other
                // types show the mask view with the mobile picture while the icon view loads the
                // same picture with GAUSS_IMAGE_CONFIG.
                if (this.iGameType == 1) {
                    top1GameMaskParams.setVisibility(View.GONE)
                    // Inside this branch the type is 1, so the ratio set here is 0.76.
                    top1GameIconParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    if (this.sWebPic.isNullOrEmpty()) {
                        top1GameIconParams.setImageUrl(
                            this.sMobilePic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    } else {
                        top1GameIconParams.setImageUrl(
                            this.sWebPic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    }
                } else {
                    top1GameMaskParams.setVisibility(View.VISIBLE)
                    top1GameMaskParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    top1GameMaskParams.setImageUrl(this.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
                    top1GameIconParams.setImageUrl(this.sMobilePic, FigGameListPresenter.GAUSS_IMAGE_CONFIG)
                }
                top1GameNameParams.setText(this.sGameName)
                top1GameEvaluationParams.setText(this.sEvaluation)
                top1Score = getScore(this.mpExtraKVData)
                top1VoteValueParams.setText(
                    BaseApp.gContext.resources.getString(
                        R.string.pre_release_vote_value,
                        top1Score.toString()
                    )
                )
                // Uses the non-normal styling; the button's clickability ends up decided by the
                // remaining vote count, whatever was set before this call.
                setVoteStatus(this, top1VoteParams)
                // Index 0 plus mGameCount, which is still 0 while page 0 is built, gives rank 1
                // unless the entry carries its own rank value.
                top1RankParams.setText(
                    "${getRank(
                        0,
                        this.mpExtraKVData
                    )}"
                )
                top1RankParams.setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
                // This replaces the whole bundle, so it must come before any game id is put; the
                // top2 and top3 slots add their ids to this same bundle. top1 is null only when
                // games is empty, and then no slot writes to the bundle.
                extraBundle =
                    FigGameListPresenter.createGamePicBundle(if (this.sWebPic.isNullOrEmpty()) this.sMobilePic else this.sWebPic)
                extraBundle.putString("gameId_1", this.sGameId)
            }

            top2 = games.firstOrNull()
            top2?.run {
                games.removeAt(0)
                top2ItemParams.setClickable(true)
                top2VoteParams.setClickable(true)
                if (this.iGameType == 1) {
                    top2GameMaskParams.setVisibility(View.GONE)
                    top2GameIconParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    if (this.sWebPic.isNullOrEmpty()) {
                        top2GameIconParams.setImageUrl(
                            this.sMobilePic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    } else {
                        top2GameIconParams.setImageUrl(
                            this.sWebPic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    }
                } else {
                    top2GameMaskParams.setVisibility(View.VISIBLE)
                    top2GameMaskParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    top2GameMaskParams.setImageUrl(this.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
                    top2GameIconParams.setImageUrl(this.sMobilePic, FigGameListPresenter.GAUSS_IMAGE_CONFIG)
                }
                top2GameNameParams.setText(this.sGameName)
                top2GameEvaluationParams.setText(this.sEvaluation)
                top2Score = getScore(this.mpExtraKVData)
                top2VoteValueParams.setText(
                    BaseApp.gContext.resources.getString(
                        R.string.pre_release_vote_value,
                        top2Score.toString()
                    )
                )
                // Any setClickable above is overridden here, because setVoteStatus sets
                // clickability from the remaining vote count.
                setVoteStatus(this, top2VoteParams)
                top2RankParams.setText(
                    "${getRank(
                        1,
                        this.mpExtraKVData
                    )}"
                )
                top2RankParams.setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
                // The slot number in the key lets updateVote and onVoteError choose payload 1, 2
                // or 3 for the podium refresh.
                extraBundle.putString("gameId_2", this.sGameId)
            }

            top3 = games.firstOrNull()
            top3?.run {
                games.removeAt(0)
                top3ItemParams.setClickable(true)
                if (this.iGameType == 1) {
                    top3GameMaskParams.setVisibility(View.GONE)
                    top3GameIconParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    if (this.sWebPic.isNullOrEmpty()) {
                        top3GameIconParams.setImageUrl(
                            this.sMobilePic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    } else {
                        top3GameIconParams.setImageUrl(
                            this.sWebPic,
                            FigGameListPresenter.RECTANGLE_IMAGE_CONFIG
                        )
                    }
                } else {
                    top3GameMaskParams.setVisibility(View.VISIBLE)
                    top3GameMaskParams.setAspectRatio(if (this.iGameType == 2) 1F else 0.76F)
                    top3GameMaskParams.setImageUrl(this.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
                    top3GameIconParams.setImageUrl(this.sMobilePic, FigGameListPresenter.GAUSS_IMAGE_CONFIG)
                }
                top3GameNameParams.setText(this.sGameName)
                top3GameEvaluationParams.setText(this.sEvaluation)
                top3Score = getScore(this.mpExtraKVData)
                top3VoteValueParams.setText(
                    BaseApp.gContext.resources.getString(
                        R.string.pre_release_vote_value,
                        top3Score.toString()
                    )
                )
                setVoteStatus(this, top3VoteParams)
                top3RankParams.setText(
                    "${getRank(
                        2,
                        this.mpExtraKVData
                    )}"
                )
                top3RankParams.setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
                extraBundle.putString("gameId_3", this.sGameId)
            }
        }

        return LineItemBuilder<FigPreReleaseTop3Component.ViewObject, FigPreReleaseTop3Component.Event>()
            .setViewType(FigPreReleaseTop3Component::class.java)
            .setViewObject(viewObj)
            .setLineEvent(object : FigPreReleaseTop3Component.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    v: View?,
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    // Each slot has an item key that opens game detail and a vote key that starts
                    // a vote; both return early, still consumed, when that slot was never filled.
                    when (viewKey) {
                        "FigPreReleaseTop3Component-TOP_1_GAME_ITEM" -> {
                            top1 ?: return true
                            // The label uses the fixed podium position, index1 to index3, not the
                            // rank shown on the card.
                            FigGameListPresenter.startGameDetail(
                                top1!!.sGameId,
                                top1!!.sGameName,
                                "index${1}"
                            )
                            return true
                        }
                        "FigPreReleaseTop3Component-TOP_1_GAME_ITEM_VOTE" -> {
                            top1 ?: return true
                            activity ?: return true
                            // Same flow as the ranked rows: a logged-out user is sent to login,
                            // otherwise the button is disabled and redrawn with payload 0 before
                            // the request.
                            if (preVote(activity)) {
                                viewObj.top1VoteParams.setClickable(false)
                                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                    componentPosition,
                                    0
                                )
                                // Uses the default module id from FigPreReleaseGameVoteHelper and
                                // record true, so a successful vote is also remembered for
                                // onResume.
                                vote(top1!!.sGameId, top1Score)
                            }
                            return true
                        }
                        "FigPreReleaseTop3Component-TOP_2_GAME_ITEM" -> {
                            top2 ?: return true
                            FigGameListPresenter.startGameDetail(
                                top2!!.sGameId,
                                top2!!.sGameName,
                                "index${2}"
                            )
                            return true
                        }
                        "FigPreReleaseTop3Component-TOP_2_GAME_ITEM_VOTE" -> {
                            top2 ?: return true
                            activity ?: return true
                            if (preVote(activity)) {
                                viewObj.top2VoteParams.setClickable(false)
                                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                    componentPosition,
                                    0
                                )
                                vote(top2!!.sGameId, top2Score)
                            }
                            return true
                        }
                        "FigPreReleaseTop3Component-TOP_3_GAME_ITEM" -> {
                            top3 ?: return true
                            FigGameListPresenter.startGameDetail(
                                top3!!.sGameId,
                                top3!!.sGameName,
                                "index${3}"
                            )
                            return true
                        }
                        "FigPreReleaseTop3Component-TOP_3_GAME_ITEM_VOTE" -> {
                            top3 ?: return true
                            activity ?: return true
                            if (preVote(activity)) {
                                viewObj.top3VoteParams.setClickable(false)
                                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                    componentPosition,
                                    0
                                )
                                vote(top3!!.sGameId, top3Score)
                            }
                            return true
                        }
                    }

                    return false
                }

                override fun longClickCallback(
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean =
                    true

                override fun onBindViewHolder(ViewHolderPosition: Int) {}
            })
            .build()
    }

    /**
     * Builds one card of a module's horizontal list. Unlike the other builders, its rank text is
     * just the position plus one, and its vote goes to the given moduleId without being recorded
     * in FigPreReleaseGameVoteHelper.
     */
    @SuppressLint("ResourceType")
    private fun initPreReleaseTopItem(
        moduleId: Int,
        title: String,
        index: Int,
        game: CloudGameViewCardGameSubModuleDataBase
    ): LineItem<*, *> {
        val score = getScore(game.mpExtraKVData)
        // Applied to the mask first, but the 0.723 calls further down set the final ratio of both
        // the mask and the icon.
        val gameTypeOffset = if (game.iGameType == 2) 1F else 0.76F
        val viewObj = FigPreReleaseTopItemComponent.ViewObject().apply {
            preReleaseItemParams.setClickable(true)
            gameMaskParams.setAspectRatio(gameTypeOffset)
            // Width is the screen width divided by 3.7 and truncated, so a 1080 px screen gives
            // 291 px cards and about 3.7 of them span the screen.
            gameIconParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
            gameMaskParams.mWidth = (SystemUiUtils.getScreenWidth() / 3.7).toInt()
            gameIconParams.setAspectRatio(0.723f)
            gameMaskParams.setAspectRatio(0.723f)

            // Type 1 shows only the rectangular icon, preferring the web picture and falling back
            // to the mobile one when the web URL is null or empty; other types show the mobile
            // picture in the mask view and load it into the icon view with GAUSS_IMAGE_CONFIG.
            if (game.iGameType == 1) {
                gameMaskParams.setVisibility(View.GONE)
                if (game.sWebPic.isNullOrEmpty()) {
                    gameIconParams.setImageUrl(game.sMobilePic, FigGameListPresenter.RECTANGLE_IMAGE_CONFIG)
                } else {
                    gameIconParams.setImageUrl(game.sWebPic, FigGameListPresenter.RECTANGLE_IMAGE_CONFIG)
                }
            } else {
                gameMaskParams.setVisibility(View.VISIBLE)
                gameMaskParams.setImageUrl(game.sMobilePic, FigGameListPresenter.IMAGE_CONFIG)
                gameIconParams.setImageUrl(game.sMobilePic, FigGameListPresenter.GAUSS_IMAGE_CONFIG)
            }

            gameNameParams.setText(game.sGameName)
            gameEvaluationParams.setText(game.sEvaluation)
            // The raw score is kept in the tag because onResume reads it back as an Int to show
            // the score plus one after a recorded vote.
            voteValueParams.tag = score
            voteValueParams.setText(
                BaseApp.gContext.resources.getString(
                    R.string.pre_release_vote_value,
                    score.toString()
                )
            )
            voteParams.setClickable(true)
            setVoteStatus(game, voteParams)
            // Position-based only; neither getRank nor a rank entry in the data affects this card.
            rankParams.setText("${index + 1}")
            extraBundle.putString("gameId", game.sGameId)

            // Positions 0 to 2 get the first three rank backgrounds and every later position the
            // fourth.
            when (index) {
                0 -> rankParams.setBackgroundResource(R.drawable.fig_score_game_top1_icon_bg)
                1 -> rankParams.setBackgroundResource(R.drawable.fig_score_game_top2_icon_bg)
                2 -> rankParams.setBackgroundResource(R.drawable.fig_score_game_top3_icon_bg)
                else -> rankParams.setBackgroundResource(R.drawable.fig_score_game_top4_icon_bg)
            }
        }

        return LineItemBuilder<FigPreReleaseTopItemComponent.ViewObject, FigPreReleaseTopItemComponent.Event>()
            .setViewType(FigPreReleaseTopItemComponent::class.java)
            .setViewObject(viewObj)
            .setLineEvent(object : FigPreReleaseTopItemComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    v: View?,
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    // Only the vote key starts a vote; any other key, including unknown ones,
                    // opens game detail.
                    if (viewKey == "FigPreReleaseTopItemComponent-VOTE") {
                        activity ?: return true
                        if (preVote(activity)) {
                            viewObj.voteParams.setClickable(false)
                            (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                componentPosition,
                                0
                            )
                            // Passes this module's id and record false, so this vote isn't added
                            // to the voted list that onResume reads.
                            vote(game.sGameId, score, moduleId, false)
                        }
                    } else {
                        // The label is the module title, then "/index" and the 1-based position,
                        // so position 1 ends in "/index2".
                        FigGameListPresenter.startGameDetail(
                                game.sGameId,
                                game.sGameName,
                                "$title/index${index + 1}"
                            )
                    }

                    // Every tap is reported as consumed, including a vote tap that preVote
                    // stopped.
                    return true
                }

                override fun longClickCallback(
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean =
                    true

                override fun onBindViewHolder(ViewHolderPosition: Int) {}
            })
            .build()
    }

    /**
     * Starts from index + 1 + mGameCount and lets a "rank" entry replace it; index 2 after 40
     * earlier entries gives 43, while a rank value of "7" gives 7. A rank value that isn't a
     * number makes toInt throw NumberFormatException.
     */
    private fun getRank(index: Int, mpExtraKVData: MutableMap<String, String>): Int {
        var rank = index + 1 + mGameCount
        mpExtraKVData["rank"]?.let {
            rank = it.toInt()
        }
        return rank
    }

    /**
     * A null map or a missing "vote_score" key gives 0; a value that isn't a number makes toInt
     * throw NumberFormatException.
     */
    private fun getScore(mpExtraKVData: Map<String, String>?): Int {
        var score = 0
        mpExtraKVData?.get("vote_score")?.let {
            score = it.toInt()
        }
        return score
    }

    /**
     * Returns 1 only when "vote_remain_count" parses to a number above 0; a missing key, 0 or a
     * negative count all give 0, which setVoteStatus shows as already voted.
     */
    private fun getVoteStatus(mpExtraKVData: MutableMap<String, String>): Int {
        var voteStatus = 0
        mpExtraKVData["vote_remain_count"]?.let {
            if (it.toInt() > 0) {
                voteStatus = 1
            }
        }

        return voteStatus
    }

    /**
     * isNormal picks the ranked-row look over the card look used by the podium and module cards.
     * The game's mpExtraKVData must not be null, or the !! below throws NullPointerException.
     */
    private fun setVoteStatus(
        game: CloudGameViewCardGameSubModuleDataBase,
        voteParams: TextViewParams,
        isNormal: Boolean = false
    ) {
        if (isNormal) {
            voteParams.setBackgroundResource(R.drawable.fig_start_game_btn_bg_1)
        } else {
            voteParams.setBackgroundResource(R.drawable.fig_start_game_btn_bg)
        }

        // With no votes left the button is disabled, dimmed, marked selected, stripped of its left
        // drawable and labelled as voted.
        if (getVoteStatus(game.mpExtraKVData!!) == 0) {
            voteParams.setClickable(false)
            voteParams.textColor = R.color.white_transparent_65
            voteParams.setSelected(true)
            voteParams.setCompoundDrawables(0, 0, 0, 0)
            voteParams.setText(BaseApp.gContext.getString(R.string.pre_release_voted))
        } else {
            // With votes left the button is enabled and unselected; ranked rows get white text
            // with one drawable, the other cards dark text with another.
            voteParams.setClickable(true)
            voteParams.setSelected(false)
            if (isNormal) {
                voteParams.textColor = R.color.white
                voteParams.setCompoundDrawables(R.drawable.fig_pre_release_vode, 0, 0, 0)
            } else {
                voteParams.textColor = R.color.color_0e1a20
                voteParams.setCompoundDrawables(R.drawable.fig_pre_release_vode1, 0, 0, 0)
            }
            voteParams.setText(BaseApp.gContext.getString(R.string.pre_release_vote))
        }
    }

    /**
     * Produces one card per entry in list order; the index passed in drives each card's rank text,
     * rank background and detail label.
     */
    private fun initPreReleaseGameList(
        moduleId: Int,
        title: String,
        data: MutableList<CloudGameViewCardGameSubModuleDataBase>
    ): MutableList<LineItem<*, *>> {
        val list = mutableListOf<LineItem<*, *>>()
        data.forEachIndexed { index, gameSub ->
            list.add(initPreReleaseTopItem(moduleId, title, index, gameSub))
        }

        return list
    }

    /**
     * Appends exactly one module card to list, or nothing when data, its module base or its
     * sub-module list is null or empty.
     */
    fun initPreReleaseGame(
        data: CloudGameViewCardVoteModuleData?,
        list: MutableList<LineItem<*, *>>
    ) {
        data ?: return
        val preReleaseGame = data.tGameModuleBase ?: return
        val base = preReleaseGame.vGameSubModuleBase
        if (base.isNullOrEmpty()) {
            return
        }
        val viewObj = FigPreReleaseGameComponent.ViewObject().apply {
            moduleName.setText(preReleaseGame.sModuleTitle)
            moduleName.setClickable(true)
            moduleDesc.setClickable(true)

            // Passed to flushData with the cards, giving the nested list 8dp on the left and 4dp
            // on the right.
            val paddingRect = Rect(
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp8),
                0,
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp4),
                0
            )
            preReleaseRecyclerView.flushData(
                initPreReleaseGameList(
                    preReleaseGame.iModuleId,
                    preReleaseGame.sModuleTitle,
                    preReleaseGame.vGameSubModuleBase
                ), paddingRect
            )

            // updateVote, onVoteError and onResume find this card by comparing this module id.
            extraBundle.putInt("moduleId", preReleaseGame.iModuleId)
        }
        val item = LineItemBuilder<FigPreReleaseGameComponent.ViewObject, FigPreReleaseGameComponent.Event>()
            .setViewType(FigPreReleaseGameComponent::class.java)
            .setViewObject(viewObj)
            .setLineEvent(object : FigPreReleaseGameComponent.Event() {
                override fun clickCallback(
                    activity: Activity?,
                    v: View?,
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean {
                    // The title and the description both open startTopGame with this module's id
                    // and title.
                    when (viewKey) {
                        "FigPreReleaseGameComponent-MODULE_DESC", "FigPreReleaseGameComponent-MODULE_NAME" -> {
                            // Without an activity the tap is consumed and nothing opens.
                            activity ?: return true
                            FigGameListPresenter.startTopGame(
                                preReleaseGame.iModuleId,
                                preReleaseGame.sModuleTitle
                            )
                            return true
                        }
                    }
                    // Other keys are reported as not handled.
                    return false
                }

                override fun longClickCallback(
                    viewKey: String?,
                    extraBundle: Bundle,
                    componentPosition: Int
                ): Boolean =
                    true

                override fun onBindViewHolder(ViewHolderPosition: Int) {}
            })
            .build()

        list.add(item)
    }

    /**
     * Builds rows for one page of detail entries, keeping only those with iType 1 whose vData
     * parses to a vote detail with a data base; other entries add no row but are still counted in
     * mGameCount. On page 0, entries at positions 0 to 2 go to the podium and the rest become
     * ranked rows.
     */
    fun initPreReleaseTop(
        page: Int,
        pageInfo: ArrayList<CloudGameModuleDetailPageInfo>,
        list: MutableList<LineItem<*, *>>
    ) {
        // Resetting on page 0 makes a reload number ranks from 1 again.
        if (page == 0) {
            mGameCount = 0
        }
        val top3 = mutableListOf<CloudGameViewCardGameSubModuleDataBase>()
        // Where the podium belongs, taken before this page adds any row, so a podium built after
        // the loop can be inserted ahead of the ranked rows.
        val podiumAt = list.size
        pageInfo.forEachIndexed { index, it ->
            if (it.iType == 1) {
                val vote = FigGameListPresenter
                    .parseJceResponse(it.vData, CloudGameVoteModuleDetailPageInfo::class.java)
                // A failed parse or a missing detail skips the entry without adding a row.
                val item = vote?.tSubModuleDetail?.tDataBase ?: return@forEachIndexed
                // The test uses the position in pageInfo, so skipped entries still take up podium
                // positions; if position 1 is skipped, the podium holds the entries at 0 and 2
                // only.
                if (page == 0 && index <= 2) {
                    top3.add(item)
                    // The podium is built at the last podium position present, so a page of two
                    // entries builds it at index 1. Building it here places it before every ranked
                    // row, and initPreReleaseTop3 removes the entries from top3, so the check
                    // after the loop adds nothing more.
                    if (index == min(2, pageInfo.size - 1)) {
                        list.add(initPreReleaseTop3(top3))
                    }
                } else {
                    // Later pages, and page-0 entries beyond position 2, become ranked rows; the
                    // index is the position within this page, and getRank adds mGameCount.
                    list.add(initPreReleaseItem(index, item))
                }
            }
        }

        // If the entry at the last podium position was skipped, the collected games still get
        // their podium card ahead of the ranked rows.
        if (top3.isNotEmpty()) {
            list.add(podiumAt, initPreReleaseTop3(top3))
        }

        // Every entry counts, skipped ones included, so ranks on the next page follow the page
        // size.
        mGameCount += pageInfo.size
    }

    /**
     * Re-enables the vote button of the row that matches a failed vote and leaves its text and
     * score unchanged. It posts to the main thread itself and searches rows the same way as
     * updateVote, stopping at the first match.
     */
    fun onVoteError(moduleId: Int, gameId: String) {
        BaseApp.runOnMainThread {
            val dataList = (iBaseListView as FigBaseListRecyclerFragment<*, *>).getDataSource()
            for (item in dataList) {
                // For a podium card the game id is compared with each slot key in turn; the
                // payload 1, 2 or 3 names the slot that changed.
                if (item.getViewObjectValue() is FigPreReleaseTop3Component.ViewObject) {
                    if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                            .extraBundle.getString("gameId_1")
                    ) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.setClickable(
                            true
                        )
                        (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                            dataList.indexOf(item),
                            1
                        )
                        break
                    } else if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                            .extraBundle.getString("gameId_2")
                    ) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.setClickable(
                            true
                        )
                        (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                            dataList.indexOf(item),
                            2
                        )
                        break
                    } else if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                            .extraBundle.getString("gameId_3")
                    ) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.setClickable(
                            true
                        )
                        (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                            dataList.indexOf(item),
                            3
                        )
                        break
                    }
                    // A podium card that doesn't hold this game lets the search go on to later
                    // rows.
                    continue
                } else if (item.getViewObjectValue() is FigPreReleaseItemComponent.ViewObject) {
                    // A ranked row is matched by game id alone, and the first match ends the
                    // search.
                    if (gameId != (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject)
                            .extraBundle.getString("gameId")
                    ) {
                        continue
                    }

                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote.setClickable(
                        true
                    )
                    (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                        dataList.indexOf(item),
                        0
                    )
                    break
                } else if (item.getViewObjectValue() is FigPreReleaseGameComponent.ViewObject) {
                    if ((item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject).extraBundle.getInt(
                            "moduleId"
                        ) != moduleId
                    ) {
                        continue
                    }

                    (item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject)
                        .preReleaseRecyclerView.getData()
                        ?.forEach {
                            // Every nested item is read as
                            // FigPreReleaseTopItemComponent.ViewObject, which is the only kind
                            // initPreReleaseGame puts into the nested list.
                            if (gameId == (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).extraBundle.getString(
                                    "gameId"
                                )
                            ) {
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.setClickable(
                                    true
                                )
                                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                    dataList.indexOf(item),
                                    0
                                )
                                // Leaves the whole posted block as soon as the nested card is
                                // found.
                                return@runOnMainThread
                            }
                        }
                    // Reached when the matching module card doesn't hold this game, which ends the
                    // search there.
                    break
                }
            }
        }
    }

    /**
     * Shows the result of a successful vote; vote passes the build-time score plus one here, so a
     * card built with 41 shows 42. It changes views and refreshes the list directly, so it must
     * run on the main thread, as vote arranges. While remainCount is above 0 the button is enabled
     * for another vote; otherwise it takes the voted look.
     */
    fun updateVote(moduleId: Int, gameId: String, oldScore: Int, remainCount: Int) {
        val dataList = (iBaseListView as FigBaseListRecyclerFragment<*, *>).getDataSource()
        // Formatted once and used for whichever row matches.
        val score = BaseApp.gContext.resources.getString(
            R.string.pre_release_vote_value,
            oldScore.toString()
        )
        // Search order is the data source order, and the first row that holds the game ends it.
        for (item in dataList) {
            if (item.getViewObjectValue() is FigPreReleaseTop3Component.ViewObject) {
                if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .extraBundle.getString("gameId_1")
                ) {
                    (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .top1VoteValueParams.setText(score)
                    // For each slot, remaining votes keep the button enabled; none left dims it,
                    // marks it selected, removes its drawable and labels it as voted.
                    if (remainCount > 0) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.setClickable(
                            true
                        )
                    } else {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.textColor =
                            R.color.white_transparent_65
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams
                            .setText(BaseApp.gContext.resources.getString(R.string.pre_release_voted))
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.setClickable(
                            false
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.setSelected(
                            true
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top1VoteParams.setCompoundDrawables(
                            0,
                            0,
                            0,
                            0
                        )
                    }

                    (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                        dataList.indexOf(item),
                        1
                    )
                    break
                } else if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .extraBundle.getString("gameId_2")
                ) {
                    (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .top2VoteValueParams.setText(score)
                    if (remainCount > 0) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.setClickable(
                            true
                        )
                    } else {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.textColor =
                            R.color.white_transparent_65
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams
                            .setText(BaseApp.gContext.resources.getString(R.string.pre_release_voted))
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.setClickable(
                            false
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.setSelected(
                            true
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top2VoteParams.setCompoundDrawables(
                            0,
                            0,
                            0,
                            0
                        )
                    }

                    (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                        dataList.indexOf(item),
                        2
                    )
                    break
                } else if (gameId == (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .extraBundle.getString("gameId_3")
                ) {
                    (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject)
                        .top3VoteValueParams.setText(score)
                    if (remainCount > 0) {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.setClickable(
                            true
                        )
                    } else {
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.textColor =
                            R.color.white_transparent_65
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams
                            .setText(BaseApp.gContext.resources.getString(R.string.pre_release_voted))
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.setClickable(
                            false
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.setSelected(
                            true
                        )
                        (item.getViewObjectValue() as FigPreReleaseTop3Component.ViewObject).top3VoteParams.setCompoundDrawables(
                            0,
                            0,
                            0,
                            0
                        )
                    }

                    (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                        dataList.indexOf(item),
                        3
                    )
                    break
                }
                // A podium card without this game lets the search go on.
                continue
            } else if (item.getViewObjectValue() is FigPreReleaseItemComponent.ViewObject) {
                if (gameId != (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject)
                        .extraBundle.getString("gameId")
                ) {
                    continue
                }

                (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject)
                    .voteValue.setText(score)
                // The ranked row shows the voted label and state when no votes remain; with votes
                // left it only becomes clickable again.
                if (remainCount > 0) {
                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote.setClickable(
                        true
                    )
                } else {
                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote
                        .setText(BaseApp.gContext.resources.getString(R.string.pre_release_voted))
                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote.setClickable(
                        false
                    )
                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote.setSelected(
                        true
                    )
                    (item.getViewObjectValue() as FigPreReleaseItemComponent.ViewObject).vote.setCompoundDrawables(
                        0,
                        0,
                        0,
                        0
                    )
                }

                (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                    dataList.indexOf(item),
                    0
                )
                break
            } else if (item.getViewObjectValue() is FigPreReleaseGameComponent.ViewObject) {
                // Only the module card with the voted module id is searched, and its outer
                // position is refreshed with payload 0.
                if ((item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject).extraBundle.getInt(
                        "moduleId"
                    ) != moduleId
                ) {
                    continue
                }

                (item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject)
                    .preReleaseRecyclerView.getData()?.forEach {
                        // The nested card is matched by the game id that initPreReleaseTopItem put
                        // into its bundle.
                        if (gameId == (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).extraBundle.getString(
                                "gameId"
                            )
                        ) {
                            (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteValueParams.let {
                                it.setText(score)
                            }
                            if (remainCount > 0) {
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.setClickable(
                                    true
                                )
                            } else {
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.textColor =
                                    R.color.white_transparent_65
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams
                                    .setText(BaseApp.gContext.resources.getString(R.string.pre_release_voted))
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.setClickable(
                                    false
                                )
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.setSelected(
                                    true
                                )
                                (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject).voteParams.setCompoundDrawables(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }

                            (iBaseListView as FigBaseListRecyclerFragment<*, *>).notifyItemChanged(
                                dataList.indexOf(item),
                                0
                            )
                            // Returns from updateVote at the first nested match.
                            return
                        }
                    }
                // The module card matched but doesn't hold this game, so the search stops.
                break
            }
        }
    }

    /**
     * Walks the cause chain starting with error itself and returns the first WupError found;
     * returns null when error is null or no link in the chain is a WupError.
     */
    fun parseError(error: Exception?): WupError? {
        var e: Throwable? = error
        while (e != null) {
            if (e is WupError) {
                return e
            }

            e = e.cause
        }

        return null
    }

    /**
     * Returns true for a logged-in user; otherwise opens the login route with the given activity
     * and returns false, so the caller sends no vote.
     */
    private fun preVote(activity: Activity): Boolean {
        // 投票前判断是否登陆
        if (ServiceCenter.getService(ILoginComponent::class.java)
                .loginModule
                .isLogin()
        ) {
            return true
        }
        KRouter.build("login/newLoginPage").navigate(activity)
        return false
    }

    /**
     * Sends one vote for gameId in moduleId. The default moduleId comes from
     * FigPreReleaseGameVoteHelper, and record decides whether a success is added to its voted list
     * for onResume to apply later.
     */
    private fun vote(
        gameId: String,
        score: Int,
        moduleId: Int = FigPreReleaseGameVoteHelper.getModuleId(),
        record: Boolean = true
    ) {
        FigGameModule.voteForCloudGameVoteModule(
            moduleId,
            gameId,
            object : FigGameListCallback {
                override fun onDataArrived(data: FigGameListData) {
                    data.data?.let {
                        // Only a VoteForCloudGameVoteModuleRsp payload counts as success; on the
                        // main thread the vote is recorded when asked, then updateVote shows score
                        // plus one and the remaining count from the response.
                        if (it is VoteForCloudGameVoteModuleRsp) {
                            BaseApp.runOnMainThread {
                                if (record) {
                                    FigPreReleaseGameVoteHelper.addVotedGame(moduleId, gameId)
                                }
                                updateVote(moduleId, gameId, score + 1, it.iRemainCount)
                            }
                            // Returning here keeps onVoteError from running after a success.
                            return
                        }
                    }
                    // A toast appears only when there is no payload and the cause chain holds a
                    // WupError whose response is a vote response; its sMessage is shown. A payload
                    // of another type gets no toast.
                    if (data.data == null) {
                        val error = parseError(data.error)
                        error?.let {
                            val rsp = it.response
                            if (rsp is VoteForCloudGameVoteModuleRsp) {
                                ToastUtil.showShortToast(rsp.sMessage)
                            }
                        }
                    }
                    // Every path other than success ends here, so the button that was disabled
                    // before the request becomes clickable again.
                    onVoteError(moduleId, gameId)
                }
            }
        )
    }

    /**
     * Applies votes recorded through FigPreReleaseGameVoteHelper, which come from the ranked rows
     * and the podium, to the matching module card, and only when the host is a
     * FigRecommendGameListFragment. The code treats the keys as game ids and converts the first
     * value to the module id, so a single module card is updated per call.
     */
    fun onResume() {
        if (iBaseListView is FigRecommendGameListFragment) {
            val votedGames = FigPreReleaseGameVoteHelper.getVotedGame()
            if (votedGames.isNotEmpty()) {
                val dataList = (iBaseListView as FigBaseListRecyclerFragment<*, *>).getDataSource()
                for (item in dataList) {
                    // The card is matched against the module id taken from the first recorded
                    // vote.
                    if (item.getViewObjectValue() is FigPreReleaseGameComponent.ViewObject &&
                        (item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject)
                            .extraBundle.getInt("moduleId") == votedGames.values.first().toInt()
                    ) {
                        (item.getViewObjectValue() as FigPreReleaseGameComponent.ViewObject)
                            .preReleaseRecyclerView.getData()?.let {
                                it.forEach {
                                    val key = (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .extraBundle.getString("gameId")
                                    // Each nested card whose game id was recorded gets score plus
                                    // one and the voted look, and the outer card is refreshed with
                                    // payload 0.
                                    if (votedGames.containsKey(key)) {
                                        // The tag is the raw score stored by
                                        // initPreReleaseTopItem; as Int throws if the tag is not
                                        // an Int.
                                        val score = (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                                .voteValueParams.tag as Int
                                        val scoreString = BaseApp.gContext.resources.
                                            getString(R.string.pre_release_vote_value, "${score + 1}")
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                                .voteValueParams.setText(scoreString)
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .voteParams.textColor = R.color.white_transparent_65
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .voteParams.setText(
                                            BaseApp.gContext.resources.getString(R.string.pre_release_voted)
                                        )
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .voteParams.setClickable(false)
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .voteParams.setSelected(true)
                                        (it.getViewObjectValue() as FigPreReleaseTopItemComponent.ViewObject)
                                            .voteParams.setCompoundDrawables(0, 0, 0, 0)
                                        (iBaseListView as FigRecommendGameListFragment).notifyItemChanged(
                                            dataList.indexOf(item), 0
                                        )
                                    }
                                }
                            }
                        // Stops after the first module card that carries that module id.
                        break
                    }
                }
                // Cleared whether or not any card matched, so each recorded vote is applied at
                // most once.
                FigPreReleaseGameVoteHelper.clearVotedGame()
            }
        }
    }

    fun refreshVoteStatus() {
    }
}
