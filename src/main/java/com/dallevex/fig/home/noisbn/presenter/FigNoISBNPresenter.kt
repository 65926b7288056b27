/*
 * Loads the user's shared cloud game list one page at a time and turns each response into list
 * rows for the view: game rows, a "no more" footer, or an empty-state row. A load starts in
 * getUserShareCloudGameList, which records the last game-enter time, sets the page, hooks up the
 * sort dialog and asks FigNoISBNModule for data. The reply then goes through adapterData,
 * adapterNoISBNGames and initNoISBNGameItem before reaching the view's onDataArrived. mPage,
 * mSortType and mLastEnterGameTime are shared between loads, and onResume reloads only after a
 * newer game launch. Deleting games and building share links are passed to modules, and their
 * results go back to the view.
 */
package com.dallevex.fig.home.noisbn.presenter

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.ContextCompat

import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.UserShareCloudGameInfo
import com.duowan.HUYA.UserShareCloudGameListRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.BaseListPresenter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData
import com.dallevex.fig.gamingroom.api.utils.FigGamingParamsUtil
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.span.CustomAbsoluteSizeColorSpan
import com.dallevex.fig.gamingroom.span.CustomForegroundColorSpan
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigGameLibraryNoMoreComponent
import com.dallevex.fig.home.component.FigLibraryGameComponent
import com.dallevex.fig.home.component.FigNoISBNNoGameComponent
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.noisbn.module.DialogClickCallBack
import com.dallevex.fig.home.noisbn.module.FigDeleteGameCallback
import com.dallevex.fig.home.noisbn.module.FigGetShareGameUrlCallback
import com.dallevex.fig.home.noisbn.module.FigNoISBNModule
import com.dallevex.fig.home.noisbn.module.SortType
import com.dallevex.fig.home.noisbn.view.FigNoISBNFragment
import com.dallevex.mtp.utils.FP

class FigNoISBNPresenter(iBaseListView: IFigNoISBNPresenter) : BaseListPresenter<IFigNoISBNPresenter>(iBaseListView) {

    companion object {
        const val TAG = "FigNoISBNPresenter"

        /**
         * Key for each game row's package name in the row's extraBundle.
         */
        const val GAME_PACKAGE_KEY = "sGamePackage"

    }

    /**
     * Page index sent to the module: 0 on a refresh, raised by one on each load-more, as set by
     * initPage.
     */
    private var mPage = 0
    /**
     * Game-enter time captured at the last load; 0 means no load has run yet, and onResume then
     * does nothing.
     */
    private var mLastEnterGameTime = 0L

    /**
     * Sort order used by the public loader; it is replaced when the user picks a new sort in the
     * dialog.
     */
    private var mSortType: SortType = SortType.RecentlyPlayed

