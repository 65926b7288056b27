/*
 * Runs a game search screen that reads an initial keyword and a hint from its arguments, hands the
 * keyword to FigSearchPresenter, and turns back, clear, Enter and text-cleared events into
 * presenter calls. The presenter answers through the IFigSearchUI callbacks: onDataArrived fills
 * or extends the result list, and onResourceBannerArrived adds, updates or removes a banner row.
 * Both callbacks post their work to the main thread. List data and visibility changes are also
 * passed to any banner view's pager so it can start or stop. The soft keyboard pops up 500 ms
 * after the view is created, and onPause cancels that popup.
 */
package com.dallevex.fig.home.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.duowan.HUYA.CloudGameBannerResourceItem
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.FeatureConfig
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.RefreshViewConfigBuilder
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.feature.LoadMoreFeature
import com.duowan.kiwi.listframe.feature.NetFeature
import com.dallevex.fig.fragment.FigBaseListRecyclerFragment
import com.dallevex.fig.gamingroom.api.utils.KeyBoardUtil
import com.dallevex.fig.home.R
import com.dallevex.fig.home.banner.FigResourceBannerView
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.component.FigSearchHistoryComponent
import com.dallevex.fig.home.game.FigGameListAdapter
import com.dallevex.fig.home.game.presenter.FigGameListPresenter
import com.dallevex.fig.home.search.api.IFigSearchUI
import com.dallevex.fig.ui.refresh.FigListEmptyView
import com.dallevex.fig.ui.refresh.FigListLoadingEasyView
import com.dallevex.fig.ui.refresh.FigRefreshHeader
import com.dallevex.mtp.utils.FP
import com.raldavex.collections.ListEx

/**
 * Serves both as the list fragment and as the IFigSearchUI view; createPresenter passes this
 * fragment to the presenter it builds.
 */
class FigSearchFragment : FigBaseListRecyclerFragment<FigSearchPresenter<IFigSearchUI>, FigGameListAdapter>(), IFigSearchUI {
    lateinit var mBackBtn: View
    /**
     * Assigned only in onViewCreated, so calling clearEditFocus, onBackPress or setSearchEdit
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var mSearchEdit: EditText
    private val TAG = "FigSearchFragment"
    /**
     * Hint text from the HINT_SEARCH argument, or empty; the Enter handler searches it when the
     * typed text is blank.
     */
    private var mDefaultSearchContent = ""

    companion object {
        /**
         * Argument keys; both onCreate and onViewCreated read KEY_WORD.
         */
        val KEY_WORD = "keyword"
        val HINT_SEARCH = "hint_search"
    }


    /**
     * Builds the refresh, load-more, status and net features, and registers this fragment as the
     * listener of each.
     */
    override fun buildFragmentConfig(savedInstanceState: Bundle?): FeatureConfig.Builder {
        val refreshBuilder: RefreshViewConfigBuilder = buildDefaultRefreshBuilder()
            .apply {
                header = FigRefreshHeader(activity)
                setStyleId(80);
            }
        val refreshFeature = refreshBuilder.build().apply { setRefreshListener(this@FigSearchFragment) }
        // Load-more is bound to content_view, the same view that gets the focus-clearing touch
        // listener in onViewCreated.
        val loadMoreFeature = LoadMoreFeature(R.id.content_view, this@FigSearchFragment)

        val emptyView = FigListEmptyView()
        val errorView = FigListLoadingEasyView()
        val statusViewBuilder = buildDefaultStatusView().apply {
            setEmptyView(emptyView)
            setErrorView(errorView)
            // Turns on the empty view that endEmptyRefresh shows when a search returns nothing.
            setShowEmptyView(true)
        }
        val viewStatusFeature = statusViewBuilder.build()

        val netFeature = NetFeature(this, this@FigSearchFragment)

        return FeatureConfig.Builder(this).apply {
            setRefreshFeature(refreshFeature)
            setLoadMoreFeature(loadMoreFeature)
            setViewStatusFeature(viewStatusFeature)
            setNetFeature(netFeature)
        }
    }

    override fun getContentViewId(): Int = R.layout.fig_search_layout

