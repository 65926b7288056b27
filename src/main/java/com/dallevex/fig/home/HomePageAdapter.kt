/*
 * Pages home tabs with a FragmentPagerAdapter, creating each tab's fragment on first request from
 * the class its HomePageTab names. Created fragments are cached by position so repeated getItem
 * calls return the same instance. saveState writes each cached fragment into a Bundle through the
 * FragmentManager along with the list of positions. restoreState reads that list back and refills
 * the cache from the same Bundle.
 */
package com.dallevex.fig.home

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dallevex.fig.home.tab.HomePageTab
import com.raldavex.collections.ListEx

class HomePageAdapter(
    var fragmentManager: FragmentManager,
    private val context: Context,
    private val homeTabIds: Array<HomePageTab>
) : FragmentPagerAdapter(fragmentManager) {

    private val mFragmentHashMap = HashMap<Int, Fragment?>()

    /**
     * Bundle key under which saveState stores the list of cached positions.
     */
    private val FRAGMENT_LIST_POSITION = "fragment_list_position"
    /**
     * Prefix for each fragment's key, joined with its position: position 2 is stored under
     * fragment_list2.
     */
    private val FRAGMENT_LIST = "fragment_list"

    /**
     * Returns the cached fragment for pos, or builds one by class name and caches it; pos must be
     * a valid index into homeTabIds.
     */
    private fun createFragment(pos: Int): Fragment? {
        var fragment = mFragmentHashMap[pos]
        if (fragment == null) {
            fragment = Fragment.instantiate(context, homeTabIds[pos].getFragment().name)
            mFragmentHashMap[pos] = fragment
        }
        return fragment
    }

    override fun getCount(): Int = homeTabIds.size

    override fun getItem(position: Int): Fragment {
        return createFragment(position)!!
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        super.restoreState(state, loader)
        if (state != null) {
            (state as Bundle).apply {
                // The loader is set before reading so the saved fragment state can be unparceled.
                classLoader = loader
                getIntegerArrayList(FRAGMENT_LIST_POSITION)?.let {
                    for (index in it) {
                        mFragmentHashMap[index] = fragmentManager.getFragment(state, FRAGMENT_LIST + index)
                    }
                }
            }
        }
    }

    override fun saveState(): Parcelable? {
        val bundle = Bundle()
        val list = arrayListOf<Int>()

        // Every cached position goes into the list, even one whose fragment is null and was not
        // written to the bundle.
        for ((postion, fragment) in mFragmentHashMap) {
            fragment?.also {
                fragmentManager.putFragment(bundle, FRAGMENT_LIST + postion, fragment)
            }
            ListEx.add(list, postion)
        }
        bundle.putIntegerArrayList(FRAGMENT_LIST_POSITION, list)
        return bundle
    }

}
