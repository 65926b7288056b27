/*
 * Shows the game-library page as a vertical list of category tags beside a
 * FigClassificationContentFragment for the chosen category. It is registered for ArkUtils events
 * between onCreate and onDestroy and asks FigGameClassificationDataCenter for categories when it
 * has none. Each ClassificationTagEvent rebuilds the tag adapter and is forwarded to the content
 * fragment. The content fragment calls back through IRefreshOrLoadMoreCallback, so refresh and
 * load-more move to the previous or next tag.
 */
package com.dallevex.fig.home.libraryclassification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CloudGameCategoriesInfo
import com.duowan.ark.ArkUtils
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.home.FigHomePageFragment
import com.dallevex.fig.home.R
import com.dallevex.fig.home.cloudgame.FigCloudGamePageSelectedEvent
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.libraryclassification.Bean.ClassificationTagEvent
import com.dallevex.fig.home.libraryclassification.adapter.FigGameLibraryClassificationTagAdapter
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class FigGameLibraryClassificationFragment: FigHomePageFragment(), IRefreshOrLoadMoreCallback {

    companion object{
        const val TAG = "FigGameLibraryClassificationFragment"
    }

    /**
     * Last list accepted from a ClassificationTagEvent. Null or empty means categories still have
     * to be fetched.
     */
    private var categoryList: ArrayList<CloudGameCategoriesInfo>? = null

    private var tagRecyclerView: RecyclerView? = null

    private var adapter: FigGameLibraryClassificationTagAdapter? = null

    private var contentFragment: FigClassificationContentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        ArkUtils.unregister(this)
        super.onDestroy()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the fragment's existing view, if it has one, instead of inflating again.
        return view ?: inflater.inflate(R.layout.fig_homepage_game_library_classification_fragment, container, false)
    }

    override fun onRefresh() {
        // Without categories, a refresh retries the fetch; with them, it moves to the previous
        // tag.
        if(categoryList.isNullOrEmpty()) {
            FigGameClassificationDataCenter.getCategoryList()
        }else{
            adapter?.onPreviousTag()
        }
    }

    override fun onLoadNotMore() {
        adapter?.onNextTag()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPageSelectedChange(notice: FigCloudGamePageSelectedEvent){
        if(notice.pageTitle == "游戏库"){
            FigGameCategoryReport.pageView()
            // Only a null list triggers a fetch here, while onRefresh and onVisibleToUser also
            // refetch on an empty list.
            if(categoryList == null)
                FigGameClassificationDataCenter.getCategoryList()

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSelectedIndexChange(notice: ClassificationTagEvent){
        FigLogManager.info(TAG, "onSelectedIndexChange notice:$notice")
        val data = notice.categoryList
        data?.let {
            // Null or empty lists are ignored, leaving the current tags in place.
            if (it.isEmpty()) return@let
            for (item in data) {
                if (item.sName.equals("手游") && FigMobileFilter.isNeedFilter()) {
                    // Removes the first "手游" entry when FigMobileFilter asks for filtering. The
                    // break is required because going on with a for-each after remove would throw
                    // ConcurrentModificationException. This is the same list instance the data
                    // center stores, so its list loses the entry too.
                    data.remove(item)
                    break
                }
            }
            adapter?.setTags(it)
            categoryList = it
            adapter?.notifyDataSetChanged()
            contentFragment?.onSelectedIndexChange(notice)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagRecyclerView = view.findViewById(R.id.rv_classify)
        tagRecyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = FigGameLibraryClassificationTagAdapter()
        tagRecyclerView?.adapter = adapter

        contentFragment = FigClassificationContentFragment.newInstance()
        contentFragment?.setCallback(this)
        // Placed into R.id.fragment_content through the activity's fragment manager.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        this.activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragment_content,contentFragment!!)
            ?.commitAllowingStateLoss()

        FigGameClassificationDataCenter.getCategoryList()
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if(categoryList.isNullOrEmpty()){
            FigGameClassificationDataCenter.getCategoryList()
        }
    }

}