    /**
     * Acts only while the edit box has focus, so later touches on the list do nothing once focus
     * is gone.
     */
    override fun clearEditFocus() {
        if (mSearchEdit.hasFocus()) {
            mSearchEdit.clearFocus()
            activity?.run {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mSearchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Returning true means the press was used to clear the text. For example, with text "abc" the
     * first press clears it and returns true; a second press with empty text hides the keyboard
     * and returns false.
     */
    fun onBackPress(): Boolean {
        //点击手机后退按钮返回
        return if (FP.empty(mSearchEdit.text)) {
            clearEditFocus()
            false
        } else {
            // setText("") fires the TextWatcher, which then sends an empty search to the
            // presenter.
            setSearchEdit("")
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyWord = arguments?.getString(KEY_WORD)
        // Runs before the view exists; keyWord is null when the argument is absent.
        mPresenter.init(keyWord)
    }

    /**
     * Every list change runs inside runOnMainThread, so the presenter can call this from any
     * thread.
     */
    override fun onDataArrived(data: List<LineItem<*, *>>?, refresh: Boolean, hasMore: Boolean) {
        BaseApp.runOnMainThread {
            KLog.info(TAG, "onDataArrived data=%s, refresh=%s, hasMore=%s", data, refresh, hasMore)
            // An empty first page shows the empty view and stops load-more. An empty later page
            // goes to the else branch, appends nothing and keeps the presenter's hasMore.
            if (data.isNullOrEmpty() && refresh) {
                endEmptyRefresh(R.string.game_list_empty)
                setHasMore(false)
            } else {
                endRefresh(
                    data,
                    if (refresh) RefreshListener.RefreshMode.REPLACE_ALL else RefreshListener.RefreshMode.ADD_TO_TAIL
                )
                setHasMore(hasMore)
                // Posted so the banner pager's visibility is synced after the list has laid out
                // the new items.
                mListView.post(Runnable { onVisibleChanged(isVisibleToUser()) })
            }
        }
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        onVisibleChanged(false)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the delayed keyboard popup if the fragment pauses within 500 ms of view
        // creation.
        BaseApp.removeRunOnMainThread(mEditPopRunnable)
    }

    override fun onResourceBannerArrived(data: ArrayList<CloudGameBannerResourceItem>?) {
        BaseApp.runOnMainThread {
            val lineItems = getDataSource()
            val bannerItem =
                lineItems.find { lineItem -> lineItem.getViewObjectValue() is FigBannerResourceComponent.ViewObject }
            val historyItem = lineItems.any { it.getViewObjectValue() is FigSearchHistoryComponent.ViewObject }
            // The banner belongs just below the search history row, so it goes at index 1 when a
            // history item exists and at index 0 otherwise.
            val historyOffset = if (historyItem) 1 else 0
            data?.run {
                if (bannerItem == null) {
                    // With an empty list, the banner becomes the only item through a REPLACE_ALL
                    // refresh.
                    if (lineItems.isNullOrEmpty()) {
                        val items = ArrayList<LineItem<*, *>>()
                        items.add(FigGameListPresenter.createBannerResourceComponent(this))
                        endRefresh(items, RefreshListener.RefreshMode.REPLACE_ALL)
                    } else {
                        insertAndNotify(
                            FigGameListPresenter.createBannerResourceComponent(this),
                            historyOffset
                        )
                    }
                } else {
                    // If a banner row already exists, its bound component is looked up through the
                    // adapter's list line context at the row's index, and the new data goes
                    // straight into its banner view. If any step of the lookup yields null,
                    // nothing is updated.
                    val listFrameAdapter = mListView?.adapter as ListLineRecyclerViewAdapter?
                    val listLineContext = listFrameAdapter?.listLineContext
                    (listLineContext?.getListLineComponent(
                        bannerItem,
                        ListEx.indexOf(
                            lineItems,
                            bannerItem
                        )
                    ) as FigBannerResourceComponent?)?.let { bannerComponent ->
                        (bannerComponent.viewHolder as FigBannerResourceComponent.ViewHolder?)?.mFigBannerResourceView?.setData(
                            this@run
                        )
                    }
                }
                mListView.post(Runnable { onVisibleChanged(isVisibleToUser()) })
            }
            // Only a null list reaches this; a non-null list, even an empty one, takes the branch
            // above.
            if (data == null) {
                //接口调用失败或返回的数据为空
                bannerItem?.run { removeAndNotify(this@run) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keyWord = arguments?.getString(KEY_WORD)
        mDefaultSearchContent = arguments?.getString(HINT_SEARCH) ?: ""
        mBackBtn = view.findViewById(R.id.fig_search_back)
        // Same rule as onBackPress: with empty text, hide the keyboard and finish the activity;
        // otherwise clear the text.
        mBackBtn.setOnClickListener {
            if (FP.empty(mSearchEdit.text)) {
                activity?.run {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(mSearchEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                activity?.finish()
            } else {
                setSearchEdit("")
            }
        }
        val emptyView = view.findViewById<View>(R.id.content_view)
        //点击空白区域取消输入框焦点
        emptyView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                clearEditFocus()
                // Returning false leaves the touch unconsumed, so the list still scrolls and takes
                // clicks.
                return false
            }
        })
        mSearchEdit = view.findViewById(R.id.fig_search_edit)
        val searchEditClearBtn: ImageView = view.findViewById(R.id.fig_search_close)
        searchEditClearBtn.setOnClickListener {
            setSearchEdit("")
            // After clearing, the box is focused again and the keyboard shown so the user can type
            // right away.
            editFocus()
        }
        mSearchEdit.setHint(mDefaultSearchContent)
        //搜索页初始化时使用用户输入内容
        if (!FP.empty(keyWord)) {
            mSearchEdit.setText(keyWord)
            // Puts the cursor at the end of the prefilled keyword.
            mSearchEdit.setSelection(keyWord!!.length)
        }
        mSearchEdit.setOnKeyListener { _, keyCode, event ->
            //按下enter键进行搜索
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                var keyWord = mSearchEdit.text.toString()
                keyWord = keyWord.trim()
                // For blank input after trimming, the hint is copied into the box and searched.
                // For example, "   " with hint "chess" searches "chess". With no hint nothing is
                // searched, but the keyboard is still hidden.
                if (FP.empty(keyWord)) {
                    if (!FP.empty(mDefaultSearchContent)) {
                        setSearchEdit(mDefaultSearchContent)
                        mPresenter.searchContentChange(mDefaultSearchContent, false)
                    }
                } else {
                    mPresenter.searchContentChange(keyWord, false)
                }
                clearEditFocus()
                KeyBoardUtil.hideKeyboard(mSearchEdit, getActivity()!!)
            }
            // The key event is never consumed, so the edit box still handles it normally.
            return@setOnKeyListener false
        }
        mSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an emptied box reaches the presenter here; non-empty typing is not searched
                // until Enter is pressed.
                if (FP.empty(s)) {
                    mPresenter.searchContentChange("", false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Pops up the keyboard after 500 ms; onPause removes this pending runnable.
        BaseApp.runOnMainThreadDelayed(mEditPopRunnable, 500L)
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        onVisibleChanged(true)
    }

    override fun refresh(refreshMode: RefreshListener.RefreshMode?) {
        // True, for REPLACE_ALL, asks for a fresh first page; any other mode asks for the next
        // page to append.
        mPresenter.searchContent(refreshMode == RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun removeHistoryView() {
        val historyItem =
            getDataSource().find { it.getViewObjectValue() is FigSearchHistoryComponent.ViewObject }
        // Removes only the first history row found, if any.
        historyItem?.run { removeAndNotify(this@run) }
    }

    override fun setRefreshUI() {
        // Shows the empty state first, then starts a REPLACE_ALL refresh for the new query.
        endEmptyRefresh(R.string.game_list_empty)
        startRefresh(RefreshListener.RefreshMode.REPLACE_ALL)
    }

    override fun setSearchEdit(content: String) {
        mSearchEdit.setText(content)
    }

    /**
     * Created with the fragment; the null check on activity covers the runnable firing after the
     * fragment is detached.
     */
    val mEditPopRunnable = Runnable {
        activity?.let { KeyBoardUtil.showKeyboard(mSearchEdit, it) }
    }

    /**
     * Focuses the box and shows the keyboard only when it is not already focused, the reverse of
     * clearEditFocus.
     */
    private fun editFocus() {
        if (!mSearchEdit.hasFocus()) {
            mSearchEdit.requestFocus()
            activity?.run {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(mSearchEdit, 0)
            }
        }
    }

    override fun createPresenter(): FigSearchPresenter<IFigSearchUI> {
        return FigSearchPresenter(this)
    }

    /**
     * Finds banner views among the list's item children and starts or stops their pager. It is
     * called on visibility changes and after list or banner data arrives.
     */
    private fun onVisibleChanged(isVisibleToUser: Boolean) {
        findItemChildViewByClass<FigResourceBannerView<*>>(FigResourceBannerView::class.java) { figResourceBannerView ->
            figResourceBannerView?.run {
                if (isVisibleToUser) mFigPager?.onVisible() else mFigPager?.onInvisible()
            }
        }
    }
}
