/*
 * Supplies the game page's ViewPager tabs from the ordered mCategories list and lazily creates one
 * fragment per tab, caching it by tabId. The init block fills the default tabs; checkMobileFilter
 * then inserts or removes the filter tab and calls notifyDataSetChanged, which rebuilds every page
 * because getItemPosition returns POSITION_NONE. saveState and restoreState carry the fragment
 * cache across recreation through the FragmentManager, using tabIds as keys.
 */
package com.dallevex.fig.home.game

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.category.GameCategoryTab
import com.dallevex.fig.home.librarypro.FigGameLibraryFragmentEpx
import com.dallevex.fig.home.recommend.FigRecommendGameListFragment
import com.raldavex.collections.ListEx

/**
 * 游戏页tab adapter：这里只有推荐，游戏库
 */
open class GameFragmentPageAdapter(var fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {
    /**
     * Keyed by tabId rather than position, so cached fragments stay matched to their tabs when
     * checkMobileFilter shifts positions.
     */
    private val mFragmentHashMap = HashMap<Int, Fragment>()
    internal val mCategories: MutableList<GameCategoryTab> = mutableListOf()

    /**
     * Example with the default tabs [1, 4]: when no filtering is needed, tab 3 is inserted at
     * index 1, giving [1, 3, 4]; a later call that needs filtering removes tab 3 and its cached
     * fragment, restoring [1, 4]. The insert requires mCategories to hold at least
     * getFilterTabIndex() entries.
     */
    fun checkMobileFilter() {
        val mPCTab = mCategories.firstOrNull {
            it.tabId == getFilterTabId()
        }
        if (FigMobileFilter.isNeedFilter()) {
            // 移除手机游戏
            mPCTab?.let {
                mCategories.remove(it)
                mFragmentHashMap.remove(getFilterTabId())
                notifyDataSetChanged()
            }
        } else {
            mPCTab?.let {
                // 已存在则不重复添加
                return@checkMobileFilter
            }
            mCategories.add(getFilterTabIndex(), newFilterTab())
            notifyDataSetChanged()
        }
    }

    private fun createFragment(position: Int): Fragment {
        val category = mCategories[position]
        var category1 = mFragmentHashMap[category.tabId]
        if (category1 == null) {
            // The fragment is built by reflection from the tab's class name, and its "category_id"
            // argument comes from getModuleId, which subclasses may override and which defaults to
            // the tabId.
            category1 = Fragment.instantiate(context, category.fragment.name).apply {
                arguments = Bundle().apply {
                    putInt("category_id", getModuleId(position))
                }
            }
            mFragmentHashMap[category.tabId] = category1
        }
        // Non-null here because the value was either found in the cache or assigned just above.
        return category1!!
    }

    override fun getCount(): Int {
        return mCategories.size
    }

    fun getFragmentByPosition(position: Int): Fragment? {
        val category = mCategories[position]
        return mFragmentHashMap[category.tabId]
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    /**
     * Using the tabId as the item id keeps fragment identity tied to the tab, so after tab 3 is
     * inserted the library tab still has id 4 and its existing fragment is found again.
     */
    override fun getItemId(position: Int): Long {
        return mCategories[position].tabId.toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the ViewPager re-query every page on notifyDataSetChanged,
        // which lets a filter-tab insert or removal take effect.
        return POSITION_NONE
    }

    open fun getModuleId(position: Int): Int {
        return mCategories[position].tabId
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val resources = BaseApp.gContext.resources
        return resources.getString(mCategories[position].titleRes)
    }

    /**
     * Open so that subclasses can replace the default tab list. Each GameCategoryTab is built with
     * a tabId, a title string resource, a third value and the fragment class.
     */
    open fun initPage() {
        mCategories.add(
            GameCategoryTab(
                1, R.string.game_category_recommend,
                0, FigRecommendGameListFragment::class.java
            )
        )

        mCategories.add(
            GameCategoryTab(
                4, R.string.homepage_tab_library,
                1, FigGameLibraryFragmentEpx::class.java
            )
        )
    }

    open fun getFilterTabId() = 3

    open fun getFilterTabIndex() = 1

    open fun newFilterTab() = GameCategoryTab(3, R.string.game_category_mobile, 0, FigMobileGameListFragment::class.java)

    /**
     * Runs after the two collections above are initialised, but an overriding initPage in a
     * subclass runs before that subclass's own properties are initialised.
     */
    init {
        initPage()
    }

    /**
     * Expects the Bundle written by saveState. Each stored id is a tabId, and fragments that the
     * FragmentManager cannot return are skipped.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        if (state != null) {
            val bundle = state as Bundle
            bundle.classLoader = loader
            val idArrayList = bundle.getIntegerArrayList(FRAGMENT_LIST_POSITION) ?: return
            for (position in idArrayList) {
                val fragment = fm.getFragment(bundle, FRAGMENT_LIST + position) ?: continue
                mFragmentHashMap[position] = fragment
            }
        }
    }

    /**
     * Each cached fragment is saved under FRAGMENT_LIST plus its tabId, for example
     * "game_fragment_list4", and the list of tabIds is stored so restoreState can find them.
     */
    override fun saveState(): Parcelable? {
        val bundle = Bundle()
        val idArrayList = ArrayList<Int>()
        for (entry in mFragmentHashMap.entries) {
            val position = entry.key
            val fragment = entry.value
            if (fragment != null) {
                fm.putFragment(bundle, FRAGMENT_LIST + position, fragment)
            }
            ListEx.add(idArrayList, position)
        }
        bundle.putIntegerArrayList(FRAGMENT_LIST_POSITION, idArrayList)
        return bundle
    }
    private val FRAGMENT_LIST_POSITION = "game_fragment_list_position"
    private val FRAGMENT_LIST = "game_fragment_list"
}
