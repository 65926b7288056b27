/*
 * Supplies a ViewPager with one fragment per GameCategoryTab in mCategories, creating each
 * fragment lazily and caching it in mFragmentHashMap by tabId. checkMobileFilter adds or removes
 * the filter tab according to FigMobileFilter.isNeedFilter. Because getItemPosition always returns
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page. saveState and
 * restoreState carry the cache through the FragmentManager so that fragments stay matched to their
 * tabIds after recreation.
 */
package com.dallevex.fig.home.cloudgame

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.R
import com.dallevex.fig.home.filter.FigMobileFilter
import com.dallevex.fig.home.game.FigMobileGameListFragment
import com.dallevex.fig.home.game.category.GameCategoryTab
import com.dallevex.fig.home.libraryclassification.FigGameLibraryClassificationFragment
import com.dallevex.fig.home.localstream.FigLocalStreamPageFragment
import com.dallevex.fig.home.noisbn.view.FigNoISBNFragment

class CloudGameFragmentPageAdapter(fm: FragmentManager, context: Context) : FragmentPagerAdapter(fm) {
    var fm: FragmentManager = fm
    val context: Context = context;
    /**
     * Keyed by tabId, not by position, so a tab's fragment stays with it when the filter tab
     * shifts positions.
     */
    val mFragmentHashMap = HashMap<Int, Fragment?>();

    internal val mCategories: MutableList<GameCategoryTab> = ArrayList();

    /**
     * FRAGMENT_LIST is joined with a tabId to form each fragment's key in the saved Bundle.
     */
    public val FRAGMENT_LIST_POSITION : String = "game_fragment_list_position";
    public val FRAGMENT_LIST : String = "game_fragment_list";

    init {
        initPage();
    }

    /**
     * Example: the filter tab is inserted, so the ids are 1,3,2,4. Position 1 then gives tab 3,
     * which yields a FigMobileGameListFragment with category_id 3.
     */
    private fun createFragment(position: Int): Fragment {
        val tab: GameCategoryTab = mCategories[position];
        var fragment: Fragment? = mFragmentHashMap[tab.tabId];

        if (fragment == null) {
            fragment = Fragment.instantiate(context, tab.fragment.getName());
            val args = Bundle();
            val id: Int = getModuleId(position);
            args.putInt("category_id", id);
            fragment.setArguments(args);
            mFragmentHashMap[tab.tabId] = fragment;
        }
        return fragment!!;
    }


    fun checkMobileFilter() {
        val filterTab = mCategories.find { it.tabId == getFilterTabId() };
        if (FigMobileFilter.isNeedFilter()) {
            if (filterTab != null) {
                mCategories.remove(filterTab);
                // The cached fragment is dropped too, so re-adding the tab instantiates a fresh
                // fragment.
                mFragmentHashMap.remove(getFilterTabId());
                notifyDataSetChanged();
            }
        } else {
            if (filterTab == null) {
                // Needs at least getFilterTabIndex() tabs already in the list, or add throws.
                mCategories.add(getFilterTabIndex(), newFilterTab());
                notifyDataSetChanged();
            }
        }
    }


    override fun getCount(): Int {
        return mCategories.size
    }

    fun getFragmentByPosition(position: Int): Fragment? {
        val tab: GameCategoryTab = mCategories[position];
        return mFragmentHashMap[tab.tabId]
    }

    override fun getItem(position: Int): Fragment {
        return createFragment(position);
    }

    /**
     * FragmentPagerAdapter tags fragments by this id, so tabId keeps the tags stable when
     * positions change.
     */
    override fun getItemId(position: Int): Long {
        val tab: GameCategoryTab = mCategories[position];
        return tab.tabId.toLong();
    }


    /**
     * Returns the tabId, which is passed as the category_id argument, not the position.
     */
    open fun getModuleId(position: Int): Int {
        return mCategories.get(position).tabId
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return BaseApp.gContext.getResources().getString(mCategories.get(position).titleRes)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The map keys stored under FRAGMENT_LIST_POSITION are tabIds. Keys whose fragment can't be
     * found are skipped. The cast assumes the state came from saveState.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader);
        if (state != null) {
            val bundle = state as Bundle;
            bundle.classLoader = loader;
            val postions = bundle.getIntegerArrayList(FRAGMENT_LIST_POSITION);
            if (postions != null) {
                for (position in postions) {
                    val fragment: Fragment = fm.getFragment(bundle, FRAGMENT_LIST + position) ?: continue
                    mFragmentHashMap[position] = fragment;
                }
            }
        }
    }


    /**
     * A key is recorded even when its fragment is null, and restoreState then skips it.
     */
    override fun saveState(): Parcelable? {
        val state = Bundle();
        val postions = ArrayList<Int>();
        for (entry in mFragmentHashMap) {
            val key: Int = entry.key;
            val value: Fragment? = entry.value
            value?.let {
                fm.putFragment(state, FRAGMENT_LIST + key, value);
            }
            postions.add(key);
        }
        state.putIntegerArrayList(FRAGMENT_LIST_POSITION, postions);
        return state;
    }


    open fun getFilterTabId(): Int {
        return 3;
    }

    open fun getFilterTabIndex(): Int {
        return 1;
    }

    /**
     * Its tabId must equal getFilterTabId(); otherwise checkMobileFilter never finds the tab and
     * adds another on each call.
     */
    open fun newFilterTab(): GameCategoryTab {

        return GameCategoryTab(3, R.string.game_category_mobile, 0, FigMobileGameListFragment::class.java)
    }


    /**
     * Called from init, before any subclass properties are initialized. Gives tab ids 1, 2 and 4,
     * leaving index 1 for the filter tab.
     */
    open fun initPage() {
        mCategories.add(GameCategoryTab(1, R.string.no_isbn_my_game, 0, FigNoISBNFragment::class.java))
        mCategories.add(GameCategoryTab(2, R.string.homepage_tab_library, 1, FigGameLibraryClassificationFragment::class.java))
        mCategories.add(GameCategoryTab(4, R.string.game_category_local_stream, 2, FigLocalStreamPageFragment::class.java))
    }
}
