/*
 * Drives a list of games shared between users. It asks FigNoISBNModule for a share URL, loads the
 * game list behind a share URL and installs chosen packages, reporting each outcome to the view
 * held in mIBaseListView. A loaded UserShareCloudGameFromUrlRsp becomes one LineItem per game.
 * Each item is a FigLibraryGameComponent view object showing the name, the evaluation, up to three
 * tags and a start button set by the game's status. Tapping an item either requests an install of
 * that one package or toggles its check state and asks the fragment to redraw that row.
 */
package com.dallevex.fig.home.noisbn.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.UserShareCloudGameFromUrlRsp
import com.duowan.HUYA.UserShareCloudGameInfo
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.game.presenter.IFigGameListPresenter
import com.dallevex.fig.home.noisbn.module.FigGetShareGameUrlCallback
import com.dallevex.fig.home.noisbn.module.FigNoISBNModule
import com.dallevex.fig.home.noisbn.module.FigSetupShareGameCallback
import com.dallevex.fig.home.noisbn.view.FigNoISBNShareListFragment
import com.dallevex.mtp.utils.FP

/**
 * The view passed in becomes mIBaseListView and receives the callbacks below; the presenter keeps
 * no state of its own between calls.
 */
class FigNoISBNShareListPresenter(iBaseListView: IFigNoISBNShareListPresenter) :
    BaseListPresenter<IFigNoISBNShareListPresenter>(iBaseListView) {

    /**
     * These keys go into each item's extraBundle: the package name for every game, and the install
     * flag only for statuses 0 to 2.
     */
    companion object {
        const val GAME_PACKAGE_KEY = "sGamePackage"
        const val GAME_CAN_INSTALL = "GameCanInstall"
    }

    /**
     * Requests a share link for the given packages under nickName. Success is reported only when
     * iCode is exactly 0. A null or other code, such as 3, and any exception all become
     * onGameShared(false, null, null, null), so the view never gets partial share data.
     */
    fun getSelectShareCloudGameUrl(nickName: String, vGamePackage: ArrayList<String>) {
        FigNoISBNModule.getSelectShareCloudGameUrl(nickName, vGamePackage,
                object : FigGetShareGameUrlCallback {
                    override fun onGetUrlFailed(error: java.lang.Exception?) {
                        mIBaseListView.onGameShared(false, null, null, null)
                    }

                    override fun onGetUrlFinished(iCode: Int?, shareCode: String?, shareUrl: String?, shareContent: String?) {
                        if (iCode == 0) {
                            mIBaseListView.onGameShared(true, shareCode, shareUrl, shareContent)
                        } else {
                            mIBaseListView.onGameShared(false, null, null, null)
                        }
                    }
                })
    }

    /**
     * Loads the games behind a share URL. For a UserShareCloudGameFromUrlRsp, the sharer's
     * nickname and share code reach the view first, and then adapterData turns the same response
     * into items, so onShareInfoArrived comes before onDataArrived.
     */
    fun getShareCloudGameListFromUrl(url: String) {
        FigNoISBNModule.getShareCloudGameListFromUrl(url, object : FigGameListCallback {
            override fun onDataArrived(data: FigGameListData) {
                when (val data1 = data.data) {
                    is UserShareCloudGameFromUrlRsp -> {
                        mIBaseListView.onShareInfoArrived(data1.sNickName, data1.sShareCode)
                    }
                }
                adapterData(data)
            }
        })
    }

    /**
     * Installs the given packages under the share code and passes the boolean result or the
     * exception to the view unchanged.
     */
    fun setupShareCloudGame(vGamePackage: ArrayList<String>, sShareCode: String?) {
        FigNoISBNModule.setupShareCloudGame(vGamePackage, sShareCode, object : FigSetupShareGameCallback {
            override fun onSetupFinished(result: Boolean) {
                mIBaseListView.onSetupGameFinished(result)
            }

            override fun onSetupFailed(error: java.lang.Exception?) {
                mIBaseListView.onSetupGameFailed(error)
            }

        })

    }

    /**
     * Turns the module's response into list items. A null payload clears the list with
     * onDataArrived(null, 0). A payload of any other type than UserShareCloudGameFromUrlRsp leads
     * to no call on the view. action is not read here.
     */
    private fun adapterData(
        figGameListData: FigGameListData,
        action: IFigGameListPresenter.OnListItemAction? = null
    ) {
        val data = figGameListData.data
        if (data == null) {
            mIBaseListView.onDataArrived(null, 0)
            return
        }
        val items: MutableList<LineItem<*, *>> = ArrayList()
        when (data) {
            is UserShareCloudGameFromUrlRsp -> {
                adapterNoISBNGames(data.vGameInfo, items)
                // The response's iCode goes along with the items, which are empty when vGameInfo
                // is null or empty.
                mIBaseListView.onDataArrived(items, data.iCode)
            }
        }

    }

    private fun adapterNoISBNGames(
        vGameInfo: ArrayList<UserShareCloudGameInfo>?,
        items: MutableList<LineItem<*, *>>
    ) {
        // Keeps the server's order; a null list adds nothing.
        vGameInfo?.forEach { game ->
            items.add(initNoISBNShareGameItem(game.tInfo, game.iStatus))
        }
    }

    /**
     * Builds one row for a shared game. The row itself is not clickable, and its checkbox starts
     * hidden and unchecked. Selection lives in this view object's checkGameParams.checked and is
     * changed only by the click callback below.
     */
    private fun initNoISBNShareGameItem(
        game: CloudGameBaseInfo,
        status: Int
    ): LineItem<*, *> {
        val viewObject = FigLibraryGameComponent.ViewObject()
        viewObject.libraryGameParams.isClickable = false
        // dp16 is converted to whole pixels once and used for all four sides.
        val padding = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
        viewObject.libraryGameParams.setPadding(padding, padding, padding, padding)
        viewObject.checkGameParams.checked = false
        viewObject.checkGameParams.visibility = View.GONE
        viewObject.checkGameParams.isClickable = false
        viewObject.gameIconParams.setMargins(0, 0, 0, 0)
        viewObject.gameIconParams.setImageUrl(game?.sMobilePic, FigGameListPresenter.IMAGE_CONFIG_NO_SIZE_INFO)
        viewObject.gameNameParams.setText(game?.sGameName)

        if (game != null) {
            if (FP.empty(game.sEvaluation)) {
                viewObject.gameEvaluationParams.visibility = View.INVISIBLE
            } else {
                viewObject.gameEvaluationParams.visibility = View.VISIBLE
                viewObject.gameEvaluationParams.setText(game.sEvaluation)
            }
        }
        // Shows up to three tags from vLabel, each carrying its label id as its tag. For example,
        // two labels show tags 1 and 2 and hide tag 3, and labels past the third are ignored. Only
        // the third tag is made clickable here.
        game.vLabel.run {
            if (this == null || this.isEmpty()) {
                viewObject.gameTag1Params.visibility = View.GONE
                viewObject.gameTag2Params.visibility = View.GONE
                viewObject.gameTag3Params.visibility = View.GONE
            } else {
                viewObject.gameTag1Params.visibility = View.VISIBLE
                viewObject.gameTag1Params.setText(this[0].sLabelName)
                viewObject.gameTag1Params.tag = this[0].iLabelId
                if (this.size > 1) {
                    viewObject.gameTag2Params.visibility = View.VISIBLE
                    viewObject.gameTag2Params.setText(this[1].sLabelName)
                    viewObject.gameTag2Params.tag = this[1].iLabelId
                    if (this.size > 2) {
                        viewObject.gameTag3Params.visibility = View.VISIBLE
                        viewObject.gameTag3Params.setText(this[2].sLabelName)
                        viewObject.gameTag3Params.tag = this[2].iLabelId
                        viewObject.gameTag3Params.isClickable = true
                    } else {
                        viewObject.gameTag3Params.visibility = View.GONE
                    }
                } else {
                    viewObject.gameTag2Params.visibility = View.GONE
                    viewObject.gameTag3Params.visibility = View.GONE
                }
            }
        }

        // The trial tip is shown only when FigGamingParamsUtil.isTrialGame accepts the game's
        // iTrialType.
        viewObject.gameTrialTipsParams.visibility =
            if (FigGamingParamsUtil.isTrialGame(game.iTrialType)) View.VISIBLE else View.GONE
        viewObject.startGameParams.visibility = View.VISIBLE
        // status: 0 = can install, 1 = already installed, 2 = under maintenance
        when (status) {
            0 -> {
                viewObject.startGameParams.isClickable = true
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
                viewObject.startGameParams.textColorResId = R.color.text_white_or_black_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_install))
                viewObject.extraBundle.putBoolean(GAME_CAN_INSTALL, true)
            }

            // Statuses 1 and 2 share the disabled look and differ only in their label text.
            1 -> {
                viewObject.startGameParams.isClickable = false
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
                viewObject.startGameParams.textColorResId = R.color.text_white_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_installed))
                viewObject.extraBundle.putBoolean(GAME_CAN_INSTALL, false)
            }

            2 -> {
                viewObject.startGameParams.isClickable = false
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
                viewObject.startGameParams.textColorResId = R.color.text_white_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_maintain))
                viewObject.extraBundle.putBoolean(GAME_CAN_INSTALL, false)
            }
        }
        // The package name is stored for every status, unknown ones included.
        viewObject.extraBundle.putString(GAME_PACKAGE_KEY, game.sGamePackage)
        // Click handling for the row. onBindViewHolder does nothing, and a long click returns true
        // without acting.
        val event: FigLibraryGameComponent.Event = object : FigLibraryGameComponent.Event() {
            override fun onBindViewHolder(componentPosition: Int) {}
            override fun longClickCallback(
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                return true
            }

            override fun clickCallback(
                activity: Activity?,
                view: View?,
                viewKey: String?,
                bundle: Bundle,
                componentPosition: Int
            ): Boolean {
                // Nothing happens when activity is null. The start button sends a one-element
                // package list to onClickInstallGame, the same list type that setupShareCloudGame
                // takes.
                activity?.run {
                    when (viewKey) {
                        "FigLibraryGameComponent-START_GAME" -> {
                            val gamePackageList = ArrayList<String>()
                            gamePackageList.add(game.sGamePackage)
                            mIBaseListView.onClickInstallGame(gamePackageList)
                        }
                        "FigLibraryGameComponent-LIBRARY_GAME" -> {
                            // Flips the selection stored in this item's view object, reports the
                            // new state and position, and then redraws that row. The cast requires
                            // the view to be a FigNoISBNShareListFragment.
                            viewObject.checkGameParams.checked =
                                !viewObject.checkGameParams.checked
                            mIBaseListView.onItemSelected(
                                viewObject.checkGameParams.checked,
                                componentPosition
                            )
                            (mIBaseListView as FigNoISBNShareListFragment)
                                .notifyItemChanged(componentPosition)
                        }
                    }
                }
                // Returns true for every viewKey, unknown ones included.
                return true
            }
        }
        // Pairs the view object and the event under FigLibraryGameComponent's view type.
        return LineItemBuilder<FigLibraryGameComponent.ViewObject, FigLibraryGameComponent.Event>()
            .setViewType(FigLibraryGameComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(event)
            .build()
    }

}
