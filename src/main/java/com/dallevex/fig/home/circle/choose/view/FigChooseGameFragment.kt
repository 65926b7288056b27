/*
 * Shows a searchable game list from which the user picks one game, and hands the pick back to the
 * hosting activity as a result. Each edit to the search field asks the presenter for data: empty
 * text reloads the newest cloud game list, and any other text requests search results.
 * Pull-to-refresh and load-more go through refresh(), which also loads the newest list. Results
 * come back through onDataArrived, which switches to the main thread before updating the list and
 * its empty, loading or error views. onGameSelected ends the activity with the chosen id and name.
 */
package com.dallevex.fig.home.circle.choose.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.fragment.layoutmanager.ControlSpeedLayoutManager
import com.dallevex.fig.home.R
import com.dallevex.fig.home.circle.choose.presenter.FigChooseGamePresenter
import com.dallevex.fig.home.circle.choose.presenter.IFigChooseGamePresenter
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingView
import com.dallevex.fig.ui.refresh.FigNetErrorView
import com.dallevex.fig.ui.refresh.FigRefreshHeader

class FigChooseGameFragment : FigBaseListRecyclerFragment<FigChooseGamePresenter, FigGameListAdapter>(),
    IFigChooseGamePresenter, View.OnClickListener {

    private val TAG = "FigChooseGameFragment"

    private var mEtSearch: EditText? = null
    private var mIvClose: ImageView? = null
    private var mHasMore: Boolean = false

    private fun clearEditFocus(){
        mEtSearch?.run {
            if(hasFocus()){
                clearFocus()
                val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Shows the keyboard only when the field did not already have focus, so a repeated call does
     * nothing.
     */
    private fun editFocus(){
        mEtSearch?.run {
            if(!hasFocus()){
                requestFocus()
                val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, 0)
            }
        }
    }

    private fun setSearchEdit(content: String){
        mEtSearch?.setText(content)
    }

    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val headerView = FigRefreshHeader(activity)

        val refreshBuilder = buildDefaultRefreshBuilder()
        refreshBuilder.setHeader(headerView)
        refreshBuilder.styleId = 80
        val refreshFeature = refreshBuilder.build()

        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this)
        // Pull-down gestures are routed to this fragment's refresh(), which always reloads the
        // newest list, even while a search is shown.
        refreshFeature.setRefreshListener(this)

        val emptyView = FigListEmptyView();
        val loadingView = FigListLoadingView()
        val errorView = FigNetErrorView()

        val builder = buildDefaultStatusView()
        builder.emptyView = emptyView
        builder.loadingView = loadingView
        builder.errorView = errorView
        // With this set, an empty first page shows FigListEmptyView instead of a blank list.
        builder.isShowEmptyView = true
        val viewStatusFeature = builder.build()

        val netFeature = NetFeature(this, this)

        return FeatureConfig.Builder(this).apply {
            setRefreshFeature(refreshFeature)
            setLoadMoreFeature(loadMoreFeature)
            setViewStatusFeature(viewStatusFeature)
            setNetFeature(netFeature)
        }
    }

    override fun getContentViewId(): Int = R.layout.fig_choose_game_fragment

    override fun createPresenter(): FigChooseGamePresenter = FigChooseGamePresenter(this)

    override fun getLayoutManager(): RecyclerView.LayoutManager = ControlSpeedLayoutManager(activity, 1, false, 8)

    override fun initView(view: View?) {
        super.initView(view)

        mEtSearch = view?.findViewById(R.id.fig_game_search)
        mIvClose = view?.findViewById(R.id.fig_search_close)

        mEtSearch?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every keystroke, so each edit sends its own request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val curKey: String = s.toString()
                if (TextUtils.isEmpty(curKey)) {
                    // Passing false is the same value refresh() sends for REPLACE_ALL, so clearing
                    // the text reloads the newest list from its first page.
                    mPresenter.getNewestCloudGameList(false)
                    return
                } else {
                    mPresenter.getSearchResultGameList(curKey)
                }
            }

        })

        mIvClose?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v){
            mIvClose ->{
                // Setting empty text fires onTextChanged, which reloads the newest list. editFocus
                // then puts the cursor back and opens the keyboard for a new search.
                setSearchEdit("")
                editFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        // REPLACE_ALL gives isRefresh = true, and the presenter receives false. Any other mode,
        // including ADD_TO_TAIL or null, sends true.
        val isRefresh = refreshMode == RefreshListener.RefreshMode.REPLACE_ALL
        mPresenter.getNewestCloudGameList(!isRefresh)
    }

    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean, page: Int) {
        // The list, the status views and the load-more state are all updated inside this posted
        // block on the main thread.
        BaseApp.runOnMainThread(Runnable {
            KLog.info(TAG, "FigChooseGameFragment.onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // A first page with no list (its request failed) shows the error view, an empty one the
            // empty view; hasMore is forced to false whatever the server reported, so load-more
            // stops on an empty list.
            if ((data == null || data.isEmpty()) && refresh) {
                if (data == null) {
                    errorRefresh(R.string.game_list_net_error)
                } else {
                    endRefresh(data, RefreshListener.RefreshMode.REPLACE_ALL)
                }
                setHasMore(false)
                mHasMore = false
            } else {
                // Later pages go to ADD_TO_TAIL, and the server's hasMore decides whether
                // load-more stays active. For example, refresh=false with hasMore=false appends
                // the page and then stops paging.
                endRefresh(data, if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL)
                setHasMore(hasMore)
                mHasMore = hasMore
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onGameSelected(gameId: String, gameName: String) {
        activity?.run {
            var intent = Intent()
            intent.putExtra("choose_game_id", gameId)
            intent.putExtra("choose_game_name", gameName)
            // The calling activity receives result code 1 and reads the pick from the
            // "choose_game_id" and "choose_game_name" extras. finish() closes the chooser right
            // away.
            setResult(1, intent)
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
