/*
 * Loads a paged list of the games the user has shared, turns each entry into a selectable list
 * row, and asks for a share link for the chosen packages. getUserShareCloudGameList sets mPage
 * through initPage and calls the module, whose callback hands the response to adapterData;
 * adapterData builds the rows and reports them to the view with refresh and hasMore flags.
 * Clicking a row toggles its checkbox and tells the view through onItemSelected.
 * getSelectShareCloudGameUrl reports its outcome through onGameShared. The only state kept here is
 * mPage, which goes back to the view with every delivery.
 */
package com.dallevex.fig.home.noisbn.share

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameClassifiedGameLibLabel
import com.duowan.HUYA.UserShareCloudGameInfo
import com.duowan.HUYA.UserShareCloudGameListRsp
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.BaseLineEvent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.component.FigNoISBNNoGameComponent
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.noisbn.module.FigGetShareGameUrlCallback
import com.dallevex.fig.home.noisbn.module.FigNoISBNModule
import com.dallevex.mtp.utils.FP

/**
 * Every result goes to mIBaseListView, typed here as IFigGameSharePresenter.
 */
class FigGameSharePresenter(iBaseListView: IFigGameSharePresenter) : BaseListPresenter<IFigGameSharePresenter>(iBaseListView) {
    companion object {
        const val TAG = "FigNoISBNPresenter"
        /**
         * Key for the game package name stored in each row's extraBundle.
         */
        const val GAME_PACKAGE_KEY = "sGamePackage"
    }

    /**
     * APP当前的页码
     */
    @JvmField
    var mPage:Int = 0

