/*
 * Hosts the ranking lists as pager tabs whose adapter maps each tab to a game type. The fragment
 * reads the starting type from its arguments in onAttach. It builds the pager and tab strip in
 * initView and opens the tab for that type. Child lists report a header image URL per type through
 * loadGameImage. The URLs are cached in mGamePicUrls and shown through the hosting activity
 * whenever the reporting or newly selected tab is the current one.
 */
package com.dallevex.fig.home.topgame

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.ViewPager
import com.dallevex.fig.home.FigCommonGameListActivity
import com.dallevex.fig.home.FigHomePageFragment
import com.dallevex.fig.home.R
import com.draviria.krouter.annotation.RouterPath

/**
 * 百图榜单tab
 */
@RouterPath(value = "fig/top_game", type = 1)
class FigTopGameFragment : FigHomePageFragment() {
    private var mViewPager: ViewPager? = null
    /**
     * The value stays -1 until onAttach reads "category_id". Bundle.getInt gives 0 when that key
     * is absent.
     */
    private var mCategory: Int = -1

    /**
     * Maps a game type to its last reported image URL. Entries are written by loadGameImage and
     * read when a page is selected. A stored null is kept as a value.
     */
    private var mGamePicUrls = LinkedHashMap<Int/*gameType*/, String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An already created view is returned as is instead of being inflated again.
        return view ?: inflater.inflate(R.layout.fig_top_game_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
    }

    override fun onResume() {
        super.onResume()
        (mViewPager?.adapter as FigTopGameFragmentPageAdapter).checkMobileFilter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.run {
            mCategory = getInt("category_id")
        }
    }

    /**
     * A tab's game type is the category its list loads, as the adapter gives it, so the
     * pre-release tab maps to its module id wherever the mobile tab leaves it.
     */
    private fun covertPosition2GameType(position: Int): Int {
        return (mViewPager?.adapter as FigTopGameFragmentPageAdapter).getModuleId(position)
    }

    /**
     * Inverse mapping: a type that no tab loads goes to the last tab, the pre-release one.
     */
    private fun covertGameType2Position(gameType: Int): Int {
        val adapter = mViewPager?.adapter as FigTopGameFragmentPageAdapter
        val position = (0 until adapter.count).indexOfFirst { adapter.getModuleId(it) == gameType }
        return if (position >= 0) position else adapter.count - 1
    }

    private fun displayImage(url: String?) {
        (activity as? FigCommonGameListActivity)?.run {
            displayImage(url)
        }
    }

    private fun initView(view: View) {
        val mSlidingTabStrip = view.findViewById<PagerSlidingTabStrip>(R.id.game_sliding_tab_strip)
        mViewPager = view.findViewById(R.id.game_viewpager)

        // The pager holds at most four tabs. A limit of 3 keeps every tab's list alive, so each
        // can keep reporting its image.
        mViewPager?.offscreenPageLimit = 3
        val fragmentPageAdapter = context?.run {
            FigTopGameFragmentPageAdapter(childFragmentManager, this)
        }
        mViewPager?.adapter = fragmentPageAdapter

        mViewPager?.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                KLog.info(TAG, "切换${mViewPager?.adapter?.getPageTitle(position)}tab")

                // The URL shown is the cached one for the new tab's game type. It is null if that
                // list has not reported yet.
                displayImage(mGamePicUrls[covertPosition2GameType(position)])
            }

        })
        mSlidingTabStrip.setViewPager(mViewPager)

        // Opens the tab whose game type equals mCategory. For example, 1 opens the PC tab, while
        // an unmatched value opens the last tab.
        mViewPager?.setCurrentItem(covertGameType2Position(mCategory))
    }

    /**
     * The URL is always cached. It is displayed only when its category maps to the current tab, so
     * an offscreen list's report does not replace the visible image.
     */
    fun loadGameImage(category: Int, url: String?) {
        this.mGamePicUrls.put(category, url)
        mViewPager?.run {
            if (covertGameType2Position(category) == currentItem) {
                displayImage(url)
            }
        }
    }

}