    /**
     * Builds one game row; status decides the start button, and tags, evaluation and trial tip
     * come from the game info.
     */
    private fun initNoISBNGameItem(game: CloudGameBaseInfo, status: Int): LineItem<*, *> {


        val viewObject = FigLibraryGameComponent.ViewObject()
        // 设置可否点击某个控件
        viewObject.libraryGameParams.setClickable(true)
        //设置整个item的padding值
        val p16 = BaseApp.gContext.resources.getDimension(R.dimen.dp16).toInt()
        viewObject.libraryGameParams.setPadding(p16, p16, p16, p16)
        //设置选择框默认不选中
        viewObject.checkGameParams.checked = false
        // The checkbox starts hidden and unchecked; only the row click callback toggles it, in
        // selection mode.
        viewObject.checkGameParams.setVisibility(View.GONE)
        viewObject.checkGameParams.setClickable(false)

        //设置游戏图片
        viewObject.gameIconParams.setMargins(0, 0, 0, 0)
        viewObject.gameIconParams.setImageUrl(game?.sMobilePic, FigGameListPresenter.IMAGE_CONFIG_NO_SIZE_INFO)
        //设置游戏名字
        viewObject.gameNameParams.setText(game?.sGameName)

        //设置评价
        if (game != null) {
            // INVISIBLE rather than GONE, so the row keeps its layout when there is no evaluation.
            if (FP.empty(game.sEvaluation) == true) {
                viewObject.gameEvaluationParams.setVisibility(View.INVISIBLE)
            } else {
                viewObject.gameEvaluationParams.setVisibility(View.VISIBLE)
                viewObject.gameEvaluationParams.setText(game.sEvaluation)
            }
        }
        //设置游戏的标签
        val vLabel = game.vLabel
        // Shows at most three labels in order and ignores the rest; for example, 2 labels show
        // tag1 and tag2 and hide tag3. Each tag view keeps its label id in tag.
        if (vLabel?.isNotEmpty() == true) {
            viewObject.gameTag1Params.setVisibility(View.VISIBLE)
            viewObject.gameTag1Params.setText(vLabel?.get(0)?.sLabelName)
            viewObject.gameTag1Params.tag = vLabel?.get(0)?.iLabelId
            if (vLabel.size > 1) {
                viewObject.gameTag2Params.setVisibility(View.VISIBLE)
                viewObject.gameTag2Params.setText(vLabel.get(1)?.sLabelName)
                viewObject.gameTag2Params.tag = vLabel.get(1)?.iLabelId
                if (vLabel.size > 2) {
                    viewObject.gameTag3Params.setVisibility(View.VISIBLE)
                    viewObject.gameTag3Params.setText(vLabel.get(2)?.sLabelName)
                    viewObject.gameTag3Params.tag = vLabel.get(2)?.iLabelId
                    viewObject.gameTag3Params.setClickable(true)
                } else {
                    viewObject.gameTag3Params.setVisibility(View.GONE)
                }
            } else {
                viewObject.gameTag2Params.setVisibility(View.GONE)
                viewObject.gameTag3Params.setVisibility(View.GONE)
            }
        } else {
            viewObject.gameTag1Params.setVisibility(View.GONE)
            viewObject.gameTag2Params.setVisibility(View.GONE)
            viewObject.gameTag3Params.setVisibility(View.GONE)
        }

        //游戏是否是试玩
        viewObject.gameTrialTipsParams.setVisibility(if (FigGamingParamsUtil.isTrialGame(game.iTrialType)) View.VISIBLE else View.GONE)

        //设置开始游戏的控件
        viewObject.startGameParams.setVisibility(View.INVISIBLE)
        // status 0 gives a clickable start button; 2 gives a disabled maintenance button; 1
        // depends on iGameStatus. Any other value leaves the button INVISIBLE, as set just above.
        when (status) {
            0 -> {
                viewObject.startGameParams.setVisibility(View.VISIBLE)
                viewObject.startGameParams.setClickable(true)
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
                viewObject.startGameParams.textColorResId = R.color.text_white_or_black_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_startup))
            }
            1 -> {
                viewObject.startGameParams.setVisibility(View.VISIBLE)
                // With status 1, only iGameStatus 2 gives a playable button; for example, status 1
                // with iGameStatus 1 shows the disabled maintenance style.
                if (game.iGameStatus == 2) {
                    viewObject.startGameParams.setClickable(true)
                    viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape)
                    viewObject.startGameParams.textColorResId = R.color.text_white_or_black_color
                    viewObject.startGameParams.textSize = 14
                    viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_startup))
                } else {
                    viewObject.startGameParams.setClickable(false)
                    viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
                    viewObject.startGameParams.textColorResId = R.color.text_white_color
                    viewObject.startGameParams.textSize = 14
                    viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_maintain))
                }
            }
            2 -> {
                viewObject.startGameParams.setVisibility(View.VISIBLE)
                viewObject.startGameParams.setClickable(false)
                viewObject.startGameParams.setBackgroundResource(R.drawable.fig_list_start_game_bg_shape_disabled)
                viewObject.startGameParams.textColorResId = R.color.text_white_color
                viewObject.startGameParams.textSize = 14
                viewObject.startGameParams.setText(BaseApp.gContext.getString(R.string.no_isbn_game_maintain))
            }
        }

        // Keeps the package with the row so code that handles the row can find out which game it
        // is.
        viewObject.extraBundle.putString(GAME_PACKAGE_KEY, game.sGamePackage)

        val event = object : FigLibraryGameComponent.Event() {
            override fun onBindViewHolder(componentPosition: Int) {
            }

            // Acts by viewKey only when an activity is given, and always reports the click as
            // handled.
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                if (activity != null) {
                    if (viewKey == "FigLibraryGameComponent-START_GAME") {
                        FigGameListPresenter.startGame(activity, game)
                    } else if (viewKey == "FigLibraryGameComponent-LIBRARY_GAME") {
                        // In selection mode a row click flips the checkbox, tells the view the new
                        // state and position, and redraws only that row. Outside selection mode it
                        // opens the game detail page. The cast needs the view to be a
                        // FigNoISBNFragment.
                        if ((mIBaseListView as FigNoISBNFragment).isShowCheckBox() == true) {
                            viewObject.checkGameParams.checked = !viewObject.checkGameParams.checked
                            mIBaseListView.onItemSelected(viewObject.checkGameParams.checked, componentPosition)
                            (mIBaseListView as FigNoISBNFragment).notifyItemChanged(componentPosition)
                        } else {
                            FigGameListPresenter.startGameDetail(game.sGamePackage, game.sGameName, "", "我的游戏")
                        }
                    }
                }

                return true
            }

            // A long press opens the edit popup for this row's package, with zero offsets.
            override fun longClickCallback(viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                mIBaseListView.showEditPopupWindow(0, 0, componentPosition, game.sGamePackage)
                return true
            }
        }
        val builder = LineItemBuilder<FigLibraryGameComponent.ViewObject, FigLibraryGameComponent.Event>()

        builder.setViewType(FigLibraryGameComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        return builder.build()

    }

    /**
     * Only a non-null UserShareCloudGameListRsp produces rows; any other data type returns without
     * telling the view. A null wrapper or null data sends a null list and hides the select view.
     */
    fun adapterData(figGameListData: FigGameListData?, sortType: SortType) {
        val data = figGameListData?.data
        if (figGameListData != null && data != null) {
            val lineItems = ArrayList<LineItem<*, *>>()

            when (data) {
                is UserShareCloudGameListRsp -> {
                    val hasMore = (data.iHasMore == 1)
                    //列表数据
                    adapterNoISBNGames(data.vGameInfo, lineItems)
                    // The footer is added only when the server says there is no more and this page
                    // produced rows. For example, iHasMore 0 with 3 games gives 4 items and shows
                    // the select view.
                    if (!hasMore && lineItems.size > 0) {
                        //没有更多提醒
                        lineItems.add(initGameLibraryNoMoreItem())
                        BaseApp.runOnMainThread {
                            mIBaseListView.showSelectView()
                        }
                    }
                    // The empty-state row appears only for an empty first page; an empty later
                    // page passes an empty list.
                    if (figGameListData.page == 0 && lineItems.size == 0) {
                        lineItems.add(initNoISBNNoGameComponent())
                        BaseApp.runOnMainThread {
                            mIBaseListView.hideSelectView()
                        }
                    }

                    // Page 0 is passed as a refresh, so the view replaces its list instead of
                    // appending to it.
                    mIBaseListView.onDataArrived(lineItems, figGameListData.page == 0, hasMore, figGameListData.page)
                }
                else -> {
                    return
                }
            }
        } else {
            // The refresh flag is true only when the wrapper exists and is on page 0; a null
            // wrapper passes a null page.
            mIBaseListView.onDataArrived(null, figGameListData != null && figGameListData.page == 0, false, figGameListData?.page)
            BaseApp.runOnMainThread {
                mIBaseListView.hideSelectView()
            }
        }
    }

    /**
     * Skips games of type 2 while FigMobileFilter asks for filtering. Skipped games add no row, so
     * a first page with only filtered games gets the empty-state row.
     */
    private fun adapterNoISBNGames(vGameInfo: ArrayList<UserShareCloudGameInfo>?, list: MutableList<LineItem<*, *>>) {

        vGameInfo?.forEachIndexed { index, userShareCloudGameInfo ->
            if (userShareCloudGameInfo.tInfo.iGameType == 2 && FigMobileFilter.isNeedFilter()) {
                return@forEachIndexed
            } else {
                list.add(initNoISBNGameItem(userShareCloudGameInfo.tInfo, userShareCloudGameInfo.iStatus))
            }
        }

    }

    /**
     * Empty-state row with two styled links: one opens the game library, the other opens the
     * share-link alert.
     */
    private fun initNoISBNNoGameComponent(): LineItem<*, *> {
        val viewObject = FigNoISBNNoGameComponent.ViewObject()
        viewObject.noDataJumpText.setClickable(true)
        viewObject.noDataJumpText.setText(getSpannableStringBuilder("查看游戏库", "游戏库"))

        viewObject.noDataJump1Text.setClickable(true)
        viewObject.noDataJump1Text.setText(getSpannableStringBuilder("或复制分享链接添加游戏", "添加游戏"))

        val event = object : FigNoISBNNoGameComponent.Event() {
            override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, bundle: Bundle, componentPosition: Int): Boolean {
                // The library link needs an activity and returns true; the share link opens the
                // alert and falls through to return false.
                if (viewKey == "FigNoISBNNoGameComponent-FIG_NO_ISBN_NO_GAME_TEXT_NO_DATA_JUMP") {
                    if (activity != null) {
                        mIBaseListView.gotoGameLibrary(0)
                    }
                    return true
                } else if (viewKey == "FigNoISBNNoGameComponent-FIG_NO_ISBN_NO_GAME_TEXT_NO_DATA_JUMP1") {
                    mIBaseListView.showShareAlert()
                }
                return false
            }
        }

        val builder = LineItemBuilder<FigNoISBNNoGameComponent.ViewObject, FigNoISBNNoGameComponent.Event>()

        builder.setViewType(FigNoISBNNoGameComponent::class.java)
        builder.setViewObject(viewObject)
        builder.setLineEvent(event)
        return builder.build()
    }


    /**
     * Footer row with no event attached, so it has no click handling.
     */
    private fun initGameLibraryNoMoreItem(): LineItem<*, *> {
        val viewObject = FigGameLibraryNoMoreComponent.ViewObject()
        val builder = LineItemBuilder<FigGameLibraryNoMoreComponent.ViewObject, FigGameLibraryNoMoreComponent.Event>()
        builder.setViewType(FigGameLibraryNoMoreComponent::class.java)
        builder.setViewObject(viewObject)
        return builder.build()
    }

    /**
     * Must run before the module request, because that request reads mPage.
     */
    private fun initPage(loadMore: Boolean) {
        if (loadMore) {
            mPage += 1
        } else {
            mPage = 0
        }
    }

    /**
     * Applies size and color spans to the first place count appears in text. For example, "查看游戏库"
     * with "游戏库" gives start 2 and end 5. Callers pass a count that occurs in text.
     */
    private fun getSpannableStringBuilder(text: String, count: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(text)
        val foregroundColorSpan =  CustomAbsoluteSizeColorSpan(15, true)
        // Resolves the color with the top activity when there is one, and otherwise with the
        // application context.
        val mContext = BaseApp.gStack.getTopActivity() ?: BaseApp.gContext
        val foregroundColorSpan1 = CustomForegroundColorSpan(ContextCompat.getColor(mContext, R.color.auxiliary_blue1_color))
        val start = text.indexOf(count)
        val end = start + count.length
        spannableString.setSpan(foregroundColorSpan, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(foregroundColorSpan1, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * An empty or null package is only logged, and callback is never called in that case.
     */
    fun deleteGame(gamePackage: String?, callback: FigDeleteGameCallback) {
        if (gamePackage.isNullOrEmpty()) {
            KLog.error(TAG, "deleteGame error gamepackage is empty")
        } else {
            FigGameModule.delUserShareCloudGame(gamePackage, callback)
        }
    }

    /**
     * Success needs iCode 0; any other code, a null code, or a failure reports false with null
     * share values.
     */
    fun getSelectShareCloudGameUrl(nickName: String, vGamePackage: ArrayList<String>) {
        FigNoISBNModule.getSelectShareCloudGameUrl(nickName, vGamePackage, object : FigGetShareGameUrlCallback {
            override fun onGetUrlFinished(iCode: Int?, shareCode: String?, shareUrl: String?, shareContent: String?) {
                if (iCode != null && iCode == 0) {
                    mIBaseListView.onGameShared(true, shareCode, shareUrl, shareContent)
                } else {
                    mIBaseListView.onGameShared(false, null, null, null)
                }
            }

            override fun onGetUrlFailed(error: java.lang.Exception?) {
                mIBaseListView.onGameShared(false, null, null, null)
            }
        })
    }


    /**
     * Reloads from page 0 only when GameConnectManager reports a game entry later than the one
     * recorded at the last load.
     */
    fun onResumeGetUserShareCloudGameList() {
        if(mLastEnterGameTime == 0L) {
            return
        }
        if (GameConnectManager.getLastEnterGameTime() > mLastEnterGameTime) {
            getUserShareCloudGameList(false)
        }
    }

    fun getUserShareCloudGameList(loadMore: Boolean) {
        getUserShareCloudGameList(loadMore, mSortType)
    }


    /**
     * The order matters: the time is recorded first so onResume can compare, and the page is set
     * before the request reads it. The sort dialog callback stores the chosen sort and restarts
     * from page 0. The reply is adapted with the sortType captured for this request.
     */
    private fun getUserShareCloudGameList(loadMore: Boolean, sortType: SortType) {
        mLastEnterGameTime = GameConnectManager.getLastEnterGameTime()
        initPage(loadMore)
        mIBaseListView.onSetSortType(sortType, object : DialogClickCallBack {
            override fun onClickCallBack(sortType: SortType) {
                mSortType = sortType
                getUserShareCloudGameList(false, sortType)
            }
        })
        FigNoISBNModule.getUserShareCloudGameList(mPage, sortType.type, object : FigGameListCallback{
            override fun onDataArrived(data: FigGameListData) {
                adapterData(data, sortType)
            }
        })
    }
}