    /**
     * A refresh (loadMore false) requests page 0. A load-more requests the next page.
     */
    fun getUserShareCloudGameList(loadMore: Boolean) {
        initPage(loadMore)
        // mPage changes before the request is sent, not when the response arrives.
        FigNoISBNModule.getUserShareCloudGameList(mPage, 0, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data)
            }
        })
    }

    /**
     * Example: a refresh sets mPage to 0, and two later load-more calls take it to 1 and then 2.
     */
    private fun initPage(loadMore: Boolean) {
        if (loadMore) {
            mPage++
        } else {
            mPage = 0
        }
    }

    /**
     * A null wrapper reports a null list with refresh false. A null payload on page 0 reports a
     * null list with refresh true. hasMore is false in both cases. A payload of any other type
     * produces no callback at all.
     */
    fun adapterData(figGameListData: FigGameListData?) {
        val data: JceStruct? = figGameListData?.data
        if (figGameListData == null || data == null) {
            mIBaseListView.onDataArrived(null, figGameListData != null && figGameListData.page == 0, false, mPage)
            return
        }
        if (data is UserShareCloudGameListRsp) {
            val componentList = ArrayList<LineItem<*, *>>()
            // Only the value 1 means more pages; any other value is treated as the end.
            val hasMore = data.iHasMore == 1
            adapterNoISBNGames(data.vGameInfo, componentList)
            // The "no more" footer is added only when this last page produced rows. An empty last
            // page after page 0 gets no footer.
            if (!hasMore && componentList.size > 0) {
                componentList.add(initGameLibraryNoMoreItem())
            }
            // An empty first page shows the no-game placeholder instead. Example: page 0 with no
            // games and iHasMore 0 gives a list holding only the placeholder, because the footer
            // check above needed at least one row.
            if (figGameListData.page == 0 && componentList.size == 0) {
                componentList.add(initNoISBNNoGameComponent())
            }
            // The refresh flag comes from the page number in the response, not from mPage.
            mIBaseListView.onDataArrived(componentList, figGameListData.page == 0, hasMore, mPage)
        }
    }

    /**
     * Adds one row per entry in response order. A null list adds nothing.
     */
    private fun adapterNoISBNGames(vGameInfo: ArrayList<UserShareCloudGameInfo>?, componentList: MutableList<LineItem<*, *>>) {
        if (null != vGameInfo) {
            for (gameInfo in vGameInfo) {
                val cloudGame = gameInfo.tInfo
                componentList.add(initNoISBNGameItem(cloudGame, gameInfo.iStatus))
            }
        }
    }

    /**
     * Builds one row. The row body is not clickable, the checkbox starts unchecked, and tapping
     * the checkbox drives selection.
     */
    private fun initNoISBNGameItem(game: CloudGameBaseInfo, status: Int): LineItem<*, *> {
        val vo = FigLibraryGameComponent.ViewObject()
        vo.libraryGameParams.setClickable(false)
        val paddingDim = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
        vo.libraryGameParams.setPadding(paddingDim, paddingDim, paddingDim, paddingDim)
        vo.checkGameParams.setChecked(false)
        vo.checkGameParams.setClickable(true)
        vo.gameIconParams.setImageUrl(game?.sMobilePic, FigGameListPresenter.IMAGE_CONFIG_NO_SIZE_INFO)
        vo.gameNameParams.setText(game?.sGameName)
        game?.let {
            // An empty evaluation uses INVISIBLE rather than GONE, so the row keeps the space for
            // it.
            if (FP.empty(game.sEvaluation)) {
                vo.gameEvaluationParams.setVisibility(View.INVISIBLE)
            } else {
                vo.gameEvaluationParams.setVisibility(View.VISIBLE)
                vo.gameEvaluationParams.setText(game.sEvaluation)
            }
        }
        // 直接取前三个标签
        val vLabel: ArrayList<CloudGameClassifiedGameLibLabel>? = game.vLabel
        // Shows up to the first three labels and stores each label id as the view's tag. Example:
        // two labels show tags 1 and 2 and hide tag 3. Only the third tag is made clickable.
        if (vLabel.isNullOrEmpty()) {
            vo.gameTag1Params.setVisibility(View.GONE)
            vo.gameTag2Params.setVisibility(View.GONE)
            vo.gameTag3Params.setVisibility(View.GONE)
        } else {
            vo.gameTag1Params.setVisibility(View.VISIBLE)
            vo.gameTag1Params.setText(vLabel[0].sLabelName)
            vo.gameTag1Params.tag = vLabel[0].iLabelId
            if (vLabel.size > 1) {
                vo.gameTag2Params.setVisibility(View.VISIBLE)
                vo.gameTag2Params.setText(vLabel[1].sLabelName)
                vo.gameTag2Params.tag = vLabel[1].iLabelId
                if (vLabel.size > 2) {
                    vo.gameTag3Params.setVisibility(View.VISIBLE)
                    vo.gameTag3Params.setText(vLabel[2].sLabelName)
                    vo.gameTag3Params.tag = vLabel[2].iLabelId
                    vo.gameTag3Params.setClickable(true)
                } else {
                    vo.gameTag3Params.setVisibility(View.GONE)
                }
            } else {
                vo.gameTag2Params.setVisibility(View.GONE)
                vo.gameTag3Params.setVisibility(View.GONE)
            }
        }

        // 是否显示体验中UI
        val isTrialGame = FigGamingParamsUtil.isTrialGame(game.iTrialType)
        // Shows the trial tip only when the trial type counts as a trial.
        vo.gameTrialTipsParams.setVisibility(if (isTrialGame) View.VISIBLE else View.GONE)

        vo.startGameParams.setVisibility(View.GONE)
        // Status 1 gets the start-up text, and status 2 gets the disabled maintenance style.
        // Values other than 0, 1 and 2 leave the button's styling unset.
        when (status) {
            0 -> {
                vo.startGameParams.setClickable(true)
                vo.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
                vo.startGameParams.textColor = R.color.text_white_or_black_color
                vo.startGameParams.textSize = 14
                vo.startGameParams.setText("0")
            }
            1 -> {
                vo.startGameParams.setClickable(true)
                vo.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
                vo.startGameParams.textColor = R.color.text_white_or_black_color
                vo.startGameParams.textSize = 14
                vo.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_startup))
            }
            2 -> {
                vo.startGameParams.setClickable(false)
                vo.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
                vo.startGameParams.textColor = R.color.text_white_color
                vo.startGameParams.textSize = 14
                vo.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_maintain))
            }
        }
        // Keeps the package with the row so that a selected row can be traced back to its game.
        vo.extraBundle.putString(GAME_PACKAGE_KEY, game.sGamePackage)
        val event = object : FigLibraryGameComponent.Event() {
            // With a non-null activity, this flips the check state, passes the new state and
            // position to the view, and redraws that row. It returns true whether or not the
            // activity is null.
            override fun clickCallback(act: Activity?, v: View?, viewKey: String?, extra: Bundle,
                                       componentPosition: Int): Boolean {
                if (act != null) {
                    vo.checkGameParams.setChecked(!vo.checkGameParams.checked)
                    mIBaseListView.onItemSelected(vo.checkGameParams.checked, componentPosition)
                    (mIBaseListView as FigGameShareFragment).notifyItemChanged(componentPosition)
                }
                return true
            }

            // Consumes long presses without doing anything.
            override fun longClickCallback(viewKey: String?, extra: Bundle, componentPosition: Int):
                    Boolean {
                return true
            }

            override fun onBindViewHolder(componentPosition: Int) {}
        }
        // Pairs the component class with this row's view object and click handler.
        val componentBuilder =
                LineItemBuilder<FigLibraryGameComponent.ViewObject, FigLibraryGameComponent.Event>()
        componentBuilder.setViewType(FigLibraryGameComponent::class.java)
        componentBuilder.setViewObject(vo)
        componentBuilder.setLineEvent(event)
        return componentBuilder.build()
    }


    /**
     * Placeholder row for an empty first page; it has no event handler.
     */
    private fun initNoISBNNoGameComponent(): LineItem<*, *> {
        val viewObject = FigNoISBNNoGameComponent.ViewObject()
        val builder = LineItemBuilder<FigNoISBNNoGameComponent.ViewObject, BaseLineEvent>()
        builder.setViewType(FigNoISBNNoGameComponent::class.java)
        builder.setViewObject(viewObject)
        return builder.build()
    }
    /**
     * End-of-list footer row; it has no event handler.
     */
    private fun initGameLibraryNoMoreItem(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoMoreComponent.ViewObject()
        val builder = LineItemBuilder<FigGameLibraryNoMoreComponent.ViewObject, BaseLineEvent>()
        builder.setViewType(FigGameLibraryNoMoreComponent::class.java)
        builder.setViewObject(viewObject)
        return builder.build()
    }

    /**
     * Success only when iCode is exactly 0. A null or nonzero code, or any failure, reports false
     * with all share fields null.
     */
    fun getSelectShareCloudGameUrl(nickName: String, vGamePackage: ArrayList<String>) {
        FigNoISBNModule.getSelectShareCloudGameUrl(nickName, vGamePackage, object: FigGetShareGameUrlCallback {
            override fun onGetUrlFinished(iCode: Int?, shareCode: String?, shareUrl: String?, shareContent: String?) {
                if (iCode == null || iCode != 0) {
                    mIBaseListView.onGameShared(false,null, null, null)
                } else {
                    mIBaseListView.onGameShared(true,shareCode, shareUrl, shareContent)
                }
            }

            override fun onGetUrlFailed(error: Exception?) {
                mIBaseListView.onGameShared(false, null, null, null)
            }

        })
    }

}
